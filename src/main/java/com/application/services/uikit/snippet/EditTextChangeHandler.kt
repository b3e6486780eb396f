/*
 * Handles text changes in an input that has a type selector. It validates each value, stores and
 * reports the value when it is new and typed while the field is focused, and shows the validation
 * result as error text.
 */
package com.application.services.uikit.snippet

import android.widget.EditText
import com.application.services.uikit.databinding.LayoutTextInputWithRightTypeSelectorBinding
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setTextOrHide

class EditTextChangeHandler(
    private val holder: ViewBindingViewHolder<TextInputWithRightTypeData>,
    private val editText: EditText,
    private val changeListener: TextInputWithRightTypeSelectorDelegate,
    private val binding: LayoutTextInputWithRightTypeSelectorBinding,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        val result = holder.item?.inputTextValidator?.convert(value)

        // Text that matches the stored value, with null counting as empty, is neither stored nor
        // reported, and neither is text that arrives while the field lacks focus.
        if (value != holder.item?.newValue.orEmpty() && editText.hasFocus()) {
            holder.item?.newValue = value
            changeListener.listener?.let { listener ->
                // position is read but not passed to the listener
                holder.adapterPosition
                listener.onInputChanged(holder.item, value, result)
            }
        }

        binding.tvError.setTextOrHide(result)
    }
}
