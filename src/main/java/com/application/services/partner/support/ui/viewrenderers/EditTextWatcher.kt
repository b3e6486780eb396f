/*
 * Copies each edit of a contact-details field into its data and reports the change to the
 * renderer's listener, so every change produces one callback.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView

class EditTextWatcher(
    private val inputData: ContactDetailsChildRVData,
    private val listenerOwner: ContactActionsRenderer,
    private val position: Int?
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable stores null as the text value.
        inputData.textValue = s?.toString()
        // A null position is sent as RecyclerView.NO_POSITION (-1).
        listenerOwner.listener.onItemClicked(inputData, position ?: RecyclerView.NO_POSITION)
    }

}
