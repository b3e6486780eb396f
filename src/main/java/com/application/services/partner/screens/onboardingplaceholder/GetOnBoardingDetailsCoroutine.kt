/*
 * Extension that posts a loading state to detailsLiveData, fetches from repo, then posts either
 * the curated snippet list or an error.
 */
package com.application.services.partner.screens.onboardingplaceholder

import com.application.services.partner.data.Resource

suspend fun OnBoardingPlaceholderViewModel.getOnBoardingDetailsCoroutine() {
    detailsLiveData.postValue(Resource.loading())
    val result = repo.getOnBoardingDetails()
    if(result.isSuccess){
        val data = result.getOrThrow()
        val rect = data.snippets
        val content = curator.curate(rect)
        detailsLiveData.postValue(Resource.success(content))
    }

    // On failure the success branch is skipped and this posts the exception's message, which may
    // be null.
    result.exceptionOrNull()?.let {
        detailsLiveData.postValue(Resource.error(it.message))
    }
}
