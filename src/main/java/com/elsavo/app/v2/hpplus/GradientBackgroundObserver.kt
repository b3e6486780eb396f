/*
 * Casts each incoming value to GradientColorData and paints it as the gradient background of the
 * landing activity's root binding view.
 */
package com.elsavo.app.v2.hpplus

import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.zomato.ui.atomiclib.data.GradientColorData
import kotlin.jvm.internal.Lambda

class GradientBackgroundObserver(private val activity: HPPlusLandingActivity) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        val colorData = o as GradientColorData
        ViewUtils2.setGradientDrawableBackground(activity.binding.root, colorData, floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f), null, null)
    }
}
