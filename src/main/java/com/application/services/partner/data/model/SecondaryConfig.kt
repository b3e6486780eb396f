/*
 * Holds one server configuration payload that Gson maps from JSON into feature switches, support
 * contact details, reason lists, banner data and nested order and support settings. Each property
 * is bound to its JSON key through SerializedName, so the Kotlin names can be renamed freely, but
 * changing a key string stops that value from being read. Every property also carries Expose, so a
 * Gson instance that excludes fields without that annotation still reads and writes all of them.
 * The class has no behaviour of its own and only carries values for callers.
 */
package com.application.services.partner.data.model

import com.application.services.partner.data.model.aerobar.ContactsAerobarData
import com.application.services.partner.data.model.aerobar.FSSAIAerobarData
import com.application.services.partner.data.model.order.CustomerIssueOptionsResponse
import com.application.services.partner.data.model.order.MacRejectConfirmResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Not every constructor parameter has a default, so Kotlin generates no no-argument constructor.
 * Gson's reflective path then creates the object without running this constructor, and defaults
 * such as false for isSwitchResEnabled are not applied. An absent key therefore leaves nullable
 * properties null and non-null Boolean ones such as isNPSEnabled false. Properties declared var
 * (the email fields, the off-reason lists, resOpenTimings, nearClosingTimeWindow, fetchPOSOrders)
 * can be reassigned after parsing. The rest are fixed, so changing them needs copy, and equals and
 * hashCode compare all properties.
 */
