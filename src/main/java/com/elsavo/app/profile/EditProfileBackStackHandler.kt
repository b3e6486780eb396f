/*
 * Click handler that pops the hosting activity's fragment back stack; nothing happens when the
 * fragment has no activity.
 */
package com.elsavo.app.profile

import android.view.View

class EditProfileBackStackHandler(private val fragment: HPEditProfileFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.activity?.supportFragmentManager?.popBackStack()
    }
}
