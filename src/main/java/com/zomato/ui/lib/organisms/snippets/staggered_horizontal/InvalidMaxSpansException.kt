/*
 * Runtime exception whose message reports a layout span count below 1.
 */
package com.zomato.ui.lib.organisms.snippets.staggered_horizontal

class InvalidMaxSpansException(maxSpanSize : Int) : RuntimeException(
    "Invalid layout spans: $maxSpanSize. Span size must be at least 1."
)
