package com.elsavo.app.v2.quicklinksdetail

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.QuickLinksToolbarData
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.QuickLinksSectionDetailResponse
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.base.curateWidgets
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.zomato.commons.common.SingleLiveEvent
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpaccordiontype2.HpAccordion2WidgetConfig
import com.elsavo.app.v2.widgets.hpheaderlist.HpHeaderListType1WidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HorizontalProductObserver
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Collections

/**
 * Drives the quick links detail screen. Widget configs are mutated in place in sectionsList and
 * re-flattened with extractWidgetConfigs before each post to sectionsLiveData.
 */
class QuickLinksDetailVM(
    application: Application,
) : BaseHPVM<BaseHPRepository, DetailState>(application) {

    var isFirstLoad: Boolean = true
    var isLoading: Boolean = false
    private var resumeJob: Job? = null

    /**
     * Synchronized because the add-to-cart coroutines on dispatcher and click handling both touch
     * this list. Iteration still walks it without holding the list's lock.
     */
    val sectionsList = Collections.synchronizedList(mutableListOf<HPWidgetConfig>())
    /**
     * At most one pending add-to-cart job per product id. A new tap cancels the earlier job before
     * replacing it, so only the latest tap's update runs.
     */
    private val pendingAddToCartJobs = linkedMapOf<Int, Job>()

    val sectionsLiveData = SingleLiveEvent<MutableList<HPWidgetConfig>>()
    val toolbarLiveData = SingleLiveEvent<QuickLinksToolbarData>()
    val ctaLiveData = SingleLiveEvent<CTA?>()
    val shouldShowLoader = SingleLiveEvent<Boolean>()
    val horizontalProductObserver = HorizontalProductObserver()
    val showErrorEvent = SingleLiveEvent<Boolean>()

    /** The page's list, toolbar, CTA and loader under the names the screen observes them by. */
    val widgetList: SingleLiveEvent<MutableList<HPWidgetConfig>>
        get() = sectionsLiveData
    val toolbarData: SingleLiveEvent<QuickLinksToolbarData>
        get() = toolbarLiveData
    val ctaButtonData: SingleLiveEvent<CTA?>
        get() = ctaLiveData
    val loadingVisibility: SingleLiveEvent<Boolean>
        get() = shouldShowLoader
    val progressDialogEvent = SingleLiveEvent<Boolean>()
    val popupSheetEvent = SingleLiveEvent<UniversalListPopupData?>()

    /**
     * What a rail add-to-cart (AddToCartClickCoroutine) publishes: the cart discount's and the
     * additional discount's pages, the cart count, the product as the cart left it, and the
     * update's info sheet (shown as the page's popup sheet).
     */
    val cartDiscountHeaderLiveData = SingleLiveEvent<CartDiscountPage?>()
    val cartDiscountDetailLiveData = SingleLiveEvent<CartDiscountPage?>()
    val cartDiscountFooterLiveData = SingleLiveEvent<CartDiscountPage?>()
    val additionalDiscountHeaderLiveData = SingleLiveEvent<CartDiscountPage?>()
    val additionalDiscountDetailLiveData = SingleLiveEvent<CartDiscountPage?>()
    val additionalDiscountFooterLiveData = SingleLiveEvent<CartDiscountPage?>()
    val cartCountLiveData = SingleLiveEvent<Int?>()
    val cartProductLiveData = SingleLiveEvent<ProductV2?>()
    val popupLiveData: SingleLiveEvent<UniversalListPopupData?>
        get() = popupSheetEvent

    /** The screen's state (its interactor: the section response, the app bar state, the query). */
    private var state: DetailState
        get() = interactor
        set(value) {
            interactor = value
        }

    /** [state] for the screen, which reads its toolbar and sections from it. */
    fun getScreenState(): DetailState = state

    init {
        repository = BaseHPRepository(viewModelScope)
        state = DetailState(viewModelScope)
    }

    override fun handleAction(
        action: Any?,
        type: String,
    ) {
        when (type) {
            "ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE" -> {
                // Unchecked cast: the lambda's parameter type is erased, so a wrong lambda type
                // fails only when invoked. A null or non-function action is ignored.
                val observable = action as? (HorizontalProductObserver) -> Unit
                observable?.invoke(horizontalProductObserver)
            }

            "ACTION_CONTAINER_CLICK" -> {
                // A null or non-accordion action gives a null target id, so only accordions whose
                // widgetId is also null toggle and every other one collapses.
                val targetNeeded = action as? HpAccordion2WidgetConfig
                var targetFound = false
                loop@ for (config in sectionsList) {
                    if (config is HpHeaderListType1WidgetConfig) {
                        config.children?.forEach { child ->
                            if (child is HpAccordion2WidgetConfig) {
                                // Toggle the tapped accordion, collapse every other one
                                if (child.accordionData?.widgetId == targetNeeded?.accordionData?.widgetId) {
                                    child.accordionData?.accordionConfig?.isExpanded = !(child.accordionData?.accordionConfig?.isExpanded ?: false)
                                } else {
                                    child.accordionData?.accordionConfig?.isExpanded = false
                                }
                                targetFound = true
                            }
                        }
                    }
                    // Stops after the first header list holding any accordion. Accordions in later
                    // header lists keep their expanded state.
                    if (targetFound) {
                        break@loop
                    }
                }
                val widgetConfigsList = extractWidgetConfigs(sectionsList)
                sectionsLiveData.value = widgetConfigsList
            }

            "ACTION_HORIZONTAL_PRODUCTS_SEE_ALL_CLICK" -> {
                val tConfig = action as? HPHorizontalProductsWidgetConfig
                tConfig?.cta?.action?.let { action -> handleCtaAction(action = action) }

                trackEvent(
                    eventName = "hp_home_rail_see_all_tap",
                    properties = mapOf("source" to "home"))
            }

            "ACTION_HORIZONTAL_ADD_ITEM_TO_CART" -> {
                // Returns without tracking when the action is not a product config, the product or
                // id is null, or the action is an input box edit.
                val tConfig = action as? HPHorizontalProductWidgetConfig ?: return
                if (tConfig.cartAction is HPAddToCartViewV2.Action.INPUT_BOX_EDIT) return
                val tProduct = tConfig.product ?: return
                val tProductId = tProduct.id ?: return

                // Cancelling the earlier job keeps repeated taps from stacking quantity updates
                // for the same product.
                pendingAddToCartJobs[tProductId]?.cancel()
                pendingAddToCartJobs[tProductId] = viewModelScope.launch(dispatcher) {
                    AddToCartClickCoroutine(sectionsList, tConfig, tProduct, this@QuickLinksDetailVM).run()
                    val list = extractWidgetConfigs(sectionsList)
                    sectionsLiveData.value = list
                }

                // Tracking runs right away and does not wait for the launched update.
                when (tConfig.cartAction) {
                    is HPAddToCartViewV2.Action.INCREMENT_CLICK, is HPAddToCartViewV2.Action.IDEAL_STATE_CLICK -> trackEvent("hp_product_card_add_tap", hashMapOf("source" to "home"))
                    is HPAddToCartViewV2.Action.DECREMENT_CLICK -> trackEvent("hp_product_card_minus_tap", hashMapOf("source" to "home"))
                    else -> {}
                }
            }

            else -> super.handleAction(action, type)
        }
    }


    /** A CTA's action in the one-argument form the quick link detail's CTA click calls (handleCtaAction). */
    fun handleAction(action: CTAAction) = handleCtaAction(action)

    /** Carries out a CTA's action (such as a rail's see-all) as a redirection. */
    fun handleCtaAction(action: CTAAction) {
        val actionType = action.actionType ?: return
        redirectionEvent.value = RedirectionController.RedirectionRequest(
            actionType = actionType,
            actionData = JsonUtils.toJsonString(action.actionData),
            trackingParams = JsonUtils.toJsonString(action.trackingParams)
        )
    }

    override fun loadArguments(arguments: Bundle?) {
        super.loadArguments(arguments)
        state.lastQuery = arguments?.getString("intent_api_endpoint")
        state.filters = arguments?.getSerializable("intent_data_reference_params") as? HashMap<String, Any>
    }

    /**
     * Cancels any running resume so that only one resumeDetailRoutine is active at a time.
     */
    fun resumeDetail() {
        if (resumeJob?.isActive == true) {
            resumeJob?.cancel()
        }
        resumeJob = viewModelScope.launch(dispatcher) { resumeDetailRoutine() }
    }

    /**
     * Puts [product] in the cart (its entered quantity, else one) and reloads the page so its cards
     * show the cart's state; a failed request posts the error.
     */
    suspend fun addProductToCart(product: ProductV2) {
        val productId = product.id ?: return
        val response = repository.addToCartV2(
            quantity = product.enteredQty ?: 1,
            productId = productId,
            source = "quick_links_detail",
            cartParams = product.cartParams
        )
        val error = response.error
        if (error != null) errorEvent.value = error else resumeDetailRoutine()
    }

    /** Loads the page again from its first page. */
    private suspend fun resumeDetailRoutine() {
        isFirstLoad = true
        getPageData(0)
    }

    /**
     * Loads [page] of the page the screen was opened with (state.lastQuery, with state.filters and
     * the page number as "page"): page 0 replaces the sections, later pages add to them. The
     * answer's toolbar and CTA are posted, and isFirstLoad stays true while it has a next page.
     */
    suspend fun getPageData(page: Int) {
        val url = state.lastQuery ?: return
        isLoading = true
        if (page == 0) shouldShowLoader.value = true
        val params = HashMap<String, Any?>(state.filters.orEmpty())
        params["page"] = page
        val response = repository.getAs(url, QuickLinksSectionDetailResponse::class.java, params)
        shouldShowLoader.value = false
        isLoading = false
        val data = response.data
        if (data == null) {
            errorEvent.value = response.error
            return
        }
        state.sectionResponse = data
        if (page == 0) sectionsList.clear()
        sectionsList.addAll(interactor.curateWidgets(data.sections, null, this))
        sectionsLiveData.value = extractWidgetConfigs(sectionsList)
        data.toolbarData?.let { toolbarLiveData.value = it }
        ctaLiveData.value = data.cta
        isFirstLoad = data.hasNextPage == true
    }

}
