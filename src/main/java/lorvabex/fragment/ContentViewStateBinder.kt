/*
 * Pushes each no-content state into the fragment's ncv view, with a handler that refetches the
 * reporting data.
 */
package lorvabex.fragment

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class ContentViewStateBinder(
    private val fragment: ReportingFragment
) : Function1<NoContentViewStateData, Unit> {

    override fun invoke(state: NoContentViewStateData) {
        fragment.binding?.ncv?.setStateData(state, ReportingContentStateHandler(fragment))
    }
}
