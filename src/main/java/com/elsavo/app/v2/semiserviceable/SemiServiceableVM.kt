/*
 * Drives the semi-serviceable listing by keeping the inherited rawConfigList and republishing it
 * through widgetsLiveData2 after each change. updateUIAndLoadProducts resets the list and fetches
 * page 1 after a delay, cancelling any earlier load. updateUIAndLoadMoreProducts queues behind the
 * running load, appends the interactor's items, then swaps them for the fetched page, or removes
 * them on failure.
 */
package com.elsavo.app.v2.semiserviceable

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.listing.HPListingVM
import com.zomato.commons.common.SingleLiveEvent
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SemiServiceableVM(appi: Application) :
    HPListingVM<HPSemiServiceableRepository, SemiServiceableInteractor>(appi) {

    val headerInfoLiveData = MutableLiveData<SemiServiceableHeaderInfo>()
    /**
     * One-shot event carrying each new snapshot of widget configs built from rawConfigList, also
     * returned by getWidgetsLiveData.
     */
    val widgetsLiveData2 = SingleLiveEvent<List<HPWidgetConfig>>()

    init {
        repository = HPSemiServiceableRepository(viewModelScope)
        interactor = SemiServiceableInteractor(viewModelScope)
    }

    override fun updateUIAndLoadProducts() {
        rawConfigList.clear()
        rawConfigList.addAll(interactor.getAllProducts())
        widgetsLiveData2.value = extractWidgetConfigs(rawConfigList)

        clearEvent.value = null
        // Cancels an earlier load so a stale page cannot overwrite the freshly reset list.
        productsJob?.cancel()
        productsJob = viewModelScope.launch(launchContext) {
            delay(500)
            val response = repository.getSemiServiceableProducts(1)
            if (response.first != null) {
                headerInfoLiveData.value = SemiServiceableHeaderInfo(response.first?.heading, response.first?.category)
                // The third argument is rawConfigList.size minus getAllProducts().size, which is 0
                // when the list holds only the items added above.
                val addedItems = interactor.createProductWidgets(response.first?.productList,  1,
                    rawConfigList.size - interactor.getAllProducts().size, this@SemiServiceableVM
                )
                // The created widgets replace the whole list, including the items added before the
                // fetch.
                rawConfigList.clear()
                rawConfigList.addAll(addedItems)
                widgetsLiveData2.value = extractWidgetConfigs(rawConfigList)
            } else {
                errorLiveData.value = response.second
            }
        }
    }

    override fun updateUIAndLoadMoreProducts(page: Int) {
        val previousJob = productsJob
        productsJob = viewModelScope.launch(launchContext) {
            try {
                // Waits so pages are appended in order; if this job is cancelled while waiting,
                // the previous job is cancelled too and the cancellation is rethrown.
                previousJob?.join()
            } catch (e: CancellationException) {
                previousJob?.cancel()
                throw e
            }
            rawConfigList.addAll(interactor.getProducts())
            widgetsLiveData2.value = extractWidgetConfigs(rawConfigList)
            val response = repository.getSemiServiceableProducts(page)
            if (response.first != null) {
                val addedItems = interactor.createProductWidgets(response.first?.productList,  page,
                    rawConfigList.size - interactor.getProducts().size, this@SemiServiceableVM
                )
                // Replace the items appended before loading with the loaded page
                val range = (rawConfigList.size - interactor.getProducts().size)..(rawConfigList.size)
                // The inclusive range reaches index size, which never exists, so only the last n
                // items go: size 10 with n 3 gives 7..10 and removes 7, 8 and 9, while n 0 skips
                // removal.
                if (range.first != range.last) {
                    if (range.first >= rawConfigList.size) {
                        throw IndexOutOfBoundsException("fromIndex ${range.first} >= size ${rawConfigList.size}")
                    }
                    if (range.last > rawConfigList.size) {
                        throw IndexOutOfBoundsException("toIndex ${range.last} > size ${rawConfigList.size}")
                    }
                    if (range.first > range.last) {
                        throw IndexOutOfBoundsException("fromIndex ${range.first} > toIndex ${range.last}")
                    }
                    val newList = rawConfigList.toMutableList().filterIndexed { index, _ -> index !in range }
                    rawConfigList.clear()
                    rawConfigList.addAll(newList)
                }
                rawConfigList.addAll(addedItems)
                widgetsLiveData2.value = extractWidgetConfigs(rawConfigList)
            } else {
                // Drops the appended items from the end, assuming getProducts() returns the same
                // count as when they were added.
                repeat(interactor.getProducts().size) { rawConfigList.removeAt(rawConfigList.lastIndex) }
                widgetsLiveData2.value = extractWidgetConfigs(rawConfigList)
                errorLiveData.value = response.second
            }
        }
    }

    override fun getWidgetsLiveData(): MutableLiveData<*> = widgetsLiveData2

    /**
     * Heading and category from the page-1 response, published through headerInfoLiveData.
     */
    data class SemiServiceableHeaderInfo(val msgText: String?, val categoryHeaderText: String?)

}
