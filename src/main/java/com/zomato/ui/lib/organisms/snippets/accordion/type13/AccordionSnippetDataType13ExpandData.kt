/*
 * Holds an accordion row's expanded body: the image and title that appear only while the row is
 * expanded.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A blank image URL or blank title text makes AccordionSnippetView hide that part, and the
 * separator too when both are blank.
 */
data class AccordionSnippetDataType13ExpandData(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null
) : Serializable, ImageDataProvider, TitleProvider
