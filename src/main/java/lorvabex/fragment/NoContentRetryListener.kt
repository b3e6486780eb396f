/*
 * Retry callback that ignores the no-content state it receives and calls observeViewModel on the
 * fragment.
 */
package lorvabex.fragment

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

internal class NoContentRetryListener(
    private val fragment: ReportingPagerBaseFragment
) : (NoContentViewStateData) -> Unit {

    override fun invoke(item: NoContentViewStateData) {
        fragment.observeViewModel()
    }
}
