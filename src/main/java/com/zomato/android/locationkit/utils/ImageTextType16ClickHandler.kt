package com.zomato.android.locationkit.utils

/**
 * Where the location search hands its result; EXTERNAL returns it to the screen that opened the search.
 */
enum class ImageTextType16ClickHandler {
    EXTERNAL
}
