/*
 * Observer whose branch is fixed by privateData at construction. A value of 0 shows each value as
 * an error on the activity; any other value opens HPChangePasswordFragment.
 */
package com.elsavo.app.profile

import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import com.elsavo.app.v2.utilities.HPError

class ProfileErrorObserver(
    private val privateData: Int,
    private val activity: HPProfileActivity
) : Observer<Any?> by Observer<Any?>({

    when (privateData) {

        0 -> {

            // The cast is nullable, so a null value reaches showError, while a value of another
            // type throws.
            val error = it as HPError?

            activity.showError(
                error
            )
        }
        else -> {

            // commit(false) does not allow state loss; the observed value plays no part in this
            // branch.
            activity.supportFragmentManager.commit(
                false
            ) {
                add(
                    activity.binding.fragmentContainer.id,
                    HPChangePasswordFragment(),
                    null
                )
                addToBackStack("HPChangePasswordFragment")
            }
        }
    }
})
