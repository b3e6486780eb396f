/*
 * Holds the cart screen's last loaded data and turns it into what the screen shows: a checkout
 * button status, plus offer and sampling widget configs built from banner lists. Product rail
 * flags are recomputed from a product list on request. A clear-cart request from the screen goes
 * through the attached HPCartV3VM, which must already be set in viewModel or the request is
 * dropped. A stepper change for one product is written into the matching item config inside the
 * category configs, so the caller's widget objects change in place. The companion builders keep no
 * state and pick a container by the banner type string, giving null for a null list or an unknown
 * type.
 */
package com.elsavo.app.v2.cartv2

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutView.Status
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AlternateProductSuggestion
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.CartData
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.CartSummary
import com.elsavo.app.v2.beans.CheckoutItemsPOJO
import com.elsavo.app.v2.beans.CommunicationsResponse
import com.elsavo.app.v2.beans.EmptyCartState
import com.elsavo.app.v2.beans.HPPaymentOptionsResponse
import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.beans.Nudge
import com.elsavo.app.v2.beans.PopupResponse
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.Rails
import com.elsavo.app.v2.cartv4.RailProductFlags
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcartofferswidget.HPCartOffersWidgetConfig
import com.elsavo.app.v2.widgets.hpcartofferwidget.HPCartOfferWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2category.HPCartV2CategoryWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2product.HPCartV2ItemWidgetConfig
import com.elsavo.app.v2.widgets.hpoffer.HpOfferWidgetConfig
import com.elsavo.app.v2.widgets.hpoffers.HpOffersWidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.HpSamplingWidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.cartrail.HpCartRailSamplingWidgetConfig
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.beans.CartUpdateV2POJO
import com.elsavo.app.v2.utilities.AppModeFlags
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * The scope goes only to BaseHPInteractor; the clear-cart request below runs on the view model's
 * own scope instead.
 */
class CartInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {
    override val title = "cart"

    /** The layout flags of the product rail being built (see [RailProductFlags]). */
    var offerCount: Int? = null
    var hasTagText: Boolean? = null
    var hasMultipleQuantity: Boolean? = null

    /**
     * Each update replaces its flag with the value RailProductFlags derives from the given list,
     * so it reflects only the latest call; a flag stays null until its update runs.
     */
    fun updateOfferCount(products: List<ProductV2>) { offerCount = RailProductFlags.offerCount(products) }

    fun updateTagTextFlag(products: List<ProductV2>) { hasTagText = RailProductFlags.hasTagText(products) }

    fun updateMultipleQuantityFlag(products: List<ProductV2>) { hasMultipleQuantity = RailProductFlags.hasMultipleQuantity(products) }

    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var checkoutItemsOutput: HPResponse<CheckoutItemsPOJO>
    /**
     * The cart's parts as last loaded, each null until assigned; the builders below take items and
     * summary as parameters, and of these fields only checkoutCta is read by them.
     */
    var cartItems: List<CartData>? = null
    var cartSummary: CartSummary? = null
    var appModeInfo: AppModeInfo? = null
    var emptyCartState: EmptyCartState? = null
    var communications: CommunicationsResponse? = null
    var rails: List<Rails>? = null
    var primaryPaymentInstrument: PaymentInstrument? = null
    var secondaryPaymentInstrument: PaymentInstrument? = null
    var paymentOptions: HPPaymentOptionsResponse? = null
    /** The payment instrument and options the checkout popup's handler reads after its "checkout_dedt" tag. */
    val checkoutPopupData: PaymentInstrument?
        get() = primaryPaymentInstrument
    /**
     * Like checkoutPopupData, this getter has no field of its own: each read returns the current
     * paymentOptions, so it follows later assignments.
     */
    val checkoutPopupMeta: HPPaymentOptionsResponse?
        get() = paymentOptions
    var alternateProductSuggestions: List<AlternateProductSuggestion>? = null
    var checkoutCta: CTA? = null
    var nudge: Nudge? = null
    var popup: PopupResponse? = null

    /**
     * Sent as the "Source" value of the clear-cart request and returned through pageTitle.
     */
    var pageSource: String? = null;

    /** Where the cart was opened from ([pageSource]), as the cart-shown event names it. */
    val pageTitle: String?
        get() = pageSource
    var isLoading: Boolean = false

    /** The V3 cart's view model this interactor serves (it sets itself), for the screen's requests. */
    var viewModel: HPCartV3VM? = null

