/*
 * A Gson TypeToken subclass that captures the ErrorResponse type.
 */
package com.application.services.partner.menu.home.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class RestaurantMenuRepoImpl13Token : TypeToken<ErrorResponse>() {}
