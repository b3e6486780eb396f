/*
 * Exposes a survey fetch as LiveData for a bottom sheet: each call starts a new liveData block
 * that emits loading, then the survey or the error with its throwable.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.survey.SurveyResponse
import com.application.services.partner.data.repos.TabbedActivityRepo

class SurveyBottomSheetVM(
    val repo: TabbedActivityRepo
) : BaseViewModel() {
    /** The survey of the form token: loading, then the survey or the error. */
    fun fetchSurveyDetails(formToken: String?): LiveData<Resource<SurveyResponse>> = liveData {
        emit(Resource.loading())
        // The token is passed on as is, null included.
        repo.fetchSurveyDetails(formToken)
            .onSuccess { emit(Resource.success(it)) }
            .onFailure { emit(Resource.error(it.message, throwable = it)) }
    }

    companion object
}
