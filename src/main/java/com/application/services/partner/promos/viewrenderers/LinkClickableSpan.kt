/*
 * Span for the expandable text that forwards taps to the renderer's clickListener with the
 * holder's current item and position, drawn without underline.
 */
package com.application.services.partner.promos.viewrenderers

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class LinkClickableSpan internal constructor(private val renderer: ExpandableTextVR,
                                             private val holder: ViewBindingViewHolder<ExpandableTextHeaderData>) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Cancels the view's pending click or long-press so the tap counts only as a span click.
        widget.cancelPendingInputEvents()
        renderer.clickListener?.onItemClicked(holder.item, holder.adapterPosition)
    }
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
