/*
 * Defines the contract a generic listing screen observes: LiveData and single-shot event streams
 * for the header, bottom bar, buttons, loading state, overlay, snippets, colours, alerts, toasts
 * and navigation. Bookmark and bottom-sheet hosting come from the two parent interfaces. The
 * default methods build on the abstract ones. handleActionItem first offers a tapped action to
 * handleAction and calls postActionWithKey only when that returns false, and
 * onCollectionToggleClicked simply calls fetchData again. The snippet getters read snippets, so
 * their results follow whatever the implementation last stored there.
 */
package com.zomato.android.zcommons.genericlisting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseinterface.BottomSheetHost
import com.zomato.android.zcommons.bookmark.BookmarkDelegate
import com.zomato.android.zcommons.bookmark.BookmarkHost
import com.zomato.android.zcommons.genericlisting.data.BottomButtonContainer
import com.zomato.android.zcommons.genericlisting.data.ListingUpdateData
import com.zomato.android.zcommons.genericlisting.utils.LoadingState
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleLiveEvent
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
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshModel

interface GenericListingViewModel : BottomSheetHost, BookmarkHost {
    /**
     * Publishes the action paired with the key; handleActionItem passes a null key for any action
     * that handleAction did not consume.
     */
    fun postActionWithKey(data: ActionItemData?, key: String?)
    fun onViewAttached()
    fun fetchData()

    /**
     * Returning true stops handleActionItem from also posting the action, so a type handled here
     * must return true or the screen receives it as well.
     */
    fun handleAction(data: ActionItemData?): Boolean

    val headerData: MutableLiveData<HeaderData>

    /**
     * Star-projected, so observers receive its values as Any? and must cast them to whatever the
     * implementation emits.
     */
    val headerMediator: MediatorLiveData<*>

    val bottomBarData: MediatorLiveData<*>

    val buttonData: MutableLiveData<ButtonData>

    val bottomButtonData: MutableLiveData<BottomButtonContainer>

    val loadingState: MutableLiveData<LoadingState>

    val nitroOverlayData: MutableLiveData<NitroOverlayData>

    val snippets: List<SnippetResponseData>?

    val itemsData: MutableLiveData<List<SnippetItem>>

    val canLoadMore: Boolean?

    val bookmarkHelper: BookmarkDelegate

    val colorData: MutableLiveData<ColorData>

    val pageState: MutableLiveData<ListingUpdateData>

    val navigationEvent: SingleLiveEvent<OpenGenericListingPageAction>

    val actionEvents: MutableLiveData<Pair<String?, ActionItemData?>>

    val alertActionData: MutableLiveData<Event<AlertActionData>>

    val dismissEvent: SingleLiveEvent<Event<Boolean>>

    val snackBarEvent: SingleLiveEvent<ZSnackBarData>

    val pullToRefreshData: MutableLiveData<PullToRefreshModel>

    val toastEvent: SingleLiveEvent<Event<Any?>>

    val alertData: MutableLiveData<Event<AlertData>>

    val actionItemLiveData: LiveData<ActionItemData>

    fun startPollingUpdates()

    /**
     * A collection toggle in the toolbar was tapped: the collection changed, so the page is
     * fetched again.
     */
    fun onCollectionToggleClicked() = fetchData()

    val blockerItems: MutableLiveData<List<BlockerItemData>>

    /** The page's snippets (null until a listing is set). */
    fun getSnippetList(): List<SnippetResponseData>? = snippets

    /** Whether the page lays its snippets out as a staggered grid: some snippet is "staggered_horizontal". */
    fun isStaggeredLayoutEnabled(): Boolean =
        snippets?.any { it.layoutData?.layoutType == "staggered_horizontal" } == true

    /** The page's background colour. */
    fun getBgColorLiveData(): MutableLiveData<ColorData> = colorData

    /** Runs a tapped action here, else hands it to the screen on actionEvents. */
    fun handleActionItem(data: ActionItemData?) {
        // Example: an action the implementation does not recognise makes handleAction return false
        // and is posted with a null key, while a recognised one is not posted here at all.
        if (!handleAction(data)) postActionWithKey(data, null)
    }
}
