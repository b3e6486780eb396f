// ListBuilder is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.application.services.partner.screens.valueselection

import android.content.res.Resources
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.StarsRatingView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.jvm.internal.ReflectionFactory

/**
 * Adds the protobuf varint size of value, read as unsigned 32-bit, to three other sizes. For
 * example, 300 takes 2 bytes, so sumTagSizes(300, 1, 2, 3) is 8.
 */
fun sumTagSizes(value: Int, firstSize: Int, secondSize: Int, thirdSize: Int): Int {
    return CodedOutputStream.computeUInt32SizeNoTag(value) + firstSize + secondSize + thirdSize
}

/**
 * Resolves the dimension resource for the typography and returns it in whole pixels through
 * Resources.getDimensionPixelOffset.
 */
fun ZTextView.TextStyleHelper.dimensionOffsetFor(
    typography: Int, res: Resources
) = getTextSizeDimenRes(typography).run(res::getDimensionPixelOffset)

/**
 * Returns ViewUtils2.dpToPx for default, using this view's context.
 */
fun StarsRatingView.dpToPixels(s: String, default: Int) = ViewUtils2.dpToPx(default, context)

/**
 * Writes s and then the decimal number. Capacity only sizes the builder, so (4, "id", 7) gives
 * "id7".
 */
fun concatWithInt(capacity: Int, s: String, number: Int): String {
    return StringBuilder(capacity).append(s).append(number).toString()
}

/**
 * A null argument is written as the text "null", so (null, "a", "b", "c") gives "nullabc".
 */
fun concatStrings(uui: String?, cancelUrl: String?, firstName: String?, lastName: String?): String {
    return uui + cancelUrl + firstName + lastName
}

/**
 * Appends to this builder in place and returns all of its content, not just the new part.
 */
fun StringBuilder.appendJsonElement(planId: JsonElement, title: Char): String {
    append(planId)
    append(title)
    return toString()
}

/**
 * A null planName is appended as "null".
 */
fun StringBuilder.appendInteger(planName: Int?, title: Char): String {
    append(planName)
    append(title)
    return toString()
}

/**
 * Appends the KClass for clazz as text and returns the builder's whole content.
 */
fun appendClassName(factory: ReflectionFactory, clazz: Class<*>, builder: StringBuilder): String {
    builder.append(factory.getOrCreateKotlinClass(clazz))
    return builder.toString()
}

/**
 * Returns the builder itself, not a String. Null images are appended as "null".
 */
fun appendImagePair(
    prefix: String,
    imageData1: ImageData2?,
    separator: String,
    imageData2: ImageData2?,
    suffix: String
): StringBuilder {
    return StringBuilder(prefix).append(imageData1).append(separator).append(imageData2).append(suffix)
}

/**
 * Same shape as appendImagePair, but for text and color data.
 */
fun appendTextColor(
    prefix: String,
    textData1: TextData2?,
    separator: String,
    data: ColorData?,
    suffix: String
): StringBuilder {
    return StringBuilder(prefix).append(textData1).append(separator).append(data).append(suffix)
}

/**
 * The two strings are appended with no separator between them.
 */
fun appendStringsAndImage(
    prefix: String,
    subtitle: String,
    caption: String,
    description: ImageData2?,
    suffix: String
): StringBuilder {
    return StringBuilder(prefix).append(subtitle).append(caption).append(description).append(suffix)
}

/**
 * Each call returns a new, empty mutable list.
 */
fun newListBuilder(instance: Any?): MutableList<Any?> {
    // The builder does not hold instance.
    return mutableListOf()
}

/**
 * Uses the signed int32 size, so any negative value takes 10 bytes, while 300 takes 2.
 */
fun sumVarintSizes(int32Size: Int, tagSize: Int, dataSize: Int, dataSize1: Int): Int {
    return CodedOutputStream.computeInt32SizeNoTag(int32Size) + tagSize + dataSize + dataSize1
}