    /**
     * A request on the cart made from the screen, read as [T]: a [AppModeFlags.RequestType.DELETE]
     * of the cart's items ([AppModeFlags.REQUEST_CODE_CART_ITEMS], the clear button) empties the
     * cart, which is then loaded again; a failure shows its error.
     */
    fun <T> makeResponseRequest(requestCode: Int, requestType: AppModeFlags.RequestType) {
        // With no view model attached the request is dropped silently.
        val vm = viewModel ?: return
        // Only the pair of cart-items code and DELETE sends anything; any other code or type
        // returns without a request.
        if (requestCode != AppModeFlags.REQUEST_CODE_CART_ITEMS || requestType != AppModeFlags.RequestType.DELETE) return
        // Launched in viewModelScope, so the request is cancelled when the view model is cleared.
        vm.viewModelScope.launch(vm.dispatcher) {
            // The body asks the server to clear the cart, tagged with pageSource; the reply is
            // parsed as CartUpdateV2POJO.
            val response = vm.getRepository().getAs(
                NetworkConstants.Endpoints.CLEAR_CART,
                CartUpdateV2POJO::class.java,
                hashMapOf<String, Any?>("ClearCart" to true, "Source" to pageSource)
            )
            // The loading flag is turned off whether the request succeeded or failed.
            vm.loadingLiveData.value = false
            // Only a non-null error is posted, so a success leaves errorEvent untouched.
            response.error?.let { vm.errorEvent.value = it }
            // The cart is fetched again even after an error, so the screen shows what the server
            // now holds.
            vm.getCartItems()
        }
    }
    /**
     * Created on first read of value and the same pool returned afterwards, so every list given it
     * shares one set of recycled views.
     */
    val recycledViewPool = lazy {
        RecyclerView.RecycledViewPool()
    }

    /**
     * Picks the checkout bar state, with the label taken from checkoutCta when one is set and
     * "Checkout" otherwise. For example, one item, not in progress and a total whose
     * enableCheckout is null gives DISABLED with that total's checkoutMessage.
     */
    fun buildCheckoutStatus(
        isInProgress: Boolean,
        items: List<*>?,
        summary: CartSummary?,
    ): Status? {
        // A null or empty item list hides the bar by returning null, whatever the summary holds.
        return if (items.isNullOrEmpty()) {
            null
        } else {
            val total = summary?.total
            val cta = checkoutCta
            val expoCheckoutStr = if (cta != null) cta.text else "Checkout"
            // In-progress is checked first, so a running checkout shows IN_PROGRESS even when
            // checkout is disabled.
            if (isInProgress) {
                Status.IN_PROGRESS(expoCheckoutStr, total?.priceAfterSaving, "see details")
            } else if (total?.enableCheckout == true) {
                Status.ENABLED(expoCheckoutStr, total.priceAfterSaving, "see details")
            } else {
                Status.DISABLED(
                    expoCheckoutStr,
                    total?.checkoutMessage,
                    total?.priceAfterSaving,
                    "see details"
                )
            }
        }
    }

    /**
     * [updateAddingToCartStatus] for a product id that may be missing (then nothing changes) and
     * any list of widget configs.
     */
    fun updateAddingToCartStatus(
        productId: Int?,
        product: ProductV2?,
        addingToCartStatus: HPStepperView.State2,
        tag: String?,
        rawConfigList: List<HPWidgetConfig>
    ) {
        // A null id leaves every config unchanged.
        productId ?: return
        // The copy is a new list holding the same config objects, so the changes still reach the
        // caller's configs.
        updateAddingToCartStatus(productId, product, addingToCartStatus, tag, ArrayList(rawConfigList))
    }

