package com.application.services.partner.data.model

/**
 * Which way a list must scroll to reach a position: UP towards the start, DOWN towards the end.
 */
enum class ScrollDirection {
    UP,
    DOWN
}
