package com.zomato.android.locationkit.fetcher

import com.zomato.android.locationkit.data.ZomatoLocation

/**
 * A fetched location.
 */
class LocationDataWrapper(val location: ZomatoLocation?)
