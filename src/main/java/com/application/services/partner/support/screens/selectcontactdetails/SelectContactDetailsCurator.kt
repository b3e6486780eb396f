/*
 * Builds the row items that both list builders use. buildRadioItems turns one contact into a
 * TextWithRightRadioModel followed by a thin SpaceView separator, reading sizes, colours and
 * strings through AppContextHolder. buildDetailText makes the icon-prefixed phone and email
 * subtitles. Whether a usable phone is present decides the row's colours and its isEnabled flag.
 */
package com.application.services.partner.support.screens.selectcontactdetails

import com.application.services.partner.R
import com.application.services.partner.support.model.requests.ScheduleAppointmentUser
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class SelectContactDetailsCurator {

    companion object {
        /**
         * Always returns exactly two items, the radio row then the separator. The row's extraData
         * is a ScheduleAppointmentUser built from the raw arguments, and
         * ContactDetailsClickListener posts it back.
         */
        fun buildRadioItems( curator: SelectContactDetailsCurator,
                             title: String?,
                             name: String?,
                             phone: String?,
                             email: String?
        ): ArrayList<ListItem> {

            val list = ArrayList<ListItem>()

            // Entries without a usable phone number are shown disabled
            val isAvailable = !phone.isNullOrBlank() && phone.trim() != "-"
            // The string template writes null as "null", so title "Owner" with a null phone gives
            // id "Ownernull". Rows with the same title and phone share an id.
            val myID = "${title}${phone}"

            var titleText = ListUtils2.nullToEmpty(title)
            val newName = name?.takeIf { it.isNotBlank() }
            // A non-blank name is appended after " - ", so title "Owner" and name "X" read "Owner
            // - X". A null or blank name leaves just the title.
            newName?.let { titleText = "$titleText - $it" }

            // The title is primary-coloured when a phone is usable and uses the disabled colour
            // otherwise.
            val titleData = TextData(
                text = titleText,
                textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                textColor = AppContextHolder.mContext.resources.getColor(
                    if (isAvailable) R.color.textColorPrimary else R.color.textColorDisabled,
                    AppContextHolder.mContext.theme
                ),
                fontWeight = 500
            ).apply {
                layoutConfigData =
                    LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_extra,
                        marginBottom = R.dimen.sushi_spacing_nano,
                        marginStart = R.dimen.sushi_spacing_base,
                        marginEnd = R.dimen.sushi_spacing_base
                    )
            }

            // The phone subtitle is always present and greys out with the row.
            val landlineData =
                buildDetailText(
                    R.string.iconfont_call_line,
                    ListUtils2.nullToEmpty(phone),
                    !isAvailable)

            // Only a null email drops the subtitle. An empty string still builds one that shows
            // the not-available text.
            val emailData =
                if (email == null) null
                else buildDetailText(
                    R.string.iconfont_envelope,
                    email,
                    !isAvailable)

            // The user keeps the original nullable phone, not the display text.
            val user = ScheduleAppointmentUser(name, title, phone, email)
            val ttext = TextWithRightRadioModel(
                id = myID,
                title = titleData,
                subTitle = landlineData,
                subTitle2 = emailData,
                extraData = user,
                showSubtitleOnlyIfSelected = false,
                isEnabled = isAvailable
            )
            list.add(ttext)

            val lineHeight = AppContextHolder.mContext.resources
                .getDimensionPixelSize(R.dimen.separator_thin_height)
            list.add(
                SpaceView(
                    color = AppContextHolder.getColor(R.color.colorSecondaryVariant),
                    height = lineHeight,
                    marginTop = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                    marginStart = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                    marginEnd = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                )
            )

            return list
        }

        /**
         * A blank label, or one that trims to "-" such as " - ", is replaced by the not_available
         * string. Text is disabled-coloured when isNotAvailable and secondary otherwise. The icon
         * is always tertiary-coloured.
         */
        fun buildDetailText(
            iconId: Int, label: String, isNotAvailable: Boolean
        ): TextData {
            val txt =
                if (label.isBlank() || label.trim() == "-") AppContextHolder.mContext.resources
                    .getString(com.application.services.partner.zmfeaturesupport.R.string.not_available) else label

            return TextData(
                text = txt,
                textColor =
                    AppContextHolder.getColor(
                        if (isNotAvailable) R.color.textColorDisabled else
                            R.color.textColorSecondary),
                startIconData =
                    IconData(
                        iconColor = AppContextHolder.getColor(R.color.textColorTertiary),
                        iconChar = AppContextHolder.getString(iconId),
                        iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                    ),
                drawablePadding = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            ).apply {
                this.layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_mini,
                    marginStart = R.dimen.sushi_spacing_base,
                    marginEnd = R.dimen.sushi_spacing_base
                )
            }
        }
    }

}
