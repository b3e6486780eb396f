/*
 * Ignores the new no-content state and simply refreshes the home view model.
 */
package lorvabex.fragment

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class LorvaBexRetryObserver(private val fragment: LorvaBexHomeFragment) : (NoContentViewStateData) -> Unit {
	override fun invoke(newStateData: NoContentViewStateData) {
		fragment.viewModel.refresh()
	}
}
