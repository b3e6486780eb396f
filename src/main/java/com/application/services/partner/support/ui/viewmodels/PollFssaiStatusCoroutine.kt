package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.application.services.partner.support.model.requests.ValidatorData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/*
    * Polls the FSSAI status periodically.
    * The function is a suspending function that launches coroutines to fetch the FSSAI verification status at fixed intervals.
    * It uses the `fetchVerificationStatus` method from the repository to fetch the status and updates the result LiveData with the response.
    */
suspend fun CoroutineScope.pollFssaiStatusCoroutine(
    viewModel: FssaiUpdateViewModel,
    fssaiNumber: String, fileId: String,
    totalTime: Long,
    interval: Long

) {

    // Integer division drops any remainder, so totalTime 10 with interval 3 gives 3 polls, and an
    // interval above totalTime gives none. The interval must not be zero.
    val repeatCount = totalTime / interval
    (0 until repeatCount).takeWhile { isActive }.forEach {
        // Each request runs in its own coroutine on the view model scope, so a slow response does
        // not push back the next poll, and responses can land out of order.
        viewModel.viewModelScope.launch {
            viewModel.resultLiveData.value =
                com.application.services.partner.data.Resource.ResourceFactory.loading()
            viewModel.repository.fetchVerificationStatus(
                ValidatorData(
                    "FSSAI",
                    fssaiNumber,
                    fileId
                )
            ).onSuccess {
                viewModel.resultLiveData.value =
                    com.application.services.partner.data.Resource.ResourceFactory.success(it)
            }.exceptionOrNull()?.let {
                viewModel.resultLiveData.value =
                    com.application.services.partner.data.Resource.ResourceFactory.error(it.message.toString())
            }
        }
        // The interval is in seconds and is turned into milliseconds here; cancelling the calling
        // scope stops further polls at this delay.
        delay(interval * 1000)
    }
}
