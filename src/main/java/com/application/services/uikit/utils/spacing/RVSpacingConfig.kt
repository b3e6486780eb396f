package com.application.services.uikit.utils.spacing

/** Int.MIN_VALUE marks a side that keeps its existing offset. */
data class RVSpacingConfig(
    var left: Int = Int.MIN_VALUE,
    val right: Int = Int.MIN_VALUE,
    val top: Int = Int.MIN_VALUE,
    val bottom: Int = Int.MIN_VALUE,
)
