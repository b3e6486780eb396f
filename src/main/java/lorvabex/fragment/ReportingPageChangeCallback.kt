/*
 * On each page change, finds that page's fragment from the pager adapter. Only a TabsBaseFragment
 * reports a screen view, given the position and the host's bottom inset.
 */
package lorvabex.fragment

import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.getOrDefaultNonNull

class ReportingPageChangeCallback(
	private val fragment: ReportingPagerBaseFragment,
) : ViewPager2.OnPageChangeCallback() {

	override fun onPageSelected(position: Int) {
		(
			(fragment.binding?.vpTabs?.adapter as? ReportingTabsPagerAdapter)
				?.fragmentsByPosition
				?.getOrDefaultNonNull(position, null)
			)?.let { fragment ->
			if (fragment !is TabsBaseFragment) return

			// The labeled this picks the host fragment's inset rather than the page fragment
			// shadowed by the lambda.
			fragment.trackScreenView(position, this@ReportingPageChangeCallback.fragment.bottomInset)
		}
	}
}
