/*
 * Subclassing TypeToken keeps the ZMImageConfig type available to Gson at runtime.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.reflect.TypeToken

class ZMImageConfigTypeToken : TypeToken<ZMImageConfig>()
