package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.uitracking.TrackingData

// Gson type token for a list of TrackingData.
class TrackingDataListType : TypeToken<List<TrackingData>>()
