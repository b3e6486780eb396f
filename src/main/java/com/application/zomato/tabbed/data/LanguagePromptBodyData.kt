/*
 * Describes a language prompt body as read from JSON: text, colours, a primary button, a Lottie
 * animation, and flags such as shimmer and show_language_bottom_sheet. Several property names
 * differ from their keys, such as subtitle to subTitle, bg_color to backgroundColor and dot to
 * dotColor. Renaming a property therefore leaves parsing unchanged, but editing a key string does
 * not.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class LanguagePromptBodyData(
    @SerializedName("title") @Expose val title: TextData2? = null,
    @SerializedName("subtitle") @Expose val subTitle: TextData2? = null,
    @SerializedName("bg_color") @Expose val backgroundColor: ColorData? = null,
    @SerializedName("primary_button") @Expose val primaryButton: ButtonData? = null,
    @SerializedName("dot") @Expose val dotColor: ColorData? = null,
    @SerializedName("prompt_type") @Expose val promptType: String? = null,
    @SerializedName("shimmer") @Expose val shimmer: Boolean? = null,
    @SerializedName("language_button_lottie") @Expose val languageButtonLottie: AnimationData? = null,
    @SerializedName("show_language_bottom_sheet") @Expose val showLanguageBottomSheet: Boolean? = null
) : Serializable {

    /**
     * Replaces the generated toString with concatenation of all nine properties in constructor
     * order. A property added later will not appear unless it is added here too, and nested
     * objects print through their own toString.
     */
    override fun toString(): String {
        return "LanguagePromptBodyData(title=" + title + ", subTitle=" + subTitle +
                ", backgroundColor=" + backgroundColor + ", primaryButton=" + primaryButton +
                ", dotColor=" + dotColor + ", promptType=" + promptType + ", shimmer=" + shimmer +
                ", languageButtonLottie=" + languageButtonLottie + ", showLanguageBottomSheet=" +
                showLanguageBottomSheet + ")"
    }
}
