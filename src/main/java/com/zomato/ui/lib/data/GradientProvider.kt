/*
 * Read-only source of a gradient; unlike GradientColorHolder, it offers no setter.
 */
package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.GradientColorData

interface GradientProvider {
    fun getGradient(): GradientColorData?
}
