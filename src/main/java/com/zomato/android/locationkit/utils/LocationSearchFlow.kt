package com.zomato.android.locationkit.utils

/**
 * The location search flows; LocationSearchActivityStarterConfig loads them when a config is built.
 */
enum class LocationSearchFlow
