package com.application.services.partner.epicentre.kamchat.domain

import android.view.Gravity
import android.widget.ImageView
import com.application.services.partner.R
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData

class KamChatListCurator {

    /** The card background of the chat rows. */
    fun defaultBgConfig(): BgConfigData = buildBackground()

    /** The round picture of a chat or user row; null without a url. */
    fun toImageData(url: String?): ImageData? = url?.let { buildImageData(this, it) }

    companion object{


        /**
         * A separator in the secondary variant colour with micro margins on all sides, drawn over
         * a card-coloured background.
         */
        fun buildSeparator(instance: KamChatListCurator): LineSeparatorData{
            val bgConfigData = buildBackground()
            return LineSeparatorData(
                separatorColor = AppContextHolder.mContext.resources.getColor(R.color.colorSecondaryVariant, AppContextHolder.mContext.theme),
                bgConfigData = bgConfigData,
                layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_micro,
                    marginBottom = R.dimen.sushi_spacing_micro,
                    marginStart = R.dimen.sushi_spacing_micro,
                    marginEnd = R.dimen.sushi_spacing_micro
                )
            )
        }

        /**
         * The image is cropped to fill its bounds, centred vertically, with the same spacing_spacial
         * margin on all sides.
         */
        fun buildImageData(instance: KamChatListCurator, url: String): ImageData{
            return ImageData(url = ListUtils2.nullToEmpty(url),
                scaleType = ImageView.ScaleType.CENTER_CROP,
                layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.spacing_spacial,
                    marginBottom = R.dimen.spacing_spacial,
                    marginStart = R.dimen.spacing_spacial,
                    marginEnd = R.dimen.spacing_spacial,
                    layoutGravity = Gravity.CENTER_VERTICAL
                )
            )
        }

        /**
         * No border and no padding. cornerRadius holds a dimension resource id, not a resolved
         * pixel value.
         */
        private fun buildBackground(): BgConfigData{
            return BgConfigData(
                bckColor = AppContextHolder.mContext.resources.getColor(R.color.card_background_color, AppContextHolder.mContext.theme),
                strokeColor = 0,
                cornerRadius = R.dimen.sushi_spacing_femto
            )
        }
    }

}
