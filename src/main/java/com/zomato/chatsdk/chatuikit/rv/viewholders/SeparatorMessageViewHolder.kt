package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Row of a separator message: one centred text in the inflated row.
 */
class SeparatorMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    // The row layout is a plain container, so the text view is added to it here.
    val text: ZTextView = ZTextView(itemView.context).also { textView ->
        textView.gravity = Gravity.CENTER
        (itemView as? ViewGroup)?.addView(
            textView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }
}
