package com.application.services.uikit.utils

/**
 * An item whose search data (what the screen's search matches it by) is set after the item is
 * built, from the config of the snippet that holds it.
 */
interface SearchDataHolder {
    fun setSearchData(searchData: SearchData?)
}
