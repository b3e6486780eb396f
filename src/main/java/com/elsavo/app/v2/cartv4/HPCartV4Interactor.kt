/*
 * Keeps the cart screen's working state and the steps that turn a cart response into page data, on
 * top of BaseHPInteractor with the given coroutine scope. getCartSections returns the express or
 * standard cart's sections only once cartMode matches the ordering mode. The discount and sampling
 * parsers then each pull one typed section out of that list by a JSON round trip through Gson.
 * updateItemAddingStatus edits item widget configs in place, and buildCheckoutStatus folds the
 * cart summary and checkoutCta into the checkout bar's state. The fields are plain mutable
 * properties, so callers share state by reading and writing them directly.
 */
package com.elsavo.app.v2.cartv4

import androidx.recyclerview.widget.RecyclerView
import com.elsavo.network.GsonHolder
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutView
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.AlternateProductSuggestion
import com.elsavo.app.v2.beans.AppBarContainer
import com.elsavo.app.v2.beans.CartDetailsResponse
import com.elsavo.app.v2.beans.CartDiscount
import com.elsavo.app.v2.beans.CartHeading
import com.elsavo.app.v2.beans.CartSegments
import com.elsavo.app.v2.beans.CartSummary
import com.elsavo.app.v2.beans.CheckoutContainerData
import com.elsavo.app.v2.beans.CheckoutItemsPOJO
import com.elsavo.app.v2.beans.EmptyCartState
import com.elsavo.app.v2.beans.HPPaymentOptionsResponse
import com.elsavo.app.v2.beans.Nudge
import com.elsavo.app.v2.beans.PopupResponse
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.Rails
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.utilities.AppModeFlags
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2category.HPCartV2CategoryWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2product.HPCartV2ItemWidgetConfig
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.models.PaymentInstrument

class HPCartV4Interactor(scope: CoroutineScope) : BaseHPInteractor(scope) {


    /**
     * Also read back as trackingSource by the rail add-to-cart step.
     */
    var cartSource: String? = null

    var selectedPaymentInstrument: PaymentInstrument? = null
    var savedPaymentInstrument: PaymentInstrument? = null
    var paymentOptions: HPPaymentOptionsResponse? = null
    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.IDLE
    var cartMode: String? = null
    var isLoading: Boolean = false
    var emptyCartState: EmptyCartState? = null
    var popupResponse: PopupResponse? = null

    /** The popup the empty-cart tap shows (ClickDispatcher 7): [popupResponse]. */
    val emptyCartPopup: PopupResponse?
        get() = popupResponse
    var rails: List<Rails>? = null

    /** The layout flags of the product rail being built (see [RailProductFlags]). */
    var offerCount: Int? = null
    var hasTagText: Boolean? = null
    var hasMultipleQuantity: Boolean? = null

    /**
     * Each update call overwrites its flag with the RailProductFlags result for the given
     * products, so the flags describe only the latest product list passed in.
     */
    fun updateOfferCount(products: List<ProductV2>) { offerCount = RailProductFlags.offerCount(products) }

    fun updateTagTextFlag(products: List<ProductV2>) { hasTagText = RailProductFlags.hasTagText(products) }

    fun updateMultipleQuantityFlag(products: List<ProductV2>) { hasMultipleQuantity = RailProductFlags.hasMultipleQuantity(products) }
    /**
     * Being lateinit, reading this before its first assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var checkoutItemsOutput: HPResponse<CheckoutItemsPOJO>
    var isCheckoutEnabled: Boolean? = null

    /** Whether the checkout sheet is open over the cart while a line is added (sent with the request). */
    var isCheckoutModalOpen: Boolean? = null
    /**
     * When this is null or has no text, buildCheckoutStatus labels the button Checkout.
     */
    var checkoutCta: CTA? = null
    /**
     * The pool is created on first access, and the same pool is then returned on every read, so
     * the lists that use it can share recycled views.
     */
    val recycledViewPool: RecyclerView.RecycledViewPool by lazy {
        RecyclerView.RecycledViewPool()
    }


