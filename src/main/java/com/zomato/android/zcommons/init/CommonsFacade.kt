package com.zomato.android.zcommons.init

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.BasePreferencesManager
import android.app.Activity
import android.content.Context
import com.zomato.android.zcommons.baseClasses.FailureCallback
import com.zomato.android.zcommons.baseClasses.FlowStarter
import com.zomato.android.zcommons.baseClasses.baseScreen.BaseScreenMarker
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.genericformbottomsheet.FormActionHandler
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Host-side hooks and settings used by the commons module.
 */
interface CommonsFacade : StringSettingsProvider, IntSettingsProvider, FormActionHandler {

    /**
     * Receives a Context, which this interface does not say how to hold.
     */
    fun initialize(context: Context)

    fun setUserId(id: String)

    fun reset()

    fun pause()

    fun resume()

    fun release()

    fun refresh()

    fun showMessage(message: String)

    /**
     * Function to log throwable and print stack trace
     */
    fun logAndPrintException(t: Throwable)

    fun trackEvent(postBody: String)

    fun setSource(source: String)

    fun resetState()

    fun registerScreen(screen: BaseScreenMarker)

    fun unregisterScreen(screen: BaseScreenMarker)

    fun addScreenListener(screen: BaseScreenMarker)

    fun removeScreenListener(screen: BaseScreenMarker)

    fun openUrl(context: Context, url: String)

    fun getSessionId(): String

    fun setNetworkTag(tag: String)

    /**
     * The network tag the commons kit's requests go out under (the host's, as its CommonsHostProvider gives it).
     */
    val networkTag: String?

    /** The tag the app's own parser and requests are keyed by (= networkTag). */
    val appIdentifier: String?
        get() = networkTag

    /**
     * The failure callback receives errors from starting the named flow.
     */
    fun startFlow(flowName: String, flowStarter: FlowStarter, failureCallback: FailureCallback)

    fun setClickActionHandler(clickActionHandler: ClickActionFlowType)

    /**
     * Starts the flow a click action asks for in activity, as dispatchClickAction does.
     */
    fun startFlow(clickAction: ActionItemData?, activity: Activity?, actionType: ClickActionFlowType) {
        dispatchClickAction(clickAction, activity, null, null, activity, actionType)
    }

    /**
     * Hands a click action (an auth action) to the host's flow: by default it installs the flow
     * type's click action handler, as CommonsFacadeDefaults.launchActionItem does.
     */
    fun dispatchClickAction(
        actionItem: ActionItemData?,
        activity: Activity?,
        actionContext: ActionContext?,
        callback: Function3<*, *, *, *>?,
        context: Context?,
        flowType: ClickActionFlowType,
    ) {
        setClickActionHandler(flowType)
    }

    /**
     * Applies the host's current theme (light, dark or following the system) to the commons screens.
     */
    fun switchTheme()

    /** Re-applies the app's theme, as a themed screen asks before inflating (switchTheme). */
    fun updateTheme() = switchTheme()

    fun clearCache()

    /**
     * The preferences the commons kit keeps its counters in: the shared BasePreferencesManager.
     */
    fun getPreferencesManager(): BasePreferencesManager = BasePreferencesManager

    /** Runs [clickAction] from [activity] through the flow [flowType] asks for (as [startFlow]). */
    fun handleClickAction(clickAction: ActionItemData?, activity: Activity?, flowType: ClickActionFlowType) =
        startFlow(clickAction, activity, flowType)

    /** A bookmark was toggled somewhere: cached pages are dropped (clearCache), as the listing's toggles do. */
    fun onBookmarkChanged() = clearCache()

    /** The message that explains why the camera permission is asked for again. */
    val cameraPermissionMessage: String
        get() = ResourceUtils.getString(R.string.permission_camera_rationale)

    /**
     * The host's app configuration as the commons kit reads it: the string and int settings this
     * facade provides.
     */
    fun provideAppConfig(): CommonsFacade = this

    /**
     * Default function definitions from the facade
     */
    object CommonsFacadeDefaults {
        // Only sets the click action handler to the flow type; the action item, activity, context
        // and other arguments are unused.
        fun launchActionItem(
            facade: CommonsFacade,
            actionItem: ActionItemData?,
            activity: Activity,
            actionContextInfo: ActionContext?,
            callbackform: Function3<*, *, *, *>?,
            valueMap: Context?,
            flowType: ClickActionFlowType = ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
        ) {
            // Unless a caller passes another type, the crystal action item resolver flow is
            // installed.
            facade.setClickActionHandler(flowType)
        }
    }
}
