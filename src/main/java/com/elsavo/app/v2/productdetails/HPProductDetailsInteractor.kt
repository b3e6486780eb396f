/*
 * Holds the mutable state of one product details page and maps a product to the add-to-cart view
 * state. buildAddToCartState checks the progress flag first, then the cart quantity, and otherwise
 * falls back to an IDEAL state labelled ADD, passing an enabled flag and stock limit to each.
 */
package com.elsavo.app.v2.productdetails

import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.ProductDescription
import com.elsavo.app.v2.beans.ProductDetailsResponse
import com.elsavo.app.v2.beans.ProductV2

class HPProductDetailsInteractor : BaseHPInteractor() {

    var productId: Int? = null
    var sellerId: String? = null
    var cartSource: String? = null
    var productName: String? = null
    var productDetailsResponse: ProductDetailsResponse? = null
    var productInfo: ProductInfo? = null

    /** The page's "ReferenceType" argument, sent with its cart updates. */
    var referenceType: String? = null

    /**
     * Product plus the add-to-cart state and display values for one page; product, state and error
     * message stay mutable.
     */
    data class ProductInfo(
        var product: ProductV2? = null,
        var addToCartState: HPAddToCartViewV2.State? = null,
        val launchingSoonText: String? = null,
        var errorMessage: String? = null,
        val pageNo: Int? = null,
        val index: Int? = null,
        val isNotified: Boolean? = null,
        val isForceViewSimilarDisabled: Boolean? = null
    )

    /**
     * Pairs a description with an optional callback for when its web page finishes processing.
     */
    data class ProductDescriptionInfo(
        val productDescription: ProductDescription? = null,
        val webPageProcessingCompletedCallback: (() -> Unit)? = null
    )

    companion object {

        fun buildAddToCartState(
            progress: Boolean, product: HPProductDetailsInteractor.ProductInfo?
        ): HPAddToCartViewV2.State {

            val productV2 = product?.product
            // A null product or null fields count as enabled; a non-blank launchingSoonText,
            // disableAddToCart true or availableQty 0 each make it false.
            val enabled = product?.launchingSoonText?.isNullOrBlank() != false && productV2?.disableAddToCart != true && productV2?.availableQty != 0
            val quantity = productV2?.quantity?.cartQuantity
            // A missing availableQty becomes 999.
            val availableQty = productV2?.availableQty ?: 999

            // Progress wins: while it is true the cart quantity is ignored and requiredQty is
            // passed instead.
            return when {
                progress -> HPAddToCartViewV2.State.PROGRESS(
                    productV2?.requiredQty,
                    enabled,
                    availableQty,
                    0,
                )

                // Quantity 2 gives ENABLED with 2, while 0 or null falls through to IDEAL.
                quantity != null && quantity > 0 -> HPAddToCartViewV2.State.ENABLED(
                    quantity,
                    enabled,
                    availableQty,
                    0,
                )

                else -> HPAddToCartViewV2.State.IDEAL(
                    "ADD",
                    quantity,
                    enabled,
                    availableQty,
                    0,
                )
            }
        }

    }

}
