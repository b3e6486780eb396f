/*
 * Shows a shop-by-category widget that switches between a shimmer and its content. The layout is
 * inflated through data binding and attached during construction, and bind then picks a state from
 * the config's enabled flag. When enabled, only the shimmer shows. Otherwise the content shows and
 * the recycler is filled from categoryList.
 */
package com.elsavo.app.v2.widgets.hpshopbycategory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.application.services.partner.R
import com.elsavo.app.databinding.ShimmerRecyclerBinding
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class ShopCatWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    private val bindingLazy: Lazy<ShimmerRecyclerBinding> = lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.adapter_item_hp_shop_cat,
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
        config as HPShopCatWidgetConfig

        val root = binding
        if(config.enabled) {
            root.shimmerLayout.visibility = View.VISIBLE
            root.contentLayout.visibility = View.GONE
        } else  {
            root.shimmerLayout.visibility = View.GONE
            root.contentLayout.visibility = View.VISIBLE

            val rv = root.recyclerView
            // Nested scrolling is turned off so the inner list does not scroll apart from its
            // parent.
            rv.isNestedScrollingEnabled = false
            rv.layoutManager = LinearLayoutManager(rv.context)
            // Each bind sets a new layout manager and a fresh adapter, so no items carry over from
            // an earlier config.
            val rvAdapter = HPWidgetAdapter()
            rvAdapter.submitList(config.categoryList)
            rv.adapter = rvAdapter
        }

    }

    override fun getScrollStateKey(): String? = null


}
