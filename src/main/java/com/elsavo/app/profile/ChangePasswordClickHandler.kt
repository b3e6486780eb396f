/*
 * Click handler that sends any click to the same view-model back handling as the system back
 * callback.
 */
package com.elsavo.app.profile

import android.view.View

class ChangePasswordClickHandler(private val fragment: HPChangePasswordFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.profileViewModel.handleBackPress()
    }
}
