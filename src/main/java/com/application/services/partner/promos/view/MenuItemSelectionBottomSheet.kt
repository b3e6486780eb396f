/*
 * Shows a bottom sheet that lists the menu items picked for a promo, lets the user delete rows,
 * and reports changes to a parent fragment. A serialized state manager and an edit flag travel in
 * the fragment arguments and are read back in onCreate. onViewCreated then binds a view model
 * shared with the activity, observes its item list and validity, and builds the first list in one
 * of two shapes: a single expandable category block, or curated items followed by a "selected
 * items" header and deletable rows. A delete tap removes the row and its expanded children from a
 * copy of the adapter list, climbs upward pruning parents left with no children, resubmits the
 * list, and closes the sheet once no selectable rows remain. A soft-keyboard listener switches the
 * sheet height between 70% of the screen and the parent fragment's view height.
 */
package com.application.services.partner.promos.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.databinding.AdsBillingBinding
import com.application.services.partner.promos.models.network.createpromos.Value
import com.application.services.partner.promos.models.state.MenuItemSelectionStateManager
import com.application.services.partner.promos.models.state.StringEqualsPredicate
import com.application.services.partner.promos.models.state.StringMatchPredicate
import com.application.services.partner.promos.models.state.AcceptAllValuesPredicate
import com.application.services.partner.promos.models.state.ValueKeyMatchPredicate
import com.application.services.partner.promos.viewmodels.MenuItemSelectionViewModel
import com.application.services.partner.promos.viewmodels.PromoListActions
import com.application.services.partner.promos.viewmodels.PromoViewModelFactory
import com.application.services.partner.promos.viewrenderers.ExpandableSelectableActionData
import com.application.services.partner.promos.viewrenderers.ExpandableSelectableActionData.Action as Action2
import com.application.services.partner.promos.viewrenderers.ExpandableTitleData
import com.application.services.partner.promos.viewrenderers.PromoTextInputVRData
import com.application.services.partner.promos.viewrenderers.options
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.SoftInputHelper
import com.application.services.partner.utils.BooleanCallback
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.expandcollapse.EmptyListCallback
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

import java.util.ArrayList

import kotlin.math.roundToInt

class MenuItemSelectionBottomSheet : BaseBottomSheetFragment() {

    /**
     * Peek height is 70% of the screen height, rounded; a 2400px screen gives 1680px.
     */
    override fun getPeekHeight(view: View): Int {
        return (AppContextHolder.mContext.resources.displayMetrics.heightPixels * 0.7f).roundToInt()
    }


    /**
     * Non-null only between onCreateView and onDestroyView, which is why every later use goes
     * through a safe call.
     */
    var binding: AdsBillingBinding? = null
    var adapter: ListAdapter? = null
    var viewModel: MenuItemSelectionViewModel? = null
    /**
     * Set in onAttach only when the parent fragment implements SheetListener, and cleared in
     * onDetach, so callbacks are skipped when the parent does not implement it.
     */
    var listener: SheetListener? = null
    var stateManager: MenuItemSelectionStateManager? = null
    var editMode: Boolean = false

