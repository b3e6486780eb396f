package com.elsavo.app.v2.widgets.hplistingproduct

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for reading a String value.
 */
class MiddleContainerLambda49Lambda37Lambda36FetchString : TypeToken<String>()
