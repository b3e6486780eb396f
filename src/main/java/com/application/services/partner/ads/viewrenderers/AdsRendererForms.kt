package com.application.services.partner.ads.viewrenderers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import kotlin.reflect.KProperty
import com.application.services.partner.ads.models.network.ads.createads.AdsTabsInfo
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.databinding.TabsBinding
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.loadRoundedImage
import com.application.services.uikit.utils.recyclerview.adapter.ListItemAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/*
 * The shared helpers under the names the ads renderers and their click handlers call them by.
 */

/** Shows [message] in a tooltip anchored on [hostView]; nothing for a null or blank message. */
internal fun ColorUtils.showToolTip(hostView: View, message: CharSequence?) {
    message?.takeIf { it.isNotBlank() }?.let { showTooltip(hostView, it) }
}

/** [showToolTip] under the budget slider's name. */
internal fun ColorUtils.setTooltipText(hostView: View, message: CharSequence?) = showToolTip(hostView, message)

/** [ColorUtils.showTooltip] for a message that may be missing (then nothing is shown). */
internal fun ColorUtils.showTooltip(hostView: View, message: CharSequence?) = showToolTip(hostView, message)

/** Puts [text] on the clipboard (labelled with it), through [view]'s context. */
internal fun ColorUtils.copyToClipboard(view: View, text: CharSequence) {
    val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
}

/** Replaces the adapter's rows with [items] (an empty or null list keeps the rows shown). */
internal fun ListItemAdapter.setData(items: List<ListItem>?) = setItems(items.orEmpty())

/** The tab strip of the tabs row under the name the trends renderers read. */
internal val TabsBinding.tabLayout: TabLayout
    get() = tabs

/** A row's layout config kept in its holder: the row's property reads the holder's config. */
internal operator fun ConfigHolder.getValue(thisRef: Any?, property: KProperty<*>): LayoutConfigData = layoutConfigData

/** Sets the holder's layout config from the row's property (null keeps the one held). */
internal operator fun ConfigHolder.setValue(thisRef: Any?, property: KProperty<*>, value: LayoutConfigData?) {
    value?.let { layoutConfigData = it }
}

/** A row's background kept in its holder: the row's property reads the holder's config. */
internal operator fun BgConfigHolder.getValue(thisRef: Any?, property: KProperty<*>): BgConfigData = bgConfigData

/** Sets the holder's background from the row's property (null keeps the one held). */
internal operator fun BgConfigHolder.setValue(thisRef: Any?, property: KProperty<*>, value: BgConfigData?) {
    value?.let { bgConfigData = it }
}

/** The held background under the name the renderers apply it by. */
internal val BgConfigHolder.layoutConfig: BgConfigData
    get() = bgConfigData

/** The event [eventName] with the values [dataObjects] (each sent as its text, null as null). */
internal fun AnalyticsEvent(eventName: String, vararg dataObjects: Any?): AnalyticsEvent =
    AnalyticsEvent(eventName, dataObjects.map { it?.toString() }.toTypedArray())

/** Sends the event (once; a second call does nothing). */
internal fun AnalyticsEvent.fire() = send()

/** Loads [url] into [view] with rounded corners. */
internal fun loadRoundedImage(view: ImageView?, url: String) = view.loadRoundedImage(url)

/** The tab's id ("tab_id"), read through a getter call by the tabs row. */
internal fun AdsTabsInfo.getTabId(): String? = tabId

/** The tab's title ("tab_title"), read through a getter call by the tabs row. */
internal fun AdsTabsInfo.getTabTitle(): String? = tabTitle
