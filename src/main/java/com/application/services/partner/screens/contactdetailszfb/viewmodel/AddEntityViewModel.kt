/*
 * Runs the add-contact verification flow. Two LiveData builders start an email or a mobile
 * verification on the IO dispatcher inside viewModelScope, passing this view model and the
 * arguments to a coroutine object that emits into the builder's scope. Suspend functions check an
 * OTP through the repository and map its Result to a Resource. A returned status of "failed"
 * counts as an error even when the call itself succeeded.
 */
package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.UserData
import com.application.services.partner.screens.contactdetailszfb.data.VerifySFAResponse
import com.application.services.partner.screens.contactdetailszfb.repo.ManageContactDetailsRepo
import com.application.services.partner.ui.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers

class AddEntityViewModel constructor(
    val repo: ManageContactDetailsRepo
): BaseViewModel() {
    /**
     * These slots start null, and no method in this class assigns them, so anything reading them
     * must handle null.
     */
    var verifyResponse: VerifySFAResponse? = null
    var initiateResponse: InitiateSFAResponse? = null
    var userData: UserData? = null
    var attemptCount: Int? = null
    /**
     * These start as empty strings rather than null, even though their type allows null.
     */
    var mobileNumber: String? = ""
    var countryCode: String? = ""
    var verificationId: String? = ""
    var otp: String? = ""

    /**
     * The scope is cast to Resource<Any> without a check, so the coroutine can emit any Resource.
     * An observer expecting InitiateSFAResponse data gets a ClassCastException only when it reads
     * a value of another type.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateMobile(dataPass: Boolean?, email: String?, hash: String?): LiveData<Resource<InitiateSFAResponse>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) { InitiateEmailCoroutine(this@AddEntityViewModel, email.orEmpty(), hash.orEmpty(), dataPass).fetch(this as LiveDataScope<Resource<Any>>) }

    /**
     * Null string arguments become empty strings through orEmpty, but dataPass stays nullable.
     * Each call returns a new LiveData, whose block runs once it is first observed.
     */
    @Suppress("UNCHECKED_CAST")
    fun startVerification(isd: Int, countryCode: String?, hash: String?, makeCall: Boolean, messageUUID: String?, packageName: String?, dataPass: Boolean?): LiveData<Resource<InitiateSFAResponse>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) { InitiateMobileCoroutine(this@AddEntityViewModel,
        isd,
        countryCode.orEmpty(),
        hash.orEmpty(),
        makeCall,
        messageUUID.orEmpty(),
        packageName.orEmpty(),
        dataPass).fetch(this as LiveDataScope<Resource<Any>>)
    }

    /** The repository, under the name the update coroutines read it by. */
    val repository: ManageContactDetailsRepo
        get() = repo

    /** Verifies the phone change with [otp] against the started verification's [hash]. */
    suspend fun updateMobile(otp: String, hash: String): Resource<Any> =
        repo.updateMobile(otp, hash).fold(
            onSuccess = { if (it.status == "failed") Resource.error(it.message) else Resource.success(it) },
            onFailure = { Resource.error(it.message) }
        )

    /** Verifies the email change with [otp] against the started verification's [hash]. */
    suspend fun updateEmail(otp: String, hash: String): Resource<Any> =
        repo.updateEmail(hash, otp).fold(
            onSuccess = { if (it.status == "failed") Resource.error(it.message) else Resource.success(it) },
            onFailure = { Resource.error(it.message) }
        )
}
