/*
 * Turns a click action JSON object into ClickActionData. It reads the four plain fields and the
 * tracking_data list with the shared Gson, then picks a payload type from the "type" string and
 * parses the member stored under that same key. For example, {"type":"call","call":{...}} parses
 * the "call" object with CallActionTypeToken's type. A missing or unknown type keeps the whole
 * JSON object as data, a payload parse failure is logged and leaves data null, and the tracking
 * list is converted and attached last.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ads.models.OtpFlowData
import com.application.services.partner.analytics.AnalyticsLogger
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.toTrackingData
import com.application.services.uikit.utils.DeeplinkAction
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.library.zomato.jumbo2.tables.BannerAnalyticsData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.lang.reflect.Type

class ClickActionDeserializer: JsonDeserializer<ClickActionData> {
    override fun deserialize(
        jsonElement: JsonElement?,
        type: Type?,
        jsonDeserializationContext: JsonDeserializationContext?
    ): ClickActionData {
        // A null element leaves jsonObject null; Gson then returns null for every field, so the
        // result has all fields null and data null. A non-object element makes asJsonObject throw.
        val jsonObject = jsonElement?.asJsonObject

        val gson = AppUtils2.getGson()
        val actionType = gson.fromJson(jsonObject?.get("type"), String::class.java)
        val value = gson.fromJson(jsonObject?.get("value"), String::class.java)
        val deeplink = gson.fromJson(jsonObject?.get("deeplink"), DeeplinkAction::class.java)
        val analyticsEvent = gson.fromJson(jsonObject?.get("tracking_event"), BannerAnalyticsData::class.java)
        // The cast to List<TrackingData>? is unchecked, so the element type is not verified here.
        val trackingData = gson.fromJson<Any?>(jsonObject?.get("tracking_data"), TrackingDataListTypeToken().type) as List<TrackingData>?

        val actionData = ClickActionData(actionType, value, deeplink, analyticsEvent)

        // A missing or unknown action type keeps the raw JSON object as data
        actionData.data = if (actionType != null) {
            // Only the payload parse is guarded; a failure in the field reads above propagates to
            // the caller.
            try {
                // Several types share a payload type: add/remove snippets, form_submit with
                // api_call_on_tap, the generic, value-selection and filter-selection bottom
                // sheets, and both tooltip spellings. ad_campaign_details_update passes
                // OtpFlowData's class directly instead of a token.
                val typeToken: Type? = when (actionType) {
                    "action_list" -> ClickActionListTypeToken().type
                    "play_video" -> ClickActionTypeToken().type
                    "play_audio" -> PlayAudioActionTypeToken().type
                    "add_snippets",
                    "remove_snippets" -> SnippetUpdateActionDataTypeToken().type
                    "form_submit",
                    "api_call_on_tap" -> ApiCallActionDataTypeToken().type
                    "open_generic_bottom_sheet",
                    "open_value_selection_bottom_sheet" -> OpenBottomSheetActionTypeToken().type
                    "open_date_picker" -> OpenDatePickerActionTypeToken().type
                    "show_generic_toast" -> GenericToastActionTypeToken().type
                    "custom_alert" -> MxAlertDataTypeToken().type
                    "open_menu_item_selection_bottom_sheet" -> OpenMenuItemSelectionActionTypeToken().type
                    "open_image_dialog" -> ZMImageConfigTypeToken().type
                    "copy_to_clipboard" -> CopyActionTypeToken().type
                    "open_location_select_fragment" -> OpenLocationSelectFragmentActionTypeToken().type
                    "share" -> ShareActionTypeToken().type
                    "order_action" -> OrderAction2TypeToken().type
                    "call" -> CallActionTypeToken().type
                    "show_more_options" -> ShowMoreOptionsActionTypeToken().type
                    "open_forward_flow_bottom_sheet" -> ForwardFlowBottomSheetActionTypeToken().type
                    "share_data" -> ShareDataTypeToken().type
                    "raise_ticket" -> RaiseTicketActionTypeToken().type
                    "open_generic_dialog" -> GenericDialogActionTypeToken().type
                    "show_custom_dialog" -> DialogDataTypeToken().type
                    "order_update" -> OrderUpdateActionTypeToken().type
                    "tracking_event" -> JumboTableTypeToken().type
                    "print_order" -> SnippetConfigTypeToken().type
                    "deeplink_in_container" -> DeeplinkInContainerActionTypeToken().type
                    "fetch_config_and_redirect" -> FetchConfigAndRedirectActionDataTypeToken().type
                    "open_filter_selection_bottom_sheet" -> OpenBottomSheetActionTypeToken().type
                    "open_order_instruction_bottom_sheet" -> OpenOrderInstructionBottomSheetActionTypeToken().type
                    "order_rider_location" -> OrderRiderLocationActionTypeToken().type
                    "open_filter_bottom_sheet" -> OpenFilterBottomSheetActionListTypeToken().type
                    "refresh_page" -> RefreshActionTypeToken().type
                    "showTooltip", "show_tooltip" -> ToolTipActionTypeToken().type
                    "change_user_view_mode" -> ChangeUserViewModeTypeToken().type
                    "open_gallery" -> OpenGalleryBottomSheetTypeToken().type
                    "select_date_range" -> SelectDateRangeActionTypeToken().type
                    "open_phone_input" -> PhoneInputActionTypeToken().type
                    "dismiss_order_alert" -> DismissOrderAlertActionTypeToken().type
                    "otp_verification" -> OtpVerificationActionTypeToken().type
                    "ad_campaign_details_update" -> OtpFlowData::class.java
                    else -> null
                }

                // The payload key is the type string itself; if that key is absent, Gson returns
                // null and data ends up null rather than falling back to the raw object.
                if (typeToken != null) {
                    AppUtils2.getGson().fromJson<Any?>(jsonObject?.get(actionType), typeToken)
                } else {
                    jsonObject
                }
            } catch (e: Exception) {
                // The failing type goes in as the log label, and data becomes null, so the action
                // is still returned with its type, value and deeplink but without a payload.
                AnalyticsLogger.log("snippet_parser_exception", label = actionType)
                null
            }
        } else {
            jsonObject
        }
        // Tracking is attached after data and stays null when tracking_data is absent.
        actionData.tracking = trackingData?.toTrackingData()
        return actionData
    }
}
