/*
 * Shows a popup described by JSON passed in the launching intent, and closes the hosting activity
 * when done. onCreate parses the "notify_data" extra into PopupBaseActionData and builds five
 * click and dismiss handlers that all share one empty popup holder. It then fills that holder with
 * the popup returned by HPBasePopup.show, so the handlers can reach the popup once it exists. The
 * companion functions end the activity, either after a delay or at once, inside the activity's
 * coroutine scope.
 */
package com.elsavo.app.v2.popup

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.google.gson.Gson
import com.elsavo.app.hpuikit.HPBasePopup
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.PopupBaseActionData
import com.elsavo.network.GsonHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class HPBasePopupActivity : BaseHPActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is forced on every API level except 26 (Android O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Without this extra nothing is shown, and the activity stays open with no popup.
        intent?.getStringExtra("notify_data")?.let { dataStr ->
            // Shared Gson instance, created on first use
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            // A null parse result, such as the JSON text null, throws here before any handler is
            // built.
            val data = GsonHolder.gson!!.fromJson(dataStr, PopupBaseActionData::class.java)!!
            // Created empty because each handler below needs the reference before the popup
            // exists; the show call fills it.
            val dismissAndFinish = Ref.ObjectRef<HPBasePopup?>()
            val popupDimissAction = DismissPopupAndFinishAction(dismissAndFinish, this)
            val cancelDismissAction = DismissPopupAndCloseAction(dismissAndFinish, this)
            val confirmClickAction = PopupCtaRedirectAction(data, this, dismissAndFinish)
            val dismissCallback = PopupCtaActionHandler(data, this, dismissAndFinish)
            val secondaryCtaAction = PopupDismissAndFinishAction(dismissAndFinish, this)
            dismissAndFinish.element = HPBasePopup.show(data.animationURL,
                    data.background?.url,
                    data.background?.color,
                    data.dismissIconURL,
                    data.header?.iconUrl,
                    data.header?.text1,
                    data.header?.text2,
                    data.body?.title,
                    data.body?.text,
                    data.cta?.text,
                    data.cta?.textColor,
                    popupDimissAction,
                    cancelDismissAction,
                    confirmClickAction,
                    dismissCallback,
                    secondaryCtaAction,
                    supportFragmentManager)
        }
    }
    companion object{
        const val NO_FLAGS = 0

        /** Closes the popup screen after a short pause, with the popup's own transition. */
        @JvmStatic
        fun finishPopup(activity: HPBasePopupActivity) {
            activity.launch { FinishActivityWithDelayCoroutine(activity).run() }
        }

        /** [finishPopup] under the name the popup's CTA handlers use. */
        @JvmStatic
        fun finishActivity(activity: HPBasePopupActivity) = finishPopup(activity)

        @JvmStatic
        fun launchPopup(activity: HPBasePopupActivity) {
            // Finishes at once, with no delay, but still through the activity's coroutine scope.
            activity.launch {
                activity.finish()
            }
        }

    }
}
