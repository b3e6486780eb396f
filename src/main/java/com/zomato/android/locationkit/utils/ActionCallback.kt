package com.zomato.android.locationkit.utils

/**
 * The screen a location search is opened from (LocationSearchActivityStarterConfig.source).
 */
enum class ActionCallback
