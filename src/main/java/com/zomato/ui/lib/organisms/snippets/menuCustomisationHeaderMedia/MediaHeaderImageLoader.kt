/*
 * Follows up the first image load. On success it marks the media details as allowed to load their
 * image source, then uses Glide to load that source into the same view with a 700 ms crossfade,
 * keeping the drawable just delivered as the error image. On failure it asks the host to load the
 * image again.
 */
package com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.Glide
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.ImageLoadCallback

class MediaHeaderImageLoader(
    private val host: MediaHeaderWithUIConfigView,
    private val imageView: ZRoundedImageView,
) : ImageLoadCallback {
    override fun onImageReady(drawable: Drawable) {
        val factory =
            DrawableCrossFadeFactory
                .Builder(700)
                .apply {
                    setCrossFadeEnabled(true)
                }.build()

        // The flag is set before the Glide request starts.
        host.data?.mediaDetailsData?.shouldAllowImageSrcToLoad = true

        val glide = Glide.with(imageView.context)
        glide
            .load(host.data?.mediaDetailsData?.imageSrc)
            .error(drawable)
            .transition(
                DrawableTransitionOptions()
                    .crossFade(factory),
            ).into(
                imageView,
            )
    }

    override fun onImageFailed() {
        host.loadImage()
    }
}
