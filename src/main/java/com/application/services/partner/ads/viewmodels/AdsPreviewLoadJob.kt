/*
 * Fetches ad previews for a budget and publishes them to AdsPreviewViewModel as one banner
 * carousel. Because it is a suspend (CoroutineScope) -> Unit, an instance is passed straight to
 * launch. run marks the previews as loading and awaits the repository. It then sets either a
 * success list or an error, and in both cases calls updateEmptyState on the view model.
 */
package com.application.services.partner.ads.viewmodels

import com.application.services.partner.ads.view.AdsPreviewRvData
import com.application.services.partner.ads.viewrenderers.AdsBannerCarouselData
import com.application.services.partner.data.Resource
import kotlinx.coroutines.CoroutineScope

class AdsPreviewLoadJob(private val viewModel: AdsPreviewViewModel,
                            private val budgetId: Int?,
                            private val budgetAmount:Int
                            ) : suspend (CoroutineScope) -> Unit {

    /** Runs the load as the body of a coroutine launched on the view model's scope. */
    override suspend fun invoke(scope: CoroutineScope) = run()

   suspend fun run() {
        // Loading keeps the previous previews as data, so they stay visible during the request.
        viewModel.mutablePreviews.value = Resource.loading(viewModel.mutablePreviews.value?.data)
        val result = viewModel.adsRepository.getAdsPreviews(budgetId,budgetAmount)

        result.onSuccess {
            val dialog=it.data?.dialogData
            // A response without dialog data leaves the last dialog in place.
            if (dialog!=null){
                viewModel.mutableDialogData.value=dialog
            }
            val previewList = ArrayList<AdsBannerCarouselData>()
            val carouselItemList = ArrayList<AdsPreviewRvData>()
            if(it.data?.previewInfo!=null){
                val previewInfoMutable = it.data.previewInfo?.toMutableList()
                previewInfoMutable?.forEach { previewInfo ->
                    carouselItemList.add(AdsPreviewRvData(headerText = previewInfo.headerText,
                        previewImage = previewInfo.url,
                        footerText = previewInfo.footerText,
                        previewType = previewInfo.previewType))
                }
            }
            // One carousel is always added, so with no preview info the list still holds one item
            // with count text "0", and updateEmptyState then clears the state.
            previewList.add(AdsBannerCarouselData(
                carouselItemList.size.toString(),
                carouselItemList = carouselItemList))
            viewModel.mutablePreviews.value = Resource.success(previewList)
            viewModel.updateEmptyState()
        }

        result.onFailure {
            viewModel.mutablePreviews.value =
                Resource.error(msg = it.message, data = viewModel.mutablePreviews.value?.data)
            viewModel.updateEmptyState()
        }
    }
}
