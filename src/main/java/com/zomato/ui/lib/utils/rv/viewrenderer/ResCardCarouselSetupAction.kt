/*
 * A setup step run by invoking it as a no-argument function: it gives the carousel the interaction
 * its renderer currently holds and sets the image child's aspect ratio to 1.65.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2ResCardCarouselView

class ResCardCarouselSetupAction(
    val carousel: V2ResCardCarouselView,
    val interactionProvider: ZV2ResCardCarouselViewRenderer3
) : Function0<Unit> {
    override fun invoke() {
        // The reference is read when the action runs, not when it is built.
        val interaction = interactionProvider.interactionRef.get()
        carousel.helperInteraction = interaction
        // If no view with this id exists, the aspect ratio step is skipped.
        val image = carousel.findViewById<View>(R.id.image) as ZRoundedImageView?
        image?.setAspectRatio(1.65f)
    }

}
