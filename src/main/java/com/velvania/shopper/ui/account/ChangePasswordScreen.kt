/*
 * Each save tap builds a fresh parameter map from the two fields and sends it. The reply is
 * unwrapped to its body, which is null when the call did not succeed. A success shows the body's
 * message and clears both fields. Anything else goes to toastFailure, which is told whether any
 * body came back.
 */
package com.velvania.shopper.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.velvania.aniyuzuk.R
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.binding.FragmentChangePasswordBinding
import com.velvania.shopper.model.Result
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.util.fetchServiceWithErrorHandling
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.toastFailure
import es.dmoral.toasty.Toasty

/**
 * Change password screen, opened from the account settings: the current password and the new one
 * go to the backend, whose message is shown; after a change the fields are emptied.
 */
class ChangePasswordScreen : Fragment() {
    companion object {
        fun newInstance(): ChangePasswordScreen {
            return ChangePasswordScreen()
        }
    }

    /**
     * Set in onCreateView. save runs only from the button wired there, so the binding is
     * initialised by then.
     */
    private lateinit var binding: FragmentChangePasswordBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false)
        binding.saveButton.setOnClickListener { save() }
        return binding.root
    }

    private fun save() {
        val params = ApiConfig.HeaderMapFactory.createParams()
        params["current_password"] = binding.currentPasswordEditText.text.toString()
        params["new_password"] = binding.newPasswordEditText.text.toString()
        fetchServiceWithErrorHandling(ApiClient.getService().changePassword(params)) {
            val body = (it as? Result.Success)?.data
            // Stops without any toast once the fragment is detached; the fields are then left as
            // typed.
            val ctx = context ?: return@fetchServiceWithErrorHandling
            if (body?.success == true) {
                Toasty.success(ctx, body.message.getApiMessage()).show()
                binding.currentPasswordEditText.text.clear()
                binding.newPasswordEditText.text.clear()
            } else {
                // The first argument tells toastFailure whether the backend answered, with
                // body.message passed, or whether no body arrived at all.
                ctx.toastFailure(body != null, body?.message)
            }
        }
    }
}
