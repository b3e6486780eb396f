package com.zomato.android.zcommons.aerobar

import java.io.Serializable

/**
 * The saved-cart block of the aerobar, as AerobarSavedCartDataTypeToken parses it. Nothing reads
 * its fields, so it only carries the block through parsing.
 */
class AerobarSavedCartData : Serializable
