/*
 * Sends a stock availability update through the repository and emits loading, then success with
 * the repository's result or an error with the failure's message. Unlike getItemDetailsUIData, it
 * leaves the view model's connection state and stored menuResponse untouched.
 */
package com.application.services.partner.menu.home.ui.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.network.model.OutOfStockRequest

suspend fun LiveDataScope<Resource<Any?>>.updateItemStockAvailability(
    viewModel: MarkOOSViewModel,
    request: OutOfStockRequest

) {
    emit(Resource.ResourceFactory.loading())

    viewModel.repository.updateMenu(
        request = request
    ).fold(onSuccess = {
        return@fold emit(
            Resource.ResourceFactory.success(
                it
            )
        )
    }, onFailure = {
        return@fold emit(
            Resource.ResourceFactory.error(
                it.message
            )
        )

    })

}
