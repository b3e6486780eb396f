package com.elsavo.app.v2.widgets.hplistingproduct

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for reading a String value.
 */
class SetupBottomContainerDataInvokeLambdaFetchString : TypeToken<String>()
