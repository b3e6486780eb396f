/*
 * Binds a row with a title, a subtitle and a call-to-action whose click opens the item's deep
 * link. createViewHolder inflates the view, applies default margins, vertical padding and a teal
 * background, and attaches a debounced listener. That listener reads the holder's current item at
 * click time, so a reused holder opens the link of whatever item it now shows. bind then overrides
 * the background, padding and margins from the item's configs when its flags ask for that, and
 * sets each text with a fallback colour.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.promos.databinding.ViewTitleWithCtaBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setMarginsFromDimens
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide

class TitleWithCtaDelegate(
    val deepLinkHandler: DeepLinkHandler,
) : ItemViewBinder<TextWithCtaRvData, ViewBindingViewHolder<TextWithCtaRvData>>(TextWithCtaRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<TextWithCtaRvData> {
        val b = ViewTitleWithCtaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = ViewBindingViewHolder<TextWithCtaRvData>(b)
        b.root.apply {
            setMarginsFromDimens(
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base
            )
            val paddingVertical = AppContextHolder.getDimen(R.dimen.sushi_spacing_macro).toInt()
            // Horizontal padding is zero; only the top and bottom get the macro spacing.
            setPadding(0, paddingVertical, 0, paddingVertical)

            // Applying initial background config which will be overridden if bgConfig is passed from parent feed
            applyBackgroundConfig(
                AppContextHolder.getColor(R.color.sushi_teal_100),
                R.dimen.sushi_spacing_macro,
                AppContextHolder.getColor(R.color.sushi_teal_500),
                R.dimen.sushi_spacing_pico
            )
        }

        // The listener is set once per holder and finds the item when clicked, rather than
        // capturing one here.
        b.tvCta.setOnDebouncedClickListener(DeepLinkClickListener(viewHolder, this))
        return viewHolder
    }

    override fun bind(item: TextWithCtaRvData, holder: ViewBindingViewHolder<TextWithCtaRvData>) {
        // Returns without binding when the holder's binding is of another type.
        val binding = holder.binding as? ViewTitleWithCtaBinding ?: return

        // Each override runs only when its flag is set; otherwise the view keeps the styling it
        // already has.
        if (item.applyBackgroundFromConfig) binding.root.applyBackgroundConfig(item.bgConfigHolder.layoutConfig)
        if (item.applyPaddingFromConfig) binding.root.applyPaddingConfig(item.layoutConfigHolder.layoutConfig)
        if (item.applyMarginFromConfig) binding.root.applyLayoutMargins(item.layoutConfigHolder.layoutConfig)

        binding.tvTitle.apply {
            setTextOrHide(item.titleText)
            // A null titleTextColor falls back to teal 600; the subtitle and the CTA fall back to
            // their own fixed colours in the same way.
            setTextColor(item.titleTextColor ?: AppContextHolder.getColor(R.color.sushi_teal_600))
        }

        binding.tvSubTitle.apply {
            setTextOrHide(item.subTitle)

            setTextColor(item.subTitleTextColor ?: AppContextHolder.getColor(R.color.textColorPrimaryVariant))
            // An icon is built only when iconData exists and its iconChar is non-blank; in every
            // other case the icon is null.
            val icon = item.iconData?.let { iconData ->
                iconData.iconChar?.takeIf { it.isNotBlank() }?.let {
                    val builder = com.zomato.sushilib.atoms.drawables.SushiIcons.Builder(context)
                    builder.setText(com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.iconFontGlyph(it))
                    builder.drawable.setColor(iconData.iconColor)
                    builder.setTextSize(iconData.iconSize)
                    builder.drawable
                }
            }

            // This runs on every bind, so a null icon clears any start drawable left on a recycled
            // view.
            setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
            // The tint is applied whenever iconData exists, even if no icon was built.
            item.iconData?.let { setCompoundDrawableColor(it.iconColor) }
        }

        binding.tvCta.apply {
            setTextOrHide(item.ctaText)

            setTextColor(item.ctaTextColor ?: AppContextHolder.getColor(R.color.sushi_blue_500))
        }
    }
}
