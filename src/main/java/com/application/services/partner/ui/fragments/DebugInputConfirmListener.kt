/*
 * Handles the confirm button of a debug text input dialog. An empty field shows a long toast with
 * the valid-server message, and any other text is passed to the callback.
 */
package com.application.services.partner.ui.fragments

import android.content.Context
import android.content.DialogInterface
import com.application.services.partner.R
import com.application.services.uikit.utils.showLongToast
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField

class DebugInputConfirmListener(private val inputField: SushiTextInputField, val context: Context, private val fragment: DebugFragment, private val callback: (String) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        // Only an empty string is rejected, so whitespace-only text still reaches the callback.
        if (inputField.getEditText().text.toString().isEmpty()) {
            showLongToast(context, fragment.getString(R.string.valid_server_message))
        } else {
            val function = callback
            function?.invoke(inputField.getEditText().text.toString())
        }
    }
}
