package com.zomato.ui.lib.data.map

/**
 * Kind of a map marker, read from the marker's "type"; nothing tells the kinds apart yet, so no
 * value is listed and an unknown one reads as null.
 */
enum class MarkerType
