/*
 * Fetches the outlet update details through repository9 and reports them to the LiveData scope:
 * loading first, then success with the stored outletDetails, or the error message, which also goes
 * to showError.
 */
package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.responses.outletdetailsupdatediy.UpdateOutletDetailsResponse

suspend fun UpdateOutletDetailsVM.fetchUpdateOutletDetailsDiyUi(outletId: String, scope: LiveDataScope<Resource<UpdateOutletDetailsResponse>>) {
    scope.emit(Resource.loading())
    showNoContent(null)
    val response = this.repository9.updateOutletDetailsDiy(outletId)
    if (response.isSuccess) {
        this.outletDetails = response.getOrNull()
        scope.emit(Resource.success(this.outletDetails))
    }
    // Only a failed Result carries an exception, so this never follows the success emission.
    val error = response.exceptionOrNull()
    if (error != null) {
        scope.emit(Resource.error<UpdateOutletDetailsResponse>(error.message, null))
        showError(error)
    }
}
