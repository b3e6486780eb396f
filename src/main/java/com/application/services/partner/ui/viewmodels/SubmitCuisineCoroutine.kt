/*
 * Runs a cuisine submission inside a LiveData builder. It emits loading first, then sends the id
 * from AppPreferences2.getResId with the chosen names through the view model's repository, then
 * emits success with the response or an error.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.UpdateCuisineResponse
import com.application.services.partner.network.CuisineSubmitRequest
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.AppContextHolder

suspend fun LiveDataScope<Resource<UpdateCuisineResponse>>.submitCuisine(viewModel:SelectCuisineVM,list:List<String>){
    emit(Resource.loading(null))
    // When the exception has no message, the error falls back to the something_went_wrong string,
    // and the exception itself is kept in the error resource.
    viewModel.outletInfoRepo.submitCuisine(CuisineSubmitRequest(AppPreferences2.getResId(),list)).onSuccess { response->
        emit(Resource.success(response))
    }.onFailure { e->
        emit(Resource.error(e.message?:AppContextHolder.mContext.getString(R.string.something_went_wrong),null,e))
    }
}
