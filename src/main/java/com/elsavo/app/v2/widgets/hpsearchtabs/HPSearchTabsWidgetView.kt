/*
 * Shows a heading, a clear-history title and a wrapping list of search tabs. Each bind casts the
 * config to HPSearchTabsWidgetConfig and attaches this view's FlexboxLayoutManager and
 * HPWidgetAdapter to the RecyclerView. It then submits the child configs to that adapter.
 */
package com.elsavo.app.v2.widgets.hpsearchtabs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.elsavo.app.databinding.AdapterItemHpSearchTabsBinding
import com.elsavo.app.hpuikit.utilities.setHtmlText
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemClickListener

class HPSearchTabsWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    private val binding by lazy {
        AdapterItemHpSearchTabsBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    /**
     * The layout manager and adapter are created once per view, so every bind reuses the same
     * pair.
     */
    private val tabLayoutManager by lazy {
        FlexboxLayoutManager(context)
    }

    private val adapter = HPWidgetAdapter()

    init {
        // Full width, with height wrapping the heading and the tab rows.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        config as HPSearchTabsWidgetConfig
        binding.root.apply {
            config.headingText?.let {
                binding.tvHeading.setHtmlText(it)
            }
            binding.list.apply {
                layoutManager = tabLayoutManager
                adapter = this@HPSearchTabsWidgetView.adapter
                // Nested scrolling is off and item animations are removed, so the tab list follows
                // the outer scroll and updates without animation.
                isNestedScrollingEnabled = false
                itemAnimator = null
            }
            (config.showClearHistory == true).let { clickable ->
                binding.titleText.visibility = if (clickable) View.VISIBLE else View.INVISIBLE
                binding.titleText.setOnClickListener(HPCheckoutDeliveryItemClickListener(config, 18))
            }

            adapter.submitList(config.suggestionList)
        }
    }

    override fun getScrollStateKey(): String? = null
}
