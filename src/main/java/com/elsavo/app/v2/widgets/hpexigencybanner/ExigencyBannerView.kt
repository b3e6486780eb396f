package com.elsavo.app.v2.widgets.hpexigencybanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.ShimmerCardBinding2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpadbanner.WidgetClickListener

/**
 * The exigency banner (adaper_item_hp_exigency_banner): the banner's image in a card, tapping it
 * reports "action_exigency_banner_click" (WidgetClickListener 10). A config without a banner is
 * the home page's placeholder slot and shows the shimmer instead.
 */
class ExigencyBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    private val binding: ShimmerCardBinding2 by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.adaper_item_hp_exigency_banner,
            this,
            false
        )
    }

    init {
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        config as HPExigencyBannerWidgetConfig
        val banner = config.banner
        binding.apply {
            if (banner == null) {
                cardView.visibility = View.GONE
                shimmerLayout.visibility = if (config.enabled) View.VISIBLE else View.GONE
                if (config.enabled) shimmerLayout.startShimmer() else shimmerLayout.stopShimmer()
                root.setOnClickListener(null)
                root.isClickable = false
            } else {
                shimmerLayout.stopShimmer()
                shimmerLayout.visibility = View.GONE
                cardView.visibility = View.VISIBLE
                Glide.with(context.applicationContext)
                    .load(banner.imageURL)
                    .placeholder(R.drawable.ic_image_placeholder_rectangle)
                    .into(image)
                root.setOnClickListener(WidgetClickListener(config, 10))
            }
        }
    }

    override fun getScrollStateKey(): String? = null
}