    companion object {
        /**
         * The keys written here must match the ones read in onCreate; because the state manager
         * goes in as Serializable, it survives fragment recreation.
         */
        fun newInstance(stateManager: MenuItemSelectionStateManager?, editMode: Boolean): MenuItemSelectionBottomSheet {
            return MenuItemSelectionBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("menu_state", stateManager)
                    putBoolean("edit_mode", editMode)
                }
            }
        }
    }

    interface SheetListener {
        fun onItemsChanged()
        fun onSheetDismissed()
        fun onSheetHidden()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked; a hosting activity that implements SheetListener is
        // never picked up.
        listener = if (parentFragment is SheetListener) {
            parentFragment as SheetListener
        } else {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The safe cast leaves stateManager null when the argument is missing or of another
            // type.
            stateManager = it.getSerializable("menu_state") as? MenuItemSelectionStateManager
            editMode = it.getBoolean("edit_mode", false)
        }
        // The style must be set in onCreate, before the dialog is created, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AdsBillingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // viewModel may still be null here if the sheet is dismissed before its view is created,
        // and the analytics array then carries a null key.
        listener?.onSheetDismissed()
        AnalyticsEvent(
            "menu_item_dismiss_tap",
            arrayOf<String?>("campaign_screen", AppPreferences2.getResId(), AppPreferences2.getUserId(), viewModel?.activeKey)
        ).send()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each handler receives this fragment so it can act on the sheet when tapped.
        binding?.let { setDebouncedClick(it.ivClose, MenuItemDismissHandler(this)) }
        binding?.let { setDebouncedClick(it.btnActionSecondary, SheetDismissClickListener(this)) }
        binding?.let { setDebouncedClick(it.btnActionPrimary, MenuItemConfirmClickListener(this)) }

        // The view model is scoped to the activity, not to this sheet, so its state outlives the
        // sheet and is shared with other users in the same activity.
        viewModel = ViewModelProvider(requireActivity(), PromoViewModelFactory(MerchantApp.getInstance())).get(MenuItemSelectionViewModel::class)
        // The renderers are built with itemListener, so every row callback lands in the object
        // declared at the end of the class.
        val renderers = MenuItemSelectionViewModel.buildRenderers(itemListener)
        adapter = ListAdapter(renderers)

        binding?.selectedItemsRV?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // while the fragment lives on.
        viewModel?.rawItemsView?.observe(viewLifecycleOwner) { items ->
            adapter?.submitList(items)
        }
        viewModel?.isValidView?.observe(viewLifecycleOwner) { isValid ->
            binding?.btnActionPrimary?.isEnabled = isValid
        }
        // The fragment's own stateManager reaches the view model only through this call, and only
        // in edit mode.
        if (editMode) {
            viewModel?.bindStateManager(stateManager, editMode)
        }

        viewModel?.run {
            // The shared list is cleared before rebuilding; if the view model has no state
            // manager, the sheet stays empty.
            rawItems.setValue(emptyList())
            // this.stateManager is the view model's manager, not the fragment field of the same
            // name.
            this.stateManager?.let { stateMgr ->
                val key = activeKey
                val selected = selectedValues
                val items = mutableListOf<ListItem>()

                // For the "category" key, only the first selected value is shown: one expandable
                // header whose children are built from the values of that value's first input.
                if (key == "category") {
                    val valuesList = selected[key]
                    val selectedValue = valuesList?.firstOrNull()

                    if (!valuesList.isNullOrEmpty() && selectedValue != null) {
                        val rows = stateMgr.buildRowsWithDefaults(
                            selectedValue.inputs?.firstOrNull()?.values,
                            itemNamesKey = StringEqualsPredicate(key)
                        )
                        if (rows.isNotEmpty()) {
                            // A spacer of pico plus base spacing is placed at index 0 so it sits
                            // above the child rows inside the group.
                            rows.add(0, SpaceVRModel(
                                height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico) +
                                    AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                            ))
                        }

                        // Calculate if the category should be collapsible
                        val collapsible = selectedValue.collapsible == true && rows.isNotEmpty()

                        // The id falls back to an empty string through nullToEmpty, and the rows
                        // become the header's children. The subtitle joins subtitle and
                        // secondarySubtitle with no separator, so "Main" and " · 3 items" become
                        // "Main · 3 items".
                        items.add(ExpandableTitleData(
                            ListUtils2.nullToEmpty(selectedValue.id),
                            collapsible,
                            false,
                            false,
                            rows,
                            SimpleStringModel(
                                selectedValue.title ?: "",
                                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_500),
                                textColor = AppContextHolder.getColor(R.color.textColorPrimary),
                                textFontWeight = 600
                            ).apply {
                                configHolder.layoutConfigData.marginStart = R.dimen.sushi_spacing_base
                                configHolder.layoutConfigData.marginTop = R.dimen.spacing_primary_large
                                configHolder.layoutConfigData.marginEnd = R.dimen.sushi_spacing_base
                            },
                            SimpleStringModel(
                                "${selectedValue.subtitle ?: ""}${selectedValue.secondarySubtitle ?: ""}",
                                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
                                textColor = AppContextHolder.getColor(R.color.textColorTertiary),
                                textFontWeight = 400
                            ).apply {
                                configHolder.layoutConfigData.marginStart = R.dimen.sushi_spacing_base
                                configHolder.layoutConfigData.marginTop = R.dimen.sushi_spacing_mini
                                configHolder.layoutConfigData.marginEnd = R.dimen.sushi_spacing_base
                                configHolder.layoutConfigData.marginBottom = R.dimen.spacing_primary_large
                            },
                            expandableIconFont = AppContextHolder.getString(R.string.iconfont_chevron_down_large),
                        ))

                        // A DummyViewData2 carrying the header id marks the end of the group; the
                        // delete logic in onItemSelectionToggled stops at this marker.
                        if (collapsible) {
                            items.add(DummyViewData2(ListUtils2.nullToEmpty(selectedValue.id)))
                        }

                        // A missing dimension counts as 0, so the spacer can shrink to zero height
                        // but is never null.
                        items.add(SpaceVRModel(
                            height = (AppContextHolder.getDimensionPixelSizeOrNull(R.dimen.sushi_spacing_pico) ?: 0) +
                                (AppContextHolder.getDimensionPixelSizeOrNull(R.dimen.sushi_spacing_base) ?: 0)))
                    }
                } else {
                    // currently selected section
                    items.addAll(stateMgr.curatedItems)
                    // Unlike the spacer in the category branch, this height may be null when the
                    // dimension is absent.
                    items.add(SpaceVRModel(height = AppContextHolder.getDimensionPixelSizeOrNull(R.dimen.sushi_spacing_pico)))

                    // The header string comes from the feature module's own R class, not from the
                    // app R imported above.
                    items.add(SimpleStringModel(
                        AppContextHolder.getString(com.application.services.partner.zmfeaturepromos.R.string.selected_items),
                        textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_500),
                        textFontWeight = 600,
                        padding = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    ).apply {
                        configHolder.layoutConfigData.marginTop = R.dimen.sushi_spacing_mini
                    })

                    selected[key]?.let { list ->
                        val categoryValues = list.toList()
                        // Start 1 is the value onItemSelectionToggled checks to treat a tap on
                        // these rows as a delete.
                        val action = Action2.IndexRangeAction(1, R.drawable.icon_delete)
                        val checkBox = Pair("checkbox_button", action)

                        // isExpandedCategory is true when any selected value has a non-empty first
                        // input value list. availableKey checks rows against the whole selected
                        // map.
                        items.addAll(stateMgr.buildRowsWithDefaults(categoryValues, defaultsStateKey = checkBox,
                            isExpandedCategory = categoryValues.firstOrNull { !it.inputs?.firstOrNull()?.values.isNullOrEmpty() } != null,
                            itemNamesKey = StringMatchPredicate(key.orEmpty()), nameMatchesCategoryNameKey = AcceptAllValuesPredicate.ACCEPT_ALL, availableKey = ValueKeyMatchPredicate(selected)))
                    }
                }
                rawItems.value = items
            }
            // Validity is recomputed even when no state manager was bound and no items were built.
            updateValidity()
        }
        // The listener is tied to the view lifecycle, so the height updater holds the view only
        // while it exists.
        SoftInputHelper.attachSoftInputListener(requireActivity(), viewLifecycleOwner, SheetHeightUpdater(view, this))
    }

    /**
     * Resizes the sheet when the keyboard shows or hides. With the keyboard up, the sheet takes
     * the parent fragment's view height, or 70% of the screen when that view is absent; with it
     * hidden, it takes 70%, e.g. 1400px on a 2000px screen.
     */
    class SheetHeightUpdater(
        private val view: View,
        private val sheet: MenuItemSelectionBottomSheet
    ) : BooleanCallback {
        override fun onResult(isVisible: Boolean) {
            val maxHeight = (AppContextHolder.mContext.resources.displayMetrics.heightPixels * 0.7f).roundToInt()
            if (isVisible) {
                val params = view.layoutParams as ViewGroup.LayoutParams
                params.height = (sheet.parentFragment?.view?.height ?: maxHeight)
                view.layoutParams = params
            }
            else {
                val params = view.layoutParams as ViewGroup.LayoutParams
                params.height = maxHeight
                view.layoutParams = params
            }
        }
    }

    /**
     * Built at construction, before onViewCreated hands it to the renderers; viewModel and adapter
     * are read only when a callback fires.
     */
    val itemListener = object : PromoListActions {
        override fun onActionPerformed(
            model: PromoTextInputVRData?,
            actionId: Int
        ) {
            model?.options
            // Each action on a text-input row triggers a validity recompute, which can change
            // whether the primary button is enabled.
            viewModel?.updateValidity()
        }


        override fun onItemExpanded(
            model: ListItem?,
            position: Int,
        ) {
            // Only title rows expand or collapse here; other row types are ignored.
            if (model is ExpandableTitleData) {
                adapter?.let { kotlinx.coroutines.PermissionTextAndListHelpers.toggleGroup(it, model, position, EmptyListCallback) }
            }
        }

        override fun onItemDismissed(model: ExpandableSelectableActionData?) {
            // Handle dismiss action if needed
        }

        override fun onItemSelectionToggled(
            position: Int,
            model: ExpandableSelectableActionData?
        ) {
            val action = model?.action
            // Only rows built with IndexRangeAction starting at 1, the delete-icon rows, go on to
            // removal.
            if (model != null && action is Action2.IndexRangeAction) {
                val start = action.start
                if (start == 1) {
                    // The code works on a copy, so the adapter's current list is not changed in
                    // place before the new list is submitted.
                    val items = adapter?.currentList?.let { ArrayList(it) }  ?: arrayListOf()
                    val vm = viewModel
                    if (vm != null) {
                        // The returned index is then used as the position of the first item after
                        // the removed row.
                        val removeEndIndex = vm.removeItemAt(position, model, items)
                        // An expanded row's children follow it. Removing at the same index
                        // repeatedly deletes them until the group's end marker with a matching
                        // headerId appears. For a row at 5 with children at 5 and 6 after removal,
                        // both are deleted and the marker shifts to 5.
                        if (model.isExpanded) {
                            for(i in removeEndIndex until items.size){
                                val item = items.getOrNull(removeEndIndex)
                                if(item is DummyViewData2 && item.id == model.headerId){
                                    break
                                }else{
                                    items.removeAt(removeEndIndex)
                                }
                            }
                        }
                        // An expandable row's own end marker is dropped next, then one trailing
                        // spacer if present.
                        if (model.isExpandable && items.getOrNull(removeEndIndex) is DummyViewData2){
                            items.removeAt(removeEndIndex)
                        }
                        if(items.getOrNull(removeEndIndex) is SpaceVRModel) {
                            items.removeAt(removeEndIndex)
                        }
                        // The walk climbs upward from the row above the deleted one, tracking the
                        // removed child id and the parent id it belongs to.
                        var idToCheck: String? = model.headerId
                        var parentIdToCheck: String? = model.parentHeaderId

                        for(i in position-1 downTo 0){
                            val currentItem= items.getOrNull(i)
                            if (currentItem is ExpandableSelectableActionData) {
                                if (currentItem.headerId == parentIdToCheck) {
                                    val action = currentItem.action
                                    if (action is Action2.IndexRangeAction) {
                                        val start = action.start
                                        if (start == 1) {
                                            // The removed child is dropped from the parent's child
                                            // list, and the parent's subtitle is recomputed from
                                            // the count of remaining selectable children.
                                            currentItem.rvDataList = currentItem.rvDataList.filterNot {
                                                (it is ExpandableSelectableActionData) && (it.headerId == idToCheck)
                                            }
                                            val subtitle = currentItem.subtitle
                                            if(subtitle!=null){
                                                val ogTitle = (currentItem.data as? Value)?.let { value ->
                                                    value.getSubtitleAndColor(currentItem.rvDataList.count { it is ExpandableSelectableActionData }).first ?: ""
                                                } ?: ""
                                                subtitle.title = ogTitle
                                            }
                                            // trySend does not suspend; it posts the index of the
                                            // changed parent row and ignores the result.
                                            vm.eventChannel.trySend(i)
                                            // A parent that still has selectable children ends the
                                            // climb. Otherwise the parent is removed too and the
                                            // climb moves to its own parent, so deleting the last
                                            // dish in a subgroup can also remove the subgroup.
                                            if (currentItem.rvDataList.count { it is ExpandableSelectableActionData } != 0) {
                                                break
                                            }
                                            vm.removeItemAt(i, currentItem, items)
                                            idToCheck= currentItem.headerId
                                            parentIdToCheck = currentItem.parentHeaderId
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // In edit mode the adapter's list is saved to the manager and the parent is
                    // told the items changed.
                    adapter?.submitList(items)
                    if (editMode) {
                        viewModel?.saveToManager(adapter?.currentList.orEmpty())
                        listener?.onItemsChanged()
                    }
                    // Close bottom sheet if no items remain
                    if (items.filterIsInstance<ExpandableSelectableActionData>().isEmpty()) {
                        // Allowing state loss lets the dismiss go through even after the host has
                        // saved its instance state.
                        dismissAllowingStateLoss()
                    }
                }
            }

        }

        override fun onItemUpdated(
            position: Int,
            model: ExpandableSelectableActionData?
        ) {
            // An update toggles the row's group the same way an expand does for title rows.
            model?.let { item ->
                adapter?.let { kotlinx.coroutines.PermissionTextAndListHelpers.toggleGroup(it, item, position, EmptyListCallback) }
            }
        }

        override fun onItemTextChanged(
            data: ListItem?,
            position: Int,
            text: String?
        ) {
            // Handle text change if needed
        }
    }

}
