package com.zomato.ui.lib.organisms.snippets.headers

/**
 * Where an expandable header stands: fully collapsed or expanded, or animating towards one of them.
 */
enum class ExpandableState {
    COLLAPSED_STATE,
    EXPANDING_STATE,
    EXPANDED_STATE,
    COLLAPSING_STATE
}
