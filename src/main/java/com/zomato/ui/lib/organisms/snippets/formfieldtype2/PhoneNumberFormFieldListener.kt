/*
 * Connects a PhoneNumberInputView to a FormFieldType2Snippet: number edits are written into the
 * form's JSON object and input map, validity is recomputed with isFormFilled, and each event is
 * passed on to the snippet's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import com.zomato.ui.lib.data.PhoneNumberData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.snippets.PhoneNumberInputView

class PhoneNumberFormFieldListener(
    val interaction: FormFieldType2Snippet
) : PhoneNumberInputView.PhoneNumberInputListener {
    override fun onCountryIsdClicked(data: PhoneNumberData) {
        val formData: FormFieldDataType2? = interaction.currentData
        formData?.isValid = interaction.isFormFilled()
        // Validity is recomputed before this check, and the interaction is notified whether or not
        // country selection starts.
        if (data?.enableCountryPicker == true) {
            interaction.interaction?.startCountryCodeSelection(SelectCountryCodeActionData(data, interaction.currentData?.id))
        }
        interaction.interaction?.onFormFieldType2SnippetInteracted(interaction.currentData, null, null)

    }

    override fun onPhoneNumberChanged(data: PhoneNumberData) {
        // Missing values become "" for the number and 0 for the ISD code, so the stored map always
        // has both keys.
        var requestMap = HashMap<String, Any?>().apply {
            put("phone_number", data?.requestObject?.phoneNumber ?: "")
        }
        requestMap.put("country_isd_code", data?.requestObject?.countryIsdCode ?: 0)

        interaction.currentData?.apply {
            jsonObject?.apply {
                put(data?.id ?: interaction.defaultId, requestMap)
            }
        }

        interaction.currentData?.apply {
            (inputData as HashMap<String, Any?>?)?.apply {
                put(data?.id ?: interaction.defaultId, data?.inputData)
            }
        }
        interaction.currentData?.isValid = interaction.isFormFilled()
        interaction.interaction?.onFormFieldType2SnippetInteracted(interaction.currentData, null, null)
    }

    override fun onFocusChanged(hasFocus: Boolean) {
        interaction.interaction?.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }

}
