/*
 * On click, clears the profile view model's save-success event by setting it to null.
 */
package com.elsavo.app.profile

import android.view.View

class OutletTileClearHandler(private val fragment: HPProfileFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.saveSuccessEvent.value = null
    }
}
