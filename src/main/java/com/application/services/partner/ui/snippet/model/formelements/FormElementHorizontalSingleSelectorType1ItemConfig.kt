package com.application.services.partner.ui.snippet.model.formelements

import android.os.Parcelable
import androidx.annotation.Keep
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One option of a horizontal single selector: its identity, its title, whether it is selected, and
 * the selector shown below the block while it is selected.
 */
@Keep
@Parcelize
data class FormElementHorizontalSingleSelectorType1ItemConfig(
    @Expose
    @SerializedName("identity")
    val identityConfig: IdentityConfig? = null,
    @Expose
    @SerializedName("title")
    val title: ZMTextConfig? = null,
    @Expose
    @SerializedName("is_selected")
    val isSelected: Boolean = false,
    @Expose
    @SerializedName("nested_selector")
    val nestedSelector: FormElementHorizontalSingleSelectorType1PrimarySelectorConfig? = null
) : Parcelable
