package com.application.services.partner.ads.screens.videoads.budget

import androidx.fragment.app.Fragment
import com.application.services.partner.ads.models.snippet.AdCardSelectorItem
import com.application.services.partner.ads.viewrenderers.AdsCardSelectorData
import com.application.services.partner.ui.snippet.SnippetData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.uikit.snippet.TitleData

/*
 * The shared view model and row members under the names the video ads budget screen uses.
 */

/** What tapping the title does: the action the curator put on it (its extra data). */
internal val TitleData.action: Any?
    get() = extraData

/** The screens the view model asks its fragment to show (its navigation events). */
internal val BaseViewModel.fragmentNavigation: SingleLiveEvent<Fragment?>
    get() = fragmentNavigationEvents

/** Asks the observing fragment to show [fragment] (delivered once). */
internal fun SingleLiveEvent<Fragment?>.showFragment(fragment: Fragment) {
    value = fragment
}

/** The same card, marked selected or not. */
internal fun AdCardSelectorItem.withSelected(selected: Boolean): AdCardSelectorItem = copy(isSelected = selected)

/** The rows of all [snippets], in order (each through the curator's snippet builders). */
internal suspend fun VideoAdsBudgetSnippetCurator.buildSnippets(snippets: List<SnippetData>): List<ListItem> =
    curate(snippets)

/** The id of a budget card row (null for the other rows, which carry none). */
internal val ListItem.itemId: String?
    get() = (this as? AdsCardSelectorData)?.itemId

/** The renderers of the budget page's rows, telling [listener] of taps (createViewRenderers). */
internal fun VideoAdsBudgetSnippetCurator.curateItems(listener: ItemActionListener): ArrayList<ItemViewBinder<*, *>> =
    createViewRenderers(listener)

/**
 * The connection state after a failed load: [showRetry] shows the empty state with its retry,
 * [isConnectionError] reports it as a connection failure (not as cached data).
 */
internal fun BaseViewModel.updateConnectionState(showRetry: Boolean, isConnectionError: Boolean) =
    updateConnectionState(isNoContentState = showRetry, isFromCache = !isConnectionError)
