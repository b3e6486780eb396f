/*
 * Emits a loading resource, then runs the view model repository's register call and emits either a
 * success resource with its response or an error with the failure message.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse

internal suspend fun LiveDataScope<Resource<BaseResponse>>.registerCustomerInfoAccess(viewModel: CustomerInfoAccessVM) {
    emit(Resource.ResourceFactory.loading(null))
    viewModel.repository.register().fold(
        onSuccess = { emit(Resource.ResourceFactory.success(it)) },
        onFailure = { emit(Resource.ResourceFactory.error(message = it.message, null)) }
    )
}
