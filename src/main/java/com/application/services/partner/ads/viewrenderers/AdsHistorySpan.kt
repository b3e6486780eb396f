/*
 * Clickable span for history rows that reports a tap to the adapter's listener, using the holder's
 * item and position read at click time.
 */
package com.application.services.partner.ads.viewrenderers

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class AdsHistorySpan(
    val adapter: AdsHistoryAdapterDelegate,
    val holder: ViewBindingViewHolder<ViewAdsHistoryRvData>
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Cancels the widget's pending input events so the tap is not also handled as an ordinary
        // click.
        widget.cancelPendingInputEvents()
        adapter.interactionListener.onItemClicked(holder.item, holder.adapterPosition)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Keeps the link color from the parent span but removes the underline.
        ds.isUnderlineText = false
    }
}
