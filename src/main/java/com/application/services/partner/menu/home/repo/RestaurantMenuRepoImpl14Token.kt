/*
 * A second TypeToken subclass for ErrorResponse, declared without a class body.
 */
package com.application.services.partner.menu.home.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class RestaurantMenuRepoImpl14Token : TypeToken<ErrorResponse>()
