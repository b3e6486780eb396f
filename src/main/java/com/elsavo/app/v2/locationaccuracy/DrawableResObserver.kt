/*
 * Takes a drawable resource id, resolves it with the activity as context through ContextCompat,
 * and shows it in the image view.
 */
package com.elsavo.app.v2.locationaccuracy

import android.view.View
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Lambda

class DrawableResObserver(private val activity: HpCurrentLocationCheckActivity) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(value: Int) {
        activity.binding.imageIv.setImageDrawable(
            ContextCompat.getDrawable(activity, value)
        )
        // The view is made visible here because ImageLoadObserver may have changed its visibility
        // after a blank URL.
        activity.binding.imageIv.setVisibility(View.VISIBLE)
    }
}
