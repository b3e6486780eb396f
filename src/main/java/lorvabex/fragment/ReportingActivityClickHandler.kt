/*
 * Opens the "more" screen when the hosting activity is a BaseActivity; otherwise the click does
 * nothing.
 */
package lorvabex.fragment

import android.view.View
import com.application.services.partner.ui.activities.BaseActivity

class ReportingActivityClickHandler(
	private val fragment: ReportingPagerBaseFragment,
) : (View, View) -> Unit {
	override fun invoke(p1: View, p2: View) {
		val activity = fragment.activity
		if (activity is BaseActivity) {
			activity.showMoreFragment()
		}
	}
}
