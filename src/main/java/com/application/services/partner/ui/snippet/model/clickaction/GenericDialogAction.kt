/*
 * Describes a server-driven dialog that Gson reads from JSON and that can be passed as a
 * Parcelable. getDialogData runs the raw snippets, header and footer through a SnippetCurator and
 * packs them, with the flags and background, into a GenericDialogData. showDialog builds that
 * data, attaches it to a new GenericDialog's arguments, and hands the fragment to a DialogHost on
 * the main thread.
 */
package com.application.services.partner.ui.snippet.model.clickaction

import android.os.Bundle
import android.os.Parcelable
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.fragments.GenericDialog
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.partner.ui.viewinteractions.DialogHost
import com.application.services.uikit.snippet.GenericDialogData
import com.application.services.uikit.utils.genericFooter.SectionRenderer
import com.application.services.uikit.utils.genericHeader.GenericHeaderData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

@Parcelize
data class GenericDialogAction(@Expose @SerializedName("id") val id: String? = null,
                               @Expose @SerializedName("snippets") private val snippets: List<GenericSnippetData?>? = null,
                               @Expose @SerializedName("should_dismiss_on_outside_tap") private val cancellableOnOutsideTouch: Boolean? = false,
                               @Expose @SerializedName("generic_footer") private val genericFooter: GenericSnippetData? = null,
                               @Expose @SerializedName("generic_header") private val genericHeader: GenericSnippetData? = null,
                               @Expose @SerializedName("bg_config") private val bgConfig: ZMBgConfig? = null,
                               @Expose @SerializedName("should_open_with_animation") private val shouldOpenWithAnimation : Boolean? = false) : Parcelable {

    suspend fun getDialogData(snippetCurator: SnippetCurator?): GenericDialogData {

        val snippetData: List<ListItem>? = snippetCurator?.curateSnippets(snippets)
        // With a null curator, snippets, footer and header all come out null; the safe casts also
        // give null when the curated footer or header is not the expected renderer type, rather
        // than throwing.
        val genericFooterData: SectionRenderer<*>? = snippetCurator?.curate(genericFooter) as? SectionRenderer<*>
        val genericHeaderData: GenericHeaderData<*>? = snippetCurator?.curate(genericHeader) as? GenericHeaderData<*>

        return GenericDialogData(id,
                snippetData,
                cancellableOnOutsideTouch ?: false ,
                genericFooterData,
                genericHeaderData,
                shouldOpenWithAnimation ?: false ,
                bgConfig?.let { ZMBgConfig.toBgConfigData(it) }
        )
    }

    suspend fun showDialog(snippetCurator: SnippetCurator?, dialogHost: DialogHost?) {
        val dialogData = getDialogData(snippetCurator)
        val dialogFragment = GenericDialog()
        val bundle = Bundle()
        bundle.putParcelable("generic_dialog_data", dialogData)
        dialogFragment.arguments = bundle
        // Curation above runs on the caller's dispatcher; only the hand-off to the host is moved
        // to Main. With a null host the fragment is built but never shown.
        withContext(Dispatchers.Main) {
            dialogHost?.showDialog(dialogFragment)
        }
    }
}
