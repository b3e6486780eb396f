/*
 * Backs the listing contract with a GenericListingRepository, where fetchData and
 * startPollingUpdates call straight into the repository. Two repository streams become screen
 * data: the listing stream goes through a DispatchingCallback into headerMediator, and the page
 * stream goes through GenericListingCurator into bottomBarData. handleAction sorts tapped actions,
 * first by action type and then by payload class, into the matching live data or event, or asks
 * the repository to delete a document. init registers the BookmarkDelegate in the shared
 * BookmarkHelperHolder list, and onCleared removes it after clearing the repository.
 */
package com.zomato.android.zcommons.genericlisting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.elsavo.app.v2.productdetailsv2.DispatchingCallback
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.bookmark.BookmarkCallback
import com.zomato.android.zcommons.bookmark.BookmarkDelegate
import com.zomato.android.zcommons.bookmark.BookmarkHelperHolder
import com.zomato.android.zcommons.genericlisting.data.BottomButtonContainer
import com.zomato.android.zcommons.genericlisting.data.ClickableActionData
import com.zomato.android.zcommons.genericlisting.data.ListingUpdateData
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepository
import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import com.zomato.android.zcommons.genericlisting.utils.LoadingState
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.snackbar.ZSnackBarData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshModel

class GenericListingViewModelImpl constructor(private val repository: GenericListingRepository) :
    BaseCommonsKitViewModel(), GenericListingViewModel {

    override fun startPollingUpdates() {
        repository.startPolling()
    }

    /**
     * Holds the repository's own LiveData reference, so it emits exactly what the repository
     * emits.
     */
    override val actionItemLiveData: LiveData<ActionItemData> = repository.actionLiveData

    override val pageState: MutableLiveData<ListingUpdateData> = MutableLiveData()

    /**
     * Declared var so the interface's read-only property can be reassigned here; it starts null.
     */
    override var canLoadMore: Boolean? = null

    /** The last page's page_metadata, which the next page request carries on. */
    var pageMetadata: String? = null

    override val headerData: MutableLiveData<HeaderData> = MutableLiveData()

    override val toastEvent: SingleLiveEvent<Event<Any?>> = SingleLiveEvent()

    /**
     * Starts null, so getSnippetList returns null and isStaggeredLayoutEnabled returns false until
     * a listing is stored here.
     */
    override var snippets: List<SnippetResponseData>? = null

    override val itemsData: MutableLiveData<List<SnippetItem>> = MutableLiveData()

    /**
     * Each listing emission is passed to a DispatchingCallback built with this view model, and
     * whatever its apply returns becomes the mediator's value.
     */
    override val headerMediator: MediatorLiveData<*> =
        MediatorLiveData<Any?>().apply { addSource(repository.listingLiveData) { value = DispatchingCallback(this@GenericListingViewModelImpl, 4).apply(it) } }

    /**
     * Any non-success status maps to null, so the bottom bar value is cleared rather than keeping
     * the last curated list.
     */
    override val bottomBarData: MediatorLiveData<*> =
        MediatorLiveData<List<SnippetItem>?>().apply { addSource(repository.pageLiveData.map { resource ->
            // Only a successful page is curated; a success without data gives an empty list.
            if (resource.status == NetworkResource.Status.SUCCESS) resource.data?.let { GenericListingCurator().curate(it) } ?: emptyList<SnippetItem>() else null
        }) { value = it } }

    override val buttonData: MutableLiveData<ButtonData> = MutableLiveData()

    override val blockerItems: MutableLiveData<List<BlockerItemData>> = MutableLiveData()

    override val bottomButtonData: MutableLiveData<BottomButtonContainer> = MutableLiveData()

    override val colorData: MutableLiveData<ColorData> = MutableLiveData()

    override val nitroOverlayData: MutableLiveData<NitroOverlayData> = MutableLiveData()

    override val pullToRefreshData: MutableLiveData<PullToRefreshModel> = MutableLiveData()

    override val loadingState: MutableLiveData<LoadingState> = MutableLiveData()

    override val navigationEvent: SingleLiveEvent<OpenGenericListingPageAction> = SingleLiveEvent()

    override val snackBarEvent: SingleLiveEvent<ZSnackBarData> = SingleLiveEvent()

    override val actionEvents: MutableLiveData<Pair<String?, ActionItemData?>> = MutableLiveData()

    override val alertActionData: MutableLiveData<Event<AlertActionData>> = MutableLiveData()

    override val dismissEvent: SingleLiveEvent<Event<Boolean>> = SingleLiveEvent()

    override val alertData: MutableLiveData<Event<AlertData>> = MutableLiveData()

    override fun onViewAttached() {

    }

    override val bookmarkHelper: BookmarkDelegate =
        BookmarkDelegate(this)

    /**
     * Runs after bookmarkHelper's initializer because Kotlin runs initializers and init blocks in
     * declaration order; if placed above it, the helper would still be null here.
     */
    init {
        bookmarkHelper.host.get()?.addBookmarkCallback(bookmarkHelper)
    }

    override fun addBookmarkCallback(callback: BookmarkCallback) {
        // The list lives in the shared BookmarkHelperHolder, so a registration outlasts this view
        // model until removeBookmarkCallback runs.
        BookmarkHelperHolder.helper.callbacks.add(callback)
    }

    override fun removeBookmarkCallback(callback: BookmarkCallback) {
        BookmarkHelperHolder.helper.callbacks.remove(callback)
    }

    override fun postActionWithKey(data: ActionItemData?, key: String?) {
        actionEvents.value = Pair(key, data)
    }

    override fun fetchData() {
        repository.fetchListing()
    }

    override fun handleAction(data: ActionItemData?): Boolean {
        when {
            // Set synchronously with value, so this requires the main thread; it returns at once
            // and skips the payload check.
            data?.actionType == "dismiss_page" -> {
                dismissEvent.value = Event(true)
                return true
            }
            // Posts the snackbar but does not return, so the result still comes from the payload
            // check below; if the payload matches none of those types, the result is false and
            // handleActionItem forwards the action too.
            data?.actionType == "show_bottom_snackbar" -> {
                snackBarEvent.postValue(data.actionData as? ZSnackBarData)
            }
        }
        return when (data?.actionData) {
            is OpenGenericListingPageAction -> {
                navigationEvent.value = data.actionData as? OpenGenericListingPageAction
                true
            }
            is AlertActionData -> {
                alertActionData.value = Event(data.actionData as AlertActionData)
                true
            }
            is ClickableActionData -> {
                // The id may be null and is passed to the repository as it is.
                val clickableData = (data.actionData as? ClickableActionData)?.id
                repository.deleteDocument(clickableData)
                true
            }
            is AlertData -> {
                alertData.postValue(Event(data.actionData as AlertData))
                true
            }
            is ToastActionData -> {
                // Only the title text is sent; a toast without a title posts an Event holding
                // null.
                toastEvent.postValue(Event((data.actionData as? ToastActionData)?.title?.text))
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Clears the repository, then drops this view model's callback from the shared bookmark list;
     * without that removal, the callback would stay registered after the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        repository.onCleared()
        bookmarkHelper.host.get()?.removeBookmarkCallback(bookmarkHelper)
    }

    class GenericListingViewModelFactory(
        private val repository: GenericListingRepository
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Example: GenericListingViewModel::class.java or ViewModel::class.java passes the check
         * because both are supertypes of GenericListingViewModelImpl, and yields a new instance on
         * the same repository; an unrelated class throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(GenericListingViewModelImpl::class.java)) {
                return GenericListingViewModelImpl(repository) as T
            }
            throw IllegalArgumentException("Unknown Class Name!")
        }
    }
}
