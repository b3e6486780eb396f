/*
 * Reacts to AppBarLayout scroll offsets for four screens, choosing by [type] which target to cast
 * and update. Types 0 and 2 turn the offset into a collapsed fraction and store a COLLAPSED or
 * EXPANDED state on the screen's interactor, acting on the header or toolbar only when that state
 * changes. Type 1 toggles views around a 50-pixel offset, and any other type fades a header.
 */
package com.elsavo.app.v2.cartv4

import com.elsavo.app.v2.serviceable.headerLayout
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.elsavo.app.databinding.FragmentServiceableBinding
import com.elsavo.app.v2.quicklinksdetail.HPQLDetailFragment
import com.elsavo.app.v2.quicklinksdetail.HPQLDetailInteractor
import com.elsavo.app.v2.creditonboarding.CreditOnboardFragment
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.init.AtomicUiKit

/**
 * AppBarLayout offset listener shared by several screens; [type] selects the screen.
 */
class AppBarOffsetListener(private val target: Any, private val type: Int) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The target must match the type (0 cart activity, 1 credit onboarding fragment, 2
        // quick-links detail fragment, otherwise a serviceable binding), or the cast throws
        // ClassCastException. In the last case the header alpha falls linearly over the first 250
        // pixels: an offset of -125 gives 0.5, and beyond 250 it is 0.
        when (type) {
            0 -> (target as HPCartActivityV4).let { activity ->
                val scrollRange = appBarLayout.totalScrollRange
                // The offset is zero or negative, so its absolute value over the total scroll
                // range gives a fraction from 0 to 1, and a zero range yields 0 instead of
                // dividing by zero; range 300 with offset -150 gives 0.5.
                val percentage = if (scrollRange != 0) Math.abs(verticalOffset.toFloat()) / scrollRange else 0f
                // Only a fully scrolled bar (fraction exactly 1) counts as collapsed, so any
                // partial scroll stays EXPANDED.
                val newState = if (percentage == 1f) AppBarStateChangeListener.State.COLLAPSED else AppBarStateChangeListener.State.EXPANDED
                // Comparing with the stored state makes the header update run once per transition
                // rather than on every offset callback.
                if ((activity.viewModel.getInteractor() as HPCartV4Interactor).appBarState != newState) {
                    (activity.viewModel.getInteractor() as HPCartV4Interactor).appBarState = newState
                    activity.updateHeaderVisibility(newState)
                }
            }
            // Below 50 pixels of scroll the content layout is hidden and, on expandable screens,
            // the logo replaces the header image; above 50 the reverse happens, and exactly 50
            // leaves visibility unchanged.
            1 -> (target as CreditOnboardFragment).let { fragment ->
                if (Math.abs(verticalOffset) < 50) {
                    fragment.binding.contentLayout.visibility = View.GONE
                    if (fragment.isExpandable) { fragment.binding.logoImage.visibility = View.VISIBLE; fragment.binding.headerImage.visibility = View.GONE }
                } else if (Math.abs(verticalOffset) > 50) {
                    fragment.binding.contentLayout.visibility = View.VISIBLE
                    if (fragment.isExpandable) { fragment.binding.headerImage.visibility = View.VISIBLE; fragment.binding.logoImage.visibility = View.GONE }
                }
            }
            2 -> (target as HPQLDetailFragment).let { fragment ->
                val scrollRange = appBarLayout.totalScrollRange
                val percentage = if (scrollRange != 0) Math.abs(verticalOffset.toFloat()) / scrollRange else 0f
                val vm = fragment.viewModel.getInteractor() as HPQLDetailInteractor
                val newState = if (percentage == 1f) AppBarStateChangeListener.State.COLLAPSED else AppBarStateChangeListener.State.EXPANDED
                // The toolbar is rebound only on a state change, using the stored section's
                // toolbar data.
                if (vm.appBarState != newState) { vm.appBarState = newState; fragment.bindToolbar(vm.sectionResponse?.toolbarData, vm.appBarState) }
                val bgColorHex = if (vm.appBarState == AppBarStateChangeListener.State.COLLAPSED) vm.sectionResponse?.toolbarData?.collapsedState?.bgColor else vm.sectionResponse?.toolbarData?.expandedState?.bgColor
                // Falls back to white when there is no context or no color comes from the hex
                // string.
                val endColor = fragment.context?.getColorFromData(bgColorHex) ?: fragment.whiteColor
                // The background blends from transparent toward the state's color by the scroll
                // fraction, so it grows opaque as the bar collapses; at fraction 0.5 it is
                // halfway.
                val evalColor = fragment.argbEvaluator.evaluate(percentage, fragment.transparentColor, endColor) as Int
                fragment.binding.toolbarContainer.setBackgroundColor(evalColor)
                // A failure while setting the status bar color is logged instead of propagating.
                try { fragment.activity?.window?.statusBarColor = evalColor } catch (ex: Exception) { AtomicUiKit.logException(ex) }
                // requireActivity throws IllegalStateException when the fragment is detached,
                // unlike the null-safe access just above.
                val window = fragment.requireActivity().window; val decorView = window.decorView
                // The light status bar flag is added when collapsed and cleared otherwise; the
                // bitwise or and and-not leave the other flags intact.
                if (vm.appBarState == AppBarStateChangeListener.State.COLLAPSED) { decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR } else { decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() }
            }
            else -> (target as FragmentServiceableBinding).let { binding ->
                binding.loaderBinding.headerLayout.alpha = if (Math.abs(verticalOffset) == 0) 1f else if (Math.abs(verticalOffset) in 1..250) 1f - (Math.abs(verticalOffset) / 250f) else 0f
            }
        }
    }
}
