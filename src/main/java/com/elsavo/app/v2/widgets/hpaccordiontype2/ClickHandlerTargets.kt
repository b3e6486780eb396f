package com.elsavo.app.v2.widgets.hpaccordiontype2

import com.elsavo.app.video.PlayerEvents
import com.zomato.android.zcommons.faq.views.GenericFaqToolbar
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/*
 * The names ClickActionHandler's branches read on views and data of other kits, each the member
 * that holds it there.
 */

/** The toolbar's listener. */
val GenericFaqToolbar.listener: GenericFaqToolbar.FaqToolbarInteraction?
    get() = interaction

/** The toolbar's navigation (back) icon was tapped. */
fun GenericFaqToolbar.FaqToolbarInteraction.onNavigationClick() = onBackPressed()

/** Playback was started (true) or paused (false) from the controls. */
fun PlayerEvents.PlayerListener.onPlayStateChanged(isPlaying: Boolean) = if (isPlaying) onStart() else onStop()

/** The row's child items. */
val ItemListProvider.childItems: List<SnippetItem>?
    get() = itemList

/** The banner's redirection: its action type is the deeplink the redirection controller routes. */
val com.elsavo.app.v2.beans.MediaBannerData.deeplink: String?
    get() = actionType

/** The redirection's parameters: the banner's action data, as JSON text. */
val com.elsavo.app.v2.beans.MediaBannerData.redirectionParams: String?
    get() = actionData?.toString()

/** The redirection's extra (tracking) parameters, as JSON text. */
val com.elsavo.app.v2.beans.MediaBannerData.extraParams: String?
    get() = trackingParams?.toString()

/**
 * The action's deeplink: its action type where that is a link (RedirectionController opens such
 * types through the app's link filters); null for the app's own action types.
 */
val com.elsavo.app.hpuikit.models.CTAAction.deeplink: String?
    get() = actionType?.takeIf { android.net.Uri.parse(it).scheme != null }
