/*
 * Builds a tabbed bottom sheet for taking the outlet offline. It binds the divider, tab layout and
 * pager by hand, then posts a DispatchRunnable with that binding. TabPageChangeCallback swaps the
 * header title for each page and tracks every switch. The close text reports to the parent
 * fragment through OffCompletionListener, which is held only between attach and detach.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.databinding.QuantityCounterBinding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.fragments.DispatchRunnable
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

class ResStatusToggleTabsFragment : BaseFragment(R.layout.fragment_with_viewpager) {

    /**
     * This stays null unless all three required views are found in onViewCreated.
     */
    private var rootBinding: QuantityCounterBinding? = null
    /**
     * It is bound on the same root layout as rootBinding to reach the header title and the close
     * text.
     */
    private var contentBinding: BottomSheetBinding? = null
    private var parentListener: OffCompletionListener? = null
    /**
     * This is null when there are no arguments or no source screen was passed, and it is still
     * sent with the tab analytics.
     */
    private val sourceScreen by lazy { arguments?.getString("arg_source_screen") }
    /**
     * getInt returns 0 for a missing key, so the fallback applies only when arguments is null; in
     * both cases the result is 0.
     */
    val selectedTab by lazy {
        arguments?.getInt("arg_selected_tab") ?: TAB_OFF_NOW
    }
    override fun onAttach(context: Context) {
        // A parent that does not implement OffCompletionListener leaves this null, so close clicks
        // do nothing.
        parentListener = parentFragment as? OffCompletionListener
        super.onAttach(context)
    }

    override fun onDetach() {
        parentListener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // missingId is advanced before each lookup, so the exception names the first required view
        // that is absent.
        var missingId = R.id.divider2
        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider2)
        if (divider != null) {
            missingId = R.id.tab_layout
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout)
            if (tabLayout != null) {
                missingId = R.id.view_pager
                val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
                if (viewPager != null) {
                    rootBinding = QuantityCounterBinding(view as ConstraintLayout, divider, tabLayout, viewPager, 3)
                    contentBinding = BottomSheetBinding.bind(rootBinding!!.constraintLayout)

                    // Set initial header text
                    contentBinding?.tvTitle?.text = AppContextHolder.mContext.resources
                        .getString(R.string.reason_to_go_offline)

                    contentBinding?.closeText?.setOnDebouncedClickListener {
                        parentListener?.onToggleRequested()
                    }

                    // Posts the pager setup once the fragment has reached the CREATED state
                    rootBinding?.let { binding ->
                        viewLifecycleOwner.lifecycleScope.launch {
                            // The fragment is already CREATED by now, so the block runs at once.
                            // view.post then defers the runnable to a later main-thread pass
                            // instead of running it inside onViewCreated.
                            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                                view.post(DispatchRunnable(3, binding, this@ResStatusToggleTabsFragment))
                            }
                        }
                    }
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Updates the header text for the selected tab and tracks the tab switch.
     */
    class TabPageChangeCallback(
        private val fragment: ResStatusToggleTabsFragment
    ) : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            // Position 1 shows the schedule title; position 0 and any other position show the
            // offline-reason title.
            fragment.contentBinding?.tvTitle?.text = when (position) {
                0 -> AppContextHolder.mContext.resources
                    .getString(R.string.reason_to_go_offline)
                1 -> AppContextHolder.mContext.resources
                    .getString(R.string.schedule_off_time)
                else -> AppContextHolder.mContext.resources
                    .getString(R.string.reason_to_go_offline)
            }

            // Tracks the position as a string together with the restaurant id and sourceScreen,
            // which may be null.
            AnalyticsEvent(
                "res_status_tab_switch",
                arrayOf(position.toString(), PartnerSettings.getResId(), fragment.sourceScreen)
            ).track()
        }
    }


    companion object {
        private const val TAB_OFF_NOW = 0

    }
}
