/*
 * Fetches menu score details for a MenuScoreDetailsViewModel and streams loading, then success or
 * error, to a LiveData emitter. On success it stores the response and its bgColor on the view
 * model before emitting, so observers can read them there.
 */
package com.application.services.partner.menu.menuscore.ui.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.PartnerSettings

class MenuScoreDetailsLoader(
  private val viewModel: MenuScoreDetailsViewModel
) {

  suspend fun load(emitter: LiveDataScope<Resource<Any>>) {
    viewModel.updateConnectionState(false, false)
    emitter.emit(Resource.loading())
    viewModel.repository.getMenuScoreDetails(PartnerSettings.isMenuScoreCalculated()).let { result ->
        if (result.isSuccess) {
            val response = result.getOrThrow()
                viewModel.updateConnectionState(false, false)
                viewModel.summary = response.bgColor
                viewModel.menuScoreDetailsResponse = response
                emitter.emit(Resource.success(response))
        }
        // A Result is either success or failure, never both, so only one of these blocks emits.
        result.exceptionOrNull()?.let {
            viewModel.updateConnectionState(true, true)
            emitter.emit(Resource.error(it.message))
        }
    }
  }
}
