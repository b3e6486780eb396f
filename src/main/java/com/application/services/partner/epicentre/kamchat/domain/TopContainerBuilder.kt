/*
 * Builds the collapsible header row of a chat list section as a left-image title/subtitle snippet
 * whose click toggles expansion. When a template is given, the row is a copy of it with a chevron
 * icon, the expansion flag in its extra data, background, spacing and a toggle action. Without a
 * template, a new row is assembled from the title, the image of resData and a right text that
 * holds only the chevron. Both paths set the action's snippetId to subtitle, but only the fallback
 * row also uses subtitle as its id.
 */
package com.application.services.partner.epicentre.kamchat.domain

import com.application.services.partner.R
import com.application.services.partner.epicentre.kamchat.model.KamChatResData
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.clickaction.AccordionExpandCollapseAction
import com.application.services.uikit.snippet.LeftImageTitleSubtitleTagData
import com.application.services.uikit.snippet.SnippetSubtitleItem
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.layoutConfigData

/**
 * isExpanded is the current state. It picks the up chevron when true and the down chevron when
 * false, and it is written into both the extra data and the toggle action.
 */
class TopContainerBuilder(
    private val curator: KamChatListCurator,
    private val resData: KamChatResData,
    private val template: LeftImageTitleSubtitleTagData?,
    private val title: CharSequence,
    private val subtitle: String,
    private val isExpanded: Boolean
) {
    fun build(): LeftImageTitleSubtitleTagData {
        // The template's own extra data is used when it is a KamChatResData. Otherwise resData is
        // used, which is always the case on the fallback path.
        val extraData = (template?.extraData as? KamChatResData) ?: resData
        // Records the current expansion flag in the extra data that both paths attach to the row.
        val updatedExtraData = extraData.copy(isExpanded = isExpanded)

        if (template != null) {
            // The same chevron glyph string is passed as both the first and the last argument.
            val iconData = IconData(
                AppContextHolder.getString(
                    if (isExpanded) R.string.iconfont_chevron_up_large
                    else R.string.iconfont_chevron_down_large
                ),
                AppContextHolder.getDimenPixelSize(R.dimen.sushi_spacing_base),
                AppContextHolder.getColor(R.color.textColorSecondary),
                AppContextHolder.getString(
                    if (isExpanded) R.string.iconfont_chevron_up_large
                    else R.string.iconfont_chevron_down_large
                )
            )

            // snippetId is the subtitle, so the toggle names its section by that string. The
            // fallback row uses the same string as its id.
            val action = ClickActionData("accordion_expand_collapse").apply {
                this.data = AccordionExpandCollapseAction(
                    snippetId = subtitle,
                    isExpanded = isExpanded
                )
            }

            // rightSubtitle keeps its text and gains only the chevron. If the template has no
            // rightSubtitle, none is created and the chevron is dropped.
            val res = template.copy(
                rightSubtitle = template.rightSubtitle?.copy(
                    startIconData = iconData
                ),
                extraData = updatedExtraData,
                bgConfigData = curator.defaultBgConfig(),
                layoutConfigData = layoutConfigData {
                    // These are dimension resource ids, not pixel values: base spacing on both
                    // sides and mini spacing above and below.
                    marginStart = R.dimen.sushi_spacing_base
                    marginEnd = R.dimen.sushi_spacing_base
                    paddingStart = R.dimen.sushi_spacing_base
                    paddingEnd = R.dimen.sushi_spacing_base
                    marginTop = R.dimen.sushi_spacing_mini
                    marginBottom = R.dimen.sushi_spacing_mini
                },
                clickAction = action
            )
            // The payload wraps res rather than template, so it carries the new icon, extra data
            // and action. It cannot be set in the first copy because res does not exist until that
            // copy returns.
            return res.copy(
                payload = SnippetSubtitleItem.RightSubtitle(res)
            )
        }

        // The fallback path is reached only when template is null. The title becomes the
        // primary-colour header text at weight 500 with base horizontal padding.
        val pageTitleTextData = TextData(
            title,
            AppContextHolder.getDimenFloat(R.dimen.sushi_textsize_400),
            AppContextHolder.getColor(R.color.textColorPrimary),
            fontWeight = 500,
            layoutConfigData = layoutConfigData {
                paddingStart = R.dimen.sushi_spacing_base
                paddingEnd = R.dimen.sushi_spacing_base
            }
        )

        val iconData = IconData(
            AppContextHolder.getString(
                if (isExpanded) R.string.iconfont_chevron_up_large
                else R.string.iconfont_chevron_down_large
            ),
            AppContextHolder.getDimenPixelSize(R.dimen.sushi_spacing_base),
            AppContextHolder.getColor(R.color.textColorSecondary),
            AppContextHolder.getString(
                if (isExpanded) R.string.iconfont_chevron_up_large
                else R.string.iconfont_chevron_down_large
            )
        )

        // The text is empty, so the right side shows only the chevron.
        val rightTextData = TextData(
            text = "",
            startIconData = iconData
        )

        // The id equals the action's snippetId, so a click maps back to this row.
        return LeftImageTitleSubtitleTagData(
            id = subtitle,
            leftImage = curator.toImageData(resData.imageUrl),
            title = pageTitleTextData,
            rightSubtitle = rightTextData,
            extraData = updatedExtraData,
            bgConfigData = curator.defaultBgConfig(),
            layoutConfigData = layoutConfigData {
                marginStart = R.dimen.sushi_spacing_base
                marginEnd = R.dimen.sushi_spacing_base
                paddingStart = R.dimen.sushi_spacing_base
                paddingEnd = R.dimen.sushi_spacing_base
                marginTop = R.dimen.sushi_spacing_mini
                marginBottom = R.dimen.sushi_spacing_mini
            },
            clickAction = ClickActionData("accordion_expand_collapse").apply {
                this.data = AccordionExpandCollapseAction(
                    snippetId = subtitle,
                    isExpanded = isExpanded
                )
            }
        )
    }
}
