/*
 * Builds the row models for the contact details screen. The class's curateContactDetails hands
 * itself to the top-level function of the same name and keeps only the ListItem results. Companion
 * helpers build arrow rows and edit labels. They resolve colours and strings through
 * AppContextHolder.mContext and its theme, so that context must be set before any helper runs,
 * including when companyNameColor falls back to its default.
 */
package com.application.services.partner.screens.contactdetails.data

import android.graphics.drawable.Drawable
import com.application.services.partner.R
import com.application.services.uikit.snippet.TextWithArrowData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.screens.contactdetails.model.ContactDetailResponse

class ContactDetailsCurator() {

    /** The contact details screen's rows, in order (see the top-level curateContactDetails). */
    fun curateContactDetails(contactDetails: ContactDetailResponse): List<ListItem> =
        com.application.services.partner.screens.contactdetails.data.curateContactDetails(this, contactDetails)
            .filterIsInstance<ListItem>()

    internal companion object {

        // Builds one arrow row: the title text goes in a TextData with the leading icon and
        // optional trailing arrow icon, the subtitle becomes the row's text, and contactId becomes
        // the row id.
        fun createContactSnippet(
            title: String,
            icon: Drawable?,
            contactId: String,
            withDivider: Boolean,
            recyclerIconData: IconData? = null,
            companyNameColor: Int? = AppContextHolder.mContext.resources.getColor(
                R.color.textColorPrimary,
                AppContextHolder.mContext.theme
            ),
            contactSubtitle: String? = null,
            check: Boolean? = true
        ): TextWithArrowData {
            // The textColorPrimary fallback here applies only when a caller passes null for
            // companyNameColor explicitly. A null check is likewise treated as checked.
            val textData = TextData(
                text = title,
                textColor = companyNameColor
                    ?: AppContextHolder.mContext.resources.getColor(
                        R.color.textColorPrimary,
                        AppContextHolder.mContext.theme
                    ),
                withArrowIconData = recyclerIconData,
                leadingIcon = icon,

                subTextIconTint = AppContextHolder.mContext.resources.getColor(
                    R.color.textColorTertiary,
                    AppContextHolder.mContext.theme
                ),
                checked = check ?: true
            )
            // Text size is changed on the built style object, so it overrides whatever size
            // TextData started with.
            textData.style.textSize = 17

            val data = TextWithArrowData(
                showDivider = withDivider,
                id = contactId,
                text = contactSubtitle,
                startMarginEnabled = true,
                title = textData,
                textColor = AppContextHolder.mContext.resources.getColor(
                    R.color.colorPrimary,
                    AppContextHolder.mContext.theme
                )
            )
            // Rows without a divider get micro right-margin spacing; rows with a divider keep the
            // default layout margin.
            if (!withDivider) {
                data.configHolder.layoutConfig.marginRightRes = R.dimen.sushi_spacing_micro
            }
            return data
        }


        // Letters with optional spaces, commas, dots, apostrophes and hyphens
        @JvmField
        val NAME_PATTERN = Regex("^[\\s,.'-]*\\p{L}[\\p{L}\\s,.'-]*$")

        // Joins the localized edit string, one space and the trimmed title, so a title of " Phone
        // " gives the edit word followed by "Phone".
        fun buildEditLabel(title: String) = "${AppContextHolder.mContext.getString(
            R.string.edit)} ${title.trim()}"

        /** The edit screen's title for [title] (buildEditLabel). */
        fun buildEditTitle(title: String) = buildEditLabel(title)
    }


}
