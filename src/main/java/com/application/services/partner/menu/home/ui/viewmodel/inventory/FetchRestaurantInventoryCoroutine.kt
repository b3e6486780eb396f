/*
 * Loads a restaurant's inventory by running the item-menu request and the inventory-info request
 * concurrently, then reports the outcome through inventoryData as loading, then error or success.
 * Results and failures are passed out of the child coroutines through local variables, which are
 * read only after the launch job has been joined. On failure it may clear the item rows and show
 * an error or empty state. On success it pairs both responses into a model, stores it in the data
 * curator, builds the add-ons tab rows on the Default dispatcher, and then posts the model.
 */
package com.application.services.partner.menu.home.ui.viewmodel.inventory

import com.application.services.partner.menu.home.network.model.inventory.InventoryMenu
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.helper.MenuDataCurator
import com.application.services.partner.menu.home.models.inventory.InventoryDataCuratorModel
import com.application.services.partner.menu.home.network.response.inventory.InventoryInfoResponse
import com.application.services.partner.menu.home.network.response.inventory.InventoryResponse
import com.application.services.partner.menu.home.repo.inventory.InventoryRepository
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * useCache false empties the curator cache before the new model is added; isManual true clears
 * rvItemsLiveData when the load fails.
 */
internal suspend fun InventoryViewModel.fetchRestaurantInventoryData(
    useCache: Boolean,
    isManual: Boolean,
    catIds: String?,
) {
    showNoContent(null)
    inventoryData.postValue(Resource.ResourceFactory.loading())
    var error: Throwable? = null
    var errorMsg: String? = null
    var inventoryResponse: InventoryResponse? = null
    var infoResponse: InventoryInfoResponse? = null
    var inventoryResultDeferred: Deferred<Result<InventoryResponse>>? = null
    var infoResultDeferred: Deferred<Result<InventoryInfoResponse>>? = null
    // coroutineScope and the explicit join make sure the captured variables are filled before they
    // are checked below.
    coroutineScope {
        val menuGetInfoFetchJob = launch {
            inventoryResultDeferred = async {
                inventoryRepository.fetchInventoryItem(catIds)
            }
            infoResultDeferred = async {
                inventoryRepository.fetchInventory()
            }
            // The item result is awaited first, so its failure wins: cancel() cancels the launch
            // job and its info child, and the next await then ends the job.
            val inventoryResult = inventoryResultDeferred?.await()
            inventoryResult?.onFailure {
                error = it
                errorMsg = it.message
                // A failed request cancels the one still running
                cancel()
            }?.onSuccess {
                inventoryResponse = it
            }
            // This is reached only when the item result did not fail.
            val infoResult = infoResultDeferred?.await()
            infoResult?.onFailure {
                error = it
                errorMsg = it.message
                cancel()
            }?.onSuccess {
                infoResponse = it
            }
        }
        menuGetInfoFetchJob.join()
    }
    // The error path is chosen only by a non-blank message; otherwise the code continues to the
    // success path.
    if (!errorMsg.isNullOrBlank()) {
        if (isManual) rvItemsLiveData.postValue(null)
        // The full-screen error or empty state appears only when no items are shown yet, so a list
        // that is already displayed stays visible.
        if (itemsList.value.isNullOrEmpty()) {
            error?.let { showError(it) } ?: showNoContent(NoContentViewStateMapper.forType(2))
        }
        inventoryData.postValue(Resource.ResourceFactory.error(errorMsg))
        return
    }
    showNoContent(null)
    inventoryModel = InventoryDataCuratorModel(inventoryResponse, infoResponse)
    // Clearing the cache first leaves the fresh model as the only cached entry.
    if (!useCache) dataCurator.clearCache()
    dataCurator.addInventoryItem(inventoryModel)
    // Plain let rather than ?.let means the rows are still built when the menu is null, and null
    // is passed through.
    inventoryModel?.inventoryResponse?.inventoryMenu.let {
        withContext(Dispatchers.Default) {
            buildAddonsTabRvData(this@fetchRestaurantInventoryData, it)
        }
    }
    // Success is posted only after the add-ons rows are built.
    inventoryData.postValue(Resource.ResourceFactory.success(inventoryModel))
}

/** Builds the add-ons tab's rows of [viewModel] from [addOnsInventoryMenu] (see buildAddonsTabRvDataList). */
internal suspend fun buildAddonsTabRvData(viewModel: InventoryViewModel, addOnsInventoryMenu: InventoryMenu?) =
    viewModel.buildAddonsTabRvDataList(addOnsInventoryMenu)

/** The menu of [productId] (the order type); none given asks for the default menu (blank). */
private suspend fun InventoryRepository.fetchInventoryItem(productId: String?): Result<InventoryResponse> =
    fetchInventoryItem(productId.orEmpty())

/** Holds [item] (a load that gave no model adds nothing). */
private fun MenuDataCurator.addInventoryItem(item: InventoryDataCuratorModel?) {
    item?.let { addInventoryItem(it) }
}
