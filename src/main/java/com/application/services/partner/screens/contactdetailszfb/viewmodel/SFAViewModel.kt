package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSfaRequest
import com.application.services.partner.screens.contactdetailszfb.data.UserData
import com.application.services.partner.screens.contactdetailszfb.repo.ManageContactDetailsRepo
import com.application.services.partner.ui.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers

/**
 * Holds state shared across the second-factor flow. The repo is internal so the coroutine classes
 * in this package can call it.
 */
class SFAViewModel(internal val repo: ManageContactDetailsRepo): BaseViewModel() {

    var initiateResponse: InitiateSFAResponse? = null

    var userData: UserData? = null

    /**
     * Work runs on the IO dispatcher but stays tied to viewModelScope, so it is cancelled when the
     * view model is cleared.
     */
    val coroutineContext = viewModelScope.coroutineContext + Dispatchers.IO

    var value = ""

    /** The entity being verified (phone or email), as the screen was opened for it. */
    var pendingInput: String? = null

    /**
     * Starts (or, with the last message id, restarts) the verification of [entity]; [makeCall] asks
     * for the code by call. Emits loading, then the response or the error.
     */
    fun initiatePhase(messageUUID: String?, makeCall: Boolean?, entity: String): LiveData<Resource<InitiateSFAResponse>> =
        liveData(coroutineContext) {
            emit(Resource.loading())
            val result = repo.initiateSFA(InitiateSfaRequest(messageUUID, makeCall, entity))
            result.onSuccess { emit(Resource.success(it)) }
            result.exceptionOrNull()?.let { emit(Resource.error(it.message, null)) }
        }

    /** Sends the code again for the logout from all devices (LogoutAllDevicesInitCoroutine). */
    @Suppress("UNCHECKED_CAST")
    fun logoutAllDevices(): LiveData<Resource<InitiateSFAResponse>> =
        liveData(coroutineContext) {
            LogoutAllDevicesInitCoroutine(this@SFAViewModel).run(this as LiveDataScope<Resource<*>>)
        }

    /** Sends the code again for the account deletion (DeleteZomatoAccountInitCoroutine). */
    @Suppress("UNCHECKED_CAST")
    fun deleteAccount(): LiveData<Resource<InitiateSFAResponse>> =
        liveData(coroutineContext) {
            DeleteZomatoAccountInitCoroutine(this@SFAViewModel).run(this as LiveDataScope<Resource<*>>)
        }
}
