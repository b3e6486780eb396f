/*
 * Clickable text span that forwards the clickAction of a BGLayoutType1Data's action button to the
 * holder's listener when tapped.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.text.style.ClickableSpan
import android.view.View
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType1Data

class BGActionSpan(val holder: BGLayoutViewHolder,val data: BGLayoutType1Data): ClickableSpan() {
    override fun onClick(widget: View) {
        holder.listener?.onBGActionButtonClicked(data.actionButton?.clickAction)
    }
}
