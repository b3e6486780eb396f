/*
 * Handles a download click using the DownloadReportingData stored in the second view's tag. A
 * disabled dialog takes priority and is shown. Otherwise, an enabled item opens the download
 * screen with the current tab's filters and selected ids. A missing tag, or data that is disabled
 * with no dialog, does nothing.
 */
package lorvabex.fragment

import android.view.View
import androidx.core.os.bundleOf
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.utils.getOrDefaultNonNull
import lorvabex.pages.download.reporting.DownloadReportingData
import lorvabex.pages.download.reporting.DownloadReportingFragment

class ReportingDownloadClickHandler(
	private val fragment: ReportingPagerBaseFragment,
) : (View, View) -> Unit {
	override fun invoke(p1: View, p2: View) {
		// Any tag that is not DownloadReportingData returns quietly.
		val downloadReportingData = p2.tag as? DownloadReportingData ?: return
		if (downloadReportingData.disabledDialog != null) {
			downloadReportingData.disabledDialog.showDialog(
				this.fragment.requireContext(),
				this.fragment.activity as? DeepLinkHandler,
			)
		} else if (downloadReportingData.isEnabled) {
			// A null tab position, or a page that is not a ReportingFragment, leaves the current
			// fragment null. The bundle then stays empty and both id lists are null.
			val selectedTab = this.fragment.binding?.tabLayoutReporting?.selectedTabPosition
			val currentReportingFragment = (
				this.fragment.binding?.vpTabs?.adapter as? ReportingTabsPagerAdapter
				)
				?.fragmentsByPosition?.getOrDefaultNonNull(
					selectedTab,
					null,
				) as? ReportingFragment
			// These ids come from the selected tab's view model, so they reflect that tab's own
			// selection.
			val reportingMetaData = currentReportingFragment?.viewModel?.reportingMetaData

			val filtersBundle = bundleOf()
			/**
			 * When the reporting home data api is disabled, the current filter params
			 * are passed along as key-value pairs.
			 */
			if (!FeatureFlags.isReportingHomeDataApiEnabled() && null != currentReportingFragment) {
				currentReportingFragment.viewModel?.filterParams?.forEach { (key, value) ->
					filtersBundle.putString(key, value)
				}
			}

			// Open the download screen with the filter params and the selected res and tab ids
			this.fragment.showFragmentInActivity(
				DownloadReportingFragment.newInstance(
					filtersBundle,
					reportingMetaData?.selectedResIds?.toMutableList(),
					reportingMetaData?.selectedTabIds?.toMutableList(),
				),
			)
		}
	}
}
