/*
 * Gson type token capturing ResultActionData, from this package, as a reflective Type.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.reflect.TypeToken

class ResultActionDataTypeToken : TypeToken<ResultActionData>()
