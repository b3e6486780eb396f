/*
 * Implements the commons library's facade and its int, string and host setting providers as one
 * app-wide object, so the library reads every host value from this single instance. The int
 * settings return drawable resource ids, and the string settings build permission messages by
 * formatting a string resource with the app's name, read through AppContextHolder.mContext on each
 * access. networkTag and getSessionId return the same fixed string, and setSource forwards its
 * text to the Crashlytics log. Many lifecycle, screen and navigation hooks have empty bodies, so
 * calls to them change nothing, and the two handler lookups return null. Because the string
 * getters read the context holder every time, they depend on AppContextHolder.mContext being
 * usable when the property is read.
 */
package com.application.services.partner.zcommonskit

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zomato.android.zcommons.baseClasses.FailureCallback
import com.zomato.android.zcommons.baseClasses.FlowStarter
import com.zomato.android.zcommons.baseClasses.baseScreen.BaseScreenMarker
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.init.CommonsFacade
import com.zomato.android.zcommons.init.CommonsHostProvider
import com.zomato.android.zcommons.init.IntSettingsProvider
import com.zomato.android.zcommons.init.StringSettingsProvider
import com.zomato.android.zcommons.utils.ui.SnippetClickHandler
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback
import kotlin.jvm.internal.SharedKitHelpers

object MerchantCommonsConfig : CommonsFacade, IntSettingsProvider, StringSettingsProvider, CommonsHostProvider {
    override fun initialize(context: Context) {

    }

    /**
     * The throwable is passed on with a fixed tag and message, and nothing is rethrown, so the
     * caller carries on after this call.
     */
    override fun logAndPrintException(e: Throwable) {
        l0.J("MerchantLogger", "Error occured", e)
    }

    override fun refresh() {
    }

    override fun reset() {
    }

    /**
     * The argument is discarded: networkTag below is a computed getter that returns a constant, so
     * what callers read never changes after this call.
     */
    override fun setNetworkTag(errorMessage: String) {
    }

    override val networkTag: String get() {
      return "Zomato-Android-Merchant"
    }

    /**
     * This is not a per-session value: every call returns the same constant as networkTag.
     */
    override fun getSessionId(): String {
        return "Zomato-Android-Merchant"
    }

    /**
     * A getter with no backing field, so every read yields 1000 and nothing can change it at
     * runtime.
     */
    override val throttledClickInterval: Long get() {
        return 1000
    }

