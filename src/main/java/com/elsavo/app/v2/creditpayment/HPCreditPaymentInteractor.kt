package com.elsavo.app.v2.creditpayment

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.CreditPaymentBottomContainerItemData
import com.elsavo.app.v2.beans.CreditPaymentDetailsResponse
import kotlinx.coroutines.CoroutineScope

class HPCreditPaymentInteractor(scope: CoroutineScope) : BaseHPInteractor() {
    /**
     * Null means the toolbar state is not yet known.
     */
    data class ToolbarInfo(val showBackButton: Boolean?)
    /**
     * Every field defaults to null, so a partial response still builds an instance.
     */
    data class BottomContainerDataInfo(val bottomContainerData: List<CreditPaymentBottomContainerItemData>? = null,
                                       val footerData: CreditPaymentBottomContainerItemData? = null,
                                       val neftOptionCTA: CTA? = null)

    var toolbarInfo: ToolbarInfo? = null

    /** The credit payment details last loaded for the chosen amount; null until one loads. */
    var paymentDetails: CreditPaymentDetailsResponse? = null

    /** Keeps the loaded payment details (null when the load failed). */
    fun setPaymentData(data: CreditPaymentDetailsResponse?) {
        paymentDetails = data
    }

    /** The breakdown, footer and NEFT option of [details]; null without details. */
    fun getBottomContainerDataInfo(details: CreditPaymentDetailsResponse?): BottomContainerDataInfo? =
        details?.let { BottomContainerDataInfo(it.bottomContainerData, it.footerData, it.neftCTA) }
}
