/*
 * Models one horizontal row of subtitle texts read from JSON, with an optional gap between them,
 * and exposes the texts through SubtitleListProvider.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.rescards.SubtitleListProvider
import java.io.Serializable

/**
 * betweenSpacing has no default, so Kotlin callers must pass it, even as null.
 */
class SubtitleRow(
    @SerializedName("horizontal_subtitles")
    @Expose
    private val horizontalSubtitles: List<TextData>? = null,
    @SerializedName("between_spacing")
    @Expose
    val betweenSpacing: Int?
) : Serializable, SubtitleListProvider {
  /**
   * Hands back the private list unchanged, so a null or empty row reaches consumers as is.
   */
  override val subtitles: List<TextData>?
    get() = horizontalSubtitles
}
