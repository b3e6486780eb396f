package com.zomato.android.zcommons.baseClasses

/** Whether a page request loads the page afresh or appends the next page to it. */
enum class PageLoadType {
    NORMAL,
    LOAD_MORE
}
