package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.data.image.Border

/**
 * Null draws the item's background without a border.
 */
interface BackgroundItem {
    var border: Border?
}
