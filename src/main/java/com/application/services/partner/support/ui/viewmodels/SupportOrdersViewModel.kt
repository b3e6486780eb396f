/*
 * Drives an orders list for support screens, kept as a page counter, a list of loaded orders and a
 * sorted set of ids. Each date range event from DateFilterUseCase resets the list and page and
 * launches GetAllOrdersRunner, which works on this view model. A do-nothing observer attached in
 * init keeps that mediator listening until onCleared removes it.
 */
package com.application.services.partner.support.ui.viewmodels

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.support.usecase.DateFilterUseCase
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller
import com.application.services.partner.utils.isNetworkAvailable
import java.util.TreeSet
import kotlinx.coroutines.launch

class SupportOrdersViewModel(
    val featureManager: FeatureInstaller,
    internal val supportRepository: SupportRepository,
    internal val dateFilterUseCase: DateFilterUseCase
) : BaseViewModel() {

    companion object {
        /**
         * Scoped to the activity, so every fragment of that activity that calls this gets the same
         * instance.
         */
        fun obtain(activity: FragmentActivity): SupportOrdersViewModel {
            val app = activity.application
            val factory = SupportViewModelFactory(app)
            return ViewModelProvider(activity, factory)[SupportOrdersViewModel::class.java]
        }
    }

    private var isFiltering: Boolean = false
    val orderItems = ArrayList<OrderItem>()
    internal var pageNumber = 0
    /**
     * TreeSet keeps ids sorted and drops duplicates.
     */
    internal val orderIds = TreeSet<String>()

    private val unitObserver: Observer<Unit> = UnitObserver()

    val dateFilterData = MediatorLiveData<Unit>().apply {
        // On each date range event the loaded orders are cleared and pageNumber reset to 0 before
        // a fresh first-page load starts.
        addSource(dateFilterUseCase.dateRangeEventsView, DelegatingObserver {
            orderItems.clear()
            dataEvent.value = Resource.loading(null)
            // Read here, on the calling thread, so the runner gets the flag as it was when the
            // event arrived.
            val filtering = isFiltering
            pageNumber = 0
            dataEvent.value = Resource.loading(null)
            viewModelScope.launch {
                GetAllOrdersRunner(this@SupportOrdersViewModel, filtering).invoke()
            }
        })
    }

    init {
        // Keeps the mediator active so date filter changes are always handled
        dateFilterData.observeForever(unitObserver)
    }

    internal val dataEvent: SingleLiveEvent<Resource<Any>> = SingleLiveEvent()
    internal val messageEvent = SingleLiveEvent<Resource<Any>>()

    private val commonCurator by lazy {
        CommonSupportCurator()
    }

    /**
     * Linear search that returns the first order with a matching id, or null when none matches.
     */
    fun findOrderById(orderId: String): OrderItem? {
        return orderItems.find {
            it.id == orderId
        }
    }


    // Connection state codes: 1 no network, 2 loading failed
    internal fun updateErrorState(it: Throwable?) {
        // The network check comes first, so a failure while offline still posts 1; online with a
        // throwable posts 2, and online with null clears the state.
        connectionState.postValue(
            when {
                !isNetworkAvailable() -> 1
                it != null -> {
                    2
                }
                else -> null
            }
        )
    }

    /**
     * Detaches the forever observer so the mediator goes inactive and stops receiving date range
     * events once this view model is cleared.
     */
    override fun onCleared() {
        dateFilterData.removeObserver(unitObserver)
    }
}
