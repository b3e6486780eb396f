@file:JvmName("SectionFooterViewHolderKt")

package payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter

// Get the coloured part as per the format text - "... ... <t1>...</t1> ...."
fun String?.getColouredPart(): String {
    if (this == null) return ""

    val openTag = "<t1>"
    val closeTag = "</t1>"
    // Only the first pair of tags is used; a close tag before the open tag makes substring throw.
    val startIndex = indexOf(openTag)
    val endIndex = indexOf(closeTag)

    // If either tag is missing, return empty string
    return if (startIndex == -1 || endIndex == -1) ""
    else substring(startIndex + openTag.length, endIndex)
}

// Get the non-coloured part coming before the coloured part
fun String?.getPreColouredPart(): String {
    if (this == null) return ""

    val openTag = "<t1>"
    val startIndex = indexOf(openTag)
    // Without an open tag the whole text is pre-coloured, so untagged text still shows unstyled.
    if (startIndex == -1) return this

    return substring(0, startIndex)
}

// Get the non-coloured part coming after the coloured part
fun String?.getPostColouredPart(): String {
    if (this == null) return ""

    val closeTag = "</t1>"
    val startIndex = indexOf(closeTag)
    // A lone open tag drops everything after it, since both coloured and post parts come back
    // empty.
    if (startIndex == -1) return ""

    return substring(startIndex + closeTag.length, length)
}
