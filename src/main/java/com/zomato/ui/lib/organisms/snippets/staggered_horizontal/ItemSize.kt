/*
 * Width and height pair that SpanSizeFunction returns for each adapter position.
 */
package com.zomato.ui.lib.organisms.snippets.staggered_horizontal

class ItemSize(
    val width: Int,
    val height: Int
)
