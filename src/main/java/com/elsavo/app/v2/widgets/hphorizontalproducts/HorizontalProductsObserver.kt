package com.elsavo.app.v2.widgets.hphorizontalproducts

import java.util.Observable
import java.util.Observer

/**
 * Rebinds a product rail when its view model publishes an updated copy of it; configs of other
 * rails are ignored.
 */
class HorizontalProductsObserver(
    private val widget: HPHorizontalProductsWidget,
    private val type: Int
) : Observer {

    override fun update(o: Observable?, arg: Any?) {
        when (type) {
            0 -> {
                val config = arg as? HPHorizontalProductsWidgetConfig ?: return
                val current = widget.currentConfig ?: return
                if (current.isSameItem(config)) {
                    widget.bind(config)
                }
            }
        }
    }
}
