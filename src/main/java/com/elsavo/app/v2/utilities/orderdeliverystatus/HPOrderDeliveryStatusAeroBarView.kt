package com.elsavo.app.v2.utilities.orderdeliverystatus

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * The aero bar at the foot of the home and listing screens: the live delivery status widgets of
 * the outlet's open orders, one under the other. The bar hides itself while it has no widget.
 */
class HPOrderDeliveryStatusAeroBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val widgets = ArrayList<HPWidgetConfig>()
    private val adapter = HPWidgetAdapter()

    init {
        addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@HPOrderDeliveryStatusAeroBarView.adapter
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        visibility = false.toVisibility()
    }

    /** Shows the widget configs among [configs]; a null or empty list hides the bar. */
    fun set(configs: List<*>?) {
        widgets.clear()
        configs?.filterIsInstance<HPWidgetConfig>()?.let { widgets.addAll(it) }
        refresh()
    }

    /** Adds [config] below the widgets already shown. */
    fun addWidget(config: HPWidgetConfig) {
        widgets.add(config)
        refresh()
    }

    /** Replaces the shown widget that is the same item as [config]; one that is not shown is added. */
    fun updateWidget(config: HPWidgetConfig) {
        val index = widgets.indexOfFirst { it.isSameItem(config) }
        if (index >= 0) widgets[index] = config else widgets.add(config)
        refresh()
    }

    private fun refresh() {
        adapter.submitList(ArrayList(widgets))
        visibility = widgets.isNotEmpty().toVisibility()
    }
}
