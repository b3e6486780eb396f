/*
 * Reacts to the mobile/landline radio toggle by writing the chosen type and its matching code into
 * the holder's current item. It then revalidates and notifies the listener with that item.
 */
package com.application.services.uikit.snippet

import android.widget.RadioGroup
import com.application.services.partner.R
import com.application.services.uikit.databinding.PhoneInputBinding
import com.application.services.uikit.snippet.PhoneInputViewHolder.OnPhoneInputListener

class PhoneInputRadioListener(
    private val binding: PhoneInputBinding,
    private val listener: OnPhoneInputListener?,
    private val host: PhoneInputViewHolder,
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.phoneInputRadioMobile) {
            host.item?.let {
                it.type = "mobile"
                // Mobile takes the country chooser text; an empty or blank chooser falls back to
                // the item's defaultCodeValue.
                it.codeValue =
                    binding.phoneInputCountryChooser.text?.toString()
                        ?.takeIf(String::isNotBlank) ?: it.defaultCodeValue
            }

        } else if (checkedId == R.id.phoneInputRadioLandline) {
            host.item?.type = "landline"
            host.item?.codeValue =
                binding.phoneInputStdCode.editText.text?.toString()
        }
        // Runs for every checked id, including ids other than the two radios.
        host.validateInputs()
        listener?.onPhoneInputChanged(host.item)
    }

}
