/*
 * Runs RaiseTicketSuccessCoroutine in the scope l0.lifecycleScopeOf gives for the fragment's view
 * lifecycle owner. It only does so if the fragment is at least RESUMED when invoked, and
 * launchWhenStarted then holds the work until that lifecycle is started.
 */
package com.application.services.partner.support.ui.fragments

import androidx.lifecycle.Lifecycle
import com.google.android.play.core.splitinstall.l0

class RaiseTicketLifecycleAction (
	val fragment: RaiseSupportTicketFragment,
) : Function0<Unit> {

	override fun invoke() {
		if (fragment.lifecycle.currentState >= Lifecycle.State.RESUMED) {
			val viewLifecycleOwner = fragment.getViewLifecycleOwner()
			val coroutineScope = l0.lifecycleScopeOf(viewLifecycleOwner)
			coroutineScope.launchWhenStarted { RaiseTicketSuccessCoroutine(fragment).execute() }
		}
	}
}
