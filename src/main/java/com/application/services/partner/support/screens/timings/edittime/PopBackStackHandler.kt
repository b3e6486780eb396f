/*
 * No-argument callback that pops the host activity's fragment back stack, doing nothing when the
 * fragment has no activity.
 */
package com.application.services.partner.support.screens.timings.edittime

class PopBackStackHandler (private val fragment: EditTimeFragment) :
    () -> Unit {
        override fun invoke() {
            fragment.activity?.also { activity ->
                activity.supportFragmentManager?.also {
                    it.popBackStack()
                }
            }
        }
}
