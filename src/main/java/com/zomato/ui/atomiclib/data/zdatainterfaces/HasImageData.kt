/*
 * Lets a model expose its resolved image data, or null when it has none.
 */
package com.zomato.ui.atomiclib.data.zdatainterfaces

import com.zomato.ui.atomiclib.data.image.ResolvedImageData

interface HasImageData {
    val imageData: ResolvedImageData?
}
