package com.application.services.partner.login.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.login.data.model.UserConfigResponse
import com.application.services.partner.login.data.repo.LoginRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel

/**
 * The login activity's view model: the e-mail of a sign-up in progress and the user's config
 * (view mode) fetched after login.
 */
class LoginViewModel(val repository: LoginRepository) : BaseViewModel() {

    /** The e-mail entered on the sign-up screen, kept for the next step. */
    var signupEmail: String? = null

    /** Loading, then the user's config or an error. */
    fun getUserConfig(): LiveData<Resource<UserConfigResponse>> = liveData {
        emit(Resource.loading())
        repository.getUserConfig()
            .onSuccess { emit(Resource.success(it)) }
            .onFailure { emit(Resource.error(it.message, null, it)) }
    }
}
