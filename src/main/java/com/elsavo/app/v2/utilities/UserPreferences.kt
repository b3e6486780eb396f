package com.elsavo.app.v2.utilities

import android.content.SharedPreferences
import com.elsavo.app.model.WApplication

/** The module's preferences, where the debug screen keeps the gateway's "routingContext". */
fun userPreferences(): SharedPreferences = WApplication.sharedPreferences
