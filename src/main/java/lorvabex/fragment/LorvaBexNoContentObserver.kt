/*
 * Forwards no-content state to the fragment's view, wiring retries to trigger a view model
 * refresh.
 */
package lorvabex.fragment

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class LorvaBexNoContentObserver(private val fragment: LorvaBexHomeFragment) :
	(NoContentViewStateData?) -> Unit {
	override fun invoke(stateData: NoContentViewStateData?) {
		this.fragment.binding?.noContentView?.setStateData(
			stateData,
			LorvaBexRetryObserver(this.fragment),
		)
	}
}
