/*
 * Handles the sheet's action button according to the view model's current download mode. In
 * SelectionType it takes the id of the selected radio row, switches to DateRangeType, publishes
 * that mode and asks the view model to curate the list for that id, running SetErrorStateLambda
 * when the returned job completes. In DateRangeType it starts the payout download.
 */
package com.application.services.partner.soa.soa.ui.fragments

import android.view.View
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.soa.downloadSoaPayout
import com.application.services.partner.soa.EmailPayoutReportVM.DownloadType
import com.application.services.partner.soa.SetErrorStateLambda
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.PartnerSettings
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class ActionButtonClickHandler(private val fragment: EmailPayoutReportBottomSheetFragment) :
    Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        fragment.viewModel?.apply {
            when (downloadType) {

                DownloadType.SelectionType -> {
                    val selectedKeyRadio =
                        rvData.value?.filterIsInstance<TextWithRightRadioModel>()?.firstOrNull { it.isSelected }
                    //toggle download type
                    downloadType = DownloadType.DateRangeType
                    downloadTypeSource.value = downloadType
                    curateAndSetRVData(selectedKeyRadio?.id).invokeOnCompletion(SetErrorStateLambda(this))
                }
                DownloadType.DateRangeType -> {
                    // Runs off the main thread in viewModelScope, so it is cancelled with the view
                    // model rather than with the sheet.
                    viewModelScope.launch(Dispatchers.Default) { this@apply.downloadSoaPayout() }
                }
                else -> {
                }
            }

        }

        // Sent after the switch, so a tap that leaves SelectionType reports DateRangeType's
        // screenKey.
        AnalyticsEvent(
            "click_action", arrayOf(
                "download_payout_action_btn_tap",
                PartnerSettings.resId, "download_payout_screen", fragment.viewModel?.downloadType?.screenKey,
                fragment.viewModel?.selectedKey
            ), isClickEvent = true
        ).send()

    }

}
