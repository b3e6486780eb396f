package com.application.services.partner.base.approval.addetail

import com.application.services.partner.data.model.order.DialogData

// Action callback that delegates dialog result handling to the view model.
internal class DialogResultAction(
  private val fragment: GrowthApprovalAdDetailFragment,
  private val dialogData: DialogData
) : (String?, String?) -> Unit {
  // Delegate dialog result handling to the view model.
  override fun invoke(
    first: String?,
    second: String?
  ) {
    // Both callback strings are ignored; only the dialog's action type reaches the view model.
    fragment.viewModel.onDialogResult(dialogData.actionType)
  }
}