    /**
     * Holds the whole page state, split into the top section, the widget list, the bottom section
     * and the cart issues. Every part defaults to null, so a holder can be built with only what is
     * known, and the data class's copy can replace one part.
     */
    data class CartPageStateHolder(
        val topPageData: CartPageTopSectionStateHolder? = null,
        val cartWidgetsList: List<HPWidgetConfig>? = null,
        val bottomPageData: CartPageBottomSectionStateHolder? = null,
        val cartIssues: List<AlternateProductSuggestion>? = null
    ) {
        /** The bottom section (cart summary and checkout container), as the add-to-cart step reads it. */
        val checkoutContainer: CartPageBottomSectionStateHolder?
            get() = bottomPageData

        /** The bottom section, as the checkout check box reads its tracking params from it. */
        val bottomSectionState: CartPageBottomSectionStateHolder?
            get() = bottomPageData

        /** The bottom section, as the rail add-to-cart step reads its cart summary. */
        val state: CartPageBottomSectionStateHolder?
            get() = bottomPageData
    }

    /**
     * moveItemsCartCTA has no default, so every caller must pass it, even if only as null.
     */
    data class CartPageTopSectionStateHolder(
        val moveItemsCartCTA: CTA?,
        val cartHeading: CartHeading? = null,
        val cartSegments: CartSegments? = null,
        val nudgeInfoTop: Nudge? = null,
        val appBarContainer: AppBarContainer? = null,
    )

    data class CartPageBottomSectionStateHolder(
        val cartSummary: CartSummary? = null,
        val nudgeInfoBottom: Nudge? = null,
        val checkoutContainer: CheckoutContainerData? = null,
    )


    /* The cart's source and checkout-modal flag, its sections and discounts, under the rail add-to-cart step's names. */

    val trackingSource: String?
        get() = cartSource

    val trackingEnabled: Boolean?
        get() = isCheckoutModalOpen

    /**
     * A mode mismatch or a missing cart gives an empty list here rather than null.
     */
    fun getWidgetSections(response: CartDetailsResponse?): List<WidgetSection> = getCartSections(response).orEmpty()

    fun getCartDiscount(list: List<WidgetSection>?): CartDiscount? = parseCartDiscount(list)

    fun getAdditionalDiscount(list: List<WidgetSection>?): CartDiscount? = parseSamplingData(list)

    // Sections are only returned when the cart mode matches the current app mode
    fun getCartSections(response: CartDetailsResponse?): List<WidgetSection>? {
        // When cartMode is null or differs from the ordering mode, the response is ignored and
        // null comes back.
        return if (cartMode == OrderingStateAndCurlRecorder.orderingMode) {
            // The express cart is read only when the ordering mode is the string EXPRESS; any
            // other mode maps to Standard and reads standardCart. For example, with cartMode and
            // the ordering mode both EXPRESS, the result is expressCart.cartData.
            if ((if (OrderingStateAndCurlRecorder.orderingMode == "EXPRESS") AppModeFlags.Mode.Express else AppModeFlags.Mode.Standard) == AppModeFlags.Mode.Express) {
                response?.expressCart?.cartData
            } else response?.standardCart?.cartData
        } else null
    }

    /** [updateItemAddingStatus] for a product whose id may be missing; without one nothing changes. */
    fun updateItemAddingStatus(
        productId: Int?,
        product: ProductV2?,
        addingToCartStatus: HPStepperView.State2,
        message: String? = null,
        rawConfigList: ArrayList<HPWidgetConfig>
    ) {
        // The elvis return leaves every config untouched when the id is null.
        updateItemAddingStatus(productId ?: return, product, addingToCartStatus, message, rawConfigList)
    }

