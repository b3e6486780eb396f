/*
 * Runs a rush-mode toggle for a restaurant as LiveData builder steps: it emits loading, then the
 * repository's response or an error.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.RushModeResponse
import com.application.services.partner.data.model.order.RushModeToggleData
import com.application.services.uikit.utils.AppContextHolder

internal suspend fun LiveDataScope<Resource<RushModeResponse>>.toggleRushHour(
    viewModel: RushModeViewModel,
    resId: String,
    isRush: Int?
) {
    emit(Resource.loading(null))
    // A failure without a message falls back to the app's something_went_wrong string, so the
    // emitted error always carries text.
    viewModel.repo.toggleRushMode(RushModeToggleData(resId, isRush))
        .onSuccess { data ->
            emit(Resource.success(data))
        }
        .onFailure { throwable ->
            emit(
                Resource.error(
                    throwable.message
                        ?: AppContextHolder.mContext.getString(R.string.something_went_wrong),
                    null
                )
            )
        }
}
