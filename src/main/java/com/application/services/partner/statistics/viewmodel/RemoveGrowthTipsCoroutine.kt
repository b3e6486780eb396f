/*
 * Runs the growth-tips removal request and reports it through the given LiveData scope as loading,
 * then success with the response or error with the exception message.
 */
package com.application.services.partner.statistics.viewmodel

import androidx.lifecycle.LiveDataScope

import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse

suspend fun removeGrowthTipsCoroutine(viewModel: StatisticsHomeFragmentViewModel, scope: LiveDataScope<Resource<BaseResponse>>){

    // Loading is emitted before the suspending request so observers see progress while it runs.
    scope.emit(Resource.ResourceFactory.loading())

    val removeGrowthTips = viewModel.repository.removeGrowthTips()

    removeGrowthTips.onSuccess { response ->
        scope.emit(Resource.ResourceFactory.success(response))
    }
    removeGrowthTips.exceptionOrNull()?.let { e ->
        scope.emit(Resource.ResourceFactory.error(e.message))
    }

}
