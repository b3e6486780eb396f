/*
 * Observer callback that casts its value to a widget config list and unpacks it with
 * extractWidgetConfigs. It sets each product image config's size to 52dp in pixels and submits the
 * result to the fragment's related widget adapter.
 */
package com.elsavo.app.v2.productdetailsv2

import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpproductimage.HPProductImageWidgetConfig

class ProductImageListUpdater(
    private val fragment: HPProductDetailsV2Fragment
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val list = value as List<HPWidgetConfig?>?

        val configs = list?.extractWidgetConfigs()
        configs?.let {
            it.filterIsInstance<HPProductImageWidgetConfig>().forEach { img ->
                img.size = Math.round(52f * fragment.requireContext().resources.displayMetrics.density)
            }
        }
        fragment.relatedWidgetAdapter.submitList(configs)
    }
}
