/*
 * Holds the two nullable subtitle texts for an audio instruction header, read by Gson from
 * audio_subtitle and no_audio_subtitle, on top of CrystalSnippetDataType6.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6

data class AudioInstructionHeaderData(
    @SerializedName("audio_subtitle")
    @Expose
    val audioSubtitle: TextData2?,
    @SerializedName("no_audio_subtitle")
    @Expose
    val noAudioSubtitle: TextData2?
):CrystalSnippetDataType6() {

    /**
     * Replaces the generated toString, so the label reads AudioInstructionHeader and shows only
     * the two subtitles, not any inherited state.
     */
    override fun toString(): String =
        "AudioInstructionHeader(audioSubtitle=$audioSubtitle, noAudioSubtitle=$noAudioSubtitle)"
}
