/*
 * Keeps the partner app's session and configuration values in SharedPreferences, reached through
 * BasePreferenceManager's shared preferences instance and its save helpers. Typed properties each
 * read one key with a default. Model objects are stored as Gson JSON text and parsed again on
 * every read, and most parse failures are logged and become null or an empty collection. Many
 * functions and properties are further names for the same values, given distinct JVM names so
 * Kotlin and Java callers can use either form. The write helpers do nothing while the preferences
 * instance is null, and the readers that use it directly then return their defaults.
 */
package com.application.services.partner.utils

import android.content.SharedPreferences
import com.elsavo.network.GsonHolder
import com.application.services.partner.data.model.MultiResMinimalResponse
import com.application.services.partner.data.model.OrderConfig
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.data.model.SupportData
import com.application.services.partner.data.model.aerobar.ContactsAerobarData
import com.application.services.partner.data.model.aerobar.FSSAIAerobarData
import com.application.services.partner.data.model.login.UserData
import com.application.services.partner.data.model.order.CustomerIssueOptionsResponse
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.partner.utils.machinelearning.models.MLModelDownloadRetryData
import com.application.services.zmcommonskit.BasePreferenceManager
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.ConcurrentModificationException

/**
 * A single process-wide instance with no fields of its own: every value lives in the preferences,
 * so it persists across launches until it is removed or cleared.
 */
object PartnerSettings : BasePreferenceManager() {
    /**
     * PREF_RES_ID and PREF_APP_ID are the same key texts that resId and appId read.
     */
    const val SHOW_NEW_ORDER_LIST_KEY = "should_show_new_order_list"
    const val PREF_RES_ID = "res_id"
    const val PREF_APP_ID = "app_id"

    // Falls back to the single res_id when the stored id set has no usable entries.
    val stringSet: Set<String>
        get() {
            var set = getStringSet("order_res_ids", setOf())
            // The fallback is written back to order_res_ids, so later reads find it stored.
            // Example: stored {""} with resId "42" saves and returns {"42"}. With resId blank, the
            // stored set is returned as is, blanks included.
            if (set.filter { !it.isBlank() }.isEmpty() && !resId.isBlank()) {
                // The variable is reassigned rather than the returned set being changed, since the
                // platform's docs forbid modifying the instance getStringSet returns.
                set = setOf(resId)
                putStringSet("order_res_ids", set)
            }
            return set
        }

    val resIds: Set<String>
        get() {
            // Only when V1 and V2 carry the same number are the stored ids used: their non-blank
            // entries, or {resId} if none remain. Otherwise the result is {resId} alone. Example:
            // stringSet {"", "7", "9"} gives {"7", "9"}. A blank resId yields {""}.
            return if (OrderConfig.Version.V1.number == OrderConfig.Version.V2.number) {
                stringSet.filter { !it.isBlank() }
                    .takeIf { it.isNotEmpty() }
                    ?.toSet() ?: setOf(resId)
            } else {
                setOf(resId)
            }
        }

    /** The ids the order screens and the socket work with: resIds, which falls back to resId. */
    val orderResIds: Set<String>
        get() = resIds

    fun getOrderResIdsOrDefault(): Set<String> = resIds

    val appUpdateAvailable: Boolean
        get() = getBoolean("is_app_update_available", false)

    val appId: String
        get() = getString("app_id", "")

    val userViewMode: String
        get() = getString("user_view_mode", "MERCHANT")

    val resId: String
        get() = getString("res_id", "")

    val helplineSubject: String
        get() = getString("helpline_subject", "")

    var restaurantOffTime: String
        get() = getString("restaurant_off_time", "")
        set(value) {
            putString("restaurant_off_time",value)
        }

    val isAutoPrintKotEnabled: Boolean
        get() = getBoolean("is_auto_print_kot_enabled", false)

    val helpLineText: String
        get() = getString("need_more_time_text", "")

