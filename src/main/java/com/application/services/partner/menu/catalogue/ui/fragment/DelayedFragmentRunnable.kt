/*
 * Runs one fragment-specific UI step, chosen by the integer action, against the fragment passed
 * in. 0 pops the back stack of an AddVariantFragment, and 1 refreshes the EditCatalogueFragment
 * adapter. 2 and 3 size a bottom sheet through the private helpers at the end. Any other value
 * sets up the score progress view of a MenuScoreCalculationFragment and sends an impression event.
 * Each branch casts target without a check, so action must match the target's class or run throws
 * ClassCastException.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.databinding.BottomSheetCollectionNameInputBinding
import com.application.services.partner.menu.databinding.ServiceItemBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.fragment.app.Fragment
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.scoremetric.ProfileSummary
import com.application.services.partner.menu.home.ui.fragment.MultiPhotoInfoBottomSheet
import com.application.services.partner.menu.itemselection.multiple.collectionname.CollectionNameInputBottomSheet
import com.application.services.partner.menu.menuscore.ui.MenuScoreCalculationFragment
import com.application.services.partner.menu.menuscore.ui.MenuScoreCalculationListener
import com.application.services.partner.menu.menuscore.ui.setTextColor
import com.application.services.partner.menu.menuscore.ui.setMaxScoreText
import com.application.services.partner.menu.menuscore.ui.setMaxScoreTextSize
import com.application.services.partner.menu.menuscore.ui.setProgressStepper
import com.application.services.partner.menu.menuscore.ui.setMax
import com.application.services.partner.menu.menuscore.ui.setStrokeWidth
import com.application.services.partner.menu.menuscore.ui.setUnfinishedStrokeColor
import com.application.services.partner.menu.menuscore.ui.setFinishedStrokeColor
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.AppContextHolder
import payments.zomato.paymentkit.common.roundToTwoDecimals

// Posted runnable that runs the fragment-specific UI step selected by [action]
class DelayedFragmentRunnable(private val target: Fragment, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                (target as AddVariantFragment).parentFragmentManager.popBackStack()
            }

            // Rebinds every row rather than one position, so all visible rows pick up the latest
            // data.
            1 -> {
                (target as EditCatalogueFragment).mAdapter.notifyDataSetChanged()
            }

            // Reads the measured height of the sheet's layout, so it has an effect only once that
            // view has been measured; a null binding passes null and nothing changes.
            2 -> {
                (target as MultiPhotoInfoBottomSheet).apply { configureSheet(binding?.rootLayout) }
            }
            // Hands the binding root to the sheet's showLayout, with no height handling here.
            3 -> {
                (target as CollectionNameInputBottomSheet).apply { configureSheet(binding?.rootLayout) }
            }
            else -> {

                (target as MenuScoreCalculationFragment).apply {

                    // The block up to making the root visible needs both binding and icon; without
                    // them only the two GONE calls and the analytics event run.
                    binding?.icon?.let {
                        // Without calculation data the progress view is left unconfigured, but the
                        // root is still made visible below.
                        menuScoreDetails?.calculationScreenData?.let { calculationScreenData ->
                            it.list.getProgressValueLD().observe(
                                viewLifecycleOwner,
                                MenuScoreCalculationFragment.MenuScoreCalcObserverAdapter(
                                    MenuScoreCalculationListener(calculationScreenData, this)
                                )
                            )

                            // Width and height use the same dimension, so the view is square.
                            it.list.setViewSize(
                                AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.menu_score_calculation_view_width_height),
                                AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.menu_score_calculation_view_width_height)
                            )

                            // Re-reads the same binding and icon, so the inner it.list is the same
                            // view the outer it.list refers to.
                            binding?.let {
                                it.icon?.let { it ->
                                    it.list.let {
                                        it.setTextColor(
                                            AppContextHolder.mContext.resources.getColor(
                                                R.color.textColorPrimary,
                                                AppContextHolder.mContext.theme
                                            )
                                        )
                                        // totalSteps is truncated to an integer for display, so
                                        // 12.7 shows as " / 12"; a null total leaves just " / ".
                                        val postfixText = " / " + (calculationScreenData.totalSteps?.toInt()?.toString()?:"")
                                        val postfixSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_500)
                                        it.setMaxScoreText(postfixText)
                                        it.setMaxScoreTextSize(postfixSize)
                                        it.invalidate()
                                        it.setProgressStepper(0.1f)
                                        // A null totalSteps sets the maximum to 0.
                                        it.setMax(calculationScreenData.totalSteps ?: 0f)
                                        it.setStrokeWidth(AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_base))

                                    }
                                }
                            }

                            it.list.apply {
                                setUnfinishedStrokeColor(
                                    AppContextHolder.mContext.resources.getColor(
                                        R.color.colorSecondaryVariant,
                                        AppContextHolder.mContext.theme
                                    )
                                )
                                // The finished arc colour follows the profile strength, resolved
                                // through ProfileSummary.
                                setFinishedStrokeColor(ProfileSummary.resolveTextColor(menuScoreDetails?.profileSummary?.strength))
                                // A null completedSteps draws the progress at 0.
                                setProgress(
                                    true,
                                    calculationScreenData.completedSteps?.roundToTwoDecimals() ?: 0f
                                )
                            }
                            // Title and value text come from the calculation data, not from the
                            // score header used in the event.
                            it.title.setText(calculationScreenData.scoreTitle)
                            it.toolbar.setText(calculationScreenData.scoreValue)
                        }

                        it.root.visibility = View.VISIBLE


                    }


                    // These two views are hidden whether or not the progress setup above ran.
                    binding?.nameText?.visibility = View.GONE
                    binding?.checkBox?.visibility = View.GONE

                    // The event records the screen name, res id, profile strength and the score
                    // header's completed and total steps; a null count is sent as "0".
                    AnalyticsEvent(
                        "menu_score_calculated_impression",
                        arrayOf(
                            "menu_score_calculating_score_screen",
                            AppPreferences2.getResId(),
                            menuScoreDetails?.profileSummary?.strength,
                            menuScoreDetails?.scoreHeader?.completedSteps?.toString()?:"0",
                            menuScoreDetails?.scoreHeader?.totalSteps?.toString()?:"0"
                        )
                    ).send()
                }
            }
        }
    }
}

// The sheets' layout step under the name this runnable uses: the sheet opens to the full height of its
// laid-out root.
private val ServiceItemBinding.rootLayout: View
    get() = layout

private val BottomSheetCollectionNameInputBinding.rootLayout: View
    get() = root

private fun CollectionNameInputBottomSheet.configureSheet(layout: View?) = showLayout(layout)

/**
 * Returns without changes when layout is null; otherwise it sets the peek height to the layout's
 * measured height and opens the sheet fully expanded.
 */
private fun MultiPhotoInfoBottomSheet.configureSheet(layout: View?) {
    val height = layout?.measuredHeight ?: return
    (dialog as? BottomSheetDialog)?.behavior?.apply {
        peekHeight = height
        state = BottomSheetBehavior.STATE_EXPANDED
    }
}

