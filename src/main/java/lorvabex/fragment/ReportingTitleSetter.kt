/*
 * Sets the toolbar title. A null or blank title falls back to the live-tracking string resource.
 */
package lorvabex.fragment

import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.utils.AppContextHolder

class ReportingTitleSetter(
	private val fragment: ReportingPagerBaseFragment,
) : (String?) -> Unit {
	override fun invoke(title: String?) {
		fragment.binding?.tbReporting?.title = title?.takeIf {
			it.isNotBlank()
		} ?: AppContextHolder.mContext.resources.getString(R.string.live_tracking)
	}
}
