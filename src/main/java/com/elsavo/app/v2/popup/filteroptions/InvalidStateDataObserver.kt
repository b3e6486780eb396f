/*
 * Keeps the latest invalid-state data on the bottom sheet, where SearchResultsObserver reads it
 * for the empty view.
 */
package com.elsavo.app.v2.popup.filteroptions

import com.elsavo.app.v2.beans.InvalidStateData

class InvalidStateDataObserver(private val bottomSheet: HPFilterOptionsBottomSheet) :
    (InvalidStateData?) -> Unit {
    override fun invoke(t: InvalidStateData?) {
        bottomSheet.invalidStateData = t
    }
}
