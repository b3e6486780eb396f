/*
 * Carries a location image and coordinates, all required and non-null.
 */
package com.zomato.chatsdk.repositories.data

import java.io.Serializable

data class SendLocationData(
    val locationImage : String,
    val latitude : Double,
    val longitude : Double
) : Serializable
