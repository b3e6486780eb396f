/*
 * Builds the list rows of a score info sheet from the knowMoreInfo field. getItems produces image
 * and text rows, and getSnippetVRs supplies the two renderers that draw them. knowMoreInfo has to
 * be set before getItems is called.
 */
package com.application.services.partner.menu.menuscore.ui.viewmodel

import com.application.services.partner.menu.menuscore.ui.model.KnowMoreInfo
import com.application.services.partner.ui.viewmodels.BaseViewModel
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.data.model.order.AppMessageType
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder

class MenuScoreKnowMoreInfoVM : BaseViewModel() {
    /**
     * The caller sets this before calling getItems. While it is null, the list is empty.
     */
    var knowMoreInfo: KnowMoreInfo? = null

    /** The renderers of the info list: its image and its texts. */
    fun getSnippetVRs(): List<ItemViewBinder<*, *>> = listOf(ImageVR(), SimpleTextViewVR())

    /** The info's rows: the image, the header text, then one row per note in its type's colour. */
    fun getItems(): List<ListItem> {
        val info = knowMoreInfo ?: return emptyList()
        val items = ArrayList<ListItem>()
        // A null or blank image URL adds no row. Otherwise the image spans the full width.
        info.imageUrl?.takeIf { it.isNotBlank() }?.let {
            items.add(ImageSnippetData(imageUrl = it, imageWidth = ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // The header uses the larger text size and weight 600. Notes use the smaller size and the
        // default weight.
        info.headerText?.takeIf { it.isNotBlank() }?.let {
            items.add(
                SimpleStringModel(
                    title = it,
                    textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_500),
                    textColor = AppContextHolder.getColor(R.color.textColorPrimary),
                    textFontWeight = 600,
                )
            )
        }
        // Notes with null or blank messages are skipped. For example, messages "A", "  " and null
        // give a single row for "A", coloured by that note's type.
        info.notes?.forEach { note ->
            note.message?.takeIf { it.isNotBlank() }?.let {
                items.add(
                    SimpleStringModel(
                        title = it,
                        textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_300),
                        textColor = AppMessageType.resolveDefaultTypeColor(note.type),
                    )
                )
            }
        }
        // Rows follow the order image, header, notes. Any of them may be absent, so the list can
        // be empty even when info is set.
        return items
    }

    companion object {
    }
}
