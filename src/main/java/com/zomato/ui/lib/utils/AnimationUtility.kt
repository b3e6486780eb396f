/*
 * Declares a class whose only member is an empty companion object.
 */
package com.zomato.ui.lib.utils

class AnimationUtility {
    companion object {

    }
}
