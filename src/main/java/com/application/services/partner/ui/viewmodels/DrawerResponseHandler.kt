/*
 * Turns a drawer response into list rows. Each section yields an optional heading, a card of
 * clickable options and an optional widget parsed from raw JSON. The rows are wrapped in one
 * ClickableSnippet with a bordered title. When expanded, the snippet goes into the shared list at
 * index; when collapsed, it is appended after a divider. The list is then posted to
 * drawerOptionsLiveData as a success.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.ui.viewrenderers.ActionableVRModel
import com.application.services.partner.ui.viewrenderers.CardOptionsListRVData
import com.application.services.partner.ui.viewrenderers.ClickableTextModel
import com.application.services.partner.ui.viewrenderers.HPTextImageType2WidgetData
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.utils.AppUtils2
import com.application.services.uikit.snippet.ClickableSnippet
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.facebook.internal.security.SharedAppState
import com.google.gson.JsonNull
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.DrawerDataResponse

/**
 * list is changed in place and then published, and index is used only on the expanded path.
 */
class DrawerResponseHandler(private val viewModel: MoreFragmentViewModel,private val list:MutableList<ListItem>,private val isExpanded:Boolean,private val index:Int):(DrawerDataResponse?)->Unit{
    override fun invoke(response: DrawerDataResponse?) {
        // A null response, or one whose sections are null or empty, builds nothing, but the list
        // below is still published unchanged.
        response?.takeIf { it.sections.isNullOrEmpty().not() }?.let {dataResponse->
            // Resolves the lazily created curator
            viewModel.drawerCurator
            val optionItems=ArrayList<ListItem>()
            // Sections are handled in order, and each one adds at most a heading, a card and a
            // widget to optionItems.
            dataResponse.sections?.forEach {  section ->
                val sectionItems=ArrayList<ListItem>()
                // A null or blank header adds no heading. A heading goes straight into
                // optionItems, outside the card.
                section.sectionHeader?.takeIf {it.isNotBlank() }?.let {
                    val textSize=AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300)
                    val textColor=AppContextHolder.mContext.resources.getColor(R.color.textColorTertiary, AppContextHolder.mContext.theme)
                    optionItems.add(SimpleStringModel(it, textSize, textColor, fontFamilyIndex = 600, letterSpacing = 0.25F, isAllCaps = true, isHeading = true).apply {
                        layoutConfigData = (LayoutConfigData.Presets.createBaseMargins().apply {
                            marginTop=R.dimen.sushi_spacing_extra
                            marginBottom=R.dimen.sushi_spacing_femto
                        })
                    })
                }
                section.sectionList?.forEach {item->
                    sectionItems.add(ClickableTextModel(title = item.name, subText = item.amountStr, textStyle = 21, isShowPrimaryText = true, extras = AppUtils2.GSON.toJson(item.ctaAction), iconString = item.iconUrl, textColor = AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme)))
                }
                (sectionItems.lastOrNull() as? ActionableVRModel)?.markAsLast()
                // A section with no list items gets no card, but its heading is still kept.
                if (sectionItems.isNotEmpty()) {
                    optionItems.add(CardOptionsListRVData(options = sectionItems).apply {
                        layoutConfigData=LayoutConfigData.Presets.createBaseMargins()
                    })
                }
                // A widget needs both a non-empty type and data, and an explicit JSON null counts
                // as no data.
                if (!section.type.isNullOrEmpty()) {
                    val element=section.data
                    if (element!=null && element !is JsonNull) {
                        // Optional widget attached to the section, parsed from its raw JSON
                        val widgetJson=JsonUtils.toJsonString(section.data)
                        val widgetData:HPTextImageType2WidgetData?=if (widgetJson!=null) {
                            // JSON that fails to parse is printed and dropped, so one bad widget
                            // does not stop the remaining sections.
                            try {
                                SharedAppState.gson.fromJson<HPTextImageType2WidgetData>(widgetJson, object : TypeToken<HPTextImageType2WidgetData>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        } else null
                        widgetData?.let { optionItems.add(it) }
                    }
                }
            }
            val elsavoTag=AppContextHolder.getString(R.string.elsavo)
            val headerData=TextData(elsavoTag, AppContextHolder.getDimension(R.dimen.sushi_textsize_500), fontWeight = 600).apply {
                layoutConfigData=LayoutConfigData.Presets.createBasePaddings()
                backgroundConfig=BgConfigData(strokeColor = AppContextHolder.getColor(R.color.textColorTertiaryVariant), cornerRadius = R.dimen.sushi_spacing_femto, strokeWidth = R.dimen.sushi_spacing_femto)
            }
            ClickableSnippet(elsavoTag, true, isExpanded, false, optionItems, headerData, null).apply {
                // The items go in at index, the dummy at index plus the item count, and then the
                // snippet at index. This leaves snippet, items, dummy in a row: with index 4 and 2
                // items, the snippet lands at 4, the items at 5 and 6, and the dummy at 7.
                if (isExpanded)list.addAll(index,this.items).run { list.add(index+this@apply.items.size,DummyViewData2(elsavoTag)) ; list.add(index,this@apply) }
                else list.addAll(listOf(SpaceVRModel(dividerHeight = AppContextHolder.getDimensionPixelSize(R.dimen.spacing_normal), dividerMargin = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base), showDivider = true, isFullSpan = true),this,DummyViewData2(elsavoTag)))
            }
        }
        // This runs on every call, so observers always receive a success state, even when nothing
        // was added.
        viewModel.drawerOptionsLiveData.value= Resource.success(list)
    }

}
