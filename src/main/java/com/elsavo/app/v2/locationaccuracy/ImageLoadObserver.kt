/*
 * Loads an image URL into the activity's image view with Glide and makes the view's visibility
 * depend on whether the URL has any text.
 */
package com.elsavo.app.v2.locationaccuracy

import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import kotlin.jvm.internal.Lambda

class ImageLoadObserver(private val activity: HpCurrentLocationCheckActivity) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(value: String?) {
        Glide.with(activity)
            .load(value)
            .into(activity.binding.imageIv)

        // The flag is false for a null, empty or whitespace-only URL and true otherwise;
        // ViewUtils2 maps it to a visibility value.
        activity.binding.imageIv.setVisibility(
            ViewUtils2.toVisibility(
                value.isNullOrBlank().not()
            )
        )
    }
}
