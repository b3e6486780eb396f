/*
 * Holds the settings for a card with an optional title and image: optional border and background
 * colors, image gravity centered by default, and border and title shown by default.
 */
package com.application.services.uikit.snippet

import android.view.Gravity
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.TextData

data class CardWithImageData(
        val title: TextData?,
        val imageData: ImageData?,
        val borderColor: Int? = null,
        val backgroundColor: Int? = null,
        val imageGravity: Int = Gravity.CENTER,
        val showContainerBorder: Boolean = true,
        val showTitle: Boolean = true)
