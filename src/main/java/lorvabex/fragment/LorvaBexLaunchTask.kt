/*
 * Defers a view model refresh until the fragment reaches the resumed state.
 */
package lorvabex.fragment

import com.application.services.partner.utils.launchWhenResumed

class LorvaBexLaunchTask(private val fragment: LorvaBexHomeFragment) : Runnable {
	override fun run() {
		fragment.launchWhenResumed {
			fragment.viewModel.refresh()
		}
	}
}
