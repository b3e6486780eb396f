/*
 * Contract for checking typed text and receiving its updates.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

interface InstructionsTextListener {
    fun isTextValid(): Boolean
    fun onTextUpdated(text: String?)
}
