package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Row of a chat participant: avatar, name and subtitle; the expanded row shows extra text under
 * the subtitle.
 */
class ParticipantInfoViewHolder(
    itemView: View,
    val interaction: Interaction?,
) : RecyclerView.ViewHolder(itemView) {

    interface Interaction

    var item: ParticipantInfoItemData? = null

    // The row layout is a plain container, so the row's views are added to it here.
    private val column = LinearLayout(itemView.context).also {
        it.orientation = LinearLayout.VERTICAL
        (itemView as? ViewGroup)?.addView(
            it,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }
    val avatar: ZCircularImageView = ZCircularImageView(itemView.context).also { column.addView(it) }
    val name: ZTextView = ZTextView(itemView.context).also { column.addView(it) }
    val subtitle: ZTextView = ZTextView(itemView.context).also { column.addView(it) }
    private val expandedText: ZTextView = ZTextView(itemView.context).also { column.addView(it) }

    /**
     * The extra text shows only while expanded and when there is text to show.
     */
    fun bindExpanded(isExpanded: Boolean, text: TextData2?) {
        if (isExpanded && text != null) {
            ViewUtils2.setTextData(expandedText, text)
            expandedText.visibility = View.VISIBLE
        } else {
            expandedText.visibility = View.GONE
        }
    }
}
