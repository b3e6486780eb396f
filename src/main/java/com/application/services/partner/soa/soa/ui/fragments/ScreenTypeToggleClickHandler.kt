/*
 * In date range mode, a tap switches back to SelectionType, publishes that mode and rebuilds the
 * list for the stored selectedKey, running SetLoadedStateLambda when that job completes. In other
 * modes a tap does nothing.
 */
package com.application.services.partner.soa.soa.ui.fragments

import android.view.View
import com.application.services.partner.soa.SetLoadedStateLambda
import com.application.services.partner.soa.EmailPayoutReportVM.DownloadType

internal class ScreenTypeToggleClickHandler(private val fragment: EmailPayoutReportBottomSheetFragment) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        fragment.viewModel?.apply {
            if (downloadType == DownloadType.DateRangeType) {
                downloadType = DownloadType.SelectionType
                downloadTypeSource.value = downloadType
                curateAndSetRVData(selectedKey).invokeOnCompletion(SetLoadedStateLambda(this))
            }
        }
    }

}
