package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The image sizing helpers (setImageWithSize ...) are those of [ViewUtils2].
 */
typealias ImageSizeUtils = ViewUtils2
