package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.VerifySFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.VerifySfaRequest

/**
 * The account deletion's OTP verification as a liveData block: loading, then the verify response
 * or the server's message (DeleteZomatoAccountVerifyCoroutine).
 */
fun DeleteAccountVerifyCoroutine(
    viewModel: SFAViewModel,
    request: VerifySfaRequest,
): suspend LiveDataScope<Resource<*>>.() -> Unit = {
    DeleteZomatoAccountVerifyCoroutine(viewModel, request).run(this)
}

/** The logout-from-all-devices verification as a liveData block, typed for its observer (SFALogoutObserver). */
@Suppress("UNCHECKED_CAST")
fun LogoutAllDevicesVerifyCoroutine.asLiveDataBlock(): suspend LiveDataScope<Resource<VerifySFAResponse?>>.() -> Unit = {
    this@asLiveDataBlock.run(this as LiveDataScope<Resource<*>>)
}

/** The contact verification (OTP) as a liveData block. */
fun VerifySFACoroutine.asLiveDataBlock(): suspend LiveDataScope<Resource<Any>>.() -> Unit = {
    this@asLiveDataBlock.fetch(this)
}
