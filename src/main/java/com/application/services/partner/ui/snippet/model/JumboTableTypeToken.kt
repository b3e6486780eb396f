/*
 * Gson TypeToken subclass that fixes the target type to BannerAnalyticsData.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.reflect.TypeToken
import com.library.zomato.jumbo2.tables.BannerAnalyticsData

class JumboTableTypeToken : TypeToken<BannerAnalyticsData>()
