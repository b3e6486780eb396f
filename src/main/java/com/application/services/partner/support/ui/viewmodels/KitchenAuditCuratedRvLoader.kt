/*
 * Turns a hygiene audit report response into list items and appends them to a list the caller
 * owns, in a fixed order: top banner, ticket tile, upload header title, upload document row, a
 * spacer, action header title, then one snippet per action. Each section is added only when its
 * response field is non-null and its data builds; the spacer is added on every call. The view
 * model's markdown parser formats the text of most sections. After appending, load gives the last
 * item extra top margin and returns it when it is LayoutConfigurable, otherwise null.
 */
package com.application.services.partner.support.ui.viewmodels

import android.text.method.LinkMovementMethod
import com.application.services.partner.R
import com.application.services.partner.support.model.responses.HygieneAuditReportResponse
import com.application.services.partner.support.model.responses.SupportText
import com.application.services.partner.support.model.responses.TicketTile
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.ImageTextSnippetType34Data
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.UploadDocumentModel
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class KitchenAuditCuratedRvLoader(
    private val response: HygieneAuditReportResponse,
    private val viewModel: KitchenAuditReportUpdateVM,
    private val list: MutableList<ListItem>
) {

    suspend fun load(): LayoutConfigurable? {
        response.topBanner?.run {

            // The null argument is passed through to buildBgConfig; the result goes straight into
            // the snippet builder.
            val bgConfig = buildBgConfig(null)
            val snippetData = buildSnippetData(viewModel.markdownParser, bgConfig) as? ImageTextSnippetType34Data

            // A top banner whose snippet cannot be built is skipped, like entries in the actions loop.
            if (null == snippetData) return@run
            // Banner and action snippets get the same base margins, base padding and mini bottom
            // margin, so they look like one card style.
            snippetData.layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                setPaddings(R.dimen.sushi_spacing_base)
                marginBottom = R.dimen.sushi_spacing_mini
            }
            list.add(snippetData)
        }

        response.ticketData?.run {
            val supportText =
                SupportText(ticketTitle)
            // Replaces the ticket data's own layout config with a default LayoutConfigData before
            // it is wrapped in the tile.
            layoutConfigData = LayoutConfigData()
            list.add(TicketTile(supportText, this))
        }

        response.uploadHeaderTitle?.run {
            val titleData = toTextData(viewModel.markdownParser)
            if (null != titleData) {
                // The copy carries LinkMovementMethod so links in the upload header are tappable;
                // the action header further down gets no movement method.
                val linkTitleData = titleData.copy(movementMethod = LinkMovementMethod.getInstance())
                list.add(TitleData(
                    title = linkTitleData,
                    layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                        marginTop = R.dimen.sushi_spacing_extra
                        marginBottom = R.dimen.sushi_spacing_mini
                    }
                ))
            }
        }

        response.uploadViewData?.run {
            // Unlike the footnote and preview text, the title is converted without the markdown
            // parser.
            val desTextData = title?.toTextData()
            val footNoteText = footnote?.toTextData(markdownParser = viewModel.markdownParser)?.text
            val actionTextData = previewActionText?.toTextData(markdownParser = viewModel.markdownParser)

            // The upload row has no description field: the title becomes the upload button text
            // (buildUploadDocumentModel later swaps in upload/replace), the footnote the format
            // line and the preview action the preview text.
            UploadDocumentModel(
                uploadBtnData = desTextData,
                allowedAttachmentFormatText = footNoteText,
                previewFileTextData = actionTextData
            ).also {
                // Overwrites the holder's config with extra top margin and micro start padding.
                it.layoutConfigHolder.layoutConfig = LayoutConfigData(marginTop = R.dimen.sushi_spacing_extra, paddingStart = R.dimen.sushi_spacing_micro)
                list.add(it)
            }
        }
        //Space
        val resources = AppContextHolder.getContext().resources
        // Added on every call, outside any null check, so the list is never empty when last() runs
        // below.
        list.add(
            SpaceView(
                height = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano),
                isFullSpan = true,
                marginTop = resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose),
                marginBottom = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base),
            )
        )

        response.actionHeaderTitle?.run {
            val titleData = toTextData(viewModel.markdownParser)
            if (null != titleData) {
                list.add(TitleData(
                    title = titleData,
                    layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                        marginBottom = R.dimen.sushi_spacing_mini
                    }
                ))
            }
        }

        response.actions?.forEach {
            // Null entries in the actions list are skipped instead of ending the loop.
            it ?: return@forEach

            val bgConfig = it.buildBgConfig(null)
            val snippetData = it.buildSnippetData(viewModel.markdownParser, bgConfig) as? ImageTextSnippetType34Data

            if (null == snippetData) return@forEach

            snippetData.layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                setPaddings(R.dimen.sushi_spacing_base)
                marginBottom = R.dimen.sushi_spacing_mini
            }

            list.add(snippetData)
        }
        // With no action header or actions, the last item is the spacer, and the result depends on
        // whether SpaceView is LayoutConfigurable. When the last item is an action snippet, its
        // marginTop is changed in place to extra spacing.
        return (list.last() as? LayoutConfigurable)?.apply {
            layoutConfigData.marginTop = R.dimen.sushi_spacing_extra
        }
    }

}
