/*
 * Hosts a two-page pager of GrowthApprovalFragment instances, offers at index 0 and ads at index
 * 1, under a tab strip and a toolbar. onCreateView binds the views by hand. onViewCreated then
 * sets the pager adapter, attaches the tabs through ApprovalHomeCallbacks and registers
 * fragment-result listeners. Deep links choose the starting tab from their type query parameter,
 * and isEditable moves the user from ads back to offers.
 */
package com.application.services.partner.base.approval.home

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.base.FragmentResultCallback
import com.application.services.partner.base.approval.pending.GrowthApprovalFragment
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.promos.databinding.ConfigurableLayoutBinding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.google.android.material.tabs.TabLayoutMediator
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder
import com.zomato.sushilib.organisms.navigation.SushiTabLayout

class GrowthApprovalHomeFragment : BaseFragment(), DeepLinkHandler, EditableChecker {
    /**
     * Holds the tab layout as firstView, the toolbar as thirdView and the pager as footerGroup, in
     * the constructor order used in onCreateView.
     */
    private var binding: ConfigurableLayoutBinding?=null

    override fun handleDeepLink(uri: Uri?, resultData: Bundle?) {
        if (uri == null) return

        // Web links carry the route in the first path segment instead of the host
        val isWebLink = uri.host.equals("www.partner-hub.example", true)

        val path = if (isWebLink) {
            uri.pathSegments.firstOrNull()
        } else {
            uri.host
        }

        when (path) {
            "growth" -> {
                // In a web link, segment 0 already holds the route, so the action sits one segment
                // later than in an app link, where the host holds the route.
                val act = if (isWebLink) {
                    uri.pathSegments.getOrNull(1)
                } else {
                    uri.pathSegments.getOrNull(0)
                }
                if (act == "approval") {
                    // Waits until the fragment is at least started, then posts to the pager so the
                    // tab switch runs after the adapter has been set in onViewCreated.
                    lifecycleScope.launchWhenStarted {
                        val type: String? = uri.getQueryParameter("type")
                        // Any type other than ads, including a missing parameter, selects the
                        // offers tab; for example, type=ads gives index 1.
                        val position = if(type == "ads") GrowthApprovalPagerAdapter.ADS_TAB_INDEX else GrowthApprovalPagerAdapter.OFFER_TAB_INDEX
                        binding?.footerGroup?.post {
                            (binding?.footerGroup as? ViewPager2)?.setCurrentItem(position, true)
                        }
                    }
                }
            } "approval" -> {
                // Same tab selection as the growth/approval branch, reached when the route itself
                // is approval, with no action segment checked.
                lifecycleScope.launchWhenStarted {
                    val type: String? = uri.getQueryParameter("type")
                    val position = if(type == "ads") GrowthApprovalPagerAdapter.ADS_TAB_INDEX else GrowthApprovalPagerAdapter.OFFER_TAB_INDEX
                    binding?.footerGroup?.post {
                        (binding?.footerGroup as? ViewPager2)?.setCurrentItem(position, true)
                    }
                }
            }
        }
    }

    override fun shouldHandleBack(): Boolean = false

    override fun isEditable(): Boolean {
        // Example: with position 1 selected, takeIf keeps 1, so the pager animates to offers and
        // the method returns true. With position 0 selected or no tab layout, the value is null
        // and it returns false.
        val tabIndex: Int? = (binding?.firstView as? SushiTabLayout)?.selectedTabPosition?.takeIf { it > GrowthApprovalPagerAdapter.OFFER_TAB_INDEX }
        if(tabIndex != null) {
            (binding?.footerGroup as? ViewPager2)?.setCurrentItem(GrowthApprovalPagerAdapter.OFFER_TAB_INDEX, true)
            return true
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_growth_approval_home, container, false)
        // Tracks the ID being looked up, so the exception below names the first view not found, in
        // the order tab layout, separator, toolbar, pager.
        var missingId = R.id.approval_home_tab_layout
        val tabLayout = ViewBindings.findChildViewById<SushiTabLayout>(view, R.id.approval_home_tab_layout)
        if (tabLayout != null) {
            missingId = R.id.approval_home_tab_separator
            val tabSeparator = ViewBindings.findChildViewById<View>(view, R.id.approval_home_tab_separator)
            if (tabSeparator != null) {
                missingId = R.id.approval_home_toolbar
                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.approval_home_toolbar)
                if (toolbar != null) {
                    missingId = R.id.approval_home_view_pager
                    val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.approval_home_view_pager)
                    if (viewPager != null) {
                        // This cast fails with ClassCastException if the layout's root is not a
                        // ConstraintLayout.
                        val root = view as ConstraintLayout
                        this.binding = ConfigurableLayoutBinding(1, tabLayout, tabSeparator, toolbar, root, viewPager)
                        return root
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the package-qualified
        // name of missingId.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; the deep-link coroutine and posted
        // runnables then find null and skip.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding?.thirdView as? Toolbar)?.apply {
            setNavigationIcon(AppContextHolder.mContext.resources.getDrawable(com.application.services.partner.R.drawable.ic_back_arrow, AppContextHolder.mContext.theme))
            setNavigationOnClickListener {
                activity?.finish()
            }
        }
        (binding?.footerGroup as? ViewPager2)?.setAdapter(GrowthApprovalPagerAdapter(this))
        (binding?.firstView as? SushiTabLayout)?.apply {
            (binding?.footerGroup as? ViewPager2)?.let { pager ->
                TabLayoutMediator(
                    this,
                    pager,
                    ApprovalHomeCallbacks(this@GrowthApprovalHomeFragment)
                ).attach()
            }
        }
        // Results posted to the parent under this key go on unchanged to this fragment's children;
        // viewLifecycleOwner removes the listener when the view is destroyed.
        parentFragmentManager.setFragmentResultListener("growth_approval_result", viewLifecycleOwner, ApprovalHomeCallbacks(this@GrowthApprovalHomeFragment))
        childFragmentManager.setFragmentResultListener("result_approval_action", viewLifecycleOwner, FragmentResultCallback(this@GrowthApprovalHomeFragment, 1))
    }

    class GrowthApprovalPagerAdapter(
        fragment: Fragment
    ) : FragmentStateAdapter(fragment) {
        private val fragmentsByPosition = mutableMapOf<Int, Fragment>()

        override fun getItemCount(): Int = 2
        override fun createFragment(position: Int): Fragment {
            // Only position 0 creates the offers page; any other position, including 1, creates
            // the ads page, and the page's kind is passed to the child as arg_type.
            return when (position) {
                OFFER_TAB_INDEX ->  GrowthApprovalFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putString("arg_type", "offers")
                        }
                    }.also {
                        fragmentsByPosition[position] = it
                    }
                else -> GrowthApprovalFragment().apply {
                    arguments = Bundle().apply {
                        putString("arg_type", "ads")
                    }
                }.also {
                    fragmentsByPosition[position] = it
                }
            }
        }

        companion object {
            /**
             * Tab titling, deep-link tab selection and isEditable all use these indices, so
             * reordering the pages means changing all of them together.
             */
            const val OFFER_TAB_INDEX = 0
            const val ADS_TAB_INDEX = 1
        }
    }
}
