/*
 * Callable that passes a clicked ProductV2 straight to the activity's onProductClicked method.
 */
package com.elsavo.app.v2.parchi

import com.elsavo.app.v2.beans.ProductV2

internal class ParchiProductClickHandler(
    private val activity: HPParchiImageActivity
) : (ProductV2) -> Unit {
    override fun invoke(product: ProductV2) {
        activity.onProductClicked(product)
    }
}
