package com.zomato.sushilib.organisms.stacks

/**
 * Told of a stacked page's pull and collapse gestures, and asked to hide or show its content.
 */
interface InternalPageCallbacks {
    fun onPullStarted()

    fun hide()

    fun show()

    fun onPullEnded()

    fun onCollapseStarted()

    fun onCollapseEnded()

    /**
     * Callbacks that do nothing.
     */
    class NoOp : InternalPageCallbacks {
        override fun onPullStarted() {}

        override fun hide() {}

        override fun show() {}

        override fun onPullEnded() {}

        override fun onCollapseStarted() {}

        override fun onCollapseEnded() {}
    }
}
