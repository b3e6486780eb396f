/*
 * Gson model of a list page: an optional header, result snippets, an optional footer, a bottom
 * button or bottom button container, and page config. It extends BaseTrackingData and is
 * Serializable, so the whole response can be stored or passed as one object.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * A missing JSON key leaves hasMore false and every other field null, and resultSnippetData
 * returns results unchanged, so it is null whenever results is.
 */
data class HomeListGenericResponse(
        @SerializedName("has_more")
        @Expose
        private val hasMore: Boolean = false,

        @SerializedName("header")
        @Expose
        val header: SnippetResponseData? = null,

        @SerializedName("results")
        @Expose
        val results: List<SnippetResponseData>? = null,

        @SerializedName("footer")
        @Expose
        val footer: SnippetResponseData? = null,

        @SerializedName("bottom_button")
        @Expose
        val bottomButton: ButtonData? = null,

        @SerializedName("bottom_container")
        @Expose
        val bottomContainer: BottomButtonContainer? = null,

        @SerializedName("page_config")
        @Expose
        val pageConfig: HomeListGenericResponseConfig? = null

) : BaseTrackingData(), Serializable {
    /**
     * The page's result snippets (results).
     */
    val resultSnippetData: List<SnippetResponseData>?
        get() = results
}
