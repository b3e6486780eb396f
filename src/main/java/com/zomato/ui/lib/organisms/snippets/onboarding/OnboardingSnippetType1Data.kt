/*
 * Parses an onboarding snippet whose config payload takes a different shape for each "type"
 * string. The @JsonAdapter annotation routes parsing through a custom deserializer. It reads
 * "type", picks a type token from its lowercase form, and parses the object stored under the key
 * named by that type into configData. It parses title, subtitle, click action and background
 * colour one at a time with the shared Gson instance from AtomicLibUtils.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(OnboardingSnippetType1Data.OnboardingSnippetType1JsonDeserializer::class)
data class OnboardingSnippetType1Data(
    @Expose
    @SerializedName("id")
    var id: String? = null,

    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("type")
    val type: String? = null,

    val configData: Any? = null,

    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null
) : SnippetItem, AnimatableItem {
    companion object

    class OnboardingSnippetType1JsonDeserializer : JsonDeserializer<OnboardingSnippetType1Data> {
        /**
         * Builds the result by hand rather than by reflection, so only the fields set in the
         * constructor call below get values.
         */
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): OnboardingSnippetType1Data {

            val jsonObject = json?.asJsonObject
            val typeElement = jsonObject?.get("type")
            // If AtomicLibUtils supplies no Gson instance, type is null here, and so are all the
            // other parsed fields.
            val type = AtomicLibUtils.getGson()?.fromJson(typeElement, String::class.java)
            // Matching uses Locale.ROOT, so "OTP" and "otp" both pick the OTP token whatever the
            // device locale is. A missing or unknown type gives a null token, and configData then
            // stays null.
            val configTypeToken = when(type?.lowercase(Locale.ROOT)) {
                "text_info" -> TextInfoSnippetTypeToken().type
                "otp" -> OtpSnippetTypeToken().type
                "input" -> InputSnippetTypeToken().type
                else -> null
            }

            // The config object sits under the key named by the "type" value
            val configElement = configTypeToken?.let {
                // The lookup uses the type value as written, not its lowercase form. For "type":
                // "OTP", the branch above matches "otp", but the config is read from the key
                // "OTP".
                val element = type?.let { jsonObject?.get(it) }
                AtomicLibUtils.getGson()?.fromJson<Any>(element, it)
            }

            val titleElement = jsonObject?.get("title")
            val subtitleElement = jsonObject?.get("subtitle")
            val clickActionElement = jsonObject?.get("click_action")
            val bgColorElement = jsonObject?.get("bg_color")

            val titleData = AtomicLibUtils.getGson()?.fromJson(titleElement, TextData::class.java)
            val subtitleData = AtomicLibUtils.getGson()?.fromJson(subtitleElement, TextData::class.java)
            val clickActionData = AtomicLibUtils.getGson()?.fromJson(clickActionElement, ActionItemData::class.java)
            val bgColorData = AtomicLibUtils.getGson()?.fromJson(bgColorElement, ColorData::class.java)


            // Only these six fields are filled, and id keeps its default of null.
            return OnboardingSnippetType1Data(
                title = titleData,
                bgColor = bgColorData,
                subtitle = subtitleData,
                type = type,
                configData = configElement,
                clickAction = clickActionData
            )

        }
    }
}
