/*
 * Renders an ads banner as a single text view with mixed bold and normal text over a gradient
 * background. createViewHolder inflates layout_ads_banner and binds it as a SingleTextBinding.
 * bind then joins the item's styled text segments into one spannable and sets the background from
 * the item's gradient config.
 */
package com.application.services.partner.ads.viewrenderers

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.SingleTextBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class AdsBgGradientBannerVR : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(AdsBannerData::class.java) {

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val localItem = item as AdsBannerData
        val localHolder = holder as ViewBindingViewHolder<*>
        // A holder with any other binding type is left unbound.
        val localBinding = localHolder.binding as? SingleTextBinding ?: return

        localBinding.run {
            val builder = SpannableStringBuilder()
            // A null list gives empty text, and null entries are skipped.
            localItem.stylisedText?.filterNotNull()?.forEach {
                // Only the exact type "bold" is bold, and any other type, including null, is
                // normal.
                val textStyle = if(it.type == "bold"){
                    StyleSpan(Typeface.BOLD)
                } else{
                    StyleSpan(Typeface.NORMAL)
                }
                // Each span covers just the segment that was appended. For example, "Get " then a
                // bold "20%" gives a normal span over 0 to 4 and a bold span over 4 to 7. A null
                // text appends nothing and leaves a zero-length span.
                val stringStart = builder.length
                builder.append(it.text?:"")
                builder.setSpan(textStyle, stringStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            textView.text = builder
            // With no gradient config the background becomes null, which clears any drawable left
            // over from a recycled row.
            textView.background = localItem.gradientConfig?.createDrawable(AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme), null)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(com.application.services.partner.zmfeaturepromos.R.layout.layout_ads_banner, parent, false)
        // The layout comes from another module's R and is mapped onto SingleTextBinding, so it
        // must contain the views that binding expects.
        val localBinding = SingleTextBinding.bind(view)
        return ViewBindingViewHolder<AdsBannerData>(localBinding)
    }
}
