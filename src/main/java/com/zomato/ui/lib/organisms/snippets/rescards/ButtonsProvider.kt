/*
 * Lets a data class expose an optional list of button data.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.button.ButtonData

interface ButtonsProvider {
    val buttons: List<ButtonData>?
}
