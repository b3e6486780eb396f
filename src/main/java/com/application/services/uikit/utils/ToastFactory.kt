package com.application.services.uikit.utils

import com.application.services.partner.R

/**
 * Builds the toast a screen state carries (a message with an icon font glyph in front), as the
 * lead list view models show their errors.
 */
object ToastFactory {

    /** A toast of [message] (empty when null) led by the icon font glyph [iconCode]. */
    fun create(message: String?, iconCode: String?): GenericToastActionData =
        GenericToastActionData(
            icon = iconCode?.let {
                IconData(
                    iconChar = it,
                    iconSize = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_textsize_500),
                    iconColor = AppContextHolder.getColor(R.color.sushi_red_500),
                )
            },
            title = TextData(text = message.orEmpty()),
        )

    /** Same as [create]. */
    fun createData(message: String?, iconCode: String?): GenericToastActionData = create(message, iconCode)

    /** Same as [create]. */
    fun buildToastData(message: String?, iconCode: String?): GenericToastActionData = create(message, iconCode)
}
