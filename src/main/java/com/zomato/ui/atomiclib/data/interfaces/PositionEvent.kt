/*
 * EventMarker event that exposes the Int position it was built with.
 */
package com.zomato.ui.atomiclib.data.interfaces

class PositionEvent(
    selectedItemId: String?,
    val position: Int,
) : EventMarker
