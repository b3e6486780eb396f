package com.zomato.ui.lib.organisms.snippets.dropdown

/**
 * The trailing icon state of a dropdown field: a progress spinner, a clear cross, no icon, or the
 * up/down triangle of an expanded/collapsed list.
 */
enum class DropdownState {
    PROGRESS,
    CLEAR,
    NONE,
    EXPANDED,
    COLLAPSED
}
