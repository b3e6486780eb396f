/*
 * Extends SnippetResponseData with spacing, bubble settings and a nested form of the same type.
 * Gson builds this type through ChatSnippetJsonDeserializer, and it uses that deserializer for any
 * nested value of this type that it parses.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.deserializers.ChatSnippetJsonDeserializer
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.lib.snippets.SnippetResponseData

@JsonAdapter(ChatSnippetJsonDeserializer::class)
open class ChatSnippetResponseData(
        @Expose
        @SerializedName("spacing_config")
        var spacingConfig: SpacingConfigData? = null,

        @Expose
        @SerializedName("form_data")
        var formData: ChatSnippetResponseData? = null,

        @Expose
        @SerializedName("bubble_config")
        var bubbleConfig: BubbleConfigData? = null,
        var formDataRawJSON: String? = null
) : SnippetResponseData() {

    /**
     * The empty companion lets other code declare extensions that are called on the class name, as
     * in ChatSnippetResponseData.someName().
     */
    companion object{}
}
