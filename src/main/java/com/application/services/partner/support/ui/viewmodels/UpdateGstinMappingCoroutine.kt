/*
 * Saves the GSTIN mapping for a chosen option's office id and reports progress to a LiveDataScope:
 * loading first, then success with the repository's result or an error with its message. The view
 * model's connection state is reset, with both flags false, before loading is emitted.
 */
package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.responses.updategstindiy.GSTINOption
import com.application.services.uikit.utils.AppContextHolder

internal class UpdateGstinMappingCoroutine(
    private val viewModel: GstinViewModel,
    private val option: GSTINOption
) {
    suspend operator fun invoke(dataState: LiveDataScope<Resource<Any>>) {
        viewModel.updateConnectionState(false, false)
        dataState.emit(Resource.loading())

        val id = option.officeId

        // Without an office id no request is made; a generic localized error is emitted and the
        // call ends.
        if (id == null) {
            dataState.emit(
                Resource.error(
                    AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                )
            )
            return
        }

        viewModel.repository.saveResGSTMapping(id)
            .onSuccess {
                dataState.emit(Resource.success(it))
            }.onFailure {
                dataState.emit(Resource.error(it.message))
            }
    }
}
