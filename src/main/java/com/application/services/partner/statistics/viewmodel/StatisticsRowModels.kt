package com.application.services.partner.statistics.viewmodel

import android.view.Gravity
import android.widget.ImageView
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.uikit.snippet.ImageSnippetData

/*
 * The statistics home curation builds some rows in the older argument forms of the row models;
 * these builders take those names and fill the models' current fields.
 */

/**
 * A button-like text row: [src] at [srcSize] in [srcColor] on [background], upper-cased when
 * [isAllCaps], weighted [srcFontWeight], placed by [gravity]; [internalAction] (the action the
 * tap runs) is its extra data. [isUnderlined] and [isClickable] are taken in the callers' form
 * (the row is tapped through its action).
 */
internal fun SimpleStringModel(
    src: CharSequence,
    srcSize: Float,
    srcColor: Int,
    background: Int,
    isAllCaps: Boolean,
    @Suppress("UNUSED_PARAMETER") isUnderlined: Boolean,
    srcFontWeight: Int,
    gravity: Int = Gravity.START,
    @Suppress("UNUSED_PARAMETER") isClickable: Boolean,
    internalAction: Any?
): SimpleStringModel = SimpleStringModel(
    title = if (isAllCaps) src.toString().uppercase() else src,
    textSize = srcSize,
    textColor = srcColor,
    textBckColor = background,
    textFontWeight = srcFontWeight,
    gravity = gravity,
    extraData = internalAction
)

/**
 * An image row from [src] scaled by [scaleType]; [imageRes] (-1: none) and [alphaImage] are taken
 * in the callers' form (the image snippet has no local image or alpha of its own).
 */
internal fun ImageSnippetData(
    src: String?,
    @Suppress("UNUSED_PARAMETER") imageRes: Int,
    @Suppress("UNUSED_PARAMETER") alphaImage: Int,
    scaleType: ImageView.ScaleType
): ImageSnippetData = ImageSnippetData(imageUrl = src, scaleType = scaleType)
