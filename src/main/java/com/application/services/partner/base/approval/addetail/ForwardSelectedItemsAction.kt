package com.application.services.partner.base.approval.addetail

// Action callback that passes the selected ids to the fragment.
internal class ForwardSelectedItemsAction(
  private val fragment: GrowthApprovalAdDetailFragment
) : (List<String>?) -> Unit {
  // A single id is passed on its own; any other count is passed as the list.
  override fun invoke(ids: List<String>?) {
    // A null list counts as zero ids, so null and empty both take the multiple path and forward
    // (null, ids).
    val isSingle = (ids ?: emptyList()).size == 1
    val singleId = if (isSingle && ids != null) ids.first() else null
    // Exactly one of singleId and multipleIds is set, except for null input, where both are null.
    val multipleIds = if (isSingle) null else ids
    fragment.startPayment(singleId, multipleIds)
  }
}
