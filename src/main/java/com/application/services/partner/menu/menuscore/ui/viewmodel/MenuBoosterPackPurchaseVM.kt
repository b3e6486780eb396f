/*
 * Drives the booster pack purchase screen. It fetches pack details from the menu repo, stores them
 * on the item builder and publishes the built list rows through rvData. When the selection
 * changes, the builder rebuilds the rows and the CTA state is checked again. A purchase sends the
 * chosen package id, the cached action hash and an optional OTP. Its result goes both to the
 * returned LiveData and to the one-shot purchaseEvent stream, which the OTP flow receives through
 * requestOtp.
 */
package com.application.services.partner.menu.menuscore.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.repo.RestaurantMenuRepoImpl
import com.application.services.partner.menu.menuscore.helper.MenuBoosterPackItemBuilder
import com.application.services.partner.menu.menuscore.ui.model.MenuBoosterPackPurchaseUIResponse as MenuBoosterPackDetails
import com.application.services.partner.menu.menuscore.ui.model.MenuBoosterPackSubscriptionRequest as MenuBoosterPackPurchaseRequest
import com.application.services.partner.menu.menuscore.ui.model.MenuBoosterPackSubscriptionResponse as MenuBoosterPackPurchaseResponse
import com.application.services.partner.menu.menuscore.ui.model.BoosterPackage as MenuBoosterPackage
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.LiveEvent
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.snippet.PackageSelectionRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.launch
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel

class MenuBoosterPackPurchaseVM(
    private val restaurantMenuRepo: RestaurantMenuRepoImpl,
    val dataCurator: MenuBoosterPackItemBuilder,
    repo: GenericOtpVerificationRepo
) : OtpViewModel(repo) {
    companion object {
    }

    /**
     * Rows shown in the list, null until details load. updateCtaState reads them back, so rows
     * must be written before the CTA is checked.
     */
    val rvData = MutableLiveData<List<ListItem>?>()
    val rvDataLiveData: LiveData<List<ListItem>?> = rvData
    val selectedPackId = MutableLiveData<String?>()
    val selectedPackIdLiveData: LiveData<String?> = selectedPackId
    val ctaEnabled = MutableLiveData<Boolean>()
    val ctaEnabledLiveData: LiveData<Boolean> = ctaEnabled
    val purchaseEvent = LiveEvent<Resource<String>>()
    val purchaseEventLiveData: LiveData<Resource<String>> = purchaseEvent

    var isPurchasing: Boolean = false
    var pendingPackageId: String? = null
    /**
     * Holds the hash from getActionTitle, so it is computed at most once per view model.
     */
    var cachedBoosterPackConstruct: String? = null

    /**
     * Computes the hash on the first call and returns the cached value after that. Every purchase
     * request carries this value.
     */
    override fun getActionTitle(): String {
        if (cachedBoosterPackConstruct == null)
            cachedBoosterPackConstruct = AppUtils.generateHash(
                "purchase_menu_booster_package_construct",
                "8"
            )
        return cachedBoosterPackConstruct!!
    }

    override fun getOtpReference(): String = "8"
    override fun getExtraParams(): HashMap<String, Any>? = hashMapOf()
    override fun requestOtp(): LiveData<Resource<String>> = purchaseEventLiveData
    override fun onOtpSubmitted(otpValue: String) {
        selectedPackId.value = otpValue
    }

    /** The screen's content state: [isError] shows the no-content view (as the connection state gives it), [showConnectionState] its cached-data form. */
    private fun updateErrorState(isError: Boolean, showConnectionState: Boolean) =
        updateConnectionState(isError, showConnectionState)

    /**
     * Each call returns a new LiveData that runs the fetch when observed. It emits loading first,
     * then either success with the details or an error with the failure message, which also
     * switches the screen to its error state.
     */
    fun getMenuBoosterPackPurchaseDetails(): LiveData<Resource<MenuBoosterPackDetails?>> = liveData {
        updateErrorState(false, false)
        emit(Resource.loading())
        restaurantMenuRepo.getMenuBoosterPackPurchaseDetails()
            .onSuccess { details ->
                updateErrorState(false, false)
                // The details are cached on dataCurator before the success emit and before
                // curateRVData, so the rows are built from this response.
                dataCurator.cachedPackModel = details
                emit(Resource.success(details))
                curateRVData()
            }
            .onFailure { error ->
                updateErrorState(true, true)
                emit(Resource.error(error.message))
            }
    }

    /**
     * Each call returns a new LiveData that sends one purchase request when observed, using the
     * package id, the action hash and the OTP, which may be null.
     */
    fun purchaseMenuBoosterPackage(
        boosterPackage: MenuBoosterPackage,
        otp: String?
    ): LiveData<Resource<MenuBoosterPackPurchaseResponse?>> = liveData {
        // The CTA stays disabled while the request is in flight, and both the success and failure
        // branches turn it back on.
        ctaEnabled.value = false
        // purchaseEvent carries only the status, with null data on success. The response body goes
        // only to the returned LiveData.
        purchaseEvent.value = Resource.loading()
        emit(Resource.loading(null))
        restaurantMenuRepo.purchaseMenuBoosterPackage(
            MenuBoosterPackPurchaseRequest(boosterPackage.id, getActionTitle(), otp)
        ).onSuccess { response ->
            purchaseEvent.value = Resource.success(null)
            emit(Resource.success(response))
            ctaEnabled.value = true
        }.onFailure { error ->
            purchaseEvent.value = Resource.error(error.message)
            emit(Resource.error(error.message))
            ctaEnabled.value = true
        }
    }

    /**
     * Setting LiveData values needs the main thread. Both the liveData builder and viewModelScope
     * run on it by default.
     */
    suspend fun curateRVData() {
        val items = dataCurator.curateRVDataList()
        rvData.value = items
        updateCtaState()
    }

    /**
     * Copies the current rows into a mutable list, or an empty one when rows are null, before
     * handing them to the builder. It then publishes the builder's result and checks the CTA
     * again.
     */
    fun onBoosterPackageSelectionChange(items: List<ListItem>?, selectedPackage: PackageSelectionRVData) {
        viewModelScope.launch {
            rvData.value = dataCurator.getRvDataListOnPackSelectionChange(
                items?.toMutableList() ?: ArrayList(),
                selectedPackage
            )
            updateCtaState()
        }
    }

    // The CTA is enabled only while a package in the horizontal list is selected.
    fun updateCtaState() {
        // Returns early without touching ctaEnabled when no horizontal list row exists, for
        // example before details load.
        val header = rvData.value?.find { it is HorizontalItemsRVData } as? HorizontalItemsRVData ?: return
        val selected = header.horizontalListItems?.find {
            it is PackageSelectionRVData && (it as PackageSelectionRVData).isSelected
        }
        // Example: horizontal items [pack A not selected, pack B selected] gives true, and all
        // unselected gives false.
        ctaEnabled.value = selected != null
    }
}
