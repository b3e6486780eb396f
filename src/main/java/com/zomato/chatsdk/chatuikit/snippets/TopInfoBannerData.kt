/*
 * Immutable data for a top info banner: a required message plus an optional id, image, icon and
 * background colour. It implements Serializable so it can go through Java serialization.
 */
package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class TopInfoBannerData(
    val id: Int?,
    val message: TextData2,
    val image: ImageData2?,
    val icon: IconData?,
    val backgroundColor: ColorData? = null,
) : Serializable
