package com.zomato.android.zcommons.genericformbottomsheet

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.ClickActionFlows
import com.zomato.android.zcommons.utils.ZCommonsKitInteractionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataSource
import com.zomato.ui.atomiclib.data.interfaces.ChildItemsHolder
import com.zomato.ui.atomiclib.data.interfaces.SelectedStateData
import com.zomato.ui.atomiclib.utils.SelectableItemData
import com.zomato.ui.atomiclib.utils.SelectableRadioData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.ZUtilKotlin
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.NestedRvData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.interfaces.FormSnippetInteractionListener
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckboxType4Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import java.lang.ref.WeakReference

class GenericFormBottomSheet : CommonsKitBottomSheetProviderFragment, FormSnippetInteractionListener {

    constructor()

    companion object {
        // The data is stored as a serializable argument and the key as the commons tag, so both
        // survive fragment recreation.
        fun newInstance(data: GenericFormBottomSheetData, key: String): GenericFormBottomSheet {
            val fragment = GenericFormBottomSheet()
            val bundle = Bundle().apply {
                putSerializable("init_model", data)
                putString("KeyCommonsTag", key)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    var formData: GenericFormBottomSheetData? = null

    var adapter: ItemAdapter? = null

    var presenter: GenericFormBottomSheetViewModel? = null
    lateinit var dataContainer: View
    lateinit var header: View
    lateinit var recyclerView: RecyclerView

    var tabSnippet: ZTabSnippetType5? = null

    var checkboxSnippet: CheckboxType4Snippet? = null

    fun handleInteraction(interactionData: Any?) {
        when (presenter?.bottomSheetData?.pageId) {
            "cinema_flow", "everyday_edit_schedule" -> {
                // In these flows the options sit inside the first nested list of the adapter
                if (interactionData is SelectableRadioData) {
                    // A tap on an option that is already selected, or one without an id, changes
                    // nothing, so the list and button are left untouched.
                    if (interactionData.selectedState == true
                        || interactionData.isSelected == true
                        || interactionData.id == null
                    ) {
                        return
                    }
                    val list =
                        (adapter?.items?.firstOrNull { it is NestedRvData } as? NestedRvData)
                            ?.items?.filterIsInstance<SelectableRadioData>()
                    // Both indices are positions within the nested list, not within the outer
                    // adapter, and stay -1 when no match is found.
                    var lastSelectedIndex = -1
                    var currentIndex = -1
                    list?.forEachIndexed { index, item ->
                        if (item.isSelected == true) {
                            lastSelectedIndex = index
                        }
                        // Selection is matched by id, so exactly the items sharing the tapped id
                        // end up selected and every other option is cleared.
                        item.isSelected = item.id == interactionData.id
                        if (item.isSelected == true) {
                            // Outside the cinema flow the bottom button takes the action of the
                            // newly selected option; the cinema flow instead re-evaluates its form
                            // fields below.
                            if (!isCinemaFlow()) {
                                presenter?.bottomSheetData?.bottomButton?.clickAction =
                                    (item as? ActionDataSource)?.actionObject as? ActionItemData
                            }
                            currentIndex = index
                        }
                    }
                    if (isCinemaFlow()) {
                        adapter?.items?.filterIsInstance<FormFieldDataType2>()?.forEach {
                            presenter?.onFormFieldType2SnippetInteracted(it, null, null)
                        }
                    } else {
                        presenter?.updateButtonState(true)
                    }
                    // Posted so adapter notifications run after the current dispatch; both the
                    // newly selected and the previously selected rows are refreshed. If no row was
                    // selected before, lastSelectedIndex stays -1 and only the clicked row changes
                    // visibly.
                    recyclerView.post {
                        adapter?.notifyItemChanged(currentIndex)
                        adapter?.notifyItemChanged(lastSelectedIndex)
                    }
                    return
                }
                if (interactionData is ActionItemData) {
                    handleAction(interactionData, true)
                }
                return
            }
            "train_flow", "everyday_schedule" -> {
                // In these flows the options are top-level adapter items
                if (interactionData is SelectableRadioData) {
                    // Only an unselected option triggers reselection; tapping the current choice
                    // is ignored.
                    if (interactionData.selectedState != true
                        && interactionData.isSelected != true
                    ) {
                        var lastSelectedIndex = -1
                        var currentClickedIndex = -1
                        adapter?.items?.forEachIndexed { index, item ->
                            if (item is SelectableRadioData) {
                                val radioData = item
                                if (radioData.isSelected == true) {
                                    lastSelectedIndex = index
                                }
                                radioData.isSelected =
                                    radioData.id == interactionData.id
                                if (radioData.isSelected == true) {
                                    currentClickedIndex = index
                                    (radioData as? ChildItemsHolder)?.childItems?.forEach {
                                        (it as? ZV3ImageTextSnippetDataType25)?.isSelected =
                                            false
                                    }
                                    // Children of the chosen option are deselected first, then the
                                    // row is redrawn after a short delay so the cleared child
                                    // state is rendered.
                                    recyclerView.postDelayed(
                                        {
                                            adapter?.notifyItemChanged(index)
                                        },
                                        10
                                    )
                                }
                                val tabSnippetData =
                                    presenter?.searchTabLiveData?.value?.snippetResponseData?.snippetData as? TabSnippetType5Data
                                // The tab id comes from the tab currently selected in the tab
                                // snippet; with no tab snippet the position is -1, which
                                // getItemSafely is relied on to turn into no item, giving a null
                                // tab id.
                                if (radioData.isSelected == true) {
                                    presenter?.updateTabSelection(
                                        TabSelectedInfo(
                                            tabSnippetData?.items
                                                ?.let {
                                                    ZUtilKotlin.getItemSafely(
                                                        tabSnippet?.selectedTabPosition
                                                            ?: -1,
                                                        it
                                                    )
                                                }
                                                ?.id,
                                            radioData.id
                                        )
                                    )
                                }
                            }
                        }
                        // A full refresh is used here because several rows and their children may
                        // have changed; the list then scrolls to the clicked option.
                        recyclerView.post {
                            adapter?.notifyDataSetChanged()
                            recyclerView.smoothScrollToPosition(currentClickedIndex)
                        }
                        pushSelectedRadioButtons()
                    }
                } else {
                    // For a non-radio interaction the action is taken from the selected top-level
                    // item: the first item reporting isSelected through either selection
                    // interface.
                    val selectedItem = adapter?.items
                        ?.filter { it is SelectedStateData || it is SelectableItemData }
                        ?.firstOrNull {
                            (it as? SelectedStateData)?.isSelected == true || (it as? SelectableItemData)?.isSelected == true
                        }
                    // Within that item, the first child radio marked isSelected but whose
                    // selectedState is not true supplies the action; if none matches, a null
                    // action reaches the resolver and nothing runs.
                    val selectedInnerItem = (selectedItem as? ChildItemsHolder)?.childItems
                        ?.filterIsInstance<SelectableRadioData>()
                        ?.firstOrNull { it.isSelected == true && it.selectedState != true }

                    // The train flow runs the action that arrived with the interaction; the
                    // everyday schedule flow uses the action of the selected inner option instead.
                    if (presenter?.bottomSheetData?.pageId == "train_flow") {
                        (interactionData as? ActionItemData)?.let { handleActionItemClick(it) }
                    } else {
                        handleActionItemResolver((selectedInnerItem as? ActionDataSource)?.actionObject as? ActionItemData)
                    }
                }
            }
            else -> {
                return
            }
        }
    }

    fun handleClose() {
        hideKeyboard()
        resetPillSelections()
        // Dismissing after the activity is destroyed is skipped; keyboard and pill selections are
        // reset either way.
        if (!ZUtilKotlin.isDestroyed(activity)) {
            dismiss()
        }
    }

    fun handleDismissAction() {
        presenter?.bottomSheetData?.let { sheetData ->
            com.facebook.internal.security.a_2.T?.let { provider ->
                provider.tracker.injectPageDataAnalytics(sheetData, "page_dismiss")
            }
        }

        (formData?.dismissAction ?: presenter?.bottomSheetData?.dismissAction)
            ?.apply {
                if (actionType == "api_call_on_tap") ZCommonsKitInteractionHandler.onAction(
                    commonsKitTag,
                    actionData as? ApiCallActionData,
                    weakActivity = WeakReference(activity)
                ) else handleAction(this, true)
            }
    }

    fun updateLayoutHeight() {
        // If the view is not created yet, the height update is skipped.
        configureBottomSheet(computeSheetHeight(), view ?: return)
    }

    fun handleActionItemResolver(actionItemData: ActionItemData?) {
        // The action is resolved only while the fragment is attached and its activity is neither
        // finishing nor destroyed; otherwise it is dropped.
        val activitLocal: Activity? = this.takeIf { isAdded }?.activity
        activitLocal?.let { activit ->
            (activit.takeIf { !it.isFinishing && !it.isDestroyed })?.let {
                actionItemData?.let { nonNullaction ->
                    resolveActionItem(
                        nonNullaction,
                        ClickActionFlows.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                        null
                    )
                }
            }
        }
    }

    fun getFormType(): String? {
        // Presenter sheet data takes precedence over the initial form data.
        return presenter?.bottomSheetData?.type ?: formData?.type
    }

    fun computeSheetHeight(): Int {
        val fullHeight: Int = ViewUtils.getScreenHeight()
        // A "fixed" form uses its own height ratio, defaulting to 0.88; all other forms use 0.80.
        // With a 2000 px screen: fixed default gives 1760, otherwise 1600; the result is truncated
        // toward zero.
        val ratio: Double = if (getFormType() == "fixed") {
            formData?.heightRatio?.toDouble() ?: 0.88
        } else {
            0.80
        }
        return (fullHeight * ratio).toInt()
    }
}
