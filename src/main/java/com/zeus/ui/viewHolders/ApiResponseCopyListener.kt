/*
 * On long click, copies a debugger entry to the system clipboard as plain text and shows a short
 * "Copied to clipboard" toast. The type code given to the constructor picks which model the stored
 * item is cast to and which label the ClipData gets. Codes 0 to 4 each return from their own
 * branch, and every other code falls through to the EventLogItem path. Every path returns true, so
 * the long click is always consumed.
 */
package com.zeus.ui.viewHolders

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.View.OnLongClickListener
import android.widget.Toast
import androidx.cardview.widget.CardView
import com.zeus.data.interfaces.StreamItem
import com.zeus.data.models.ApiCallItem
import com.zeus.data.models.ClevertapEvent
import com.zeus.data.models.DeeplinkEvent
import com.zeus.data.models.EventLogItem
import com.zeus.data.models.FirebaseEvent
import com.zeus.data.models.JumboEvent

/**
 * The clipboard service and toast use the context of the view passed here, not of the view handed
 * to onLongClick; on the fallback path this view must also be a CardView.
 */
class ApiResponseCopyListener(
    private val view: View, private val item: StreamItem, private val type: Int
) :
    OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // The code must match the item's concrete type or the branch's cast throws
        // ClassCastException: 0 is ApiCallItem, 1 ClevertapEvent, 2 DeeplinkEvent, 3 FirebaseEvent
        // and 4 JumboEvent.
        when (type) {
            0 -> {
                val model = item as ApiCallItem
                val clipboard =
                    view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip =
                    ClipData.newPlainText(
                        "Zeus API debugger full response", model.toString()
                    )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(view.context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
                return true
            }
            1 -> {
                val model = item as ClevertapEvent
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
            2 -> {
                // Unlike the other branches, this one copies only the event name rather than the
                // whole model's toString().
                val model = item as DeeplinkEvent
                val clipboard =
                    view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip =
                    ClipData.newPlainText(
                        "Zeus Clevertap debugger full event", model.eventName
                    )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(view.context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
                return true
            }
            3 -> {
                val model = item as FirebaseEvent
                val clipboard =
                    view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip =
                    ClipData.newPlainText(
                        "Zeus Clevertap debugger full event", model.toString()
                    )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(view.context, "Copied to clipboard", Toast.LENGTH_SHORT)
                    .show()
                return true
            }
            4 -> {
                val model = item as JumboEvent
                val clipboard =
                    view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip =
                    ClipData.newPlainText(
                        "Zeus Jumbo debugger full event", model.toString()
                    )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(view.context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
                return true
            }
        }
        // Reached for any code outside 0 to 4, such as 5 or -1; here the view must be a CardView
        // and the item an EventLogItem, or a cast throws.
        val cardView = view as CardView
        val model = item as EventLogItem
        val clipboard =
            cardView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip =
            ClipData.newPlainText(
                "Zeus Non Fatal Error Full event", model.toString()
            )
        clipboard.setPrimaryClip(clip)
        Toast.makeText(cardView.context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
        return true
    }

}