    /**
     * When the key was never written, the value follows isPosRes rather than a fixed false.
     */
    val isLorvaBexModeEnabled: Boolean
        get() = getBoolean("is_owner_hub_mode_enabled", isPosRes)

    // The function form, for the callers that ask it as a call.
    @JvmName("isLorvaBexModeEnabledNow")
    fun isLorvaBexModeEnabled(): Boolean = isLorvaBexModeEnabled

    val cookieValue: String
        get() = getString("cookie_value", "")

    val shouldShowOrderDelayPill: Boolean
        get() = getBoolean("should_show_order_delay_pill", false)

    val isAlcobev: Boolean
        get() = getBoolean("is_alcobev", false)

    val permissionGroup: String?
        get() = getString("permission_group", "")

    val endTime: String
        get() = getString("end_time", "")

    val startTime: String
        get() = getString("start_time", "")

    val deliveryVersion: String
        get() = getString("delivery_version", "")

    val supportData: SupportData?
        get() {
            // A blank entry means nothing was saved and gives null. A non-blank value is parsed
            // with no catch here, so a parse exception reaches the caller.
            var supportDataStr = getString("salesforce_chat_sdk", "")
            return if (!supportDataStr.isBlank()) {
                AppUtils2.getGson().fromJson(supportDataStr, SupportData::class.java)
            } else null
        }

    val userId: String
        get() = getString("user_id_str", "")

    val userData: UserData?
        get() {
            // There is no blank check: Gson returns null for an empty string, so an unsaved entry
            // reads as null.
            val userDataString = getString("user_data", "")
            return AppUtils2.getGson().fromJson(userDataString, UserData::class.java)
        }

    var restaurant: Restaurant?
        get() {
            // Same as userData: an unsaved entry parses to null, and so does the text "null" that
            // the setter writes for a null value.
            val restaurantString = getString("RESTAURANT", "")
            return AppUtils2.getGson().fromJson(restaurantString, Restaurant::class.java)
        }
        set(value) {
            val gson = AppUtils2.getGson()
            // Setting null stores the text "null", which the getter parses back to null.
            val restaurantString = gson.toJson(value)
            putString("RESTAURANT",restaurantString)
        }

    val infoHeader: ZMTextConfig?
        get() {
            val infoHeaderString = getString("info_header", "")
            // Any exception here, including one from JsonTextUtils.prepareJson, is logged to
            // Crashlytics and turned into null.
            return try {
                GsonHolder.gson.fromJson(JsonTextUtils.prepareJson(infoHeaderString), ZMTextConfig::class.java)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("Deserialization error ${e.message}")
                null
            }
        }

    /**
     * A null argument is stored as the JSON text "null".
     */
    fun saveContactsAerobarData(data: ContactsAerobarData?) {
        val gson = AppUtils2.getGson()
        val contactsAerobarData = gson.toJson(data)
        putString("contacts_aerobar_data",contactsAerobarData)
    }

    fun getCustomerResponse(): CustomerIssueOptionsResponse?{
        val json =  getString("CUSTOMER_RES", "")

        // A blank entry skips parsing. A parse failure is logged and also falls through to the
        // final null.
        if(json.isNotBlank()){
            try {
                val fromJson =
                    AppUtils2.getGson().fromJson(
                        json,
                        CustomerIssueOptionsResponse::class.java
                    )
                return fromJson
            } catch (e:Exception){
                l0.J("MerchantLogger", "Error occured", e)
            }
        }
        return null
    }

    fun saveFssaiAerobarData(data: FSSAIAerobarData?) {
        val gson = AppUtils2.getGson()
        val fssaiAerobarData = gson.toJson(data)
        putString("fssai_aerobar_data",fssaiAerobarData)
    }

    val resMinimal: MultiResMinimalResponse?
        get() {
            val minimalDataString = getString("res_minimal", "")
            // Same pattern as getCustomerResponse: a blank entry or a logged parse failure both
            // end in null.
            if (minimalDataString.isNotBlank()) {
                try {
                    val type = object : TypeToken<MultiResMinimalResponse>() {}.type
                    return AppUtils2.getGson()
                        .fromJson(minimalDataString, type)
                } catch (e: Exception) {
                    l0.J("MerchantLogger", "Error occured", e)
                }
            }
            return null
        }

