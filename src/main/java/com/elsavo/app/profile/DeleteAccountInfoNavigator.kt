/*
 * Shows HPDeleteAccountInfoFragment in the profile activity's container and passes it the chosen
 * Reason as an argument.
 */
package com.elsavo.app.profile

import android.os.Bundle
import androidx.fragment.app.commit
import com.elsavo.app.v2.beans.Reason

internal class DeleteAccountInfoNavigator(
    private val activity: HPProfileActivity
) : (Reason?) -> Unit by ({

    activity.supportFragmentManager.commit {
        // add keeps the current fragment underneath, and the named back-stack entry lets Back
        // remove the new one.
        add(
            activity.binding.fragmentContainer.id,
            HPDeleteAccountInfoFragment().apply {
                arguments = Bundle().apply {
                    // A null Reason is stored as null under "reason".
                    putParcelable("reason", it)
                }
            },
            null
        )
        addToBackStack("HPDeleteAccountInfoFragment")
    }
})
