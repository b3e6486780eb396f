package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Corner radii of the item's card, in dp; null means square corners.
 */
interface Measurable {
    var topRadius: Float?
    var bottomRadius: Float?
}
