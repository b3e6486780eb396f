package com.zomato.android.zcommons.genericformbottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.genericsnippetslist.GenericDialogData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.data.SearchTabData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.organisms.snippets.onboarding.InputSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Interaction

/**
 * View model (presenter) of GenericFormBottomSheet. Snippet interactions go to the sheet's
 * interaction handler; tab interactions go to the sheet's tab listener first, so the sheet can
 * compare the tapped tab with the one still selected, and then to the handler.
 */
class GenericFormViewModel(
    private val snippetInteractionProvider: SnippetInteractionListener,
    private val tabInteraction: TabSnippetInteraction
) : BaseCommonsKitViewModel(), SnippetInteractionListener by snippetInteractionProvider, InputSnippetInteraction,
    InstructionsV4Interaction {

    /** The page shown now; a nested page carries the page it was opened from as parentData. */
    var formData: GenericFormBottomSheetData? = null

    /** Snippets sent along with every page's answers, besides the page's own ones. */
    var extraSnippets: List<SnippetResponseData>? = null

    var selectedTabPosition: Int? = null

    /** The element selected in each tab, by tab id. */
    val tabSelections = LinkedHashMap<String?, String?>()

    val headerDataLD = MutableLiveData<GenericFormBottomSheetData.Header?>()
    val snippetsLD = MutableLiveData<List<SnippetItem>>()
    val loaderStateLD = MutableLiveData<Boolean?>()
    val errorStateLD = MutableLiveData<ErrorType1Data?>()
    val bottomButtonLD = MutableLiveData<ButtonData?>()
    val footerDataLD = MutableLiveData<ButtonData?>()
    val notifyItemLD = MutableLiveData<GenericBottomSheetData.HorizontalBottomButtons?>()
    val insertItemsLD = SingleLiveEvent<Pair<Int, List<Any>>>()
    val submitButtonStateLD = MutableLiveData<Boolean?>()
    val stickySnippetLD = MutableLiveData<BottomStickySnippetData?>()
    val tabDataLD = MutableLiveData<SearchTabData?>()
    val keyboardStateLD = SingleLiveEvent<Boolean?>()
    val actionResultLD = SingleLiveEvent<ActionItemData>()
    val resolveClickAction = SingleLiveEvent<Pair<ActionItemData, ActionContext>>()
    val backgroundLD = MutableLiveData<ColorData?>()

    /** Whether an audio instruction is being recorded (the sheet holds its refresh meanwhile). */
    val recordingStateLD = MutableLiveData<Boolean?>()
    val pageStateLD = MutableLiveData<NitroOverlayData>()
    val dismissEvent = SingleLiveEvent<Boolean?>()
    val closeSheetLD = SingleLiveEvent<Boolean?>()
    val toastLD = SingleLiveEvent<String?>()
    val scrollToPositionLD = SingleLiveEvent<Int?>()
    val removeItemLD = SingleLiveEvent<Int?>()
    val updateItemLD = SingleLiveEvent<Pair<Int, SnippetItem>>()
    val snackbarLD = SingleLiveEvent<String?>()
    val dialogDataLD = SingleLiveEvent<GenericDialogData?>()
    val progressLD = MutableLiveData<Boolean?>()
    val navigationLD = SingleLiveEvent<ActionItemData?>()

    val sheetData: GenericFormBottomSheetData?
        get() = formData
    val bottomSheetData: GenericFormBottomSheetData?
        get() = formData
    val initModel: GenericFormBottomSheetData?
        get() = formData
    val data: GenericFormBottomSheetData?
        get() = formData
    val itemsLiveData: MutableLiveData<List<SnippetItem>>
        get() = snippetsLD
    val bottomStickySnippetLD: MutableLiveData<BottomStickySnippetData?>
        get() = stickySnippetLD
    val bottomStickySnippetData: MutableLiveData<BottomStickySnippetData?>
        get() = stickySnippetLD
    val searchTabLiveData: MutableLiveData<SearchTabData?>
        get() = tabDataLD

    /**
     * Shows the given page: its header, snippets, buttons, sticky snippet, tabs and background.
     * The keyboard is hidden and the loader removed first, since the previous page's input is
     * done.
     */
    fun initData(data: GenericFormBottomSheetData, extraSnippets: List<SnippetResponseData>?) {
        formData = data
        this.extraSnippets = extraSnippets
        keyboardStateLD.value = true
        loaderStateLD.value = false
        headerDataLD.value = data.header
        backgroundLD.value = data.bgColor
        tabDataLD.value = data.tabData
        stickySnippetLD.value = data.bottomStickySnippetData
        bottomButtonLD.value = data.bottomButton
        footerDataLD.value = data.bottomButton2
        notifyItemLD.value = data.horizontalBottomButtons
        data.items?.let { items ->
            snippetsLD.value = items.mapNotNull { it.snippetData as? SnippetItem }
        }
    }

    /**
     * The page the sheet shows now.
     */
    val currentData: GenericFormBottomSheetData?
        get() = formData

    /**
     * Shows a new form in place of the current page.
     */
    fun openForm(data: GenericFormBottomSheetData) {
        submitData(data, null)
    }

    /**
     * Refreshes the open form with new data.
     */
    fun updateFormData(data: GenericFormBottomSheetData, extraSnippets: List<SnippetResponseData>?) {
        initData(data, extraSnippets)
    }

    /** Moves the sheet to another page of the form, e.g. a nested page or back to the parent. */
    fun submitData(data: GenericFormBottomSheetData, extraSnippets: List<SnippetResponseData>?) {
        initData(data, extraSnippets)
    }

    fun submit(data: GenericFormBottomSheetData, extraSnippets: List<SnippetResponseData>?) {
        submitData(data, extraSnippets)
    }

    fun updateTabSelection(info: TabSelectedInfo) {
        tabSelections[info.tabId] = info.selectedElementId
    }

    /** The radio buttons of the page as the sheet last pushed them (the selected one marked). */
    val radioButtonItems = ArrayList<RadioButtonType7Data>()

    fun updateRadioButtonItems(items: List<RadioButtonType7Data>) {
        radioButtonItems.clear()
        radioButtonItems.addAll(items)
    }

    /**
     * A button's API call (the page's api_data on a retry): handed to the sheet as an api_call_on_tap
     * action, which the sheet runs like its other API taps. Nothing happens without api data.
     */
    fun handleButtonAction(apiData: ApiCallActionData?, @Suppress("UNUSED_PARAMETER") extra: Any?) {
        apiData ?: return
        actionResultLD.value = ActionItemData("api_call_on_tap", apiData)
    }

    /** A snippet's validity enables or disables the sheet's submit button. */
    override fun blockRefresh(value: Boolean) {
        recordingStateLD.value = value
        snippetInteractionProvider.blockRefresh(value)
    }

    override fun updateButtonState(isEnabled: Boolean) {
        submitButtonStateLD.value = isEnabled
    }

    override fun onTabSnippetItemClicked(data: TabSnippetData?, item: TabSnippetItemData?, index: Int?) {
        tabInteraction.onTabSnippetItemClicked(data, item, index)
        snippetInteractionProvider.onTabSnippetItemClicked(data, item, index)
        selectedTabPosition = index
    }

    override fun onTabSnippetItemUnSelected(data: TabSnippetData?, item: TabSnippetItemData?) {
        tabInteraction.onTabSnippetItemUnSelected(data, item)
        snippetInteractionProvider.onTabSnippetItemUnSelected(data, item)
    }

    override fun onTabLayoutScrolled(position: Int) {
        tabInteraction.onTabLayoutScrolled(position)
        snippetInteractionProvider.onTabLayoutScrolled(position)
    }

    /**
     * Builds the view model with the sheet's interaction handler and tab listener; the provider
     * keeps it per sheet, so this runs only when the sheet has none yet.
     */
    class GenericFormViewModelFactory(
        private val snippetInteractionProvider: SnippetInteractionListener,
        private val tabInteraction: TabSnippetInteraction
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GenericFormViewModel(snippetInteractionProvider, tabInteraction) as T
        }
    }
}
