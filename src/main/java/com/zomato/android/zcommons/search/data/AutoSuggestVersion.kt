package com.zomato.android.zcommons.search.data

/**
 * Version of the auto-suggest layout (ASAditionalInfo.version); LITE shows the rounded image and the
 * smaller subtitle.
 */
enum class AutoSuggestVersion {
    LITE
}
