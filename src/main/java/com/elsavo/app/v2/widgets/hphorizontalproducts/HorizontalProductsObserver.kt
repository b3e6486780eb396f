package com.elsavo.app.v2.widgets.hphorizontalproducts

import com.elsavo.app.v2.widgets.hptabbedhorizontalproducts.HpTabbedHorizontalProductsWidget
import com.elsavo.app.v2.widgets.hptabbedhorizontalproducts.HpTabbedHorizontalProductsWidgetConfig
import java.util.Observable
import java.util.Observer

/**
 * Rebinds a product rail when its view model publishes an updated copy of it; configs of other
 * rails are ignored. Type 0 serves an HPHorizontalProductsWidget, type 2 an
 * HpTabbedHorizontalProductsWidget (its rail is the one with the same header).
 */
class HorizontalProductsObserver(
    private val widget: Any,
    private val type: Int
) : Observer {

    override fun update(o: Observable?, arg: Any?) {
        when (type) {
            0 -> {
                val config = arg as? HPHorizontalProductsWidgetConfig ?: return
                val current = (widget as HPHorizontalProductsWidget).currentConfig ?: return
                if (current.isSameItem(config)) {
                    widget.bind(config)
                }
            }
            2 -> {
                val config = arg as? HpTabbedHorizontalProductsWidgetConfig ?: return
                val tabbedWidget = widget as HpTabbedHorizontalProductsWidget
                if (tabbedWidget.getScrollStateKey() == config.headerText) {
                    tabbedWidget.bind(config)
                }
            }
        }
    }
}
