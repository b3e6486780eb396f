/*
 * Shows one gift selection page in a bottom sheet and renders its snippets in a RecyclerView
 * through a ListAdapter. Every renderer reports taps to one shared listener, which updates the
 * shared view model, sends analytics or forwards click actions. The page type argument decides
 * whether the single observer follows customerState or actionState. The close, secondary and
 * primary buttons each hand off to their own click listener class. sendReducer turns the current
 * selection into a LiveData request.
 */
package com.application.services.partner.order.ui.fragments.customerdelight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.order.databinding.DelightSelectionBottomSheetBinding
import com.application.services.partner.order.ui.ConvinceObserver
import com.application.services.partner.order.ui.fragments.FragmentClickListener
import com.application.services.partner.order.viewmodels.OrderViewModelFactory
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioViewRenderer
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.snippet.ActionListVR
import com.application.services.uikit.snippet.ImageTextSnippetType33VR
import com.application.services.uikit.snippet.ImageWithRadioData
import com.application.services.uikit.snippet.ImageWithRadioVR
import com.application.services.uikit.snippet.LineSeparatorVR
import com.application.services.uikit.snippet.TextFlowLayoutVR
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import kotlinx.coroutines.launch

class DelightSelectionFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment does not keep a
     * destroyed view hierarchy.
     */
    var binding: DelightSelectionBottomSheetBinding? = null

    var hasPendingChanges = false

    /**
     * Scoped to the parent fragment when there is one, so sibling pages in the same sheet share
     * one instance and its selection. The first access calls requireContext, so it must come after
     * attach.
     */
    val viewModel: DelightSelectionViewModel by lazy {
        ViewModelProvider(
            this.parentFragment ?: this,
            OrderViewModelFactory(requireContext())
        ).get(DelightSelectionViewModel::class.java)
    }

    /**
     * Lazy caches its first result, so if the activity is null at first access, this stays null.
     */
    val ordersVm: OrdersVM? by lazy {
        activity?.let { OrdersVM.getInstance(it) }
    }

    /**
     * With no argument, the page behaves as the item selection page.
     */
    private val pageType: String by lazy {
        arguments?.getString(ARG_PAGE_TYPE) ?: PAGE_TYPE_ITEM_SELECTION
    }

    /**
     * Null when newInstance received null; the callers in this document substitute an empty
     * string.
     */
    val tabId: String? by lazy {
        arguments?.getString(ARG_TAB_ID)
    }

    /**
     * The activity is passed only if it implements ViewInteractionListener; otherwise the handler
     * gets null.
     */
    private val interactionHandler: ClickActionHandler by lazy {
        ClickActionHandler(
            activity as? ViewInteractionListener,
            this,
            SOURCE_DELIGHT_SCREEN
        )
    }

    /**
     * Branches on the item's runtime type, and the first matching branch wins. An item reaches the
     * ClickActionProvider branch only if it matches none of the earlier types.
     */
    private val listEventListener = object : ItemActionListener {
        override fun onItemClicked(item: ListItem?, position: Int) {
            when (item) {
                is ImageWithRadioData -> {

                    // launch returns at once, so the analytics event below can be sent before the
                    // selection update finishes. The event records whatever selectedTab holds at
                    // that moment.
                    viewModel.viewModelScope.launch {
                        viewModel.markRecommendedItemSelected(position, item)
                    }


                    // The values are sent in this order: event name, res id, item id, extra data
                    // as text, current tab.
                    AnalyticsEvent(
                        EVENT_CLICK_ACTION,
                        arrayOf(
                            GIFT_ITEM_SELECTED,
                            PartnerSettings.getResId(),
                            item.getId(),
                            item.extraData.toString(),
                            viewModel.selectedTab.value
                        )
                    ).send()
                }

                is TitleData -> {
                    // Only the "show_more_items" title reacts. It switches to the more-items tab
                    // and sets hasDelightItem true only if some item there is already selected.
                    // The flag is false when the list is null or has no selection.
                    when (item.id.toString()) {
                        "show_more_items" -> {
                            viewModel.selectedTab.value = "more_item_selection"
                            viewModel.hasDelightItem = viewModel.delightCustomer?.moreRecommendedItem?.items?.find { it?.isSelected == true } != null
                        }
                    }
                }

                is TextWithRightRadioModel -> {
                    viewModel.viewModelScope.launch {
                        // The same-package helper moves the selection to the tapped row.
                        moreItemClickedCoroutine(viewModel, position, item)
                    }


                    AnalyticsEvent(
                        EVENT_CLICK_ACTION,
                        arrayOf(
                            GIFT_ITEM_SELECTED,
                            PartnerSettings.getResId(),
                            item.id,
                            item.extraData.toString(),
                            viewModel.selectedTab.value
                        )
                    ).send()
                }

                is ClickActionProvider -> {
                    // Items that carry their own click action are delegated to the shared handler,
                    // tagged with this screen as the source.
                    interactionHandler.handleClick(item.clickAction)
                }
            }
        }

        // Change notifications from rows are deliberately ignored.
        override fun onItemChanged(item: ListItem?, position: Int, type: String?) {}
    }

    /**
     * ImageWithRadioVR is nested inside ActionListVR, so radio image items render within a filled,
     * stroked action list rather than as top-level rows.
     */
    val snippetAdapter: ListAdapter by lazy {
        ListAdapter(
            listOf(
                TitleVR(listEventListener),
                ActionListVR(
                    listOf(ImageWithRadioVR(listEventListener)),
                    showFill = true,
                    showStroke = true
                ),
                TextWithRightRadioViewRenderer(listEventListener),
                LineSeparatorVR(),
                ImageTextSnippetType33VR(listEventListener),
                TextFlowLayoutVR()
            )
        )
    }

    /**
     * A single observer instance serves whichever LiveData the page type selects below.
     */
    private val observer by lazy { ConvinceObserver(this, 6) }

    override fun hasOwnToolbar(): Boolean = true

    // Closes the bottom sheet hosting this page, if any.
    fun dismissParentSheet() {
        (parentFragment as? BaseBottomSheetFragment)?.dismissAllowingStateLoss()
    }

    /**
     * Inflates with the fragment's own layoutInflater rather than the parameter. attachToParent is
     * false because the fragment manager attaches the returned root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DelightSelectionBottomSheetBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When this is the only fragment in the manager, there is no earlier page to return to, so
        // the back arrow is hidden.
        if (parentFragmentManager.fragments.size <= 1) {
            binding?.toolBar?.navigationIcon = null
        }

        binding?.toolBar?.setNavigationOnClickListener(FragmentClickListener(this, 1))
        binding?.rvSnippets?.apply {
            adapter = snippetAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, a radio selection redraws immediately instead of playing
            // change animations.
            itemAnimator = null
        }
        
        binding?.ivClose?.setDebouncedClick {
            // The close icon and the secondary button both decline the gift (and close the sheet).
            DelightDismissClickListener(this)(view, view)
        }
        // Forces the root to fill the sheet, whatever height the inflated layout declared.
        binding?.root?.updateLayoutParams {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        

        // Each tap builds a fresh listener and passes the captured page view as both arguments.
        binding?.secondaryButton?.setDebouncedClick {
            DelightNotInterestedClickListener(this)(view, view)
        }

        binding?.primaryButton?.setDebouncedClick {
            DelightInterestedClickListener(this)(view, view)
        }


        // A page type other than these two attaches no observer, so the page stays unpopulated.
        when (pageType) {
            PAGE_TYPE_ITEM_SELECTION -> {

                viewModel.customerState.observe(viewLifecycleOwner, observer)
            }
            PAGE_TYPE_MORE_ITEM_SELECTION -> {

                    viewModel.actionState.observe(viewLifecycleOwner,observer)
            }
        }
    }





    companion object {
        private const val ARG_PAGE_TYPE = "arg_page_type"
        private const val ARG_TAB_ID = "tab_id"
        private const val PAGE_TYPE_ITEM_SELECTION = "item_selection"
        private const val PAGE_TYPE_MORE_ITEM_SELECTION = "more_item_selection"
        private const val EVENT_CLICK_ACTION = "click_action"
        private const val GIFT_ITEM_SELECTED = "gift_item_selected"
        private const val SOURCE_DELIGHT_SCREEN = "source_delight_screen"

        /**
         * pageType must be "item_selection" or "more_item_selection" for the page to observe data;
         * tabId may be null.
         */
        fun newInstance(pageType: String, tabId: String?): DelightSelectionFragment {
            val selectionFragment = DelightSelectionFragment()
            val args = Bundle().apply {
                putString(ARG_PAGE_TYPE, pageType)
                putString(ARG_TAB_ID, tabId)
            }
            selectionFragment.arguments = args
            return selectionFragment
        }

        /**
         * Sends the gift chosen on the page: the tab, the selected item (its id and name, which the
         * selection keeps in the view model's orderId / customerId) and the page's default note.
         * Loading first, then the response (its dialog) or the error.
         */
        fun sendReducer(fragment: DelightSelectionFragment): androidx.lifecycle.LiveData<com.application.services.partner.data.Resource<com.application.services.partner.data.model.BaseResponse>> =
            androidx.lifecycle.liveData {
                // Accessing viewModel here can trigger its lazy creation, so the fragment must be
                // attached. The block runs only once the returned LiveData has an active observer,
                // and null ids become empty strings.
                val vm = fragment.viewModel
                vm.emitComplimentaryItems(
                    this,
                    fragment.tabId.orEmpty(),
                    vm.orderId.orEmpty(),
                    vm.delightCustomer?.note?.defaultNote.orEmpty(),
                    vm.customerId.orEmpty()
                )
            }
    }
}
