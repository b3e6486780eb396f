package com.application.services.partner.base.approval.addetail

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog

// Action callback that shows a dialog based on the provided dialog data.
internal class ShowDialogDataAction(
  private val fragment: GrowthApprovalAdDetailFragment
) : (DialogData) -> Unit {
  // Show a dialog using the dialog data: closing it runs the refresh check, its positive button the result.
  override fun invoke(dialogData: DialogData) {
    // requireContext throws if the fragment is detached, so this must run only while it is
    // attached.
    dialogData.showDialog(
      context = fragment.requireContext(),
      onDismiss = RefreshAdOnDialogAction(fragment, dialogData),
      onPositiveButtonClick = DialogResultAction(fragment, dialogData)
    )
  }
}
