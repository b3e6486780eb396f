/*
 * Reports radio selection changes to a RadioInputListener, together with the owner's data.
 */
package com.application.services.uikit.snippet

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children

class RadioGroupCheckListener(
    private val listener: RadioInputHolder.RadioInputListener?,
    private val owner: RadioInputHolder
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(
        radioGroup: RadioGroup,
        checkedId: Int
    ) {
        // The checked child is found through owner.radioGroup's checkedRadioButtonId. When no
        // child matches, or the match is not a RadioButton, the listener receives null text.
        val selectedRadioButton = radioGroup.children
            .find { it.id == owner.radioGroup.checkedRadioButtonId } as? RadioButton

        listener?.onRadioChecked(
            owner.data,
            selectedRadioButton?.text?.toString()
        )
    }
}
