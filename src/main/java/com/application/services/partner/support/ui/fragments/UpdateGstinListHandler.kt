/*
 * After text is inserted into the GSTIN list, refreshes the row at the insertion end and scrolls
 * the list to its last item.
 */
package com.application.services.partner.support.ui.fragments

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.support.screens.tapes.orderconfirmation.DeferredUpdateRunnable
import com.application.services.uikit.snippet.TextInputRenderer
import kotlin.jvm.internal.Lambda

class UpdateGstinListHandler(val fragment: UpdateGSTINFragment) : Lambda<Unit>(1), (Int?) -> Unit {

    override fun invoke(insertedEndPosition: Int?) {
        // The position must not be null, and a negative position is treated as missing.
        val insertedEndPosition1 = insertedEndPosition!!.takeIf { it >= 0 }
        with(fragment) {
            // update text
            val update = insertedEndPosition1?.let { position ->
                adapter?.also { a -> a.notifyItemChanged(position, TextInputRenderer.TextInputEvent.TextChanged) }
            }
            // If there is no usable position or no adapter, the refresh is posted to the list as a
            // DeferredUpdateRunnable so it runs later.
            if (update == null) (binding?.viewLine as RecyclerView?)?.post(DeferredUpdateRunnable(fragment, 1))

            //scroll to bottom
            (binding?.viewLine as RecyclerView?)?.let {
                // For five items this scrolls to position 4; without an adapter or list it scrolls
                // to 0.
                val scrollPosition = adapter?.currentList?.let { r -> r.size - 1 } ?: 0
                it.scrollToPosition(scrollPosition)
            }
        }
    }
}
