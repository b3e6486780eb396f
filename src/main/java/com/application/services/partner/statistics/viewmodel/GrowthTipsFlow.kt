/*
 * Emits a loading state into a LiveData builder scope, then the repository's growth tips as
 * success, or the failure's message as error.
 */
package com.application.services.partner.statistics.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.data.ResGrowthTipsData

suspend fun LiveDataScope<Resource<ResGrowthTipsData>>.growthTipsFlow(viewModel : StatisticsHomeFragmentViewModel) {
    emit(Resource.loading())
    viewModel.repo.getResGrowthTipsData()
        .onSuccess { emit(Resource.success(it)) }
        .onFailure { emit(Resource.error(it.message)) }
}
