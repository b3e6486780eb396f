/*
 * Gson TypeToken that captures the generic type AerobarSavedCartData for reflection.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.reflect.TypeToken

class AerobarSavedCartDataTypeToken : TypeToken<AerobarSavedCartData>()
