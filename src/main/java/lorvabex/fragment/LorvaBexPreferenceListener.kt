package lorvabex.fragment

import android.content.SharedPreferences

/**
 * The chat quick link shows whether KAM chats are unread; when that flag changes the home data is
 * loaded again.
 */
class LorvaBexPreferenceListener(private val fragment: LorvaBexHomeFragment) : SharedPreferences.OnSharedPreferenceChangeListener {
	override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
		if (key == "has_unread_kam_mx_chats" && fragment.view != null) {
			fragment.view?.post(LorvaBexLaunchTask(fragment))
		}
	}
}
