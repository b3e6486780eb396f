/*
 * A Gson TypeToken subclass capturing the type FeatureFlags needs to parse the tab entry-point
 * JSON.
 */
package com.application.services.partner.remoteconfig

import com.application.services.partner.data.model.firebaseentrypoints.TabEntryPointsFlags
import com.google.gson.reflect.TypeToken

class TabEntryPointsFlagsType : TypeToken<TabEntryPointsFlags>()
