/*
 * Holds the product-details interactor's state containers and a helper that maps a product's cart
 * data to an add-to-cart button state. StateHolder pairs the request identifiers with the fetched
 * response, the derived ProductInfo and the widget configs. ProductInfo pairs a product with its
 * button state and display flags.
 */
package com.elsavo.app.v2.productdetailsv2

import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2.State.ENABLED
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2.State.IDEAL
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2.State.PROGRESS
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.ProductDescription
import com.elsavo.app.v2.beans.ProductDetailsV2Response
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPProductDetailsV2Interactor : BaseHPInteractor() {
    var currentProductSource: String? = null
    companion object {
        // Progress while loading, enabled once the cart holds some quantity, otherwise the idle "ADD" state
        fun buildAddToCartState(boolean: Boolean, productInfo: ProductInfo?) : HPAddToCartViewV2.State {
            val product = productInfo?.product
            // Only an explicit true disables the button, so a null product or a null flag leaves
            // it enabled.
            val isEnabled = product?.disableAddToCart != true
            val realQuantity = product?.quantity?.cartQuantity
            // Falls back to 999 when the product or availableQty is missing.
            val maxQuantity = product?.availableQty ?: 999
            // The loading flag outranks any cart quantity: cartQuantity 3 with boolean true still
            // returns PROGRESS carrying requiredQty.
            if (boolean) {
                return PROGRESS(product?.requiredQty, isEnabled, maxQuantity)
            }
            // A quantity of 0 or null falls through to IDEAL, which still receives that raw value.
            if ((realQuantity != null) && (realQuantity > 0)) {
                return ENABLED(realQuantity, isEnabled, maxQuantity)
            }
            return IDEAL("ADD", realQuantity, isEnabled, maxQuantity)
        }
    }

    /**
     * Identifiers are vals fixed at construction, while response, productInfo and configList are
     * vars that can be filled or replaced later.
     */
    data class StateHolder(
        val productId: Int? = null,
        val productSource: String? = null,
        val referenceId: String? = null,
        val referenceType: String? = null,
        var response: ProductDetailsV2Response? = null,
        var productInfo: ProductInfo? = null,
        var configList: List<HPWidgetConfig>? = null,
        val actionData: HashMap<String, String> = hashMapOf()
    )

    data class ProductInfo(
        var product: ProductV2? = null,
        var addToCartState: HPAddToCartViewV2.State? = null,
        val launchingSoonText: String? = null,
        var errorMessage: String? = null,
        val pageNo : Int? = null,
        val index: Int? = null,
        val isNotified : Boolean? = null,
        val isForceViewSimilarDisabled: Boolean? = null
    )

    data class ProductDescriptionInfo(
        val productDescription: ProductDescription? = null,
        val webPageProcessingCompletedCallback: (() -> Unit)? = null
    )
}
