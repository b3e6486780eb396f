/*
 * Draws a product image as a square, outlined card and forwards taps on it. bind casts the config,
 * sizes the view from size, picks the outline color from isSelected, toggles binding.imageView by
 * videoUrl, loads url through Glide and sets the click handler.
 */
package com.elsavo.app.v2.widgets.hpproductimage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.ImageCardBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class ProductImageWidgetView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), HPWidgetView {

    /**
     * Inflated without attaching so init can add the root itself; init touches it, so inflation
     * happens at construction.
     */
    private val binding by lazy {
        ImageCardBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        val productImageConfig = config as HPProductImageWidgetConfig
        // size must be set before bind, since a null throws here; it gives both width and height,
        // e.g. 120 makes a 120 by 120 view.
        val size = productImageConfig.size!!
        this.layoutParams = LayoutParams(size, size)
        binding.contentLayout.visibility = View.VISIBLE

        val color = if (productImageConfig.isSelected == true) "#EF4F5F" else "#EBEBEB"

        binding.cardView.apply {
            strokeColor = ViewUtils2.parseColorOrNull(color)!!
            strokeWidth = 2.dpIntToPxInt
        }

        // Passes true only when videoUrl has non-blank text, so null, empty or whitespace all pass
        // false.
        binding.imageView.visibility =
            ViewUtils2.toVisibility(productImageConfig.videoUrl.isNullOrBlank().not())

        Glide.with(context)
            .load(productImageConfig.url)
            .placeholder(R.drawable.ic_product_placeholder)
            .into(binding.roundedImageView)

        // The tap sends this same config with the action string; with no viewModel set, the tap
        // does nothing.
        ViewUtils2.setOnViewClick(binding.cardView) {
            productImageConfig.viewModel?.handleWidgetAction(
                productImageConfig,
                "ACTION_PRODUCT_IMAGE_CLICK"
            )
        }
    }

    override fun getScrollStateKey(): String? = null

}
