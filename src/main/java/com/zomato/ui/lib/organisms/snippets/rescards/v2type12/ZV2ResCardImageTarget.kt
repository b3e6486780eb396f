package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.internal.p

class ZV2ResCardImageTarget(val cardView: ZV2ResCardType12Snippet) : CustomTarget<Any>() {
    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        // This cast throws if Glide delivers a resource that is not a Drawable.
        val drawable = resource as Drawable
        // Posting defers the work to the view's message queue on the UI thread.
        cardView.post(p(29, drawable, cardView))
    }

    override fun onLoadCleared(placeholder: Drawable?) {}

    /**
     * A failed load hides the background image view instead of leaving an empty slot.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        cardView.bgImage.visibility = View.GONE
    }
}
