/*
 * Gson type token for deserializing JSON into ErrorResponse.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

 class OpenIssueOrderIdsTypeToken :
    TypeToken<ErrorResponse>()
