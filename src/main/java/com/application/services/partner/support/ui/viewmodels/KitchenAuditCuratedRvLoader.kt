package com.application.services.partner.support.ui.viewmodels

import android.text.method.LinkMovementMethod
import com.application.services.partner.R
import com.application.services.partner.support.model.responses.HygieneAuditReportResponse
import com.application.services.partner.support.model.responses.SupportText
import com.application.services.partner.support.model.responses.TicketTile
import com.application.services.uikit.customviews.SpaceView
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

    /**
     * Items are appended to the shared list in display order: banner, ticket, upload header,
     * upload view, spacer, action header, actions.
     */
    suspend fun load(): LayoutConfigurable? {
        response.topBanner?.run {

            val bgConfig = buildBgConfig(null)
            val snippetData = buildSnippetData(viewModel.markdownParser, bgConfig)

            // The non-null assertion means a top banner whose snippet cannot be built throws here,
            // unlike the actions loop, which skips such entries.
            snippetData!!.layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                setPaddings(R.dimen.sushi_spacing_base)
                marginBottom = R.dimen.sushi_spacing_mini
            }
            list.add(snippetData)
        }

        response.ticketData?.run {
            val supportText =
                SupportText(ticketTitle)
            // The ticket tile is given a default layout config with no preset margins.
            layoutConfigData = LayoutConfigData()
            list.add(TicketTile(supportText, this))
        }

        response.uploadHeaderTitle?.run {
            val titleData = toTextData(viewModel.markdownParser)
            if (null != titleData) {
                // The link movement method lets links in the parsed header text respond to taps.
                val linkTitleData = titleData.copy(movementMethod = LinkMovementMethod.getInstance())
                list.add(TitleData(
                    titleTextData = linkTitleData,
                    layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                        marginTop = R.dimen.sushi_spacing_extra
                        marginBottom = R.dimen.sushi_spacing_mini
                    }
                ))
            }
        }

        response.uploadViewData?.run {
            val desTextData = title?.toPlainTextData()
            val footNoteTextData = footnote?.toSpannedText(markdownParser = viewModel.markdownParser)
            val actionTextData = previewActionText?.toTextData(markdownParser = viewModel.markdownParser)

            UploadDocumentModel(
                descriptionTextData = desTextData,
                footnoteTextData = footNoteTextData,
                actionText = actionTextData
            ).also {
                it.layoutConfigHolder.layoutConfig = LayoutConfigData(marginTop = R.dimen.sushi_spacing_extra, paddingStart = R.dimen.sushi_spacing_micro)
                list.add(it)
            }
        }
        //Space
        list.add(SpaceView(dimenSize = AppContextHolder.getContext().resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano), isFullSpan = true).apply {
            layoutConfig =
                LayoutConfigData(marginTop = R.dimen.sushi_spacing_loose, marginBottom = R.dimen.sushi_spacing_base)
        })

        response.actionHeaderTitle?.run {
            val titleData = toTextData(viewModel.markdownParser)
            if (null != titleData) {
                list.add(TitleData(
                    titleTextData = titleData,
                    layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                        marginBottom = R.dimen.sushi_spacing_mini
                    }
                ))
            }
        }

        response.actions?.forEach {
            // Null entries in the actions list are skipped rather than failing the whole load.
            it ?: return@forEach

            val bgConfig = it.buildBgConfig(null)
            val snippetData = it.buildSnippetData(viewModel.markdownParser, bgConfig)

            // Actions whose snippet cannot be built are dropped, so the list may hold fewer
            // actions than the response.
            if (null == snippetData) return@forEach

            snippetData.layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                setPaddings(R.dimen.sushi_spacing_base)
                marginBottom = R.dimen.sushi_spacing_mini
            }

            list.add(snippetData)
        }
        // The last item added gets an extra top margin and is returned; this cast assumes the list
        // is non-empty, which the spacer above always guarantees.
        return (list.last() as? LayoutConfigurable)?.apply {
            layoutConfig.marginTop = R.dimen.sushi_spacing_extra
        }
    }

}
