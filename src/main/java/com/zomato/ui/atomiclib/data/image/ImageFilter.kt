/*
 * Holds an image filter as a type name plus an untyped value, read from JSON by
 * ImageFilterDeserializer.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

@JsonAdapter(ImageFilterDeserializer::class)
class ImageFilter(
  val type: String,
  val value: Any?
) : Serializable {
  companion object
}
