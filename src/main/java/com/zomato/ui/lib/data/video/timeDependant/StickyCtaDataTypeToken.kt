/*
 * Gson type token that keeps the full StickyCtaData type for reflective deserialization.
 */
package com.zomato.ui.lib.data.video.timeDependant

class StickyCtaDataTypeToken : com.google.gson.reflect.TypeToken<StickyCtaData>()
