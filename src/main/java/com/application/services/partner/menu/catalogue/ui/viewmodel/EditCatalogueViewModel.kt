/*
 * View model for the menu item editor. It holds the item being edited in selectedItem and turns
 * row callbacks (dispatch, onItemClicked, onItemChanged, the type selector and gallery results)
 * into single-shot events and LiveData that the screen observes. It also runs repository calls in
 * viewModelScope for stock toggles, saves, category saves and deletion, and reports progress,
 * messages, errors and a request to close. Most paths read selectedItem: with no item the save and
 * delete calls do nothing, and analytics fall back to empty ids. The ListItemFlag action stores
 * actionsData, which updateStockVisibility later writes the new stock state into. The companion
 * holds stateless helpers that mark a tag as selected in the rows and build radio options from
 * slug maps.
 */
package com.application.services.partner.menu.catalogue.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.application.services.partner.menu.home.ui.model.MeatTypeTagRVData
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.catalogue.helper.CatalogueHelper
import com.application.services.partner.menu.catalogue.ui.model.ActionsRVData
import com.application.services.partner.menu.catalogue.ui.model.BasicInfoData
import com.application.services.partner.menu.catalogue.ui.model.CatalogueItemDetailRow
import com.application.services.partner.menu.catalogue.ui.model.ItemGstTagData
import com.application.services.partner.menu.catalogue.ui.model.ItemTagSelectorData
import com.application.services.partner.menu.catalogue.ui.model.TagsItemRVData
import com.application.services.partner.menu.catalogue.ui.viewrenderer.AddCustomisationsRvData
import com.application.services.partner.menu.catalogue.ui.viewrenderer.CatalogueItemTagSelection
import com.application.services.partner.menu.catalogue.ui.viewrenderer.CatalogueMetaInfoItem
import com.application.services.partner.menu.catalogue.ui.viewrenderer.CatalogueRenderData
import com.application.services.partner.menu.catalogue.ui.viewrenderer.MeatTypeSelection
import com.application.services.partner.menu.home.helper.MenuSlugStore
import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.partner.menu.home.network.model.OutOfStockRequest
import com.application.services.partner.menu.home.network.model.ServingNutritionInfoItem
import com.application.services.partner.menu.home.network.model.SuperTaxGroup
import com.application.services.partner.menu.home.network.model.TaxGroups
import com.application.services.partner.menu.home.repo.RestaurantMenuRepoImpl
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.partner.menu.home.ui.HomeActionListener
import com.application.services.partner.menu.home.ui.model.MeatTypeItemData
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.menu.home.ui.renderer.MenuItemActionVR
import com.application.services.partner.menu.home.ui.viewmodel.MenuBaseViewModel
import com.application.services.partner.menu.home.usecases.MenuWithInventoryUseCases
import com.application.services.partner.menu.utils.MenuAnalyticsTracker
import com.application.services.partner.menu.zomatogallery.GalleryResultListener
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.partner.utils.gallery.GalleryFragment
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.TextInputWithRightTypeData
import com.application.services.uikit.snippet.TextInputWithRightTypeSelectorDelegate
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.InputSelectionItem
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.menu.catalogue.ui.model.CatalogueItemModel
import com.application.services.partner.menu.home.helper.OrderType2

/**
 * The repository is both exposed here and passed to MenuBaseViewModel, so this class and its base
 * share one instance. dataCurator is the helper that builds the rows and the requests.
 */
