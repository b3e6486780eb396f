package com.zomato.ui.atomiclib.data.text

/**
 * A colour resolved from colour data, known to callers under this name too.
 */
typealias ZColorData = ColorResolver
