package com.application.services.partner.menu.home.ui.fragment

import android.net.Uri
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.catalogue.ui.fragment.PickCategoryFragment
import com.application.services.partner.menu.databinding.MenuSheetBinding
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.uikit.utils.DeeplinkAction
import com.application.services.uikit.utils.TextData

// The menu screen's action observer starts its menu-item and add-item work in these forms.

/** Opens the selected menu item once the view is laid out ([launchCoroutine]). */
suspend fun launchMenuItemContinuation(fragment: RestaurantMenuFragment) = fragment.launchCoroutine()

/** Puts [item] as the category of the item to add into the shared menu state ([deliveryMenuUpdateCoroutine]). */
suspend fun deliveryMenuUpdateContinuation(fragment: RestaurantMenuFragment, item: MenuCategoryRVData) =
    fragment.deliveryMenuUpdateCoroutine(item)

/**
 * After a category's "add item" row has put the category into the shared menu state, opens the
 * sub-category picker for the new item (pick type 3, as PickCategoryErrorLambda opens it), which
 * reads the category from that state.
 */
class CategoryUpdateCompletionHandler(private val fragment: RestaurantMenuFragment) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        fragment.showFragmentInActivity(PickCategoryFragment.newInstance(3))
    }
}

/** Opens [uri] as a deeplink action (the menu screen's fallback for deeplinks it does not handle itself). */
fun ClickActionHandler.openDeeplink(uri: Uri) = openDeeplink(DeeplinkAction(uri.toString()), mutableListOf())

/**
 * The menu screen's event form: [tags] in order. [trackFlurryEvent] asks for the Flurry tracker as
 * well; the app has none, so the event goes out as a plain one.
 */
@Suppress("UNUSED_PARAMETER")
fun AnalyticsEvent(eventName: String, vararg tags: String?, trackFlurryEvent: Boolean): AnalyticsEvent =
    AnalyticsEvent(eventName, *tags)

/**
 * The sheet's second action button: in the variants sheet's layout (kind 1) the header view is the
 * in-stock button beside the primary (out-of-stock) one.
 */
val MenuSheetBinding.secondaryView: android.view.View
    get() = headerView

/** The row's tag, which the stock sheets give their "select all" text as its id. */
val TextData.id: Any?
    get() = tag
