/*
 * Pops the activity's fragment back stack on any event, ignoring its value.
 */
package com.elsavo.app.profile

class PopBackStackHandler(private val fragment: HPEditProfileFragment) : (Boolean?) -> Unit {
    override fun invoke(event: Boolean?) {
        fragment.activity?.supportFragmentManager?.popBackStack()
    }
}
