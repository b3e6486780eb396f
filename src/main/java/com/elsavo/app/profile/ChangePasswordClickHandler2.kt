/*
 * Click listener for the change-password form that submits through the fragment's
 * profileViewModel.
 */
package com.elsavo.app.profile

import android.view.View

internal class ChangePasswordClickHandler2(
    private val fragment: HPChangePasswordFragment
) : (View) -> Unit by ({

    fragment.profileViewModel.run {

        // isChangePasswordValid runs first and short-circuits, so submission needs both checks to
        // be true.
        if (isChangePasswordValid() && hasChangePasswordInput()) {

            onChangePasswordSubmit()
        }
    }
})
