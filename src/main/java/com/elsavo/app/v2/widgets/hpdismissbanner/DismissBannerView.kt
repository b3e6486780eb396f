/*
 * Shows a dismissable banner widget: the layout binding is inflated once and added as this view's
 * only child at full width, and bind() fills it from an HPDismissBannerWidgetConfig's banner data.
 * bind() sets the card colour, two bold text lines and two remote images loaded with Glide, then
 * installs two click listeners. Any other config type passed to bind() throws at the cast.
 */
package com.elsavo.app.v2.widgets.hpdismissbanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AdapterItemHpDismissBannerBinding
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpaccordiontype2.ClickActionHandler
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemClickListener

class DismissBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr ), HPWidgetView {

    companion object {
        const val DEFAULT_INT = 0
    }


    /**
     * Inflated without attaching to this parent, so init has to add the root itself; init is also
     * the first access.
     */
    private val binding by lazy {
        AdapterItemHpDismissBannerBinding.inflate(LayoutInflater.from(context), this, false)

    }


    init {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.addView(binding.root)
    }


    override fun bind(config: HPWidgetConfig) {
        // A failed cast throws ClassCastException; after it, config is smart-cast for the rest of
        // bind().
        config as HPDismissBannerWidgetConfig
        binding.apply {
            // A missing or unparsable colour leaves the card's current background unchanged.
            config.banner?.backgroundColor?.parseColorOrNull()?.let { this.cardView.setCardBackgroundColor(it) }
            headingHitv.setTextWithOptions(config.banner?.heading, bold = true)
            subHeadingHitv.setTextWithOptions(config.banner?.subHeading, bold = true)
            context?.let { context ->
                config.banner?.rightImageURL?.let { imageURL ->
                    Glide.with(context).load(imageURL).into(badgeImageView)
                }
                config.banner?.dismissableCTA?.imageURL?.let { dismissCTAImageURL ->
                    Glide.with(context).load(dismissCTAImageURL).into(imageView)
                }
            }
            // The dismiss image gets its own listener, so its taps don't reach the banner-wide
            // handler below.
            imageView.setOnClickListener(HPCheckoutDeliveryItemClickListener(config, 5))

            // binding has no setOnClickListener, so inside apply this call falls through to the
            // DismissBannerView itself.
            setOnClickListener(ClickActionHandler(config,8))


        }
    }

    /**
     * A null key means this widget keeps no saved scroll position.
     */
    override fun getScrollStateKey(): String? = null
}
