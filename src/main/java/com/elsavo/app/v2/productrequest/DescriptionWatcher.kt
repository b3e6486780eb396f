/*
 * Copies the description field into the view model's request data on every edit. It also resizes
 * the field's text: 13sp while the text is null or blank, 15sp once it has a visible character.
 */
package com.elsavo.app.v2.productrequest

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import com.elsavo.app.databinding.AddressFormBinding

class DescriptionWatcher(
    private val fragment: HPProductRequestFragment,
    private val binding: AddressFormBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(e: Editable?) {
        // A null Editable stores null, and whitespace-only text is stored as typed, even though
        // the size check treats it as blank.
        fragment.viewModel.intr.requestData?.description = e?.toString()
        binding.descriptionInput.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, if (e?.toString()
                    .isNullOrBlank()
            ) 13F else 15F
        )
    }
}
