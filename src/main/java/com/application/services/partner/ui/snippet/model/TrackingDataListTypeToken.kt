/*
 * Subclassing keeps the List<TrackingData> element type that erasure would otherwise drop for
 * Gson.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.uitracking.TrackingData

class TrackingDataListTypeToken : TypeToken<List<TrackingData>>()
