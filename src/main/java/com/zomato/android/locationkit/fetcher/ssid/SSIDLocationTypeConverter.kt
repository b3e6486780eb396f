/*
 * Each converter holds a Gson obtained from BaseGsonParser for NetworkScope.APP, with null as the
 * second argument.
 */
package com.zomato.android.locationkit.fetcher.ssid

import com.google.gson.Gson
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.NetworkScope

class SSIDLocationTypeConverter {
    private val gson: Gson = BaseGsonParser.getGson(NetworkScope.APP, null)
}
