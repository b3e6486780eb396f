/*
 * Gson-mapped header settings for the accordion, with Parcel code generated by @Parcelize. Every
 * field is nullable. The outer config writes this header through its writeToParcel and reads it
 * back with parcelableCreator.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccordionSnippetType2HeaderConfig(
    @SerializedName("title1") @Expose val title1: ZMTextConfig?,
    @SerializedName("subtitle1") @Expose val subtitle1: ZMTextConfig?,
    @SerializedName("expanded_icon") @Expose val expandedIcon: IconConfig?,
    @SerializedName("collapsed_icon") @Expose val collapsedIcon: IconConfig?,
    @SerializedName("should_animate") @Expose val shouldAnimate: Boolean?
) : BaseSnippetConfig(), Parcelable
