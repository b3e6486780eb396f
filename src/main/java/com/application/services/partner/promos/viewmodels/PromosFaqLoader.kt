package com.application.services.partner.promos.viewmodels

import com.application.services.partner.data.Resource
import kotlinx.coroutines.CoroutineScope

/**
 * Sets LiveData values directly, so it must be called on the main thread.
 */
internal suspend fun loadPromosFaq(viewModel: FaqPromoVM) {
    val currentList = viewModel._faqItems.value?.data
    // Keeps the old items while loading so the list does not flash empty.
    viewModel._faqItems.value = Resource.loading(currentList)

    val result = viewModel.faqRepository.getPromosFAQ()
    result.onSuccess { promosResponse ->
        val itemList = viewModel.faqCurator.curate(promosResponse)
        viewModel._faqItems.value = Resource.success(itemList)
        FaqPromoVM.updateFaqEmptyState(viewModel)
    }

    result.exceptionOrNull()?.let { throwable ->
        viewModel._faqItems.value = Resource.error(throwable.message, viewModel._faqItems.value?.data)
        FaqPromoVM.updateFaqEmptyState(viewModel)
    }
}

/**
 * The FAQ load as a coroutine block, for launching in the view model's scope.
 */
class PromosFaqLoader(
    private val viewModel: FaqPromoVM
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadPromosFaq(viewModel)
    }
}

/** Loads the FAQ list again (a tab switch reloads every FAQ); see [loadPromosFaq]. */
suspend fun FaqPromoVM.loadFaqs() = loadPromosFaq(this)
