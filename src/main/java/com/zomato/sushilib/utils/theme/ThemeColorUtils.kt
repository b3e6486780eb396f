package com.zomato.sushilib.utils.theme

/**
 * The theme colour helpers, known to callers under this name too.
 */
typealias ThemeColorUtils = ThemeUtils
