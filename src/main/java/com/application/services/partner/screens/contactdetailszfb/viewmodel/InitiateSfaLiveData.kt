package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse

/**
 * Starts the verification (SFA) that the account deletion asks for: loading, then the initiation
 * response (its success URL opens the verification screen) or the server's message.
 */
@Suppress("UNCHECKED_CAST")
fun EditContactDetailsViewModel.initiateSfa(): LiveData<Resource<InitiateSFAResponse>> =
    liveData { deleteZomatoAccountInitCoroutine(this as LiveDataScope<Resource<Any>>) }
