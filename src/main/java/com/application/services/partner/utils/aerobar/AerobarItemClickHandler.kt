/*
 * Handles taps and dismissals of aerobar rows. A dismissal sends analytics and clears any per-row
 * state, then removes the row through AerobarManager, which republishes the flattened list. A
 * click is routed by item type: it opens a deep link through the activity's DeepLinkHandler, shows
 * the survey sheet, or acknowledges an asset through the optional actionDispatcher, and then logs
 * a generic tap. Asset acknowledgements are delivered only once actionDispatcher has been
 * assigned.
 */
package com.application.services.partner.utils.aerobar

import android.net.Uri
import android.os.Bundle
import androidx.activity.ParcelAndStringHelpers
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.ui.fragments.SurveyBottomSheetFragment
import com.application.services.partner.ui.viewinteractions.OrderItemsView
import com.application.services.partner.ui.viewrenderers.AeroBarRvData
import com.application.services.partner.ui.viewrenderers.ClickableRenderer
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.NotificationHelper
import com.application.services.partner.utils.parseUriSafe
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * This class handles click and dismiss events for items displayed in the Aerobar UI component.
 *
 * It uses the [OrderItemsView] to interact with the parent activity
 * and the [AerobarManager] to manage the state of the Aerobar items.
 *
 * @param orderActivityInteraction An interface for handling interactions within the parent activity.
 * @param aerobarManager A manager for handling the state of the Aerobar items.
 */
