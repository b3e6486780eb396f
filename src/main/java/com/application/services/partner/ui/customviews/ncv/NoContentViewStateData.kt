/*
 * Holds the display state of the no-content view as a list item and builds that state from plain
 * strings and resource IDs. create wraps its inputs into TextData, ButtonData and ImageData with
 * fixed text sizes, colours and paddings, reading resources through AppContextHolder.mContext, so
 * that context must be set before any call. The two layout helpers return fresh LayoutConfigData
 * objects, which create attaches to the title and the subtitle.
 */
package com.application.services.partner.ui.customviews.ncv

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.zomato.ui.atomiclib.utils.orEmptyCharSequence

data class NoContentViewStateData(
        val type: Int? = null,
        val title: TextData? = null,
        val subTitle: TextData? = null,
        val primaryBtnData: ButtonData? = null,
        val imageData: ImageData? = null,
        val animationData: ImageData? = null,
        val isLoading: Boolean = false,
        override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : ListItem, LayoutConfigurable {

    /**
     * Uses the title text as the id when both title and its text are non-null, so items with equal
     * titles share an id; otherwise it falls back to the data-class hashCode, which changes
     * whenever any field changes.
     */
    override fun getStableId(): String {
        return title?.text?.toString() ?: hashCode().toString()
    }

    companion object NoContentViewStateFactory {
        /**
         * imageData and animationData are always non-null objects, even when every image input is
         * null, so readers must check their inner url and imageResDrawable fields; imageData never
         * carries a URL.
         */
        fun create(
                type: Int?,
                title: String? = null,
                subTitle: CharSequence? = null,
                primaryBtnText: String? = null,
                imageRes: Int? = null,
                animationUrl: String? = null,
                animationRes: Int? = null
        ) = NoContentViewStateData(
                type = type,
                title = TextData(
                        text = title.orEmptyCharSequence,
                        textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                        fontWeight = 600,
                        layoutConfigData = createMacroLayout()
                ),
                subTitle = TextData(
                        text = subTitle.orEmptyCharSequence,
                        textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                        textColor = AppContextHolder.mContext.resources.getColor(R.color.textColorTertiary, AppContextHolder.mContext.theme),
                        layoutConfigData = createDefaultLayout()
                ),
                primaryBtnData = ButtonData(
                        text = primaryBtnText.orEmptyCharSequence
                ).apply {
                    // The button starts from the base-margin preset and adds base horizontal and
                    // micro vertical padding; these padding fields receive dimen resource IDs, not
                    // pixel sizes.
                    layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                        paddingStart = R.dimen.sushi_spacing_base
                        paddingEnd = R.dimen.sushi_spacing_base
                        paddingTop = R.dimen.sushi_spacing_micro
                        paddingBottom = R.dimen.sushi_spacing_micro
                        gravity = Gravity.CENTER
                    }
                },
                imageData = ImageData(
                        url = null,
                        imageResDrawable = imageRes
                ),
                animationData = ImageData(
                        url = animationUrl,
                        imageResDrawable = animationRes
                )
        )

        /**
         * Subtitle layout: base spacing at the sides, femto on top and nano below; each call
         * builds a new instance, so a caller may change it without touching other items.
         */
        fun createDefaultLayout(): LayoutConfigData {
            return LayoutConfigData().apply {
                paddingStart = R.dimen.sushi_spacing_base
                paddingEnd = R.dimen.sushi_spacing_base
                paddingBottom = R.dimen.sushi_spacing_nano
                paddingTop = R.dimen.sushi_spacing_femto
                gravity = Gravity.CENTER
            }
        }

        /**
         * Title layout: macro side padding, base vertical padding and a micro top margin, all
         * centred.
         */
        fun createMacroLayout(): LayoutConfigData {
            return LayoutConfigData().apply {
                paddingStart = R.dimen.sushi_spacing_macro
                paddingEnd = R.dimen.sushi_spacing_macro
                paddingTop = R.dimen.sushi_spacing_base
                paddingBottom = R.dimen.sushi_spacing_base
                marginTop = R.dimen.sushi_spacing_micro
                gravity = Gravity.CENTER
            }
        }
    }
}
