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
 * The title row above a list of comments, in bold.
 */
class CommentsHeaderVR : ItemViewBinder<CommentsHeaderRVData, ViewBindingViewHolder<CommentsHeaderRVData>>(
    CommentsHeaderRVData::class.java
) {

    override fun bindViewHolder(item: CommentsHeaderRVData, holder: ViewBindingViewHolder<CommentsHeaderRVData>) {
        (holder.itemView as SushiTextView).text = item.commentTitle
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val textView = SushiTextView(parent.context)
        textView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        val padding = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        textView.setPadding(padding, padding, padding, 0)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400))
        textView.setTextFontWeight(600)
        return ViewBindingViewHolder<CommentsHeaderRVData>(textView)
    }
}
