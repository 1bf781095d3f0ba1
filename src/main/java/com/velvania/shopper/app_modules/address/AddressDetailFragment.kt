/*
 * Builds the form at view creation from SettingsStore.addressFields and records, for each field
 * key, a reader function that later pulls its row's current value. save gathers every reader's
 * value into the request parameters, adds the address id when editing, and calls the add or the
 * update endpoint. The readers map keeps insertion order, so parameters are added in field order.
 * The address arrives as a Serializable argument, and null means a new address.
 */
package com.velvania.shopper.app_modules.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.velvania.aniyuzuk.R
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.SettingsStore
import com.velvania.shopper.binding.FragmentAddressDetailBinding
import com.velvania.shopper.binding.ItemAddressFieldCheckboxBinding
import com.velvania.shopper.binding.ItemAddressFieldFlatTextInputBinding
import com.velvania.shopper.binding.ItemAddressFieldPhoneNumberBinding
import com.velvania.shopper.binding.ItemAddressFieldSelectOptionBinding
import com.velvania.shopper.model.AddressItem
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.AddressFieldModel
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.util.fetchServiceWithErrorHandling
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.toastFailure
import com.velvania.shopper.util.getLocaleValueWithDefault
import es.dmoral.toasty.Toasty

/**
 * The address form, opened from the address list to add an address or, given one, to change it:
 * one row per field of SettingsStore.addressFields by its kind (text, phone, select, checkbox),
 * filled with the address's values. Save sends the values to the backend and shows its message;
 * a saved address tells the list (SAVED) and closes the form, a refused one leaves it open.
 */
class AddressDetailFragment : Fragment() {

    private lateinit var binding: FragmentAddressDetailBinding

    /** Each field's key and how its row's value is read. */
    private val readers = LinkedHashMap<String, () -> String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_address_detail, container, false)
        // A missing or wrongly typed argument gives null and so the add form.
        val address = arguments?.getSerializable(ADDRESS) as? AddressItem
        binding.title.setText(if (address == null) R.string.add_new_address else R.string.edit_address)
        // No fields in the settings leaves the form empty, and a field without a stored value
        // starts blank. If two fields share a key, both rows show but the later reader replaces
        // the earlier one.
        SettingsStore.addressFields?.forEach { field -> readers[field.key] = addRow(field, address?.values?.get(field.key).orEmpty()) }
        binding.saveButton.setOnClickListener { save(address) }
        return binding.root
    }

    /**
     * The row is inflated unattached and its root then added here, so rows appear in the order
     * they are created.
     */
    private fun <T : ViewDataBinding> row(layout: Int): T {
        val row = DataBindingUtil.inflate<T>(layoutInflater, layout, binding.fieldContainer, false)
        binding.fieldContainer.addView(row.root)
        return row
    }

    private fun addRow(field: AddressFieldModel, value: String): () -> String {
        // Required fields get " *" after the localized title; a missing title becomes empty.
        val title = field.title?.getLocaleValueWithDefault().orEmpty() + if (field.required) " *" else ""
        when (field.type) {
            "select" -> {
                val row = row<ItemAddressFieldSelectOptionBinding>(R.layout.item_address_field_select_option)
                // The first entry stands for no choice.
                val options = listOf(getString(R.string.select_option)) + field.options.orEmpty()
                row.title.text = title
                row.spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, options)
                // indexOf gives -1 when the stored value is not among the options, and
                // coerceAtLeast(0) then selects the no-choice entry. For example value "B" with
                // options [placeholder, A, B] selects position 2.
                row.spinner.setSelection(options.indexOf(value).coerceAtLeast(0))
                // Position 0 reads as empty, so an untouched select sends an empty string rather
                // than the placeholder text.
                return { if (row.spinner.selectedItemPosition > 0) options[row.spinner.selectedItemPosition] else "" }
            }
            "checkbox" -> {
                val row = row<ItemAddressFieldCheckboxBinding>(R.layout.item_address_field_checkbox)
                row.checkBox.text = title
                // toBoolean is true only for "true", ignoring case; any other value, empty
                // included, leaves the box unchecked.
                row.checkBox.isChecked = value.toBoolean()
                // The checkbox value is sent as the text "true" or "false".
                return { row.checkBox.isChecked.toString() }
            }
            "phone" -> row<ItemAddressFieldPhoneNumberBinding>(R.layout.item_address_field_phone_number).let { return textRow(it.title, it.editText, title, value) }
            else -> row<ItemAddressFieldFlatTextInputBinding>(R.layout.item_address_field_flat_text_input).let { return textRow(it.title, it.editText, title, value) }
        }
    }

    /**
     * Phone and plain text rows share this setup; their reader returns the text as typed.
     */
    private fun textRow(titleView: TextView, input: EditText, title: String, value: String): () -> String {
        titleView.text = title
        input.setText(value)
        return { input.text.toString() }
    }

    private fun save(address: AddressItem?) {
        // createParams starts with the token, language and currency, so a field key with one of
        // those names would overwrite it.
        val params = ApiConfig.HeaderMapFactory.createParams()
        readers.forEach { (key, read) -> params[key] = read() }
        // address_id is added only when editing, and only if that address has an id.
        address?.id?.let { params["address_id"] = it }
        val service = ApiClient.getService()
        // A null address picks addAddress, any other updateAddress, with the same parameters.
        fetchServiceWithErrorHandling(if (address == null) service.addAddress(params) else service.updateAddress(params)) {
            // The reply can arrive after the fragment has left its host; without a context nothing
            // is shown or changed.
            val context = context ?: return@fetchServiceWithErrorHandling
            val reply = (it as? Result.Success)?.data
            when {
                // A failed call, or a reply whose success is not true, shows a failure toast,
                // given whether a reply arrived and its message.
                reply?.success != true -> context.toastFailure(reply != null, reply?.message)
                else -> {
                    Toasty.success(context, reply.message.getApiMessage()).show()
                    // The result is set before the form closes; its bundle is empty because the
                    // key alone says an address was saved.
                    parentFragmentManager.setFragmentResult(SAVED, Bundle())
                    parentFragmentManager.popBackStack()
                }
            }
        }
    }

    companion object {
        /** The fragment result a save sends to the address list. */
        const val SAVED = "address_saved"
        private const val ADDRESS = "address"

        fun newInstance(address: AddressItem?): AddressDetailFragment {
            return AddressDetailFragment().apply {
                // A null address is stored as a null entry, which reads back as null and opens the
                // add form.
                arguments = Bundle().apply { putSerializable(ADDRESS, address) }
            }
        }
    }
}
