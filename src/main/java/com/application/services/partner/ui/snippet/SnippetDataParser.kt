/*
 * Turns a snippet's JSON object into a typed model chosen by its snippet type string, for the
 * snippet UI layer. The single entry point looks the type up in a table of Gson types, pulls the
 * payload out of the object and hands it to the Gson instance from AppUtils2. Three kinds of
 * result reach the caller: the original JsonObject when the type is null or not in the table, a
 * parsed model for a known type, or null when parsing throws or finds no payload. Nothing is
 * cached between calls, and no call order is needed.
 */
package com.application.services.partner.ui.snippet

import android.util.Log
import com.application.services.partner.analytics.AnalyticsLogger
import com.application.services.partner.data.model.CustomBannerConfig
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.model.AccordionSnippetType1Config
import com.application.services.partner.ui.snippet.model.AccordionSnippetType2Config
import com.application.services.partner.ui.snippet.model.ButtonConfig
import com.application.services.partner.ui.snippet.model.ChatBubbleSnippetType1Config
import com.application.services.partner.ui.snippet.model.FooterType3Config
import com.application.services.partner.ui.snippet.model.FooterType4Config
import com.application.services.partner.ui.snippet.model.FormElementListSelectorConfig
import com.application.services.partner.ui.snippet.model.FormElementStepperInputConfig
import com.application.services.partner.ui.snippet.model.HorizontalInfoTextConfig
import com.application.services.partner.ui.snippet.model.HorizontalProgressBarType1Config
import com.application.services.partner.ui.snippet.model.HorizontalStateMachineButtons
import com.application.services.partner.ui.snippet.model.HorizontalTextButtonSnippetType1Config
import com.application.services.partner.ui.snippet.model.HorizontalTextSnippetType1Config
import com.application.services.partner.ui.snippet.model.HorizontalTextSnippetType2Config
import com.application.services.partner.ui.snippet.model.HorizontalTextSnippetType3Config
import com.application.services.partner.ui.snippet.model.HorizontalTextSnippetType4Config
import com.application.services.partner.ui.snippet.model.HistogramSnippetType1Data2
import com.application.services.partner.ui.snippet.model.IconTextSnippetType1Config
import com.application.services.partner.ui.snippet.model.IconTextSnippetType2Config
import com.application.services.partner.ui.snippet.model.ImageGridSnippetType1Data
import com.application.services.partner.ui.snippet.model.ImageTextSnippetType1Config
import com.application.services.partner.ui.snippet.model.ImageTextSnippetType1Model
import com.application.services.partner.ui.snippet.model.ImageTextSnippetType2Config
import com.application.services.partner.ui.snippet.model.ImageTextSnippetType33Config
import com.application.services.partner.ui.snippet.model.ImageTextSnippetType3Config
import com.application.services.partner.ui.snippet.model.ImageTextSnippetType4Config
import com.application.services.partner.ui.snippet.model.ImageTextSubtitleProgressData
import com.application.services.partner.ui.snippet.model.LineGraphSnippetType3Data
import com.application.services.partner.ui.snippet.model.MultiLineTextSnippetType1Config
import com.application.services.partner.ui.snippet.model.MultiLineTextSnippetType2Data
import com.application.services.partner.ui.snippet.model.MultiLineTextSnippetType5Data
import com.application.services.partner.ui.snippet.model.MultiLineTextSnippetType6Config
import com.application.services.partner.ui.snippet.model.MultiLineTextSnippetType7Config
import com.application.services.partner.ui.snippet.model.MultiLineTextSnippetType8Config
import com.application.services.partner.ui.snippet.model.MultiLineTextSnippetType9Config
import com.application.services.partner.ui.snippet.model.MultiLineTextSwitchType1
import com.application.services.partner.ui.snippet.model.MultiLineTextTableSnippetType1Data
import com.application.services.partner.ui.snippet.model.PlaceholderSnippetType1Config
import com.application.services.partner.ui.snippet.model.PositiveNegativeSnippetConfig
import com.application.services.partner.ui.snippet.model.RadioSnippetType1
import com.application.services.partner.ui.snippet.model.SearchBarSnippetType2Config
import com.application.services.partner.ui.snippet.model.SegmentedBarSnippetType1Data
import com.application.services.partner.ui.snippet.model.SeparatorConfig
import com.application.services.partner.ui.snippet.model.SimpleImageConfig
import com.application.services.partner.ui.snippet.model.SnapshotDataConfig
import com.application.services.partner.ui.snippet.model.SnippetHeaderType4Data
import com.application.services.partner.ui.snippet.model.SnippetSearchConfig
import com.application.services.partner.ui.snippet.model.SnippetTypeBulletPointsConfig
import com.application.services.partner.ui.snippet.model.SnippetTypeStepperConfig
import com.application.services.partner.ui.snippet.model.StepperSnippetConfig
import com.application.services.partner.ui.snippet.model.StepperSnippetType2Config
import com.application.services.partner.ui.snippet.model.StepperType1Config
import com.application.services.partner.ui.snippet.model.SwitchIconWithTagConfig
import com.application.services.partner.ui.snippet.model.TagTextSnippetType1Config
import com.application.services.partner.ui.snippet.model.TagsSnippetData
import com.application.services.partner.ui.snippet.model.TextSnippet
import com.application.services.partner.ui.snippet.model.TextSnippetType1
import com.application.services.partner.ui.snippet.model.TextSnippetType1Config
import com.application.services.partner.ui.snippet.model.TitleSnippet
import com.application.services.partner.ui.snippet.model.TitleSubtitleRightImageConfig
import com.application.services.partner.ui.snippet.model.TitleSubtitleTwoRightIconConfig
import com.application.services.partner.ui.snippet.model.TwoTextExpandableConfig
import com.application.services.partner.ui.snippet.model.V3ImageTextSnippetDataType12Config
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.partner.ui.snippet.model.clickaction.CheckboxSnippetType1
import com.application.services.partner.ui.snippet.model.formelements.FormElementHorizontalSingleSelectorType1Config
import com.application.services.partner.ui.snippet.model.formelements.FormElementInputActionType2Config
import com.application.services.partner.ui.snippet.model.formelements.FormElementSelectionType1Config
import com.application.services.partner.ui.snippet.model.formelements.FormElementSelectorActionType1Config
import com.application.services.partner.ui.snippet.model.formelements.TextInputSnippetType1Config
import com.application.services.partner.ui.viewrenderers.ContactInfoData
import com.application.services.partner.ui.viewrenderers.OnBoardingStatusTrackData
import com.application.services.partner.utils.AppUtils2
import com.application.services.uikit.utils.LottieData
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * Stateless singleton. It holds no fields, so it can be called from any thread without setup, and
 * each call depends only on its two arguments plus whatever the shared Gson instance does.
 */