data class SecondaryConfig(
    @SerializedName("is_switch_res_enabled")
    @Expose
    val isSwitchResEnabled: Boolean? = false,

    @SerializedName("helpline_email")
    @Expose
    var helplineEmailAddress: String? = null,

    @SerializedName("helpline_subject")
    @Expose
    var helplineEmailSubject: String? = null,

    @SerializedName("helpline_body")
    @Expose
    var helplineEmailBody: String? = null,

    @SerializedName("support_email")
    @Expose
    var orderSupportEmailAddress: String? = null,

    @SerializedName("support_subject")
    @Expose
    var orderSupportEmailSubject: String? = null,

    @SerializedName("support_body")
    @Expose
    var orderSupportEmailBody: String? = null,

    @SerializedName("helpline_number")
    @Expose
    val helplineNumber: String?,

    @SerializedName("support_email_address")
    @Expose
    val supportEmailAddress: String?,

    @SerializedName("country_code")
    @Expose
    val countryCode: String?,

    @SerializedName("res_ticket_url")
    @Expose
    val resTicketUrl: String?,

    @SerializedName("view_tickets_url")
    @Expose
    val viewTicketsUrl: String?,

    @SerializedName("ad_off_reason")
    @Expose
    var adminOffReason : List<OffReason>?,

    @SerializedName("scheduler_reasons")
    @Expose
    var scheduleOffReason : List<OffReason>?,

    @SerializedName("res_open_timings")
    @Expose
    var resOpenTimings : OpenTimings?,

    @SerializedName("near_closing_time")
    @Expose
    var nearClosingTimeWindow : Int?,

    @SerializedName("support")
    @Expose
    val supportData: SupportData?,

    @SerializedName("customer_issue_meta")
    @Expose
    val customer_issue_meta: CustomerIssueOptionsResponse? = null,

    @SerializedName("mac_metadata")
    @Expose
    val macRejectConfirmResponse: MacRejectConfirmResponse? = null,

    @SerializedName("show_customer_issue_tab")
    @Expose
    val showCustomerIssueTab: Boolean?,

    @SerializedName("pickup_delay")
    @Expose
    val kptDelay: DelayData?,

    @SerializedName("order_static_copies")
    @Expose
    val orderStaticCopies: OrderStaticCopies?,

    @SerializedName("is_support_diy_enabled")
    @Expose
    val isSupportDIYEnabled: Boolean?,

    @SerializedName("is_res_offline_link_enabled")
    @Expose
    val isResOfflineLinkEnabled: Boolean?,

    @SerializedName("is_nps_enabled")
    @Expose
    val isNPSEnabled: Boolean,

    @SerializedName("rejection_message_image_url")
    @Expose
    val orderRejectionImageUrl:String?,

    @SerializedName("fssai_aerobar_data")
    @Expose
    val fssaiAerobarData: FSSAIAerobarData?,

    @SerializedName("contacts_aerobar_data")
    @Expose
    val contactsAerobarData: ContactsAerobarData?,

    @SerializedName("email_aerobar_data")
    @Expose
    val editEmailAerobarData: ContactsAerobarData?,

    @SerializedName("phone_aerobar_data")
    @Expose
    val editPhoneAerobarData: ContactsAerobarData?,

    @SerializedName("is_migration_required")
    @Expose
    val isMigrationRequired: Boolean?,

    @SerializedName("allowed_order_msg_actions")
    @Expose
    val allowedOrderMsgActions: List<String>?,

    @SerializedName("tos_data")
    @Expose
    val termsPrivacyConduct: TosData?,

    @SerializedName("is_contacts_migrated")
    @Expose
    val isContactMigrated: Boolean?,

    @SerializedName("is_outlet_off_reasons_enabled")
    @Expose
    val isOutletOffReasonsEnabled: Boolean?,

    @SerializedName("show_notifications_tab")
    @Expose
    val shouldShowManageNotifications: Boolean?,

    @SerializedName("is_res_rush_mode_enabled")
    @Expose
    val isResRushModeEnabled: Boolean?,

    @SerializedName("rush_mode_display_txt")
    @Expose
    val rushModeDisplayText: String?,

    @SerializedName("learning_centre_enabled")
    @Expose
    val learningCentreEnabled: Boolean,

    @SerializedName("zomato_fssai_number")
    @Expose
    val zomatoFSSAINumber: String?,

    @SerializedName("user_creation_dismiss_allowed")
    @Expose
    val isUserCreationDismissAllowed: Boolean?,

    @SerializedName("order_notifications_alter_allowed")
    @Expose
    val orderNotificationsAlterAllowed: Boolean,

    @SerializedName("enable_new_compensation_flow")
    @Expose
    val enabledNewCompensationFlow: Boolean?,

    @SerializedName("bulk_order_metadata")
    @Expose
    val bulkOrderMetadata: BulkOrderMetadata?,

    @SerializedName("theme_lottie")
    @Expose
    val themeLottieUrl: String?,

    @SerializedName("is_order_states_timeline_enabled")
    @Expose
    val isOrderStatesTimelineEnabled: Boolean?,

    @SerializedName("show_fssai_on_bill")
    @Expose
    val showFssaiOnBill: Boolean?,

    @SerializedName("is_item_details_enabled")
    @Expose
    val isItemDetailsEnabled: Boolean?,

    @SerializedName("is_accounting_enabled")
    @Expose
    val isAccountingEnabled: Boolean?,

    @SerializedName("is_new_learning_center_enabled")
    @Expose
    val isNewLearningCenterEnabled: Boolean?,

    @SerializedName("is_menu_add_ons_enabled")
    @Expose
    val isMenuAddOnsEnabled: Boolean?,

    @SerializedName("is_one_support_chat_enabled")
    @Expose
    val oneSupportChatEnabled: Boolean,

    @SerializedName("is_res_growth_assistant_enabled")
    @Expose
    val isResGrowthAssistantEnabled: Boolean?,

    @SerializedName("is_zomato_gallery_enabled")
    @Expose
    val isZomatoGalleryEnabled: Boolean?,

    @SerializedName("is_support_escalation_enabled")
    @Expose
    val isSupportEscalationEnabled: Boolean?,

    @SerializedName("show_nps_notification")
    @Expose
    val showNPSNotification: Boolean?,

    @SerializedName("fetch_pos_orders")
    @Expose
    var fetchPOSOrders: Boolean?,

    @SerializedName("is_more_grid_view_enabled")
    @Expose
    val isMoreGridEnabled: Boolean?,

    @SerializedName("is_photoshoot_purchase_flow_enabled")
    @Expose
    val isPhotoshootPurchaseFlowEnabled: Boolean?,

    @SerializedName("is_inventory_view_enabled")
    @Expose
    val isInventoryViewEnabled: Boolean?,

    @SerializedName("ci_screen_comms_enabled")
    @Expose
    val customerIssueScreenCommsEnabled: Boolean?,

    @SerializedName("is_one_support")
    @Expose
    val isOneSupport: Boolean?=null,

    @SerializedName("is_feedback_callback_mandatory")
    @Expose
    val isFeedbackCallbackMandatory: Boolean?=null,

    @SerializedName("assets_v2_enabled")
    @Expose
    val isAssetsFromGatewayEnabled: Boolean?,

    @SerializedName("languages")
    @Expose
    val supportedLanguages: List<LanguageOption>?,

    @SerializedName("is_reporting_home_data_api_enabled")
    @Expose
    val isReportingHomeDataApiEnabled: Boolean,

    @SerializedName("is_rider_arrived_tab_enabled")
    @Expose
    val isRiderArrivedTabEnabled: Boolean?,

    @SerializedName("order_config")
    @Expose
    val orderConfig: OrderConfig?,

)
