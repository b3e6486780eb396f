package com.zomato.android.zcommons.v2_filters.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.services.partner.atomic.TapTrackingEvent
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.android.zcommons.filters.utils.FilterChangeListener
import com.zomato.android.zcommons.v2_filters.data.HeaderItem
import com.zomato.android.zcommons.v2_filters.data.V2FiltersBottomSheetInitModel
import com.zomato.commons.helpers.ListUtils2
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.SnippetType48Data
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data2
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketSnippetType12Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * This ViewModel receives the snippet and tab callbacks for the filters sheet. Tab selection is
 * handled here; every other snippet callback is forwarded unchanged to interactionListener.
 */
class V2FiltersViewModel(
    val interactionListener: SnippetInteractionListener,
    val filterUtils: FilterChangeListener
) :
    ViewModel(),
    FiltersViewModelActions,
    SnippetInteractionListener,
    TabSnippetInteraction {

    val initModel = MutableLiveData<V2FiltersBottomSheetInitModel>()
    /**
     * Posted when a tab is unselected, with no selected position.
     */
    val tabData = MutableLiveData<BaseTabSectionData>()
    /**
     * Posted when a tab item is clicked, and carries the clicked position.
     */
    val tabSectionData = MutableLiveData<BaseTabSectionData>()
    /**
     * This maps a section id to a pair of the selected index in that section and that section's
     * header items. The key can be null, because it comes straight from tabConfig?.id.
     */
    val filterSectionPairLiveData = MutableLiveData<HashMap<String?, Pair<Int, List<HeaderItem>?>>>()


    ////////////////////////////////////////////////////////////////
    ///////////////////      TabSnippetInteraction      ///////////////////
    ////////////////////////////////////////////////////////////////

    override fun onTabSnippetItemClicked(
        tabData: TabSnippetData,
        item: TabSnippetItemData?,
        position: Int?
    ) {
        // A tab that arrives already marked selected is treated as a repeat tap: the flag is
        // cleared and nothing else runs, so no section state changes, no LiveData is posted and no
        // tracking is sent. The next tap on the same tab goes through.
        if (tabData.selected == true) {
            tabData.selected = false
            return
        }

        // A null position ends the whole click: selection, LiveData updates and tracking are all
        // skipped.
        position?.let {
            val sectionId = tabData.tabConfig?.id
            // When filterSectionPairLiveData has no value yet, the selection bookkeeping is
            // skipped entirely. tabSectionData is still posted and tracking still runs.
            filterSectionPairLiveData.value?.let {

                // Deselect the previously selected item of this section and select the new one
                val index = it[sectionId]?.first ?: -1
                // When the section has no stored pair, the index falls back to -1. The call is
                // null-safe, so on that path nothing is cleared and only the new item at position
                // is selected.
                ListUtils2.getItemAt(index, it[sectionId]?.second)?.isSelected = false
                // This must run after the clear above. If position equals the previous index, the
                // same item is cleared and then set again, so it ends up selected.
                ListUtils2.getItemAt(position, it[sectionId]?.second)?.isSelected = true

                // The stored pair keeps the section's item list and replaces only the index. This
                // index is what the next click in this section reads to find which item to clear,
                // so it must be written on every click, or two items would stay selected.
                it[sectionId] = Pair(position, it[sectionId]?.second)
                // Assigning the same map instance back to value is what notifies observers. The
                // map was changed in place, so without this reassignment observers would never see
                // the new selection.
                filterSectionPairLiveData.value = it
            }

            // This posts the clicked section's id, its selected position, and the section count
            // from the tab's own config. maxItemCount is looked up in initModel's filterSections
            // by the same id, so it is null when initModel is unset or no section id matches.
            tabSectionData.value = BaseTabSectionData(
                id = tabData.tabConfig?.id,
                selectedPosition = position,
                maxItemCount = initModel.value?.filterSections?.find { it.id == tabData.tabConfig?.id }?.config?.maxItems,
                sectionCount = tabData.tabConfig?.sectionCount
            )

            // The tracked item is read from getSectionItems(sectionId) at the clicked position,
            // not from the item parameter. If position is outside that list, selectedItem is null
            // and no tap event fires.
            val sectionItems = getSectionItems(sectionId)
            val selectedItem = ListUtils2.getItemAt(position, sectionItems)
            // provider.onDestroy() runs on every click whenever providers is non-null, before the
            // tap event is queued. Tracking is sent only when providers is non-null and the
            // selected item has a trackingDataList.
            AtomicLibUtils.providers?.let { provider ->
                provider.onDestroy()
                selectedItem?.trackingDataList?.let { trackingDataList ->
                    GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
                }
            }

        }

    }

    /**
     * This mirrors the early return on a pre-selected tab in onTabSnippetItemClicked. Otherwise it
     * posts to tabData rather than tabSectionData, with no selectedPosition, and leaves
     * filterSectionPairLiveData unchanged.
     */
    override fun onTabSnippetItemUnSelected(tabData: TabSnippetData, item: TabSnippetItemData?) {

        if (tabData.selected == true) {
            tabData.selected = false
            return
        }

        this.tabData.value = BaseTabSectionData(
            id = tabData.tabConfig?.id,
            maxItemCount = initModel.value?.filterSections?.find { it.id == tabData.tabConfig?.id }?.config?.maxItems,
            sectionCount = tabData.tabConfig?.sectionCount
        )

    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        interactionListener.onTextSnippetType15RightButtonClicked(data)
    }

    override fun onSnippetClicked(data: ActionItemData?) {
        interactionListener.onSnippetClicked(data)
    }

    override fun onSingleImageClicked(data: ActionItemData?) {
        interactionListener.onSingleImageClicked(data)
    }

    override fun onSingleTagItemClicked(data: ActionItemData?) {
        interactionListener.onSingleTagItemClicked(data)
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        interactionListener.onTagLayoutType1Clicked(data)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        interactionListener.onTagLayoutType2Clicked(data)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        interactionListener.onTagLayoutType3ActionClicked(data)
    }

    override fun onSnippetType37RightButtonClicked(
        data: ActionItemData?,
        snippet: ImageTextSnippetDataType37?
    ) {
        interactionListener.onSnippetType37RightButtonClicked(data, snippet)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        interactionListener.onTextSnippetType3Click(data)
    }

    override fun onTextSnippetType3RightIconClick(dismissData: ActionItemData?, data: ActionContext?) {
        interactionListener.onTextSnippetType3RightIconClick(dismissData, data)
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        interactionListener.onTicketSnippetType3Click(data)
    }

    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?) {
        interactionListener.onTicketSnippetType6Clicked(data)
    }

    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?) {
        interactionListener.onTicketSnippetType6BottomButtonClicked(data)
    }

    override fun onTicketSnippetType5RightIconClicked(
        snippetId: String?,
        sourceView: View,
        data: IconData?
    ) {
        interactionListener.onTicketSnippetType5RightIconClicked(snippetId, sourceView, data)
    }

    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?) {
        interactionListener.onTicketSnippetType11BottomButtonClicked(data)
    }

    override fun onTicketSnippetType7Click(clickData: ActionItemData?) {
        interactionListener.onTicketSnippetType7Click(clickData)
    }

    override fun onTextSnippetType17ItemClicked(data: TextSnippetType17Item?) {
        interactionListener.onTextSnippetType17ItemClicked(data)
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        interactionListener.onScratchCardSnippetType1Clicked(data)
    }

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        interactionListener.onScratchCardSnippetType1ButtonClicked(data)
    }

    override fun onTicketSnippetType12RightTagClicked(data: ActionItemData?) {
        interactionListener.onTicketSnippetType12RightTagClicked(data)
    }

    override fun onSnippetType37ToggleButtonClicked(
        toggleButtonData: ToggleButtonData?,
        listener: ((check: Boolean) -> Unit)?
    ) {
        interactionListener.onSnippetType37ToggleButtonClicked(toggleButtonData, listener)

    }

    override fun onSnippetType37Clicked(
        actionData: ActionItemData?,
        data: ImageTextSnippetDataType37
    ) {
        interactionListener.onSnippetType37Clicked(actionData, data)

    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        interactionListener.onSnippet37BottomButtonClicked(data)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        interactionListener.onSnippetType37TimerEnd(data)
    }

    override fun onSnackbarType4SnippetImpression(type: SnackbarSnippetDataType4?) {
        interactionListener.onSnackbarType4SnippetImpression(type)
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        interactionListener.onSnippetDismissed(data)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        interactionListener.onTicketSnippetType5BottomContainerButtonClicked(data)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        interactionListener.onTicketSnippetType5Clicked(data)
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data?) {
        interactionListener.onTextSnippetType10Clicked(data)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        interactionListener.onTextSnippetType13Clicked(data)
    }

    override fun onTextSnippetType5Clicked(snippetData: ActionItemData?) {
        interactionListener.onTextSnippetType5Clicked(snippetData)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        interactionListener.onTextSnippetType15Clicked(data)
    }

    /**
     * Intentionally a no-op; this event is not forwarded to interactionListener.
     */
    override fun onSkipSilenceEnabledChanged(enabled: Boolean) {
    }

    /**
     * Intentionally a no-op; this event is not forwarded to interactionListener.
     */
    override fun onShuffleModeEnabledChanged(enabled: Boolean) {
    }

    override fun onShareButtonTapped(snippetData: ShareSnippetUiData?) {
        interactionListener.onShareButtonTapped(snippetData)
    }

    override fun onSubtitleIconClicked(data: ActionItemData?) {
        interactionListener.onSubtitleIconClicked(data)
    }

    override fun onSnippetType48Clicked(snippetData: ActionItemData?, snippet: SnippetType48Data?) {
        interactionListener.onSnippetType48Clicked(snippetData, snippet)
    }

    override fun onSubtitleButtonClicked(data: ActionItemData?) {
        interactionListener.onSubtitleButtonClicked(data)
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        interactionListener.onSnippetType32Clicked(data)
    }

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
        interactionListener.onSnippetType32BottomRightButtonClicked(data)
    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        interactionListener.onSnippetType32BottomButtonClicked(data)
    }

    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) {
        interactionListener.onTicketSnippetType12Clicked(data)
    }

    override fun onSlotSelectionMade() {
        interactionListener.onSlotSelectionMade()
    }

    override fun onTextFieldFocusChange(hasFocus: Boolean) {
        interactionListener.onTextFieldFocusChange(hasFocus)
    }

    override fun onSuffixButtonClicked(data: TextData2?) {
        interactionListener.onSuffixButtonClicked(data)
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        interactionListener.onTextSnippetType15TitleButtonClicked(data)
    }

    override fun onTextSnippetType15TooltipButtonClicked(data: ActionItemData?, text: String?) {
        interactionListener.onTextSnippetType15TooltipButtonClicked(data, text)
    }

    override fun onTextSnippetType16Clicked(data: ActionItemData?) {
        interactionListener.onTextSnippetType16Clicked(data)
    }

    override fun onSecondButtonClicked(
        data: CrystalSnippetDataType2,
        actionContext: ActionContext?
    ) {
        interactionListener.onSecondButtonClicked(data, actionContext)
    }

    override fun onTextButtonSnippetType5Clicked(clickData: ActionItemData?) {
        interactionListener.onTextButtonSnippetType5Clicked(clickData)
    }

    override fun onTextSnippetType15BottomButtonClicked(data: ActionItemData?) {
        interactionListener.onTextSnippetType15BottomButtonClicked(data)
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        interactionListener.onTextButtonType3ButtonClicked(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        interactionListener.onTextButtonType3Clicked(data)
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        interactionListener.onStaggeredRvSnippetType1itemClicked(data)
    }

    override fun onSavingsSnippetBottomContainerClicked(
        data: ActionItemData?,
        currentItem: ZSavingSnippetDataType1?
    ) {
        interactionListener.onSavingsSnippetBottomContainerClicked(data, currentItem)
    }

    override fun onTextChanged(text: String?) {
        interactionListener.onTextChanged(text)
    }

    override fun onTextSnippetType22Clicked(clickData: ActionItemData?) {
        interactionListener.onTextSnippetType22Clicked(clickData)
    }

    override fun onTextSnippetType21Clicked(clickData: ActionItemData?) {
        interactionListener.onTextSnippetType21Clicked(clickData)
    }

    override fun onTicketSnippetType11Clicked(clickData: TicketSnippetType11Data?) {
        interactionListener.onTicketSnippetType11Clicked(clickData)
    }

    override fun onTabLayoutScrolled(position: Int) {
        interactionListener.onTabLayoutScrolled(position)
    }

    override fun onTextClicked(rootView: View?, data: ZTextViewSnippetData?) {
        interactionListener.onTextClicked(rootView, data)
    }

    override fun onTextParentClicked(parent: View?, data: ZTextViewSnippetData?) {
        interactionListener.onTextParentClicked(parent, data)
    }

    override fun onTextSnippetType2Clicked(clickData: ActionItemData?) {
        interactionListener.onTextSnippetType2Clicked(clickData)
    }

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
        interactionListener.onTextSnippetType20Clicked(data)
    }

    override fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3?) {
        interactionListener.onStepperIncrementIconClicked(data)
    }

    override fun onStepperDecrementIconClicked(data: InteractiveSnippetDataType3?) {
        interactionListener.onStepperDecrementIconClicked(data)
    }

    override fun onSearchBarSnippetType1Tapped(snippetData: ActionItemData?) {
        interactionListener.onSearchBarSnippetType1Tapped(snippetData)
    }

    override fun onTextboxEditTextFocusChange(
        recyclerView: View,
        textBoxSnippet: TextBoxSnippet,
        hasFocus: Boolean
    ) {
        interactionListener.onTextboxEditTextFocusChange(recyclerView, textBoxSnippet, hasFocus)
    }

    /**
     * Intentionally a no-op; this event is not forwarded to interactionListener.
     */
    override fun onSurfaceSizeChanged(w: Int, h: Int) {
    }

    override fun onSwitchClicked(viewHolder: View?, item: ActionSnippetType4Data?) {
        interactionListener.onSwitchClicked(viewHolder, item)
    }
    override fun onTextSnippetType9RatingChanged(data: TextSnippetType9Data2?, rating: Int) {
        interactionListener.onTextSnippetType9RatingChanged(data, rating)
    }

}
