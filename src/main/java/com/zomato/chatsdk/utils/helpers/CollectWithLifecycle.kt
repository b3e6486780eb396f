package com.zomato.chatsdk.utils.helpers

import android.content.DialogInterface
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker

/**
 * Told when the chat's date range picker goes away, picked or not; tracked like the picker's
 * opening and selection (event name PLACEHOLDER: "DATE_RANGE_PICKER_DISMISSED").
 */
class CollectWithLifecycle : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        ChatEventTracker.trackEventWithDetails("DATE_RANGE_PICKER_DISMISSED")
    }
}
