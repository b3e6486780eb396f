/*
 * Renders an OfferBannerData item into the offer banner layout: a rounded image, a two-line styled
 * text built from the offer construct, and an optional gradient background. bind only acts when
 * the holder's binding is an OfferBannerBinding. With no offer construct, both bold parts are
 * empty and only the fixed middle text remains.
 */
package com.application.services.partner.offer.viewrenderer

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.OfferBannerBinding
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.loadRoundedImage
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.spans.TypefaceSpan
import java.util.Locale

class OfferBannerVR : ItemViewBinder<OfferBannerData, RecyclerView.ViewHolder>(
    OfferBannerData::class.java,
) {
    override fun bind(
        item: OfferBannerData,
        holder: RecyclerView.ViewHolder,
    ) {
        (holder as ViewBindingViewHolder<*>).binding.let {
            when (it) {
                is OfferBannerBinding -> {
                    // A null image URL is turned into an empty string before it is loaded.
                    it.offerBannerImage.loadRoundedImage(item.imageUrl.nullToEmpty())
                    // Bold percentage, then "OFF" and "up to", then bold amount
                    it.offerBannerText.text =
                        SpannableStringBuilder().apply {
                            val percentageSpan = TypefaceSpan(AppContextHolder.getFont(R.font.okra_bold))
                            // Capture the start before appending so the span covers exactly the
                            // appended percentage; if it is null, an empty string is appended and
                            // the span is empty.
                            val percentageStart = length
                            append(item.offerConstruct?.percentage ?: "")
                            // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the span's start join
                            // the bold run, while text appended at its end, such as the following
                            // " OFF", stays outside it.
                            setSpan(
                                percentageSpan,
                                percentageStart,
                                length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                            )
                            // The off string is uppercased with the device's default locale, so
                            // its casing follows that locale's rules.
                            val offText =
                                AppContextHolder
                                    .getString(com.application.services.partner.zmfeaturepromos.R.string.off)
                                    .uppercase(Locale.getDefault())
                            // Example: percentage "20%" and amount "₹50" give "20% OFF", a line
                            // break, then the up_to string, a space and "₹50", with only "20%" and
                            // "₹50" in bold.
                            append(
                                " $offText\n${AppContextHolder.getString(
                                    com.application.services.partner.zmfeaturepromos.R.string.up_to,
                                )} ",
                            )
                            // A second span instance is needed because calling setSpan again with
                            // an already attached span moves it instead of adding another.
                            val amountSpan = TypefaceSpan(AppContextHolder.getFont(R.font.okra_bold))
                            val amountStart = length
                            append(item.offerConstruct?.amount ?: "")
                            setSpan(
                                amountSpan,
                                amountStart,
                                length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                            )
                        }
                    // A null gradient config sets a null background, which clears any background
                    // left by an earlier item bound to this recycled holder.
                    it.root.background =
                        item.gradientConfig?.createDrawable(
                            AppContextHolder.getColor(R.color.sushi_blue_500),
                            null,
                        )
                }
            }
        }
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView adds the item view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewBindingViewHolder<OfferBannerData>(
            OfferBannerBinding.bind(
                LayoutInflater.from(
                    parent.context,
                ).inflate(
                    com.application.services.partner.zmfeaturepromos.R.layout.layout_offer_banner,
                    parent,
                    false,
                ),
            ),
        )
}
