/*
 * On click, clears the view model's loading event by setting it to null.
 */
package com.elsavo.app.profile

import android.view.View

class WalletTileClearHandler(private val fragment: HPProfileFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.loadingEvent.value = null;
    }
}
