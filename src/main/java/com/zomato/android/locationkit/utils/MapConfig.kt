/*
 * Serializable open map options class. Its four defaulted constructor arguments are plain
 * parameters, not properties, so an instance keeps none of them.
 */
package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

open class MapConfig(userAddress: UserAddress? = null,
                     zomatoLocation: ZomatoLocation? = null,
                     addAddress: Boolean = false,
                     fetchAddress: Boolean = false) : Serializable
