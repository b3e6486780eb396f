package com.application.services.partner.photoshoot

import android.util.TypedValue
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * One comment as a plain text row.
 */
class CommentVRType2 : ItemViewBinder<CommentRvDataType2, ViewBindingViewHolder<CommentRvDataType2>>(
    CommentRvDataType2::class.java
) {

    override fun bindViewHolder(item: CommentRvDataType2, holder: ViewBindingViewHolder<CommentRvDataType2>) {
        (holder.itemView as SushiTextView).text = item.comment
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val textView = SushiTextView(parent.context)
        textView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        val padding = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        textView.setPadding(padding, padding, padding, padding)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300))
        return ViewBindingViewHolder<CommentRvDataType2>(textView)
    }
}
