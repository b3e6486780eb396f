package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.SerializedName

/**
 * How a page shows that a refresh action is loading ("loader_type"): the whole page, or only the
 * snippets named in "load_indexes". A value the app does not know parses as null.
 */
enum class LoaderType {
    @SerializedName("full_page")
    FULL_PAGE,

    @SerializedName("partial")
    PARTIAL
}
