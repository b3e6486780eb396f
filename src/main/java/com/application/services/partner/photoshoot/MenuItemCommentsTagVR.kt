package com.application.services.partner.photoshoot

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * An item's comments as a column of tags, one per comment; a null list shows none.
 */
class MenuItemCommentsTagVR : ItemViewBinder<MenuItemCommentsRVData, ViewBindingViewHolder<MenuItemCommentsRVData>>(
    MenuItemCommentsRVData::class.java
) {

    override fun bindViewHolder(item: MenuItemCommentsRVData, holder: ViewBindingViewHolder<MenuItemCommentsRVData>) {
        val container = holder.itemView as LinearLayout
        container.removeAllViews()
        val resources = AppContextHolder.mContext.resources
        val padding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        item.comments?.forEach { comment ->
            val tag = SushiTextView(container.context)
            tag.text = comment
            tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sushi_textsize_200))
            tag.setPadding(padding, padding, padding, padding)
            tag.setBackgroundColor(AppContextHolder.getColor(R.color.sushi_grey_100))
            container.addView(
                tag,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    bottomMargin = padding
                }
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val container = LinearLayout(parent.context)
        container.orientation = LinearLayout.VERTICAL
        container.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        val padding = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        container.setPadding(padding, 0, padding, 0)
        return ViewBindingViewHolder<MenuItemCommentsRVData>(container)
    }
}
