package com.zomato.android.locationkit.data

import java.io.Serializable

/**
 * The "ui_data" of the location-from-coordinates response: how the location page is to be drawn.
 * The response only carries it; nothing reads its fields.
 */
class UIData : Serializable
