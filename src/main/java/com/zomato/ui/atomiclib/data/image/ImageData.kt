package com.zomato.ui.atomiclib.data.image

/**
 * The image model that the API sends, known to callers under this name too.
 */
typealias ImageData = ImageData2
