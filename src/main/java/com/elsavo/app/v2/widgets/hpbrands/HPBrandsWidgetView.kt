/*
 * Renders a brands widget as a header over a horizontally scrolling grid of brand items, or as a
 * shimmer in their place. The binding is inflated lazily and added as the only child in init. Each
 * bind casts the config, switches between shimmer and container, and installs a fresh layout
 * manager and adapter on the list.
 */
package com.elsavo.app.v2.widgets.hpbrands

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.ShimmerListBinding
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPBrandsWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    private val binding: ShimmerListBinding by lazy {
       DataBindingUtil.inflate<ShimmerListBinding>(
            LayoutInflater.from(
                context
            ),
            R.layout.adapter_item_hp_brands_container,
            this, false
        )
    }

    init {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        // A config of any other type throws ClassCastException here.
        val data = config as HPBrandsWidgetConfig
        // When enabled is true, only the shimmer shows and bind returns before any content is set.
        if(data.enabled) {
            binding.shimmer.visibility = View.VISIBLE
            binding.container.visibility = View.GONE
            return
        }
        binding.shimmer.visibility = View.GONE
        binding.container.visibility = View.VISIBLE
        // The header is turned off when its text is null or blank.
        binding.headerHitv.bind(text = data.headerText, enabled = !data.headerText.isNullOrBlank())
        // In a horizontal grid the span count is the number of rows, so isMultiline true gives 2
        // rows and false or null gives 1.
        val spanCount = if (data.isMultiline == true) 2 else 1
        binding.list.apply{
            layoutManager = GridLayoutManager(context, spanCount, GridLayoutManager.HORIZONTAL, false)
        }.run {
            val brandsAdapter = HPWidgetAdapter()
            brandsAdapter.submitList(data.brandList)
            this.adapter = brandsAdapter
            this.isNestedScrollingEnabled = false
        }
    }

    override fun getScrollStateKey(): String? {
      return null
    }

}
