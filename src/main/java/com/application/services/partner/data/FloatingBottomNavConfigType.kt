/*
 * Keeps the generic FloatingBottomNavConfig type available to Gson through TypeToken.
 */
package com.application.services.partner.data

import com.google.gson.reflect.TypeToken

class FloatingBottomNavConfigType : TypeToken<FloatingBottomNavConfig>()
