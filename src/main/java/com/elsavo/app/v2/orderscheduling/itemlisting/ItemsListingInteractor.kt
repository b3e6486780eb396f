package com.elsavo.app.v2.orderscheduling.itemlisting

import com.elsavo.app.v2.base.BaseHPInteractor
import kotlinx.coroutines.d0

class ItemsListingInteractor(scope: d0) : BaseHPInteractor(scope) {

    /**
     * Holds the postback params restored from saved state. It is null until a value is restored.
     */
    var postbackParams: String? = null

}
