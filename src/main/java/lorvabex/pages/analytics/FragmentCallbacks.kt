/*
 * Serves two screens: as a refresh listener it reloads analytics data with the stored defaults,
 * and as a fragment-result listener it stores a result bundle as the download screen's report type
 * options. Each method casts the fragment to one specific type, so calling it with the other
 * fragment throws ClassCastException.
 */
package lorvabex.pages.analytics

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.ListUtils
import lorvabex.pages.download.reporting.DownloadReportingFragment

class FragmentCallbacks(val fragment: BaseFragment) :
    SwipeRefreshLayout.OnRefreshListener, FragmentResultListener {
    override fun onRefresh() {
        (fragment as AnalyticsFragment).viewModel.getAnalyticsData(fragment.viewModel.defaultParams)
    }

    /**
     * Bundle values that are null are stored as empty strings.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        (fragment as DownloadReportingFragment).viewModel.reportTypeOptions =
            ListUtils.bundleToMap(result).mapValues { it.value.orEmpty() }
    }
}
