/*
 * Shows no-content state in the reporting view, with retries handled by a NoContentRetryListener.
 */
package lorvabex.fragment

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class ReportingNoContentObserver(
	private val fragment: ReportingPagerBaseFragment,
) :
	(NoContentViewStateData) -> Unit {
	override fun invoke(stateData: NoContentViewStateData) {
		fragment.binding?.ncv?.setStateData(stateData, NoContentRetryListener(fragment))
	}
}
