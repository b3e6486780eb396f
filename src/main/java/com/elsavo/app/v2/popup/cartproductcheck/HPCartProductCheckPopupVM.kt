package com.elsavo.app.v2.popup.cartproductcheck

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CartItemsPOJO
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.PopupStatusActionData
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2category.HPCartV2CategoryWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2productcheckbox.HPCartV2ItemCbWidgetConfig
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import com.google.gson.JsonObject
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * View model of the popup that lists the cart's products with a checkbox each: the user picks
 * the products to move (or to keep as regular buys) and submits them through the popup's CTA.
 */
class HPCartProductCheckPopupVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    /** The products grouped by category, as shown. */
    val widgetConfigs = ArrayList<HPWidgetConfig>()

    val widgetsLiveData = SingleLiveEvent<List<HPWidgetConfig>>()
    val progressLiveData = SingleLiveEvent<Boolean>()
    val progressDialogLiveData = SingleLiveEvent<Boolean>()
    val ctaLiveData = SingleLiveEvent<Pair<CTA?, CTA?>>()
    val buttonEnabledLiveData = SingleLiveEvent<Boolean>()
    val headingLiveData = SingleLiveEvent<String>()
    val buttonTextLiveData = SingleLiveEvent<String>()

    /** The move is done: the action the cart carries out next (or none). */
    val ctaActionLiveData = SingleLiveEvent<CTAAction?>()

    /** The products were kept as regular buys: the status to show (or none). */
    val popupStatusLiveData = SingleLiveEvent<PopupStatusActionData?>()

    /** Whether the chosen products are moved to the other cart (else kept as regular buys). */
    var isMoveMode: Boolean = false

    /** The request that lists the products, from the popup's arguments. */
    var endPointData: EndPointData? = null

    private var primaryCta: CTA? = null

    val productList: SingleLiveEvent<List<HPWidgetConfig>>
        get() = widgetsLiveData

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /** The popup's arguments: "IsMoveMode" and the products' request as "EndPointData" (JSON). */
    fun initWithArguments(bundle: Bundle?) {
        isMoveMode = bundle?.getBoolean("IsMoveMode") ?: false
        endPointData = bundle?.getString("EndPointData")?.let {
            GsonHolder.getGson().fromJson(it, EndPointData::class.java)
        }
    }

    /** Loads the cart's products. */
    fun getCartItems() {
        viewModelScope.launch(dispatcher) {
            progressLiveData.value = true
            val url = endPointData?.endpoint ?: NetworkConstants.Endpoints.CART_V2
            val (json, error) = if (endPointData?.method == "POST") {
                repository.rawPost(url, body = endPointData?.body)
            } else {
                repository.rawGet(url)
            }
            progressLiveData.value = false
            val response = json?.let { GsonHolder.getGson().fromJson(it, CartItemsPOJO::class.java) }?.response
            if (response == null) {
                error?.let { errorEvent.value = it }
                return@launch
            }
            response.heading?.let { headingLiveData.value = it }
            primaryCta = response.primaryCta
            ctaLiveData.value = Pair(response.primaryCta, response.secondaryCta)
            widgetConfigs.clear()
            (response.cart ?: response.productData)?.data?.forEach { category ->
                val products = category.products.orEmpty().mapIndexed { index, product ->
                    HPCartV2ItemCbWidgetConfig(
                        product,
                        showDivider = index != category.products?.lastIndex,
                        isSelected = false
                    ).also { it.viewModel = this@HPCartProductCheckPopupVM }
                }
                widgetConfigs += HPCartV2CategoryWidgetConfig(
                    category = category.categoryName,
                    productList = products,
                    radiusParams = category.radiusParams,
                    marginParams = category.margin
                ).also { it.viewModel = this@HPCartProductCheckPopupVM }
            }
            widgetsLiveData.value = widgetConfigs.extractWidgetConfigs()
            updateSelectionState()
        }
    }

    /** A product's checkbox was ticked or cleared. */
    override fun handleAction(data: Any?, action: String) {
        val config = data as? HPCartV2ItemCbWidgetConfig ?: return
        config.isSelected = config.isSelected != true
        widgetsLiveData.value = widgetConfigs.extractWidgetConfigs()
        updateSelectionState()
    }

    /** The CTA is enabled, and counts the chosen products, once at least one is chosen. */
    fun updateSelectionState() {
        val selected = widgetConfigs.filterIsInstance<HPCartV2CategoryWidgetConfig>()
            .flatMap { it.productList.orEmpty() }
            .count { it is HPCartV2ItemCbWidgetConfig && it.isSelected == true }
        buttonEnabledLiveData.value = selected > 0
        primaryCta?.text?.let { buttonTextLiveData.value = if (selected > 0) "$it ($selected)" else it }
    }

    /** Sends the chosen products with [source] ("MOVE" or "REGULAR_BUYS") to [endPoint]. */
    fun submitItems(endPoint: EndPointData?, source: String) {
        val url = endPoint?.endpoint ?: return
        endPoint.source = source
        viewModelScope.launch(dispatcher) {
            progressDialogLiveData.value = true
            val body = (endPoint.body as? JsonObject ?: JsonObject()).apply { addProperty("Source", source) }
            val (json, error) = when (endPoint.method) {
                "PUT" -> repository.rawPut(url, body = body)
                else -> repository.rawPost(url, body = body)
            }
            progressDialogLiveData.value = false
            if (json == null) {
                error?.let { errorEvent.value = it }
                return@launch
            }
            val result = GsonHolder.getGson().fromJson(json, JsonObject::class.java)?.get("response")
            if (source == "MOVE") {
                ctaActionLiveData.value = result?.let { GsonHolder.getGson().fromJson(it, CTAAction::class.java) }
            } else {
                popupStatusLiveData.value = result?.let { GsonHolder.getGson().fromJson(it, PopupStatusActionData::class.java) }
            }
        }
    }
}
