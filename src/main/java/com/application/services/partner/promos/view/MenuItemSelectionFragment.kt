/*
 * Shows a promo's menu rows as an expandable, selectable list and hands the chosen rows back to
 * the screen that opened it. The arguments carry a serialized state manager, an edit flag and a
 * title. onViewCreated binds these to an activity-scoped view model, builds row renderers around
 * itemListener and fills the adapter from itemsView. Row callbacks change row actions in place and
 * send positions to adapterChangeChannel, and a coroutine tied to the view lifecycle turns each
 * position into notifyItemChanged. Confirming copies the adapter's current list into the state
 * manager's rowItems, sets the "menu_item_selection_result" fragment result and goes back, while
 * the bottom-sheet callbacks switch the active key and restore selections.
 */
package com.application.services.partner.promos.view

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.R as PartnerR
import com.application.services.partner.promos.databinding.MenuItemSelectionBinding
import com.application.services.partner.promos.models.state.MenuItemSelectionStateManager
import com.application.services.partner.promos.viewmodels.MenuItemSelectionViewModel
import com.application.services.partner.promos.viewmodels.PromoListActions
import com.application.services.partner.promos.viewmodels.PromoViewModelFactory
import com.application.services.partner.promos.viewmodels.adapterChangeChannel
import com.application.services.partner.promos.viewmodels.applyStateToChildren
import com.application.services.partner.promos.viewmodels.buildRenderers
import com.application.services.partner.promos.viewmodels.canSelectChildren
import com.application.services.partner.promos.viewmodels.canSelectType
import com.application.services.partner.promos.viewmodels.limitReachedLiveData
import com.application.services.partner.promos.viewmodels.limitReachedView
import com.application.services.partner.promos.viewmodels.typeSelectionCounts
import com.application.services.partner.promos.viewmodels.updateSelection
import com.application.services.partner.promos.viewmodels.updateTypeCount
import com.application.services.partner.promos.viewrenderers.getGroupState
import com.application.services.partner.promos.viewrenderers.getSelectionState
import com.application.services.partner.promos.viewrenderers.parentId
import com.application.services.partner.promos.viewrenderers.selected
import com.application.services.partner.promos.viewrenderers.state
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.partner.promos.viewrenderers.ExpandableSelectableActionData
import com.application.services.partner.promos.viewrenderers.ExpandableSelectableActionData.Action as Action2
import com.application.services.partner.promos.viewrenderers.PromoDropdownInputRvData
import com.application.services.partner.promos.viewrenderers.PromoRowCallback
import com.application.services.partner.promos.viewrenderers.PromoTextInputVRData
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.dpToPx
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.expandcollapse.EmptyListCallback
import com.application.services.uikit.utils.expandcollapse.ExpandableGroupItem
import com.application.services.uikit.utils.expandcollapse.collapseGroup
import com.application.services.uikit.utils.expandcollapse.toggleExpansion
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Acts both as the row callback target for the promo renderers and as the listener for the
 * selection bottom sheets, so all row and sheet events end up changing the same adapter list.
 */
class MenuItemSelectionFragment : BaseFragment(R.layout.fragment_menu_item_selection), PromoRowCallback, MenuItemSelectionBottomSheet.SheetListener {

    /**
     * The toast sits half the screen height down, raised by the spacing dimension, which is
     * already in pixels.
     */
    private val toastYOffset: Int = (AppContextHolder.mContext.resources.displayMetrics.heightPixels * 0.5f).roundToInt() -
        AppContextHolder.mContext.resources
            .getDimensionPixelOffset(PartnerR.dimen.sushi_spacing_alone)


    /**
     * Read from the arguments in onCreate and handed to the view model in onViewCreated; after
     * that the code reads vm.stateManager, not this field.
     */
    private var stateManager: MenuItemSelectionStateManager? = null
    /**
     * Read with the manager in onCreate and passed along to bindStateManager.
     */
    private var editMode: Boolean = false

    /**
     * Created in onViewCreated, so before that every adapter?. call in the listeners does nothing.
     */
    var adapter: ListAdapter? = null

    /**
     * Set in onViewCreated and cleared in onDestroyView, so view access outside that window is
     * skipped through the safe calls.
     */
    var binding: MenuItemSelectionBinding? = null

    /**
     * Obtained from the activity's ViewModelProvider, so it outlives this fragment's view and is
     * shared with anything else that asks that activity's provider for the same class.
     */
    var viewModel: MenuItemSelectionViewModel? = null