class EditCatalogueViewModel(
    val repository: RestaurantMenuRepoImpl,
    private val menuWithInventoryUseCases: MenuWithInventoryUseCases,
    private val dataCurator: CatalogueHelper
) : MenuBaseViewModel(repository), HomeActionListener,
        TextInputWithRightTypeSelectorDelegate.TypeSelectorListener, GalleryResultListener {
    /**
     * Cleared only after a successful item or category save, so a failed save keeps the unsaved
     * state. Nothing in this class sets it to true.
     */
    var hasChanges: Boolean = false
    /**
     * Returns the constructor's dataCurator itself, not a copy, so callers and this class use the
     * same helper.
     */
    val catalogueHelper: CatalogueHelper
        get() = dataCurator
    /**
     * lateinit and never assigned in this class: reading it before another class sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rowList: List<ListItem>
    /**
     * The item every action refers to. When it is null, deleteMenuItem, saveCatalogue,
     * saveCategory and updateCatalogueFlow return at once, and the analytics calls send empty
     * strings.
     */
    var selectedItem: MenuItemRVData? = null

    /** The item being edited ([selectedItem]), under the names the editor's helpers read. */
    val menuItem: MenuItemRVData?
        get() = selectedItem
    /**
     * A third read-only alias of selectedItem; to change the item, assign selectedItem.
     */
    val selectedMenuItem: MenuItemRVData?
        get() = selectedItem

    /** The item being created in the add flow. */
    var newItem: MenuItemRVData? = null

    /** The result of a recommendation toggle: the row's position and its actions row. */
    val recommendationLiveData = MutableLiveData<Resource<Pair<Int, ActionsRVData>>>()
    /**
     * The actions row taken from the last ListItemFlag action. On success, updateStockVisibility
     * writes isInStock and availableBy into this same object. While it is null, those writes are
     * skipped.
     */
    var actionsData: ActionsRVData? = null
    /**
     * lateinit and not assigned in this class, so it must be set before it is read.
     */
    lateinit var tempList: ArrayList<Any>

    /**
     * Posted with selectedItem for a ListDataRow action; itemDetailEvent below is posted for
     * ItemRow actions and for an on-hold image's bottom-right text click.
     */
    val itemSelectedEvent = SingleLiveEvent<MenuItemRVData?>()
    val itemDetailEvent = SingleLiveEvent<MenuItemRVData?>()

    val rowsLiveData = MutableLiveData<Resource<List<ListItem>>>()

    /**
     * Carries the list position, which may be null, together with the ListItemFlag action itself.
     * It is posted only when that action's data is an ActionsRVData.
     */
    val listItemFlagEvent =
        SingleLiveEvent<Pair<Int?, HomeAction>>()
    /**
     * Goes through loading, then either success with the adapter position passed in or error with
     * the failure message.
     */
    val stockVisibilityLiveData = MutableLiveData<Resource<Int?>>()
    val variantCountLiveData =
        MutableLiveData<Resource<Pair<Int?, ActionsRVData?>>>()
    /**
     * Asks the screen to confirm deleting selectedItem. It is posted for an Unspecified action,
     * after the delete tap is tracked.
     */
    val deleteItemEvent = SingleLiveEvent<MenuItemRVData?>()
    val mediaSelectedEvent = SingleLiveEvent<Catalogue.Media>()
    /**
     * The flag is true when the item already has an image (update) and false when one is to be
     * added. The item is selectedItem.
     */
    val imageEvent = SingleLiveEvent<Pair<Boolean, MenuItemRVData?>>()
    val imageResultEvent =
        SingleLiveEvent<Resource<Pair<Boolean, MenuItemRVData?>>>()

    val itemResultEvent = SingleLiveEvent<Resource<MenuItemRVData?>>()
    val itemUpdateEvent = SingleLiveEvent<Resource<MenuItemRVData?>>()

    val toggleResultEvent = SingleLiveEvent<Boolean?>()

    /**
     * Set to true just before a save request and to false after it, whichever way the request
     * ends.
     */
    val progressEvent = SingleLiveEvent<Boolean?>()
    /**
     * Like every *View field here, this is the same event object as the one before it, not a
     * second stream, so observing either gives the same values.
     */
    val progressEventView = progressEvent
    /**
     * Takes the BooleanState action's value, and is also set to true whenever an IntState or
     * ItemList action arrives.
     */
    val loadingVisibilityEvent =
        SingleLiveEvent<Boolean?>()
    val pageIndexEvent = SingleLiveEvent<Int>()
    val categoryListEvent = SingleLiveEvent<List<MenuCategoryRVData>?>()
    val metaInfoEvent =
        SingleLiveEvent<CatalogueMetaInfoItem?>()
    val metaInfoEventView = metaInfoEvent
    val metaInfoSecondaryEvent =
        SingleLiveEvent<CatalogueMetaInfoItem?>()
    val metaInfoSecondaryEventView = metaInfoSecondaryEvent
    val metaInfoTertiaryEvent =
        SingleLiveEvent<CatalogueMetaInfoItem?>()
    val metaInfoTertiaryEventView = metaInfoTertiaryEvent
    /**
     * Pairs the GST tag data of an ItemDetail action with its row position.
     */
    val itemDetailRowEvent =
        SingleLiveEvent<Pair<ItemGstTagData?, Int?>>()
    val itemDetailRowEventView = itemDetailRowEvent
    val taxGroupsEvent =
        SingleLiveEvent<Pair<List<SuperTaxGroup>?, List<TaxGroups>?>?>()
    val taxGroupsEventView = taxGroupsEvent

    /**
     * Selects the radio option [tag] in the tag selector rows of [currentList] that hold it and
     * returns the row's index (-1 when none holds it): [updateSelectedTag].
     */
    fun findTagPosition(tag: String, currentList: List<ListItem>): Int = updateSelectedTag(tag, currentList)

    /** [findTagPosition] for the tag a dialog action names. */
    fun findItemPosition(tagId: String, currentList: List<ListItem>): Int = updateSelectedTag(tagId, currentList)

    /** The tax groups picked for the item in the taxes sheet. */
    var selectedTaxes: List<TaxGroups>? = null
    val tagSelectionEvent =
        SingleLiveEvent<CatalogueItemTagSelection>()
    val tagSelectionEventView = tagSelectionEvent

    /** The item tag groups the tags sheet shows, set before it opens. */
    var pendingTags: List<ListItem>? = null

    /** What the tags sheet lists: [pendingTags]. */
    val tagItems: List<ListItem>?
        get() = pendingTags
    /**
     * Pairs the row's price index, found by the helper, with the ItemQuantity action; -1 means no
     * index was found.
     */
    val quantityEvent =
        SingleLiveEvent<Pair<Int, HomeAction.ItemQuantity>>()

    val tagItemEvent = SingleLiveEvent<TagsItemRVData?>()
    val tagItemEventView = tagItemEvent
    val meatTypeEvent =
        SingleLiveEvent<MeatTypeItemData?>()

    val meatTypeEventView = meatTypeEvent
    val itemDetailEventX =
        SingleLiveEvent<CatalogueItemDetailRow?>()

    val itemDetailEventXView = itemDetailEventX
    val selectedTextEvent = SingleLiveEvent<String>()
    val selectedTextEventView = selectedTextEvent
    val customisationsEvent =
        SingleLiveEvent<AddCustomisationsRvData>()
    val customisationsEventView = customisationsEvent
    val imageClickEvent =
        SingleLiveEvent<CatalogueRenderData>()
    val imageClickEventView = imageClickEvent
    val addCustomisationEvent =
        SingleLiveEvent<AddCustomisationsRvData>()
    val updateCustomisationEvent =
        SingleLiveEvent<AddCustomisationsRvData>()
    val updateCustomisationEventView = updateCustomisationEvent
    val meatTypeSelectionEvent =
        SingleLiveEvent<MeatTypeSelection>()
    val meatTypeSelectionEventView = meatTypeSelectionEvent

    /** The meat tag rows suggested for the item's name and description (fetchMeatTags). */
    val tagsEvent = SingleLiveEvent<List<ListItem>?>()

    /** Set once the suggested meat tags have been loaded (fetchMeatTags). */
    val loadingLiveData = MutableLiveData<Boolean>()

    /** The meat type rows loaded for a food type row's chosen meat types (the meat type sheet lists them too). */
    val listEvent = MutableLiveData<List<ListItem>?>()

    /**
     * The meat types the meat type sheet offers, one row per group, from the food type row it was
     * opened for (or the rows last loaded into [listEvent]).
     */
    val meatTypeSelected: LiveData<List<ListItem>> = MediatorLiveData<List<ListItem>>().apply {
        // Each meat type selection is turned into one row per group; a null selection gives an
        // empty list. groupBy keeps the order in which groups first appear, so tags in groups A,
        // B, A give two rows: A with two tags, then B with one.
        addSource(meatTypeSelectionEvent.map { selection ->
            selection?.selectedItemTags.orEmpty()
                .groupBy { it.group }
                .map { (group, meats) -> MeatTypeTagRVData(group, ArrayList(meats)) }
        }) { value = it }
        // A second source feeding the same value: whichever of the two sources emitted last
        // decides the list, and a null list becomes empty. As with any MediatorLiveData, the
        // sources are only read while something observes meatTypeSelected.
        addSource(listEvent) { value = it.orEmpty() }
    }
    val pendingRowsEvent = SingleLiveEvent<List<ListItem>?>()

    val textEvent = SingleLiveEvent<String?>()
    val textEventView = textEvent
    val gstinEvent = SingleLiveEvent<Boolean?>()
    val gstinEventView = gstinEvent
    /**
     * The selector row paired with its extraData when that is a ServingNutritionInfoItem,
     * otherwise paired with null.
     */
    val inputEvent =
        SingleLiveEvent<Pair<TextInputWithRightTypeData?, ServingNutritionInfoItem?>>()
    val inputEventView = inputEvent
    val buttonEvent = SingleLiveEvent<ButtonData?>()
    val buttonEventView = buttonEvent
    /**
     * Posted by onInputChanged with whether the typed text is acceptable.
     */
    val validEvent = SingleLiveEvent<Boolean?>()
    val validEventView = validEvent
    val genericEvent = SingleLiveEvent<Any>()
    /**
     * Row, position and tag. The "subtitle_click" path sets the tag; onItemClicked always passes
     * null.
     */
    val subtitleClickEvent =
        SingleLiveEvent<Triple<ListItem?, Int?, String?>>()
    val subtitleClickEventView = subtitleClickEvent
    val entityActionEvent = SingleLiveEvent<HomeAction.EntityAction>()
    val entityActionEventView = entityActionEvent

    // What the item editor screen observes besides the rows: save results and state, prices, tags,
    // photo and dialog requests, and the toolbar and button texts.
    val catalogueRequestEvent = SingleLiveEvent<Resource<*>>()
    val clickActionEvent = SingleLiveEvent<ClickActionData?>()
    val changesEvent = SingleLiveEvent<Boolean>()
    val oosTimingsEvent = SingleLiveEvent<MenuOOSData>()
    val nutritionReviewLiveData = MutableLiveData<Boolean>()
    val priceLiveData = MutableLiveData<Double?>()
    val saveClickEvent = SingleLiveEvent<Boolean>()
    val itemsUpdatedEvent = SingleLiveEvent<List<ListItem>>()
    val itemsLiveData = MutableLiveData<List<ListItem>>()

    /** The item list the screen shows ([itemsLiveData]'s value). */
    val itemsList: List<ListItem>?
        get() = itemsLiveData.value

    /** Takes the list the screen shows now as the item list (after the adapter has applied it). */
    fun refreshItems(currentList: List<ListItem>) {
        // Uses setValue, so this must run on the main thread.
        itemsLiveData.value = currentList
    }
    val tagsSelectedEvent = SingleLiveEvent<List<ListItem>>()
    val fieldChangedEvent = SingleLiveEvent<Pair<String, String>>()
    val tagSelectorEvent = SingleLiveEvent<Triple<ItemTagSelectorData, ListItem, Int>>()
    val selectionChangedEvent = SingleLiveEvent<Triple<String, String, String?>>()
    val saveEnabledEvent = SingleLiveEvent<Boolean>()
    val saveButtonStateEvent = SingleLiveEvent<Boolean>()
    val scoreConfirmedEvent = SingleLiveEvent<String?>()
    val uploadImageEvent = SingleLiveEvent<Boolean>()
    val bottomSheetEvent = SingleLiveEvent<DialogFragment>()
    val dialogEvent = SingleLiveEvent<DialogFragment>()
    val listItemsEvent = SingleLiveEvent<List<ListItem>>()
    val notifyItemEvent = SingleLiveEvent<Int>()
    val scrollToPositionEvent = SingleLiveEvent<Int>()
    val refreshAllEvent = SingleLiveEvent<Boolean>()
    val unsavedChangesEvent = SingleLiveEvent<Boolean>()
    val galleryEvent = SingleLiveEvent<Boolean>()
    val cameraEvent = SingleLiveEvent<Boolean>()
    val photoOptionsEvent = SingleLiveEvent<Boolean>()
    val photoPreviewEvent = SingleLiveEvent<Boolean>()
    val priceUpdateEvent = SingleLiveEvent<Double?>()
    val closeScreenEvent = SingleLiveEvent<Boolean>()
    val navigateBackEvent = SingleLiveEvent<Boolean>()
    val successMessageEvent = SingleLiveEvent<String>()
    /**
     * Carries the server's message after a successful save; it is null when the response or its
     * message is null.
     */
    val showMessageEvent = SingleLiveEvent<String?>()
    /**
     * Failure messages from delete, save and category save; null when the failure has no message.
     */
    val errorLiveData = MutableLiveData<String?>()
    val toolbarTitleEvent = SingleLiveEvent<CharSequence?>()
    val checkBoxTextEvent = SingleLiveEvent<CharSequence?>()
    val checkBoxVisibilityEvent = SingleLiveEvent<Boolean>()
    val saveButtonTextEvent = SingleLiveEvent<CharSequence?>()

    /** Whether a higher price still waits for the photo review before it is saved. */
    var showPriceChangeReview = false

    /** The rows the item editor shows after a suggestion was picked for one of its fields. */
    val suggestionItemsLiveData = MutableLiveData<List<ListItem>?>()

    /** The promotion the editor shows; its click action is run when it arrives. */
    val promoCard = MutableLiveData<GenericApiResponse?>()

    /** The tags the user picked for the item. */
    var catalogueItemTags: List<ListItem>? = null

    /** Deletes the item being edited; the editor closes once the menu no longer has it (deleteItemEvent asks to confirm). */
    fun deleteMenuItem() {
        // Without an item nothing is sent. The request carries this item's id as a one-element
        // list, its kind (DELIVERY when the kind is null) and the "CATALOGUE" type.
        val item = selectedItem ?: return
        viewModelScope.launch {
            repository.uploadCatalogue(
                buildMenuRequest(arrayListOf(item.itemId), item.kind ?: OrderType2.DELIVERY, "CATALOGUE")
            ).onSuccess {
                // The screen is only asked to close when the call succeeds; a failure posts its
                // message and leaves the editor open.
                navigateBackEvent.postValue(true)
            }.onFailure {
                errorLiveData.postValue(it.message)
            }
        }
    }

    /**
     * Saves the item: a new item (action type 1) is created, any other is updated. On success the
     * server's message is shown and the editor closes; a failure shows its message. The server's
     * error dialogs ([errorDialogMap]) are not looked up here: the failure carries no dialog key.
     */
    fun saveCatalogue(actionType: Int, errorDialogMap: Map<String, DialogData>?) {
        val item = selectedItem ?: return
        // Action type 1 builds a create request and any other value builds an update. If the
        // helper returns null, the method stops before any progress is shown.
        val request = (if (actionType == 1) catalogueHelper.createItemRequest(item) else catalogueHelper.createUpdateRequest(item))
            ?: return
        viewModelScope.launch {
            // The coroutine runs these steps in order and suspends on the request, so progress is
            // true for the whole call and is turned off after either outcome.
            progressEvent.postValue(true)
            repository.updateCatalogue(request)
                .onSuccess {
                    // Reset before closing so the editor no longer counts the item as unsaved.
                    hasChanges = false
                    showMessageEvent.postValue(it?.message)
                    navigateBackEvent.postValue(true)
                }.onFailure {
                    errorLiveData.postValue(it.message)
                }
            progressEvent.postValue(false)
        }
    }

    /** Saves the item's place: in its category (action type 3) or sub-category (4). */
    fun saveCategory(actionType: Int) {
        val item = selectedItem ?: return
        // The action type goes to the helper unchanged; a null request means nothing is sent and
        // no progress is shown.
        val request = catalogueHelper.createVariantRequest(item, actionType) ?: return
        viewModelScope.launch {
            progressEvent.postValue(true)
            repository.addUpdateCategory(request)
                .onSuccess {
                    hasChanges = false
                    showMessageEvent.postValue(it?.message)
                    navigateBackEvent.postValue(true)
                }.onFailure {
                    errorLiveData.postValue(it.message)
                }
            progressEvent.postValue(false)
        }
    }

    /** Builds the item's rows again (after the catalogue changed elsewhere) and shows them. */
    suspend fun updateCatalogueFlow() {
        // A suspend function, so the caller supplies the coroutine. It builds the rows with the
        // "edit_menu_screen" source and posts nothing when the helper returns null.
        val item = selectedItem ?: return
        catalogueHelper.loadMenuItems(CatalogueItemModel(item, null, null, "edit_menu_screen"))?.let {
            listItemsEvent.postValue(it)
        }
    }

    /**
     * Runs fetchTags on Dispatchers.Default rather than viewModelScope's main dispatcher. By
     * default it starts from an empty list and no basic info; a BasicInfo action passes only the
     * info.
     */
    fun loadItems(
        currentList: List<ListItem> = arrayListOf(),
        item: BasicInfoData? = null,
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            fetchTags(
                data = item,
                tagList = currentList,
            )
        }
    }

    /** A custom out-of-stock time picked for the item: the stock update under the name the timing result uses. */
    fun updateOOSTiming(
        tagSlugs: List<String>?,
        sourceScreen: String?,
        isAvailable: Boolean,
        position: String?,
        adapterPosition: Int,
        entityType: String,
        status: OutOfStockRequest
    ) = updateStockVisibility(tagSlugs, sourceScreen, isAvailable, position, adapterPosition, entityType, status)

    /**
     * Tracks the toggle as on or off for selectedItem when there is one, then sends the stock
     * request. The result reaches the screen through stockVisibilityLiveData.
     */
    fun updateStockVisibility(
        tagSlugs: List<String>?,
        sourceScreen: String?,
        isAvailable: Boolean,
        position: String?,
        adapterPosition: Int,
        entityType: String,
        status: OutOfStockRequest
    ) {
        // The analytics event name follows the requested state: isAvailable true gives
        // "menu_item_toggle_on_tap".
        selectedItem?.let {
            AnalyticsEvent(
                eventName = if (isAvailable) "menu_item_toggle_on_tap" else "menu_item_toggle_off_tap",
                "edit_menu_screen",
                AppPreferences2.getResId(),
                AppPreferences2.getUserId(),
                it.shortName,
                it.itemId,
                sourceScreen,
                position
            ).track()
        }
        viewModelScope.launch {
            stockVisibilityLiveData.postValue(Resource.loading())
            repository.updateMenu(status)
                .onSuccess {
                    // The automatic turn-on time becomes an empty string when the response or the
                    // field is null, and the empty string is what gets stored.
                    val autoTurnOnTime: String = it?.autoTurnOnTime.orEmpty()
                    actionsData?.isInStock = isAvailable
                    actionsData?.availableBy = autoTurnOnTime
                    selectedItem?.isBest = isAvailable
                    selectedItem?.title = autoTurnOnTime
                    // The success value carries the adapter position passed in, so the screen can
                    // tell which row changed.
                    stockVisibilityLiveData.value = Resource.success(adapterPosition)
                }.onFailure {
                    stockVisibilityLiveData.postValue(Resource.error(message = it.message))
                }
        }
    }

    /**
     * postValue can be called from any thread; the bundle is passed on unchanged.
     */
    override fun onFilterResult(bundle: Bundle) {
        filterResultEvent.postValue(bundle)
    }

    override fun onPhotoPicked(bundle: Bundle) {
        photoPickedEvent.postValue(bundle)
    }

    override fun onSelectorClick(item: TextInputWithRightTypeData?) {
        // A row whose extraData is not a ServingNutritionInfoItem is still posted, with null in
        // the second slot.
        inputEvent.postValue(item to (item?.extraData as? ServingNutritionInfoItem))
    }

    override fun onInputChanged(item: TextInputWithRightTypeData?, text: String, tag: String?) {
        // Only posts when the input has a selected type. Text "200" with a null tag posts true;
        // blank text or a non-blank tag posts false; no selected type posts nothing.
        item
            ?.inputTypeDataList
            ?.firstOrNull { it.isSelected }
            ?.let {
                validEvent.postValue(text.isNotBlank() && tag.isNullOrBlank())
            }
    }

    /**
     * Routes each editor action to its event; any action type not listed falls to else and is
     * ignored.
     */
    override fun dispatch(menuItemEvent: HomeAction) {
        when (menuItemEvent) {
            is HomeAction.ListDataRow -> itemSelectedEvent.postValue(selectedItem)
            is HomeAction.ItemRow -> itemDetailEvent.postValue(selectedItem)
            is HomeAction.Unspecified -> {
                // Tracks the delete tap before asking to confirm, with empty id and name when
                // there is no item.
                MenuAnalyticsTracker.trackEvent(
                    selectedItem?.itemId ?: "",
                    selectedItem?.shortName ?: "",
                    "menu_item_delete_tap",
                    "edit_menu_screen"
                )
                deleteItemEvent.postValue(selectedItem)
            }

            is HomeAction.ListRowCount -> {
                selectedItem?.let {
                    // The event name follows the current state: isOpen false means the toggle is
                    // being turned on. A null isOpen is not false, so it is tracked as turning
                    // off.
                    AnalyticsEvent(
                        eventName = if (it.isOpen == false) "recommended_toggle_on_tap" else "recommended_toggle_off_tap",
                        "edit_menu_screen",
                        AppPreferences2.getResId(),
                        AppPreferences2.getUserId(),
                        it.shortName,
                        it.itemId
                    ).track()
                    // Precondition: the action's data must be an ActionsRVData. The cast uses as,
                    // not as?, so any other type throws here.
                    val item = menuItemEvent.data as ActionsRVData
                    selectedItem?.let { itemDetails ->
                        viewModelScope.launch {
                            // The toggle runs in viewModelScope with the action's list position;
                            // its result reaches the screen through recommendationLiveData.
                            toggleItemRecommendation(
                                menuItem = itemDetails,
                                listItem = item,
                                position = menuItemEvent.listPosition
                            )
                        }
                    }
                }
            }

            is HomeAction.ListItemFlag -> {
                (menuItemEvent.listData as? ActionsRVData)?.let {
                    // Kept so that a following stock update writes its result into this row; data
                    // of any other type is ignored.
                    actionsData = it
                    listItemFlagEvent.postValue(
                        menuItemEvent.listPosition to menuItemEvent
                    )
                }
            }

            is HomeAction.Availability -> {
                val id = selectedItem?.itemId ?: ""
                val name = selectedItem?.shortName ?: ""
                // available true means an image exists, so this is tracked as an update. Otherwise
                // it is tracked as an add, with the source argument order of trackEventWithSource.
                if (menuItemEvent.available) {
                    MenuAnalyticsTracker.trackEvent(id, name, "menu_item_update_image_tap", "edit_menu_screen")
                    imageEvent.postValue(true to selectedItem)
                } else {
                    MenuAnalyticsTracker.trackEventWithSource("menu_item_add_image_tap", "edit_menu_screen", id, name)
                    imageEvent.postValue(
                        false to selectedItem
                    )
                }
            }

            is HomeAction.BooleanState -> loadingVisibilityEvent.postValue(menuItemEvent.enabled)
            is HomeAction.BasicInfo -> loadItems(item = menuItemEvent.basicInfoRVData)
            is HomeAction.IntState -> {
                // A page change both reports the new index and turns the loading view on.
                pageIndexEvent.postValue(menuItemEvent.value)
                loadingVisibilityEvent.postValue(true)
            }

            is HomeAction.ItemList -> {
                categoryListEvent.postValue(menuItemEvent.items)
                loadingVisibilityEvent.postValue(true)
            }

            is HomeAction.ItemQuantity -> {
                // setValue, so this runs on the caller's thread, which must be main. For example,
                // a null index from findPriceIndex posts -1 paired with the action.
                quantityEvent.value = (dataCurator.findPriceIndex(
                    menuItemEvent.quantity,
                    menuItemEvent.itemInfo
                ) ?: -1) to menuItemEvent
            }

            is HomeAction.MetaInfoTertiary -> metaInfoTertiaryEvent.setValue(menuItemEvent.catalogueMetaInfoItem)
            is HomeAction.MetaInfoSecondary -> metaInfoSecondaryEvent.setValue(menuItemEvent.catalogueMetaInfoItem)
            is HomeAction.MetaInfo -> metaInfoEvent.setValue(menuItemEvent.catalogueMetaInfoItem)
            is HomeAction.TagSelection -> tagSelectionEvent.setValue(menuItemEvent.catalogueItemTagSelection)
            is HomeAction.TagItem -> tagItemEvent.setValue(menuItemEvent.tagItemRVData)
            is HomeAction.MeatType -> meatTypeEvent.setValue(menuItemEvent.meatTypeItemData)
            is HomeAction.MeatTypeSelection -> meatTypeSelectionEvent.setValue(menuItemEvent.menuMeatTypeSelection)
            is HomeAction.AddCustomisations -> customisationsEvent.setValue(menuItemEvent.addCustomisationsRvData)
            is HomeAction.ItemProperty2 -> imageClickEvent.setValue(menuItemEvent.itemPropertyRvData)
            is HomeAction.UpdateCustomisations -> addCustomisationEvent.setValue(menuItemEvent.addCustomisationsRvData)
            is HomeAction.RemoveCustomisations -> updateCustomisationEvent.setValue(menuItemEvent.addCustomisationsRvData)
            is HomeAction.PriceInfoType2 -> itemDetailEventX.setValue(
                menuItemEvent.priceInfoType2RVData
            )

            is HomeAction.ItemDetail -> itemDetailRowEvent.setValue(
                menuItemEvent.itemDetail to menuItemEvent.detailPosition
            )

            is HomeAction.TaxGroupsList -> taxGroupsEvent.setValue(
                menuItemEvent.superTaxGroups to menuItemEvent.taxGroups
            )

            is HomeAction.EntityAction -> this@EditCatalogueViewModel.entityActionEvent.postValue(menuItemEvent)
            is HomeAction.DeleteImage -> selectedItem?.let { deleteMenuItem(it, menuItemEvent.image?.imageUrl) }
            else -> Unit
        }
    }

    /**
     * Routes by the tag the row reports; a null or unknown tag does nothing.
     */
    override fun onItemChanged(item: ListItem?, position: Int, tag: String?) {
        when (tag) {
            "top_right_icon_click" -> {
                (item as? ImageSnippetData)?.extraData?.let {
                    // Only image rows whose extraData is a Catalogue.Media ask for deletion; the
                    // tap is tracked after the event is posted.
                    if (it is Catalogue.Media) {
                        mediaSelectedEvent.postValue(it)
                        MenuAnalyticsTracker.trackEvent(selectedItem?.itemId ?: "", selectedItem?.shortName ?: "",
                            "menu_item_delete_image_tap", "edit_menu_screen")
                    }
                }
            }

            "bottom_right_text_click" -> {
                (item as? ImageSnippetData)?.extraData?.let {
                    // Only media whose onHoldStatus is 2 open the item detail event; other values
                    // are ignored.
                    if (it is Catalogue.Media && it.onHoldStatus == 2) {
                        itemDetailEvent.postValue(selectedItem)
                    }
                }
            }

            "subtitle_click" -> {
                subtitleClickEvent.postValue(Triple(item, position, tag))
            }

            "update-gstin" -> {
                // Asks the screen to start the GSTIN update; it carries no row data.
                gstinEvent.setValue(true)
            }
        }
    }

    /**
     * Routes a plain row click by the row's type; a null item or an unlisted type does nothing.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        when (item) {
            is SimpleStringModel -> item.clickableTextIndices?.let {
                selectedTextEvent.setValue(item.title.toString())
            }

            is ButtonData -> buttonEvent.setValue(item)
            is MenuItemActionVR -> {
                // This action row always means adding an image, so it posts false with
                // selectedItem, the same as an Availability action with available false.
                imageEvent.postValue(false to selectedItem)
                val id = selectedItem?.itemId ?: ""
                val name = selectedItem?.shortName ?: ""
                MenuAnalyticsTracker.trackEventWithSource("menu_item_add_image_tap", "edit_menu_screen", id, name)
            }

            is TextWithRightRadioModel,
            is TwoTextHorizontalData,
            is TextWithRightCheckboxModel,
            is TextData,
            is TitleData -> subtitleClickEvent.postValue(Triple(item, position, null))

            is ImageSnippetData -> item.imageUrl?.takeIf { it.isNotBlank() }?.let {
                // A non-blank url opens a gallery holding just that image, through the base
                // class's fragment navigation events; a blank or null url does nothing.
                GalleryFragment.newInstance(arrayListOf(it))
                    .let(fragmentNavigationEvents::postValue)
            }
        }
    }

    /**
     * Stateless helpers: nothing here reads or writes the view model's fields.
     */
    companion object {
        /**
         * Marks the radio option matching [updatedTagSlug] as selected in every tag selector row
         * that contains it, and returns the index of the last such row, or -1 if none matched.
         */
        fun updateSelectedTag(updatedTagSlug: String, list: List<ListItem>): Int {
            // Stays -1 unless some row holds the slug.
            var itemIndex = -1
            list.forEachIndexed { index, listItem ->
                (listItem as? ItemTagSelectorData)?.apply {
                    // Rows whose options do not include the slug are left exactly as they were,
                    // including any option already selected.
                    rvDataList.firstOrNull {
                        (it as? TextWithRightRadioModel)?.id == updatedTagSlug
                    }?.let {
                        // Replaces the row's option list on the same row object, so callers
                        // holding currentList see the change. Each radio option is copied with
                        // isSelected true only when its id matches, which deselects all the
                        // others.
                        rvDataList = rvDataList.toMutableList().apply {
                            // Entries that are not radio options are kept in place unchanged.
                            forEachIndexed { i, j ->
                                (j as? TextWithRightRadioModel)?.let { rv ->
                                    set(
                                        i,
                                        rv.copy(isSelected = rv.id == updatedTagSlug)
                                    )
                                }
                            }
                        }
                        // Overwritten by each matching row, so the last one wins. With rows A(x,
                        // y), B and C(y) and slug y, y is selected in A and C, x is cleared in A,
                        // and the method returns 2.
                        itemIndex = index
                    }
                }
            }
            return itemIndex
        }

        /** The serving options of [metaType] (its slug map), the one named [selectedText] preselected. */
        fun getServingOptions(metaType: String, selectedText: String?): ArrayList<InputSelectionItem> =
            buildRadioItems(metaType, selectedText)

        /** The portion size options of [metaType] (its slug map), the one named [selectedText] preselected. */
        fun getPortionSizeOptions(metaType: String, selectedText: String?): ArrayList<InputSelectionItem> =
            buildRadioItems(metaType, selectedText)

        /**
         * A null type or a missing slug map gives an empty list, and entries with a null name are
         * skipped. Each option uses the name as both its label and value and the slug id as its
         * id. The option is preselected when its id equals current; the name is not compared.
         */
        private fun buildRadioItems(
            itemType: String?,
            current: String?
        ) = arrayListOf<InputSelectionItem>().apply {
            // return@apply ends only the building block, so a null type still returns the empty
            // list.
            MenuSlugStore.getSlugMap(itemType ?: return@apply)?.forEach { (id, name) ->
                name?.let {
                    this += InputSelectionItem.RadioSelectionItem(it, it, id, id == current)
                }
            }
        }
    }

}
