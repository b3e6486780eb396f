/*
 * On click, clears the outlet edit fields and emits the tapped outlet's id through integerEvent;
 * null details emit null.
 */
package com.elsavo.app.profile

import android.view.View
import com.elsavo.app.v2.beans.OutletDetails

class OutletDetailsClickHandler(
    private val fragment: HPProfileFragment,
    private val details: OutletDetails?
) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.viewModel.apply {
            editOutletFields.clear()
            integerEvent.value = details?.id
        }
    }
}
