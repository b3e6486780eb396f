package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/*
    Basic UI model for a small item:
        - Icon
        - Text Title
 */
data class ZIconWithTextData (
    @Expose
    @SerializedName("title") var title: TextData2? = null,

    @Expose
    @SerializedName("icon") var iconData: IconData? = null,

    @Expose
    @SerializedName("identifier") val identifier: String? = null

)  : Serializable {
    /** The [identifier], which a list of these rows keeps as each row view's tag. */
    val tag: String? get() = identifier
}
