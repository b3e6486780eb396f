/*
 * Drives a POS placeholder screen: getTabPosDetails loads the tab's POS details into result and
 * shows either their empty state or the error, and updateOrderStatus sends a restaurant status
 * toggle whose progress goes through toggleEvent. resStatusToggleEnabled starts from a
 * remote-config flag and, after each successful load, also requires the details to ask for the
 * toggle. Both operations set a loading value synchronously, then finish in viewModelScope.
 */
package com.application.services.partner.order.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.data.repos.PosRepo
import com.application.services.partner.order.repos.NewOrdersRepo
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.LiveEvent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.launch

class PosPlaceHolderViewModel(
    private val posRepo: PosRepo,
    ordersRepo: NewOrdersRepo,
) : BaseViewModel() {

    private val mutableResult = MutableLiveData<Resource<Any>>()
    val result: LiveData<Resource<Any>> = mutableResult

    val mutableStatus = MutableLiveData<Any>()
    val toggleEvent = LiveEvent<Resource<Pair<Int, ResStatusToggleResponse>>>()
    val toggleEventLive get() = toggleEvent

    /**
     * This initial value ignores the POS details; getTabPosDetails narrows it once details arrive.
     */
    var resStatusToggleEnabled = FirebaseRemoteConfig.getInstance()
        .getBoolean("is_res_status_toggle_enabled_for_pos")

    fun updateOrderStatus(
        toggledStatus: Int,
        chainId: String?,
        reasonText: String = "",
        autoDisableTime: Int = 0,
        ordersCountTime: Int = 0,
        autoDisableExtendTime: Int = 0,
        openRestropage: Boolean = false,
        storeStatusToggleSource: String? = null,
    ) {
        if (openRestropage) connectionState.value = 5
        // Loading is set before the coroutine is launched, so observers see it before any toggle
        // result.
        toggleEvent.value = Resource.loading()
        viewModelScope.launch {
            ToggleRestaurantStatusCoroutine(
                toggledStatus, chainId, autoDisableExtendTime,
                reasonText, autoDisableTime, ordersCountTime,
                storeStatusToggleSource, this@PosPlaceHolderViewModel
            ).run()
        }
    }

    /**
     * The toggle sent again once the merchant confirms it (StatusToggleCallback): [toggleSource] goes
     * as the toggle source; [forceUpdate] is taken in the caller's form.
     */
    fun updateOrderStatus(toggledStatus: Int, chainId: String?, toggleSource: Int, @Suppress("UNUSED_PARAMETER") forceUpdate: Boolean) =
        updateOrderStatus(toggledStatus, chainId, storeStatusToggleSource = toggleSource.toString())

    fun getTabPosDetails(tabId: Int?) {
        mutableResult.value = Resource.loading()
        showNoContent(null)
        viewModelScope.launch {
            posRepo.getTabPosDetails(tabId)
                .onSuccess {
                    val posDetails = it.posDetails
                    // Both must hold: a missing posDetails or a null shouldShowAdToggle turns the
                    // toggle off, even with the remote flag on.
                    resStatusToggleEnabled = FirebaseRemoteConfig.getInstance()
                        .getBoolean("is_res_status_toggle_enabled_for_pos") && (posDetails?.shouldShowAdToggle == true)
                    mutableResult.value = Resource.success(it.posDetails)
                    // emptyState may be null, in which case null is passed on, as at the start of
                    // the load.
                    showNoContent(it.emptyState?.toViewStateData())
                }.onFailure {
                    mutableResult.value = Resource.error(it.message)
                    showError(it)
                }
        }
    }

    companion object

}