    fun updateItemAddingStatus(
        productId: Int,
        product: ProductV2?,
        addingToCartStatus: HPStepperView.State2,
        message: String? = null,
        rawConfigList: ArrayList<HPWidgetConfig>
    ) {
        // Scans each category config's product list and stops the outer loop at the first item
        // whose product id matches. Only one item is changed, even when the same product appears
        // in two categories.
        loop@ for (config in rawConfigList) {
            if (config is HPCartV2CategoryWidgetConfig) {
                if (!config.productList.isNullOrEmpty()) {
                    for (itemConfig in config.productList!!) {
                        if (itemConfig is HPCartV2ItemWidgetConfig) {
                            if (itemConfig.product?.id == productId) {
                                itemConfig.addingToCartStatus = addingToCartStatus
                                // The product is replaced as passed, even when null. A null
                                // product leaves this item with no id, so later lookups by id skip
                                // it.
                                itemConfig.product = product
                                itemConfig.errorMessage = message

                                break@loop
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Finds the first section whose type is CartDiscount, turns its sectionData back into JSON and
     * reads that as a CartDiscount. A null JSON string or a parse error leaves the result null,
     * and a parse error's stack trace is printed.
     */
    fun parseCartDiscount(list: List<WidgetSection>?): CartDiscount? {

        var section = list?.find {
            it.sectionType == "CartDiscount"
        }

        var cartDiscount: CartDiscount? = null
        val json = JsonUtils.toJsonString(section?.sectionData)
        if (json != null) {
            try {
                // The anonymous TypeToken subclass carries the target type for Gson's fromJson.
                val type = object : TypeToken<CartDiscount>() {}.type

                cartDiscount = GsonHolder.gson.fromJson(
                    json,
                    type
                )


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return cartDiscount


    }


    /**
     * Follows the same steps as parseCartDiscount, but for the first SamplingData section, which
     * is read into the same CartDiscount type.
     */
    fun parseSamplingData(list: List<WidgetSection>?): CartDiscount? {

        var section = list?.find {
            it.sectionType == "SamplingData"
        }

        var samplingData: CartDiscount? = null
        val json = JsonUtils.toJsonString(section?.sectionData)
        if (json != null) {
            try {
                val type = object : TypeToken<CartDiscount>() {}.type

                samplingData = GsonHolder.gson.fromJson(
                    json,
                    type
                )


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return samplingData


    }
    fun buildCheckoutStatus(
        animating: Boolean,
        cartItems: List<*>?,
        cartSummary: CartSummary?
    ): HPCartCheckoutView.Status? {
        // Returns null unless cartItems is non-null and has at least one entry, because isEmpty()
        // == false holds only for a non-empty list.
        return if (cartItems?.isEmpty() == false)
            // While animating, the bar shows IN_PROGRESS whatever enableCheckout says.
            if (animating)
                HPCartCheckoutView.Status.IN_PROGRESS(
                    checkoutCta?.text ?: "Checkout",
                    cartSummary?.total?.priceAfterSaving,
                    "see details"
                )
            else {
                // enableCheckout must be exactly true; false or null falls through to DISABLED,
                // which adds checkoutMessage. For example, two items with no animation and
                // enableCheckout false give DISABLED, carrying the summary's checkout message and
                // priceAfterSaving.
                if (cartSummary?.total?.enableCheckout == true)
                    // The == true check proves cartSummary and total non-null here, so
                    // priceAfterSaving is read without safe calls.
                    HPCartCheckoutView.Status.ENABLED(
                        checkoutCta?.text ?: "Checkout",
                        cartSummary.total.priceAfterSaving,
                        "see details"
                    )
                else
                    HPCartCheckoutView.Status.DISABLED(
                        checkoutCta?.text ?: "Checkout",
                        cartSummary?.total?.checkoutMessage,
                        cartSummary?.total?.priceAfterSaving,
                        "see details"
                    )
            }
        else
            null
    }


}
