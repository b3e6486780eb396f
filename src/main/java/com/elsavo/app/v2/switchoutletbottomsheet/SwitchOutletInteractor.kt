/*
 * Holds the sheet's shared state: the bundle's key and the last loaded account response.
 */
package com.elsavo.app.v2.switchoutletbottomsheet

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.AccountResponse
import kotlinx.coroutines.CoroutineScope

class SwitchOutletInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {
    var outletDataKey: String? = null
    var accountResponse: AccountResponse? = null

}
