/*
 * List holder for a titled text field that keeps its bound item in step with typing and reports
 * each change to an optional callback.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.databinding.LayoutTextInputBinding
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField

class TextInputViewHolder(
    itemView: LayoutTextInputBinding,
    private val listener: TextInputCallback?
) : ViewBindingViewHolder<TextInputData>(itemView) {

    val titleView: SushiTextView = itemView.textInputTitle
    val inputField: SushiTextInputField = itemView.textInputEditText

    init {
        // On each edit, the item's type validator turns the text into the field's error, the text
        // is stored as newValue, and then the callback gets the item, position and text. Item
        // access is null-safe for an unbound holder.
        inputField.editText.addTextChangeListener { text ->
            inputField.error = item?.type?.validator?.convert(text)
            item?.newValue = text
            listener?.onTextChanged(item, adapterPosition, text)
        }
    }

    interface TextInputCallback : ItemActionListener {

        fun onTextChanged(item : TextInputData?, adapterPosition : Int, text : String?)

    }
}
