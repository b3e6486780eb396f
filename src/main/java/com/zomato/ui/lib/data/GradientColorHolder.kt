/*
 * Mutable holder for a gradient, which callers can both read and replace.
 */
package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.GradientColorData

interface GradientColorHolder {
    var gradientColorData: GradientColorData?
}
