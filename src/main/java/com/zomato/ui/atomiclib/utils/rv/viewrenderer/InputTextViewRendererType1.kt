/*
 * Binds InputTextHolder data into a reused InputTextViewHolder. Old watchers come off, the text is
 * set, a focus handler and a TrimTextWatcher go on, then icons, input type, IME options and caret
 * are reset. createViewHolder inflates the type 1 layout.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup

import com.application.services.partner.R
import com.elsavo.app.v2.login.FocusChangeHandler
import com.zomato.ui.atomiclib.data.inputtext.InputTextHolder
import com.zomato.ui.atomiclib.molecules.InputTextViewHolder
import com.zomato.ui.atomiclib.molecules.TrimTextWatcher
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer

class InputTextViewRendererType1 : CommonViewRenderer<InputTextHolder, InputTextViewHolder>(InputTextHolder ::class.java){

    override fun bindView(item: InputTextHolder, holder: InputTextViewHolder?) {
        super.bindView(item, holder)
        // Order matters: old watchers leave the EditText before setText, and the new watcher is
        // attached only after it, so setting text fires neither.
        holder?.let { inputTextHolder ->
            val inputField = inputTextHolder.inputField
            val textWatchers = inputField.textWatchers
            // Watchers are removed from the EditText itself, not only from the list, or the
            // previous item's watcher would keep reacting to this item's edits.
            for (textWatcher in textWatchers) {
                inputField.editText.removeTextChangedListener(textWatcher)
            }
            textWatchers.clear()
            // Null text becomes an empty string, so a reused view never keeps the old item's text.
            inputField.editText.setText(if (item.text != null) item.text else "")
            inputField.isEnabled = true
            // Variant 2 of the shared handler serves this input holder and item
            val focusChangeHandler = FocusChangeHandler(
                2,
                inputTextHolder,
                item
            )
            inputField.editText.onFocusChangeListener = focusChangeHandler
            inputField.editText.clearFocus()
            val trimTextWatcher = TrimTextWatcher(item, inputTextHolder)
            inputTextHolder.textWatcher = trimTextWatcher

            inputField.setTextWatcher(trimTextWatcher)
            inputField.editText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
            ViewUtils2.setInputTypeFromString(inputField, null)
            inputField.editText.setImeOptions(0)
            // Puts the caret at the end of the text, so "abc" gives selection 3 and empty text
            // gives 0.
            inputField.editText.setSelection(if (inputField.editText.text == null) 0 else inputField.editText.text.length)

        }

    }

    override fun createViewHolder(parent: ViewGroup): InputTextViewHolder {
        val inputTextLayout = LayoutInflater.from(parent.context).inflate(R.layout.layout_input_text_type_1, parent, false)
        return InputTextViewHolder(inputTextLayout)
    }
}