class AerobarItemClickHandler(
  private val orderActivityInteraction: OrderItemsView,
  private val aerobarManager: AerobarManager
) : ClickableRenderer {

  /**
   * Null when the activity context is not a DeepLinkHandler, and then onItemClicked returns before
   * doing anything, even logging.
   */
  private val deepLinkRouter = orderActivityInteraction.getActivityContext() as? DeepLinkHandler
  var actionDispatcher: AerobarActionDispatcher? = null

  // Remove item from aerobar
  fun removeItem(item: AeroBarRvData?) {
    // Does nothing for a null item or a null type; otherwise it removes every row of that type
    // with a matching id and reposts all items.
    aerobarManager.removeItem(item?.type ?: return, item.id)
  }

  /**
   * Called when an item is dismissed.
   *
   * @param item The dismissed item.
   */
  override fun setInteractionListener(item: AeroBarRvData?) {
    // Branches are tested in order and only the first match runs, so an item typed "SURVEY" whose
    // id is "tour" takes only the survey branch.
    when {
      item?.type == "SURVEY" -> {
        AnalyticsEvent(
          eventName = "mx_survey_dismissal",
          vararg = arrayOf(AppPreferences2.resId, AppPreferences2.getString("survey_id", ""), "aerobar")
        ).send()

        // Besides cancelling the alarm, the stored survey keys are cleared, so the survey is not
        // shown again from stale values.
        NotificationHelper.getInstance(orderActivityInteraction.getActivityContext()).cancelAlarm(1013)
        AppPreferences2.remove("survey_id")
        AppPreferences2.remove("survey_notification_title")
        AppPreferences2.remove("survey_notification_subtitle")
      }
      item?.id == "tour" -> {
        AnalyticsEvent(
          eventName = "learn_more_tour_strip_dismiss",
          vararg = arrayOf(AppPreferences2.resId, AppPreferences2.permissionGroup)
        ).send()
        // Persists the opt-out so the tour strip is not shown again.
        AppPreferences2.putBoolean("show_tour_aerobar", false)
      }
      item?.type == "assets" -> {
        if (item.acknowledge) {
          // The dispatcher ignores ids that do not parse as integers; for example, id "42" calls
          // back with (42, "", "").
          actionDispatcher?.dispatch(item.id.toIntOrNull(), null, null)
        }

        AnalyticsEvent(
          eventName = "event_aerobar_assets_dismiss",
          vararg = arrayOf(AppPreferences2.resId, item.titleText.toString(), item.subheaderText.toString(), item.category as? String, item.id)
        ).send()
      }
      // This branch matches on id, while the click handler matches "troubleshoot" on type.
      item?.id == "troubleshoot" -> {
        // Record when the troubleshoot strip was dismissed
        com.facebook.internal.security.SharedAppState.lastTroubleshootBarTapMs = System.currentTimeMillis()
      }
      else -> {
        // A null item still logs, with "null" used for its texts.
        AnalyticsEvent(
          eventName = "event_aerobar_dismissed",
          vararg = arrayOf(AppPreferences2.resId, item?.titleText.toString(), item?.subheaderText.toString(), item?.id)
        ).send()
      }
    }
    // Runs after every branch; for a null item it has no effect.
    removeItem(item)
  }

  // Handle item change
  override fun onItemChanged(item: ListItem?, position: Int, value: String?) {}

  // Handle item interaction events like clicks.
  override fun onItemClicked(item: ListItem?, position: Int) {
    // Rows that are not AeroBarRvData are ignored.
    val aeroBarRvData = item as? AeroBarRvData ?: return
    val nonNullDeepLinkRouter = deepLinkRouter?:return
    // Handle interactions based on item type.
    when (aeroBarRvData.type) {
      "SURVEY" -> {
        AnalyticsEvent(
          eventName = "mx_survey_aerobar_click",
          vararg = arrayOf(AppPreferences2.resId, aeroBarRvData.id)
        ).send()
        // Survey rows stay in the bar after a click; only dismissal removes them.
        orderActivityInteraction.showBottomSheet(
          SurveyBottomSheetFragment().apply {
                arguments = Bundle().apply {
                  putString("source", "aerobar")
                }
              }
        )
      }
      "TICKET" -> {
        // The ticket id forms the last path segment, and the row is removed once navigation
        // starts.
        ParcelAndStringHelpers.handleDeepLinkWithDefaults(nonNullDeepLinkRouter, Uri.parse("partnerapp://more/support/ticket/${aeroBarRvData.id}"), 2)
        removeItem(aeroBarRvData)
        AnalyticsEvent(
          eventName = "ticket_aerobar_tap",
          vararg = arrayOf("order_screen", AppPreferences2.resId, aeroBarRvData.id)
        ).send()
      }
      "CI_MULTI" -> {
        ParcelAndStringHelpers.handleDeepLinkWithDefaults(nonNullDeepLinkRouter, Uri.parse("partnerapp://customer-issues"), 2)
        AnalyticsEvent(
          eventName = "ci_issue_alert_tap",
          vararg = arrayOf("order_screen", AppPreferences2.resId, aeroBarRvData.id)
        ).send()
      }
      "CI" -> {
        // The item's own deeplink is used only if it parses and its scheme is "partnerapp",
        // compared ignoring case; otherwise the elvis falls back to complaint-details keyed by the
        // id.
        aeroBarRvData.deeplink
          ?.let { url -> url.parseUriSafe() }
          ?.takeIf { uri -> uri.scheme?.equals("partnerapp", ignoreCase = true) == true }
          ?.let { uri ->
            ParcelAndStringHelpers.handleDeepLinkWithDefaults(nonNullDeepLinkRouter, uri, 2)
            // Makes the let non-null so the fallback link is skipped.
            true
          } ?: ParcelAndStringHelpers.handleDeepLinkWithDefaults(nonNullDeepLinkRouter, Uri.parse("partnerapp://complaint-details?tabId=${aeroBarRvData.id}"), 2)
        AnalyticsEvent(
          eventName = "ci_issue_alert_tap",
          vararg = arrayOf("order_screen", AppPreferences2.resId, aeroBarRvData.id)
        ).send()
      }
      "RETURN_CANCELLED" -> {
        // The adapter position is passed along with the id.
        ParcelAndStringHelpers.handleDeepLinkWithDefaults(nonNullDeepLinkRouter, Uri.parse("partnerapp://order/return-cancelled?tabId=${aeroBarRvData.id}&position=$position"), 2)
      }
      "assets" -> {
        // The category is used as the target link and becomes null when it is not a String.
        ParcelAndStringHelpers.handleDeepLinkWithDefaults(nonNullDeepLinkRouter, (aeroBarRvData.category as? String).parseUriSafe(), 2)

        if (aeroBarRvData.acknowledge) {
          actionDispatcher?.dispatch(aeroBarRvData.id.toIntOrNull(), null, null)
        }

        AnalyticsEvent(
          eventName = "aerobar_assets_tapped",
          vararg = arrayOf(AppPreferences2.resId, aeroBarRvData.id, aeroBarRvData.subheaderText.toString(), aeroBarRvData.titleText.toString(), aeroBarRvData.category as? String)
        ).send()
      }
      "troubleshoot" -> {
        // The tap time is recorded before navigating, and the row is then removed.
        com.facebook.internal.security.SharedAppState.lastTroubleshootBarTapMs = System.currentTimeMillis()
        ParcelAndStringHelpers.handleDeepLinkWithDefaults(nonNullDeepLinkRouter, Uri.parse("partnerapp://trouble-shoot"), 2)
        removeItem(aeroBarRvData)
      }
    }
    // Sent for every click that passes both early returns, including types with no branch.
    AnalyticsEvent(
      eventName = "aerobar_tap",
      vararg = arrayOf(AppPreferences2.resId, aeroBarRvData.id)
    ).send()
  }
}
