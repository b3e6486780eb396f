/*
 * Mutable, initially null outlet, token, owner and contact fields; the view model checks outletId
 * and resToken before requesting status and copies the rest into navigation events.
 */
package com.elsavo.app.v2.merchantonboarding

import com.elsavo.app.v2.base.BaseHPInteractor
import kotlinx.coroutines.CoroutineScope

class MerchantTCInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {
    var outletId: Long? = null
    var resToken: String? = null
    var authToken: String? = null
    var zAuthToken: String? = null
    var zClientId: String? = null
    var ownerName: String? = null
    var outletName: String? = null
    var cityName: String? = null
    var phoneNo: String? = null
    var email: String? = null
}
