/*
 * Writes the captured floor's display text onto the emitted address object and clears its
 * landmark; a null object is left alone.
 */
package com.elsavo.app.v2.locationaccuracy

import com.elsavo.app.v2.beans.Floor

class FloorUpdater(private val floor: Floor) : (HPLocationAddressPopupVM.UpdateAddressPOJO?) -> Unit {

    override fun invoke(pojo: HPLocationAddressPopupVM.UpdateAddressPOJO?) {
        pojo?.floor = floor.getDisplayText()
        pojo?.landmark = null
    }
}
