/*
 * A single click listener serves several screens and chooses its action from kind. Kinds 0 and 5
 * dismiss a bottom sheet, kind 3 confirms a menu-item selection, and every other value presses
 * back on the host activity. Each branch casts fragment to a fixed type, so a kind that does not
 * match the fragment passed in throws ClassCastException.
 */
package com.application.services.partner.ads.view

import android.view.View
import androidx.fragment.app.Fragment
import com.application.services.partner.base.approval.tracking.GrowthApprovalTrackingFragment
import com.application.services.partner.promos.models.state.MenuItemSelectionStateManager
import com.application.services.partner.promos.view.MenuItemSelectionBottomSheet
import com.application.services.partner.promos.view.MenuItemSelectionFragment
import com.application.services.partner.promos.view.PromoDetailFragment
import com.application.services.partner.promos.view.PromoFilterBottomSheet
import com.application.services.partner.promos.view.PromoHistoryFragment
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.analytics.AnalyticsEvent

class FragmentClickListener(
  val fragment : Fragment,
  val kind: Int,
  ) : View.OnClickListener {

  override fun onClick(v: View) {
    when (kind) {
      0 -> (fragment as AdsBillingInfoBottomSheet).dismissAllowingStateLoss()
      1 -> (fragment as AdsDiyHomeFragment).activity?.onBackPressed()
      2 -> (fragment as GrowthApprovalTrackingFragment).activity?.onBackPressed()
      3 -> {
        // Resets the selection before syncing it with the adapter's current list.
        val mFragment = fragment as MenuItemSelectionFragment
        mFragment.viewModel?.selectedValues?.clear()
        // Without a state manager, the selection is left empty after the clear.
        if (mFragment.viewModel?.stateManager != null) {
          val adapter = mFragment.adapter
          // A null adapter passes a null list to fillSelectedValues.
          val newItems = adapter?.getCurrentList()
          MenuItemSelectionStateManager.fillSelectedValues(mFragment.viewModel?.selectedValues,
              newItems)
        }

        // The "category" key saves the selection in place and refreshes the fragment. Every other
        // key opens the selection bottom sheet instead. Each path sends its own analytics event
        // tagged with the active key.
        if (mFragment.viewModel?.activeKey == "category") {
          mFragment.viewModel?.saveToManager(null)
          mFragment.onItemsChanged()

          AnalyticsEvent("menu_item_confirm_tap", "campaign_screen", PartnerSettings.resId,
            PartnerSettings.userId, mFragment.viewModel?.activeKey)
              .send()
        } else {
          // The sheet is shown through childFragmentManager, which ties it to this fragment's
          // lifecycle.
          val sheet = MenuItemSelectionBottomSheet.newInstance(null, false)
          sheet.show(mFragment.childFragmentManager, "MenuItemSelectionBottomSheet")

          AnalyticsEvent("menu_item_view_selection_tap", "campaign_screen", PartnerSettings.resId,
            PartnerSettings.userId, mFragment.viewModel?.activeKey)
              .send()
        }
      }
      4 -> (fragment as PromoDetailFragment).activity?.onBackPressed()
      5 -> (fragment as PromoFilterBottomSheet).dismissAllowingStateLoss()
      else -> (fragment as PromoHistoryFragment).activity?.onBackPressed()
    }
  }
}
