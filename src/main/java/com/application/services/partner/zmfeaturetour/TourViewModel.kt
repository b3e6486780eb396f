package com.application.services.partner.zmfeaturetour

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.application.services.partner.data.Resource
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.zmfeaturetour.model.TourBottomTabData
import com.application.services.partner.zmfeaturetour.model.TourDataResponse
import com.application.services.partner.zmfeaturetour.model.TourHomeData
import com.application.services.partner.zmfeaturetour.model.TourMenuData
import com.application.services.partner.zmfeaturetour.model.TourOrderData
import com.application.services.partner.zmfeaturetour.model.TourResData
import com.application.services.partner.zmfeaturetour.model.TourStepData
import com.application.services.partner.zmfeaturetour.repos.TourAPI
import com.application.services.partner.zmfeaturetour.repos.ToursRepo
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * The default repo uses the same tag string that MerchantCommonsConfig reports as its network tag.
 */
class TourViewModel(
    repo: ToursRepo = ToursRepo(
        RetrofitHelper.createService(
            TourAPI::class.java,
            "Zomato-Android-Merchant"
        )
    )
) : BaseViewModel() {
    companion object {
    }

    var tourHeader: TourHomeData? = null
    var tourFooter: TourOrderData? = null
    var menuData: TourMenuData? = null
    var resData: TourResData? = null
    val toursRepo = repo
    /**
     * Keyed by step id in insertion order; steps without an id are stored under "", and a later
     * step with a duplicate id replaces the earlier one.
     */
    val itemsByKey = linkedMapOf<String?, TourStepData>()
    // Every step screen of the tour (home, new order sheet, order, menu) observes the step: a one-observer event would reach only the first.
    val selectionEvent = MutableLiveData<TourStepData>()
    /**
     * Both names refer to the same LiveEvent object, so observing either gives the same
     * selections.
     */
    val selectionEventAlias = selectionEvent

    /** The step shown now (the last selection), under the name the finish screen reads. */
    val tourStep: MutableLiveData<TourStepData>
        get() = selectionEvent
    var toggleState = "toggle_on"

    /**
     * Follows nextStepID of the currently selected step; if nothing is selected or the id is
     * unknown, the selection stays as it is.
     */
    fun navigateToNext(){
        itemsByKey[this@TourViewModel.selectionEvent.value?.nextStepId]?.let {
            this@TourViewModel.selectionEvent.setValue(it)
        }
    }

    /**
     * The order tour starts when the restaurant is switched on (or the order step is tapped): the
     * tour moves on from the go-online step to the step after it.
     */
    fun startOrderTour() {
        navigateToNext()
    }

    /** The tour's menu item was marked out of stock (the step's user action): the tour moves on. */
    fun onItemMarkedOutOfStock() {
        navigateToNext()
    }

    fun navigateToPrevious(){
        itemsByKey[this@TourViewModel.selectionEvent.value?.previousStepId]?.let {
            this@TourViewModel.selectionEvent.setValue(it)
        }
    }

    /**
     * Unknown keys are ignored except "exit", which emits a bare step holding only that id so
     * observers can close the tour.
     */
    fun openTourItem(key: String?) {
        val selectedItem = itemsByKey[key]
        if (selectedItem != null) {
            selectionEvent.setValue(selectedItem)
        }
        else{
            when(key){
                "exit" -> {
                    selectionEvent.setValue(TourStepData(id = key))
                }
            }
        }
    }

    /**
     * Evaluated once when the view model is created; true only when the restaurant's tour flag
     * (show_product_tour) is explicitly false, so a missing restaurant or a null flag counts as
     * enabled.
     */
    val isTourDisabled = AppPreferences2.restaurant?.showProductTour == false

    var tourTabs: List<TourBottomTabData> = emptyList()

    /**
     * Emits loading first and then one success or error; a successful null body emits nothing
     * after loading.
     */
    fun fetchTourData(): LiveData<Resource<TourDataResponse>> = liveData {
        emit(Resource.loading(null))
        val response = toursRepo.fetchTourData()
        response.onSuccess {
            it?.let {
                it.stepsList?.let {
                    // putAll merges into the existing map without clearing it, so steps from an
                    // earlier fetch that are absent now are kept.
                    itemsByKey.putAll(it.associateBy { it.id ?: "" })
                }
                // The start step id is kept in toggleState, replacing the "toggle_on" default only
                // when the response supplies one.
                it.startStepID?.let {
                    toggleState = it
                }
                // Each section replaces the cached value only when present, so a missing section
                // keeps the value from an earlier fetch.
                it.homeData?.let {
                    tourHeader = it
                }
                it.orderData?.let {
                    tourFooter = it
                }
                it.menuData?.let {
                    menuData = it
                }
                it.resData?.let {
                    resData = it
                }
                it.bottomTabs?.let {
                    tourTabs = it
                }
                emit(Resource.success(it))
            }
        }.onFailure {
            emit(Resource.error(it.message, null))
        }
    }

    /** The steps in the server's order. */
    val steps: List<TourStepData?>
        get() = itemsByKey.values.toList()

    /** The index of the selected step in [steps] (0 before any step is selected). */
    val currentStepIndex: Int
        get() = steps.indexOf(selectionEvent.value).coerceAtLeast(0)

    /** The step shown now, under the name the tour home observer sets it by. */
    val currentStep: MutableLiveData<TourStepData>
        get() = selectionEvent

    /** A step is already selected (the tour is under way), so a reload goes back to it rather than the intro. */
    val shouldResume: Boolean
        get() = selectionEvent.value != null

    /** The outlet this tour was started for. */
    private val tourResId = AppPreferences2.resId

    /** Whether the user switched to another outlet since the tour started (MY READING of the flag). */
    val isPartnerSwitched: Boolean
        get() = AppPreferences2.resId != tourResId

    /** Marks the tour finished on the server. */
    fun markTourCompleted() {
        viewModelScope.launch { toursRepo.finishTour() }
    }
}
