/*
 * Reads feature switches backed by Firebase Remote Config and, for many of them, a local
 * PartnerSettings boolean. Structured entry-point flag objects are parsed with Gson from JSON
 * strings under fixed remote keys. Each is parsed once per process on first access and falls back
 * to a default-constructed object when parsing throws or yields null. The boolean checks are
 * evaluated on every call, and most require both the remote flag and a partner setting that
 * defaults to false. Several functions only delegate to another check.
 */
package com.application.services.partner.remoteconfig

import android.support.v4.media.ViewAndConcatHelpers
import androidx.activity.result.contract.ActivityResultContracts
import com.elsavo.network.GsonHolder
import com.application.services.partner.data.model.firebaseentrypoints.MiscEntryPointsFlags
import com.application.services.partner.data.model.firebaseentrypoints.MoreTabFlags
import com.application.services.partner.data.model.firebaseentrypoints.OutletInfoEntryPointFlags
import com.application.services.partner.data.model.firebaseentrypoints.TabEntryPointsFlags
import com.application.services.partner.utils.PartnerSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object FeatureFlags {

    /**
     * Once computed, the Lazy keeps its value, so a later remote config activation does not change
     * it for the rest of the process. Any exception, including the null assertion failing when
     * Gson returns null for an empty string, yields TabEntryPointsFlags(). The TypeToken subclass
     * supplies the generic Type for Gson.
     */
    val tabEntryPointsFlags: Lazy<TabEntryPointsFlags> = lazy {
        try {
            val tabEntryPointsFlagsPayLoad =
                FirebaseRemoteConfig.getInstance().getString("tab_entry_points_controller")
            GsonHolder.gson.fromJson<TabEntryPointsFlags>(tabEntryPointsFlagsPayLoad, TabEntryPointsFlagsType().type)!!
        } catch (e: Exception) {
            TabEntryPointsFlags()
        }
    }

    /**
     * Same parse-once pattern with a default fallback, reading the misc_entry_points_controller
     * key.
     */
    val miscEntryPointsFlags: Lazy<MiscEntryPointsFlags> = lazy {
        try {
            val miscEntryPointsFlagsPayLoad =
                FirebaseRemoteConfig.getInstance().getString("misc_entry_points_controller")
            GsonHolder.gson.fromJson<MiscEntryPointsFlags>(miscEntryPointsFlagsPayLoad, MiscEntryPointsFlagsType().type)!!
        } catch (e: Exception) {
            MiscEntryPointsFlags()
        }
    }

    /**
     * Same pattern for outlet_info_entry_controller, with OutletInfoEntryPointFlags() as the
     * fallback.
     */
    val outletInfoEntryPointFlags: Lazy<OutletInfoEntryPointFlags> = lazy {
        try {
            val outletInfoEntryPointFlagsPayLoad =
                FirebaseRemoteConfig.getInstance().getString("outlet_info_entry_controller")
            GsonHolder.gson.fromJson<OutletInfoEntryPointFlags>(outletInfoEntryPointFlagsPayLoad, OutletInfoEntryPointFlagsType().type)!!
        } catch (e: Exception) {
            OutletInfoEntryPointFlags()
        }
    }

    /**
     * The More screen's row flags, parsed once per process with a default fallback like the tab
     * flags.
     */
    val moreTabFlags: MoreTabFlags by lazy {
        try {
            val moreTabFlagsPayLoad =
                FirebaseRemoteConfig.getInstance().getString("more_tab_entry_points_controller")
            // Unlike the other three, this parses with a plain Class instead of a TypeToken and is
            // a delegated property, so callers get the object directly without calling .value.
            GsonHolder.gson.fromJson(moreTabFlagsPayLoad, MoreTabFlags::class.java)!!
        } catch (e: Exception) {
            MoreTabFlags()
        }
    }

    // Checks the remote flag first, then the partner setting
    private fun isFeatureWithPartnerSettingsEnabled(remoteConfigKey: String, partnerSettingsKey: String) =
        RemoteConfigHelper.getRemoteFlag(remoteConfigKey) && PartnerSettings.getBoolean(partnerSettingsKey, false)

    /**
     * Needs both device support as reported by PickVisualMedia and the remote flag; several picker
     * checks below delegate here.
     */
    fun isAndroidPhotoPickerEnabled() = ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable() && RemoteConfigHelper.getRemoteFlag("is_android_photo_picker_enabled")
    fun isAutoPrintKotEnabled() = RemoteConfigHelper.getRemoteFlag("is_auto_print_kot_enabled")
    /**
     * This check and the similar ones below read the partner setting first, so the remote flag is
     * consulted only when the setting is true; both must hold.
     */
    fun isContactsMigrated() = PartnerSettings.getBoolean("is_contact_migrated", false) && RemoteConfigHelper.getRemoteFlag("is_contacts_migrated")
    /**
     * The logic is inverted: the result is true whenever the rider-arrived-tab setting is false or
     * absent, and the remote flag decides only when that setting is true. For example, setting
     * true and flag false gives false.
     */
    fun isInfiniteOrderScrollEnabled() = !PartnerSettings.getBoolean("is_rider_arrived_tab_enabled", false) || RemoteConfigHelper.getRemoteFlag("is_infinite_order_scroll_enabled")
    fun isNewLearningCenterEnabled() = PartnerSettings.getBoolean("is_new_learning_center_enabled", false) && RemoteConfigHelper.getRemoteFlag("is_new_learning_center_enabled")
    fun isOrderCardCallOptionEnabled() = RemoteConfigHelper.getRemoteFlag("order_card_call_option")
    fun isOrderStatesTimelineEnabled() = PartnerSettings.getBoolean("is_order_states_timeline_enabled", false) && RemoteConfigHelper.getRemoteFlag("is_order_states_timeline_enabled")
    /**
     * The remote key spells "photo_shoot" while the partner key spells "photoshoot", so each must
     * be set under its own name.
     */
    fun isPhotoShootPurchaseFlowEnabled() = isFeatureWithPartnerSettingsEnabled("is_photo_shoot_purchase_flow_enabled", "is_photoshoot_purchase_flow_enabled")
    fun isReportingHomeDataApiEnabled() = PartnerSettings.getBoolean("is_reporting_home_data_api_enabled", false) && RemoteConfigHelper.getRemoteFlag("is_reporting_home_data_api_enabled")
    fun isResGrowthAssistantEnabled() = PartnerSettings.getBoolean("is_res_growth_assistant_enabled", false) && RemoteConfigHelper.getRemoteFlag("is_res_growth_assistant_enabled")
    fun isResOfflineLinkEnabled() = PartnerSettings.getBoolean("is_res_offline_link_enabled", false) && RemoteConfigHelper.getRemoteFlag("is_res_offline_link_enabled")
    fun isSupportDiyEnabled() = PartnerSettings.getBoolean("is_support_diy_enabled", false) && RemoteConfigHelper.getRemoteFlag("is_support_diy_enabled")
    fun isSupportEscalationEnabled() = isFeatureWithPartnerSettingsEnabled("is_support_escalation_enabled", "is_support_escalation_enabled")
    fun isUserCreationDismissAllowed() = PartnerSettings.getBoolean("user_creation_dismiss", false) && RemoteConfigHelper.getRemoteFlag("user_creation_dismiss_allowed")
    fun isMediaGalleryEnabled() = PartnerSettings.getBoolean("is_zomato_gallery_enabled", false) && RemoteConfigHelper.getRemoteFlag("is_zomato_gallery_enabled")
    fun isCiScreenCommsEnabled() = isFeatureWithPartnerSettingsEnabled("ci_screen_comms_enabled", "ci_screen_comms_enabled")
    fun isNewCompensationFlowEnabled() = PartnerSettings.getBoolean("enable_new_compensation_flow", false) && RemoteConfigHelper.getRemoteFlag("enable_new_compensation_flow")
    /**
     * The remote key (should_show_image_score_moderation) and the partner key
     * (is_stock_image_check_enabled) have unrelated names.
     */
    fun isStockImageCheckEnabled() = isFeatureWithPartnerSettingsEnabled("should_show_image_score_moderation", "is_stock_image_check_enabled")
    fun isOneSupportChatEnabled() = PartnerSettings.getBoolean("one_support_chat_enabled", false) && RemoteConfigHelper.getRemoteFlag("is_one_support_chat_enabled")
    fun isImageScoreEnabled() = RemoteConfigHelper.getRemoteFlag("is_image_score_enabled")
    /** The system photo picker: the same check as isAndroidPhotoPickerEnabled. */
    fun isSystemPhotoPickerEnabled() = isAndroidPhotoPickerEnabled()
    fun isPhotoPickerBottomSheetEnabled() = RemoteConfigHelper.getRemoteFlag("is_photo_picker_bottom_sheet_enabled")
    fun isBoosterPackEnabled() = RemoteConfigHelper.getRemoteFlag("is_booster_pack_enabled")
    /**
     * Gives the same result as isBoosterPackEnabled: one remote flag and no partner setting.
     */
    fun isMenuBoosterPackEnabled() = isBoosterPackEnabled()
    /** The Zomato gallery of the menu: the same flags as isMediaGalleryEnabled. */
    fun isZGalleryEnabled() = isMediaGalleryEnabled()
    /**
     * Also returns the result of isAndroidPhotoPickerEnabled.
     */
    fun isPhotoPickerEnabled() = isAndroidPhotoPickerEnabled()
    fun isChatEnabled() = RemoteConfigHelper.getRemoteFlag("is_chat_enabled")
    /**
     * A getter-backed property, so it is re-read from remote config on every access rather than
     * cached.
     */
    val isMeetingTrackerEnabled: Boolean
        get() = RemoteConfigHelper.getRemoteFlag("is_meeting_tracker_enabled")

    /**
     * The first call forces the lazy parse, and later calls return that cached object.
     */
    fun getTabEntryPointsFlags() : TabEntryPointsFlags = tabEntryPointsFlags.value
    fun getMiscEntryPointsFlags() : MiscEntryPointsFlags = miscEntryPointsFlags.value

}
