package com.elsavo.app.v2.wallet

import com.elsavo.app.v2.utilities.HPError
import kotlin.jvm.functions.Function1

class WalletDetailErrorDisplay(
    private val activity: HPWalletDetailActivity
) : Function1<HPError?, Unit> {

    override fun invoke(error: HPError?) {
        activity.showError(error)
    }
}
