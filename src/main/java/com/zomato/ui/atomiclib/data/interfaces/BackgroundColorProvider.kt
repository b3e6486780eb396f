package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/**
 * Null leaves the view's own background colour.
 */
interface BackgroundColorProvider {
    var bgColor: ColorData?
}
