/*
 * Binds an auto-suggest restaurant card into a ResViewHolder: icons, an image with a placeholder
 * drawable, three text lines, an ad tag, a rating row, error dimming, a click listener and an
 * optional grid of action buttons. Every value is read from the card's resData, so a null resData
 * hides the ad tag, rating row and button grid. The holder keeps the bound Data and resData, and
 * the button list is read back through vh.renderer. Because holders are recycled, each visual
 * state is set in both directions rather than only when present.
 */
package com.zomato.android.zcommons.search.renderers

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.application.services.partner.R
import com.zomato.android.zcommons.genericsnippetslist.DispatchingClickListener
import com.zomato.android.zcommons.search.SearchInteraction
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.ResViewHolder
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHelper
import com.zomato.ui.lib.utils.UiLibUtils
import com.zomato.zimageloader.ZImageLoader

class AutoSuggestResRenderer(listener: SearchInteraction? = null) : CommonViewRenderer<AutoSuggestResRenderer.Data, ResViewHolder>(AutoSuggestResRenderer.Data::class.java) {

    data class Data(
        val autoSuggestData: AutoSuggestData.ResCard
    ) : SnippetItem

    override fun bindView(item: Data, vh: ResViewHolder?) {
        super.bindView(item, vh)
        if (vh != null) {
            // Stored first, because the multiline button list further down is read through
            // vh.renderer instead of from item.
            vh.renderer = item
            vh.data = item.autoSuggestData.resData
            UiLibUtils.setIcons(
                vh.leftIcon,
                vh.rightIcon,
                item.autoSuggestData.resData?.image?.overlayIcon
            )
            val imageView: AppCompatImageView = vh.icon
            ResCardHelper.applyImageState(imageView, item.autoSuggestData.resData?.image)
            // let is used without ?., so a null colour also reaches the branch: a null or empty
            // bgColorHex gives a placeholder from placeholderColor; otherwise a background
            // drawable is built from bgColorHex, with R.color.color_black_trans_fifty given to
            // parseColorOrDefault as its default.
            val placeHolder: GradientDrawable? = item.autoSuggestData.resData?.image?.bgColorHex.let {
                if (it == null || it.isEmpty()) {
                    ViewUtils2.createPlaceholderDrawable(
                        item.autoSuggestData.resData?.image?.placeholderColor,
                        vh.icon,
                        false
                    )
                } else {
                    ViewUtils2.createBackgroundDrawable(
                        0f,
                        ViewUtils2.parseColorOrDefault(ResourceUtils.getColor(R.color.color_black_trans_fifty), it),
                        vh.icon
                    )
                }
            }
            // The url comes from the image's themed variant, and the drawable chosen above is
            // passed to the loader along with it.
            val imageUrl = item.autoSuggestData.resData?.image?.resolveThemedData()?.url
            ZImageLoader.loadUrlWithDrawable(
                imageView,
                null,
                imageUrl,
                placeHolder,
                item.autoSuggestData.resData?.image?.crossFadeConfig?.toCrossFadeConfig()
            )
            ViewUtils2.setTextData(
                vh.titleView,
                TextData3.create(
                    24,
                    item.autoSuggestData.resData?.name,
                    textColorAttr = R.attr.color_text_default
                )
            )
            ViewUtils2.setTextData(
                vh.subtextView,
                TextData3.create(
                    13,
                    item.autoSuggestData.resData?.subtext,
                    textColorAttr = R.attr.color_text_secondary)
            )
            ViewUtils2.setTextData(
                vh.infoTextView,
                TextData3.create(
                    13,
                    item.autoSuggestData.resData?.infoText,
                    textColorAttr = R.attr.color_text_secondary)
            )
            // adTag is nullable on the holder; when present it shows only for isAd exactly true,
            // so a null flag hides it.
            vh.adTag?.let {
                it.visibility = if (item.autoSuggestData.resData?.isAd == true) View.VISIBLE else View.GONE
            }
            // The rating row is shown and bound only when rating data exists; otherwise it is
            // hidden so a recycled holder drops an earlier row.
            item.autoSuggestData.resData?.ratingSnippetItemData?.also {
                vh.ratingSnippetItem.visibility = View.VISIBLE
                vh.ratingSnippetItem.bindRatingSnippetItems(null, it)
            }?:run {
                vh.ratingSnippetItem.visibility = View.GONE
            }

            // Both branches set alpha so a holder dimmed for an error card returns to full opacity
            // when reused.
            if(item.autoSuggestData.resData?.errorState == true){
                ViewUtils2.applyAlpha(vh.container, 0.3f)
            }else{
                ViewUtils2.applyAlpha(vh.container, 1f)
            }
            vh.container.setOnClickListener(DispatchingClickListener(vh, 4))

            val list = vh.renderer?.autoSuggestData?.resData?.multilineActionButton
            // Old buttons are cleared before the empty check, so a recycled holder never shows the
            // previous card's buttons.
            vh.ctaLayout.removeAllViews()
            if(list.isNullOrEmpty()){
                vh.flexboxGroup.visibility = View.GONE
                // This return ends bindView, so any step added after the button section would be
                // skipped for cards without buttons.
                return
            }
            vh.flexboxGroup.visibility = View.VISIBLE
            // Buttons are laid out two per row: five actions chunk into rows of 2, 2 and 1, and
            // for the last row the right slot is read through getOrNull at an index the sublist
            // lacks.
            list.chunked(2).takeIf { it.isNotEmpty() }?.let {
                it.forEach { sublist ->
                    val leftList = getOrNull(0, sublist)
                    val rightList = getOrNull(1, sublist)
                    // Each row inflates a fresh holder layout without attaching it, binds both
                    // slots, and only then adds it to ctaLayout.
                    val ctaContainer = LayoutInflater.from(vh.itemView.context).inflate(R.layout.layout_multicta_holder, vh.ctaLayout, false) as ViewGroup
                    val leftContainer = ctaContainer.findViewById<ViewGroup>(R.id.leftButton)
                    val rightContainer = ctaContainer.findViewById<ViewGroup>(R.id.rightButton)
                    vh.bindMultilineButton(leftContainer, leftList)
                    vh.bindMultilineButton(rightContainer, rightList)
                    vh.ctaLayout.addView(ctaContainer)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ResViewHolder {
        return ResViewHolder(parent, null)
    }

    override fun getTrackingDataProvider(item: Data): UiTrackingData? {
        // The restaurant data is the tracking provider, so a card with null resData gives null
        // tracking data.
        return item.autoSuggestData.resData
    }
}
