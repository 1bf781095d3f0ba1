package com.velvania.shopper.ui.base

import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvania.aniyuzuk.R
import com.velvania.shopper.AppSettings
import com.velvania.shopper.events.LoginStatusEvent
import com.velvania.shopper.events.RxBus
import com.velvania.shopper.network.error.MobileCode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base of the app's screens and sheets. Added to a container it is a plain screen (a
 * DialogFragment shows a dialog only when it has no container); shown with show(fm, tag) it is a
 * bottom sheet.
 */
open class BaseFragment : BottomSheetDialogFragment() {

    /**
     * Cleared in onDestroy rather than onDestroyView, so subscriptions outlive a recreated view
     * until the fragment itself goes.
     */
    private val disposables = CompositeDisposable()

    /** True until the screen has shown its data once. */
    var isFirstLoad = true

    /**
     * Scoped to this fragment, so the loading flag outlives a recreated view.
     */
    val loadingViewModel: LoadingViewModel by lazy { ViewModelProvider(this)[LoadingViewModel::class.java] }

    class LoadingViewModel : ViewModel() {
        val isLoading = MutableLiveData(false)
    }

    open fun `_$_clearFindViewByIdCache`() {
    }

    private var resumedBefore = false

    // The first resume follows onCreateView, which loads the screen; a later one, back from another
    // screen, refreshes it if it is shown. A tab shown again refreshes in onHiddenChanged.
    override fun onResume() {
        super.onResume()
        // A hidden tab is skipped here; onHiddenChanged refreshes it when it is shown again.
        if (resumedBefore && !isHidden) onResumeFragment()
        resumedBefore = true
    }

    open fun onResumeFragment() {
    }

    override fun onDestroy() {
        // clear, unlike dispose, leaves the composite open, so addDisposable still works
        // afterwards.
        disposables.clear()
        super.onDestroy()
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun clearDisposables() {
        disposables.clear()
    }

    /**
     * A null activity gives false, because null == false is false.
     */
    fun canShowDialog(): Boolean = isAdded && activity?.isFinishing == false

    fun isActiveScreen(): Boolean = canShowDialog() && !isHidden

    fun showLoading() {
        // LiveData.value must be set on the main thread.
        loadingViewModel.isLoading.value = true
    }

    fun hideLoading() {
        loadingViewModel.isLoading.value = false
    }

    fun showProgress() = showLoading()

    fun hideProgress() = hideLoading()

    fun getSessionManager(): AppSettings.UserSession = AppSettings.UserSession

    /**
     * Scoped to the activity, so every fragment in it gets the same instance.
     */
    fun mainViewModel(): MainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]

    fun login() {
        // The class is named by a string, so a renamed or moved login activity shows up only at
        // run time, as ActivityNotFoundException.
        startActivity(Intent().setClassName(requireContext(), LOGIN_ACTIVITY))
    }

    fun startLoginActivity() = login()

    /** Calls loginStatusChanged whenever a login or logout is published. */
    fun observeLoginStatus() {
        // Each call adds another subscription, so calling it twice delivers every event twice. It
        // ends in onDestroy.
        addDisposable(RxBus.listen(LoginStatusEvent::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe { loginStatusChanged(it.data, it.requestCode) })
    }

    open fun loginStatusChanged(state: Boolean, requestCode: Int) {
    }

    /** A reply's session code (MOB001/MOB002); screens that handle it override this. */
    open fun onErrorCode(mobileCode: MobileCode) {
    }

    /** Puts the screen on an opaque background with a progress indicator over it (showLoading). */
    fun prepareRootView(view: View): View {
        val root = FrameLayout(view.context)
        val background = TypedValue()
        // With resolveRefs true, data holds the resolved colour. The opaque, clickable root stops
        // a screen underneath from showing through or taking the taps.
        view.context.theme.resolveAttribute(android.R.attr.colorBackground, background, true)
        root.setBackgroundColor(background.data)
        root.isClickable = true
        root.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val progress = ProgressBar(view.context)
        root.addView(progress, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Observes with viewLifecycleOwner, so call this from onCreateView onwards.
        showWhile(progress, loadingViewModel.isLoading)
        return root
    }

    fun createContentView(view: View): View = prepareRootView(view)

    /**
     * Frames a sheet's content: a title row with an action text (shown while actionVisible is
     * true) and a close button, the model's loading indicator and an error view with a retry
     * button. The taps are reported through the model's closeClicked, seeAllClicked and
     * retryClicked.
     */
    fun createContentView(
        content: View?,
        viewModel: BaseViewModel,
        title: String,
        actionText: String? = null,
        actionVisible: LiveData<Boolean>? = null
    ): View {
        val context = requireContext()
        // 16 dp in pixels; at density 2.0 that is 32 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val sheet = LinearLayout(context)
        sheet.orientation = LinearLayout.VERTICAL

        val header = LinearLayout(context)
        header.gravity = Gravity.CENTER_VERTICAL
        header.setPadding(padding, padding, padding, padding)
        val titleView = TextView(context)
        titleView.text = title
        // Width 0 with weight 1 gives the title the rest of the row, pushing the action and close
        // button to the end.
        header.addView(titleView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val actionView = TextView(context)
        actionView.text = actionText
        actionView.setPadding(padding, 0, padding, 0)
        // Without actionVisible, the action text is never shown.
        actionView.visibility = View.GONE
        actionView.setOnClickListener { viewModel.seeAllClicked.value = true }
        header.addView(actionView)
        actionVisible?.let { showWhile(actionView, it) }
        val closeView = ImageView(context)
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        closeView.contentDescription = getString(R.string.close)
        closeView.setOnClickListener { viewModel.closeClicked.value = true }
        header.addView(closeView)
        sheet.addView(header)

        val body = FrameLayout(context)
        // A null content leaves only the progress bar and the retry button.
        content?.let { body.addView(it) }
        val progress = ProgressBar(context)
        body.addView(progress, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        showWhile(progress, viewModel.loading)
        val retry = Button(context)
        retry.setText(R.string.try_again)
        retry.setOnClickListener { viewModel.retryClicked.value = true }
        // Both the progress bar and the retry button are centred and added after the content, so
        // they draw over it.
        body.addView(retry, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        showWhile(retry, viewModel.showErrorView)
        sheet.addView(body)
        return sheet
    }

    private fun showWhile(view: View, flag: LiveData<Boolean>) {
        // Hidden until the first value arrives. A null or false value keeps it hidden, and the
        // observer ends with the view.
        view.visibility = View.GONE
        flag.observe(viewLifecycleOwner) { view.visibility = if (it == true) View.VISIBLE else View.GONE }
    }

    companion object {
        private const val LOGIN_ACTIVITY = "com.velvania.shopper.app_modules.login_logout.LoginActivity"
    }
}
