/*
 * Builds an in-app popup dialog from a modal's UI content and data, but does not show it. Title,
 * subtitle and button labels go through the markdown parser with version 1. Each button's action
 * opens its deep link when one is set and then records a tap event. Show and dismiss listeners
 * tied to the activity and modal data are attached last, so the caller gets back a fully wired
 * dialog to show when it chooses.
 */
package com.application.services.partner.ui.activities

import android.content.Context
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.InAppModalData
import com.application.services.partner.data.model.UiObject
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.customviews.InAppPopupDialog
import com.application.services.uikit.customviews.NegativeActionHolder
import com.application.services.uikit.customviews.PositiveActionHolder
import io.perfmark.NavigationHelpers

internal suspend fun inAppModalCoroutine(context: Context, uiObject: UiObject, data: InAppModalData, parser: MarkdownParser, activity: TabbedMainActivity): InAppPopupDialog {
    return InAppPopupDialog(
        context = context,
        imageUrl = uiObject.imageUrl,
        title = uiObject.title?.let {
            parser.parse(it, version = 1)
        },
        subtitle = uiObject.subTitle?.let {
            parser.parse(it, version = 1)
        },
        cancelOnOutsideTouch = data.dismissible ?: false,
        showCloseIcon = uiObject.crossButtonVisible ?: false
    ).apply {
        this.positiveText = uiObject.btnPositive?.text?.let {
            parser.parse(it, version = 1)
        }
        this.positiveTextColor = null
        this.positiveAction = PositiveActionHolder {
            val actionLabel = uiObject.btnPositive
            val deepLink = actionLabel?.deepLink
            // Blank deep links are ignored
            if (!deepLink.isNullOrBlank())
                NavigationHelpers.openDeepLink(context, deepLink, null)

            // The event logs the raw deep link, so a blank link that was skipped above is still
            // reported. The asset id is sent as a string, or null when absent.
            AnalyticsEvent("in_app_popup_positive_tap", arrayOf(PartnerSettings.resId, data.assetId?.toString(), data.entityType, data.entityId, actionLabel?.deepLink)).track()
        }
        this.negativeText = uiObject.btnNegative?.text?.let {
            parser.parse(it, version = 1)
        }
        this.negativeTextColor = null
        this.negativeAction = NegativeActionHolder {
            val actionLabel = uiObject.btnNegative
            val deepLink = actionLabel?.deepLink
            // Blank deep links are ignored
            if (!deepLink.isNullOrBlank())
                NavigationHelpers.openDeepLink(context,
                    deepLink
                , null)

            AnalyticsEvent("in_app_popup_negative_tap", arrayOf(PartnerSettings.resId, data.assetId?.toString(), data.entityType, data.entityId, actionLabel?.deepLink)).track()

        }
        // Both listeners get the same activity and modal data, which lets show and dismiss
        // handling refer to this modal.
        setOnShowListener(InAppModalShowListener(activity, data))
        setOnDismissListener(InAppModalDismissListener(activity, data))
    }
}
