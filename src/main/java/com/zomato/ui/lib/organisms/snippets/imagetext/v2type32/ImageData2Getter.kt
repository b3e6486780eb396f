/*
 * Returns, on each call, the owner view's current data's second image, or null when no data is
 * bound.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type32

import com.zomato.ui.atomiclib.data.image.ImageData2
import kotlin.jvm.internal.Lambda

class ImageData2Getter(val owner: ImageTextSnippetType32View) : Lambda<ImageData2?>(0), Function0<ImageData2?> {
    override fun invoke(): ImageData2? = owner.data?.imageData2
}
