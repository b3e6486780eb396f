/*
 * Parses a reply to saving an audio instruction: its display and upload URLs, wrapped under a
 * response key.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both URLs are read-only and stay null when absent.
 */
open class SaveAudioInstructionResponse (
    @SerializedName("display_url")
    @Expose
    val displayUrl: String? = null,
    @SerializedName("upload_url")
    @Expose
    val uploadUrl: String? = null,
) : Serializable {

    /**
     * Matches JSON whose top-level response object holds these fields; response stays null if that
     * key is missing.
     */
    class Container : Serializable {
        @SerializedName("response")
        @Expose
        var response: SaveAudioInstructionResponse? = null
    }
}
