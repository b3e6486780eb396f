/*
 * Handles three kinds of click, chosen by action. Action 0 applies debug network settings and
 * restarts the app, and 1 runs a bottom-sheet button's click actions. Any other value handles an
 * image-text type 36 snippet tap. The constructor's untyped slots mean different things for each
 * action, and each branch casts them, so a mismatch throws ClassCastException on click. Both tap
 * branches send tracking only when SharedAppState.uiInitProvider is set, and they call its
 * onDestroy first.
 */
package com.elsavo.app.v2.utilities

import android.content.Intent
import android.view.View
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.elsavo.app.databinding.DebugSettingsBindingBase
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConfig
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.commons.helpers.ListUtils2
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextType36View
import java.io.Serializable
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class MultiActionClickListener(
    private val action: Int,
    private val extra: Serializable?,
    private val context: Any?,
    private val data: Any,
    private val target: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                val debugSettingBinding = context as DebugSettingsBindingBase
                val debugUrl = data as String
                // For action 0, data is the debug URL, extra the release URL, context the settings
                // binding and target the debug activity.
                val releaseUrl = extra as String
                target as HPDebugActivity

                // The dev radio button picks the URL: checked stores debugUrl, unchecked stores
                // releaseUrl, saved as JSON under network_info.
                val networkInfo = NetworkConfig.NetworkInfo(
                    if (debugSettingBinding.rbDeV.isChecked) debugUrl else releaseUrl
                )
                val networkInfoJson = GsonHolder.getInstance().toJson(networkInfo)
                target.sharedPreferences?.edit()?.putString("network_info", networkInfoJson)?.apply()

                val providedContext = target.binding.etProcessURL.text.toString()
                userPreferences().edit()?.putString("routingContext", providedContext)?.apply()

                target.progressDialog.show()

                // After a 400 ms pause the dialog is dismissed and the launch activity is started
                // in a new cleared task. exitProcess then ends this process, so nothing after this
                // block runs.
                target.launch {
                    delay(400)
                    target.progressDialog.dismiss()
                    val intent =
                        target.packageManager.getLaunchIntentForPackage(target.packageName)
                    val mainIntent = Intent.makeRestartActivityTask(intent?.component)
                    target.startActivity(mainIntent)
                    exitProcess(0)
                }
            }
            1 -> {
                val sheet = context as BaseGenericBottomSheet
                val buttonData = data as ButtonData
                val clickAction = extra as ActionItemData
                val button = target as View
                SharedAppState.uiInitProvider?.let { provider ->
                    provider.onDestroy()
                    buttonData.trackingDataList?.let {
                        // Tracking is launched on GlobalScope with Dispatchers.Default, so it is
                        // not tied to the sheet's lifetime and runs off the click thread.
                        GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(it, "tap", null))
                    }
                }
                // The primary action runs first, then the secondary actions in list order, all on
                // the same button.
                sheet.handleClickAction(clickAction, button)
                val secondaryClickActions = buttonData.secondaryClickActions
                if (!ListUtils2.isEmpty(secondaryClickActions) && secondaryClickActions != null) {
                    secondaryClickActions.forEach {
                        sheet.handleClickAction(it, button)
                    }
                }
            }
            else -> {
                val snippetView = data as ImageTextType36View
                target as ImageTextSnippetDataType36
                SharedAppState.uiInitProvider?.let { provider ->
                    provider.onDestroy()
                    (context as UiTrackingData?)?.trackingDataList?.let {
                        GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(it, "tap", null))
                    }
                }
                snippetView.interaction?.onType36ItemClicked(
                    extra as ActionItemData?, target, false
                )
            }
        }
    }
}
