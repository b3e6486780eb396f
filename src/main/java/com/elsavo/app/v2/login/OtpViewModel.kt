package com.elsavo.app.v2.login

import android.app.Application
import android.os.Bundle
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.zomato.commons.common.SingleLiveEvent

/**
 * Holds the phone number and OTP handed over from the verification step.
 */
class OtpViewModel(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    var phoneNumber: String? = null
    var otp: String? = null

    /**
     * A single live event, so an emitted credentials pair is handled once, not again on
     * re-subscribe.
     */
    val credentialsEvent = SingleLiveEvent<Pair<String, String>>()


    init {
        repository = BaseHPRepository()
        interactor = BaseHPInteractor()
    }

    /**
     * Both values stay null when the bundle or the key is missing; the key names match
     * ShowResetPasswordAction.
     */
    override fun readArguments(bundle: Bundle?) {
        super.readArguments(bundle)
        phoneNumber = bundle?.getString("PhoneNumber")
        otp = bundle?.getString("OTP")
    }
}
