package com.zomato.ui.lib.organisms.snippets.imagetext.v3type44

import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils
import kotlin.jvm.internal.Lambda

// Applies the femto spacing dimension on all four sides of the snippet image.
class ImagePaddingLambda(val holder: V3ImageTextType44Snippet): Lambda<Unit>(0), Function0<Unit>{
     /**
      * All four sides use the same femto dimension, so the image stays centred inside its padding.
      */
     override fun invoke() {
            ViewUtils.setPaddingDimens(
                holder.image,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
        }
}
