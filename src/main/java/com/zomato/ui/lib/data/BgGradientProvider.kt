package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.GradientColorData

/**
 * An item that can give the gradient to draw behind it.
 */
interface BgGradientProvider {
    fun getBgGradientColorData(): GradientColorData?
}
