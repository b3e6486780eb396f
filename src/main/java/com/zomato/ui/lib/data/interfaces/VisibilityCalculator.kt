/*
 * Single-method contract that returns, as a Float, how much of a view is visible.
 */
package com.zomato.ui.lib.data.interfaces

import android.view.View

interface VisibilityCalculator {
    fun getVisibilityPercent(v: View): Float
}
