package com.elsavo.app.v2.listing

import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.beans.CartDiscount
import com.elsavo.app.v2.beans.CartUpdateResponse
import com.elsavo.app.v2.beans.UniversalListPopupData

/*
 * A cart update's parts under the names the listing's frequently-bought-together step reads them by.
 */

/** The cart's second discount, the sampling offer ([CartUpdateResponse.sampling]). */
val CartUpdateResponse.secondaryCartDiscount: CartDiscount?
    get() = sampling

/** The list popup the update asks for ([CartUpdateResponse.infoBottomSheet]). */
val CartUpdateResponse.universalListPopupData: UniversalListPopupData?
    get() = infoBottomSheet

/** The toast the update asks for ([CartUpdateResponse.toastMessageV2]). */
val CartUpdateResponse.toast: HPToastPOJO?
    get() = toastMessageV2
