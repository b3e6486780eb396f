package com.elsavo.app.v2.login

import android.app.Application
import android.os.Bundle
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.InitConfigPOJO
import com.elsavo.network.NetworkConstants
import androidx.lifecycle.viewModelScope
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * Login screen state: one-shot login error and intro page events, plus the saved instance state.
 */
class LoginViewModel(app: Application) :
    BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {
    var savedState: Bundle? = null
    /**
     * SingleLiveEvent delivers each value once, so an error is not shown again after rotation.
     */
    val loginError = SingleLiveEvent<String>()
    val introPages = SingleLiveEvent<List<String>>()

    /** The phone number to log in with; the screen opens the password login for it. */
    val verifyUserEvent = SingleLiveEvent<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept so the screen can read the restore state after creation; null on a fresh start.
        savedState = savedInstanceState
    }

    /**
     * Loads the intro pages shown above the login form: the splash screen images of the init
     * config, posted to [introPages]; a failed request leaves the pager empty.
     */
    fun fetchIntroTabs() {
        viewModelScope.launch {
            val response = repository.getAs(NetworkConstants.Endpoints.INIT_CONFIG, InitConfigPOJO::class.java)
            response.data?.response?.splashScreens?.let { introPages.value = it }
        }
    }

    /** Takes a valid phone number from the login screen on to the password login. */
    fun verifyUser(phone: String) {
        verifyUserEvent.value = phone
    }

    init {
        repository = BaseHPRepository()
        interactor = BaseHPInteractor()
    }
}
