/*
 * Callbacks receiving ButtonData for a generic, a positive and a negative button tap.
 */
package com.zomato.ui.atomiclib.utils.rv

import com.zomato.ui.atomiclib.data.button.ButtonData

interface ButtonActionListener {
    fun onButtonClicked(buttonData: ButtonData)

    fun onPositiveButtonClicked(buttonData: ButtonData)

    fun onNegativeButtonClicked(buttonData: ButtonData)
}
