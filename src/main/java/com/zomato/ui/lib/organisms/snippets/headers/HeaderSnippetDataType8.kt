/*
 * Holds a snippet whose only content is a nested SnippetResponseData read from the "data" key.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

/**
 * The wrapped value is private, so callers cannot read it from outside this class.
 */
data class HeaderSnippetDataType8(
    @Expose @SerializedName("data") private val data: SnippetResponseData? = null
) : BaseSnippetData(), Serializable
