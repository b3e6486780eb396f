/*
 * Contract for a type that exposes a nullable list of possibly-null images.
 */
package com.zomato.ui.lib.data.interfaces

import com.zomato.ui.atomiclib.data.image.ImageData2

interface ImageListProvider {
    val images: List<ImageData2?>?
}
