/*
 * Holds one selectable item of a form selection list, as Gson reads it from JSON and Parcelize
 * carries it through a Parcel. The fields give texts, a left icon or image, identity, a selection
 * icon color and flags for the selected and disabled state. No behaviour is defined here, so other
 * code reads these values to build and render the item.
 */
package com.application.services.partner.ui.snippet.model.formelements

import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.SnippetItemConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FormElementSelectionType1ItemConfig(

    @Expose
    @SerializedName("title")
    val title : ZMTextConfig? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle : ZMTextConfig? = null,

    @Expose
    @SerializedName("subtitle2")
    val subtitle2 : ZMTextConfig? = null,

    @Expose
    @SerializedName("left_icon")
    val leftIcon : IconConfig? = null,

    @Expose
    @SerializedName("is_selected")
    val isSelected : Boolean = false,

    @Expose
    @SerializedName("is_disabled")
    val isDisabled : Boolean = false,

    @Expose
    @SerializedName("identity")
    val identity : IdentityConfig? = null,

    @Expose
    @SerializedName("config")
    val snippetItemConfig : SnippetItemConfig?,

    @Expose
    @SerializedName("selection_icon_color")
    val selectionIconColor : ColorConfig? = null,

    @Expose
    @SerializedName("left_image")
    val leftImage : ZMImageConfig? = null

) : BaseSnippetConfig(), Parcelable
