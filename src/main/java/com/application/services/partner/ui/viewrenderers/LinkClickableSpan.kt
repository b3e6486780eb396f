/*
 * Clickable text span that passes a tap to the renderer's interaction listener with the holder's
 * current item and position, drawn without an underline.
 */
package com.application.services.partner.ui.viewrenderers

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class LinkClickableSpan(val viewRenderer: SimpleTextViewVR, val holder:ViewBindingViewHolder<SimpleStringModel>): ClickableSpan() {
    override fun onClick(widget: View) {
        // Cancelling pending input events stops the same tap from also firing the view's own
        // click.
        widget.cancelPendingInputEvents()
        viewRenderer.universalInteractionListener?.onItemClicked(holder.item, holder.adapterPosition)
    }
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
