/*
 * Binds one ad performance metrics row into a tag-card layout. createViewHolder inflates a
 * TagCardBinding and wraps it in a ViewBindingViewHolder, and bind casts the item and holder back
 * to fill its views. Titles, descriptions and data come straight from the item. The extra line,
 * icon and tag are each shown only when their data is present and are hidden otherwise. The
 * highlight flag picks the row background, and the tag colours come from the item's colour
 * strings, with resource colours used as defaults.
 */
package com.application.services.partner.ads.viewrenderers

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.TagCardBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.google.android.play.core.splitinstall.l0
import com.zomato.zimageloader.ZImageLoader

class AdPerformanceItemMetricsVR : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(AdPerformanceItemMetricsRVData::class.java) {
    override fun bind(
        item: ListItem,
        holder: RecyclerView.ViewHolder
    ) {
        // These are hard casts, so an item or holder of any other type throws ClassCastException.
        val localItem = item as AdPerformanceItemMetricsRVData
        val localHolder = holder as ViewBindingViewHolder<*>
        // A holder whose binding is not a TagCardBinding is left unbound instead of throwing.
        val localBinding = localHolder.binding as? TagCardBinding ?: return

        localBinding.run {
            setTextOrHide(tvTitle, localItem.metricsTitle)
            setTextOrHide(tvSubtitle, localItem.metricsDesc)
            setTextOrHide(tvInfo, localItem.metricsData)
            setTextOrHide(tvDataInfo, localItem.metricsDataDesc)

            setTextOrHide(tvExtraInfo, localItem.extraInfo)

            // takeIf maps a blank string to null, so blank and missing text types take the same
            // branch.
            when(localItem.textType?.takeIf { it.isNotBlank() }) {
                // a missing or blank text type leaves the text size untouched
                null -> {}
                "medium" -> {
                    // Only the exact value "medium" gets sushi_textsize_100, and any other
                    // non-blank value gets sushi_textsize_050. getDimension already returns
                    // pixels, so the size is set in COMPLEX_UNIT_PX to avoid scaling it a second
                    // time.
                    tvExtraInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_100))
                }
                else -> {
                    tvExtraInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_050))
                }
            }

            // Both branches set a colour, so a recycled row never keeps the previous item's
            // highlight.
            if (localItem.isHighlighted) {
                rootLayout.setBackgroundColor(AppContextHolder.mContext.resources.getColor(R.color.ads_performance_bg_color, AppContextHolder.mContext.theme))
            } else {
                rootLayout.setBackgroundColor(AppContextHolder.mContext.resources.getColor(R.color.color_transparent, AppContextHolder.mContext.theme))
            }

            // The divider and the second title and subtitle pair belong together. When there is no
            // additional info, all three are hidden.
            localItem.additionalInfo?.let {
                singleLine.visibility = View.VISIBLE
                setTextOrHide(tvTitle2, it.titleText)
                setTextOrHide(tvSubtitle2, it.subtitle)
            } ?: run {
                singleLine.visibility = View.GONE
                tvTitle2.visibility = View.GONE
                tvSubtitle2.visibility = View.GONE
            }

            // The icon is loaded and shown only when a URL is present, and it is hidden otherwise.
            localItem.url?.let {
                ZImageLoader.loadUrlWithKey(ivIcon, null, it, 2, null, null, null)
                ivIcon.visibility = View.VISIBLE
            } ?: run {
                ivIcon.visibility = View.GONE
            }

            localItem.tag?.let {
                setTextOrHide(adTag, it.title)
                // These resource colours are the defaults. Each one is replaced only when the
                // matching string from the tag parses.
                val bgColor = AppContextHolder.mContext.resources.getColor(R.color.colorPrimary, AppContextHolder.mContext.theme)
                val txtColor = AppContextHolder.mContext.resources.getColor(R.color.sushi_teal_500, AppContextHolder.mContext.theme)
                var finalBgColor = bgColor
                var finalTxtColor = txtColor
                // This inner it is the colour string and shadows the tag. For example, "#FF0000"
                // parses to opaque red, while "xyz" makes Color.parseColor throw
                // IllegalArgumentException, which is caught and logged, so the default colour
                // stays.
                it.bgColor?.takeIf { it.isNotBlank() }?.let {
                    try {
                        finalBgColor = Color.parseColor(it)
                    } catch (e: Exception) {
                        l0.J("MerchantLogger", "Error occured", e)
                    }

                }
                it.txtColor?.takeIf { it.isNotBlank() }?.let {
                    try {
                        finalTxtColor = Color.parseColor(it)
                    } catch (e: Exception) {
                        l0.J("MerchantLogger", "Error occured", e)
                    }

                }
                // The colours are applied whether they were parsed or left at the defaults.
                adTag.setTagColor(finalBgColor)
                adTag.setTextColor(finalTxtColor)
            } ?: run {
                adTag.visibility = View.GONE
            }


        }
    }


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        // attachToRoot is false because RecyclerView attaches the item view itself.
        val localBinding =
            TagCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingViewHolder<AdPerformanceItemMetricsRVData>(localBinding)
    }
}
