/*
 * Binds and checks one phone-number row in a list, switching it between mobile and landline
 * layouts by the item's type. Typing into the number or STD code field shows an error at once,
 * writes the text back into the bound item and reports the item to the optional listener. A radio
 * listener handles the mobile/landline switch, and a country chooser click reports the adapter
 * position. validateInputs re-checks both fields and then rebinds through bindPhoneInput.
 */
package com.application.services.uikit.snippet

import android.text.InputFilter
import android.util.Patterns
import android.view.View
import com.application.services.partner.R
import com.application.services.uikit.databinding.PhoneInputBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setDebouncedClick

class PhoneInputViewHolder(
    binding: PhoneInputBinding,
    listener: OnPhoneInputListener?
) : ViewBindingViewHolder<PhoneInputData>(binding) {

    companion object {
        const val DEFAULT_POSITION = 0

        /**
         * Gives an error only when the text parses as an Int equal to zero, such as "0" or "000".
         * Null, empty, non-numeric or out-of-range text such as "12a" gives null, so this check
         * alone does not make the code required.
         */
        fun validateNotZero(value: String?): String? {
            val numeric = value?.toIntOrNull() ?: return null
            return if (numeric == 0) {
                val mContext =  AppContextHolder.mContext
                mContext.getString(R.string.cant_be_zero)
            } else null
        }
    }

    interface OnPhoneInputListener {
        fun onPhoneInputChanged(phoneInput: PhoneInputData?)
        fun onCountryChooserClicked(phoneInput: PhoneInputData?, position: Int)
    }

    init {
        // Mobile / landline selection
        val radioListener = PhoneInputRadioListener(
            binding = binding,
            listener = listener,
            host = this
        )
        binding.phoneInputRadio.setOnCheckedChangeListener(
            radioListener
        )

        binding.phoneInputField.editText.addTextChangeListener {

            binding.phoneInputField.error =
                validatePhone(
                    digits = it,
                    maxLength = item?.maxDigits
                )
            item?.phoneValue = it
            if (listener != null) {
                adapterPosition
                listener.onPhoneInputChanged(item)
            }
        }

        binding.phoneInputStdCode.editText.addTextChangeListener {
            binding.phoneInputStdCode.error = validateNotZero(it)
            item?.codeValue = it
            if (listener != null) {
                adapterPosition
                listener.onPhoneInputChanged(item)
            }
        }

        binding.phoneInputStdCode.editText.apply {
            filters = arrayOf(InputFilter.LengthFilter(5))
            minEms = 3
        }

        // Country Chooser click
        binding.phoneInputCountryChooser.setDebouncedClick { _, _ ->
            listener?.onCountryChooserClicked(item, adapterPosition)
        }
    }

    fun validateInputs() {
        val phoneInputBinding = binding as? PhoneInputBinding ?: return

        // Phone
        phoneInputBinding.phoneInputField.error =
            validatePhone(
                digits = phoneInputBinding.phoneInputField.editText.text,
                maxLength = item?.maxDigits
            )

        // Landline STD
        val stdView = phoneInputBinding.phoneInputStdCode
        // The STD code is checked only while shown, that is in landline mode with isStdVisible
        // set.
        if (stdView.visibility == View.VISIBLE) {
            stdView.error =
                validateNotZero(stdView.editText.text?.toString())
        }

        // Re-bind item so UI reflects latest state
        item?.let { bindPhoneInput(it) }
    }

    /**
     * Uses the item's maxDigits as the number field's length limit, then picks a mode from
     * item.type. "mobile" hides the STD field and shows the country chooser only when codeValue is
     * non-blank. "landline" shows the STD field by isStdVisible and hides the chooser. Any other
     * type leaves visibility, radio and hint unchanged. In both modes the hint prefers the mode's
     * own placeholder over the common one.
     */
    fun bindPhoneInput(item: PhoneInputData) {
        val itemBinding = binding as? PhoneInputBinding ?: return

        val phoneInputFieldInput = itemBinding.phoneInputField

        phoneInputFieldInput.editText.apply {
            filters = arrayOf(InputFilter.LengthFilter(item.maxDigits))
        } // set the max length for input

        val isMobile = item.type == "mobile"

        val radioGroup = itemBinding.phoneInputRadio
        val countryChooser = itemBinding.phoneInputCountryChooser
        val stdCodeInput = itemBinding.phoneInputStdCode

        val commonPlaceholder = item.placeholder

        if (isMobile) {
            // MOBILE MODE
            stdCodeInput.visibility = View.GONE
            countryChooser.visibility =
                if (!item.codeValue.isNullOrBlank()) View.VISIBLE else View.GONE

            countryChooser.setText(
                item.codeValue
            )
            radioGroup.check(R.id.phoneInputRadioMobile)
            phoneInputFieldInput.hint =
                item.mobilePlaceholder
                    ?: commonPlaceholder
        } else if (item.type == "landline") {
            // LANDLINE MODE
            val stdVisible = item.isStdVisible
            stdCodeInput.visibility =
                if (stdVisible) View.VISIBLE else View.GONE


            val stdText = if (stdVisible)
                item.codeValue
            else
                ""

            stdCodeInput.editText.setText(stdText)
            // Writing back keeps the item in step with the field, so a landline row with a hidden
            // STD field ends with an empty code, not a leftover one.
            item.codeValue = stdText

            countryChooser.visibility = View.GONE

            radioGroup.check(R.id.phoneInputRadioLandline)

            phoneInputFieldInput.hint =
                item.landlinePlaceholder
                    ?: commonPlaceholder
        }
    }

    /**
     * Checks in order. Blank text gives the required-field message for the item's type. Text not
     * matching the platform phone pattern gives the invalid message. Otherwise the length must be
     * from 7 to maxLength, or to 15 when it is null. With maxLength 10, a matching 6-character
     * number fails and an 8-character one passes. Any type but "landline", null item included,
     * gets the phone messages.
     */
    fun validatePhone(
        digits: CharSequence?,
        maxLength: Int?
    ): String? {
        if (digits.isNullOrBlank()) {
            return if (item?.type == "landline")
                AppContextHolder.mContext.getString(R.string.landline_mandatory)
            else
                AppContextHolder.mContext.getString(R.string.phone_mandatory)
        }

        val errorMsg =
            if (item?.type == "landline")
                AppContextHolder.mContext.getString(R.string.invalid_landline)
            else
                AppContextHolder.mContext.getString(R.string.invalid_phone)

        if (!Patterns.PHONE.matcher(digits).matches())
            return errorMsg

        val max = maxLength ?: 15
        return if (digits.length !in 7..max)
            errorMsg
        else
            null
    }
}
