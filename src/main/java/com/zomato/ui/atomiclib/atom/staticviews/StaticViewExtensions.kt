package com.zomato.ui.atomiclib.atom.staticviews

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.StyledTextData

/*
 * The binders of [StaticViewBinder] in the forms the screens call them: as extensions of the
 * static view they fill.
 */

/**
 * Shows [textData] in this view, or hides the view when there is no text.
 */
fun StaticTextView?.bindText(textData: StyledTextData?) = StaticViewBinder.bindText(this, textData)

fun StaticTextView?.setTextData(textData: StyledTextData?) = StaticViewBinder.bindText(this, textData)

fun StaticTextView?.setData(textData: StyledTextData?) = StaticViewBinder.bindText(this, textData)

fun StaticTextView?.setStaticTextData(textData: StyledTextData?) = StaticViewBinder.bindText(this, textData)

/**
 * Shows the icon of [data] in this view, or hides the view when there is none.
 */
fun StaticIconView?.bindIcon(data: IconTextData?) = StaticViewBinder.bindIconText(this, data)

/** [bindIcon] with icon text data, under the name the video res cards call it by. */
fun StaticIconView?.bindIconText(data: IconTextData?) = StaticViewBinder.bindIconText(this, data)

fun StaticIconView?.bindIcon(data: IconData?) = StaticViewBinder.bindIcon(this, data)

/** [bindIcon] under the name the rating snippet calls. */
fun StaticIconView?.bindStaticIcon(data: IconData?) = StaticViewBinder.bindIcon(this, data)

/** [bindIcon] under the name the smart list cart's header calls it by. */
fun StaticIconView?.setImageData(data: IconData?) = StaticViewBinder.bindIcon(this, data)

/**
 * Shows [textData] in this static text view.
 */
fun StaticTextView?.bindStaticText(textData: StyledTextData?) = StaticViewBinder.bindText(this, textData)

/**
 * Shows [textData] in this view; with no text the view is hidden ([hideIfEmpty]) or left shown
 * and empty. Static text is not edited, so [isTextAutoCorrect] changes nothing here.
 */
fun StaticTextView?.setData(textData: StyledTextData?, hideIfEmpty: Boolean, @Suppress("UNUSED_PARAMETER") isTextAutoCorrect: Boolean) =
    StaticViewBinder.bindText(this, textData, 0, if (hideIfEmpty) android.view.View.GONE else android.view.View.VISIBLE)

/**
 * Same as [bindIconText].
 */
fun StaticIconView?.setIconText(data: IconTextData?) = StaticViewBinder.bindIconText(this, data)

/**
 * Shows [textData] in this view, its icons drawn into the text as glyph shapes when
 * [isGeometricShapeRequired]; the view is hidden when there is no text.
 */
fun StaticTextView?.bindText(textData: StyledTextData?, isGeometricShapeRequired: Boolean) =
    StaticViewBinder.bindText(this, textData, 0, android.view.View.GONE, false, isGeometricShapeRequired, false)
