/*
 * Mutable singleton holding drag offsets, touch-down data and a reveal flag.
 */
package com.zeus.ui

object DragState {
    var originX = 100
    var originY = 100
    var deltaX = 0
    var deltaY = 0
    var downRawX = 0
    var downRawY = 0
    var downTime = 0L
    var isRevealed = false
}
