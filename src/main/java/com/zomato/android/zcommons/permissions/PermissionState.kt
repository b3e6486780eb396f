package com.zomato.android.zcommons.permissions

/** How much of the asked media access was granted: all of it, only selected items, or none. */
enum class PermissionState {
    FULL,
    PARTIAL,
    DENIED
}
