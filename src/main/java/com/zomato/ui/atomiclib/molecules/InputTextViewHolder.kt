/*
 * Holds the text input field of an inflated row together with the TrimTextWatcher attached to it.
 * On recycling it detaches that watcher and clears the field's focus listener, so neither outlives
 * the row's data.
 */
package com.zomato.ui.atomiclib.molecules

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewHolderRecycleListener

class InputTextViewHolder(view: View) : RecyclerView.ViewHolder(view),
    ViewHolderRecycleListener {

    companion object {
        const val viewType = 0
    }

    val inputField: ZTextInputField = view.findViewById(R.id.text_input_field)
    var textWatcher: TrimTextWatcher? = null

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        inputField.editText.removeTextChangedListener(textWatcher)
        textWatcher = null
        inputField.setEditTextFocusListener(null)
    }
}
