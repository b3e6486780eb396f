package com.elsavo.app.v2.creditonboarding

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.CreditOnboardPOJO
import com.elsavo.app.v2.beans.CreditPlan
import kotlinx.coroutines.CoroutineScope

/** State of the credit onboarding: its page data and the plan the user picked. */
class HPCreditOnboardInteractor(scope: CoroutineScope? = null) : BaseHPInteractor(scope) {

    var onboardData: CreditOnboardPOJO? = null

    var selectedPlan: CreditPlan? = null
}
