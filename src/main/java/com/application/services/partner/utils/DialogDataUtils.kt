package com.application.services.partner.utils

import com.application.services.partner.data.model.order.DialogData

/**
 * Picks the server's dialogs by their key.
 */
object DialogDataUtils {

    /** The dialog stored under [type], or null when the server sent none for it. */
    fun getDialogData(dialogs: Map<String, DialogData>?, type: String): DialogData? = dialogs?.get(type)
}
