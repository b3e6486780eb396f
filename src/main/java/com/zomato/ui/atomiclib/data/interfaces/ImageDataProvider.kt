/*
 * Contract exposing an optional ImageData2 as a read-only property.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.image.ImageData2

interface ImageDataProvider {
    val imageData: ImageData2?
}
