package com.zomato.ui.atomiclib.data.image

/**
 * The image resolved for a view, known to callers under this name too.
 */
typealias ResolvedImageData = ZImageData