    /**
     * getInstance() needs Firebase to be initialised in the process before this is called.
     */
    override fun setSource(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    override fun trackEvent(fragmentName: String) {

    }

    /**
     * flowType is ignored, so the handler that clickActionHandler reports stays null whatever is
     * passed here.
     */
    override fun setClickActionHandler(flowType: ClickActionFlowType) {

    }

    /**
     * Always null, so library code that reads this must cope with having no click handler.
     */
    override val clickActionHandler: BaseCommonsClickActionHandler? get() {
        return null
    }

    override fun addScreenListener(screen: BaseScreenMarker) {

    }

    override fun removeScreenListener(screen: BaseScreenMarker) {

    }

    /**
     * The body is empty: neither starter nor failureCallback is invoked.
     */
    override fun startFlow(flowName: String, starter: FlowStarter, failureCallback: FailureCallback) {
    }

    override fun resume() {
    }

    override fun pause() {
    }

    /**
     * Each int setting is a compile-time drawable id from R, returned unchanged on every read.
     */
    override val intSetting1: Int get() {
        return R.drawable.ncv_no_booking
    }

    override val intSetting2: Int get() {
        return R.drawable.no_internet_error_state
    }

    /**
     * Returns the same drawable as intSetting2, so the two settings show the same image.
     */
    override val intSetting3: Int get() {
        return R.drawable.no_internet_error_state
    }

    override val intSetting4: Int get() {
        return R.drawable.ncv_no_notification
    }

    override val intSetting5: Int get() {
        return R.drawable.ncv_no_added_places
    }

    override val intSetting6: Int get() {
        return R.drawable.empty_cart_vector
    }

    override val intSetting7: Int get() {
        return R.drawable.no_location
    }

    override val intSetting8: Int get() {
        return R.drawable.ncv_no_photo
    }

    override val intSetting9: Int get() {
        return R.drawable.no_favorite_order
    }

    override val intSetting10: Int get() {
        return R.drawable.ncv_no_review
    }

    override val intSetting11: Int get() {
        return R.drawable.ncv_no_menu
    }

    override val intSetting12: Int get() {
        return R.drawable.ncv_no_follower_following
    }

    override val intSetting13: Int get() {
        return R.drawable.ncv_something_went_wrong
    }

    override val intSetting14: Int get() {
        return R.drawable.ncv_no_order_history
    }

    /**
     * Resources.getString with a format argument puts the app's name into the template, so a
     * template holding one placeholder such as %1$s gets the name at that spot. The other string
     * settings follow this pattern with their own templates.
     */
    override val stringSetting1: String get() {
        val context = AppContextHolder.mContext
        return context.resources.getString(
            R.string.string_permission_phone_rationale,
            context.getString(R.string.app_name)
        )
    }

    /**
     * Resolved again on each read, so the text follows the current resources of the held context
     * rather than a cached copy.
     */
    override val stringSetting2: String get() {
        val context = AppContextHolder.mContext
        return context.resources.getString(
            R.string.string_permission_read_contacts_rationale,
            context.getString(R.string.app_name)
        )
    }

    override val stringSetting3: String get() {
        val context = AppContextHolder.mContext
        return context.resources.getString(
            R.string.string_permission_contacts_message,
            context.getString(R.string.app_name)
        )
    }

    override val stringSetting4: String get() {
        val context = AppContextHolder.mContext
        return context.resources.getString(
            R.string.string_permission_microphone_message,
            context.getString(R.string.app_name)
        )
    }

    override val stringSetting5: String get() {
        val context = AppContextHolder.mContext
        return context.resources.getString(
            R.string.string_permission_read_contacts_message,
            context.getString(R.string.app_name)
        )
    }

    override val stringSetting6: String get() {
        val context = AppContextHolder.mContext
        return context.resources.getString(
            R.string.string_permission_microphone_rationale,
            context.getString(R.string.app_name)
        )
    }

    override val stringSetting7: String get() {
        val context = AppContextHolder.mContext
        return context.resources.getString(
            R.string.string_permission_storage_rationale,
            context.getString(R.string.app_name)
        )
    }

    override val stringSetting8: String get() {
        val context = AppContextHolder.mContext
        return context.resources.getString(
            R.string.string_permission_dialog_neveragain_message,
            context.getString(R.string.app_name)
        )
    }

    override val stringSetting9: String get() {
        val context = AppContextHolder.mContext
        return context.resources.getString(
            R.string.string_permission_camera_rationale,
            context.getString(R.string.app_name)
        )
    }

    override val stringSetting10: String get() {
        val context = AppContextHolder.mContext
        return context.resources.getString(
            R.string.string_permission_location_message,
            context.getString(R.string.app_name)
        )
    }

    override val stringSetting11: String get() {
        val context = AppContextHolder.mContext
        return context.resources.getString(
            R.string.string_permission_phone_message,
            context.getString(R.string.app_name)
        )
    }

    override val stringSetting12: String get() {
        val context = AppContextHolder.mContext
        return context.resources.getString(
            R.string.string_permission_camera_message,
            context.getString(R.string.app_name)
        )
    }

    override val stringSetting13: String get() {
        val context = AppContextHolder.mContext
        return context.resources.getString(
            R.string.string_permission_storage_message,
            context.getString(R.string.app_name)
        )
    }

    override fun clearCache() {

    }

    /**
     * Neither context nor url is used, so calling this opens nothing.
     */
    override fun openUrl(context: Context, url: String) {
    }

    override fun setUserId(userId: String) {
    }

    /**
     * The update data, which may be null, is ignored.
     */
    override fun applyUpdate(data: SharedKitHelpers?) {
    }

    override fun registerScreen(screen: BaseScreenMarker) {

    }

    override fun unregisterScreen(screen: BaseScreenMarker) {

    }

    override fun showMessage(message: String) {

    }

    /**
     * Every parameter is nullable and none is read, so the call has no effect whatever it is
     * given.
     */
    override fun handleFormIntent(
        intent: Intent?,
        itemAdapter: ItemAdapter?,
        context: Context?,
        formResultPollingIds: ArrayList<String>?,
        formListener: GenericFormBottomSheet.SheetCallback?
    ) {

    }

    /**
     * Returns null for any activity, source, topic or callback, so callers get no snippet click
     * handler from this object.
     */
    override fun getSnippetInteractionProvider(
        activity: FragmentActivity,
        interactionSource: String,
        mqttTopicId: String?,
        snippetCallback: AutoScrollCallback?
    ): SnippetClickHandler? {
        return null
    }

    /**
     * resetState, release and switchTheme all have empty bodies, so calling them changes no state
     * here.
     */
    override fun resetState() {

    }

    override fun release() {
    }

    override fun switchTheme() {
    }
}
