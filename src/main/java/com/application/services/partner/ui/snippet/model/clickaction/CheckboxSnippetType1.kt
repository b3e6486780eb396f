/*
 * A checkbox snippet with a title, subtitle, identity and click action, parsed by Gson and
 * parcelled by Parcelize. The isSelected and isDisabled fields are var so they can change after
 * parsing.
 */
package com.application.services.partner.ui.snippet.model.clickaction

import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckboxSnippetType1(
    @SerializedName("title") @Expose val title: ZMTextConfig? = null,
    @SerializedName("subtitle") @Expose val subtitle: ZMTextConfig? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean = false,
    @SerializedName("is_disabled") @Expose var isDisabled: Boolean,
    @SerializedName("identity") @Expose val identity: IdentityConfig? = null,
    @SerializedName("click_action") @Expose val clickAction: ClickActionData? = null
) : Parcelable
