/*
 * Runtime exception whose message reports an item span outside 1 to the maximum.
 */
package com.zomato.ui.lib.organisms.snippets.staggered_horizontal

class InvalidSpanSizeException(errorSize: Int, maxSpanSize: Int) : RuntimeException(
    "Invalid item span size: $errorSize. Span size must be in the range: (1...$maxSpanSize)"
)
