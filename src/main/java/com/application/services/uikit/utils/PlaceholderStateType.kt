package com.application.services.uikit.utils

/**
 * The state a placeholder snippet shows, as a server config names it: loading, its default
 * content, or an error.
 */
enum class PlaceholderStateType {
    LOADING,
    DEFAULT,
    ERROR
}
