/*
 * Gson type token keeping the TrackingData element type of the list, which erasure would otherwise
 * lose.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.uitracking.TrackingData

class TrackingDataListTypeToken : TypeToken<List<TrackingData>>()