    fun setEnableHardPush(value: Boolean) {
        putBoolean2("enable_hard_push",value)
    }

    fun setShouldShowAutoPrintFailureStrip(value: Boolean) {
        putBoolean2("show_auto_print_failure_strip",value)
    }

    fun setStoriesAvailable(value: Boolean) {
        putBoolean2("is_stories_available",value)
    }

    fun setStoriesCirclePulsing(value: Boolean) {
        putBoolean2("is_stories_circle_pulsing",value)
    }

    val scheduleSet: Boolean
        get() = getBoolean("is_schedule_set", false)

    val isPosRes: Boolean
        get() = getBoolean("is_pos_res", false)

    fun isStore(): Boolean {
        return getBoolean("is_store", false)
    }

    val deliveryEnabled: Boolean
        get() = getBoolean("delivery_enabled", false)

    val disableDeliveryToggle: Boolean
        get() = getBoolean("disable_delivery_toggle", false)

    val resRushHourActive: Boolean
        get() = getBoolean("res_rush_hour_active", false)

    val elsavoEnabled: Boolean
        get() = getBoolean("elsavo_enabled", false)

    val isElsavoEnabled: Boolean
        get() = elsavoEnabled

    val npsViewCount: Int
        get() = getInt("nps_view_count", 0)

    // The function form, for the callers that ask it as a call.
    @JvmName("npsViewCountNow")
    fun getNpsViewCount(): Int = npsViewCount

    val isMenuScoreCalculated: Boolean
        get() = getBoolean("is_menu_score_calculated", false)

    // The function form, for the callers that ask it as a call.
    @JvmName("isMenuScoreCalculatedNow")
    fun isMenuScoreCalculated(): Boolean = isMenuScoreCalculated

    var mlModelActiveVersions: Map<String, String>
        get() {
            return try {
                // An unsaved entry defaults to "{}", the text of an empty JsonObject, which parses
                // to an empty map. A null parse result or an exception also gives a new empty map.
                val default = JsonObject().toString()
                val dataString = getString("ml_model_active_version", default)
                val type = object : TypeToken<Map<String, String>>() {}.type
                AppUtils2.getGson().fromJson(dataString, type) ?: mutableMapOf()
            } catch (e: Exception) {
                l0.J("MerchantLogger", "Error occured", e)
                mutableMapOf()
            }
        }
        /**
         * Private, so callers change versions through setMlModelActiveVersion, which edits a
         * single entry.
         */
        private set(value) {
            putString("ml_model_active_version",AppUtils2.getGson().toJson(value))
        }


    fun setMlModelActiveVersion(modelName: String, activeVersion: String?) {
        // Each call reads the whole map, copies it, edits one entry and writes the whole map back.
        // Example: stored {"a":"2","b":"1"} and setMlModelActiveVersion("a","3") saves
        // {"a":"3","b":"1"}, while passing null instead saves {"b":"1"}.
        mlModelActiveVersions = mlModelActiveVersions.toMutableMap().apply {
            if (activeVersion == null) {
                remove(modelName)
            } else {
                put(modelName, activeVersion)
            }
        }
    }

    fun getRestaurantId(): String = resId

    // Records the model now in use; a model without a name has nothing to record.
    fun saveCurrentModel(modelName: String?, activeVersion: String?) {
        setMlModelActiveVersion(modelName ?: return, activeVersion)
    }

    fun getMlModelDownloadRetryData(): List<MLModelDownloadRetryData> {
        return try {
            // The value is a JSON array, and a blank entry gives the empty list. A stored "null"
            // parses to a null array whose toList throws, and that exception, like any parse
            // error, is logged and also yields the empty list.
            getString("ml_model_download_retry_data", "")
                .takeIf { !it.isBlank() }
                ?.let { AppUtils2.getGson().fromJson(it, Array<MLModelDownloadRetryData>::class.java).toList() } ?: emptyList()
        } catch (e: Exception) {
            l0.J("MerchantLogger", "Error occured", e)
            emptyList()
        }
    }