    override fun isAddUserScreen(): Boolean = true

    companion object Factory {
        /**
         * The keys written here must match the ones read in onCreate and in the toolbar setup; the
         * manager goes in with putSerializable and is read back with a safe cast.
         */
        fun newInstance(
            manager: MenuItemSelectionStateManager?,
            editMode: Boolean,
            pageTitle: String?
        ): MenuItemSelectionFragment {
            return MenuItemSelectionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("menu_state", manager)
                    putBoolean("edit_mode", editMode)
                    putString("page_title", pageTitle)
                }
            }
        }
    }

        /**
         * Passed to buildRenderers, so these callbacks are what the rows call when tapped or
         * edited.
         */
        private val itemListener = object : PromoListActions {

            override fun onSelected(position: Int, data: ExpandableSelectableActionData?) {
                if (data == null) return
                // A tap on a row's body only expands or collapses it; selection changes come
                // through onToggled.
                adapter?.toggleExpansion(data, position, EmptyListCallback)
            }

            override fun onToggled(groupPosition: Int, group: ExpandableSelectableActionData?) {
                if (group == null) return
                val vm = viewModel ?: return
                val list = adapter?.currentList
                // The action kind picks the behaviour: a boolean state acts like a radio button,
                // an int state like a tri-state checkbox, and index-range or missing actions are
                // ignored.
                when (group.action) {
                    is Action2.IndexRangeAction -> {
                        return
                    }
                    is Action2.StateAction.BooleanStateAction -> {
                        toggleRadioSelection(vm, list, groupPosition, group)
                    }
                    is Action2.StateAction.IntStateAction -> {
                        toggleCheckboxSelection(vm, list, groupPosition, group)
                    }
                    null -> return
                }
            }

            override fun onValueChanged(
                data: PromoTextInputVRData?,
                position: Int
            ) {
                // Nothing to implement in this state.
            }

            // Only a disabled reason that is not blank produces a toast; a null data, a blank
            // reason or a missing context shows nothing.
            override fun onAction(data: ExpandableSelectableActionData?) {
                (data?.disabledReason?.takeIf { it.isNotBlank() })?.let { reason ->
                    context?.let { ctx ->
                        val toast = Toast.makeText(ctx, reason, Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, toastYOffset)
                        toast.show()
                    }
                }
            }

            override fun onItemChanged(item: ListItem?, position: Int, key: String?) {}

            override fun onItemClicked(item: ListItem?, position: Int) {
                if (item is PromoDropdownInputRvData) {
                    // The row and its position are kept so the sheet can read them through
                    // getSelection, and showMessage can refresh that same row afterwards.
                    viewModel?.pendingSelection = item to position
                    ValueSelectorBottomSheet().show(childFragmentManager, "ValueSelectorBottomSheet")
                }
            }
        }

        /**
         * Selects the tapped option and deselects the other selected options
         * of the same type under the same parent.
         */
        private fun toggleRadioSelection(
            vm: MenuItemSelectionViewModel,
            list: List<ListItem>?,
            position: Int,
            data: ExpandableSelectableActionData
        ) {
            // Tapping always selects the option; a second tap on an already selected option does
            // not clear it.
            data.action = Action2.StateAction.BooleanStateAction(true)
            vm.adapterChangeChannel.trySend(position)
            vm.updateSelection(data, true)
            val type = data.type
            vm.typeSelectionCounts.getOrDefault(type, 0)
            // The count for this type is set to exactly 1, not incremented, matching the single
            // choice.
            vm.typeSelectionCounts[type] = 1
            vm.updateLimitMessage()
            // The whole list is scanned for siblings, meaning rows with the same type and parent
            // but another id. For example, with options A, B and C under parent P and B selected,
            // tapping A selects A, then finds B, clears it and refreshes B's position.
            list?.forEachIndexed { index, item ->
                if (item is ExpandableSelectableActionData &&
                    item.type == type &&
                    item.id != data.id &&
                    item.parentId == data.parentId
                ) {
                    val action = item.action
                    if (action is Action2.StateAction.BooleanStateAction && action.selected) {
                        item.action = Action2.StateAction.BooleanStateAction(false)
                        vm.adapterChangeChannel.trySend(index)
                        vm.updateSelection(item, false)
                    }
                }
            }
        }

        /**
         * Switches the tapped row between its states, refreshes its child rows
         * and recomputes the state of its ancestors.
         */
        private fun toggleCheckboxSelection(
            vm: MenuItemSelectionViewModel,
            list: List<ListItem>?,
            position: Int,
            data: ExpandableSelectableActionData
        ) {
            val previousState = vm.stateManager?.getSelectionState(data)
            // States 0 and 1 both move to 2, and 2 moves to 0. A null previous state, when the
            // view model has no manager, also gives 0; updateSelection treats 1 and 2 as selected.
            val newState = if (previousState == 0 || previousState == 1) 2 else 0
            val type = data.type
            var parentId = data.parentId
            // Limits are checked only when moving out of state 0. newState is always 2 there, so
            // the test comes down to previousState == 0.
            if ((newState == 1 || newState == 2) && previousState == 0) {
                // A blocked selection raises the limit flag only when the blocked type is the
                // active key; otherwise it returns without any message.
                if (!vm.canSelectType(type)) {
                    if (vm.activeKey == type) {
                        vm.limitReachedLiveData.value = true
                    }
                    return
                }
                if (!vm.canSelectChildren(data.rvDataList)) return
                // Every unselected ancestor has to allow the selection as well
                var allowed = true
                var ancestorId = parentId
                // Walks backwards to find each ancestor by id. Only an ancestor still in state 0
                // is checked against its type's limit and moves ancestorId up to its own parent.
                // An already-selected ancestor stops the climb, so ancestors above it are not
                // checked.
                for (index in position - 1 downTo 0) {
                    val item = list?.getOrNull(index)
                    if (item is ExpandableSelectableActionData && item.id == ancestorId) {
                        val action = item.action
                        if (action is Action2.StateAction.IntStateAction && action.state == 0) {
                            val itemType = item.type
                            if (!vm.canSelectType(itemType)) {
                                allowed = false
                                if (vm.activeKey == itemType) {
                                    vm.limitReachedLiveData.value = true
                                }
                                break
                            }
                            ancestorId = item.parentId
                        }
                    }
                }
                if (!allowed) return
            }
            // The change is committed only after every check passes: the row's action, the
            // selection set, the type count and the children are updated in that order.
            data.action = Action2.StateAction.IntStateAction(newState)
            vm.adapterChangeChannel.trySend(position)
            vm.updateSelection(data, newState == 1 || newState == 2)
            // Both old and new states go in so the count can be adjusted rather than recounted.
            vm.updateTypeCount(newState, type, previousState)
            vm.applyStateToChildren(newState, data.rvDataList)
            // Refresh the child rows up to the end marker of this group
            val end = list?.size ?: (position + 1)
            // Child rows directly follow the group up to the DummyViewData2 whose id equals the
            // group's id; each one is refreshed because applyStateToChildren may have changed it.
            for (index in position + 1 until end) {
                val item = list?.getOrNull(index)
                if (item is DummyViewData2 && item.id == data.id) break
                vm.adapterChangeChannel.trySend(index)
            }
            // Recomputes ancestors bottom-up: each row whose id is the current parentId gets its
            // state from its children via getGroupState, its type count moved from its old state,
            // and then the walk moves to that row's parent.
            for (index in position - 1 downTo 0) {
                val item = list?.getOrNull(index)
                if (item is ExpandableSelectableActionData &&
                    item.id == parentId &&
                    item.action is Action2.StateAction.IntStateAction
                ) {
                    val groupState = vm.stateManager?.getGroupState(item.rvDataList)
                    if (groupState != null) {
                        val itemState = vm.stateManager?.getSelectionState(item)
                        vm.updateTypeCount(groupState, item.type, itemState)
                        item.action = Action2.StateAction.IntStateAction(groupState)
                        vm.adapterChangeChannel.trySend(index)
                        vm.updateSelection(item, groupState == 1 || groupState == 2)
                    }
                    // The walk up stops only when a group's state cannot be worked out, and
                    // higher ancestors are then left as they are.
                    if (groupState == null) return
                    // Moving parentId here lets the same backward loop find the next ancestor at a
                    // lower index.
                    parentId = item.parentId
                }
            }
        }


        override fun onItemsChanged() {
            viewModel?.let { vm ->
                val list = adapter?.currentList
                // The adapter's rows become the manager's rowItems, or an empty list when there is
                // no adapter list; the result Bundle below is empty, so the rows travel only
                // through the manager.
                vm.stateManager?.rowItems = list?.toMutableList() ?: mutableListOf()
            }
            val activity = activity ?: return
            activity.supportFragmentManager
                .setFragmentResult("menu_item_selection_result", Bundle())
            activity.onBackPressed()
        }

        override fun onSheetDismissed() {
            viewModel?.let {
                val list = adapter?.currentList
                // Selections saved in selectedValues are laid back onto the current rows, then the
                // whole list is redrawn because any row may have changed.
                it.restoreSelections(viewModel?.selectedValues, list)
            }
            adapter?.notifyDataSetChanged()
        }

        /**
         * Handles the first selectable row of the list: when it belongs to the active key,
         * every expanded group is collapsed on a copy of the current list.
         */
        fun updateExpandedSelection() {

            // The size is taken once, but the loop returns after the first selectable row anyway.
            val listSize = adapter?.currentList?.size ?: 0

            for (i in 0 until listSize) {

                val temp = adapter?.currentList?.getOrNull(i)

                // Rows that are not selectable are skipped until the first selectable one is
                // found.
                if (temp !is ExpandableSelectableActionData) continue

                if (temp.type == viewModel?.activeKey) {

                    adapter?.let { th ->

                        val currentListTemp = th.currentList.toMutableList()

                        // Works on a copy so that removals stay off the adapter's list until
                        // submitList.
                        var i = 0
                        while (i < currentListTemp.size) {

                            val itemAtI = currentListTemp.getOrNull(i)

                            if (itemAtI is ExpandableGroupItem &&
                                itemAtI.isExpanded()
                            ) {

                                itemAtI.setExpanded(false)

                                // The group's row is found again in the live list by id so that
                                // its collapsed look is redrawn.
                                val indexToCollapse =
                                    th.currentList.indexOfFirst { it is ExpandableGroupItem && it.id == itemAtI.id }

                                th.notifyItemChanged(indexToCollapse)

                                // Removes every row after the group up to, but not including, its
                                // end marker. j never advances because each removal shifts the
                                // next row into j. For example, [G, c1, c2, end(G)] becomes [G,
                                // end(G)].
                                var j = i + 1

                                while (j < currentListTemp.size) {

                                    val itemAtJ = currentListTemp.getOrNull(j)

                                    // Stop at the end marker of this group
                                    if (itemAtJ is DummyViewData2 &&
                                        itemAtJ.id == itemAtI.id
                                    ) break

                                    if (itemAtJ is ExpandableGroupItem) {
                                        // Nested groups removed with the parent are also marked
                                        // collapsed.
                                        itemAtJ.setExpanded(false)
                                    }

                                    currentListTemp.removeAt(j)
                                }
                            }

                            // The loop then moves on to the row after the group, which is its end
                            // marker, since the children are gone.
                            i++
                        }
                        // Submitting the copy applies all removals at once.
                        th.submitList(currentListTemp)
                    }

                } else {

                    if (temp.expanded) {
                        // When the first selectable row belongs to another key, only that row is
                        // collapsed, and only if it is open.
                        adapter?.collapseGroup(temp)
                    }
                }
                // Only the first selectable row is handled
                return
            }
        }

        override fun showMessage(key: String?, message: String?) {
            // The row last edited through the value sheet is redrawn first.
            viewModel?.pendingSelection?.second?.let {
                adapter?.notifyItemChanged(it)
            }
            // The key must be set before the loop, since both the loop and updateExpandedSelection
            // compare rows against it.
            viewModel?.activeKey = key
            viewModel?.let { vm ->
                val list = adapter?.currentList

                for (i in 0 until (list?.size ?: 0)) {

                    val item = list?.getOrNull(i)

                    if (item !is ExpandableSelectableActionData) continue

                    val isActive = item.type == vm.activeKey
                    val enabled = vm.resolveEnabled(item)
                    // Only rows of the active key can be toggled; enabled comes separately from
                    // resolveEnabled.
                    item.actionEnabled = isActive
                    item.enabled = enabled

                    vm.adapterChangeChannel.trySend(i)
                    // The children's selection flags follow the parent's active state.
                    vm.refreshSelectionFlags(item.rvDataList, isActive)
                }
            }
            updateExpandedSelection()
            viewModel?.updateLimitMessage()
        }


        override fun getSelection(): Pair<ListItem, Int>? {
            // The bottom sheet reads the pending dropdown row and its position from here.
            return viewModel?.pendingSelection
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            arguments?.let {
                // The safe cast leaves the manager null when the argument is missing or of another
                // type.
                stateManager = it.getSerializable("menu_state") as? MenuItemSelectionStateManager
                editMode = it.getBoolean("edit_mode", false)
            }
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // The adapter is kept here and only the binding is dropped.
            binding = null
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            binding = MenuItemSelectionBinding.bind(view)

            // Runs on every view creation, so bindStateManager sees the manager again each time
            // the view is rebuilt.
            viewModel = ViewModelProvider(requireActivity(), PromoViewModelFactory(MerchantApp.getInstance()))
                .get(MenuItemSelectionViewModel::class)
                .also { it.bindStateManager(stateManager, editMode) }

            // ── Button label ──────────────────────────────────────────────────────
            if  (viewModel?.activeKey == "category")
                // Only when the active key is "category" does the button read the confirm string;
                // otherwise it keeps the layout's text.
                binding?.btnViewSelection?.text = AppContextHolder.mContext.resources.getText(PartnerR.string.confirm)

            // ── Listeners ────────────────────────────────────────────────────────
            binding?.btnViewSelection?.setOnClickListener {
                // Confirming does the same hand-back as onItemsChanged: it stores the rows, sets
                // an empty result and goes back.
                viewModel?.stateManager?.rowItems =
                    adapter?.currentList?.toMutableList() ?: mutableListOf()
                val activity = activity ?: return@setOnClickListener
                activity.supportFragmentManager
                    .setFragmentResult("menu_item_selection_result", Bundle())
                activity.onBackPressed()
            }

            // ── Toolbar ───────────────────────────────────────────────────────────
            binding?.toolbar?.apply {
                navigationIcon = AppContextHolder.mContext.resources
                    .getDrawable(PartnerR.drawable.ic_back_arrow, AppContextHolder.mContext.theme)
                setNavigationOnClickListener { activity?.onBackPressed() }
                // Without a page_title argument the title falls back to the select_items string.
                title = arguments?.getString("page_title")
                    ?: AppContextHolder.mContext.resources.getString(R.string.select_items)
            }

            // ── RecyclerView ──────────────────────────────────────────────────────
            val renderers = if (viewModel != null)
                // Without a view model the adapter gets no renderers.
                viewModel!!.buildRenderers(itemListener)
            else
                mutableListOf<ItemViewBinder<*, *>>()

            adapter = ListAdapter(renderers)
            binding?.menuItemSelectionRV?.apply {
                layoutManager = LinearLayoutManager(requireContext())
                // The qualified this is needed because inside apply a bare adapter means the
                // RecyclerView's own adapter.
                adapter = this@MenuItemSelectionFragment.adapter
            }

            // ── LiveData observers ────────────────────────────────────────────────
            viewModel?.itemsView?.observe(viewLifecycleOwner) { items ->
                val list = (items ?: emptyList()).toMutableList()
                // A null item list is shown as empty, and the adapter always gets a fresh mutable
                // copy.
                adapter?.submitList(list)
            }

            viewModel?.hasSelectionView?.observe(viewLifecycleOwner) {
                // Every emission collapses groups again according to the active key.
                updateExpandedSelection()
            }

            viewModel?.limitMessageView?.observe(viewLifecycleOwner) { msg ->
                binding?.menuItemSelectionBottomMessage?.apply {
                    // A null or empty message hides the bar; otherwise its text is replaced.
                    isVisible = !msg.isNullOrEmpty()
                    if (!msg.isNullOrEmpty()) text = msg
                }
            }

            // ── Adapter-change coroutine ──────────────────────────────────────────
            viewModel?.adapterChangeChannel?.let { channel ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // The loop suspends until a position arrives and ends with the view's
                    // lifecycle scope, so each position sent by the toggle code becomes one
                    // notifyItemChanged.
                    for (index in channel) {
                        adapter?.notifyItemChanged(index)
                    }
                }
            }

            viewModel?.limitReachedView?.observe(viewLifecycleOwner) { reached ->
                if (reached == true) {
                    // This observer only shows the message bar; hiding it happens through
                    // limitMessageView.
                    binding?.menuItemSelectionBottomMessage?.isVisible = true
                }
            }
        }

        /**
         * Hiding the sheet needs no action here; dismissal is handled by onSheetDismissed.
         */
        override fun onSheetHidden() {}

    }
