package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ZV2ResCardImageTarget(val cardView: ZV2ResCardType12Snippet) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // Posting defers the work to the view's message queue on the UI thread, where the loaded
        // drawable is shown in the card's background image.
        cardView.post {
            cardView.bgImage.setImageDrawable(resource)
            cardView.bgImage.visibility = View.VISIBLE
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {}

    /**
     * A failed load hides the background image view instead of leaving an empty slot.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        cardView.bgImage.visibility = View.GONE
    }
}
