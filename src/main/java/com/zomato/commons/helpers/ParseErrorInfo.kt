package com.zomato.commons.helpers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Where a response failed to parse: the stack trace, the json path and the line.
 */
data class ParseErrorInfo(
    @SerializedName("stacktrace")
    val stacktrace: String?,
    @SerializedName("path")
    val path: String?,
    @SerializedName("line_number")
    val lineNumber: Int
) : Serializable
