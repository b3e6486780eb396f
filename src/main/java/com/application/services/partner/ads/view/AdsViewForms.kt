package com.application.services.partner.ads.view

import android.content.Context
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.promos.databinding.AdsContractLayoutBinding
import com.application.services.partner.promos.viewrenderers.DateButtonData
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.uikit.snippet.TitleData

/*
 * The shared helpers under the names the ads screens call them by.
 */

/**
 * The event [action] with the values [eventProps] (each sent as its text, null as null); [flush]
 * sends it at once; [isImpressionEvent] marks a screen impression.
 */
internal fun AnalyticsEvent(
    action: String,
    eventProps: Array<out Any?>,
    flush: Boolean = false,
    isImpressionEvent: Boolean = false,
): AnalyticsEvent = AnalyticsEvent(
    eventName = action,
    tags = eventProps.map { it?.toString() }.toTypedArray(),
    trackImmediately = flush,
    isImpression = isImpressionEvent,
)

/** Sends the event (once; a second call does nothing). */
internal fun AnalyticsEvent.action() = send()

/** The contract layouts' empty state view under the name the ads observers read. */
internal val AdsContractLayoutBinding.noContentView: NoContentView
    get() = ncv

/** Shows the empty state [stateId] (null hides it); its retry tells [observer] with the state. */
internal fun NoContentView.updateContent(stateId: Int?, observer: (Int) -> Any?) =
    updateContent(stateId, retryCallback = { state: Int -> observer(state); Unit })

/** Shows the empty state [stateId] titled [msg], with the image [imageId] when given. */
internal fun NoContentView.updateContent(stateId: Int?, msg: String?, imageId: Int? = null) = with(NoContentView) {
    this@updateContent.updateContent(stateId, title = msg, animName = imageId)
}

/** Shows the empty state [stateId] titled [msg] over [bottomMsg], with the image [imageId]. */
internal fun NoContentView.updateContent(stateId: Int?, msg: String?, bottomMsg: String?, imageId: Int) = with(NoContentView) {
    this@updateContent.updateContent(stateId, title = msg, subTitle = bottomMsg, animName = imageId)
}

/** Shows the dialog in [context]; [dismissAction] runs when it is dismissed. */
internal fun DialogData.showDialog(context: Context, dismissAction: () -> Unit) =
    showDialog(context, onDismiss = dismissAction)

/** The date the button sends ("datevalue", yyyy-MM-dd style), under the name the budget step reads. */
internal val DateButtonData.dateValue: String?
    get() = datevalue

/** Sets the date the button sends (none when null). */
internal fun DateButtonData.setDateValue(value: String?) {
    datevalue = value.orEmpty()
}

/** What the title row carries for its tap (its extra data, e.g. a renew card's billing request). */
internal val TitleData.data: Any?
    get() = extraData
