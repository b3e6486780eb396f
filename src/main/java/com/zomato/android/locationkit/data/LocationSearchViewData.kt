package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

/**
 * This class is used to display query input to user
 * @property rightIcon icon displayed on the right side
 * @property title title of the query input
 * @property hint default hint
 * @property text query input text
 * @property errorText error message to be displayed
 */
data class LocationSearchViewData(
    @Expose
    @SerializedName("icon")
    val rightIcon: IconData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData2? = null,
    @Expose
    @SerializedName("placeholder")
    val hint: TextData2? = null,
    @Expose
    @SerializedName("value")
    val text: TextData2? = null,
    @Expose
    @SerializedName("error")
    val errorText: TextData2? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null
) : Serializable, SnippetItem
