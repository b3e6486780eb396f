package com.application.services.partner.base.approval.addetail

import androidx.core.os.bundleOf
import com.application.services.partner.ads.view.AdsCampaignCreationStatusFragment

// Action callback that handles the ad refresh result — sets the fragment result with the
// action type, pops the current back stack entry, and opens the ads campaign creation status page.
internal class AdRefreshResultAction(
  private val fragment: GrowthApprovalAdDetailFragment
) : (List<String>?) -> Unit {
  // Set the fragment result, pop back, and open the campaign creation status page
  // when there are campaign ids.
  override fun invoke(campaignIds: List<String>?) {
    // The result is sent and the screen popped before the id check, so the caller hears about the
    // refresh even with no campaign ids.
    fragment.parentFragmentManager.setFragmentResult("growth_approval_result", bundleOf("action_type" to "ad_refresh"))
    fragment.parentFragmentManager.popBackStack()
    // With ids ["a","b"], the status page opens on "a" and also receives the full list.
    if (campaignIds.isNullOrEmpty()) return
    val result = AdsCampaignCreationStatusFragment.newInstance(
      campaignIds.first(), null, campaignIds
    )
    fragment.showFragmentInActivity(result)
  }
}
