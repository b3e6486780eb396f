/*
 * Subclasses Gson's TypeToken to keep the GradientColorData type for deserializing.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.reflect.TypeToken

class GradientColorDataTypeToken: TypeToken<GradientColorData>()
