/*
 * Holds the state for editing contact details. Extension functions post the name-update and delete
 * results into the LiveData fields here from a background thread. initiateSfa instead returns a
 * fresh LiveData that emits loading, then either success or error. All builders run on
 * scopeContext, so they are cancelled together with viewModelScope.
 */
package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSfaRequest
import com.application.services.partner.screens.contactdetailszfb.data.UploadProfilePhotoResponse
import com.application.services.partner.screens.contactdetailszfb.data.UserData
import com.application.services.partner.screens.contactdetailszfb.repo.ManageContactDetailsRepo
import com.application.services.partner.ui.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers

class EditContactDetailsViewModel(
    val repo: ManageContactDetailsRepo
): BaseViewModel() {
    var userData: UserData? = null
    companion object {
        const val DEFAULT_CODE = 0
    }
    private val _editResult = MutableLiveData<Resource<UploadProfilePhotoResponse>>()
    /**
     * The public fields expose the MutableLiveData itself, so observers can also write to it.
     */
    val editResult = _editResult

    private val _nameUpdate = MutableLiveData<Resource<Any>>()
    val nameUpdate = _nameUpdate

    /**
     * The Int? in the pair is the attemptCount passed to deleteUserCoroutine, and it may be null.
     */
    private val _deleteUser = MutableLiveData<Resource<Pair<BaseResponse, Int?>>>()
    val deleteUser = _deleteUser
    val scopeContext = viewModelScope.coroutineContext + Dispatchers.IO

    /** The delete result under the name the screen observes it by. */
    val deleteUserState: MutableLiveData<Resource<Pair<BaseResponse, Int?>>>
        get() = deleteUser

    /**
     * Starts the verification for changing the contact field [type] ("phone" or "email"). Emits
     * loading, then the response or the error.
     */
    fun initiateSfa(type: String): LiveData<Resource<InitiateSFAResponse>> =
        liveData(scopeContext) {
            emit(Resource.loading())
            val result = repo.initiateSFA(InitiateSfaRequest(entity = type))
            result.onSuccess { emit(Resource.success(it)) }
            // A Result is either a success or a failure, so only one of these two lines emits.
            result.exceptionOrNull()?.let { emit(Resource.error(it.message, null)) }
        }
}
