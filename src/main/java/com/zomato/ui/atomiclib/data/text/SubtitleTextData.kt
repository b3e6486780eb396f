package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A subtitle that may be cut to its max lines, with the "read more" text (and its colour) shown
 * at the cut.
 */
open class SubtitleTextData(
    @SerializedName("read_more_config") @Expose val readMoreConfig: TextData2? = null
) : TextData2()
