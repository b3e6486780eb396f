/*
 * Binds product info to the price text, the subheading, the minimum-quantity pill and the
 * add-to-cart control. When the product is null, the content is hidden and binding stops. Each
 * bind installs new add-to-cart callbacks that capture this info, so they act on the latest data.
 */
package com.elsavo.app.v2.productdetailsv2

import android.view.View
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.Price
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.utilities.parseColorOrNull

class ProductInfoBinder(
    private val fragment: HPProductDetailsV2Fragment
) : Function1<HPProductDetailsV2Interactor.ProductInfo?, Unit> {

    override fun invoke(info: HPProductDetailsV2Interactor.ProductInfo?) {
        val product: ProductV2? = info?.product
        with(fragment.binding) {

            // Content visibility
            contentLayout.visibility = ViewUtils2.toVisibility(product != null)

            // Bail early if nothing to display
            if (product == null || info == null) return@with

            // Unit price
            val unitPrice: Price? = product.unitPrice
            val isDisabled: Boolean = product.disableAddToCart ?: false
            // A missing price or unit contributes nothing to the text; visibility below depends
            // only on the price.
            val displayPrice: String = "${unitPrice?.price.orEmpty()}${unitPrice?.unit.orEmpty()}"

            // closeIcon shows the price text; for example, price "120" with unit "/kg" displays
            // "120/kg".
            closeIcon.text = displayPrice
            // INVISIBLE keeps the layout space, so neighbouring views don't shift when the price
            // is missing.
            closeIcon.visibility =
                if (unitPrice?.price.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
            // The price is dimmed to 60% opacity while add-to-cart is disabled.
            closeIcon.alpha = if (isDisabled) 0.6f else 1f
            // The color is applied only when it parses; otherwise the text keeps its previous
            // color.
            unitPrice?.color.parseColorOrNull()?.let {
                closeIcon.setTextColor(it)
            }

            bottomIcon.text = unitPrice?.subHeading.orEmpty()
            unitPrice?.SubHeadingColor.parseColorOrNull()?.let {
                bottomIcon.setTextColor(it)
            }

            // Min quantity pill
            product.quantity?.minimumOrderQuantity?.let { qty ->
                minQty.text = "${"Min Qty"} $qty"
                // The pill shows only for enabled products whose minimum is above 1: a minimum of
                // 3 shows "Min Qty 3", and a minimum of 1 hides it. With no minimum, the pill
                // keeps whatever text and visibility it had before.
                val showMinQty: Boolean = isDisabled.not() && qty > 1
                minQty.visibility = ViewUtils2.toVisibility(showMinQty)
            }

            // Add-to-cart region
            addToCartView.visibility = ViewUtils2.toVisibility(true)

            val qtyDetail = product.quantity
            // A missing minimum quantity is treated as 1.
            val minOrderQty = qtyDetail?.minimumOrderQuantity ?: 1
            addToCartView.setMinOrderQuantity(minOrderQty)

            // The state is applied only when present, so a null leaves the control's current state
            // in place.
            info.addToCartState?.let { state ->
                addToCartView.setState(state)
            }

            addToCartView.counterUpdate = AddToCartActionHandler(fragment, info)

            addToCartView.counterError = CartShakeHandler(this, addToCartView, fragment)
        }
    }
}
