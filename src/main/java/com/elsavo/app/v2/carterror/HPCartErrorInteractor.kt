package com.elsavo.app.v2.carterror

import com.elsavo.app.hpuikit.molecule.HPCartAcceptItemView
import com.elsavo.app.hpuikit.molecule.HPCartRemoveItemView
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.AlternateProductSuggestion
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.cartv4.RailProductFlags
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcartitemerror.HPCartItemErrorWidgetConfig
import com.google.gson.JsonElement
import kotlinx.coroutines.CoroutineScope

class HPCartErrorInteractor constructor(
    scope: CoroutineScope
) : BaseHPInteractor(scope) {

    var errorTitle: String? = null

    var errorSubtitle: String? = null

    var isEmptyState: Boolean? = null

    var unavailableProducts: List<ProductV2>? = null

    var alternateSuggestions: MutableList<AlternateProductSuggestion>? = null

    /**
     * The look of the similar-products rail's cards (passed to each HPHorizontalProductWidgetConfig);
     * null leaves the card's own default.
     */
    var cardVariant: String? = null

    var showDiscount: Boolean? = null

    var showUnitPrice: Boolean? = null

    /**
     * The similar-products rail's cards show the unit price when any of [products] is sold in
     * multiples (a minimum order quantity above 1), as the cart's rails lay out alike.
     */
    fun applyCartQuantities(products: List<ProductV2>) {
        showUnitPrice = RailProductFlags.hasMultipleQuantity(products)
    }

    /** The rail's cards show the discount when any of [products] carries an offer. */
    fun applyProductOffers(products: List<ProductV2>) {
        showDiscount = RailProductFlags.offerCount(products) > 0
    }

    /**
     * The rail's cards take the labelled look (PLACEHOLDER variant "LABELLED") when any of
     * [products] shows a tag text; otherwise the card's own default.
     */
    fun applyProductLabels(products: List<ProductV2>) {
        cardVariant = if (RailProductFlags.hasTagText(products)) "LABELLED" else null
    }

    fun findErrorConfig(
        rawConfigList: ArrayList<HPWidgetConfig>
    ): HPCartItemErrorWidgetConfig? {
        // Only the first item error config is returned; any later ones in the list are ignored.
        val itemErrorConfig = rawConfigList.firstOrNull { it is HPCartItemErrorWidgetConfig }
        return itemErrorConfig as? HPCartItemErrorWidgetConfig
    }

    /** The stepper state of the error card showing product [id]; null when no card shows it. */
    fun getAddingToCartStatus(id: Int, rawConfigList: List<HPWidgetConfig>): HPStepperView.State2? =
        rawConfigList.filterIsInstance<HPCartItemErrorWidgetConfig>()
            .firstOrNull { it.product?.id == id }
            ?.addingToCartStatus

    /** [Companion.updateErrorConfig] for a product id that may be missing (then nothing changes). */
    fun updateErrorConfig(
        id: Int?,
        productV2: ProductV2?,
        stepperStatus: HPStepperView.State2,
        totalMessage: String?,
        rawConfigList: ArrayList<HPWidgetConfig>
    ) {
        id ?: return
        Companion.updateErrorConfig(id, productV2, stepperStatus, totalMessage, rawConfigList)
    }

    /**
     * The error card of product [productId] in [widgetConfigs] takes [product] and the stepper
     * [stepperState] (as the accept and remove steps lock it while their request runs); a
     * [removeState] is the remove button's, which the screen's own event carries.
     */
    fun updateErrorConfig(
        productId: Int,
        product: ProductV2?,
        stepperState: HPStepperView.State2,
        removeState: HPCartRemoveItemView.Status?,
        widgetConfigs: List<HPWidgetConfig>
    ) {
        widgetConfigs.filterIsInstance<HPCartItemErrorWidgetConfig>().firstOrNull { it.product?.id == productId }?.let {
            it.addingToCartStatus = stepperState
            it.product = product
        }
    }

    /** A failed cart update's details ([parseCartUpdateError]). */
    fun parseErrorData(data: JsonElement?) = parseCartUpdateError(data)

    data class HeaderPOJO(
        val headerText: String? = null,
        val subHeaderText: String? = null
    )

    data class RawConfigPOJO(
        val rawConfigs: List<HPWidgetConfig>,
        val acceptItemStatus: HPCartAcceptItemView.CartAcceptStatus?,
        val removeItemStatus: HPCartRemoveItemView.Status?
    ) {
        /** The cards ([rawConfigs]). */
        val widgets: List<HPWidgetConfig>
            get() = rawConfigs

        /** The accept button's state ([acceptItemStatus]). */
        val acceptStatus: HPCartAcceptItemView.CartAcceptStatus?
            get() = acceptItemStatus

        /** The remove button's state ([removeItemStatus]). */
        val removeStatus: HPCartRemoveItemView.Status?
            get() = removeItemStatus
    }

    companion object {
        /**
         * The config list is changed in place, so every holder of this list sees the new status,
         * product and message.
         */
        fun updateErrorConfig(
            id: Int,
            productV2: ProductV2?,
            stepperStatus: HPStepperView.State2,
            totalMessage: String?,
            rawConfigList: ArrayList<HPWidgetConfig>
        ) {
            // Configs are matched by the product's vpid, so a config with a null product never
            // matches, and with duplicate ids only the first one is updated.
            val itemErrorConfig = rawConfigList.firstOrNull {
                it is HPCartItemErrorWidgetConfig && it.product?.id == id
            }
            if (itemErrorConfig != null && itemErrorConfig is HPCartItemErrorWidgetConfig) {
                itemErrorConfig.addingToCartStatus = stepperStatus
                // The product is replaced even when productV2 is null, which clears the product on
                // the matched config.
                itemErrorConfig.product = productV2
                itemErrorConfig.errorMessage = totalMessage
            }
        }
    }
}
