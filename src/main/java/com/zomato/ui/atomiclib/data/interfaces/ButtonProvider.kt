/*
 * Contract for objects that expose ButtonData, which may be null.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.button.ButtonData

interface ButtonProvider {
    fun getButtonData(): ButtonData?
}
