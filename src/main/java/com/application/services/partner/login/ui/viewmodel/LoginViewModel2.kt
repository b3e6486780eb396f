package com.application.services.partner.login.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.login.data.model.LoginWelcomeResponse
import com.application.services.partner.login.data.model.ValidateResIDResponse
import com.application.services.partner.login.data.repo.LoginRepository
import com.application.services.partner.network.oauth.response.MerchantOTPVerificationResponse
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.LiveEvent
import com.zomato.loginkit.common.LoginResult
import kotlinx.coroutines.launch

/**
 * The login screens' view model: the welcome page data (pre-login data), the OTP verification
 * result and the loading state, and the flags the phone screen keeps across focus changes.
 */
class LoginViewModel2(val repository: LoginRepository) : BaseViewModel() {

    /** True while a login request runs. */
    val loadingLiveData = MutableLiveData<Boolean>()

    /** The result of verifying the merchant's OTP; reset to null before a screen observes it. */
    val merchantOtpResult = MutableLiveData<LoginResult<MerchantOTPVerificationResponse>?>()

    /** The OTP result as the OTP screen observes it (the same data as [merchantOtpResult]). */
    val loginResult: LiveData<LoginResult<MerchantOTPVerificationResponse>?>
        get() = merchantOtpResult

    /** Connection state events (see BaseViewModel.updateConnectionState) for the OTP screen. */
    val liveEvent: LiveEvent<Int?>
        get() = connectionStateEvents

    private val _welcomePageData = MutableLiveData<Resource<LoginWelcomeResponse>>()

    /** The welcome screen's data: loading, then the pre-login data or an error. */
    val welcomePageData: LiveData<Resource<LoginWelcomeResponse>> = _welcomePageData

    /** The last welcome data, read by the phone screen for the device country. */
    val loginWelcome: LiveData<Resource<LoginWelcomeResponse>>
        get() = welcomePageData

    /** Set once the phone number hint was shown, so it is offered only once. */
    var hintRequested: Boolean = false

    /** Set when the link-accounts list is to be built from the OTP response. */
    val loginEntryCurator = MutableLiveData<Any?>(Unit)

    /** Loads the pre-login data for the welcome screen. */
    fun fetchData() {
        _welcomePageData.value = Resource.loading()
        viewModelScope.launch {
            repository.getPreLoginData()
                .onSuccess {
                    updateConnectionState(isNoContentState = false, isFromCache = false)
                    _welcomePageData.value = Resource.success(it)
                }
                .onFailure {
                    updateConnectionState(isNoContentState = true, isFromCache = false)
                    _welcomePageData.value = Resource.error(it.message, null, it)
                }
        }
    }

    /** Loads the welcome data again (the retry of the welcome screen). */
    fun onTrigger() {
        fetchData()
    }

    /** Loading, then the validate-resId answer for the account picked to link (its login [method] and id [resId]) or an error. */
    fun checkResID(method: String, resId: String): LiveData<Resource<ValidateResIDResponse>> = liveData {
        emit(Resource.loading())
        repository.checkResID(method, resId)
            .onSuccess { emit(Resource.success(it)) }
            .onFailure { emit(Resource.error(it.message, null, it)) }
    }
}
