package com.application.services.partner.data.model.stories

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The layout of one story page; type is the value the server sends and the stories analytics report.
 */
enum class StoryPageType(val type: String) {
    @SerializedName("story_page_type_5")
    @Expose
    STORY_PAGE_TYPE_5("story_page_type_5"),

    @SerializedName("story_page_type_7")
    @Expose
    STORY_PAGE_TYPE_7("story_page_type_7"),
}
