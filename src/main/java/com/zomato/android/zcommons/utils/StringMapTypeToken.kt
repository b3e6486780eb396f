package com.zomato.android.zcommons.utils

import com.google.gson.reflect.TypeToken

/** Type token template for `Gson`.  */
class StringMapTypeToken : TypeToken<Map<String, Any>>() {
    // type token container
}
