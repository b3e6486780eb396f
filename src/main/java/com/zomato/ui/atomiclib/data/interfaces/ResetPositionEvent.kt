/*
 * EventMarker event whose position property is fixed at -1.
 */
package com.zomato.ui.atomiclib.data.interfaces

class ResetPositionEvent(
    selectedItemId: String?,
    itemPosition: Int,
) : EventMarker {
    val position = -1
}
