package com.elsavo.app.v2.widgets.hplistingproduct

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for reading an Int value.
 */
class MiddleContainerLambda49Lambda35FetchInt : TypeToken<Int>()
