package com.zomato.ui.atomiclib.utils

/**
 * The atomic lib's dimension helpers (dp to px) under the name some views call them by;
 * ViewUtils2 holds them.
 */
typealias DimensionUtils = ViewUtils2
