/*
 * On click, clears the signed-in user event by setting it to null.
 */
package com.elsavo.app.profile

import android.view.View

class ProfileTileClearHandler(private val fragment: HPProfileFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.signedInUserEvent.value = null
    }
}
