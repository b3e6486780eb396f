/*
 * A row view that shows one delivery product. Its bind method casts the generic config, sets the
 * padding, loads the icon with Glide and fills the title, subtitle and divider from the config's
 * item. The layout inflates lazily, on its first use inside bind.
 */
package com.elsavo.app.v2.widgets.hpdeliveryproduct

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AdapterItemHpDeliveryProductBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.commons.helpers.ResourceUtils

class HPDeliveryProductView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflates into this view, with attachToParent set to true, when the binding is first
     * accessed.
     */
    private val binding: AdapterItemHpDeliveryProductBinding by lazy {
        AdapterItemHpDeliveryProductBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var config: HPDeliveryProductWidgetConfig? = null

    /**
     * Returns null, so no scroll state key is given for this view.
     */
    override fun getScrollStateKey(): String? = null

    init {
        // The view gets full width and wrap-content height even before a parent sets its params.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun bind(attachedConfig: HPWidgetConfig) {
        // This cast throws ClassCastException if any other config type is passed.
        config = attachedConfig as HPDeliveryProductWidgetConfig

        setPadding(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro), ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro))
        // Glide decodes the icon at 40×40 pixels and shows the placeholder until the image loads.
        Glide.with(binding.cardImage.context).load(config?.deliveryProductItem?.imageIconURL).placeholder(R.drawable.ic_image_placeholder).override(40, 40).into(binding.cardImage)

        binding.titleText.text = config?.deliveryProductItem?.titleStr
        binding.subtitleText.text = config?.deliveryProductItem?.subTitleStr
        // The divider is hidden when showSeparator is null or false, and GONE also removes its
        // space.
        binding.dividerView.visibility = if (config?.deliveryProductItem?.showSeparator == true) View.VISIBLE else View.GONE
    }
}
