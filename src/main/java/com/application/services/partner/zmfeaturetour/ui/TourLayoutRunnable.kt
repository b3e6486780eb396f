/*
 * Adjusts the layout of one of three tour screens, chosen by type. Type 0 is the growth tour, 1 is
 * the new order tour, and any other value is the side menu tour. The fragment must be of the
 * matching class, or the cast throws ClassCastException. It reads laid-out positions and sizes, so
 * it has an effect only after layout.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.zmfeaturetour.databinding.BottomTabsBinding

class TourLayoutRunnable(private val fragment: TourBaseFragment, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // 0 = Growth Tour
                val f = fragment as GrowthTourFragment
                val growthBinding = f.binding ?: return
                val bottomBinding = BottomTabsBinding.bind(growthBinding.bottomTabs)
                val bottomArrow = growthBinding.tabIcon
                val arrowParams = bottomArrow.layoutParams as? ViewGroup.MarginLayoutParams
                if (arrowParams != null) {
                    // This centres the tab arrow over the fourth tab; with the tab at left 300 and
                    // 120 wide and a 24px arrow, the margin is 300 + 48 = 348.
                    arrowParams.marginStart = bottomBinding.tvTab4.left + (bottomBinding.tvTab4.width - bottomArrow.width) / 2
                    bottomArrow.layoutParams = arrowParams
                }
            }
            1 -> {
                // 1 = New Order Tour
                val f = fragment as NewOrderTourBottomSheet
                NewOrderTourBottomSheet.positionRejectTag(f)
            }
            else -> {
                // else = Side Menu Tour
                val f = fragment as SideMenuTourFragment
                // This is the y of the menu anchor, offset by the bottom of the help row's root
                // view; each missing part counts as 0.
                val bottomSheetViewToAnchor =
                    (f.helpCentreRow?.rootView?.bottom ?: 0) + (f.binding?.menuAnchor?.top ?: 0)
                // This is the container height minus the room below the anchor. With a root of
                // 1000, an anchor at 700 and a 400 container, it is 400 - 300 = 100, and the
                // content moves up 100px.
                val toAdjust =
                    f.binding?.stepDetails?.stepContainer?.height?.minus(f.binding?.root?.let { it.height - bottomSheetViewToAnchor }
                        ?: 0) ?: 0
                if (toAdjust > 0) {
                    f.binding?.contentLayout?.translationY = -toAdjust.toFloat()
                } else {
                    // When the container fits, the translation is cleared and the container is
                    // pinned to the parent top at the anchor's y.
                    f.binding?.contentLayout?.translationY = 0f
                    val bottomLayoutParams = f.binding?.stepDetails?.stepContainer?.layoutParams as? ConstraintLayout.LayoutParams
                    if (bottomLayoutParams != null) {
                        bottomLayoutParams.topToTop = 0
                        bottomLayoutParams.topMargin = bottomSheetViewToAnchor
                        f.binding?.stepDetails?.stepContainer?.layoutParams = bottomLayoutParams
                    }
                }
            }
        }
    }
}
