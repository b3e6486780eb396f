/*
 * Binds a progress-stat item to a row that holds a progress bar and a status line, and each part
 * is shown or hidden according to which fields are present. The icon is drawn as a start compound
 * drawable on the same TextView that carries the message. The highlighted message takes priority,
 * and the plain progress message is used only when no highlighted text could be built.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.ads.models.network.ads.StatProgressInfo
import com.application.services.partner.ads.utils.ColorParser
import com.application.services.partner.promos.databinding.AdsProgressInfoBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.createIconDrawable
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder

class AdsProgressInfoVR : ItemViewBinder<StatProgressInfo, ViewBindingViewHolder<StatProgressInfo>>(StatProgressInfo::class.java) {
    override fun bind(
        item: StatProgressInfo,
        holder: ViewBindingViewHolder<StatProgressInfo>,
    ) {
        // A holder whose binding is not AdsProgressInfoBinding is left untouched.
        val b = holder.binding as? AdsProgressInfoBinding ?: return

        // progress
        item.progressValue
            ?.toInt()
            ?.let {
                // The bar's max falls back to 100, so with a progressValue of 42 and no maxValue
                // the bar shows 42 of 100.
                b.pbPerf.max = item.maxValue ?: 100
                b.pbPerf.progress = it
                b.pbPerf.visibility = View.VISIBLE
            }
            ?: run {
                // With no progressValue the bar is removed from layout entirely, not just made
                // invisible.
                b.pbPerf.visibility = View.GONE
            }

        // icon
        if (item.iconData == null) b.tvAdsStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        // A theme green color resolved through the app context is passed to ColorParser with the
        // icon's own color, and one result tints both the drawable and the text's compound
        // drawables.
        item.iconData?.let { iconData ->
            val color =
                ColorParser.parseColor(
                    AppContextHolder.mContext.resources.getColor(R.color.sushi_green_500, AppContextHolder.mContext.theme),
                    iconData.iconFontColor,
                )

            // The relative setter puts the icon at the start side, which is on the right in RTL
            // layouts, and sizes it by a pixel dimension.
            b.tvAdsStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                IconData(
                    iconData.iconFont,
                    AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_textsize_500),
                    color,
                ).createIconDrawable(b.tvAdsStatus.context),
                null,
                null,
                null,
            )
            b.tvAdsStatus.setCompoundDrawableColor(color)
        }

        // text
        item.highlightedMsg
            ?.takeIf { it.isNotBlank() }
            ?.let { highlightText ->
                item.progressMsg?.let { OrderingStateAndCurlRecorder.highlightFirst(it, highlightText, null) }?.let {
                    // This block yields Unit only when the text was set, so the return below skips
                    // the plain message; a blank highlight, a null progressMsg or a null result
                    // from highlightFirst all fall through.
                    b.tvAdsStatus.text = it
                    b.tvAdsStatus.visibility = View.VISIBLE
                }
            }?.let {
                return
            }

        // This is the fallback when the highlighted text was not applied.
        b.tvAdsStatus.setTextOrHide(item.progressMsg)
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<StatProgressInfo> {
        val b =
            AdsProgressInfoBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    com.application.services.partner.zmfeaturepromos.R.layout.ads_progress_info_view,
                    parent,
                    false,
                ),
            )
        return ViewBindingViewHolder(b)
    }
}
