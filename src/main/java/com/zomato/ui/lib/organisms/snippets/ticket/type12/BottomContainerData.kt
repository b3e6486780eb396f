/*
 * Holds the server-sent settings for a ticket snippet's bottom strip: an optional title and an
 * optional gradient. Gson fills it from the "title" and "gradient" keys, and both stay null when a
 * key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class BottomContainerData(
  @SerializedName("title")
  @Expose
  override val titleData: TextData2? = null,

  @SerializedName("gradient")
  @Expose
  val gradient: GradientColorData? = null) : BaseTrackingData(), TitleProvider
