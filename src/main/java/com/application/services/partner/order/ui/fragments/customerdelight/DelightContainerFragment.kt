/*
 * Shows the customer-delight selection screens inside a bottom sheet, stacking each screen as a
 * child fragment in R.id.container. Once the view exists, it asks the fragment-scoped view model
 * to fetch delight data for the tab id, then observes selectedTab: "item_selection" and
 * "more_item_selection" each add a DelightSelectionFragment and log a screen impression. The
 * dialog's key events go to a BackKeyListener given this fragment. isEditable backs out of child
 * screens one at a time until only the root screen remains.
 */
package com.application.services.partner.order.ui.fragments.customerdelight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.databinding.FragmentDelightBinding
import com.application.services.partner.order.viewmodels.OrderViewModelFactory
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import kotlin.math.roundToInt

class DelightContainerFragment : BaseBottomSheetFragment(), EditableChecker {

    /**
     * Lazy, so requireContext is only called on first use (in onViewCreated), when the fragment is
     * attached; the model is scoped to this fragment.
     */
    private val viewModel: DelightSelectionViewModel by lazy {
        val factory = OrderViewModelFactory(requireContext())
        ViewModelProvider(this, factory).get(DelightSelectionViewModel::class.java)
    }

    /**
     * Null when no arguments or no "tab_id" were set; onViewCreated then fetches with an empty
     * string.
     */
    val tabId: String? by lazy { arguments?.getString("tab_id") }

    override fun getPeekHeight(view: View): Int {
        val displayMetrics = AppContextHolder.mContext.resources.displayMetrics
        // The peek height is 70% of the screen height, rounded: a 2000 px tall screen gives 1400
        // px.
        return (displayMetrics.heightPixels * 0.7f).roundToInt()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding: FragmentDelightBinding = FragmentDelightBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fetchDelightCustomer(tabId.orEmpty())
        // Every matching emission adds another child screen. Other values add nothing, and the
        // child is only added when the host is a BaseActivity.
        viewModel.selectedTab.observe(viewLifecycleOwner, Observer {
            if (it == "item_selection") {
                if (activity is BaseActivity) {
                    BaseActivity.addFragmentWithDefaults(
                        childFragmentManager,
                        R.id.container,
                        DelightSelectionFragment.newInstance(
                            "item_selection",
                            tabId
                        )
                    )
                }
                // The impression is tracked even when no fragment was added; tabId may be null
                // here.
                AnalyticsEvent("screen_impression", arrayOf("delight_main_screen", PartnerSettings.getResId(), tabId)).track()

            }else if (it == "more_item_selection") {
                if (activity is BaseActivity) {
                    BaseActivity.addFragmentWithDefaults(
                        childFragmentManager,
                        R.id.container,
                        DelightSelectionFragment.newInstance(
                            "more_item_selection",
                            tabId
                        )
                    )
                }
                AnalyticsEvent("screen_impression", arrayOf("delight_more_screen", PartnerSettings.getResId(), tabId)).track()

            }
        })
        dialog?.setOnKeyListener(BackKeyListener(this))
    }

    companion object {
        /** The delight sheet for the order (its "tab_id" argument) opened from sourceScreen. */
        fun newInstance(tabId: String, sourceScreen: String?): DelightContainerFragment =
            DelightContainerFragment().apply {
                arguments = Bundle().apply {
                    putString("tab_id", tabId)
                    putString("source_screen", sourceScreen)
                }
            }
    }

    // Pops the child back stack unless only the root screen is left.
    override fun isEditable(): Boolean {
        // With exactly one entry, it returns false and keeps the root screen. Otherwise it returns
        // whether a pop happened, which is false when the stack is empty.
        return if (childFragmentManager.backStackEntryCount == 1)
            false
        else
            childFragmentManager.popBackStackImmediate()
    }

}
