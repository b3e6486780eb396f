/*
 * Keeps the custom offer preview list and a helper that fills one form placeholder in a text. The
 * deserializer and curator are public so that PreviewLoadCoroutine can curate snippets, rewrite
 * their text through buildPlaceholderText and post the result to mutableItems.
 */
package com.application.services.partner.offer.ui.customoffer.preview

import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.base.GrowthSnippetCurator
import com.application.services.partner.base.sourceConfig
import com.application.services.partner.base.utils.GrowthSnippetDeserializer
import com.application.services.partner.ui.snippet.model.TextConfig
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.getOrDefaultNonNull
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class CustomOfferPreviewViewModel(
    val growthSnippetDeserializer: GrowthSnippetDeserializer,
    val growthSnippetCurator: GrowthSnippetCurator
) : BaseViewModel() {
    companion object {
        const val DEFAULT_INDEX = 0

        // Returns the text with the configured form key replaced by its value, or null without a TextConfig
        fun buildPlaceholderText(
            item: TextData?,
            data: Map<String, String?>?
        ): SpannableStringBuilder? {
            val textConfig = item?.sourceConfig as? TextConfig

            if (item == null || textConfig == null) {
                return null
            }

            val replacedText = SpannableStringBuilder(item.text)
            val formCode = textConfig.selectedFormKey.nullToEmpty()
            // The value is looked up under replaceText, not under selectedFormKey, with "" as the
            // default; e.g. text "Get {off} now", selectedFormKey "{off}", data {replaceText →
            // "20%"} gives "Get 20% now".
            val formValue = data.orEmpty().getOrDefaultNonNull(textConfig.replaceText, "").toString()

            // Case-sensitive, and only the first occurrence is replaced; any later copies of the
            // key stay in the text.
            val indexValue = replacedText.indexOf(formCode, startIndex = 0, ignoreCase = false)

            if (indexValue >= 0) {
                replacedText.replace(
                    indexValue,
                    indexValue + formCode.length,
                    formValue
                )
            }
            return replacedText
        }
    }

    val mutableItems = MutableLiveData<List<ListItem>>()
    /**
     * Observers get the same object as mutableItems, still typed as MutableLiveData.
     */
    val items: MutableLiveData<List<ListItem>> = mutableItems
}
