/*
 * Shows a notify popup described by JSON in the "notify_data" intent extra. onCreate parses the
 * extra with the shared Gson instance and passes the fields to HPNotifyPopup.showPopup. It also
 * passes three callbacks: one holds the parsed data and two hold only this activity. The
 * companion's launchNotifyFlow runs finishNotifyPopupWithDelay in the activity's own coroutine
 * scope.
 */
package com.elsavo.app.v2.popup

import kotlinx.coroutines.launch
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.google.gson.Gson
import com.elsavo.app.hpuikit.HPNotifyPopup
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.PopupNotifyActionData
import com.elsavo.network.GsonHolder

class HPNotifyActivity : BaseHPActivity() {
    companion object NotifyCompanion {
        const val INITIAL_FLAG = 0

        @JvmStatic
        fun launchNotifyFlow(activity: HPNotifyActivity) {
            // activity.launch resolves to the kotlinx CoroutineScope.launch, so the coroutine
            // belongs to the scope that BaseHPActivity provides.
            activity.launch { finishNotifyPopupWithDelay(activity) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // When the extra is missing, nothing is parsed and no popup is shown by this method.
        intent?.getStringExtra("notify_data")?.let { extractedData ->
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            val gson = GsonHolder.gson!!
            // The !! makes a null parse result throw NullPointerException before any popup is
            // created.
            val notifyData: PopupNotifyActionData = gson.fromJson(extractedData, PopupNotifyActionData::class.java)!!
            val actionHandler = NotifyPopupActionHandler(notifyData, this)
            val closeUiCallback = NotifyActivityCloser(this)
            val finishCallback = NotifyActivityFinisher(this)
            // primaryCallback carries the parsed data for the CTA, while secondaryCallback and
            // tertiaryCallback carry only this activity.
            HPNotifyPopup.Companion.showPopup(
                supportFragmentManager,
                notifyData.message, // title
                notifyData.outerBoxFontColor, // titleFontColor
                notifyData.outerBoxBgColor, // bgColor
                notifyData.imageUrl, // iconUrl
                presetDrawable = null,
                notifyData.innerBoxText, // descriptionTitle
                notifyData.innerBoxSubtext, // descriptionSubtitle
                notifyData.innerBoxFontColor, // descriptionFontColor
                notifyData.innerBoxBgColor, // descriptionBgColor
                notifyData.cta?.text,
                show = true,
                primaryCallback = actionHandler,
                secondaryCallback = closeUiCallback,
                tertiaryCallback = finishCallback
            )
        }
    }
}
