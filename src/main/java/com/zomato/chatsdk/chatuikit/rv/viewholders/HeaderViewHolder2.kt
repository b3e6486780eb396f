/*
 * Header row holder that looks up its title text view once and gives it a rounded, bordered
 * background as the holder is built.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2

class HeaderViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val headerTitle: ZTextView = itemView.findViewById(R.id.header_title)

    init {
        // The same pixel radius fills all eight slots of the array, so every corner is rounded
        // equally; only the title view gets this background, not the whole row.
        val radius = ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_extra).toFloat()
        val cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

        ViewUtils2.setCornerRadiiBackground(
            view = headerTitle,
            color = ContextCompat.getColor(itemView.context, R.color.sushi_white),
            cornerRadii = cornerRadii,
            strokeColor = ContextCompat.getColor(itemView.context, R.color.sushi_indigo_100),
            strokeWidth = ChatUiKitAccessor.getPixelSize(R.dimen.border_stroke_width),
            dashWidth = null,
            dashGap = null
        )
    }
}
