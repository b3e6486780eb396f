package com.application.services.partner.epicentre.kamchat.domain

import android.widget.ImageView
import com.application.services.partner.R
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ImageData
import kotlin.jvm.internal.v

class KamChatListCurator {
    companion object{


        /**
         * A separator one unit high, in the secondary variant colour, drawn over a card-coloured
         * parent background.
         */
        fun buildSeparator(instance: KamChatListCurator): LineSeparatorData{
            val bgConfigData = buildBackground()
            return LineSeparatorData(
                height = 1,
                bgColor = AppContextHolder.mContext.resources.getColor(R.color.colorSecondaryVariant, AppContextHolder.mContext.theme),
                parentBgConfig = bgConfigData,
                mSpacingConfig = v.o0(AllSidesMicroSpacingConfigurer)
            )
        }

        /**
         * The image is cropped to fill its bounds and gets the same spacing_spacial margin on both
         * axes; the parent background extends under the horizontal margin.
         */
        fun buildImageData(instance: KamChatListCurator, url: String): ImageData{
            return ImageData(url = ListUtils2.nullToEmpty(url),
                mCenterVertical = true,
                scaleType = ImageView.ScaleType.CENTER_CROP,
                mHorizontalMargin = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.spacing_spacial),
                mVerticalMargin = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.spacing_spacial),
                parentBgConfig = BgConfigData(includeMarginH = true)
            )
        }

        /**
         * No border and no padding. cornerRadius holds a dimension resource id, not a resolved
         * pixel value.
         */
        private fun buildBackground(): BgConfigData{
            return BgConfigData(
                bckColor = AppContextHolder.mContext.resources.getColor(R.color.card_background_color, AppContextHolder.mContext.theme),
                strokeColor = null,
                cornerRadius = R.dimen.sushi_spacing_femto,
                includePadding = false
            )
        }
    }

}
