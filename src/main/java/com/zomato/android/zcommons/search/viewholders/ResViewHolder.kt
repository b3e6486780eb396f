/*
 * Holds the views of the restaurant auto-suggest row, which is inflated without being attached to
 * the parent, for a binder elsewhere to fill. On creation the overlay backdrop gets a rounded
 * background that uses the overlay color and the micro spacing as its corner radius.
 * bindMultilineButton fills a status layout's title and subtitle from a multiline action button,
 * colors and dims them by error state, and shows the layout, or hides it when there is no button.
 */
package com.zomato.android.zcommons.search.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.android.zcommons.search.SearchInteraction
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.renderers.AutoSuggestResRenderer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ResViewHolder(viewGroup: ViewGroup, interaction: SearchInteraction? = null) : RecyclerView.ViewHolder(
    LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_auto_suggest_res_v14, viewGroup, false)) {
    var renderer: AutoSuggestResRenderer.Data? = null
    var data: AutoSuggestData.Data? = null
    val container: ViewGroup = itemView.findViewById(R.id.content)
    val icon: AppCompatImageView = itemView.findViewById(R.id.res_icon)
    val flexboxGroup: Group = itemView.findViewById(R.id.flexboxGroup)
    val ctaLayout: LinearLayout = itemView.findViewById(R.id.linearCtaLayout)
    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtextView: ZTextView = itemView.findViewById(R.id.subText)
    val infoTextView: ZTextView = itemView.findViewById(R.id.infoText)
    val adTag: ZTag = itemView.findViewById(R.id.adTag)
    val overlayView: View = itemView.findViewById(R.id.overlayView)
    val overlayIcon: ZIconFontTextView = itemView.findViewById(R.id.overlayIcon)
    val ratingSnippetItem: RatingSnippetItem = itemView.findViewById(R.id.ratingViewHorizontal)

    /** The backdrop of the image's overlay icon (overlayView). */
    val leftIcon: View
        get() = overlayView

    /** The image's overlay icon (overlayIcon). */
    val rightIcon: ZIconFontTextView
        get() = overlayIcon

    init {
        // This is done once per holder, because the backdrop's color and radius do not depend on
        // the bound data.
        val overlayColor = ResourceUtils.getColor(R.color.overlay_auto_suggest_res)
        ViewUtils2.setCornerRadiusBackground(
            ResourceUtils.getDimension(R.dimen.sushi_spacing_micro),
            overlayColor,
            overlayView
        )
    }

    fun bindMultilineButton(statusLabelLayout: ViewGroup, button: AutoSuggestData.MultilineActionButton?) {
        // The last call in run returns Unit, which is never null, so the elvis branch runs only
        // when button itself is null.
        button?.run {
            // Outside the error state the title and subtitle use red 400 and red 300; in the error
            // state they use grey 500 and grey 400.
            val titleTopAndBottom = if (!errorState) R.color.sushi_red_400 else R.color.sushi_grey_500
            val subtitleTopAndBottom = if (!errorState) R.color.sushi_red_300 else R.color.sushi_grey_400
            // Because of the safe call, a layout without a view of this id skips the title instead
            // of failing. The subtitle below works the same way.
            statusLabelLayout.findViewById<ZTextView>(R.id.title)?.apply {
                ViewUtils2.setTextData(
                    this,
                    TextData3.factory.fromTextModel(
                        textSize = 13,
                        textData = this@run.titleData,
                        textAttrColor = if (errorState) Int.MIN_VALUE else R.attr.themeColor400,
                        textColor = titleTopAndBottom
                    )
                )
            }
            statusLabelLayout.findViewById<ZTextView>(R.id.subtitle)?.apply {
                ViewUtils2.setTextData(
                    this,
                    TextData3.factory.fromTextModel(
                        textSize = 12,
                        textData = this@run.subTitleData,
                        textAttrColor = if (errorState) Int.MIN_VALUE else R.attr.themeColor300,
                        textColor = subtitleTopAndBottom
                    )
                )
            }
            // The error state sets every child to half opacity. The else branch restores full
            // opacity, so a layout dimmed by an earlier error call becomes fully visible again.
            if (errorState) {
                ViewUtils2.setChildrenAlpha(statusLabelLayout, 0.5f)
            } else {
                ViewUtils2.setChildrenAlpha(statusLabelLayout, 1f)
            }

            statusLabelLayout.setOnClickListener { }
            statusLabelLayout.setVisibility(View.VISIBLE)
        } ?: statusLabelLayout.setVisibility(View.GONE)
    }

    companion object {
        const val UNSET_INT: Int = 0
    }
}
