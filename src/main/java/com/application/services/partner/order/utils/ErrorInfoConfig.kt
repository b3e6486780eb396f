/*
 * Gson model for an info note shown with an error: its text, whether an info button is enabled
 * (false by default) and that button's label. All parameters have defaults, so Kotlin also
 * generates a no-argument constructor.
 */
package com.application.services.partner.order.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ErrorInfoConfig(@SerializedName("info_text")
                      @Expose val infoText: String? = null,

                      @SerializedName("info_button_enabled")
                      @Expose val infoButtonEnabled: Boolean = false,

                      @SerializedName("info_button_text")
                      @Expose val infoButtonText: String? = null)
