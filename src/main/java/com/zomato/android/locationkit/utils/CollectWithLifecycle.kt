package com.zomato.android.locationkit.utils

/**
 * The kind of location search a LocationSearchActivityStarterConfig opens; DEFAULT is the plain search.
 */
enum class CollectWithLifecycle {
    DEFAULT
}
