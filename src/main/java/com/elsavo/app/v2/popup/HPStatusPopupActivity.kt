/*
 * Reads a JSON string from the launching intent's "notify_data" extra, parses it with the shared
 * Gson into PopupStatusActionData, and shows an HPStatusPopup on this activity's fragment manager
 * with the heading, text and three media URLs. Two action objects that hold this activity are
 * handed to the popup along with the data. With no extra, onCreate shows nothing and the activity
 * stays open.
 */
package com.elsavo.app.v2.popup

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.elsavo.app.hpuikit.HPStatusPopup
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.PopupStatusActionData
import com.elsavo.network.GsonHolder

class HPStatusPopupActivity : BaseHPActivity() {


    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is forced on every API level except 26, where requestedOrientation is left
        // unchanged.
        if (Build.VERSION.SDK_INT != 26) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        val notificationData = intent?.getStringExtra("notify_data")

        if (notificationData != null) {
            // No try/catch surrounds this parse, so malformed JSON throws out of onCreate.
            val data = GsonHolder.getGson().fromJson(
                notificationData,
                PopupStatusActionData::class.java
            ) as PopupStatusActionData
            // Both actions keep a reference to this activity; they run only when HPStatusPopup
            // calls them.
            val onFinishAction = StatusPopupFinishAction(this)
            val delayedFinishAction = StatusPopupDelayedFinishAction(this)

            val heading = data.heading
            val description = data.text
            val headerUrl = data.imageUrl
            val backgroundAnimationUrl = data.backgroundAnimationUrl
            val backgroundImageUrl = data.backgroundImageUrl

            HPStatusPopup.show(
                supportFragmentManager,
                heading,
                description,
                headerUrl,
                backgroundAnimationUrl,
                backgroundImageUrl,
                onFinishAction,
                delayedFinishAction
            )
        }
    }
}
