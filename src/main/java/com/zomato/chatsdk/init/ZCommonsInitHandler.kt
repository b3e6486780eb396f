/*
 * Supplies the shared commons layer with the chat module's settings and hooks, and is registered
 * by ChatSdkInitializer under the "CHAT" key. It holds no state: every value is a constant or
 * comes from ChatSdkStrings, ChatCoreManager or ChatClickActionHandler. Tracking, messages,
 * exceptions and URLs are forwarded to the chat core, ChatEventTracker or the deeplink helper.
 * Lifecycle, screen and reset hooks do nothing.
 */
package com.zomato.chatsdk.init

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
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
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.chatsdk.utils.ChatSdkStrings
import com.zomato.chatsdk.utils.helpers.ChatClickActionHandler
import com.zomato.chatsdk.utils.helpers.openDeeplink
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback
import kotlin.jvm.internal.SharedKitHelpers

object ZCommonsInitHandler : CommonsFacade, IntSettingsProvider, StringSettingsProvider, CommonsHostProvider {
    /**
     * Must stay equal to the "CHAT" tag ChatSdkInitializer uses for its registry key and for
     * networking, pinning and Retrofit setup.
     */
    override val networkTag: String
        get() = "CHAT"

    val moduleName: String
        get() = "CHAT"

    /**
     * Only string settings 4, 6, 7, 8, 9, 12 and 13 return ChatSdkStrings permission texts;
     * settings 1, 2, 3, 5, 10 and 11 return an empty string.
     */
    override val stringSetting1: String
        get() = ""

    /**
     * Every int setting, 1 through 14, returns 0.
     */
    override val intSetting1: Int
        get() = 0

    override val stringSetting2: String
        get() = ""

    override val intSetting2: Int
        get() = 0

    override val stringSetting3: String
        get() = ""

    override val intSetting3: Int
        get() = 0

    /**
     * Settings 4 and 6 return the same audio-for-video message.
     */
    override val stringSetting4: String
        get() = ChatSdkStrings.audioForVideoPermissionMessage

    override val intSetting4: Int
        get() = 0

    override val stringSetting5: String
        get() = ""

    override val intSetting5: Int
        get() = 0

    override val stringSetting6: String
        get() = ChatSdkStrings.audioForVideoPermissionMessage

    override val intSetting6: Int
        get() = 0

    override val stringSetting7: String
        get() = ChatSdkStrings.storagePermissionRationale

    override val intSetting7: Int
        get() = 0

    override val stringSetting8: String
        get() = ChatSdkStrings.permissionNeverAgainMessage

    override val intSetting8: Int
        get() = 0

    override val stringSetting9: String
        get() = ChatSdkStrings.cameraPermissionRationale

    override val intSetting9: Int get() {
        return 0
    }

    override val stringSetting10: String
        get() = ""

    override val intSetting10: Int
        get() = 0

    override val stringSetting11: String
        get() = ""

    override val intSetting11: Int
        get() = 0

    override val stringSetting12: String
        get() = ChatSdkStrings.audioPermissionRationale

    override val intSetting12: Int
        get() = 0

    override val stringSetting13: String
        get() = ChatSdkStrings.storagePermissionPrompt

    override val intSetting13: Int
        get() = 0

    /**
     * This int setting has no string setting with the same number here.
     */
    override val intSetting14: Int
        get() = 0

    /**
     * This hook, and the other empty overrides below, leave the commons layer's calls without
     * effect, so the order in which they are called does not matter here.
     */
    override fun resetState() {
    }

    override fun initialize(context: Context) {
    }

    /**
     * Returning null means commons snippet clicks get no chat-specific interaction handler.
     */
    override fun getSnippetInteractionProvider(
        activity: FragmentActivity,
        interactionSource: String,
        uniqueKey: String?,
        autoScrollCallback: AutoScrollCallback?
    ): SnippetClickHandler? {
        return null
    }

    fun clearHostState() {
    }

    override fun handleFormIntent(
        intent: Intent?,
        itemData: ItemAdapter?,
        context: Context?,
        successList: ArrayList<String>?,
        intentProvider: GenericFormBottomSheet.SheetCallback?
    ) {
    }

    /**
     * The same handler is returned whatever flow type setClickActionHandler receives, because that
     * setter ignores its argument.
     */
    override val clickActionHandler: BaseCommonsClickActionHandler get() {
        return ChatClickActionHandler
    }

    /**
     * The tag passed in is ignored, so networkTag still reports "CHAT" afterwards.
     */
    override fun setNetworkTag(tag: String) {
    }

    override fun setClickActionHandler(flowType: ClickActionFlowType) {
    }

    /**
     * Clicks are throttled with a 1000 ms interval.
     */
    override val throttledClickInterval: Long get() {
        return 1000L
    }

    override fun refresh() {
    }

    /**
     * Screens passed to the listener and registration hooks are not stored, so this object keeps
     * no reference to any screen.
     */
    override fun addScreenListener(screen: BaseScreenMarker) {
    }

    override fun removeScreenListener(screen: BaseScreenMarker) {
    }

    override fun registerScreen(screen: BaseScreenMarker) {
    }

    override fun unregisterScreen(screen: BaseScreenMarker) {
    }

    override fun resume() {
    }

    override fun release() {
    }

    override fun switchTheme() {
    }

    override fun setUserId(id: String) {
    }

    override fun setSource(source: String) {
    }

    /**
     * The chat core's session id; empty before a chat session has started.
     */
    override fun getSessionId(): String = ChatCoreManager.getChatCoreData()?.sessionId.orEmpty()

    override fun pause() {

    }
    fun onErrorMessage(errorMessage: String) {

    }

    fun onMessage(message: String) {

    }

    override fun reset() {

    }

    /**
     * The flow is handed to the chat screen tracker with its last flag set to false.
     */
    override fun startFlow(flowType: String, startObj: FlowStarter, failureCallback: FailureCallback) {
        try {
            ChatEventTracker.trackScreen(flowType,startObj,failureCallback, false)
        } catch (e: IllegalArgumentException) {
            ChatEventTracker.logException(e, true)
        }
    }

    override fun clearCache() {

    }

    override fun logAndPrintException(e: Throwable) {
        // Logs with the same flag as the startFlow catch, and does not rethrow.
        ChatEventTracker.logException(e, true)
    }

    override fun applyUpdate(update: SharedKitHelpers?) {

    }

    override fun trackEvent(fragmentName: String) {
        // getChatSdk() returns the core config that ChatSdkInitializer.initialize sets, so this
        // call needs initialize to have run first.
        ChatCoreManager.getChatSdk().trackEvent(fragmentName )
    }

    override fun showMessage(message: String) {
        ChatCoreManager.getChatSdk().showMessage(message)
    }

    override fun openUrl(context: Context, url: String) {
        // The URL is opened as a deeplink with no extra data.
        context.openDeeplink(url, null)
    }
}
