/*
 * Turns each selected tour step into a screen change. TourHomeFragment observes
 * viewModel.selectionEventAlias with this observer, and each step id maps to one of these: adding
 * a child fragment into R.id.container, popping the child back stack, showing the go-online sheet,
 * or leaving the tour. LiveData redelivers the last value to a new observer, for example after
 * view recreation, so most adding branches first look up a fragment by tag to avoid stacking
 * duplicates. Fragments are added only when the host activity is a BaseActivity; otherwise those
 * steps do nothing.
 */
package com.application.services.partner.zmfeaturetour.ui.home

import androidx.lifecycle.Observer
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.zmfeaturetour.model.TourStepData
import com.application.services.partner.zmfeaturetour.ui.GrowthTourFragment
import com.application.services.partner.zmfeaturetour.ui.InsightsTourFragment
import com.application.services.partner.zmfeaturetour.ui.InstructionBottomSheet
import com.application.services.partner.zmfeaturetour.ui.MenuTourFragment
import com.application.services.partner.zmfeaturetour.ui.OnboardedGoOnlineBottomSheet
import com.application.services.partner.zmfeaturetour.ui.OnboardingCompletedFragment
import com.application.services.partner.zmfeaturetour.ui.OrderTourFragment
import com.application.services.partner.zmfeaturetour.ui.SideMenuTourFragment

class TourStepObserver(
    private val fragment: TourHomeFragment,
) : Observer<TourStepData> {
    override fun onChanged(data: TourStepData) {
        // Ids not listed are ignored. "more_tab" pops back to the "OrderTourFragment" entry and
        // keeps it (flag 0). "preparing_tab" and "accept_order" pop inclusively (flag 1), removing
        // the "InstructionBottomSheet" entry and everything above it; a name not on the stack pops
        // nothing.
        when (data.id) {
            "toggle_on" ->
                if (fragment.childFragmentManager.findFragmentByTag(
                        "OrderTourFragment",
                    ) == null
                ) {
                    // A repeated "toggle_on" finds the tagged fragment and adds nothing.
                    if (fragment.activity is BaseActivity) {
                        BaseActivity.addFragmentWithDefaults(
                            fragment.childFragmentManager,
                            com.application.services.partner.zmfeaturetour.R.id.container,
                            OrderTourFragment(),
                        )
                    }
                }

            "more_tab" ->
                fragment.childFragmentManager.popBackStack(
                    "OrderTourFragment",
                    0,
                )

            "help_centre_tab" ->
                if (fragment.childFragmentManager.findFragmentByTag(
                        "SideMenuTourFragment",
                    ) == null
                ) {
                    if (fragment.activity is BaseActivity) {
                        BaseActivity.addFragmentWithDefaults(
                            fragment.childFragmentManager,
                            com.application.services.partner.zmfeaturetour.R.id.container,
                            SideMenuTourFragment(),
                        )
                    }
                }

            "preparing_tab" ->
                fragment.childFragmentManager.popBackStack(
                    "InstructionBottomSheet",
                    1,
                )

            "accept_order" ->
                fragment.childFragmentManager.popBackStack(
                    "InstructionBottomSheet",
                    1,
                )

            "marked_ioos",
            "owner_hub_tab",
            "menu_tab",
            ->
                if (fragment.childFragmentManager.findFragmentByTag(
                        "MenuTourFragment",
                    ) == null
                ) {
                    // Three step ids share one MenuTourFragment, so moving between them keeps the
                    // existing instance.
                    if (fragment.activity is BaseActivity) {
                        BaseActivity.addFragmentWithDefaults(
                            fragment.childFragmentManager,
                            com.application.services.partner.zmfeaturetour.R.id.container,
                            MenuTourFragment(),
                        )
                    }
                }

            "growth_tab" ->
                if (fragment.childFragmentManager.findFragmentByTag(
                        "GrowthTourFragment",
                    ) == null
                ) {
                    // Same tag guard as the other tab steps, for GrowthTourFragment.
                    if (fragment.activity is BaseActivity) {
                        BaseActivity.addFragmentWithDefaults(
                            fragment.childFragmentManager,
                            com.application.services.partner.zmfeaturetour.R.id.container,
                            GrowthTourFragment(),
                        )
                    }
                }

            "insights_tab" ->
                if (fragment.childFragmentManager.findFragmentByTag(
                        "InsightsTourFragment",
                    ) == null
                ) {
                    // Same tag guard, for InsightsTourFragment.
                    if (fragment.activity is BaseActivity) {
                        BaseActivity.addFragmentWithDefaults(
                            fragment.childFragmentManager,
                            com.application.services.partner.zmfeaturetour.R.id.container,
                            InsightsTourFragment(),
                        )
                    }
                }

            "confirm_instruction" ->
                if (fragment.activity is BaseActivity) {
                    // There is no tag check here, so each delivery adds another
                    // InstructionBottomSheet sliding in from the bottom; the "preparing_tab" and
                    // "accept_order" pops remove it.
                    BaseActivity.addFragmentWithDefaults(
                        fragment.childFragmentManager,
                        com.application.services.partner.zmfeaturetour.R.id.container,
                        InstructionBottomSheet(),
                        enterRes = com.application.services.partner.R.anim.abc_slide_in_bottom,
                        exitRes = com.application.services.partner.R.anim.abc_slide_out_bottom,
                    )
                }

            "exit" ->
                if (fragment.viewModel.isTourDisabled) {
                    // Same exit rule as ExitConfirmListener: a disabled tour closes without a
                    // completion result, otherwise the activity finishes.
                    fragment.closeTour(false)
                } else {
                    fragment.activity?.finish()
                }

            "finish" -> {
                if (!fragment.viewModel.isTourDisabled) {
                    // Shown on childFragmentManager, so OnFragmentAttachedListener hands it this
                    // fragment, and completing it later calls dismissGoOnlineTour.
                    OnboardedGoOnlineBottomSheet().show(
                        fragment.childFragmentManager,
                        "OnboardedGoOnlineBottomSheet",
                    )
                } else {
                    // A disabled tour skips the go-online sheet and closes without posting the
                    // completion result.
                    fragment.closeTour(false)
                }
            }

            "completed" ->
                if (fragment.childFragmentManager.findFragmentByTag(
                        "OnboardingCompletedFragment",
                    ) == null
                ) {
                    // Adds the completion screen once; at this step isEditable finishes the
                    // activity instead of showing the exit dialog.
                    if (fragment.activity is BaseActivity) {
                        BaseActivity.addFragmentWithDefaults(
                            fragment.childFragmentManager,
                            com.application.services.partner.zmfeaturetour.R.id.container,
                            OnboardingCompletedFragment(),
                        )
                    }
                }
        }
    }
}
