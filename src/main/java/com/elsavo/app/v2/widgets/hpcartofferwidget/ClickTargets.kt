package com.elsavo.app.v2.widgets.hpcartofferwidget

import com.zomato.android.zcommons.genericHeaderFragmentComponents.GenericHeaderViewModel
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.ui.atomiclib.init.providers.UiTracker
import com.zomato.ui.atomiclib.uitracking.TrackingData

/*
 * The names WidgetClickListener's branches read on other kits, each the member that holds it there.
 */

/** The page's view model. */
fun HomeListGenericHeaderFragment.getViewModel(): GenericHeaderViewModel = viewModel

/** Sends [eventName] for a bare list of tracking payloads. */
fun UiTracker.track(trackingDataList: List<TrackingData>, eventName: String, extras: Map<String, String>?) =
    trackEvents(trackingDataList, eventName, extras)

/** The message view's image bubble data (the message it shows). */
val com.zomato.chatsdk.chatuikit.snippets.ChatMessageView.ziaImageBubbleData
    get() = currentMessage

/** Redraws the message view's media for [data]. */
fun com.zomato.chatsdk.chatuikit.snippets.ChatMessageView.updateBubble(data: com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleData) =
    bindMedia(data)

/** The message view's image interaction (its interaction listener). */
val com.zomato.chatsdk.chatuikit.snippets.ChatMessageView.imageInteraction
    get() = interaction

/** A banner tap with data reports it; a banner without data reports nothing. */
fun com.zomato.chatsdk.views.ErrorStateBannerView.BannerInteraction.onClick(data: com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData?) {
    data?.let { onClick(it) }
}

/** The radio snippet's listener (its interaction). */
val com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonSnippetType3View.listener
    get() = interaction
