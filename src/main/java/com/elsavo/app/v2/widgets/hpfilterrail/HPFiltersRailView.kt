/*
 * Shows a horizontal, recycled rail of filter widgets from an HpFiltersRailType1WidgetConfig. The
 * constructor inflates the layout and wires a single HPWidgetAdapter to the RecyclerView. bind
 * installs a horizontal layout manager and submits the config's items. When auto-scroll is
 * enabled, bind then scrolls to the first selected filter item.
 */
package com.elsavo.app.v2.widgets.hpfilterrail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.AdapterItemHpFiltersRailBinding
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPFiltersRailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {

    private val bindingDelegate = lazy {
        AdapterItemHpFiltersRailBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val binding by bindingDelegate

    private val adapter = HPWidgetAdapter()

    /**
     * Accessing binding here inflates the layout during construction, so the RecyclerView exists
     * before any bind.
     */
    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        binding.recyclerView.apply {
            // Items may draw into the padding area, and with no item animator, list changes are
            // applied without animation.
            clipToPadding = false
            itemAnimator = null
            adapter = this@HPFiltersRailView.adapter
            isNestedScrollingEnabled = false
        }
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    override fun bind(config: HPWidgetConfig) {
        config as HpFiltersRailType1WidgetConfig
        // A fresh horizontal layout manager is installed on every bind.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        adapter.submitList(config.items)
        setupAutoScroll(config)
    }

    private fun setupAutoScroll(config: HpFiltersRailType1WidgetConfig) {
        if (config.widgetData?.autoScrollEnabled != true) return
        // Returns when no HpFilterRailItemWidgetConfig has item.isSelected true. The index is
        // taken in the full items list, so for [header, A, B selected] it is 2, not 1.
        val selectedItem = config.items
            ?.filterIsInstance<HpFilterRailItemWidgetConfig>()
            ?.firstOrNull { it.item?.isSelected == true } ?: return
        val index = config.items?.indexOf(selectedItem) ?: return
        if (index != -1) {
            binding.recyclerView.scrollToPosition(index)
        }
    }
}
