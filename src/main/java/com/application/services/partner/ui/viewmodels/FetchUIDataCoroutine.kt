/*
 * Loads a bottom sheet page for GenericBottomSheetVM into a LiveData scope, emitting loading and
 * then success or error, with connectionState cleared before the request.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.NoConnectivityException

suspend fun fetchUIDataCoroutine(
    liveDataScope: LiveDataScope<Resource<Any?>?>,
    viewModel: GenericBottomSheetVM,
    pageName: String,
    requestbody: Map<String, String>
) {
    liveDataScope.emit(Resource.loading())
    viewModel.connectionState.value = null
    val sessionId = viewModel.sessionId
    viewModel.repo.fetchBottomSheetUIData(pageName, sessionId, requestbody).onSuccess {
        it.let {
            // Extra data is merged into pageCache before success is emitted, so observers already
            // find it there; repeated keys overwrite older values.
            it.extraData?.let {
                viewModel.pageCache.putAll(it)
            }
        }
        liveDataScope.emit(Resource.success(it))
    }.onFailure {
        liveDataScope.emit(Resource.error(it.message))
        // The error is emitted first, then connectionState becomes 1 for NoConnectivityException
        // or 2 otherwise.
        viewModel.connectionState.value = it.let {
            if (it is NoConnectivityException) {
                1
            } else {
                2
            }
        }
    }
}
