package com.zomato.sushilib.organisms.stacks

import android.view.View

/**
 * Moves [stack]'s children along with each scroll of its ScrollView container.
 */
class ScrollViewListener(private val stack: StackLayout) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        StackLayout.onScrollViewChanged(stack, v)
    }
}
