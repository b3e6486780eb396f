/*
 * Runs inside a LiveData builder: it emits loading, then fetches offer details using the bundle's
 * entries as parameters, and on failure emits the error and marks a no-content, cached connection
 * state. On success the snippets are deserialized, attached to the response and curated, and each
 * recognised snippet type is stored on the view model with its position so later edits can find
 * it. The curated list is emitted before the page title, button text, selection flag and banner
 * are pushed to the view model.
 */
package com.application.services.partner.offer.ui.offerconfig

import android.os.Bundle
import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.offer.model.snippet.OfferConstructData
import com.application.services.partner.offer.model.snippet.OfferSegmentInputData
import com.application.services.partner.offer.viewrenderer.OfferDateSelectionData
import com.application.services.partner.offer.viewrenderer.OfferDetailsData
import com.application.services.partner.utils.ListUtils

// Loads the offer details, remembers the snippets the config screen edits and publishes the page data.
suspend fun LiveDataScope<Resource<Any>>.getOfferDetails(vm: OfferConfigViewModel, bundle: Bundle) {
    emit(Resource.loading())
    val params = ListUtils.bundleToMap(bundle)
    val result = vm.offersRepository.getOfferDetails(params)
    result.exceptionOrNull()?.let {
        emit(Resource.error(it.message))
        vm.updateConnectionState(isNoContentState = true, isFromCache = true)
        return
    }
    val responseValue = result.getOrThrow()
    val deserialized = vm.growthSnippetDeserializer.deserialize(responseValue.snippets.orEmpty())
    val hydratedResponse = responseValue.withSnippets(deserialized)

    val visualSnippets = vm.growthSnippetCurator.curate(hydratedResponse.snippets.orEmpty())

    // Other snippet types are skipped, and if a type repeats, the last one wins because each
    // assignment overwrites the previous.
    visualSnippets.forEachIndexed { index, snippet ->
        when (snippet) {
            is OfferConstructData -> {
                vm.constructWithIndex = snippet to index
                vm.selectionKey = snippet.minimumOrderValues?.key
            }

            is OfferSegmentInputData -> {
                vm.segmentWithIndex = snippet to index
            }

            is OfferDetailsData -> {
                // A separate object keeps the original bullet points list, so updateOfferDetails
                // can rebuild from it while the stored snippet receives new text.
                vm.currentOption = OfferDetailsData(
                    snippet.title,
                    snippet.subtitle,
                    snippet.bulletPoints,
                    snippet.shouldShowLineSeparator
                )
                vm.optionWithIndex = snippet to index
            }

            is OfferDateSelectionData -> {
                vm.dateRangeWithIndex = snippet to index
            }
        }
    }
    emit(Resource.success(visualSnippets))
    responseValue.pageTitle.also {
        vm.mutableText.value = it
    }

    vm.mutableSubtitle.value = responseValue.buttonText

    vm.isSubmitting = responseValue.restaurantSelectionEnabled == true

    responseValue.offerBannerData?.let { vm.mutableBannerData.value = it }
    // latestValue holds the success list just emitted, so an empty curated list reports no
    // content.
    vm.updateConnectionState((latestValue?.data as List<*>?).isNullOrEmpty(), isFromCache = false)
}
