/*
 * Lists account-settings entries and opens the screen for the entry the user taps. onCreateView
 * inflates the layout, styles the toolbar from ColorsAndBackgrounds, wires the adapter and back
 * button, then fills the list the adapter holds. A tap reads the entry's type, and for a known
 * type posts a NotificationCenterEvent with the target screen on RxBus; other types are only
 * logged. Which entries appear depends on an AppSettings.UserSession flag and an
 * ApplicationsManager flag.
 */
package com.velvania.shopper.app_modules.profile

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvania.aniyuzuk.R
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.AppSettings
import com.velvania.shopper.binding.ToolbarRecyclerBinding
import com.velvania.shopper.model.MyAccountItemType
import com.velvania.shopper.model.ProfileItem
import com.velvania.shopper.model.enum_.CustomerInformationScreenType
import com.velvania.shopper.ui.base.BaseFragment
import com.velvania.shopper.ui.account.ChangePasswordScreen
import com.velvania.shopper.ui.account.CustomerInformationScreen
import com.velvania.shopper.events.NotificationCenterEvent
import com.velvania.shopper.events.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger

/**
 * Account settings screen listing the profile options.
 */
class ProfileFragment : BaseFragment() {

  companion object {
    fun newInstance(): ProfileFragment {
      return ProfileFragment()
    }
  }

  /**
   * Used as the log tag when an unhandled entry type is tapped.
   */
  private val tag = javaClass.simpleName

  /**
   * View binding usage
   */
  private lateinit var binding: ToolbarRecyclerBinding

  /**
   * The adapter is built with this same list instance, so populateItems must change it in place;
   * assigning a new list would leave the adapter showing the old one.
   */
  private val items = ArrayList<ProfileItem>()

  /**
   * Recyclerview adapter
   */
  private val adapter = ProfileAdapter(items)

  private fun initListeners() {
    adapter.setOnItemClickListener { quickAdapter, _, position ->
      val item = quickAdapter.getItem(position) as ProfileItem
      val type = item.type!!
      performMenuAction(type)
    }

    binding.materialButton.setOnClickListener {
      // The back button hands control to the activity's back handling instead of removing the
      // fragment itself.
      activity?.onBackPressed()
    }
  }

  private fun setupViews() {
    binding.materialButton.iconTint =
      ColorStateList.valueOf(ColorsAndBackgrounds.actionBarButtonColor)

    binding.toolbar.setBackgroundColor(ColorsAndBackgrounds.actionBarColor)

    /**
     * Toolbar title color
     */
    binding.textView.setTextColor(ColorsAndBackgrounds.actionBarButtonColor)

    // The layout manager and adapter are attached here, before populateItems fills the list.
    binding.recyclerView.setHasFixedSize(true)
    binding.recyclerView.layoutManager = LinearLayoutManager(context)
    binding.recyclerView.adapter = adapter
  }

  private fun performMenuAction(type: MyAccountItemType) {
    when (type) {
      MyAccountItemType.PersonalInformations  -> {
        val screen = CustomerInformationScreen.newInstance(
          CustomerInformationScreenType.Update,
          getSessionManager().getCustomer()
        )
        RxBus.post(NotificationCenterEvent(screen))
      }
      MyAccountItemType.ChangePassword -> {
        val screen = ChangePasswordScreen.newInstance()
        RxBus.post(NotificationCenterEvent(screen))
      }
      else                             -> {
        Logger.d(tag, "Tanımlanmayan seçenek seçildi.")
      }
    }
    // The adapter is refreshed after any tap, including an unhandled type.
    adapter.notifyDataSetChanged()
  }

  private fun populateItems() {
    // Without an attached context, the method returns before clearing, so the list keeps whatever
    // it held.
    val ctx = context ?: return
    items.clear()

    val changePassword = ProfileItem(
      R.drawable.ic_key_change_24dp,
      ctx.getString(R.string.password_change),
      "",
      MyAccountItemType.ChangePassword
    )
    val personalInformations = ProfileItem(
      R.drawable.ic_person,
      ctx.getString(R.string.personal_informations),
      "",
      MyAccountItemType.PersonalInformations
    )

    // Personal information is added before password change, so it appears first when both flags
    // allow.
    if (AppSettings.UserSession.showPersonalInformation()) {
      items.add(personalInformations)
    }

    if (!ApplicationsManager.getInstance().isPasswordChangeDisabled()) {
      items.add(changePassword)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    // binding is lateinit; setupViews and initListeners read it, so it must be assigned before
    // they run.
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_account_settings,
      container,
      false
    )

    setupViews()
    initListeners()
    // Runs on every onCreateView; the list is filled anew, so a recreated view shows each entry once.
    populateItems()

    return prepareRootView(binding.root)
  }

  /**
   * Only calls the superclass, so binding and the items list remain set after the view is
   * destroyed.
   */
  override fun onDestroyView() {
    super.onDestroyView()
  }
}
