/*
 * Glide request listener for the media layout's image view. A failed load hides that view. Both
 * callbacks return false, so Glide still delivers the resource or the failure to the target as
 * usual.
 */
package com.elsavo.app.hpuikit.organism

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.elsavo.app.hpuikit.databinding.ViewHpMediaBinding

class GlideImageListener(
    private val binding: ViewHpMediaBinding
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide set the drawable on the target itself.
        return false
    }

    override fun onLoadFailed(
        error: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Only the image view is hidden; the root and the Lottie view keep their visibility.
        binding.imgMediaBackground.visibility = View.GONE
        return false
    }
}
