package com.elsavo.app.v2.widgets.hpcartitemerror

import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class HPCartItemErrorWidgetConfig(
    var cartProduct: ProductV2? = null,
    var addingToCartStatus: @RawValue HPStepperView.State2? = null,
    var errorMessage: String? = null,
    var inputType: String? = null,
    val isEnabledForOpenPdpPage: Boolean? = null,
    val type: String = "hp_cart_item_error_widget",
    val typeInt: Int = 23
) : HPWidgetConfig() {

    companion object {
        /**
         * The stepper of an error card for [product]: active (at its cart quantity, up to its stock)
         * when the stock covers the minimum order, else disabled, as the error screen first builds it.
         */
        fun getStepperState(product: ProductV2?): HPStepperView.State2 {
            val availableQuantity = product?.availableQty ?: 0
            val minOrderQuantity = product?.quantity?.minOrderQuantity ?: 1
            return if (availableQuantity != 0 && availableQuantity >= minOrderQuantity)
                HPStepperView.State2.Active(product?.quantity?.cartQuantity ?: 0, availableQuantity, 0)
            else HPStepperView.State2.Disabled(0)
        }
    }

    /** The product in error, as [cartProduct]. */
    /** The stepper's state ([addingToCartStatus]). */
    var stepperState: HPStepperView.State2?
        get() = addingToCartStatus
        set(value) {
            addingToCartStatus = value
        }

    /** The view model that handles the card's actions (kept as its [viewModel]). */
    var actionListener: BaseHPVM<*, *>?
        get() = viewModel
        set(value) {
            viewModel = value
        }

    /** The card's position in the widget list ([span]). */
    var position: Int
        get() = span
        set(value) {
            span = value
        }

    /** The message under the card ([errorMessage]). */
    var errorInfo: String?
        get() = errorMessage
        set(value) {
            errorMessage = value
        }

    /** [errorMessage], as the card's add-to-cart sends and clears it. */
    var errorSubtitle: String?
        get() = errorMessage
        set(value) {
            errorMessage = value
        }

    var product: ProductV2?
        get() = cartProduct
        set(value) { cartProduct = value }

    // inputType, type and typeInt are carried over from this config
    override fun copy(): HPWidgetConfig {
        val config = HPCartItemErrorWidgetConfig(
            cartProduct = cartProduct?.copy(),
            addingToCartStatus = this.addingToCartStatus,
            errorMessage = this.errorMessage?.plus(""),
            inputType = this.inputType,
            isEnabledForOpenPdpPage = this.isEnabledForOpenPdpPage,
            type = this.type,
            typeInt = this.typeInt
        )
        // Runs after construction so state held by the base config is taken from the source; the
        // constructor arguments cover only this class's fields.
        config.copyFrom(this)
        return config
    }

    /**
     * Both values come from constructor defaults unless a caller passes others.
     */
    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

}
