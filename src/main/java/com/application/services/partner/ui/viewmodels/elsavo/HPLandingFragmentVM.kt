package com.application.services.partner.ui.viewmodels.elsavo

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.ResTokenResponse
import com.application.services.partner.ui.viewmodels.BaseViewModel

/**
 * The elsavo landing screen's view model: it fetches the restaurant's client token.
 */
class HPLandingFragmentVM : BaseViewModel() {

    /** The restaurant's token (its url carries it): loading, then the response or the error. */
    fun getResClientToken(): LiveData<Resource<ResTokenResponse>> = liveData { getResToken() }
}
