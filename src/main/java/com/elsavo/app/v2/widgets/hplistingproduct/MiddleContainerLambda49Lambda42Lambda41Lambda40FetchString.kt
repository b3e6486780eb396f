package com.elsavo.app.v2.widgets.hplistingproduct

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for reading a String value.
 */
class MiddleContainerLambda49Lambda42Lambda41Lambda40FetchString : TypeToken<String>()
