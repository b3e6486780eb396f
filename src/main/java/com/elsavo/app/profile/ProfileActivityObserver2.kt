/*
 * Observer whose branch is fixed by type at construction. Type 0 treats each value as a toast for
 * the activity; any other type opens HPEditProfileFragment.
 */
package com.elsavo.app.profile

import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.HPToastPOJO

class ProfileActivityObserver2(
    private val type: Int,
    private val activity: HPProfileActivity
) : Observer<Any?> by Observer<Any?>({

    when (type) {

        0 -> {

            // The cast is nullable, so a null value reaches showToast, while a value of another
            // type throws.
            val toast = it as HPToastPOJO?

            activity.showToast(
                toast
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
                    HPEditProfileFragment(),
                    null
                )
                addToBackStack("HPEditProfileFragment")
            }
        }
    }
})
