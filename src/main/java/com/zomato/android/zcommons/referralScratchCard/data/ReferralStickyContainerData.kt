/*
 * Gson-mapped sticky referral container with an image, a title and a subtitle.
 */
package com.zomato.android.zcommons.referralScratchCard.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Plain class without data-class equality; title is a var, so it can be replaced after parsing.
 */
class ReferralStickyContainerData(
    @SerializedName("image") @Expose val imageData: ImageData2? = null,
    @SerializedName("title") @Expose var title: TextData2? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData2? = null
) : Serializable
