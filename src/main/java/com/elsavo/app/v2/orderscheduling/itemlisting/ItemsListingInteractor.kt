/*
 * Holds the postback string the listing fragment restores from saved state.
 */
package com.elsavo.app.v2.orderscheduling.itemlisting

import com.elsavo.app.v2.base.BaseHPInteractor
import kotlinx.coroutines.CoroutineScope

class ItemsListingInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {

    var postbackParams: String? = null

}
