/*
 * Builds an HpTabbedHorizontalProductsWidget for the HPWidget base and passes the scroll-state
 * holder to the base; the widget itself receives only the context.
 */
package com.elsavo.app.v2.widgets.hptabbedhorizontalproducts

import android.content.Context
import android.view.View
import com.elsavo.app.utility.HPScrollStateHolder
import com.elsavo.app.v2.widgets.HPWidget

class HpTabbedHorizontalProductsViewFactory(
    context: Context,
    hpScrollStateHolder: HPScrollStateHolder
) : HPWidget(context, hpScrollStateHolder) {

    override fun createView(context: Context): View {
        return HpTabbedHorizontalProductsWidget(
            context = context
        )
    }
}