    /**
     * Looks only inside HPCartV2CategoryWidgetConfig product lists for an HPCartV2ItemWidgetConfig
     * whose product id equals productId; configs of other types and items with no product or id
     * are skipped.
     */
    fun updateAddingToCartStatus(
        productId: Int,
        product: ProductV2?,
        addingToCartStatus: HPStepperView.State2,
        tag: String?,
        rawConfigList: java.util.ArrayList<HPWidgetConfig>
    ) {
        rawConfigList.also {
            for (config in it) {
                if (config is HPCartV2CategoryWidgetConfig) {
                    config.productList?.let {
                        if (it.isNotEmpty()) {
                            for (item in it) {
                                if (item is HPCartV2ItemWidgetConfig) {
                                    item.product?.id?.let {
                                        if (it == productId) {
                                            item.addingToCartStatus = addingToCartStatus
                                            // The passed product replaces the old one; if it is
                                            // null, this item has no id afterwards and no later
                                            // call can match it.
                                            item.product = product
                                            item.inputType = tag
                                            // This return leaves the whole method from inside the
                                            // inline lambdas, so only the first matching item is
                                            // updated.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {

        fun buildOffersWidgetConfig(
            items: List<HomeBannerData>?,
            type: String?,
            activeOfferIndex: Int?,
            title: String?,
            subtitle: String?,
            cta: CTA?,
            baseHPVM: BaseHPVM<*, *>
        ): HPWidgetConfig? {
            // A null list gives null; an empty list still builds the container, with no slots.
            return items?.let {
                val slotData = mutableListOf<HPWidgetConfig>()
                // The type is compared exactly, case included; any string other than the two
                // handled gives null.
                if (type == "CATEGORY_OFFERS") {
                    items.forEachIndexed { index, bannerData ->
                        val cardWidth = if (items.size > 1) 0.5f else 0.3f
                        slotData += HpOfferWidgetConfig(
                            bannerData,
                            48,
                            14f,
                            13f,
                            16,
                            if (items.size > 1) 0.8f else 1f,
                            punchHoleDistanceRatioFromMidpoint = cardWidth,
                        ).also {
                            // Each slot's span is its position in the banner list.
                            it.span = index
                            it.viewModel = baseHPVM
                        }
                    }
                    HpOffersWidgetConfig(
                        heading = title,
                        headingMediaUrl = subtitle,
                        headingTextSize = 14F,
                        headingFontFamily = R.font.ginger_semibold,
                        cardCornerRadius = 20F,
                        cardBgColor = R.color.sushi_white,
                        cardStrokeWidth = 0.8F,
                        cardOuterMargin = 16,
                        configList = slotData,
                        cta = cta,
                        activeOfferIndex = activeOfferIndex ?: 0
                    ).also {
                        it.viewModel = baseHPVM
                    }
                } else if (type == "CART_OFFERS") {
                    // Gradients are added once per banner in the same order as slotData, so the
                    // gradient at index i belongs to banner i.
                    val gradientList = mutableListOf<List<String>>()
                    items.forEachIndexed { index, bannerData ->
                        val gradientColors = bannerData.body?.backgroundGradient

                        if (gradientColors != null) {
                            gradientList.add(gradientColors)
                        } else {
                            // Used for any banner whose body or gradient is missing.
                            gradientList.add(listOf("#1148A6", "#0E3272"))
                        }

                        HPCartOfferWidgetConfig(
                            bannerData,
                        ).also {
                            it.viewModel = baseHPVM
                            it.span = index
                            slotData += it
                        }
                    }
                    HPCartOffersWidgetConfig(
                        configList = slotData,
                        activeOfferIndex = activeOfferIndex ?: 0,
                        counterTextColor = ViewUtils2.parseColorOrNull("#FFFFFF"),
                        counterBgColor = ViewUtils2.parseColorOrNull("#10FFFFFF"),
                        counterBorderColor = ViewUtils2.parseColorOrNull("#30FFFFFF"),
                        bgGradientList = gradientList,
                        bottomMargin = 0,
                    ).also {
                        it.viewModel = baseHPVM
                    }
                } else {
                    null
                }
            }
        }

        fun buildSamplingWidgetConfig(
            items: List<HomeBannerData>?,
            type: String?,
            page: CartDiscountPage?,
            baseHPVM: BaseHPVM<*, *>
        ): HpCartRailSamplingWidgetConfig? {
            // A null list gives null; only the exact type "SAMPLING" builds a rail, and any other
            // type gives null.
            return items?.let {
                val slotData = mutableListOf<HPWidgetConfig>()
                if (type == "SAMPLING") {
                    items.forEachIndexed { index, homeBannerData ->
                        slotData += HpSamplingWidgetConfig(
                            homeBannerData,
                            widthMultiplier = if (items.size > 1) 0.8f else 1f,
                        ).also {
                            it.span = index
                            it.viewModel = baseHPVM
                            // Each sample starts from the state createAddToCartState builds from
                            // false and the config itself.
                            it.addToCartStatus = HpSamplingWidgetConfig.createAddToCartState(false, it)
                        }
                    }
                    HpCartRailSamplingWidgetConfig(
                        cartDiscountPage = page,
                        cornerRadius = 16,
                        items = slotData,
                    ).also {
                        it.viewModel = baseHPVM
                        it.span = it.span
                    }
                } else {
                    null
                }
            }
        }
    }
}
