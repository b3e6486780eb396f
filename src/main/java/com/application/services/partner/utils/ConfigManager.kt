/*
 * Keeps server-sent restaurant, secondary and user-profile configuration in local partner
 * settings, and wraps a lazily built ConfigsRepo for token, socket-event and profile calls. The
 * secondary config and user profile fetches are throttled by a sync interval read from Firebase
 * Remote Config. That interval is measured against timestamps in SharedAppState, which the save
 * methods set. The secondary config fetch runs as a flow that retries IO failures with growing
 * delays and logs its last error instead of throwing. The save methods map model fields to fixed
 * preference keys, and clearPreferences removes the restaurant-related keys again.
 */
package com.application.services.partner.utils

import android.annotation.SuppressLint
import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.data.model.OrderConfig
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.data.model.RestaurantServiceHelper
import com.application.services.partner.data.model.SecondaryConfig
import com.application.services.partner.data.model.chat.ChatAccessTokenResponse
import com.application.services.partner.data.model.chat.GetAccessAndPayloadTokensResponse
import com.application.services.partner.data.model.login.UserProfileResponse
import com.application.services.partner.data.model.socket.SocketEventsResponse
import com.application.services.partner.data.repos.ConfigsRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.network.ConfigsAPI
import com.application.services.partner.network.oauth.MerchantOAuthLoginHelperImpl
import com.application.services.partner.network.oauth.MigrationFlag
import com.facebook.internal.security.SharedAppState
import com.google.android.play.core.splitinstall.l0
import com.elsavo.network.GsonHolder as GsonProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.loginkit.oauth.LoginActionRequest
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ConfigManager {

    /**
     * Builds the repo and its Retrofit service on the first read of configsRepo, not when the
     * object loads. Kotlin's default lazy is synchronized, so threads that read it at the same
     * moment still share one instance.
     */
    private val repoLazy = lazy {
        ConfigsRepo(RetrofitHelper.createService(ConfigsAPI::class.java, "Zomato-Android-Merchant"))
    }

    val configsRepo: ConfigsRepo
        get() = repoLazy.value

    /**
     * One policy object serves every fetchAndSaveSecondaryConfig call, while launchWithRetry
     * builds a fresh DefaultRetryPolicy per call unless the caller passes one.
     */
    private val defaultRetryPolicy = DefaultRetryPolicy()

    /**
     * Fetches the secondary config only when the last successful sync is older than the Remote
     * Config interval, then saves it. Failures end in the catch below, so callers never see an
     * exception from here.
     */
    suspend fun fetchAndSaveSecondaryConfig() {
        val secConfigMinutes = FirebaseRemoteConfig.getInstance()
            .getLong("sec_config_sync_interval_mins")
        val durationSinceLastSecConfigSync =
            System.currentTimeMillis() - SharedAppState.lastSecondaryConfigSyncMs
        // With an interval of 30, the limit is 1,800,000 ms. A sync 10 minutes ago (600,000 ms)
        // skips the fetch, and one 31 minutes ago runs it. An interval of 0 means any elapsed time
        // above zero fetches again.
        if (durationSinceLastSecConfigSync > TimeUnit.MINUTES.toMillis(secConfigMinutes)) {
            // The delay is a local var, so every call starts its backoff from the policy's initial
            // value.
            var initialDelay = defaultRetryPolicy.initialDelayMillis
            val backoffMultiplier = defaultRetryPolicy.backoffMultiplier
            // retryWhen collects this flow again for each retry, so each attempt sends a new
            // request.
            flow<Unit> {
                val settledResult = configsRepo.getSecondaryConfigApiResponse("")
                settledResult.onSuccess {
                    // The timestamp is set before saving starts, so a concurrent call during the
                    // save sees a fresh sync and skips.
                    SharedAppState.lastSecondaryConfigSyncMs = System.currentTimeMillis()
                    // saveSecondaryConfig does dozens of preference writes, so it runs on the IO
                    // dispatcher rather than on the caller's dispatcher.
                    withContext(Dispatchers.IO) {
                        saveSecondaryConfig(it)
                    }
                }
                settledResult.exceptionOrNull()?.let {
                    // Resetting to 0 makes the next call's elapsed time equal to the current epoch
                    // time, so it passes the interval check whatever the interval is. The rethrow
                    // hands the error to retryWhen.
                    SharedAppState.lastSecondaryConfigSyncMs = 0L
                    throw it
                }
            }.retryWhen { exception, attempt ->
                // Only IO failures are retried with backoff; auth errors and missing connectivity stop at once
                val errorCode = (exception as? ServerException)?.httpResponseCode
                if (errorCode != null && errorCode in 401..403) {
                    return@retryWhen false
                }
                if (exception is NoConnectivityException) {
                    return@retryWhen false
                }
                if (exception !is IOException || attempt >= defaultRetryPolicy.maxElapsedMillis) {
                    return@retryWhen false
                }
                // The wait grows on each retry. For example, an initial delay of 1000 ms and a
                // multiplier of 2 give waits of 1000, 2000 and then 4000 ms.
                delay(initialDelay)
                initialDelay *= backoffMultiplier
                // This last expression is the retry decision: after the wait, the request is
                // retried only while the user is logged in, and a logout ends the loop.
                SettingsManager.isLoggedIn
            }.catch { exception ->
                l0.J("MerchantLogger", "Error occured", exception)
            }.collect()
        }
    }

    /**
     * Returns the Job from launch so callers can cancel or join it. The default resId is read from
     * PartnerSettings each time the method is called without one.
     */
    fun launchWithRetry(
        coroutineScope: CoroutineScope,
        resId: String = PartnerSettings.getResId(),
        retryPolicy: ElapsedTimeProvider = DefaultRetryPolicy()
    ) = coroutineScope.launch {
        FetchResDetailsCoroutine(retryPolicy, resId).run()
    }

    /**
     * These wrappers return the repo's Result unchanged. They neither catch nor log, so callers
     * must handle the failure case themselves.
     */
    suspend fun fetchAccessAndPayloadTokens(accessAndPayloadTokenRequestBody: HashMap<String, String>): Result<GetAccessAndPayloadTokensResponse> = configsRepo.fetchAccessAndPayloadTokens(accessAndPayloadTokenRequestBody)
    suspend fun fetchSocketEvents(): Result<SocketEventsResponse> = configsRepo.fetchSocketEvents()
    /**
     * Skips the network only when a phone number, user id and permission group are all stored and
     * the last profile save is within the same interval key that the secondary config uses. If any
     * of the three is blank, the profile is always fetched.
     */
    suspend fun fetchUserProfile() {
        if (PartnerSettings.getString("current_user_phone_number", "").isNotBlank()
            && PartnerSettings.getUserId().isNotBlank() && PartnerSettings.getPermissionGroup().isNotBlank()
        ) {
            val durationSinceLastSecConfigSync = System.currentTimeMillis() - SharedAppState.lastUserProfileSyncMs
            val secConfigMinutes = FirebaseRemoteConfig.getInstance()
                .getLong("sec_config_sync_interval_mins")
            // With a 30-minute interval and a profile saved 20 minutes ago, 1,200,000 ms ≤
            // 1,800,000 ms, so the method returns early.
            if (durationSinceLastSecConfigSync <= TimeUnit.MINUTES.toMillis(secConfigMinutes)) {
                return // Prevent refetching if data exists and is within the sync interval
            }

        }

        // A failed fetch is dropped silently, and SharedAppState.lastUserProfileSyncMs stays
        // unchanged, so the next call tries again.
        configsRepo.getCurrentUserProfile().getOrNull()?.let { saveUserProfile(it) }
    }
    suspend fun getChatPayloadToken(chatAccessTokenRequestBody: HashMap<String, String>): Result<ChatAccessTokenResponse> = configsRepo.getChatPayloadToken(chatAccessTokenRequestBody)
    suspend fun getChatToken(): Result<ChatAccessTokenResponse> = configsRepo.getChatAccessToken()
    suspend fun getKamChatPayloadToken(chatAccessTokenRequestBody: HashMap<String, String>): Result<ChatAccessTokenResponse> =
        configsRepo.getKamChatPayloadToken(chatAccessTokenRequestBody)

    suspend fun getMxChatPayloadToken(chatAccessTokenRequestBody: HashMap<String, String>): Result<ChatAccessTokenResponse> =
        configsRepo.getMxChatPayloadToken(chatAccessTokenRequestBody)

    suspend fun getTicketPayloadToken(chatAccessTokenRequestBody: HashMap<String, String>): Result<ChatAccessTokenResponse> =
        configsRepo.getTicketPayloadToken(chatAccessTokenRequestBody)


    /** Hands a scheduled delivery status alert to a worker that shows it when its time comes. */
    fun setupDeliveryStatusDataWork(alert: com.application.services.partner.network.AlertEvent.DeliveryStatusAlert) {
        com.application.services.partner.utils.work.DeliveryStatusAlertWorker.schedule(alert)
    }

    /**
     * Writes the restaurant's settings to preferences and stamps the restaurant sync time first.
     * Missing flags become false and missing strings become empty strings. A changed socket
     * service version restarts the socket.
     */
    fun saveRestaurantConfig(restaurant: Restaurant) {
        SharedAppState.lastRestaurantConfigSyncMs = System.currentTimeMillis()
        // delivery_enabled is true only when deliveryEnabled is non-null and ListUtils.isOne
        // returns true for it. A null value stores false.
        val isDeliveryEnabled = restaurant.deliveryEnabled?.let(ListUtils::isOne) == true
        PartnerSettings.putBoolean("delivery_enabled", isDeliveryEnabled)
        val disableDeliveryToggle = restaurant.disableDeliveryToggle ?: false
        PartnerSettings.putBoolean("disable_delivery_toggle", disableDeliveryToggle)
        val resId = restaurant.resId?.toString() ?: ""
        PartnerSettings.putString("res_id", resId)
        // putInt and putLong take the value first and the key second, the reverse of putString and
        // putBoolean.
        PartnerSettings.putInt(restaurant.cityId ?: 0, "city_id")
        PartnerSettings.putInt(restaurant.countryId ?: 0, "country_id")
        PartnerSettings.saveRestaurant(restaurant)
        // start_time is cleared here and reset below only when startTime is present. This keeps a
        // previous restaurant's start time from surviving a restaurant that has none.
        PartnerSettings.putString("start_time", "")
        val defaultList = restaurant.tags ?: emptyList()
        PartnerSettings.putString("res_tags", GsonProvider.getGson().toJson(defaultList))
        // A null or empty list falls back to a single DELIVERY entry, so the stored list is never
        // empty.
        val serviceTypes = if (restaurant.supportedServiceTypes.isNullOrEmpty()) {
            listOf(RestaurantServiceHelper.RestaurantServiceType.DELIVERY.type)
        } else {
            restaurant.supportedServiceTypes
        }
        PartnerSettings.putString("supported_service_types", GsonProvider.getGson().toJson(serviceTypes))
        PartnerSettings.putBoolean("elsavo_enabled", restaurant.elsavoEnabled == true)

        // Reads back the JSON just written to supported_service_types and takes its first entry.
        // For ["delivery","takeaway"] the user service type becomes "delivery". DELIVERY is used
        // only if the stored string is blank or the parsed array is empty.
        PartnerSettings.putString(
            "user_service_type",
            PartnerSettings.getString("supported_service_types", "").takeIf { it.isNotBlank() }?.let {
                GsonProvider.getGson().fromJson(it, Array<String>::class.java).toList().firstOrNull()
            } ?: RestaurantServiceHelper.RestaurantServiceType.DELIVERY.type
        )

        PartnerSettings.putString("end_time", "")
        // The off time is cleared here and then set in order: endTime first, then
        // restaurantOffTime. If both exist, restaurantOffTime wins. With only endTime "23:00", the
        // off time becomes "23:00".
        PartnerSettings.setRestaurantOffTime("")
        PartnerSettings.putBoolean("is_store", restaurant.isStore == true)
        PartnerSettings.putBoolean("is_alcobev", restaurant.isAlcobev == true)
        PartnerSettings.putFloat("order_ready_warning_factor", restaurant.orderReadyWarningFactor ?: 1.0f)
        restaurant.startTime?.let {
            PartnerSettings.putString("start_time", it)
        }
        restaurant.endTime?.let {
            PartnerSettings.putString("end_time", it)
            PartnerSettings.setRestaurantOffTime(it)
        }
        restaurant.restaurantOffTime?.let {
            PartnerSettings.setRestaurantOffTime(it)
        }
        restaurant.restaurantOffReason?.let {
            PartnerSettings.putString("restaurant_off_reason", it)
        }
         // True only for a non-null, non-empty startTime, so an empty string counts as no
         // schedule.
         PartnerSettings.putBoolean(
            "is_schedule_set",
            !restaurant.startTime.isNullOrEmpty()
        )
        PartnerSettings.putString(
            "default_country_isd_code",
            restaurant.defaultCountryIsdCode ?: ""
        )
        PartnerSettings.putString(
            "country_phone_validation_regex",
            restaurant.countryPhoneValidationRegex ?: ""
        )
        PartnerSettings.putBoolean(
            "is_delivery_staff_enabled",
            restaurant.isDeliveryStaffEnabled ?: false
        )
        // Scheduling is inferred from the tag list rather than a dedicated field. Null tags give
        // false.
        PartnerSettings.putBoolean(
            "scheduling_enabled",
            restaurant.tags?.contains("order_scheduling") == true
        )
        PartnerSettings.putBoolean(
            "is_pos_res",
            restaurant.isPosRes ?: false
        )
        PartnerSettings.putString(
            "share_feedback_url",
            restaurant.shareFeedbackUrl ?: ""
        )
        PartnerSettings.putBoolean("key_refund_policy", restaurant.keyRefundPolicy ?: false)
        PartnerSettings.putBoolean("res_rush_hour_active", restaurant.resRushHourActive ?: false)
        PartnerSettings.putBoolean("is_add_new_gst_flow_enabled", restaurant.isAddNewGstFlowEnabled ?: false)
        PartnerSettings.putBoolean("is_menu_score_v2_enabled", restaurant.isMenuScoreV2Enabled ?: false)
        PartnerSettings.putString("info_message", restaurant.infoMessage ?: "")

        PartnerSettings.putString("info_header", GsonProvider.getGson().toJson(restaurant.infoHeader))
        PartnerSettings.putBoolean("enable_live_complaints_for_pos", restaurant.enableLiveComplaintsForPos ?: false)


        // A stored version defaults to "v1". A null incoming version is compared and stored as an
        // empty string, and any difference restarts the socket service before the new value is
        // stored.
        if(PartnerSettings.getString("socket_service_version", "v1") != (restaurant.socketServiceVersion ?: "")) {
            SettingsManager.stopSocketServiceFromApp()
            SettingsManager.startServiceOrReconnectSocket(MerchantApp.getInstance())
            PartnerSettings.putString("socket_service_version", restaurant.socketServiceVersion ?: "")
        }
    }

    /**
     * Does nothing for null. Otherwise it may start a token migration and then writes the config
     * to preferences. Fields read through let are written only when present, and the other fields
     * are always overwritten, with a default when missing.
     */
    fun saveSecondaryConfig(secondaryConfig: SecondaryConfig?) {
        if (secondaryConfig == null) return
        if (secondaryConfig.isMigrationRequired == true) {
            val useMigrationRequired = MigrationFlag.migrationRunning
            // Migration starts only when the config asks for it, the z_access_token is empty and
            // an access_token exists, and the shared migration flag is not already set.
            if (PartnerSettings.getString("z_access_token", "").isEmpty() && PartnerSettings.getString("access_token", "").isNotEmpty()) {
                if (!useMigrationRequired.get()) {
                    // The flag is set before the login action starts, so a second save during the
                    // migration does not launch another one.
                    useMigrationRequired.set(true)
                    MerchantOAuthLoginHelperImpl()
                        .onLoginAction(
                            LoginActionRequest.MigrationAction(
                                androidx.constraintlayout.motion.widget.TokenMigrationCallback()
                            )
                        )
                }
            }
        }
        PartnerSettings.putString(
            "order_support_email",
            secondaryConfig.orderSupportEmailAddress ?: ""
        )
        PartnerSettings.putString(
            "order_support_subject",
            secondaryConfig.orderSupportEmailSubject ?: ""
        )
        PartnerSettings.putString(
            "order_support_body",
            secondaryConfig.orderSupportEmailBody ?: ""
        )
        PartnerSettings.putBoolean(
            "should_show_customer_issue",
            secondaryConfig.showCustomerIssueTab ?: false
        )
        PartnerSettings.putBoolean(
            "is_support_diy_enabled",
            secondaryConfig.isSupportDIYEnabled ?: false
        )
        PartnerSettings.putBoolean(
            "is_res_offline_link_enabled",
            secondaryConfig.isResOfflineLinkEnabled ?: false
        )
        PartnerSettings.putBoolean(
            "is_nps_supported",
            secondaryConfig.isNPSEnabled
        )
        PartnerSettings.putBoolean(
            "show_nps_notification",
            secondaryConfig.showNPSNotification ?: false
        )
        PartnerSettings.putString(
            "support_email_adress",
            secondaryConfig.supportEmailAddress ?: ""
        )
        PartnerSettings.putString("raise_ticket_url", secondaryConfig.resTicketUrl ?: "")
        PartnerSettings.putString("view_ticket_url", secondaryConfig.viewTicketsUrl ?: "")
        PartnerSettings.putBoolean("is_switch_res_enabled", secondaryConfig.isSwitchResEnabled ?: false)
        PartnerSettings.putString("tos_data", GsonProvider.getGson().toJson(secondaryConfig.termsPrivacyConduct))
        PartnerSettings.putBoolean("is_contact_migrated", secondaryConfig.isContactMigrated ?: false)
        PartnerSettings.putString("theme_lottie_url", secondaryConfig.themeLottieUrl ?: "")

        // A missing window stores 900, passed value-first like every putInt call here.
        PartnerSettings.putInt(
            secondaryConfig.nearClosingTimeWindow ?: 900,
            "near_closing_time_in_minutes"
        )


        // For these nullable objects, a null leaves the previously stored JSON in place instead of
        // clearing it.
        secondaryConfig.supportData?.let {
            PartnerSettings.putString("salesforce_chat_sdk", GsonProvider.getGson().toJson(it))
        }
        secondaryConfig.adminOffReason?.let {
            PartnerSettings.putString("ad_off_reason", GsonProvider.getGson().toJson(it))
        }
        secondaryConfig.resOpenTimings?.let {
            PartnerSettings.putString("res_open_timings", GsonProvider.getGson().toJson(it))
        }
        secondaryConfig.customer_issue_meta?.let {
            PartnerSettings.putString("CUSTOMER_RES", GsonProvider.getGson().toJson(it))
        }
        secondaryConfig.macRejectConfirmResponse?.let {
            PartnerSettings.putString("mac_reject_confirm", GsonProvider.getGson().toJson(it))
        }


        secondaryConfig.kptDelay?.let {
            PartnerSettings.putBoolean("should_show_order_delay_pill", it.isOrderDelayEnabled ?: false)
            // A missing ringing interval stores 5. The other delay settings are read from the same
            // kptDelay object, and all of them keep their old values when kptDelay is null.
            PartnerSettings.putLong(it.ringingIntervalInMins?.toLong() ?: 5L, "delay_ring_interval")
            PartnerSettings.putBoolean("should_ring_on_delayed_orders", it.isRingAlertingEnabled)
            PartnerSettings.putString("need_more_time_text", it.buttonText ?: "")

        }
        PartnerSettings.putString(
            "ZOMATO_HELPLINE", GsonProvider.getGson().toJson(
                secondaryConfig.helplineNumber
            )
        )
        PartnerSettings.putString(
            "helpline_email",
            secondaryConfig.helplineEmailAddress ?: ""
        )
        PartnerSettings.putString(
            "helpline_subject",
            secondaryConfig.helplineEmailSubject ?: ""
        )
        PartnerSettings.putString(
            "helpline_body",
            secondaryConfig.helplineEmailBody ?: ""
        )
        secondaryConfig.scheduleOffReason?.let {
            PartnerSettings.putString("schedule_off_reason", GsonProvider.getGson().toJson(it))
        }
        // Each static copy is written only when present, so an absent one keeps the text stored by
        // an earlier config.
        secondaryConfig.orderStaticCopies?.let {
            it.scheduledNewOrderBottomMsg?.let { orderMessage ->
                PartnerSettings.putString(
                    "schedule_order_bottom_msg",
                    orderMessage
                )
            }
            it.kptDelayedTitle?.let { delayTitle ->
                PartnerSettings.putString(
                    "kpt_delay_title",
                    delayTitle
                )
            }
            it.kptDelayedSubtitle?.let { delaySubtitle ->
                PartnerSettings.putString(
                    "kpt_delay_subtitle",
                    delaySubtitle
                )
            }
            it.kptOnTimeTitle?.let { onTimeDelaySubtitle ->
                PartnerSettings.putString(
                    "kpt_ontime_title",
                    onTimeDelaySubtitle
                )
            }
            it.kptOnTimeSubtitle?.let { onTimeDelaySubtitle ->
                PartnerSettings.putString(
                    "kpt_ontime_subtitle",
                    onTimeDelaySubtitle
                )
            }
            it.riderWaitingForMinText?.let { riderWaitingTime ->
                PartnerSettings.putString(
                    "rider_waiting_for_mins",
                    riderWaitingTime
                )
            }
        }

        PartnerSettings.putString(
            "oos_rejection_image_url",
            ListUtils.getNonNullString(secondaryConfig.orderRejectionImageUrl)
        )


        PartnerSettings.saveFssaiAerobarData(secondaryConfig.fssaiAerobarData)
        PartnerSettings.saveContactsAerobarData(secondaryConfig.contactsAerobarData)
        PartnerSettings.putString(
            "edit_email_aerobar_data",
            GsonProvider.getGson().toJson(secondaryConfig.editEmailAerobarData)
        )
        PartnerSettings.putString(
            "edit_phone_aerobar_data",
            GsonProvider.getGson().toJson(secondaryConfig.editPhoneAerobarData)
        )
        // Converting to a set drops duplicate actions. A null list leaves the stored set
        // untouched.
        secondaryConfig.allowedOrderMsgActions?.toSet()?.let {
            PartnerSettings.putStringSet(
                "allowed_order_actions",
                it
            )
        }
        // Unlike the boolean flags around it, a null here keeps the stored value rather than
        // writing false.
        secondaryConfig.isOutletOffReasonsEnabled?.let {
            PartnerSettings.putBoolean(
                "is_outlet_off_reasons_enabled",
                it
            )
        }
        PartnerSettings.putBoolean(
            "should_show_manage_notifications",
            secondaryConfig.shouldShowManageNotifications ?: false
        )
        PartnerSettings.putBoolean(
            "res_rush_hour_enabled",
            secondaryConfig.isResRushModeEnabled ?: false
        )
        PartnerSettings.putString(
            "res_rush_hour_display_txt",
            secondaryConfig.rushModeDisplayText ?: ""
        )
        PartnerSettings.putBoolean("learning_centre_enabled", secondaryConfig.learningCentreEnabled)
        PartnerSettings.putString(
            "zomato_fssai_number",
            secondaryConfig.zomatoFSSAINumber ?: ""
        )
        PartnerSettings.putBoolean("user_creation_dismiss", secondaryConfig.isUserCreationDismissAllowed ?: false)
        PartnerSettings.putBoolean("order_notifications_alter", secondaryConfig.orderNotificationsAlterAllowed)
        PartnerSettings.putBoolean("enable_new_compensation_flow", secondaryConfig.enabledNewCompensationFlow ?: false)
        PartnerSettings.putString("bulk_order_metadata", GsonProvider.getGson().toJson(secondaryConfig.bulkOrderMetadata))
        PartnerSettings.putBoolean("is_order_states_timeline_enabled", secondaryConfig.isOrderStatesTimelineEnabled ?: false)
        PartnerSettings.putBoolean("should_show_fssai_on_bill", secondaryConfig.showFssaiOnBill ?: false)

        PartnerSettings.putBoolean("is_item_details_enabled", secondaryConfig.isItemDetailsEnabled ?: false)
        PartnerSettings.putBoolean("is_accounting_enabled", secondaryConfig.isAccountingEnabled ?: false)
        PartnerSettings.putBoolean("is_new_learning_center_enabled", secondaryConfig.isNewLearningCenterEnabled ?: false)
        // These two flags, and is_more_grid_enabled below, default to true when missing, while
        // most other flags default to false.
        PartnerSettings.putBoolean("is_menu_add_ons_enabled", secondaryConfig.isMenuAddOnsEnabled ?: true)
        PartnerSettings.putBoolean("one_support_chat_enabled", secondaryConfig.oneSupportChatEnabled)
        PartnerSettings.putBoolean("is_res_growth_assistant_enabled", secondaryConfig.isResGrowthAssistantEnabled ?: false)
        PartnerSettings.putBoolean("is_zomato_gallery_enabled", secondaryConfig.isZomatoGalleryEnabled ?: false)
        PartnerSettings.putBoolean("is_support_escalation_enabled", secondaryConfig.isSupportEscalationEnabled ?: false)
        PartnerSettings.putBoolean("fetch_pos_orders", secondaryConfig.fetchPOSOrders ?: false)
        PartnerSettings.putBoolean("is_more_grid_enabled", secondaryConfig.isMoreGridEnabled ?: true)
        PartnerSettings.putBoolean("is_photoshoot_purchase_flow_enabled", secondaryConfig.isPhotoshootPurchaseFlowEnabled ?: false)
        PartnerSettings.putBoolean("is_photoshoot_purchase_flow_enabled", secondaryConfig.isPhotoshootPurchaseFlowEnabled ?: false)
        PartnerSettings.putBoolean("is_inventory_view_enabled", secondaryConfig.isInventoryViewEnabled ?: false)
        PartnerSettings.putBoolean("ci_screen_comms_enabled", secondaryConfig.customerIssueScreenCommsEnabled ?: false)
        PartnerSettings.putBoolean(
            "is_one_support_enabled",
            secondaryConfig.isOneSupport ?: false
        )
        PartnerSettings.putBoolean("is_feedback_callback_madatory", secondaryConfig.isFeedbackCallbackMandatory ?: false)
        PartnerSettings.putBoolean("is_new_assets_enabled", secondaryConfig.isAssetsFromGatewayEnabled ?: false)

        PartnerSettings.putString("supported_app_languages", GsonProvider.getGson().toJson(secondaryConfig.supportedLanguages))

        PartnerSettings.putBoolean(
            "is_reporting_home_data_api_enabled",
            secondaryConfig.isReportingHomeDataApiEnabled
        )

        PartnerSettings.putBoolean(
            "is_rider_arrived_tab_enabled",
            secondaryConfig.isRiderArrivedTabEnabled ?: false
        )

        // A missing orderConfig or uiVersion stores the number of OrderConfig.Version.V1.
        PartnerSettings.putInt(
            secondaryConfig.orderConfig?.uiVersion?.number ?: OrderConfig.Version.V1.number,
            "ui_version"
        )

    }

    /**
     * Stamps the profile sync time, then always overwrites the phone number and permission group,
     * using empty strings when userData is null. Empty values fail fetchUserProfile's check, so
     * the next call fetches again. The user id is written only when none is stored, so a profile
     * never replaces an existing id.
     */
    fun saveUserProfile(userProfile: UserProfileResponse) {
        SharedAppState.lastUserProfileSyncMs = System.currentTimeMillis()
        PartnerSettings.putString("current_user_phone_number", userProfile.userData?.phone ?: "")
        if (PartnerSettings.getUserId().isBlank())
            PartnerSettings.putString(
                "user_id_str",
                userProfile.userData?.userId ?: ""
            )
        PartnerSettings.putString(
            "permission_group",
            userProfile.userData?.permissionGroup ?: ""
        )

        PartnerSettings.putString("user_data", GsonProvider.getGson().toJson(userProfile.userData))
    }


    @SuppressLint("ApplySharedPref")
    fun clearPreferences() {
        // Removes the restaurant keys and the tab, NPS, customer-issue and order-comms caches in
        // one editor, then commits synchronously. Secondary-config, user-profile and
        // socket_service_version keys are not removed. If getSharedPreferences returns null,
        // nothing is removed.
        PartnerSettings.getSharedPreferences()?.edit()?.apply {
            remove("delivery_enabled")
            remove("disable_delivery_toggle")
            remove("res_id")
            remove("city_id")
            remove("country_id")
            remove("RESTAURANT")
            remove("start_time")
            remove("res_tags")
            remove("supported_service_types")
            remove("elsavo_enabled")
            remove("user_service_type")
            remove("end_time")
            remove("restaurant_off_time")
            remove("is_store")
            remove("is_alcobev")
            remove("order_ready_warning_factor")
            remove("start_time")
            remove("end_time")
            remove("restaurant_off_reason")
            remove("is_schedule_set")
            remove("default_country_isd_code")
            remove("country_phone_validation_regex")
            remove("is_delivery_staff_enabled")
            remove("scheduling_enabled")
            remove("is_pos_res")
            remove("share_feedback_url")
            remove("key_refund_policy")
            remove("res_rush_hour_active")
            remove("is_add_new_gst_flow_enabled")
            remove("delivery_enabled")
            remove("is_menu_score_v2_enabled")
            remove("tabs_config_merchant_view")
            remove("tabs_config_merchant_view_timestamp")
            remove("tabs_config_merchant_lorvabex_view")
            remove("tabs_config__lorvabex_view_timestamp")
            remove("nps_config")
            remove("nps_config_timestamp")
            remove("customer_issues_config")
            remove("customer_issues_config_timestamp")
            remove("returning_orders_get_all_timestamp")
            remove("order_screen_comms_timestamp")
            remove("order_screen_comms")
        }?.commit()
    }

    /** The identifier the error analytics events carry: the current restaurant (res id). */
    fun getAnalyticsIdentifier(): String = PartnerSettings.getResId()
}
