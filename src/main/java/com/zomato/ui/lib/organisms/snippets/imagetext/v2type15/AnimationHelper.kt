package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import java.lang.ref.WeakReference

/**
 * Holds the snippet that waits for the end of its image animations, weakly, so a pending animation
 * does not keep a detached snippet alive.
 */
class AnimationHelper(val callbackRef: WeakReference<out AnimationEndCallback>?)
