/*
 * The subclass keeps the generic type TriangleData? at runtime so that Gson can use it despite
 * type erasure.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.reflect.TypeToken

class TriangleDataTypeToken : TypeToken<TriangleData?>()
