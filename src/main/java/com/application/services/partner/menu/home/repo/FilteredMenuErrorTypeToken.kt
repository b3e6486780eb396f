/*
 * Pairs Gson's TypeToken with ErrorResponse for reading error bodies.
 */
package com.application.services.partner.menu.home.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class FilteredMenuErrorTypeToken : TypeToken<ErrorResponse>()
