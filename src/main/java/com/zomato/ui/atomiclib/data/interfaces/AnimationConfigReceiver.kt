package com.zomato.ui.atomiclib.data.interfaces

/**
 * Data whose animation can be turned on or off; null leaves the choice to the renderer.
 */
interface AnimationConfigReceiver {
    fun setEnabled(enabled: Boolean?)
}
