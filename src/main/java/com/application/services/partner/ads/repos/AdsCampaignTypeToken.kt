package com.application.services.partner.ads.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

/**
 * Type token used to parse error response from JSON format into an ErrorResponse object.
 */
class AdsCampaignTypeToken : TypeToken<ErrorResponse?>()
