/*
 * Adapts header ImageTextData to the ImageTextData2 interface. The image and title are resolved
 * once in the constructor, and the two overridden getters just return those stored values.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.zdatainterfaces.ImageTextData2
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.lib.organisms.snippets.headers.ImageTextData

class HeaderImageTextData(data: ImageTextData) : ImageTextData2 {

    private val titleData: TextData3

    private val imageData: ResolvedImageData

    override val zImageData: ResolvedImageData get() {
        return imageData
    }

    override val zTitleData: TextData3 get() {
        return titleData
    }

    init {

        // Height is fixed at the extra spacing dimension, and width scales it by the image's
        // aspect ratio, which defaults to 1 for a square. A ratio of 1.5 gives a width 1.5 times
        // the height, truncated by toInt.
        val width: Int = (AtomicLibUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra) * (data.imageData?.aspectRatio
            ?: 1f)).toInt()
        val height = AtomicLibUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

        // A size is passed only when the image has a URL; otherwise the dimension argument is
        // null.
        imageData = ResolvedImageData.create(data.imageData, 0, 0, 0, null,
            if (data.imageData?.url == null) null else SimpleImageDimension(width, height))

        // The title is built with white text colour, and every other style slot is left null or
        // zero.
        titleData = TextData3.fromTextModel(22, data.titleData,
            null,null, null, null,null, 0, R.color.sushi_white,
            null,0, 0, null,null,
            0,0, 0, 0,0,
            null,null,null, null)
    }
}
