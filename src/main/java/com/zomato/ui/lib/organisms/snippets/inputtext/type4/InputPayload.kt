/*
 * Sealed payload type whose one case carries an isEditable flag.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

sealed class InputPayload {

    data class AnimationPayload(val isEditable: Boolean) : InputPayload()
}