object SnippetDataParser {
    /**
     * Returns Any?, so every caller has to check the runtime type itself. For example,
     * "mx_separator" gives a SeparatorConfig, "horizontal_buttons" gives a List of ButtonConfig,
     * an unknown type such as "foo" gives back the JsonObject it was passed, and a known type
     * whose payload is missing gives null. A null dataElement with a known type also ends as null,
     * because both lookups below short-circuit to null.
     */
    fun parseSnippetData(
        dataElement: JsonObject?,
        snippetType: String?
    ): Any? {
        // A missing type means there is no way to pick a model, so the raw object, possibly null,
        // is passed through untouched. Nothing is parsed and nothing is logged on this path.
        if(snippetType == null)
            return dataElement
        // Lookup table from the snippet type string sent in the JSON to the Gson Type to build.
        // Several keys share one model, for example "mx_accordion_snippet_type_1" and
        // "mx_accordion_snippet_type_3", and the radio types 1 and 2. The anonymous TypeToken
        // subclasses keep generic arguments at runtime, which is what lets "horizontal_buttons"
        // decode into a List of ButtonConfig rather than a list of untyped maps. Keys are matched
        // exactly and are case-sensitive, so "Label" would miss "label". mapOf keeps the last
        // value if a key is repeated, so a new entry with an existing key silently replaces the
        // earlier mapping. Because the map is built inside the function, a new entry takes effect
        // on the next call with no other registration. A type left out of this table is not an
        // error: it just falls through to the raw-object branch.
        val snippetToDataMap =
            mapOf(
                "mx_image_text_snippet_type_3" to object : TypeToken<ImageTextSnippetType3Config>() {}.type,
                "mx_image_text_subtitle_progress_snippet_type_1" to object :
                    TypeToken<ImageTextSubtitleProgressData>() {}.type,
                "mx_search_bar_snippet_type_1" to object : TypeToken<SnippetSearchConfig>() {}.type,
                "image_text_snippet_type_12" to object : TypeToken<V3ImageTextSnippetDataType12Config>() {}.type,
                "image_text_snippet_type_1" to object : TypeToken<ImageTextSnippetType1Model>() {}.type,
                "image_text_snippet_type_4" to object : TypeToken<ImageTextSnippetType33Config>() {}.type,
                "image_text_snippet_type_33" to object : TypeToken<ImageTextSnippetType33Config>() {}.type,
                "left_image_snippet_type_30" to object : TypeToken<ImageTextSnippetType33Config>() {}.type,
                "mx_icon_text_snippet_type_2" to object : TypeToken<IconTextSnippetType2Config>() {}.type,
                "detail_banner_box" to object : TypeToken<TextSnippet>() {}.type,
                "label" to object : TypeToken<ZMTextConfig>() {}.type,
                "mx_image_snippet_type_1" to object : TypeToken<ZMImageConfig>() {}.type,
                "mx_button_snippet_type_1" to object : TypeToken<ZMButtonConfig>() {}.type,
                "image" to object : TypeToken<ZMImageConfig>() {}.type,
                "button" to object : TypeToken<ButtonConfig>() {}.type,
                "title" to object : TypeToken<TitleSnippet>() {}.type,
                "text" to object : TypeToken<TextSnippet>() {}.type,
                "bullet_points" to object : TypeToken<SnippetTypeBulletPointsConfig>() {}.type,
                "segmented_bar_snippet_type_1" to object : TypeToken<SegmentedBarSnippetType1Data>() {}.type,
                "image_grid_snippet_type_1" to object : TypeToken<ImageGridSnippetType1Data>() {}.type,
                "mx_image_snippet_type_2" to object : TypeToken<SimpleImageConfig>() {}.type,
                "mx_tag_text_snippet_type_1" to object : TypeToken<TagTextSnippetType1Config>() {}.type,
                "header_snippet_type_3" to object : TypeToken<HeaderType3Config>() {}.type,
                "header_snippet_type_2" to object : TypeToken<HeaderType2Config>() {}.type,
                "snippet_text_type_expandable_type_1" to object : TypeToken<TwoTextExpandableConfig>() {}.type,
                "horizontal_info_text" to object : TypeToken<HorizontalInfoTextConfig>() {}.type,
                "dashed_separator" to object : TypeToken<SeparatorConfig>() {}.type,
                "mx_separator" to object : TypeToken<SeparatorConfig>() {}.type,
                "snippet_title_subtitle_two_icon_type_1" to object : TypeToken<TitleSubtitleTwoRightIconConfig>() {}.type,
                "horizontal_state_machine_buttons" to object : TypeToken<HorizontalStateMachineButtons>() {}.type,
                "input_widget_stepper" to object : TypeToken<SnippetTypeStepperConfig>() {}.type,
                "title_subtitle_right_image" to object : TypeToken<TitleSubtitleRightImageConfig>() {}.type,
                "mx_horizontal_text_snippet_type_1" to object : TypeToken<HorizontalTextSnippetType1Config>() {}.type,
                "mx_horizontal_text_snippet_type_2" to object : TypeToken<HorizontalTextSnippetType2Config>() {}.type,
                "mx_horizontal_text_snippet_type_5" to object : TypeToken<HorizontalTextSnippetType3Config>() {}.type,
                "mx_bubble_snippet_type_1" to object : TypeToken<ChatBubbleSnippetType1Config>() {}.type,
                "mx_horizontal_text_button_snippet_type_1" to object : TypeToken<HorizontalTextButtonSnippetType1Config>() {}.type,
                "listing_snippet_bridge" to object : TypeToken<GenericSnippetData>() {}.type,
                "mx_switch_icon_with_tag" to object : TypeToken<SwitchIconWithTagConfig>() {}.type,
                "mx_snapshot_snippet" to object : TypeToken<SnapshotDataConfig>() {}.type,
                "mx_accordion_snippet_type_1" to object : TypeToken<AccordionSnippetType1Config>() {}.type,
                "mx_accordion_snippet_type_3" to object : TypeToken<AccordionSnippetType1Config>() {}.type,
                "mx_accordion_snippet_type_2" to object : TypeToken<AccordionSnippetType2Config>() {}.type,
                "mx_text_snippet_type_1" to object : TypeToken<TextSnippetType1Config>() {}.type,
                "form_element_selection_type_1" to object : TypeToken<FormElementSelectionType1Config>() {}.type,
                "mx_multi_line_text_snippet_type_1" to object : TypeToken<MultiLineTextSnippetType1Config>() {}.type,
                "mx_multi_line_text_snippet_type_7" to object : TypeToken<MultiLineTextSnippetType7Config>() {}.type,
                "mx_multi_line_text_snippet_type_8" to object : TypeToken<MultiLineTextSnippetType8Config>() {}.type,
                "mx_multi_line_text_snippet_type_9" to object : TypeToken<MultiLineTextSnippetType9Config>() {}.type,
                "multi_line_text_snippet_type_5" to object : TypeToken<MultiLineTextSnippetType5Data>() {}.type,
                "mx_histogram_snippet_type_1" to object : TypeToken<HistogramSnippetType1Data2>() {}.type,
                "mx_placeholder_snippet_type_1" to object : TypeToken<PlaceholderSnippetType1Config>() {}.type,
                "mx_horizontal_progress_bar_type_1" to object : TypeToken<HorizontalProgressBarType1Config>() {}.type,
                "line_graph_snippet_type_3" to object : TypeToken<LineGraphSnippetType3Data>() {}.type,
                "custom_image_banner" to object : TypeToken<CustomBannerConfig>() {}.type,
                "form_element_input_action_type_2" to object : TypeToken<FormElementInputActionType2Config>() {}.type,
                "mx_stepper_snippet_type_1" to object : TypeToken<StepperSnippetConfig>() {}.type,
                "form_element_stepper_input" to object : TypeToken<FormElementStepperInputConfig>() {}.type,
                "mx_lottie_type_1" to object : TypeToken<LottieData>() {}.type,
                "snippet_header_type_4" to object : TypeToken<SnippetHeaderType4Data>() {}.type,
                "multi_line_text_table_snippet_type_1" to object : TypeToken<MultiLineTextTableSnippetType1Data>() {}.type,
                "form_element_horizontal_single_selector_type_1" to object : TypeToken<FormElementHorizontalSingleSelectorType1Config>() {}.type,
                "form_element_dropdown_selector" to object : TypeToken<FormElementListSelectorConfig>() {}.type,
                "form_element_horizontal_single_selector" to object : TypeToken<FormElementListSelectorConfig>() {}.type,
                "mx_stepper_type_1" to object : TypeToken<StepperType1Config>() {}.type,
                "mx_stepper_type_2" to object : TypeToken<StepperSnippetType2Config>() {}.type,
                "mx_horizontal_text_snippet_type_4" to object : TypeToken<HorizontalTextSnippetType4Config>() {}.type,
                "horizontal_buttons" to object : TypeToken<List<ButtonConfig>>() {}.type,
                "form_element_positive_negative" to object : TypeToken<PositiveNegativeSnippetConfig>() {}.type,
                "mx_multi_line_text_snippet_type_6" to object : TypeToken<MultiLineTextSnippetType6Config>() {}.type,
                "onboarding_stepper" to object : TypeToken<OnBoardingStatusTrackData>() {}.type,
                "multi_line_text_snippet_type_2" to object : TypeToken<MultiLineTextSnippetType2Data>() {}.type,
                "multiline_text_switch_snippet_type_1" to object : TypeToken<MultiLineTextSwitchType1>() {}.type,
                "text_snippet_type_1" to object : TypeToken<TextSnippetType1>() {}.type,
                "segmented_bar_snippet_type_2" to object : TypeToken<SegmentedBarSnippetType2Config>() {}.type,
                "contact_info" to object : TypeToken<ContactInfoData>() {}.type,
                "mx_snippet_type_tags_1"  to object: TypeToken<TagsSnippetData>() {}.type,
                "mx_multi_line_text_snippet_type_5"  to object: TypeToken<MultiLineTextSnippetType5Data>() {}.type,
                "mx_horizontal_text_snippet_type_3"  to object: TypeToken<HorizontalTextSnippetType3Config>() {}.type,
                "mx_image_text_snippet_type_4"  to object: TypeToken<ImageTextSnippetType4Config>() {}.type,
                "form_element_selector_action_type_1"  to object: TypeToken<FormElementSelectorActionType1Config>() {}.type,
                "mx_text_input_snippet_type_1"  to object: TypeToken<TextInputSnippetType1Config>() {}.type,
                "mx_image_text_snippet_type_2"  to object: TypeToken<ImageTextSnippetType2Config>() {}.type,
                "footer_snippet_type_3"  to object: TypeToken<FooterType3Config>() {}.type,
                "footer_snippet_type_4"  to object: TypeToken<FooterType4Config>() {}.type,
                "checkbox_snippet_type_1" to object : TypeToken<CheckboxSnippetType1>() {}.type,
                "mx_image_text_snippet_type_6"  to object: TypeToken<ImageTextSnippetType33Config>() {}.type,
                "mx_image_text_snippet_type_1"  to object: TypeToken<ImageTextSnippetType1Config>() {}.type,
                "radio_snippet_type_1"  to object: TypeToken<RadioSnippetType1>() {}.type,
                "radio_snippet_type_2"  to object: TypeToken<RadioSnippetType1>() {}.type,
                "mx_search_bar_snippet_type_2"  to object: TypeToken<SearchBarSnippetType2Config>() {}.type,
                "icon_text_snippet_type_1"  to object: TypeToken<IconTextSnippetType1Config>() {}.type,
            )
        // A null here means only that the type is not in the table. It is the sole test that
        // decides between parsing and passing the raw object through.
        val dataType = snippetToDataMap[snippetType]
        // The whole if/else is the return value. Only the known-type branch can turn a non-null
        // input into null, and only that branch can log.
        return if (dataType != null) {
            // The try covers both the payload lookup and the Gson call. A malformed payload
            // therefore never escapes as an exception; it becomes a logged null instead.
            try {
                // The payload sits under "data", or else under the snippet type's own key
                val type: JsonElement? = dataElement?.get("data") ?: dataElement?.get(snippetType)
                // Gson decodes the chosen element into the table's type. Gson returns null for a
                // null element, so a known type with neither key present quietly yields null and
                // logs nothing. A key that is present but holds JSON null is not Kotlin null, so
                // the elvis fallback above is not tried and the result is again null. When both
                // "data" and the type-named key are present, "data" wins; for "label", an object
                // {"label": {...}} is read only if it has no "data" key. A shape mismatch, such as
                // an array where an object model is expected, throws inside Gson and is caught
                // below. The generic argument Any? tells Kotlin only that the result may be null,
                // so the concrete class comes entirely from dataType.
                AppUtils2.getGson().fromJson<Any?>(type, dataType)
            } catch (e: Exception) {
                // Sends a fixed event name with the snippet type and error level to
                // AnalyticsLogger. The caught exception is not passed on, so the log shows which
                // snippet type failed but not why. After the log, the caller gets null. That null
                // looks the same as a known type whose payload was simply absent, so a caller
                // cannot tell the two apart from the return value alone.
                AnalyticsLogger.log("snippet_parser_exception", snippetType, Log.ERROR)
                null
            }
        } else {
            // Unknown snippet types come back as the original JsonObject, not null. That lets
            // callers handle types the table doesn't cover with their own decoding, but it also
            // means a mistyped key in the table yields a JsonObject where a model was expected,
            // with no log entry.
            dataElement
        }
    }
}
