/*
 * Dialog action that ignores both string arguments and pops the parent fragment manager's back
 * stack.
 */
package com.application.services.partner.epicentre.meetingsTracker.ui

class DismissFragmentAction(private val fragment:AddMeetingFragment) : (String?, String?) -> Unit {
    override fun invoke(
        p1: String?,
        p2: String?
    ){
        fragment.parentFragmentManager.popBackStack()
    }
}
