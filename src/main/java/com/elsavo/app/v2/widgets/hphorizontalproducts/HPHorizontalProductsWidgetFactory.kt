package com.elsavo.app.v2.widgets.hphorizontalproducts

import android.content.Context
import android.view.View
import com.elsavo.app.utility.HPScrollStateHolder
import com.elsavo.app.v2.widgets.HPWidget

/**
 * Supplies an HPHorizontalProductsWidget, which keeps its scroll position in the adapter's
 * holder.
 */
class HPHorizontalProductsWidgetFactory(context: Context, scrollStateHolder: HPScrollStateHolder?) :
    HPWidget(context, scrollStateHolder) {

    override fun createView(context: Context): View =
        HPHorizontalProductsWidget(context, scrollStateHolder = scrollStateHolder)
}
