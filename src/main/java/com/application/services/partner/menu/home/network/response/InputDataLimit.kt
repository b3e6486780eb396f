/*
 * Reads an optional lower and upper bound from JSON and converts them into an InputDataLimiter.
 */
package com.application.services.partner.menu.home.network.response

import com.application.services.partner.menu.utils.InputDataLimiter
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InputDataLimit(
    @Expose
    @SerializedName("lowerLimit")
    val lowerLimit: Int?,

    @Expose
    @SerializedName("upperLimit")
    val upperLimit: Int?,
) {
  /**
   * A missing lower bound becomes 0 and a missing upper bound becomes Int.MAX_VALUE; a lower bound
   * of 2 from the server becomes 3 in the limiter.
   */
  fun toInputDataLimiter(): InputDataLimiter {
    val lowerLimitInclusive = lowerLimit?.plus(1) ?: 0
    return InputDataLimiter(
      lowerLimit = lowerLimitInclusive,
      upperLimit = upperLimit ?: Int.MAX_VALUE,
    )
  }
}
