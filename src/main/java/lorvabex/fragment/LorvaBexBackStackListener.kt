package lorvabex.fragment

import androidx.fragment.app.FragmentManager

/**
 * Once the screens opened over the home (from its dialogs) are all closed, the home data is loaded
 * again when the home is resumed.
 */
class LorvaBexBackStackListener(private val fragment: LorvaBexHomeFragment) : FragmentManager.OnBackStackChangedListener {
	override fun onBackStackChanged() {
		if (fragment.activity?.supportFragmentManager?.backStackEntryCount == 0) {
			fragment.view?.post(LorvaBexLaunchTask(fragment))
		}
	}
}
