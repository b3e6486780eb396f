/*
 * Carries state for the payment step: the postback parameters the fragment restores after
 * recreation, and the shape of the bottom bar's data.
 */
package com.elsavo.app.v2.orderscheduling.payment

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.OrderSchedulingBottomInfoData
import kotlinx.coroutines.CoroutineScope

class HPSchedulePaymentInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {
    var postbackParams: String? = null

    /**
     * Every field defaults to null.
     */
    data class BottomContainerData(
        val cta: CTA? = null,
        val bottomInfoData: OrderSchedulingBottomInfoData? = null,
        val lowBalanceBottomInfoData: OrderSchedulingBottomInfoData? = null
    )
}