    /**
     * Off until the key has been written.
     */
    fun isRingEnabledSilentMode()= getBoolean("ring_enabled_silent_mode",false)

    // The property form, for the callers that read it as a flag.
    @get:JvmName("ringEnabledSilentModeValue")
    val isRingEnabledSilentMode: Boolean
        get() = isRingEnabledSilentMode()

    /** Whether new orders ring even in silent mode (isRingEnabledSilentMode). */
    fun isRingInSilentEnabled(): Boolean = isRingEnabledSilentMode()

    /** Whether order notifications are on; they are until the user turns them off. */
    val isOrderNotificationsEnabled: Boolean
        get() = getBoolean("order_notifications_enabled", true)

    /**
     * Renamed on the JVM because the property getter above already compiles to
     * isOrderNotificationsEnabled().
     */
    @JvmName("isOrderNotificationsEnabledNow")
    fun isOrderNotificationsEnabled(): Boolean = isOrderNotificationsEnabled

    /** Whether the user may turn order notifications off (the secondary config's flag). */
    val isOrderNotificationsAlter: Boolean
        get() = getBoolean("order_notifications_alter", false)

    /**
     * Renamed for the same reason: the property getter takes isOrderNotificationsAlter().
     */
    @JvmName("isOrderNotificationsAlterNow")
    fun isOrderNotificationsAlter(): Boolean = isOrderNotificationsAlter

    /**
     * A singular-name form of the same flag, with the same true default.
     */
    fun isOrderNotificationEnabled(): Boolean = isOrderNotificationsEnabled()

    /**
     * This can be null before BasePreferenceManager has its preferences, which is why the helpers
     * below check it before writing.
     */
    fun getSharedPreferences(): SharedPreferences? {
        return BasePreferenceManager.preferences
    }

    /**
     * Writes only when preferences exist, through BasePreferenceManager.saveBoolean. A
     * ConcurrentModificationException is logged and dropped, while other exceptions reach the
     * caller.
     */
    fun putBoolean2(key: String, value: Boolean) {
        try {
            BasePreferenceManager.let {
                preferences?.let {
                    BasePreferenceManager.saveBoolean(key, value)
                }
            }
        } catch (e: ConcurrentModificationException) {
            l0.J("DateTimeUtils", "Error occurred: putBoolean()", e)
        }
    }

    /**
     * Has no null check of its own and relies on the BasePreferenceManager companion's getBoolean
     * for both the read and the default.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        BasePreferenceManager.let {
            return it.getBoolean(key, defaultValue)
        }
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background. The inner
     * return@let only ends the lambda early.
     */
    fun putInt(key: String, value: Int) {
        try {
            BasePreferenceManager.let {
                preferences?.let {
                    it.edit()?.putInt(key, value)?.apply()
                    return@let
                }
            }
        } catch (e: ConcurrentModificationException) {
            l0.J("DateTimeUtils", "Error occurred: putInt()", e)
        }
    }

    /**
     * Returns defaultValue both when preferences is null and when the key is absent.
     */
    fun getInt(key: String, defaultValue: Int): Int {
        return BasePreferenceManager.preferences?.getInt(key, defaultValue) ?: defaultValue
    }

    /**
     * Same pattern as putInt: nothing is written while preferences is null, and only a
     * ConcurrentModificationException is caught.
     */
    fun putLong(key: String, value: Long) {
        try {
            BasePreferenceManager.let {
                preferences?.let {
                    it.edit()?.putLong(key, value)?.apply()
                    return@let
                }
            }
        } catch (e: ConcurrentModificationException) {
            l0.J("DateTimeUtils", "Error occurred: putInt()", e)
        }
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return BasePreferenceManager.preferences?.getLong(key, defaultValue) ?: defaultValue
    }

