package com.application.services.partner.base.approval.addetail

import com.application.services.partner.data.model.order.DialogData

// Action callback that refreshes the ad for an "ad_refresh" dialog.
internal class RefreshAdOnDialogAction(
  private val fragment: GrowthApprovalAdDetailFragment,
  private val dialogData: DialogData
) : () -> Unit {
  // Refresh the ad on the view model when the dialog's action type is "ad_refresh".
  override fun invoke() {
    // Only "ad_refresh" dialogs trigger a refresh when closed; closing any other dialog type
    // does nothing.
    val dpgGrowthDetailsUIEvent = fragment.viewModel
    val actionType = dialogData.actionType
    if (actionType == "ad_refresh") {
      dpgGrowthDetailsUIEvent.refreshAd()
    }
  }
}
