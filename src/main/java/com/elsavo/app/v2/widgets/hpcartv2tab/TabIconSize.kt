package com.elsavo.app.v2.widgets.hpcartv2tab

import com.zomato.ui.atomiclib.data.IconData

/*
 * The cart tab icons are square font glyphs: the tab sizes an icon's view from its width and
 * height, which are both the icon's size (dp).
 */

internal val IconData.width: Int?
    get() = size

internal val IconData.height: Int?
    get() = size
