/*
 * Renders recommended searches as a flexbox of outlined chip buttons. Each bind either hides the
 * whole container when there are no items, or clears the flexbox and rebuilds one ZButton per
 * item. All the buttons share one history icon drawable and one color. Each button gets an
 * ActionClickListener carrying the view holder, its own item and the wrapping Data. The clear
 * button gets a ClickActionHandler only for the snippet type checked below. The optional title and
 * max-lines values are applied only when present.
 */
package com.zomato.android.zcommons.search.renderers

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.android.zcommons.search.viewholders.ActionClickListener
import com.zomato.android.zcommons.filters.bottomsheet.ClickActionHandler
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.RecommendedSearchViewHolder
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer

class RecommendedSearchViewRenderer(listener: RecommendedSearchViewHolder.RecommendedSearchListener? = null):
    CommonViewRenderer<RecommendedSearchViewRenderer.Data, RecyclerView.ViewHolder>(RecommendedSearchViewRenderer.Data::class.java) {
    override fun bindView(item: Data, holder: RecyclerView.ViewHolder?) {
        (holder as RecommendedSearchViewHolder?)?.apply viewHolder@{
            val recommendedSearchData = item.data
            val recommendedSearchItems = recommendedSearchData.items
            // For null or empty items the method returns before the flexbox is cleared, so a
            // recycled holder keeps its old buttons, but they stay hidden with the container.
            if (recommendedSearchItems.isNullOrEmpty()) {
                container.setVisibility(View.GONE)
                return
            }
            // Holders are recycled, so buttons from an earlier bind are removed first; without
            // this, chips would pile up on every rebind.
            flexboxLayout.removeAllViews()
            container.setVisibility(View.VISIBLE)

            // Snippet type 0 shows the clear option
            val snippetType = recommendedSearchData.snippetType
            // A null snippetType falls to the else branch and hides the button, just as any
            // non-zero value does.
            if (snippetType != null && snippetType == 0) {
                clearButton.setVisibility(View.VISIBLE)
                clearButton.setOnClickListener(
                    ClickActionHandler(
                        this,
                        5
                    )
                )
            } else {
                clearButton.setVisibility(View.GONE)
            }

            recommendedSearchData.title?.apply {
                // The title is written only when its text is non-empty; otherwise searchText keeps
                // whatever a previous bind left in it.
                if (!TextUtils.isEmpty(text)) {
                    ViewUtils.applyTextData(
                        searchText,
                        ZTextData.factory.fromTextModel(
                            22,
                            this
                        )
                    )
                }
            }
            val maxLines = recommendedSearchData.maxLines
            // maxLines is applied only when non-null, so a null value leaves the flexbox with
            // whatever limit it had before.
            maxLines?.apply {
                flexboxLayout.maxLines = maxLines
            }
            val color1 = ResourceUtils.getColor(R.color.color_darkest_grey)
            // One icon drawable is built per bind and set as the start drawable of every button in
            // the loop below.
            val recent_search_icon_drawable = IconDrawable.IconDrawableBuilder(
                itemView.context
            ).setText(
                ResourceUtils.getString(R.string.icon_font_unlock_history)
            ).setColor(
                color1
            ).setSize(
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_100)
            ).build()
            val padding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            // Each item yields exactly one button, in list order.
            for (searchItem in recommendedSearchData.items as ArrayList<AutoSuggestData.RecommendedSearchDataItem>) {
                val button = ZButton(itemView.context).apply {
                    buttonType = 1
                    // Falls back to an empty label when the item has no recent-search data, no
                    // title or no text.
                    text = searchItem.recentSearchData?.getTitle()?.text ?: ""
                    buttonDimension = 2
                    buttonColor = color1
                    compoundDrawablePadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                    setTextFontWeight(400)
                    setStrokeWidthResource(R.dimen.half_dp)
                    setStrokeColorResource(R.color.sushi_grey_300)
                    setCompoundDrawablesWithIntrinsicBounds(
                        recent_search_icon_drawable, null, null, null
                    )
                    setPadding(padding, padding, padding, padding)
                    // The listener gets both this item and the whole Data, so a click can report
                    // which chip was tapped and within which section.
                    setOnClickListener(
                        ActionClickListener(
                            7,
                            this@viewHolder,
                            searchItem,
                            item
                        )
                    )
                }
                flexboxLayout.addView(button)
            }
            // Layout is requested once, after all the buttons have been added.
            flexboxLayout.requestLayout()
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RecommendedSearchViewHolder(parent, null)
    }

    data class Data(
        val data: AutoSuggestData.RecommendedSearchData,
    ) : SnippetItem

}
