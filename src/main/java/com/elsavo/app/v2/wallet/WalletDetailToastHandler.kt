/*
 * Forwards each toast description it receives to the activity's showToast, so the activity can
 * serve as a plain callback.
 */
package com.elsavo.app.v2.wallet

import com.elsavo.app.hpuikit.HPToastPOJO

class WalletDetailToastHandler(
    private val activity: HPWalletDetailActivity
) : Function1<HPToastPOJO, Unit> {

    override fun invoke(pojo: HPToastPOJO) {
        activity.showToast(pojo)
    }
}
