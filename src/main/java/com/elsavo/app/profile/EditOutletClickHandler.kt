/*
 * On click, has the edit-outlet view model emit contact data for "outlet" with two null values and
 * a false flag.
 */
package com.elsavo.app.profile

import android.view.View

class EditOutletClickHandler(private val fragment: HPEditOutletFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.emitContactData("outlet", null, null, false)
    }
}
