/*
 * Shows the fixed product-card shimmer layout as a widget view. The
 * adapter_hp_product_card_shimmer layout is inflated through data binding while the constructor
 * runs, then added as this view's child at full width and wrapped height. bind only casts the
 * config, and getScrollStateKey returns null.
 */
package com.elsavo.app.v2.widgets.hpshimmer.productcard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.application.services.partner.R
import com.elsavo.app.databinding.BaseLayoutBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class ProductCardShimmerWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    HPWidgetView {

    private val bindingLazy: Lazy<BaseLayoutBinding> = lazy {
        // attachToRoot is false because init calls addView, and attaching here as well would make
        // addView throw, since the root would already have a parent.
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.adapter_hp_product_card_shimmer,
            this,
            false
        )
    }

    private val binding by bindingLazy

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        // Static placeholder; there is nothing to bind
        config as HPProductCardShimmerWidgetConfig
    }

    override fun getScrollStateKey(): String? = null


}
