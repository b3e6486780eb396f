/*
 * Emits loading, then maps the result of SettingsManager.getResToken to a success or error
 * Resource in the LiveData scope it runs in.
 */
package com.application.services.partner.ui.viewmodels.elsavo

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.R
import com.application.services.partner.SettingsManager
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.ResTokenResponse
import com.application.services.uikit.utils.AppContextHolder

suspend fun LiveDataScope<Resource<ResTokenResponse>>.getResToken() {
  emit(Resource.loading(null))
  SettingsManager.getResToken().onSuccess { resTokenResponse ->
    if (resTokenResponse.status == "success") {
      emit(Resource.success(resTokenResponse))
    } else {
      emit(Resource.error(AppContextHolder.mContext.getString(R.string.something_went_wrong), null))
    }
  }.onFailure {
    emit(Resource.error(it.message ?: AppContextHolder.mContext.getString(R.string.something_went_wrong), null))
  }
}