    /**
     * Removal goes through apply() as well, after which reads return whatever default the caller
     * passes.
     */
    fun remove(key: String?) {
        BasePreferenceManager.let {
            it.preferences?.let {
                it.edit()?.remove(key)?.apply()
            }
        }
    }

    /**
     * Delegates to BasePreferenceManager.saveString instead of opening its own editor, and only
     * once preferences exists.
     */
    fun putString(key: String, value: String) {
        BasePreferenceManager.preferences?.let {
            try {
                BasePreferenceManager.saveString(key, value)
            } catch (e: ConcurrentModificationException) {
                l0.J("DateTimeUtils", "Error occurred: putBoolean()", e)
            }
        }
    }

    /**
     * The second parameter is the default. Because of the elvis the result is never null, even
     * with no preferences.
     */
    fun getString(key: String, value: String): String {
        return BasePreferenceManager.preferences?.getString(key, value) ?: value
    }

    // Reverse of putObject: a missing, blank or unreadable entry (or the text "null") gives null.
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        val json = getString(key, "")
        if (json.isBlank()) return null
        return try {
            GsonHolder.gson.fromJson(json, clazz)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("Deserialization error ${e.message}")
            null
        }
    }

    /**
     * Same guarded edit-and-apply pattern as putInt and putLong.
     */
    fun putFloat(key: String, value: Float) {
        try {
            BasePreferenceManager.let {
                preferences?.let {preferences ->
                    preferences.edit()?.putFloat(key, value)?.apply()
                    return@let
                }
            }
        } catch (e: ConcurrentModificationException) {
            l0.J("DateTimeUtils", "Error occurred: putInt()", e)
        }
    }

    /**
     * The returned set may be the platform's own instance, so it must not be modified. stringSet
     * replaces it rather than editing it.
     */
    fun getStringSet(key: String, set: Set<String>): Set<String> {
        return BasePreferenceManager.let {
            it.preferences?.getStringSet(key, set) ?: set
        }
    }

    /**
     * A null value removes the key, as Editor.putStringSet does with null.
     */
    fun putStringSet(key: String, value: Set<String>?) {
        BasePreferenceManager.let {
            it.preferences?.let {
                it.edit()?.putStringSet(key, value)?.apply()
            }
        }
    }

    fun putObject(`object`: Any?, key: String) {
        // If Gson throws, json stays "" and the empty string is saved, which getObject reads back
        // as null. The !! sits inside the try, so its failure is caught too.
        var json = ""
        try {
            json = GsonHolder.gson.toJson(`object`)!!
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("Serialization error ${e.message}")
        }
        putString(key,json)
    }

    // Function forms of the properties above, for callers that read them as calls. Each gets its
    // own JVM name so that it does not clash with the property getter.
    @JvmName("resIdString")
    fun getResId(): String = resId

    /** The partner the screens report in their analytics: the current restaurant (res id). */
    fun getPartnerId(): String = resId

    @JvmName("userIdString")
    fun getUserId(): String = userId

    @JvmName("restaurantValue")
    fun getRestaurant(): Restaurant? = restaurant

    @JvmName("userDataValue")
    fun getUserData(): UserData? = userData

    @JvmName("userViewModeString")
    fun getUserViewMode(): String = userViewMode

    @JvmName("helplineSubjectString")
    fun getHelplineSubject(): String = helplineSubject

    @JvmName("appIdString")
    fun getAppId(): String = appId

    /**
     * A null group reads as the empty string.
     */
    @JvmName("permissionGroupString")
    fun getPermissionGroup(): String = permissionGroup ?: ""

    // The user's role is the permission group stored at login.
    fun getUserRole(): String = getPermissionGroup()

    fun isMenuScoreIntroShown(): Boolean = getBoolean("is_menu_score_intro_shown", false)

    /**
     * Renamed because the restaurantOffTime property setter already compiles to
     * setRestaurantOffTime(String).
     */
    @JvmName("restaurantOffTimeValue")
    fun setRestaurantOffTime(value: String) {
        restaurantOffTime = value
    }

    fun saveRestaurant(value: Restaurant?) {
        restaurant = value
    }

    val isScheduleSet: Boolean
        get() = scheduleSet

    val isDeliveryEnabled: Boolean
        get() = deliveryEnabled

    val isDisableDeliveryToggle: Boolean
        get() = disableDeliveryToggle

    fun setHardPushEnabled(value: Boolean) = setEnableHardPush(value)

    fun putBoolean(key: String, value: Boolean) = putBoolean2(key, value)

    // The value-first forms that callers use for ints and longs.
    fun putInt(value: Int, key: String) = putInt(key, value)

    /**
     * The argument types choose between this and the key-first form: putLong(5L, "k") lands here,
     * and putLong("k", 5L) lands on the original.
     */
    fun putLong(value: Long, key: String) = putLong(key, value)

    // The function forms of flags that callers ask as calls.
    @JvmName("isDeliveryEnabledNow")
    fun isDeliveryEnabled(): Boolean = isDeliveryEnabled

    @JvmName("deliveryVersionNow")
    fun getDeliveryVersion(): String = deliveryVersion

    // The delivery menu's version under the names the menu screens use.
    fun getMenuVersion(): String = deliveryVersion

    fun getMenuVersionId(): String = deliveryVersion

    @JvmName("isDisableDeliveryToggleNow")
    fun isDisableDeliveryToggle(): Boolean = isDisableDeliveryToggle

    @JvmName("isAlcobevNow")
    fun isAlcobev(): Boolean = isAlcobev

    @JvmName("isAutoPrintKotEnabledNow")
    fun isAutoPrintKotEnabled(): Boolean = isAutoPrintKotEnabled

    // The names the order, menu, support, stats and tour screens read these values by. The ids all
    // stand for the selected restaurant (resId) or the signed-in user (userId); the flags are stored
    // under the keys given here.

    fun getEntityId(): String = resId

    fun getCurrentEntityId(): String = resId

    fun getOutletId(): String = resId

    fun getPrimaryTrackingId(): String = resId

    /**
     * Unlike the other tracking ids nearby, this one and getTrackingContext give the user id, not
     * the restaurant id.
     */
    fun getSecondaryTrackingId(): String = userId

    fun getTrackingId(): String = resId

    fun getTrackingContext(): String = userId

    fun getTrackingInfo(): String = resId

    fun getAnalyticsId(): String = resId

    fun getAnalyticsValue(): String = resId

    fun getAccountId(): String = userId

    val KIT_ID: String
        get() = resId

    val resID: String
        get() = resId

    val res_id: String
        get() = resId

    val user_id: String
        get() = userId

    val merchantId: String
        get() = resId

    val merchantResId: String
        get() = resId

    val appResId: String
        get() = resId

    /**
     * The getter is renamed on the JVM because getRestaurantId() is already declared as a function
     * above.
     */
    val restaurantId: String
        @JvmName("restaurantIdValue") get() = resId

    /**
     * These return exactly the resIds set, so they share its fallback to resId.
     */
    fun getOrdersResIds(): Set<String> = resIds

    fun getResOrDefault(): Set<String> = resIds

    val homePageType: String
        get() = getString("home_page_type", "")

    val runbookId: String
        get() = getString("runbook_id", "")

    fun isGrocery(): Boolean = getBoolean("is_grocery", false)

    fun isDineInEnabled(): Boolean = getBoolean("is_dine_in_enabled", false)

    fun isInventoryViewEnabled(): Boolean = getBoolean("is_inventory_view_enabled", false)

    val isPartnerSupportEnabled: Boolean
        get() = getBoolean("is_partner_support_enabled", false)

    val isPackagingTimeEnabled: Boolean
        get() = getBoolean("is_packaging_time_enabled", false)

    val isAppointmentAllowed: Boolean
        get() = getBoolean("is_appointment_allowed", false)

    fun isAppUpdateAvailable(): Boolean = appUpdateAvailable

    /**
     * The getter is renamed because getCustomerResponse() is already the function it calls.
     */
    val customerResponse: CustomerIssueOptionsResponse?
        @JvmName("customerResponseValue") get() = getCustomerResponse()

    @JvmName("supportDataValue")
    fun getSupportData(): SupportData? = supportData

    /**
     * The getter is renamed because getSharedPreferences() is already declared above.
     */
    val sharedPreferences: SharedPreferences?
        @JvmName("sharedPreferencesValue") get() = getSharedPreferences()

    fun setShowAutoPrintFailureStrip(value: Boolean) = setShouldShowAutoPrintFailureStrip(value)

    /** The auto-print failure strip shows ("show_auto_print_failure_strip"), as the print flow sets it. */
    var showAutoPrintFailureStrip: Boolean
        get() = getBoolean("show_auto_print_failure_strip", false)
        /**
         * The setter is renamed because setShowAutoPrintFailureStrip(Boolean) exists above. Both
         * write the same key through setShouldShowAutoPrintFailureStrip.
         */
        @JvmName("assignShowAutoPrintFailureStrip")
        set(value) = setShouldShowAutoPrintFailureStrip(value)

    fun setString(key: String, value: String) = putString(key, value)

    fun putInt2(value: Int, key: String) = putInt(key, value)

    fun putModelVersion(modelName: String?, activeVersion: String?) = saveCurrentModel(modelName, activeVersion)

    fun getCurrentResId(): String = resId

    fun getStringBlocking(key: String, value: String): String = getString(key, value)

    /** The OAuth access token the login stored. */
    fun getAccessToken(): String = getString("z_access_token", "")

    /** The id this install registers with; the key is a PLACEHOLDER. */
    fun getUUID(): String = getString("device_uuid", "")

    /**
     * The build's numeric versionCode as text, not the version name.
     */
    val appVersion: String
        get() = com.application.services.partner.BuildConfig.versionCode.toString()

    /**
     * Reads the package name from the context held in AppContextHolder.mContext.
     */
    fun currentPackageName(): String = com.application.services.uikit.utils.AppContextHolder.mContext.packageName

    fun saveFssaiDetails(data: FSSAIAerobarData?) = saveFssaiAerobarData(data)

    var storiesAvailable: Boolean
        get() = getBoolean("is_stories_available", false)
        /**
         * The setter is renamed because setStoriesAvailable(Boolean) already exists and does the
         * write.
         */
        @JvmName("storiesAvailableValue") set(value) = setStoriesAvailable(value)

    var isStoriesCirclePulsing: Boolean
        get() = getBoolean("is_stories_circle_pulsing", false)
        /**
         * The setter is renamed because setStoriesCirclePulsing(Boolean) already exists and does
         * the write.
         */
        @JvmName("storiesCirclePulsingValue") set(value) = setStoriesCirclePulsing(value)

    @JvmName("infoHeaderValue")
    fun getInfoHeader(): ZMTextConfig? = infoHeader

    /** Clears the restaurant's saved settings (ConfigManager's reset, which the repositories call on a session end). */
    fun clearPreferences() = ConfigManager.clearPreferences()

    /** The tenant the contact screens work for: the restaurant the settings sync saved. */
    val tenantData: TenantData?
        get() = restaurant?.let { TenantData(it) }

    /**
     * Event keys the contact screens may send, a JSON list under "trackable_events" (placeholder key);
     * null when unset or unreadable.
     */
    val trackableEvents: List<String>?
        get() = try {
            // A stored "[]" gives an empty list, not null. A stored "null" gives null through the
            // safe call.
            getString("trackable_events", "").takeIf { it.isNotBlank() }
                ?.let { AppUtils2.getGson().fromJson(it, Array<String>::class.java)?.toList() }
        } catch (e: Exception) {
            null
        }
}
