/*
 * Describes one text input form field read from JSON through Gson and turns it into a single
 * TextInputData list item. buildSnippetItems gives each optional field a default and maps the
 * input_type string to a TextInputType. It then passes everything by position to the TextInputData
 * constructor and attaches a background and an inset layout built from margin and padding. The
 * class is Parcelable, so it can be stored in Android bundles.
 */
package com.application.services.partner.ui.snippet.model.formelements

import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.ZMInsetConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.TextInputData
import com.application.services.uikit.snippet.TextInputType
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextInputSnippetType1Config(
    @SerializedName("title")
    @Expose
    private val title: ZMTextConfig? = null,
    @SerializedName("placeholder_text")
    @Expose
    private val placeholderText: ZMTextConfig? = null,
    @Expose
    @SerializedName("identity")
    private val identity: IdentityConfig? = null,
    @Expose
    @SerializedName("min_lines")
    private val minLines: Int? = null, // optional attribute
    @Expose
    @SerializedName("enable_single_line")
    private val enableSingleLine: Boolean? = null, // optional attribute
    @Expose
    @SerializedName("min_length")
    private val minLength: Int? = null, // optional attribute
    @Expose
    @SerializedName("max_length")
    private val maxLength: Int? = null, // optional attribute
    @Expose
    @SerializedName("should_show_character_count")
    private val shouldShowCharacterCount: Boolean? = null, // optional attribute
    @Expose
    @SerializedName("is_mandatory")
    private val isMandatory: Boolean? = false, // optional attribute
    @Expose
    @SerializedName("text")
    private val defaultTextValue: String? = null, // optional attribute
    @Expose
    @SerializedName("input_type")
    private val inputType: String? = null, // optional attribute

    ) : BaseSnippetConfig(), Parcelable, SnippetListBuilder {

    override suspend fun buildSnippetItems(
        snippetListBuilderHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        snippetData: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator,
    ): List<ListItem> {
        return buildList {
            // The title is rendered through the markdown parser and stays null when no title was
            // sent.
            val titleTextData = title?.toTextData(markdownParser)
            // Only the placeholder's value string is passed on.
            val placeholderText = placeholderText?.value
            // The key comes from the identity id and is null when identity is missing.
            val key = identity?.id
            val minLinesInput = minLines ?: DEFAULT_MIN_LINES
            // With no max_length sent the limit becomes Integer.MAX_VALUE, so in practice any
            // length is accepted.
            val maxLengthInput = maxLength ?: Integer.MAX_VALUE
            val minLengthInput = minLength ?: DEFAULT_MIN_LENGTH
            val enableSingleLine = enableSingleLine ?: false
            // Strings match exactly, so "Email" or a null input_type falls to the else branch and
            // becomes Text, the same as "text". Each Text branch builds a new instance.
            val termInputType = when (inputType) {
                SIGNED_NUMBER_DECIMAL -> TextInputType.SignedNumberDecimal
                SIGNED_NUMBER -> TextInputType.SignedNumber
                NUMBER_DECIMAL -> TextInputType.NumberDecimal
                NUMBER -> TextInputType.Number
                PHONE_NUMBER -> TextInputType.PhoneNumber
                EMAIL -> TextInputType.Email
                TEXT -> TextInputType.Text()
                else -> TextInputType.Text()
            }
            // The arguments are positional, so their order must follow the constructor.
            // defaultTextValue is passed twice. A null isMandatory becomes true here, even though
            // the property's own default is false. shouldShowCharacterCount falls back to false.
            val textInputData =
                TextInputData(
                    snippetData?.snippetId,
                    null,
                    titleTextData,
                    placeholderText,
                    defaultTextValue,
                    termInputType,
                    key,
                    defaultTextValue,
                    null,
                    minLinesInput,
                    false,
                    maxLengthInput,
                    minLengthInput,
                    true,
                    shouldShowCharacterCount ?: false,
                    false,
                    true,
                    isMandatory ?: true,
                    enableSingleLine,
                    true,
                )
            textInputData.bgConfigData = buildBgConfigV2(null)
            // The layout config merges the margin and padding values through ZMInsetConfig.
            textInputData.layoutConfigData = ZMInsetConfig.combineLayoutConfigs(margin, padding)
            // This is the only add, so the returned list always has exactly one item.
            add(textInputData)
        }
    }

    companion object {

        /**
         * By default the field shows at least one line and has no minimum length.
         */
        const val DEFAULT_MIN_LINES = 1
        const val DEFAULT_MIN_LENGTH = 0

        /**
         * These are the exact input_type strings that the when block recognises.
         */
        const val SIGNED_NUMBER_DECIMAL = "signed_number_decimal"
        const val NUMBER_DECIMAL = "number_decimal"
        const val SIGNED_NUMBER = "signed_number"
        const val PHONE_NUMBER = "phone_number"
        const val NUMBER = "number"
        const val EMAIL = "email"
        const val TEXT = "text"

    }
}
