/*
 * Holds the optional lower section of a type 9 ticket snippet as parsed from JSON: three left-hand
 * texts, three right-hand texts, a button and an image. TicketSnippetType9View reads each field
 * and hands it to its own child view.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every parameter defaults to null, so Kotlin also generates a no-arg constructor and any key
 * missing from the JSON stays null. Java serialization of this object needs every non-null nested
 * field type to be Serializable too.
 */
data class BottomContainerData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1Data: TextData? = null,
    @SerializedName("right_title") @Expose val rightTitleData: TextData? = null,
    @SerializedName("right_subtitle") @Expose val rightSubTitleData: TextData? = null,
    @SerializedName("right_subtitle_1") @Expose val rightSubTitle1Data: TextData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
) : Serializable
