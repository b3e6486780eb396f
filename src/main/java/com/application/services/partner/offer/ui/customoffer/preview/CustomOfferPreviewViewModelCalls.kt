package com.application.services.partner.offer.ui.customoffer.preview

import androidx.lifecycle.LiveData
import com.application.services.partner.ui.snippet.SnippetData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The preview rows as the sheet observes them. */
val CustomOfferPreviewViewModel.snippetsData: LiveData<List<ListItem>> get() = items

/** Curates [snippets] and fills the entered form values ([inputs]) into the preview card and bullets. */
suspend fun CustomOfferPreviewViewModel.loadPreview(snippets: List<SnippetData>, inputs: Map<String, String?>) =
    PreviewLoadCoroutine(this, snippets, inputs)
