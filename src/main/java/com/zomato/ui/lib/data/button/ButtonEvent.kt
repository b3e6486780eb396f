/*
 * Button events: a typed selection with target id and type, or a bare selection change.
 */
package com.zomato.ui.lib.data.button

sealed class ButtonEvent {
    class TypedEvent(
        val targetId: String?,
        val selected: Boolean,
        val type: String
    ) : ButtonEvent()

    class SelectionEvent(val selected: Boolean) : ButtonEvent()
}
