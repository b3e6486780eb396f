package com.elsavo.app.v2.login

import android.app.Application
import android.os.Bundle
import com.elsavo.app.hpuikit.utilities.HPMap
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.zomato.commons.common.SingleLiveEvent

/**
 * Shared by the screens of the password activity (password, OTP, reset): each screen hands its
 * outcome to the activity through these events.
 */
class HpPasswordActivityVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    /** The arguments of the next screen, and whether it comes from OTP validation. */
    val passwordBundleLiveData = SingleLiveEvent<Pair<Bundle?, Boolean>>()

    /** The outcome a screen leaves with (the phone number and the value it confirmed). */
    val passwordResultLiveData = SingleLiveEvent<Pair<*, *>>()

    /** The phone number and the new password once reset, to log in with. */
    val passwordResult = SingleLiveEvent<Pair<*, *>>()

    /** The arguments of the OTP screen to open, and whether it goes on the back stack. */
    val mapUpdates = SingleLiveEvent<Pair<HPMap, Boolean>>()

    init {
        repository = BaseHPRepository()
        interactor = BaseHPInteractor()
    }
}
