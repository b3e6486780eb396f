package com.application.services.partner.login.ui.fragment

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Once the SMS retriever has started, hands over to the given step (registering the SMS
 * receiver).
 */
class SmsRetrieverSuccessListener(
    private val onStarted: (Void?) -> Unit,
) : OnSuccessListener<Void?> {
    override fun onSuccess(result: Void?) {
        onStarted(result)
    }
}
