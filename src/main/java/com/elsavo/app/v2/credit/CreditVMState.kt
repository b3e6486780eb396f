package com.elsavo.app.v2.credit

import com.elsavo.app.v2.base.BaseHPInteractor
import kotlinx.coroutines.CoroutineScope

/**
 * State of the credit screen: the period the transactions are filtered by and the header.
 */
class CreditVMState(scope: CoroutineScope? = null) : BaseHPInteractor(scope) {

    var startDate: String? = null

    var endDate: String? = null

    var headerState: HeaderState? = null

    /** The header's back button and the message its amount shows on a tap. */
    data class HeaderState(
        val showBackButton: Boolean? = null,
        val message: String? = null
    )
}
