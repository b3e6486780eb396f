/*
 * Shows one brand image with rounded corners. bind() sizes the view from the config's width
 * fraction, loads the image through Glide with a placeholder, applies the corner radius and sends
 * clicks to the config's view model as "action_brand_click".
 */
package com.elsavo.app.v2.widgets.hpbrand

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.RoundedImageBinding
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPBrandWidgetView : LinearLayoutCompat, HPWidgetView {
    private val binding by lazy {
        DataBindingUtil.inflate<RoundedImageBinding>(
            LayoutInflater.from(context),
            R.layout.adapter_item_hp_brand,
            this,
            false
        )
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: kotlin.Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        config as HPBrandWidgetConfig
        // A widthPercentage of 0.4 on a 1080-pixel-wide screen gives 432 pixels; null, zero or
        // negative values fall back to WRAP_CONTENT.
        layoutParams =
            LayoutParams(
                if ((config.widthPercentage ?: 0.0) > 0) (config.widthPercentage!! * context.resources.displayMetrics.widthPixels).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // Loading with the application context ties the request to the application's lifecycle
        // rather than this view's activity.
        Glide.with(context.applicationContext)
            .load(config.brand?.imageURL)
            .placeholder(R.drawable.ic_image_placeholder_rectangle)
            .into(binding.roundedImage)
        binding.roundedImage.cornerRadius = config.cornerRadius ?: 0.0F
        setOnViewClick {
            // The click is dropped when the config has no view model.
            config.viewModel?.handleWidgetAction(
                config,
                "action_brand_click"
            )
        }
    }

    override fun getScrollStateKey(): String? =
        null
}
