/*
 * Binds a promo section into a header layout with a title, a subtitle, an expand icon and a nested
 * carousel list. bindItem styles the two text views from the section's title and subtitle models
 * and sets margins, icon visibility and background, then finishes with bindCarousel. bindCarousel
 * holds the parts that change when a card is toggled, so a click listener can call it alone to
 * redo snapping, the page indicator, the icon rotation and the nested list's contents.
 */
package com.application.services.partner.promos.viewrenderers

import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.PagerSnapHelper
import com.application.services.partner.promos.databinding.ListHeaderBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.CircularPagerIndicatorDecoration
import com.application.services.uikit.utils.recyclerview.adapter.list.UniversalListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class PromoCardViewHolder(binding: ListHeaderBinding) : ViewBindingViewHolder<PromoSectionRVData>(binding) {

    /**
     * One snap helper per holder, attached or detached again on every carousel bind.
     */
    val pagerSnapHelper = PagerSnapHelper()

    fun bindItem(data: PromoSectionRVData) {
        (binding as? ListHeaderBinding)?.titleText?.apply {
            // A null title model hides the title; a blank title also hides it, but its styling is
            // still applied.
            data.title?.let { header ->
                visibility = if (header.title.isNotBlank()) View.VISIBLE else View.GONE
                text = header.title
                header.textBckColor?.let { bg -> setBackgroundColor(bg) }
                header.textSize?.let { size -> setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat()) }
                header.letterSpacing?.let { spacing -> letterSpacing = spacing.toFloat() }
                header.textColor?.let { color -> setTextColor(color) }
                header.textBckColor?.let { bg -> setBackgroundColor(bg) }
                gravity = header.gravity
                // Vertical padding falls back to the view's current start padding when none is
                // given, and left and right padding are kept. With padding 16, top included and
                // bottom excluded, the result is top 16 and bottom 0.
                val paddingInt = header.padding ?: paddingStart
                val paddingTop = if(header.includeTopPadding) paddingInt else 0
                val paddingBottom = if(header.includeBottomPadding) paddingInt else 0
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                header.textFontWeight?.let { setTextFontWeight(it) }
            } ?: run {
                visibility = View.GONE
            }
        }

        (binding as? ListHeaderBinding)?.subtitleText?.apply {
            data.subTitle?.let { footer ->
                visibility = if (!footer.title.isNullOrBlank()) View.VISIBLE else View.GONE
                text = footer.title
                footer.textBckColor?.let { bg -> setBackgroundColor(bg) }
                footer.textSize?.let { size -> setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat()) }
                footer.textColor?.let { color -> setTextColor(color) }
                footer.textBckColor?.let { bg -> setBackgroundColor(bg) }
                footer.letterSpacing?.let { spacing -> letterSpacing = spacing.toFloat() }

                gravity = footer.gravity
                // A footer padding is first applied to all four sides; the next lines then set top
                // or bottom to 0 unless their include flag is set.
                footer.padding?.let { size -> setPadding(size, size, size, size) }
                val paddingTop = if(footer.includeTopPadding) paddingTop else 0
                val paddingBottom = if(footer.includeBottomPadding) paddingBottom else 0
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                footer.textFontWeight?.let { setTextFontWeight(it) }
            } ?: run {
                visibility = View.GONE
            }
        }

        (binding as? ListHeaderBinding)?.apply {
            (recyclerView.layoutParams as? LinearLayout.LayoutParams)?.let {
                // The section's count is used as the top margin in pixels, or 0 when it is null.
                it.topMargin = data.count ?: 0
                val padding = AppContextHolder.mContext.resources.getDimensionPixelOffset(com.application.services.partner.R.dimen.sushi_spacing_base)
                // Hidden sections get a base spacing gap below the list; other sections get none.
                it.bottomMargin = if(data.isHidden) padding else 0
                recyclerView.layoutParams = it
            }

            ivExpandableIcon.visibility = if(data.expanded) View.VISIBLE else View.GONE

            // Falls back to the primary color from the app theme when the section has no color of
            // its own.
            val bgColor = data.bgColor ?: AppContextHolder.mContext.resources.getColor(com.application.services.partner.R.color.colorPrimary, AppContextHolder.mContext.theme)
            headerContainer.setBackgroundColor(bgColor)

            bindCarousel(data)
        }
    }

    fun bindCarousel(data: PromoSectionRVData) {
        (binding as? ListHeaderBinding)?.apply {
            // Attaching null detaches the helper, so the carousel snaps page by page only while
            // isDisabled is true.
            pagerSnapHelper.attachToRecyclerView(if(data.isDisabled) recyclerView else null)
            val isHidden = data.isHidden
            // The page indicator decoration is kept in the item view's tag so it is added only once
            if(isHidden) {
                if (itemView.tag == null) {
                    val decoration = CircularPagerIndicatorDecoration()
                    itemView.tag = decoration
                    recyclerView.addItemDecoration(decoration)
                }
            } else if(itemView.tag != null) {
                // The tag is cleared here, so a later hidden bind adds the decoration again.
                recyclerView.removeItemDecoration(itemView.tag as CircularPagerIndicatorDecoration)
                itemView.tag = null
            }
            // Rotated 180 degrees while selected, so the icon flips with each toggle.
            ivExpandableIcon.rotation = if(data.defaultSelected) 180f else 0f
            (recyclerView.adapter as UniversalListAdapter).submitList(if(data.defaultSelected || isHidden) data.inputs else null)
        }
    }
}
