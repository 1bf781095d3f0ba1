/*
 * The type argument decides whether the form is prefilled: only Update fetches the customer.
 * Saving sends the three fields. On success it refills the form from the returned customer, stores
 * its name and e-mail in AppSettings and publishes ProfileUpdatedEvent. Both calls pass through
 * replied, so a failure is toasted the same way on load and on save, and the caller just stops on
 * null.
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
import com.velvania.shopper.AppSettings
import com.velvania.shopper.binding.FragmentCustomerInformationManagementBinding
import com.velvania.shopper.events.ProfileUpdatedEvent
import com.velvania.shopper.events.RxBus
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.enum_.CustomerInformationScreenType
import com.velvania.shopper.model.response.CustomerResponse
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.util.fetchServiceWithErrorHandling
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.toastFailure
import es.dmoral.toasty.Toasty

/**
 * Personal information screen, opened from the account settings: for Update, the signed-in
 * customer's name, e-mail and phone from the backend; saving sends them and tells the backend's
 * message, and a saved name is the one my account shows.
 */
class CustomerInformationScreen : Fragment() {
    companion object {
        fun newInstance(type: CustomerInformationScreenType, customer: String): CustomerInformationScreen {
            return CustomerInformationScreen().apply {
                arguments = Bundle().apply { putSerializable("type", type) }
            }
        }
    }

    private lateinit var binding: FragmentCustomerInformationManagementBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_information_management, container, false)
        // Any other type leaves the fields empty for the user to fill.
        if (arguments?.getSerializable("type") == CustomerInformationScreenType.Update) {
            fetchServiceWithErrorHandling(ApiClient.getService().getCustomer(ApiConfig.HeaderMapFactory.createHeaderMap())) {
                replied(it)?.let { customer -> show(customer) }
            }
        }
        binding.saveButton.setOnClickListener { save() }
        return binding.root
    }

    private fun show(customer: CustomerResponse.DataBean) {
        binding.nameEditText.setText(customer.name)
        binding.emailEditText.setText(customer.email)
        binding.phoneEditText.setText(customer.phone)
    }

    private fun save() {
        val params = ApiConfig.HeaderMapFactory.createParams()
        params["name"] = binding.nameEditText.text.toString()
        params["email"] = binding.emailEditText.text.toString()
        params["phone"] = binding.phoneEditText.text.toString()
        fetchServiceWithErrorHandling(ApiClient.getService().updateCustomer(params)) {
            // When replied returns null it has already shown the failure toast.
            val customer = replied(it) ?: return@fetchServiceWithErrorHandling
            // The cast holds because replied returns non-null only for a Success.
            context?.let { ctx -> Toasty.success(ctx, (it as Result.Success).data.message.getApiMessage()).show() }
            show(customer)
            // orEmpty stores an empty string when the backend sends no name or e-mail.
            AppSettings.instance.userName = customer.name.orEmpty()
            AppSettings.instance.userEmail = customer.email.orEmpty()
            // Published after both settings are written, so a listener reading AppSettings gets
            // the new values.
            RxBus.publish(ProfileUpdatedEvent())
        }
    }

    /** The reply's customer; a refusal tells the backend's message, no reply the connection text. */
    private fun replied(result: Result<CustomerResponse>): CustomerResponse.DataBean? {
        val body = (result as? Result.Success)?.data
        // Both the success flag and non-null data are needed. A success flag without data falls
        // through and is toasted like a refusal.
        if (body?.success == true && body.data != null) return body.data
        context?.toastFailure(body != null, body?.message)
        return null
    }
}
