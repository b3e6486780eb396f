/*
 * A Serializable contract for objects that accept a single boolean item state.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import java.io.Serializable

interface ItemStateHolder : Serializable {
    fun setCurrentlyItemState(currentButtonState: Boolean)
}
