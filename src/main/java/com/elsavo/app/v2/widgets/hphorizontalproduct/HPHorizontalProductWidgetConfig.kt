package com.elsavo.app.v2.widgets.hphorizontalproduct

import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One product card of a horizontal rail (cart suggestions, similar products): the product, its
 * place in the rail and the state of its add-to-cart control.
 */
@Parcelize
class HPHorizontalProductWidgetConfig(
    var product: ProductV2? = null,
    /** The outlet's CTA text; with none the outlet cannot order the product. */
    var ctaText: String? = null,
    var outletId: String? = null,
    /** Position of the rail on the page, for tracking. */
    var sectionPosition: Int? = null,
    /** Position of the card in the rail, counted from 1, for tracking. */
    var itemPosition: Int? = null,
    var width: Int? = null,
    var height: Int? = null,
    var source: String? = null,
    var cardVariant: String? = null,
    var showDiscount: Boolean? = null,
    var showUnitPrice: Boolean? = null,
    var offerCount: Int? = null,
    var hasTagText: Boolean? = null,
    var hasMultipleQuantity: Boolean? = null,
    var showMinOrderQuantity: Boolean? = null,
    var maxOffersCount: Int? = null,
    var reserveTopNudgeSpace: Boolean? = null,
    var addToCartState: HPAddToCartViewV2.State? = null,
    var addToCartAction: HPAddToCartViewV2.Action? = null,
    var interactionSource: String? = null,
    var trackingId: String? = null,
    var errorState: String? = null,
    var inputType: String? = null,
    /** What a frequently-bought-together card sends with its cart requests: its category, variants, filters, stock and search term. */
    var categoryId: Int? = null,
    var productVariantId: Int? = null,
    var secondaryVariantId: Int? = null,
    var filterId: String? = null,
    var availableQuantity: Int? = null,
    var searchTerm: String? = null,
    val type: String = "hp_horizontal_product_widget",
    val typeInt: Int = 102
) : HPWidgetConfig() {

    /**
     * Builds a card of a rail from the screens' own names: the outlet's CTA text comes as
     * ctaText or outletTitle, the rail's place as sectionPosition, location or spanCount, the
     * card's place (from 1) as itemPosition or position, and its width as cardWidth or maxWidth.
     */
    constructor(
        product: ProductV2? = null,
        outletId: String? = null,
        outletTitle: String? = null,
        ctaText: String? = null,
        sectionPosition: Int? = null,
        location: Int? = null,
        spanCount: Int? = null,
        itemPosition: Int? = null,
        position: Int? = null,
        cardWidth: Int? = null,
        maxWidth: Int? = null,
        source: String? = null,
        cardVariant: String? = null,
        showDiscount: Boolean? = null,
        showUnitPrice: Boolean? = null,
        offerCount: Int? = null,
        hasTagText: Boolean? = null,
        hasMultipleQuantity: Boolean? = null
    ) : this(
        product = product,
        ctaText = ctaText ?: outletTitle,
        outletId = outletId,
        sectionPosition = sectionPosition ?: location ?: spanCount,
        itemPosition = itemPosition ?: position,
        width = cardWidth ?: maxWidth,
        source = source,
        cardVariant = cardVariant,
        showDiscount = showDiscount,
        showUnitPrice = showUnitPrice,
        offerCount = offerCount,
        hasTagText = hasTagText,
        hasMultipleQuantity = hasMultipleQuantity
    )

    /** The view model or screen that handles the card's actions. */
    @IgnoredOnParcel
    @Transient
    var actionListener: Any? = null
        set(value) {
            field = value
            (value as? BaseHPVM<*, *>)?.let { viewModel = it }
        }

    /** The card's position in the rail, counted from 0. */
    var position: Int?
        get() = itemPosition?.minus(1)
        set(value) {
            itemPosition = value?.plus(1)
        }

    /** The last action of the add-to-cart control, under the names the handlers use. */
    var cartAction: HPAddToCartViewV2.Action?
        get() = addToCartAction
        set(value) {
            addToCartAction = value
        }

    /** The last action of the add-to-cart control ([addToCartAction]). */
    var action: HPAddToCartViewV2.Action?
        get() = addToCartAction
        set(value) {
            addToCartAction = value
        }

    /** The state of the add-to-cart control ([addToCartState]), as the cart error screen's product update sets it. */
    var buttonState: HPAddToCartViewV2.State?
        get() = addToCartState
        set(value) {
            addToCartState = value
        }

    /** The state of the add-to-cart control under the names its updaters use. */
    var stepperState: HPAddToCartViewV2.State?
        get() = addToCartState
        set(value) {
            addToCartState = value
        }

    var addToCartConfig: HPAddToCartViewV2.State?
        get() = addToCartState
        set(value) {
            addToCartState = value
        }

    var cartConfig: HPAddToCartViewV2.State?
        get() = addToCartState
        set(value) {
            addToCartState = value
        }

    var ctaState: HPAddToCartViewV2.State?
        get() = addToCartState
        set(value) {
            addToCartState = value
        }

    var productState: HPAddToCartViewV2.State?
        get() = addToCartState
        set(value) {
            addToCartState = value
        }

    var addToCartStatus: HPAddToCartViewV2.State?
        get() = addToCartState
        set(value) {
            addToCartState = value
        }

    var state: HPAddToCartViewV2.State?
        get() = addToCartState
        set(value) {
            addToCartState = value
        }

    var errorNudge: String?
        get() = errorState
        set(value) {
            errorState = value
        }

    /** Where the add-to-cart request says it comes from. */
    val sourceKey: String?
        get() = source

    val sourcePage: String?
        get() = source

    val cartSource: String?
        get() = source

    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt

    /**
     * A copy that can be edited apart from this card: the product is copied, the control's
     * state (immutable) is shared, and the base fields are carried over.
     */
    override fun copy(): HPWidgetConfig {
        val config = HPHorizontalProductWidgetConfig(
            product = product?.copy(),
            ctaText = ctaText,
            outletId = outletId,
            sectionPosition = sectionPosition,
            itemPosition = itemPosition,
            width = width,
            height = height,
            source = source,
            cardVariant = cardVariant,
            showDiscount = showDiscount,
            showUnitPrice = showUnitPrice,
            offerCount = offerCount,
            hasTagText = hasTagText,
            hasMultipleQuantity = hasMultipleQuantity,
            showMinOrderQuantity = showMinOrderQuantity,
            maxOffersCount = maxOffersCount,
            reserveTopNudgeSpace = reserveTopNudgeSpace,
            addToCartState = addToCartState,
            addToCartAction = addToCartAction,
            interactionSource = interactionSource,
            trackingId = trackingId,
            errorState = errorState,
            inputType = inputType,
            categoryId = categoryId,
            productVariantId = productVariantId,
            secondaryVariantId = secondaryVariantId,
            filterId = filterId,
            availableQuantity = availableQuantity,
            searchTerm = searchTerm,
            type = type,
            typeInt = typeInt
        )
        config.actionListener = actionListener
        config.copyFrom(this)
        return config
    }

    /** Cards of the same product are the same item. */
    override fun isSameItem(newItem: HPWidgetConfig): Boolean =
        newItem is HPHorizontalProductWidgetConfig && product?.id == newItem.product?.id

    companion object {

        /**
         * The state of the card's add-to-cart control: PROGRESS while a request runs, ENABLED
         * with the count once the product is in the cart, IDEAL ("ADD") otherwise. The control
         * is disabled when the product cannot be added or none is available.
         */
        fun buildAddToCartState(progress: Boolean, config: HPHorizontalProductWidgetConfig?): HPAddToCartViewV2.State {
            val product = config?.product
            val enabled = product?.disableAddToCart != true && product?.availableQty != 0
            val quantity = product?.quantity?.cartQuantity
            val availableQty = product?.availableQty ?: 999
            return when {
                progress -> HPAddToCartViewV2.State.PROGRESS(product?.requiredQty, enabled, availableQty, 0)
                quantity != null && quantity > 0 -> HPAddToCartViewV2.State.ENABLED(quantity, enabled, availableQty, 0)
                else -> HPAddToCartViewV2.State.IDEAL("ADD", quantity, enabled, availableQty, 0)
            }
        }

        /* The same state under the names its callers use. */

        fun build(progress: Boolean, config: HPHorizontalProductWidgetConfig?) = buildAddToCartState(progress, config)

        fun buildState(progress: Boolean, config: HPHorizontalProductWidgetConfig?) = buildAddToCartState(progress, config)

        fun buildCartConfig(progress: Boolean, config: HPHorizontalProductWidgetConfig?) = buildAddToCartState(progress, config)

        fun buildCtaState(progress: Boolean, config: HPHorizontalProductWidgetConfig?) = buildAddToCartState(progress, config)

        fun buildStepperState(progress: Boolean, config: HPHorizontalProductWidgetConfig?) = buildAddToCartState(progress, config)

        fun createAddToCartState(progress: Boolean, config: HPHorizontalProductWidgetConfig?) = buildAddToCartState(progress, config)

        fun getButtonState(progress: Boolean, config: HPHorizontalProductWidgetConfig?) = buildAddToCartState(progress, config)

        /** [buildAddToCartState] of [productWidget], in progress while [showCartLoaderAction]. */
        fun buildAddToCartConfig(showCartLoaderAction: Boolean, productWidget: HPHorizontalProductWidgetConfig?) =
            buildAddToCartState(showCartLoaderAction, productWidget)
    }
}
