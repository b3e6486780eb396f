/*
 * Contract for whoever wants to hear that an image animation has finished.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

interface AnimationEndCallback {
    fun onImageAnimationEnd()
}
