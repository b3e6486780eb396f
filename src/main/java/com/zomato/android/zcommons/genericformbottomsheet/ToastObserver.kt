package com.zomato.android.zcommons.genericformbottomsheet

import android.widget.Toast

/**
 * Shows the message as a short toast. An empty message, or a sheet without a context, shows
 * nothing.
 */
class ToastObserver(private val sheet: GenericFormBottomSheet) : Function1<String?, Unit> {
    override fun invoke(message: String?) {
        if (message.isNullOrEmpty()) return
        sheet.context?.let {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }
}
