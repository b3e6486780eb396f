/*
 * Holds a nullable Float count of visible cards, so fractional counts such as 1.5 can be stored.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface VisibleCardsHolder {
    var visibleCards: Float?
}
