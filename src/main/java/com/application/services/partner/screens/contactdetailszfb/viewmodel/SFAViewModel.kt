package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.viewModelScope
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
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

}
