/*
 * A setup step run as a no-argument function: it gives the list carousel the interaction its
 * renderer currently holds and sets the image child's aspect ratio to 1.65.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardCarouselType3View

class ResCardListSetupAction(
    val listCarousel: ResCardCarouselType3View,
    val interactionProvider: ResCardCarouselRenderer
) : Function0<Unit> {
    override fun invoke() {
        // The reference is read at invoke time, so the carousel gets whatever interaction the
        // renderer holds at that moment.
        val interaction = interactionProvider.interactionRef.get()
        listCarousel.helperInteraction = interaction
        // A missing image view leaves the aspect ratio untouched.
        val image = listCarousel.findViewById<View>(R.id.image) as ZRoundedImageView?
        image?.setAspectRatio(1.65f)
    }

}
