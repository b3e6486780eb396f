/*
 * Counterpart of ApiResponseCopyListener for the other event kinds. On long click, the type code
 * picks the model cast and the clip label, the model's toString() goes to the clipboard as plain
 * text, and a toast confirms. Codes 0 to 3 return from their own branches, and any other code
 * falls through to the MqttEvent path. Every path returns true, so the long click is consumed.
 */
package com.zeus.ui.viewHolders

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.View.OnLongClickListener
import android.widget.Toast
import com.zeus.data.interfaces.StreamItem
import com.zeus.data.models.AppsFlyerEvent
import com.zeus.data.models.CurlRequestItem
import com.zeus.data.models.FacebookEvent
import com.zeus.data.models.FirestoreEvent
import com.zeus.data.models.MqttEvent

/**
 * The clipboard service and toast use this constructor view's context; AppsFlyerEventViewHolder
 * passes type 0 and ApiCallViewHolder passes type 1.
 */
class EventCopyListener(
    private val view: View, private val item: StreamItem, private val type: Int
) :
    OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // The code must match the item's type or the cast throws ClassCastException: 0 is
        // AppsFlyerEvent, 1 CurlRequestItem, 2 FacebookEvent and 3 FirestoreEvent.
        when (type) {
            0 -> {
                val model = item as AppsFlyerEvent
                val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip =
                    ClipData.newPlainText(
                        "Zeus Clevertap debugger full event",
                        model.toString()
                    )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(view.context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
                return true
            }
            1 -> {
                // This copies the whole model's toString(), not just the curlRequest text shown in
                // the row.
                val model = (item as CurlRequestItem)
                val clipboard =
                    view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip =
                    ClipData.newPlainText(
                        "Zeus Curl debugger curl request", model.toString()
                    )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(view.context, "Copied to clipboard", Toast.LENGTH_SHORT)
                    .show()
                return true
            }
            2 -> {
                val model = item as FacebookEvent
                val clipboard =
                    view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip =
                    ClipData.newPlainText(
                        "Zeus Clevertap debugger full event", model.toString()
                    )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(view.context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
                return true
            }
            3 -> {
                val model = item as FirestoreEvent
                val clipboard =
                    view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip =
                    ClipData.newPlainText(
                        "Zeus Firestore full event", model.toString()
                    )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(view.context, "Copied to clipboard", Toast.LENGTH_SHORT)
                    .show()
                return true
            }
        }
        // Reached for any code other than 0 to 3, such as 4 or 7, so the item must then be an
        // MqttEvent.
        val model = (item as MqttEvent)
        val clipboard =
            view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip =
            ClipData.newPlainText(
                "Zeus Mqtt debugger full event", model.toString()
            )
        clipboard.setPrimaryClip(clip)
        Toast.makeText(view.context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
        return true
    }
}
