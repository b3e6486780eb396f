/*
 * Shows the second notify popup layout from JSON in the "notify_data" extra. It follows the same
 * parse-and-show path as HPNotifyActivity, adding a background video or image, a heading image,
 * two titles and theme-driven colours. The parsed fields go to HPNotifyT2Popup.showPopup with
 * three callbacks, and only the first of them holds the data. The companion's launchNotifyT2Flow
 * is also reachable through a member of the same name. It runs finishActivityDelayed in the
 * activity's coroutine scope.
 */
package com.elsavo.app.v2.popup

import kotlinx.coroutines.launch
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.google.gson.Gson
import com.elsavo.app.hpuikit.HPNotifyT2Popup
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.PopupNotifyActionDataT2
import com.elsavo.network.GsonHolder

class HPNotifyT2Activity : BaseHPActivity() {
    companion object NotifyT2Companion {
        const val INITIAL_FLAG = 0

        @JvmStatic
        fun launchNotifyT2Flow(activity: HPNotifyT2Activity) {
            // activity.launch is the kotlinx CoroutineScope.launch, so the coroutine runs in the
            // scope that BaseHPActivity provides.
            activity.launch { finishActivityDelayed(activity) }
        }
    }

    /** Closes the popup screen after a short pause ([launchNotifyT2Flow] of this screen). */
    fun launchNotifyT2Flow() = launchNotifyT2Flow(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // When the extra is missing, no popup is shown by this method.
        intent?.getStringExtra("notify_data")?.let { jsonData ->
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            val gson = GsonHolder.gson!!
            // The !! makes a null parse result throw NullPointerException, so showPopup is never
            // reached with null data.
            val data: PopupNotifyActionDataT2 = gson.fromJson(jsonData, PopupNotifyActionDataT2::class.java)!!

            // actionInvoker carries the parsed data, while reloadHandler and refreshHandler carry
            // only this activity.
            val actionInvoker = NotifyCtaActionInvoker(data, this)
            val reloadHandler = NotifyReloadAction(this)
            val refreshHandler = NotifyRefreshAction(this)

            val title = data.headingText1
            val title2 = data.headingText2
            val description = data.text
            val videoUrl = data.backgroundAnimationUrl
            val backgroundImageUrl = data.backgroundImageUrl
            val headingImage = data.headingImageUrl
            val ctaText = data.cta?.text
            // Only theme "light" sets explicit colours: #1C1C1C for both titles and for the CTA
            // text and border, and #4F4F4F for the description. Any other theme, or none, passes
            // an empty string for all five.
            val title1FontColor = if (data.theme == "light") "#1C1C1C" else ""
            val title2FontColor = if (data.theme == "light") "#1C1C1C" else ""
            val descriptionFontColor = if (data.theme == "light") "#4F4F4F" else ""
            val ctaFontColor = if (data.theme == "light") "#1C1C1C" else ""
            val ctaBoundaryColor = if (data.theme == "light") "#1C1C1C" else ""

            // The five colour arguments after tertiaryCallback are positional. They bind, in
            // order, to the parameters that follow it in the showPopup declaration, so their order
            // must be kept.
            HPNotifyT2Popup.Companion.showPopup(
                supportFragmentManager,
                videoUrl = videoUrl,
                backgroundImageUrl = backgroundImageUrl,
                presetBackgroundDrawable = null,
                headingImageUrl = headingImage,
                presetHeadingDrawable = null,
                title = title,
                title2 = title2,
                description = description,
                ctaText = ctaText,
                show = true,
                primaryCallback = actionInvoker,
                secondaryCallback = reloadHandler,
                tertiaryCallback = refreshHandler,
                title1FontColor,
                title2FontColor,
                descriptionFontColor,
                ctaFontColor,
                ctaBoundaryColor
            )
        }
    }
}
