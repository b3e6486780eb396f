package com.elsavo.app.v2.parchi

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.base.curateWidgets
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.ParchiATCPOJO
import com.elsavo.app.v2.beans.ParchiBottomContainer
import com.elsavo.app.v2.beans.ParchiCartPOJO
import com.elsavo.app.v2.beans.ParchiTopContainer
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpproductcard1.HpProductCard1WidgetConfig
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.text.TextData2
import kotlinx.coroutines.launch

/**
 * View model of the smart list (parchi) cart: loads the products read from the user's list, with
 * the list's images on top, lets the user change or remove a product's quantity, and hands the
 * bottom CTA on as a redirection.
 */
class HPParchiCartVM(app: Application) : BaseHPVM<BaseHPRepository, ParchiCartInteractor>(app) {

    /** The cart's widgets as curated from the response. */
    val widgetConfigs = ArrayList<HPWidgetConfig>()

    /** The list's images and heading shown above the products. */
    var topContainer: ParchiTopContainer? = null

    /** Which list the cart is for, from the screen's arguments. */
    var postbackParams: String? = null

    val listLD = SingleLiveEvent<List<HPWidgetConfig>>()
    val errorReportLD = SingleLiveEvent<HPError>()
    val errorLD = SingleLiveEvent<HPError>()
    val toastLD = SingleLiveEvent<HPToastPOJO>()
    val progressLD = SingleLiveEvent<Boolean>()
    val redirectionLD = SingleLiveEvent<RedirectionController.RedirectionRequest>()
    val scrollLD = SingleLiveEvent<Int?>()
    val scrollToPositionLD = SingleLiveEvent<Int>()
    val headerTextLD = SingleLiveEvent<TextData2?>()
    val bottomButtonLD = SingleLiveEvent<ParchiBottomContainer?>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = ParchiCartInteractor(viewModelScope)
    }

    /** The list comes with the extras as "PostbackParams". */
    fun handleExtras(extras: Bundle?) {
        extras?.getString("PostbackParams")?.let { postbackParams = it }
    }

    /** Loads the cart. */
    fun resume() {
        viewModelScope.launch(dispatcher) {
            progressLD.value = true
            val params = HashMap<String, Any?>()
            postbackParams?.let { params["postbackParams"] = it }
            val (json, error) = repository.rawGet(NetworkConstants.Endpoints.SMART_LIST_CART, params)
            progressLD.value = false
            val response = json?.let { GsonHolder.getGson().fromJson(it, ParchiCartPOJO::class.java) }?.response
            if (response == null) {
                error?.let { errorReportLD.value = it }
                return@launch
            }
            topContainer = response.topContainer
            headerTextLD.value = response.heading
            bottomButtonLD.value = response.bottomContainer
            widgetConfigs.clear()
            widgetConfigs.addAll(interactor.curateWidgets(response.sections, "SMART_LIST_CART", this@HPParchiCartVM))
            listLD.value = extractWidgetConfigs(widgetConfigs)
            scrollLD.value = if (topContainer?.hideOnStart == true) null else topContainer?.images?.firstOrNull()?.sectionId
        }
    }

    /**
     * Sets the product's quantity through its add-to-cart action; a product set to none leaves
     * the cart. The card shows [config]'s state until the request returns.
     */
    fun updateQuantity(config: HpProductCard1WidgetConfig, quantity: Long) {
        val index = widgetConfigs.indexOfFirst { it is HpProductCard1WidgetConfig && it.productData?.productId == config.productData?.productId }
        if (index < 0) return
        widgetConfigs[index] = config
        listLD.value = extractWidgetConfigs(widgetConfigs)
        val endPoint = config.productData?.atcAction?.actionData?.let {
            GsonHolder.getGson().fromJson(it, EndPointData::class.java)
        } ?: return
        interactor.addQuantityToData(endPoint, quantity.toInt())
        viewModelScope.launch(dispatcher) {
            val url = endPoint.endpoint ?: return@launch
            val (json, error) = when (endPoint.method) {
                "PUT" -> repository.rawPut(url, body = endPoint.body)
                else -> repository.rawPost(url, body = endPoint.body)
            }
            val result = json?.let { GsonHolder.getGson().fromJson(it, ParchiATCPOJO::class.java) }?.response
            if (result == null) {
                // The card goes back to the quantity it had.
                config.productData?.updatedQty = config.productData?.quantity
                config.addingToCartStatus = HPStepperView.State2.Active(config.productData?.quantity)
                listLD.value = extractWidgetConfigs(widgetConfigs)
                error?.let { errorLD.value = it }
                return@launch
            }
            val productId = result.productId ?: config.productData?.productId ?: return@launch
            if ((result.quantity ?: 0) == 0) {
                ParchiCartInteractor.removeProductCard(productId, widgetConfigs)
            } else {
                config.productData?.quantity = result.quantity
                config.productData?.updatedQty = result.quantity
                config.addingToCartStatus = HPStepperView.State2.Active(result.quantity)
            }
            listLD.value = extractWidgetConfigs(widgetConfigs)
        }
    }

    /** Scrolls the cart list to the section of the top container's image the user moved to. */
    fun selectSection(sectionId: Int) {
        scrollLD.value = sectionId
    }

    /** The bottom CTA (such as going to the cart) is carried out as a redirection. */
    fun onBottomCtaClicked(action: CTAAction?) {
        val actionType = action?.actionType ?: return
        redirectionLD.value = RedirectionController.RedirectionRequest(
            actionType,
            JsonUtils.toJsonString(action.actionData),
            trackingParams = JsonUtils.toJsonString(action.trackingParams)
        )
    }
}
