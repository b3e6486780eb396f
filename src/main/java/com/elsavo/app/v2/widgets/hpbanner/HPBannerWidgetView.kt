/*
 * Shows one home-page banner: an image with adjustable corners and heading and subheading text,
 * sized as a share of the screen width. The layout is inflated lazily, but init forces the
 * inflation and adds the root as a child. bind then fills the layout from an HPBannerWidgetConfig
 * and sets a click that reports back to that config's view model.
 */
package com.elsavo.app.v2.widgets.hpbanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.BannerHeadingBindingBase
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.setTextData

class HPBannerWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflated without attaching to this view (the last argument is false), so init has to add the
     * root itself; the first read of the lazy delegate happens in init.
     */
    private val bindingLazy = lazy {
        DataBindingUtil.inflate<BannerHeadingBindingBase>(
            LayoutInflater.from(context),
            R.layout.adaper_item_hp_banner,
            this,
            false
        )
    }

    private val binding by bindingLazy

    init {
        addView(binding.getRoot())
    }

    override fun bind(config: HPWidgetConfig) {
        // The cast throws ClassCastException for any other config type, so this view must only be
        // bound to banner configs.
        config as HPBannerWidgetConfig
        val screenWidth = context.resources.displayMetrics.widthPixels
        val padding = dpFloatToPxInt(16F)
        // Screen width minus 16dp, scaled by the configured share of the row
        val width = (((screenWidth - padding) * config.widthPercentage).toInt())
        // Each bind replaces any earlier layout params, so a reused view takes the width of the
        // latest config.
        this.layoutParams = LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.apply {
            Glide.with(context.applicationContext)
                .load(config.banner?.imageURL)
                .placeholder(R.drawable.ic_image_placeholder_rectangle)
                .into(bannerIv)
            // A null radius gives square corners.
            bannerIv.cornerRadius = config.cornerRadius ?: 0F
            headingHitv.setTextData(
                TextData3.TextDataFactory
                    .fromTextModel(46, config.banner?.headingV2)
            )
            subHeadingHitv.setTextData(
                TextData3.TextDataFactory
                    .fromTextModel(12, config.banner?.subHeadingV2)
            )
            // The click passes the config from this bind together with the action key
            // action_banner_click; if the config has no viewModel, the click is dropped.
            this@HPBannerWidgetView.setOnViewClick {
                config.viewModel?.onWidgetAction(config, "action_banner_click")
            }

        }
    }

    /**
     * Returns null, so this view offers no key for saving scroll state.
     */
    override fun getScrollStateKey(): String? = null
}
