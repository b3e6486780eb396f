/*
 * Fetches menu score details for the intro screen and streams loading, then success or error, to a
 * LiveData emitter. A successful response is stored on MenuScoreIntroViewModel. The request always
 * passes false rather than reading PartnerSettings, and a response with a null intro counts as a
 * failure.
 */
package com.application.services.partner.menu.menuscore.ui.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.AppContextHolder

class MenuScoreIntroLoader(
  private val introViewModel: MenuScoreIntroViewModel,
) {

  suspend fun load(emitter: LiveDataScope<Resource<Any>>) {
    // apply makes updateConnectionState, repository and menuScoreDetailsResponse resolve on the
    // intro view model.
    introViewModel.apply {
      updateConnectionState(false, false)
      emitter.emit(Resource.loading())
      repository.getMenuScoreDetails(false).let { result ->
          if (result.isSuccess) {
        val response = result.getOrThrow()
                      // A response without intro data is treated as a failure
                      if (response.intro == null) {
                          // The stored response is not replaced on this path, so an earlier
                          // successful one stays in place.
                          updateConnectionState(true, true)
                          emitter.emit(
                              Resource.error(
                                  AppContextHolder.mContext.resources.getString(R.string.something_went_wrong),
                              ))
                      } else {
                          updateConnectionState(false, false)
                          menuScoreDetailsResponse = response
                          emitter.emit(Resource.success(response))
                      }
          }
          result.exceptionOrNull()?.let {
              updateConnectionState(true, true)
              emitter.emit(Resource.error(it.message))
          }
      }
    }
  }
}
