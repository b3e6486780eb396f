/*
 * Loads customer delight options for a tab from NewOrdersRepo and publishes two curated lists as
 * Resource LiveData: customerState for the item-selection page, and actionState for a further list
 * built afterwards. It also keeps the raw response and whether any item is preselected. The
 * listeners read orderId, customerId and selectedTab for analytics.
 */
package com.application.services.partner.order.ui.fragments.customerdelight

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.order.models.delightcustomer.DelightCustomerResponse
import com.application.services.partner.order.repos.NewOrdersRepo
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewmodels.curators.CuratorSnippetBuilder
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DelightSelectionViewModel(val ordersRepo: NewOrdersRepo,
                                val markdownParser: MarkdownParser,
                                val bannerCurator: CuratorSnippetBuilder) : BaseViewModel() {
    companion object{
        const val TAB_ITEM_SELECTION = "item_selection"
    }

    val customerState = MutableLiveData<Resource<List<ListItem>?>>()
    val actionState = MutableLiveData<Resource<List<ListItem>?>>()
    var delightCustomer: DelightCustomerResponse? = null
    var orderId: String? = null
    var customerId: String? = null
    val selectedTab = MutableLiveData(TAB_ITEM_SELECTION)
    var hasDelightItem = false

    fun fetchDelightCustomer(tabId: String) {
        // setValue must run on the main thread, while actionState is reset with postValue, so that
        // reset lands asynchronously.
        customerState.value = Resource.loading()
        actionState.postValue(Resource.success(null))
        viewModelScope.launch {
            ordersRepo.getCustomerDelightOptions(tabId)
                .onSuccess {
                    delightCustomer = it
                    // This is true when any recommended item has isSelected true. A null response
                    // or a null item list gives false.
                    hasDelightItem = it?.recommendedItems?.items?.firstOrNull { it?.isSelected == true } != null
                    // Curation runs on Dispatchers.Default, and the result is then set back on
                    // viewModelScope's main context. filterIsInstance drops any entry that is not
                    // a ListItem.
                    customerState.value = Resource.success(withContext(Dispatchers.Default) {
                        curateItemSelectionPage(it).filterIsInstance<ListItem>()
                    })

                    AnalyticsEvent("screen_impression",
                        "event_delight_page_loaded",
                        PartnerSettings.resId,
                        tabId,
                        delightCustomer?.topBanner?.uiObject?.title,
                        (delightCustomer?.recommendedItems?.items.isNullOrEmpty()).toString()).send()
                    
                    // This child coroutine builds the second list only after customerState and the
                    // analytics event, so actionState updates later. It is cancelled along with
                    // viewModelScope.
                    launch {
                        actionState.value = Resource.success(withContext(Dispatchers.Default) {
                            curateMoreItemListPageCoroutine(it, this@DelightSelectionViewModel)
                        })
                    }
                }
                .onFailure {
                    // Both states carry the same error message, so observers of either list see
                    // the failure.
                    customerState.value = Resource.error(it.message)
                    actionState.postValue(Resource.error(it.message))
                }
        }

    }
}
