/*
 * Keeps the state of a filters bottom sheet in LiveData and changes it as filter snippets are
 * tapped. Construction parses a fresh init model, indexes its items by id and key, builds grid
 * snippets per section header, records the selected keys and selected header indexes, then
 * publishes a first FilterViewState. Taps on filters, radio boxes and tabs edit the shared
 * applied, selected and deselected key sets and the section-to-index map, and post new sheet, tab
 * or count values for the page. Snippet events it does not handle itself go to the
 * interactionListener, and player events are ignored.
 */
package com.zomato.android.zcommons.v2_filters.viewmodel

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type15.V4ImageTextSnippetDataType15
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.PublishRelay
import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.utils.FilterChangeListener
import com.zomato.android.zcommons.filters.viewmodels.FilterDataCuratorViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.UpdateTabItemChildDataProvider
import com.zomato.android.zcommons.v2_filters.data.FilterSection
import com.zomato.android.zcommons.v2_filters.data.Header
import com.zomato.android.zcommons.v2_filters.data.HeaderItem
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersInitModel
import com.zomato.android.zcommons.v2_filters.data.V2FiltersBottomSheetInitModel
import com.zomato.android.zcommons.v2_filters.repo.V2FiltersRepositoryImpl
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ListUtils2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ClientTextData
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseAction
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseItem
import com.zomato.ui.atomiclib.data.filters.base.FilterGroupStatePayload
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZButtonItemVR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextViewPayloads
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterDataType6
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterPayload
import com.zomato.ui.lib.organisms.snippets.filters.type6.PillData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemVR
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import android.view.View
import com.zomato.android.locationkit.utils.LocationFetcherBinder
import com.zomato.android.zcommons.v2_filters.data.SectionConfig
import com.zomato.android.zcommons.v2_filters.helper.FilterSectionMapper
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionResultListener
import com.zomato.ui.atomiclib.data.filters.base.FilterSelectionEvent
import com.zomato.ui.atomiclib.data.filters.base.SelectableFilterData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.SnippetEventListener
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerEventData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import kotlin.collections.subtract
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersActionData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetType77Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.android.zcommons.v2_filters.data.SectionData
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import java.lang.ref.WeakReference
import java.util.HashMap
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Snippet
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Extras
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6RenderData
import com.zomato.ui.atomiclib.utils.video.VideoAutoPlayable
import com.zomato.ui.lib.data.TabSwitchData
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderWithUIConfigData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultilineTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultilineTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextType3Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.RadioButtonData2
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.SnippetType48Data
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data2
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketSnippetType12Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import kotlinx.coroutines.Dispatchers
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextV2Type30Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data2
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import androidx.annotation.VisibleForTesting
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SwitchItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34BottomContainerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.V3ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetDataType49
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.android.zcommons.v2_filters.viewmodel.FiltersViewModelActions
import androidx.media3.common.VideoSize
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonItem
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.calendar.type1.CalendarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet.HorizontalSliderSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.V4ImageTextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type16.V4ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type17.V4ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type18.V4ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.V4ImageTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import java.util.Date
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.AtomicSnippetCallback
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.utils.SnackBarListener
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.text.Cue
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView
import com.application.services.partner.ui.viewinteractions.CallbackDispatcher2
import kotlin.jvm.internal.AppGlobals
import com.zomato.android.zcommons.v2_filters.helper.FilterSectionMapper.createSnippetsForSections
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.rv.data.TitleRvData

// View model behind the V2 filters bottom sheet: it holds the live data that drives the sheet,
// the selection bookkeeping and the handlers for taps, payload updates and applying.
class V2FiltersViewModel(
    initModelData: V2FiltersBottomSheetInitModel? = null,
    private val interactionListener: SnippetInteractionListener,
    val filterUtils: FilterChangeListener?,
    repo: V2FiltersRepositoryImpl
) : ViewModel(), FiltersViewModelActions, SnippetInteractionListener, TabSnippetInteraction {

    /**
     * Holds the model parsed in init. findSectionById, refreshSelectedKeys, buildSectionItems,
     * buildSelectedIndexes, onApplyClicked and the tab handlers all read its filterSections and
     * header. A new value here does not reach the derived maps until those builders run again.
     */
    val initModel: MutableLiveData<V2FiltersBottomSheetInitModel> = MutableLiveData<V2FiltersBottomSheetInitModel>()
    /**
     * Set only by setShowMoreSections. It receives the show-more model's header after that header
     * has been flagged as a section header.
     */
    val headerLiveData: MutableLiveData<Header> = MutableLiveData<Header>()
    val overlayData: MutableLiveData<NitroOverlayData> = MutableLiveData<NitroOverlayData>()
    val filterItems: MutableLiveData<List<SnippetItem>> = MutableLiveData<List<SnippetItem>>()
    val sectionSizeUpdates: MutableLiveData<UpdateTabItemChildDataProvider> = MutableLiveData<UpdateTabItemChildDataProvider>()
    /**
     * Written by onTabSnippetItemUnSelected with a BaseTabSectionData that has no selected
     * position. clearAllLiveData clears it, and it is handed out again as tabDataLiveData.
     */
    val tabData: MutableLiveData<BaseTabSectionData?> = MutableLiveData<BaseTabSectionData?>()

    /**
     * Written by onTabSnippetItemClicked with the newly selected position. getItem,
     * getFragmentPageTitle and getCount read it; while it holds no value they answer null, an
     * empty title and 0.
     */
    override val tabSectionData: MutableLiveData<BaseTabSectionData> = MutableLiveData<BaseTabSectionData>()

    /**
     * Set by setShowMoreSections to the snippets built for the single show-more section.
     * clearAllLiveData resets it to null.
     */
    override val filterRenderItems: MutableLiveData<List<SnippetItem>> = MutableLiveData<List<SnippetItem>>()
    /**
     * Carries per-section updates to the page. sendSectionCount posts a count with no items, and
     * onOptionsFetched posts the cached grid snippets of one header with a count of 0.
     * getSnippetStateLiveData returns this same object.
     */
    override val optionsResult: MutableLiveData<UpdateTabItemChildDataProvider> = MutableLiveData<UpdateTabItemChildDataProvider>()
    override val filterItemLiveData: MutableLiveData<FilterGroupStatePayload> = MutableLiveData<FilterGroupStatePayload>()
    override val intLiveDataOne: MutableLiveData<Int> = MutableLiveData<Int>()
    override val intLiveDataTwo: MutableLiveData<Int> = MutableLiveData<Int>()
    /**
     * Set to the sectionId of the last tapped filter snippet or radio box, not to any button text.
     * onFilterSnippetItemClicked and onFilterType1RadioBoxClicked write it.
     */
    override val applyButtonText: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Set to the section id of the last show-more page opened from onActionItemClicked.
     * handleSectionButtonClick resolves the section whose back button was tapped through this
     * value.
     */
    override val searchQuery: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Receives a FilterSelectionEvent from updateFilterSelection each time a filter's selection is
     * synced.
     */
    val anyLiveData: MutableLiveData<Any> = MutableLiveData<Any>()
    val sectionItemsLiveData: MutableLiveData<Pair<String, HashMap<String, List<SnippetItem>>>> = MutableLiveData<Pair<String, HashMap<String, List<SnippetItem>>>>()
    val messageEvent: SingleLiveEvent<String> = SingleLiveEvent<String>()
    /**
     * Maps sectionId to header index to the grid snippets built for that header by
     * buildSectionItems. updateFilterSelection walks all of it and onOptionsFetched reads one
     * entry. Headers without filterIds have no entry.
     */
    val itemsByPosition: MutableLiveData<HashMap<String, HashMap<Int, List<SnippetItem>>>> = MutableLiveData<HashMap<String, HashMap<Int, List<SnippetItem>>>>()
    /**
     * Maps sectionId to a pair: the selected header index and that section's header items, built
     * by buildSelectedIndexes. The index is -1 when no header is selected. onTabSnippetItemClicked
     * moves it, and getSectionItems, sendSectionCount and applySelectedIndex read it.
     */
    val filterSectionPairLiveData: MutableLiveData<HashMap<String, Pair<Int, List<HeaderItem>>>> = MutableLiveData<HashMap<String, Pair<Int, List<HeaderItem>>>>()
    /**
     * Holds one entry from updateSearchFilters: the curator's query as key and a HashSet of its
     * selected keys as value. The whole map is replaced on each call.
     */
    val filterValues: MutableLiveData<HashMap<String, Any>> = MutableLiveData<HashMap<String, Any>>()
    /**
     * Filter items by id, filled by indexItems. Where two items share an id, the later one in
     * section order is kept.
     */
    val itemsById: MutableLiveData<HashMap<String, FilterObject.FilterItem>> = MutableLiveData<HashMap<String, FilterObject.FilterItem>>()
    /**
     * Item key to item id, filled by indexItems. Only items with both a key and an id are entered,
     * and a repeated key keeps the last id.
     */
    val keyToId: MutableLiveData<HashMap<String, String>> = MutableLiveData<HashMap<String, String>>()
    /**
     * Keys of the items marked selected when refreshSelectedKeys last ran. hasSelectionChanged
     * compares it against the applied set.
     */
    val selectedIdsLiveData: MutableLiveData<LinkedHashSet<String>> = MutableLiveData<LinkedHashSet<String>>()
    /**
     * Starts as a separate copy of the selected keys. addAppliedKey and removeSelectedId change
     * this set in place without calling setValue, so observers are not told of those edits.
     * checkSelectedIds and hasSelectionChanged read the current contents.
     */
    val appliedIdsLiveData: MutableLiveData<LinkedHashSet<String>> = MutableLiveData<LinkedHashSet<String>>()
    /**
     * Keys of items that were both selected and disabled at build time. checkSelectedIds leaves
     * these out when deciding whether anything is applied.
     */
    val deselectedIds: MutableLiveData<LinkedHashSet<String>> = MutableLiveData<LinkedHashSet<String>>()
    /**
     * The current FilterViewState. showBottomSheet replaces it, first saving its title into
     * previousState.
     */
    val sheetState: MutableLiveData<FilterViewState> = MutableLiveData<FilterViewState>()
    /**
     * Holds the title shown before the last showBottomSheet call. When previousState was null at
     * that call, it holds the header title instead; onApplyClicked nulls it first to take that
     * header-title path.
     */
    val previousState: MutableLiveData<PreviousState> = MutableLiveData<PreviousState>()
    /**
     * The model of the show-more page now open. onActionItemClicked sets it, and onShowMoreClosed
     * and clearAllLiveData null it.
     */
    val showMoreInitModel: MutableLiveData<ShowMoreV2FiltersInitModel> = MutableLiveData<ShowMoreV2FiltersInitModel>()
    /**
     * Receives the FilterSelectionEvent of each synced filter tap, alongside anyLiveData. It is
     * exposed as clickResultLiveData and nulled by clearAllLiveData.
     */
    val clickResult: MutableLiveData<Any?> = MutableLiveData<Any?>()

    /**
     * The filters page the tab requests run on; none until a page sets itself.
     */
    var fragment: BaseV2FilterFragment? = null

    // The names the apply click reads the sheet's state by: the keys applied when the sheet
    // opened, the keys selected now, the sheet's model and the page's filter handler.
    val initialSelectionLiveData: MutableLiveData<LinkedHashSet<String>> get() = appliedIdsLiveData
    val currentSelectionLiveData: MutableLiveData<LinkedHashSet<String>> get() = selectedIdsLiveData
    val initModelLiveData: MutableLiveData<V2FiltersBottomSheetInitModel> get() = initModel
    /**
     * Null while fragment is null. In that case tabPerformAction returns null and perform sends
     * nothing to a handler.
     */
    val filterHandler: FilterHandler? get() = fragment?.filterHandler

    /**
     * The sections shown at the root of the sheet (FilterSection among them).
     */
    val rootLevelSnippetsList: MutableLiveData<List<Any>> = MutableLiveData<List<Any>>()

    /**
     * Sends one tap tracking event for the button's trackingDataList. It needs
     * AtomicLibUtils.provider to be set and both the button and its list to be non-null; any
     * missing piece means no event is sent.
     */
    fun trackButtonClick(data: ButtonData?) {
        val provider = AtomicLibUtils.provider
        if (provider != null) {
            provider.getTracker()
            if (data != null) {
                val trackingDataList: List<TrackingData>? = data.trackingDataList
                if (trackingDataList != null) {
                    // The event runs on Dispatchers.Default inside GlobalScope. It is therefore
                    // not tied to this view model's scope and is not cancelled when the view model
                    // is cleared.
                    GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
                }
            }
        }
    }

    /**
     * Adds a key to the applied set. Null or empty keys are ignored.
     */
    fun addAppliedKey(key: String?) {
        if (key == null || key.length == 0) {
            return
        }
        // Edits the set in place with no setValue, so observers are not notified. If the LiveData
        // has no value yet, the key is dropped.
        appliedIdsLiveData.value?.add(key)
    }

    /**
     * Buttons whose click action is not of type api_call_on_tap are forwarded to
     * interactionListener.handleClickAction. A null button, or a button without a click action,
     * does nothing.
     */
    fun handleButtonClick(data: ButtonData?) {
        if (data != null && data.clickAction != null) {
            val clickAction: ActionItemData? = data.clickAction
            if (clickAction?.actionType == "api_call_on_tap") {
                val apiData: ApiCallActionData? = data.clickAction?.actionData as? ApiCallActionData
                if (apiData != null) {
                    HashMap<String, Any>()
                    LocationFetcherBinder.instance
                    throw NullPointerException()
                }
            } else {
                interactionListener.handleClickAction(data.clickAction)
            }
        }
    }

    /**
     * Applies a payload to one item's data in place and returns whether it was applied. Each
     * payload type pairs with a data type: FilterBaseAction with FilterBaseData or FilterDataType6
     * pills, FilterBaseItem with FilterBaseData, FilterPayload.DataPayload with FilterDataType6,
     * TextViewPayload with ZTextViewSnippetData, FilterGroupStatePayload with either filter type,
     * and ZButtonEnabledPayload with ZButtonItemRendererData. Any other pairing, or an id
     * mismatch, returns false and changes nothing.
     */
    override fun applyPayload(data: SnippetItem, payload: Any): Boolean {
        // Only the group-state branch for FilterDataType6 reads this. It turns true once any pill
        // gets the new group state.
        var processed: Boolean = false
        if (payload is FilterBaseAction) {
            val selected: Boolean? = payload.selected
            val id: String? = payload.id
            if (data is FilterBaseData) {
                // A FilterBaseData with a different id does not return here; it falls through to
                // the pill check below.
                if (data.id == id) {
                    data.isSelected = selected
                    return true
                }
            }
            // The first pill whose id equals the action's id takes the new selected value. If no
            // pill matches, the result is false.
            if (data is FilterDataType6) {
                val pills: List<PillData>? = data.pills
                if (pills != null) {
                    var pillData: PillData? = null
                    for (next in pills) {
                        if (next.id == id) {
                            pillData = next
                            break
                        }
                    }
                    if (pillData != null) {
                        pillData.isSelected = selected
                        return true
                    }
                    return false
                }
            }
            // Reached when data is neither a matching FilterBaseData nor a FilterDataType6 with a
            // pill list.
            return false
        } else if (payload is FilterBaseItem) {
            if (data !is FilterBaseData) {
                return false
            }
            if (data.id != payload.id) {
                return false
            }
            data.isSelected = payload.selected
            data.isDisabled = payload.disabled
        } else if (payload is FilterPayload.DataPayload) {
            if (data !is FilterDataType6) {
                return false
            }
            val payloadData: FilterDataType6 = payload.data
            if (data.id != payloadData.id) {
                return false
            }
            // Two null pill lists count as equal sizes. The loop then has nothing to do, and the
            // method still returns true.
            if (data.pills?.size != payloadData.pills?.size) {
                return false
            }
            data.pills?.forEachIndexed { index, localPill ->
                val value: PillData? = ListUtils2.getOrNull(index, payloadData.pills)
                localPill.isSelected = value?.isSelected
                val newPill: PillData? = ListUtils2.getOrNull(index, payloadData.pills)
                localPill.isDisabled = newPill?.isDisabled
            }
        } else if (payload is TextViewPayloads.TextViewPayload) {
            if (data !is ZTextViewSnippetData) {
                return false
            }
            if (data.id != payload.id) {
                return false
            }
            data.textViewItemData.text?.text = payload.text
        } else if (payload is FilterGroupStatePayload) {
            val forcedIds: HashSet<String>? = payload.forcedIds
            val excludedIds: HashSet<String>? = payload.excludedIds
            val state: Boolean? = payload.state
            // Plain filters are matched by their groupId here, while the FilterDataType6 branch
            // below matches on its own id.
            if (data is FilterBaseData) {
                if (state == true) {
                    if (excludedIds != null && excludedIds.contains(data.groupId)) {
                        return false
                    }
                    if (forcedIds != null && forcedIds.contains(data.groupId)) {
                        data.groupState = state
                        return true
                    }
                    // For example, a selected, enabled filter in a non-forced group keeps its
                    // group state and reports false. The same filter, when disabled, takes the new
                    // state and reports true.
                    if (data.isSelected == true && data.isDisabled != true) {
                        return false
                    }
                    data.groupState = state
                } else {
                    data.groupState = state
                }
            } else {
                if (data !is FilterDataType6) {
                    return false
                }
                if (state == true) {
                    if (excludedIds != null && excludedIds.contains(data.id)) {
                        return false
                    }
                    if (forcedIds != null && forcedIds.contains(data.id)) {
                        data.pills?.forEach { it.groupState = state }
                        return true
                    }
                    // For example, with state true, pills [selected and enabled, unselected] set
                    // only the second pill and return true. If every pill is selected and enabled,
                    // none is set and the result is false.
                    val pills: List<PillData>? = data.pills
                    if (pills != null) {
                        // Selected pills that are still enabled keep their state
                        val filteredPills: List<PillData> = pills.filterNot { it.isSelected == true && it.isDisabled != true }
                        for (pill in filteredPills) {
                            pill.groupState = state
                            processed = true
                        }
                    }
                    return processed
                }
                // For a false or null state every pill takes it, and the method ends with true.
                data.pills?.forEach { it.groupState = state }
            }
        } else {
            // Last case: only a ZButtonEnabledPayload on ZButtonItemRendererData is applied, and
            // it sets the button's enabled flag.
            if (payload !is ZButtonItemVR.ZButtonEnabledPayload) {
                return false
            }
            if (data !is ZButtonItemRendererData) {
                return false
            }
            data.zButtonItemData.isEnabled = payload.enabled
        }
        // Every branch that changed the data without returning early ends here with true.
        return true
    }

    /**
     * Returns the first section of the init model whose id equals sectionId, scanning in order. It
     * returns null when there is no model, no sections or no match. A null sectionId matches a
     * section whose id is also null.
     */
    fun findSectionById(sectionId: String?): FilterSection? {
        val model: V2FiltersBottomSheetInitModel? = initModel.value
        var found: FilterSection? = null
        if (model != null) {
            val sections: List<FilterSection>? = model.filterSections
            if (sections != null) {
                for (section in sections) {
                    if (section.id == sectionId) {
                        found = section
                        break
                    }
                }
            }
        }
        return found
    }

    /**
     * Returns the header items stored for the section by buildSelectedIndexes. It returns null
     * when the map is unset or lacks the section.
     */
    fun getSectionItems(sectionId: String?): List<HeaderItem>? {
        val pairMap: HashMap<String, Pair<Int, List<HeaderItem>>>? = filterSectionPairLiveData.value
        if (pairMap != null) {
            val pair: Pair<Int, List<HeaderItem>>? = pairMap[sectionId]
            if (pair != null) {
                return pair.second
            }
        }
        return null
    }

    /**
     * True when the selected and applied key sets differ in size, or when equal sizes hide a key
     * that is selected but not applied. For example, applied {a, b} and selected {a, c} both have
     * size 2; selected minus applied is {c}, so the result is true. Two missing sets compare as
     * equal sizes and then as empty sets, giving false.
     */
    fun hasSelectionChanged(): Boolean {
        if (appliedIdsLiveData.value?.size != selectedIdsLiveData.value?.size) {
            return true
        }
        val base: LinkedHashSet<String> = selectedIdsLiveData.value ?: LinkedHashSet()
        val applied: LinkedHashSet<String> = appliedIdsLiveData.value ?: LinkedHashSet()
        return base.minus(applied.toSet()).isNotEmpty()
    }

    /**
     * Posts to optionsResult the number of filterIds of the section's currently selected header
     * item. Nothing is posted when the section has no stored header items, when they are empty, or
     * when the stored index is -1.
     */
    override fun sendSectionCount(sectionId: String?) {
        var pairList: List<HeaderItem>? = getSectionItems(sectionId)
        if (pairList != null) {
            if (ListUtils2.isEmpty(pairList)) {
                pairList = null
            }
            if (pairList != null) {
                val pairMap: HashMap<String, Pair<Int, List<HeaderItem>>>? = filterSectionPairLiveData.value
                val position: Int = pairMap?.get(sectionId)?.first ?: -1
                if (position != -1) {
                    // An index past the end of the list gives a null item, and a count of 0 is
                    // posted. For example, index 1 whose header item holds four filterIds posts a
                    // count of 4.
                    val item: HeaderItem? = ListUtils2.getOrNull(position, pairList)
                    val count: Int = item?.filterIds?.size ?: 0
                    optionsResult.setValue(UpdateTabItemChildDataProvider(null, sectionId, count, null))
                }
            }
        }
    }

    /**
     * The show-more page was closed: its model is dropped, so it is not shown again when the sheet
     * observes the model anew.
     */
    fun onShowMoreClosed() {
        showMoreInitModel.value = null
    }

    /**
     * Rebuilds the sheet state after an apply. previousState is nulled first so showBottomSheet
     * stores the header title, not the last sheet title, as the previous state. The sheet is shown
     * only when checkSelectedIds finds an applied key that is not deselected. The title is the
     * action button text, falling back to the apply string.
     */
    fun onApplyClicked() {
        previousState.setValue(null)
        val hasChanged: Boolean = checkSelectedIds()
        val title: String = initModel.value?.actionButtonData?.text ?: ResourceUtils.getString(R.string.apply)
        val header: Header? = initModel.value?.header
        showBottomSheet(hasChanged, false, false, title, header, null, false)
    }

    /**
     * Rebuilds the three key sets from the items marked selected in every section, in section
     * order and then item order. Items with a null or empty key are skipped. A selected item that
     * is also disabled goes into both the selected and the deselected set. For example, A selected
     * with key a, B selected and disabled with key b, and C not selected give selected {a, b},
     * applied {a, b}, deselected {b}.
     */
    fun refreshSelectedKeys() {
        val selected: LinkedHashSet<String> = LinkedHashSet()
        val unselected: LinkedHashSet<String> = LinkedHashSet()
        var sections: List<FilterSection>? = initModel.value?.filterSections
        if (ListUtils2.isEmpty(sections)) {
            sections = null
        }
        if (sections != null) {
            for (section in sections) {
                val items: List<FilterObject.FilterItem>? = section.sectionData?.filterItemList
                if (items != null) {
                    val selectedItems: List<FilterObject.FilterItem> = items.filter { it.isSelected }
                    for (item in selectedItems) {
                        val key: String? = item.key?.takeIf { it.isNotEmpty() }
                        if (key != null) {
                            if (item.isDisabled) {
                                unselected.add(key)
                            }
                            selected.add(key)
                        }
                    }
                }
            }
        }
        // Selected and applied get separate set objects. Later in-place edits to the applied set
        // therefore leave the selected set as built.
        val selectedSet: LinkedHashSet<String> = LinkedHashSet(selected)
        selectedIdsLiveData.setValue(selectedSet)
        val appliedSet: LinkedHashSet<String> = LinkedHashSet(selected)
        appliedIdsLiveData.setValue(appliedSet)
        val removedSet: LinkedHashSet<String> = LinkedHashSet(unselected)
        deselectedIds.setValue(removedSet)
    }

    override fun OnImageTextSnippet13RightIconClicked(actionItemData: ActionItemData?) {
        interactionListener.OnImageTextSnippet13RightIconClicked(actionItemData)
    }

    override fun OnImageTextSnippetClicked13(clickedData: ImageTextSnippetDataType13?) {
        interactionListener.OnImageTextSnippetClicked13(clickedData)
    }

    /**
     * Reads the query and selected keys only when filterUtils is a FilterDataCuratorViewModel;
     * otherwise the map holds an empty query with an empty set. The keys are copied into a
     * HashSet, so duplicates collapse and their order is not kept.
     */
    fun updateSearchFilters() {
        val filterQuery: String = (filterUtils as? FilterDataCuratorViewModel)?.query ?: ""
        val filterKeys: Collection<*> = (filterUtils as? FilterDataCuratorViewModel)?.selectedKeys ?: emptyList<Any>()
        val localSet = HashSet(filterKeys)
        val map: HashMap<String, Any> = HashMap()
        map.put(filterQuery, localSet)
        filterValues.setValue(map)
    }

    companion object Companion

    /**
     * The interface's view of clickResult. Writes through either name reach the same LiveData.
     */
    override val clickResultLiveData: MutableLiveData<Any?>
        get() = clickResult

    /**
     * The interface's view of tabData, which is the same LiveData object.
     */
    override val tabDataLiveData: MutableLiveData<BaseTabSectionData?>
        get() = tabData

    /**
     * Builds itemsByPosition from the init model. Sections without an id or without header items
     * are skipped. For each header, the filter items named by its filterIds are looked up in the
     * section's item list, turned into grid snippets, and stored under the header's index. For
     * example, section s with header 0 naming ids x and y, and header 1 naming none, gives {s: {0:
     * snippets for x and y}}.
     */
    fun buildSectionItems() {
        val map = HashMap<String, HashMap<Int, List<SnippetItem>>>()
        val sections = initModel.value?.filterSections
            ?.takeIf { !ListUtils2.isEmpty(it) }

        sections?.let { sectionList ->
            for (section in sectionList) {
                // A null id or a null header list skips only this section; the loop goes on with
                // the next one.
                val sectionId = section.id ?: continue
                val config = section.config
                val data = section.sectionData
                val headerItems = config?.headerItems ?: continue
                if (ListUtils2.isEmpty(headerItems)) continue

                for ((index, header) in headerItems.withIndex()) {
                    // Map filterIds to FilterItem objects; an id without a match adds null
                    val items = ArrayList<FilterObject.FilterItem?>()
                    header.filterIds
                        ?.takeIf { !ListUtils2.isEmpty(it) }
                        ?.forEach { filterId ->
                            items.add(data?.filterItemList?.find { it.id == filterId })
                        }

                    // Pass the mapped items to grid snippets
                    val renderItems = FilterSectionMapper.createGridSnippets(
                        sectionId,
                        config,
                        data,
                        items
                    )
                    // A header with no filterIds is not stored, so that index has no entry. Ids
                    // that matched nothing still count here, because they were added as nulls.
                    if (ListUtils2.isEmpty(items)) continue

                    // The inner map for a section is created when its first header is stored.
                    if (map[sectionId] == null) map[sectionId] = HashMap()
                    map[sectionId]?.put(index, renderItems)
                }
            }
        }

        // Replaces the whole map in one setValue, which has to run on the main thread.
        itemsByPosition.value = map
    }

    /**
     * Nulls the tab, show-more, render, options and click values. The key sets, initModel,
     * sheetState and the section maps are kept as they are.
     */
    override fun clearAllLiveData() {
        tabData.value = null
        tabSectionData.value = null
        showMoreInitModel.value = null
        filterRenderItems.value = null
        optionsResult.value = null
        clickResult.value = null
    }

    /**
     * Removes the key from the applied set, not from the selected set. The change is made in place
     * without notifying observers, and null or empty ids are ignored.
     */
    fun removeSelectedId(id: String?) {
        if (!id.isNullOrEmpty()) {
            appliedIdsLiveData.value?.remove(id)
        }
    }

    /**
     * Builds filterSectionPairLiveData. For each section with an id and a non-empty header list,
     * it stores the index of the first header with isSelected true together with the header list
     * itself. For example, headers [false, true, true] store index 1; a section with no selected
     * header stores -1.
     */
    fun buildSelectedIndexes() {
        val map = HashMap<String, Pair<Int, List<HeaderItem>>>()
        val sections = initModel.value?.filterSections
            ?.takeIf { !ListUtils2.isEmpty(it) }

        sections?.forEachIndexed { _, section ->
            val sectionId = section.id ?: return@forEachIndexed
            val headerItems = section.config?.headerItems
                ?.takeIf { !ListUtils2.isEmpty(it) }
                ?: return@forEachIndexed

            val selectedIndex = headerItems.indexOfFirst { it.isSelected == true }
            map[sectionId] = Pair(selectedIndex, headerItems)
        }

        filterSectionPairLiveData.value = map
    }

    /**
     * True when some applied key is not in the deselected set. For example, applied {a, b} with
     * deselected {b} leaves {a}, so the result is true; applied {b} with deselected {b} leaves
     * nothing, so it is false. Both sets must hold values, which refreshSelectedKeys provides
     * during init.
     */
    fun checkSelectedIds(): Boolean {
        return !LinkedHashSet(appliedIdsLiveData.value).subtract(LinkedHashSet(deselectedIds.value)).isEmpty()
    }

    /**
     * Fills itemsById and keyToId from every section's filter items. Both maps are set even when
     * there are no sections, so they are then empty rather than unset.
     */
    fun indexItems(sections: List<FilterSection>?) {
        val byId = HashMap<String, FilterObject.FilterItem>()
        val keyToIdMap = HashMap<String, String>()

        sections
            ?.takeIf { !ListUtils2.isEmpty(it) }
            ?.forEach { section ->
                section.sectionData?.let { sectionData ->
                    sectionData.filterItemList?.forEach { item ->
                        item.id?.let { byId[it] = item }
                        // Items missing a key or an id are left out of the key map, so keyToId
                        // never holds a null on either side.
                        if (item.key != null && item.id != null) keyToIdMap[item.key] = item.id
                    }
                }
            }

        itemsById.value = byId
        keyToId.value = keyToIdMap
    }

    // Copies the selection state of the given filter to every snippet with the same id
    /**
     * A tapped filter snippet updates every selectable snippet with its id, as updateFilterSelection does.
     */
    private fun updateItemSelection(filterData: FilterBaseData) {
        // When the data is not already SelectableFilterData, an anonymous adapter passes on its
        // id. The adapter reads and writes isSelected straight through to filterData.
        updateFilterSelection(filterData as? SelectableFilterData ?: object : SelectableFilterData {
            override val id: String? = filterData.id
            override var isSelected: Boolean?
                get() = filterData.isSelected
                set(value) {
                    filterData.isSelected = value
                }
        })
    }

    /**
     * Copies one filter's selection to every snippet in itemsByPosition with the same id, so a
     * filter shown under several headers or sections stays in step. It then posts a
     * FilterSelectionEvent to anyLiveData and to clickResult. Snippets that are not
     * SelectableFilterData are skipped.
     */
    fun updateFilterSelection(filterData: SelectableFilterData?) {
        val id = filterData?.id
        val isSelected = filterData?.isSelected
        val map = itemsByPosition.value
        if (map != null) {
            for ((_, positionMap) in map) {
                for ((_, items) in positionMap) {
                    items?.forEach { item ->
                        val selectableItem = item as? SelectableFilterData
                        // With a null filterData the id is null, so the snippets updated are those
                        // whose id is also null.
                        if (selectableItem?.id == id && selectableItem != null) {
                            selectableItem.isSelected = isSelected
                        }
                    }
                }
            }
        }
        anyLiveData.value = FilterSelectionEvent(filterData?.id, filterData?.isSelected)
        // Two separate event objects are built, one per LiveData, from the same id and selected
        // value.
        clickResult.value = FilterSelectionEvent(filterData?.id, filterData?.isSelected)
    }

    /**
     * Marks only the header at the section's stored index as selected and clears every other
     * header of the given config. When the section has no stored pair, or its index is -1, all
     * headers end up cleared.
     */
    fun applySelectedIndex(sectionId: String?, config: SectionConfig?) {
        val pair = filterSectionPairLiveData.value?.get(sectionId)
        val selectedIndex = pair?.first

        config?.headerItems?.forEachIndexed { index, item ->
            item.isSelected = (selectedIndex != null && index == selectedIndex)
        }
    }

    /**
     * Handles the back button of the section whose show-more page is open, found through
     * searchQuery. The button's tracking is sent first. Actions of type api_call_on_tap are not
     * forwarded; any other action goes to interactionListener.handleClickActionEvent.
     */
    fun handleSectionButtonClick() {
        val currentSection = findSectionById(searchQuery.value)
        val backButton = currentSection?.sectionData?.backButton
        trackButtonClick(backButton)

        if (backButton?.clickAction != null) {
            if (backButton.clickAction?.actionType == "api_call_on_tap") {
                if ((backButton.clickAction?.actionData as? ApiCallActionData) != null) {
                    val trackingData = HashMap<String, Any>()
                    LocationFetcherBinder.instance
                }
            } else {
                interactionListener.handleClickActionEvent(backButton.clickAction)
            }
        }
    }

    /**
     * Saves the title of the state being replaced, then publishes a new FilterViewState built from
     * the arguments in the same order. When previousState is null, the init model's header title
     * (or the apply string) is saved instead. So after onApplyClicked nulls it, the previous state
     * is that header title.
     */
    fun showBottomSheet(
        show: Boolean,
        showFilters: Boolean,
        showMorePage: Boolean,
        title: String?,
        firstHeader: Header?,
        secondHeader: Header?,
        showBottomButtonBar: Boolean,
    ) {
        if (previousState.value == null) {
            val defaultText = initModel.value?.header?.title?.text
                ?: ResourceUtils.getString(R.string.apply)
            previousState.value = PreviousState(defaultText)
        } else {
            // Read before sheetState is overwritten below. Swapping these two steps would save the
            // new title as the previous one.
            val current = sheetState.value
            previousState.value = PreviousState(current?.title)
        }
        sheetState.value = FilterViewState(
            show, showFilters, showMorePage, title,
            firstHeader, secondHeader, showBottomButtonBar
        )
    }

    /**
     * Passes the action straight to interactionListener, as most overrides in this class do; the
     * sheet adds no handling of its own.
     */
    override fun handleClickAction(clickAction: ActionItemData?) {
        interactionListener.handleClickAction(clickAction)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        interactionListener.handleButtonClickInteraction(actionItemData)
    }

    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {
        interactionListener.handleSelectionConfig(data)
    }

    override fun changeZInputType4BottomButtonState(isEnabled: Boolean) {
        interactionListener.changeZInputType4BottomButtonState(isEnabled)
    }

    override fun handleClickActionEvent(
        actionData: ActionItemData?,
        clickData: SnippetClickHandlerData?,
        actionContext: ActionContext?,
        actionResultListener: ActionResultListener?,
        snippetInteractionListener: SnippetEventListener?,
        view: View?
    ) {
        // The actionResultListener and snippetInteractionListener given here are not passed on;
        // the listener always receives null for both.
        interactionListener.handleClickActionEvent(actionData, clickData, actionContext, null, null, view)
    }

    override fun handleImageTextType14V2Clickaction(clickAction: ActionItemData?) {
        interactionListener.handleImageTextType14V2Clickaction(clickAction)
    }

    override fun handleResCardType3ClickActions(clickAction: ActionItemData?) {
        interactionListener.handleResCardType3ClickActions(clickAction)
    }

    override fun handleInputTypeClickAction(clickAction: ActionItemData?, actionContext: ActionContext?) {
        interactionListener.handleInputTypeClickAction(clickAction, actionContext)
    }

    override fun handleInputTypeBottomButtonClickAction(clickAction: ActionItemData?, actionContext: ActionContext?) {
        interactionListener.handleInputTypeBottomButtonClickAction(clickAction, actionContext)
    }

    override fun handlePreSelectedRadioButtonSnippet7(data: RadioButtonType7Data?) {
        interactionListener.handlePreSelectedRadioButtonSnippet7(data)
    }

    /**
     * Returns the listener's answer unchanged, so a null result means the listener supplied no
     * action.
     */
    override fun getRequiredClickActionForV2Type72(data: V2ImageTextSnippetDataType72?): ActionItemData? {
        return interactionListener.getRequiredClickActionForV2Type72(data)
    }

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        interactionListener.handleV2ImageTextSnippetType16Tap(data)
    }

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
        interactionListener.handleAccordionSnippetType3Tap(data)
    }

    override fun handleAccordionSnippetType15Tap(data: AccordionSnippetDataType15?) {
        interactionListener.handleAccordionSnippetType15Tap(data)
    }

    override fun handleAccordionSnippetType15RightButtonTap(data: AccordionSnippetDataType15?) {
        interactionListener.handleAccordionSnippetType15RightButtonTap(data)
    }

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {
        interactionListener.handleAccordionSnippetType5Tap(data)
    }

    override fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?) {
        interactionListener.handleAccordionSnippetType7Tap(data)
    }

    override fun handleFormField(formField: FormField?) {
        interactionListener.handleFormField(formField)
    }

    override fun handleOtpTypeBottomButton1ClickAction(actionData: ActionItemData?, actionContext: ActionContext?) {
        interactionListener.handleOtpTypeBottomButton1ClickAction(actionData, actionContext)
    }

    override fun handleOtpTypeBottomButton2ClickAction(actionData: ActionItemData?, actionContext: ActionContext?) {
        interactionListener.handleOtpTypeBottomButton2ClickAction(actionData, actionContext)
    }

    override fun handleOtpTypeTextChange(
        actionData: ActionItemData?,
        actionContext: ActionContext?,
        newString: String?,
        newOtpIndex: Int,
        extraParams: Map<String, Any>?,
        baseTrackingData: BaseTrackingData?,
        clickHandlerData: Map<String, String>?
    ) {
        // The actionContext given here is replaced by null on the way to the listener. Every other
        // argument is passed through as given.
        interactionListener.handleOtpTypeTextChange(
            actionData,
            null,
            newString,
            newOtpIndex,
            extraParams,
            baseTrackingData,
            clickHandlerData
        )
    }

    /**
     * Read from the listener on each access, so it follows any change the listener makes.
     */
    override val throttledClickInterval: Long? get() {
        return interactionListener.throttledClickInterval
    }

    override fun blockRefresh(shouldBlock: Boolean) {
        interactionListener.blockRefresh(shouldBlock)
    }

    override fun fetchOptionsData(
        dropdownData: DropdownData?,
        layoutData: ZDropdownLayoutData?,
        anchorViewTag: String?
    ) {
        interactionListener.fetchOptionsData(dropdownData, layoutData, anchorViewTag)
    }

    override fun cancelFetchOptionsData(dropdownData: ApiCallActionData?) {
        interactionListener.cancelFetchOptionsData(dropdownData)
    }

    override fun handleMastHeadScratchCardClickEvent(
        actionData: ActionItemData?,
        snippetData: MastHeadScratchCardDataType1?
    ) {
        interactionListener.handleMastHeadScratchCardClickEvent(actionData, snippetData)
    }

    override fun handleScrollEventTracking(
        trackingData: UiTrackingData?,
        eventListener: ViewPagerEventData?
    ) {
        interactionListener.handleScrollEventTracking(trackingData, eventListener)
    }

    override fun handleKeyboardBackPressed(data: FormField) {
        interactionListener.handleKeyboardBackPressed(data)
    }

    override fun handleMultilineTextSnippetType4ClickAction(clickAction: ActionItemData?) {
        interactionListener.handleMultilineTextSnippetType4ClickAction(clickAction)
    }

    override fun fireAction(
        actionData: ActionItemData?,
        baseTrackingData: BaseTrackingData?
    ) {
        // The baseTrackingData argument is not passed on; the listener receives null in its place.
        interactionListener.fireAction(actionData, null)
    }

    override fun handleMastHeadClickAction(clickAction: ActionItemData?) {
        interactionListener.handleMastHeadClickAction(clickAction)
    }

    override fun fireDeeplink(url: String?) {
        interactionListener.fireDeeplink(url)
    }

    override fun handleSoundStateChanged(isFullScreen: Boolean, vm: MastHeadVideoSnippetDataType1?) {
        interactionListener.handleSoundStateChanged(isFullScreen, vm)
    }

    /**
     * Posts the cached grid snippets of one header to optionsResult with a count of 0. The
     * position must be a valid index into the section's stored header items; a null position, a
     * missing section or an out-of-range index posts nothing. The item list posted is null when
     * that header had no filterIds.
     */
    override fun onOptionsFetched(position: Int?, rvIdentifier: String?) {
        if (position == null) return

        getSectionItems(rvIdentifier)
            ?.takeIf { !ListUtils2.isEmpty(it) && position in it.indices }
            ?.also {
                optionsResult.value = UpdateTabItemChildDataProvider(
                    itemsByPosition.value?.get(rvIdentifier)?.get(position),
                    rvIdentifier,
                    0,
                    null
                )
            }
    }

    /**
     * Opens a show-more page for actions of type show_more_v2_filters and forwards every other
     * action to the listener. The section is found by the action data's id. The header, background
     * colour and config come from that section's bottom button action, not from the tapped action.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData?, isLongPressed: Boolean) {
        if (actionItemData?.actionType == "show_more_v2_filters") {
            (actionItemData?.actionData as? ShowMoreV2FiltersActionData)?.let {
                val selectedSection = findSectionById(it.id)
                val showMoreActionData = ((selectedSection?.sectionData?.bottomButton?.clickAction?.actionData) as? ShowMoreV2FiltersActionData)
                val singleSelectionConfig = showMoreActionData?.config
                // Runs even when the section is missing. It marks the stored header index in the
                // config before the page reads it.
                applySelectedIndex(it.id, singleSelectionConfig)
                selectedSection?.let { section ->
                    val showMoreInitModelData = ShowMoreV2FiltersInitModel(
                        id = it.id,
                        header = showMoreActionData?.header,
                        bgColor = showMoreActionData?.bgColor,
                        filterItemList = section.sectionData?.filterItemList,
                        config = singleSelectionConfig
                    )
                    // Setting the model opens the page, and searchQuery keeps the section id for
                    // the back button handler.
                    showMoreInitModel.value = showMoreInitModelData
                    searchQuery.value = it.id
                }
            }
        } else {
            interactionListener.onActionItemClicked(actionItemData, isLongPressed)
        }
    }

    override fun onClickActionTriggered(actionItemData: ActionItemData?) {
        interactionListener.onClickActionTriggered(actionItemData)
    }

    override fun onCheckoutClicked(actionItemData: ActionItemData?) {
        interactionListener.onCheckoutClicked(actionItemData)
    }

    override fun onCheckboxStateChanged(actionItemData: ActionItemData?) {
        interactionListener.onCheckboxStateChanged(actionItemData)
    }

    override fun onCheckBox3Tapped(isChecked: Boolean, checkBoxData: ImageTextCheckBox3Data?) {
        interactionListener.onCheckBox3Tapped(isChecked, checkBoxData)
    }

    override fun onChangePaymentClicked(actionItemData: ActionItemData?) {
        interactionListener.onChangePaymentClicked(actionItemData)
    }

    override fun onCartItemSnippetType1StepperIncrement(actionItemData: ActionItemData?) {
        interactionListener.onCartItemSnippetType1StepperIncrement(actionItemData)
    }

    override fun onCartItemSnippetType1StepperDecrement(actionItemData: ActionItemData?) {
        interactionListener.onCartItemSnippetType1StepperDecrement(actionItemData)
    }

    override fun onCartItemSnippetType1ButtonClicked(actionItemData: ActionItemData?) {
        interactionListener.onCartItemSnippetType1ButtonClicked(actionItemData)
    }

    override fun onCartItemSnippetType1HorizontalImageClicked(actionItemData: ActionItemData?) {
        interactionListener.onCartItemSnippetType1HorizontalImageClicked(actionItemData)
    }

    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?) {
        interactionListener.onActionSnippetType3ButtonClick(actionItemData)
    }

    override fun onActionItem1Clicked(actionItemData: ActionItemData?) {
        interactionListener.onActionItem1Clicked(actionItemData)
    }

    override fun onActionItem2Clicked(actionItemData: ActionItemData?) {
        interactionListener.onActionItem2Clicked(actionItemData)
    }

    override fun onBGActionButtonClicked(actionItemData: ActionItemData?) {
        interactionListener.onBGActionButtonClicked(actionItemData)
    }

    override fun onEditButtonClick(actionItemData: ActionItemData?) {
        interactionListener.onEditButtonClick(actionItemData)
    }

    override fun onRefreshMediaRequested(actionItemData: ActionItemData?) {
        interactionListener.onRefreshMediaRequested(actionItemData)
    }

    /**
     * Forwards the snippet and position as given; the sheet keeps no favourite state.
     */
    override fun onFavInteracted(snippet: Any?, position: Int) {
        interactionListener.onFavInteracted(snippet, position)
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
        interactionListener.onAudioPillClick(data)
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem?) {
        interactionListener.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselItemButtonClicked(actionItemData: ActionItemData?) {
        interactionListener.onCarouselItemButtonClicked(actionItemData)
    }

    override fun onCalculationItemClick(clicked: ZCalculationsSnippetDataType1?) {
        interactionListener.onCalculationItemClick(clicked)
    }

    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?) {
        interactionListener.onCounterSnippetType1ButtonClicked(buttonData)
    }

    override fun onCouponSnippetType1Clicked(couponData: CouponSnippetData?) {
        interactionListener.onCouponSnippetType1Clicked(couponData)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        interactionListener.onCollapsibleItemClicked(data)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData?) {
        interactionListener.onErrorButtonClicked(buttonData)
    }

    override fun onBillBoardType1Clicked(position: Int, data: ViewPagerV2Data?) {
        interactionListener.onBillBoardType1Clicked(position, data)
    }

    override fun onBillBoardType1PageSelected(position: Int, data: ViewPagerV2Data?) {
        interactionListener.onBillBoardType1PageSelected(position, data)
    }

    override fun onButtonClicked(actionItemData: ActionItemData?, timerData: TimerSnippetDataType2?) {
        interactionListener.onButtonClicked(actionItemData, timerData)
    }

    override fun onCrystalSnippetType5ExpandCollapseClick(snippet: CrystalSnippetDataType5, isExpandClick: Boolean?) {
        interactionListener.onCrystalSnippetType5ExpandCollapseClick(snippet, isExpandClick)
    }

    override fun onCrystalSnippetType9ButtonClicked(actionItemData: ActionItemData?) {
        interactionListener.onCrystalSnippetType9ButtonClicked(actionItemData)
    }

    override fun onCrystalSnippetType9Clicked(actionItemData: ActionItemData?) {
        interactionListener.onCrystalSnippetType9Clicked(actionItemData)
    }

    override fun onCrystalSnippetType9RatingClicked(position: Int, actionItemData: ActionItemData?) {
        interactionListener.onCrystalSnippetType9RatingClicked(position, actionItemData)
    }

    override fun onCrystalSnippetV2Type2Clicked(actionItemData: ActionItemData?) {
        interactionListener.onCrystalSnippetV2Type2Clicked(actionItemData)
    }

    override fun onCarouselType9ItemRatingClicked(position: Int, actionItemData: ActionItemData?) {
        interactionListener.onCarouselType9ItemRatingClicked(position, actionItemData)
    }

    override fun onAccordion8TitleButtonClicked(actionItemData: ActionItemData?) {
        interactionListener.onAccordion8TitleButtonClicked(actionItemData)
    }

    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?) {
        interactionListener.onAccordion8ExpandCollapseButtonClicked(isExpanded)
    }

    override fun onAccordion8RightButtonClicked(actionItemData: ActionItemData?) {
        interactionListener.onAccordion8RightButtonClicked(actionItemData)
    }

    override fun onAccordion8BottomButtonClicked(actionItemData: ActionItemData?) {
        interactionListener.onAccordion8BottomButtonClicked(actionItemData)
    }

    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData?) {
        interactionListener.onCrystalSnippetType5ImageExpanded(actionItemData)
    }

    override fun onCrystalSnippetType5Clicked(actionItemData: ActionItemData?) {
        interactionListener.onCrystalSnippetType5Clicked(actionItemData)
    }

    override fun onCopyTapped(actionItemData: ShareSnippetUiData) {
        interactionListener.onCopyTapped(actionItemData)
    }

    override fun onCrystalSnippetV2Type2RightIconClick(actionItemData: ActionItemData?) {
        interactionListener.onCrystalSnippetV2Type2RightIconClick(actionItemData)
    }

    override fun onCarouselCloseIconClicked(actionItemData: ActionItemData?, carouselGalleryRvData: ZCarouselGalleryRvData?) {
        interactionListener.onCarouselCloseIconClicked(actionItemData, carouselGalleryRvData)
    }

    override fun onCarouselBottomRightTagClicked(
        actionItemData: ActionItemData?,
        carouselGalleryRvData: ZCarouselGalleryRvData?,
        uiTrackingData: UiTrackingData?
    ) {
        interactionListener.onCarouselBottomRightTagClicked(actionItemData, carouselGalleryRvData, uiTrackingData)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        interactionListener.onCarouselGalleryViewed(data)
    }

    /**
     * Video progress tracking is left entirely to the listener; the sheet keeps no playback
     * counters.
     */
    override fun onVideoDurationTracking(data: UiTrackingData?, videoPlayedDuration: Int, videoTotalDuration: Long?) {
        interactionListener.onVideoDurationTracking(data, videoPlayedDuration, videoTotalDuration)
    }

    override fun onExpandableFormSnippetType1Clicked(formData: ExpandableFormSnippetType1Data) {
        interactionListener.onExpandableFormSnippetType1Clicked(formData)
    }

    override fun onExpandableFormSnippetType1RightButtonClicked(actionItemData: ActionItemData) {
        interactionListener.onExpandableFormSnippetType1RightButtonClicked(actionItemData)
    }

    override fun onExpandableTextClicked(textData: ZTextSnippetType6Data) {
        interactionListener.onExpandableTextClicked(textData)
    }

    override fun onCrystalSnippetType10ImageClicked(actionItemData: ActionItemData?) {
        interactionListener.onCrystalSnippetType10ImageClicked(actionItemData)
    }

    override fun onApplyPromoClicked(promoCardData: PromoCardData?) {
        interactionListener.onApplyPromoClicked(promoCardData)
    }

    override fun onCrystalHeaderBannerSnippetType1Clicked(actionItemData: ActionItemData?) {
        interactionListener.onCrystalHeaderBannerSnippetType1Clicked(actionItemData)
    }

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionItemData: ActionItemData?) {
        interactionListener.onCrystalHeaderBannerSnippetType1ButtonClicked(actionItemData)
    }

    override fun onCrystalHeaderBannerRightIconClicked(actionItemData: ActionItemData?) {
        interactionListener.onCrystalHeaderBannerRightIconClicked(actionItemData)
    }

    override fun onCrystalVideoSnippetType1Clicked(actionItemData: ActionItemData?) {
        interactionListener.onCrystalVideoSnippetType1Clicked(actionItemData)
    }

    override fun onAccordionSnippetType12ItemClicked(actionItemData: ActionItemData?) {
        interactionListener.onAccordionSnippetType12ItemClicked(actionItemData)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionData: AccordionSnippetDataType1) {
        interactionListener.onAccordionSnippetType1ExpandClicked(accordionData)
    }

    override fun onCheckboxInstructionPillClicked(
        instructionsV4Data: InstructionsV4Data?,
        checkBoxData: ImageTextCheckBox3Data?,
        message: String?,
        actionContext: ActionContext?
    ) {
        interactionListener.onCheckboxInstructionPillClicked(instructionsV4Data, checkBoxData, message, actionContext)
    }

    override fun onAudioInstructionUpdated(
        isAudioState: Boolean,
        instructionsV4Data: InstructionsV4Data?,
        playingOrder: String?,
        playedOrder: String?,
        actionContext: ActionContext?
    ) {
        interactionListener.onAudioInstructionUpdated(isAudioState, instructionsV4Data, playingOrder, playedOrder, actionContext)
    }

    override fun onAudioPillCancelled(actionItemData: ActionItemData?) {
        interactionListener.onAudioPillCancelled(actionItemData)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        interactionListener.onCrystalSnippet1Clicked(data)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        interactionListener.onBottomButtonClicked(data)
    }

    override fun onBottomContainerButtonClicked(actionItemData: ActionItemData?) {
        interactionListener.onBottomContainerButtonClicked(actionItemData)
    }

    override fun logAndPrintException(e: Exception?) {
        interactionListener.logAndPrintException(e)
    }

    override fun onErrorStateChanged(isErrorState: Boolean) {
        interactionListener.onErrorStateChanged(isErrorState)
    }

    override fun onCarouselTouch() {
        interactionListener.onCarouselTouch()
    }

    override fun onBottomButtonClickHandled(actionItemData: ActionItemData?) {
        interactionListener.onBottomButtonClickHandled(actionItemData)
    }

    override fun onDetailPageAnimationCompleted() {
        interactionListener.onDetailPageAnimationCompleted()
    }

    override fun onCrystalSnippet1RatingViewClicked(
        snippet: ActionItemData,
        rating: CrystalSnippetDataType1,
        position: Int
    ) {
        interactionListener.onCrystalSnippet1RatingViewClicked(snippet, rating, position)
    }

    /**
     * Player callbacks have empty bodies here and at the other player overrides below; the sheet
     * reacts to no playback event.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onEvents(player: Player, events: Player.Events) {}

    override fun onCrystalSnippet1RatingStarBarClicked(
        clickAction: PostOrderReviewActionData?,
        rating: CrystalSnippetDataType1?,
        position: Int
    ) {
        interactionListener.onCrystalSnippet1RatingStarBarClicked(clickAction, rating, position)
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        actionItemData: ActionItemData?,
        currentSnippetItem: SnippetItem?
    ) {
        interactionListener.onCarouselGalleryItemActionButtonClicked(actionItemData, currentSnippetItem)
    }

    override fun onCollectionsInteracted(snippet: Any?, position: Int) {
        interactionListener.onCollectionsInteracted(snippet, position)
    }

    /**
     * Subtitle cues are ignored.
     */
    override fun onCues(cueGroup: CueGroup) {}

    override fun onCustomCardEditTextFocusChanged(hasFocus: Boolean, tipPillData: ZTipPillViewData?, tipsData: TipsSnippetDataType3?) {
        interactionListener.onCustomCardEditTextFocusChanged(hasFocus, tipPillData, tipsData)
    }

    override fun onCustomCardTipAmountFocusChanged(hasFocus: Boolean, tipPillData: ZTipPillViewData?, tipsData: TipsSnippetDataType3?) {
        interactionListener.onCustomCardTipAmountFocusChanged(hasFocus, tipPillData, tipsData)
    }

    override fun onTooltipAnimationEnded(tooltipType: String) {
        interactionListener.onTooltipAnimationEnded(tooltipType)
    }

    override fun onTooltipClicked(tooltipType: String) {
        interactionListener.onTooltipClicked(tooltipType)
    }

    override fun onAddRatingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?) {
        interactionListener.onAddRatingSnippetType2BottomButtonClicked(actionItemData)
    }

    override fun handleVideoDurationTracking(uiTrackingData: UiTrackingData?, videoPlayedDuration: Int, videoTotalDuration: Long?) {
        interactionListener.handleVideoDurationTracking(uiTrackingData, videoPlayedDuration, videoTotalDuration)
    }

    override fun onAddRattingSnippetType1RatingChanged(actionItemData: ActionItemData?, newRating: Int?, text: String?) {
        interactionListener.onAddRattingSnippetType1RatingChanged(actionItemData, newRating, text)
    }

    override fun onAddRattingSnippetType2RatingChanged(actionItemData: ActionItemData?, newRating: Int?) {
        interactionListener.onAddRattingSnippetType2RatingChanged(actionItemData, newRating)
    }

    /**
     * Has an empty body, so rating submissions from snippets in this sheet reach no handler.
     */
    override fun onSubmitRatingClicked(submitData: SubmitData?) {

    }

    /**
     * Answers null instead of asking the listener, as the other scroll queries of this kind below
     * also do.
     */
    override fun getShouldScrollToSubmitRating(): Boolean? {
        return null
    }

    override fun doesSubmitRatingRequestSucceed(succeed: Boolean?) {

    }

    override fun scrollToSubmitRating(position: Off) {

    }

    /**
     * This and the other rental date and time callbacks below have empty bodies and are not
     * forwarded.
     */
    override fun onRentalsPickupDateClicked(data: ActionItemData?) {

    }

    override fun onRentalsPickUpTimeClicked(data: ActionItemData?) {

    }

    override fun onRentalsDropDateClicked(data: ActionItemData?) {

    }

    override fun onRentalsDropTimeClicked(data: ActionItemData?) {

    }

    override fun onRentalsRedirectEditDateTimeSheet(data: ActionItemData?) {

    }

    /**
     * Empty body; the place tap and its item are not forwarded.
     */
    override fun onWheelerSectionPlaceClicked(
        data: ActionItemData?,
        imageTextType25SnippetDataItem: ImageTextType25SnippetData.ImageTextType25SnippetDataItem?
    ) {

    }

    override fun interactiveSnippetType1UpdatePauseState(previousValue: Boolean) {
        // The listener is always told the snippet is not paused.
        interactionListener.interactiveSnippetType1UpdatePauseState(false)
    }

    override fun interactiveSnippetType1AnimationEnd(data: ActionItemData?) {
        interactionListener.interactiveSnippetType1AnimationEnd(data)
    }

    override fun interactiveSnippetType1UpdateFallback(isFallback: Boolean) {
        interactionListener.interactiveSnippetType1UpdateFallback(isFallback)
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
        interactionListener.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        interactionListener.interactiveSnippetType1TailRadioButtonClick()
    }

    override fun interactiveSnippetType1UpdateButtonState(newButtonState: String?) {
        interactionListener.interactiveSnippetType1UpdateButtonState(newButtonState)
    }

    override fun interactiveSnippetType1ButtonClick(
        snippetType: InteractiveSnippetDataType1?,
        buttonClickAction: String?,
        isPaymentClick: Boolean
    ) {
        interactionListener.interactiveSnippetType1ButtonClick(snippetType, buttonClickAction, isPaymentClick)
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(newState: Boolean) {
        interactionListener.interactiveSnippetType1UpdateAnimationPlayedFlag(newState)
    }

    override fun onAnimationComplete(snippetId: String?) {
        interactionListener.onAnimationComplete(snippetId)
    }

    /**
     * Empty body; the image tap is not forwarded.
     */
    override fun onImageVideoSnippetType19ImageTap(data: ImageVideoSnippetType19Data?) {

    }

    /**
     * Toggles the tapped item's position in the section config's selectedIndexList, then publishes
     * a new root list in which that section is replaced by a copy carrying the section data. Only
     * FilterSection sections are handled. For example, the list [0, 2] becomes [0] on a tap at 2,
     * and [0, 1] on a tap at 1.
     */
    override fun onItemSelected(section: Section, item: Item) {
        if (section is FilterSection) {
            // The toggle sits inside apply on sectionData. When sectionData is null the list is
            // not touched, and the section is updated with null data.
            val sectionData = section.sectionData?.apply {
                section.config?.selectedIndexList?.apply {
                    item.position?.let {
                        // A null item position leaves the list unchanged.
                        if (it in this) this.remove(it) else add(it)
                    }
                }
            }

            updateSection(section.id, sectionData)
        }
    }

    /**
     * Maps the current root list to a new list so observers see a new value. Every FilterSection
     * with the id is replaced by a data-class copy with the new section data; other entries stay
     * the same objects. With no current list the value stays null.
     */
    private fun updateSection(id: String?, sectionData: SectionData?) {
        rootLevelSnippetsList.value = rootLevelSnippetsList.value?.mapIndexed { index, wrapper ->
            if (wrapper is FilterSection && wrapper.id == id) {
                wrapper.copy(sectionData = sectionData)
            } else {
                wrapper
            }
        }
    }

    /**
     * Section expand, collapse, reset and menu callbacks have empty bodies and are not forwarded.
     */
    override fun onSectionExpanded(section: Section?) {

    }

    override fun onSectionCollapsed(section: Section?) {

    }

    override fun onResetFiltersClicked() {

    }

    override fun onThreeDotClicked(section: Section?) {

    }

    /**
     * Answers null without consulting the listener.
     */
    override fun doesPage3DsBugFixEnabled(): Boolean? {
        return null
    }

    /**
     * The reader is forwarded, while the matching setter just below has an empty body, so this
     * answer comes only from the listener's own state.
     */
    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean {
        return interactionListener.hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation()
    }

    override fun setHasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(hasShown: Boolean) {

    }

    /**
     * Answers null; the take-next-order callbacks below it have empty bodies.
     */
    override fun getShouldScrollToTakeNextOrder(): Boolean? {
        return null
    }

    override fun doesTakeNextOrderRequestSucceed(succeed: Boolean?) {

    }

    override fun scrollToTakeNextOrder(position: Off) {

    }

    /**
     * Answers null whatever the flag is.
     */
    override fun doesPage3DsBugFixEnabled(flag: Boolean): Boolean? {
        return null
    }

    /**
     * Returns the listener's answer; the sheet adds no rule of its own.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isRadioButtonClicked: Boolean): Boolean {
        return interactionListener.isRadioButtonSnippet3NewSelectedValueAllowed(isRadioButtonClicked)
    }

    /**
     * Returns the listener's answer unchanged.
     */
    override fun isRadioButtonSnippet4NewSelectedValueAllowed(isRadioButtonClicked: Boolean): Boolean {
        return interactionListener.isRadioButtonSnippet4NewSelectedValueAllowed(isRadioButtonClicked)
    }

    override fun onDropdownItemClicked(dropdownType2: FormFieldDataType2?, dropDownActionData: ActionItemData?) {
        interactionListener.onDropdownItemClicked(dropdownType2, dropDownActionData)
    }

    /**
     * Empty body, so bookmark changes stop here, whereas onFavInteracted is forwarded.
     */
    override fun bookmarkUpdated(snippet: Any?, position: Int) {

    }

    override fun incrementMediaRequestCount() {
        interactionListener.incrementMediaRequestCount()
    }

    /**
     * Returns null, so callers get no relay from this sheet.
     */
    override fun fetchSubjectRelay(): PublishRelay<FetchDataAPI>? {
        return null
    }

    override fun saveTipSnippetUpdated(data: TemporaryBannersData?) {

    }

    override fun pureVegFleetSnippetUpdated(data: TemporaryBannersData?) {

    }

    /**
     * Empty body. Tab selection by id is not handled here; tab taps arrive through
     * onTabSnippetItemClicked.
     */
    override fun onTabSelected(tabId: String?) {

    }

    /**
     * Returns the listener's answer; this sheet keeps no animation flags of its own.
     */
    override fun haveShownSaveTipCheckboxAnimation(): Boolean {
        return interactionListener.haveShownSaveTipCheckboxAnimation()
    }

    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean {
        return interactionListener.haveShownPureVegFleetCheckboxAnimation()
    }

    /**
     * Empty body; the video image tap is not forwarded.
     */
    override fun onVideoSnippetType1ImageClicked(videoSnippetType1Data: VideoSnippet1Data) {

    }

    override fun handleV4Type2SnippetClick(actionData: ActionItemData?) {
        interactionListener.handleV4Type2SnippetClick(actionData)
    }

    override fun handleV341PillsClickAction(actionData: ActionItemData?) {
        interactionListener.handleV341PillsClickAction(actionData)
    }

    /**
     * Stepper section id add and remove have empty bodies, so no ids are kept.
     */
    override fun removeZStepperSnippetType1SectionId(id: String?) {

    }

    override fun addZStepperSnippetType1SectionId(id: String?) {

    }

    /**
     * This and the timing and limit callbacks below have empty bodies, so no timers or counts are
     * kept.
     */
    override fun pauseP3DSWidgetDisplayAfter(delayMillis: Long) {

    }

    override fun updateMaxActionsAllowed(maxActionsAllowed: Int) {

    }

    override fun startHandlerButtonOnClick(handlerButtonDelayMillis: Int) {

    }

    override fun updateHandlerButtonActionDelayed(delayed: Boolean) {

    }

    /**
     * Veg and non-veg toggles have empty bodies and are not forwarded.
     */
    override fun onPureVegVeg(data: PureVegModeToggleData?) {

    }

    override fun onPureVegNonVeg(data: PureVegModeToggleData?) {

    }

    override fun onImageTextSnippetTypeV2Type2ActionData(actionData: ActionItemData) {

    }

    override fun crystalSnippetType11Clicked(actionItemData: ActionItemData?) {

    }

    override fun handleV2ImageTextSnippetType69Interaction(v2ImageTextType69SnippetData: V2ImageTextSnippetDataType69?) {
        interactionListener.handleV2ImageTextSnippetType69Interaction(v2ImageTextType69SnippetData)
    }

    override fun handleV2ImageTextSnippetType77Interaction(v2ImageTextType77SnippetData: V2ImageTextSnippetType77Data?) {
        interactionListener.handleV2ImageTextSnippetType77Interaction(v2ImageTextType77SnippetData)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(actionItemData: ActionItemData?, v2SnippetData: ZV2ImageTextSnippetDataType27?) {
        interactionListener.handleZV2ImageTextSnippetType27ViewClick(actionItemData, v2SnippetData)
    }

    /**
     * Payment, preview, reset and wallet callbacks have empty bodies.
     */
    override fun onPayListener(actionItemData: ActionItemData?, pos: Int) {

    }

    override fun onPreviewClicked(actionItemData: ActionItemData?) {

    }

    override fun onResetClicked(actionItemData: ActionItemData?) {

    }

    override fun onWalletClicked(actionItemData: ActionItemData?) {

    }

    /**
     * Answers null; the payment-section request and scroll callbacks after it do nothing.
     */
    override fun getShouldScrollToPaymentSection(): Boolean? {
        return null
    }

    override fun doesPaymentSectionRequestSucceed(succeed: Boolean?) {

    }

    override fun scrollToPaymentSection(position: Off) {

    }

    override fun onFeedbackButtonClicked(p0: ActionItemData?, p1: Int?) {
        interactionListener.onFeedbackButtonClicked(p0, p1)
    }

    /**
     * Handles a tap on a filter snippet. It syncs the selection into every copy in
     * itemsByPosition, records the sectionId, then acts on the click action. For api_call_on_tap
     * with ApiCallActionData, the postKey is added to the applied set when isApplied is true and
     * removed otherwise. Any other action type is forwarded. A null snippet is ignored; a snippet
     * without a click action is only synced and recorded.
     */
    override fun onFilterSnippetItemClicked(p0: FilterBaseData?) {
        p0 ?: return
        updateItemSelection(p0)
        applyButtonText.value = p0.sectionId
        p0.clickAction?.let { action ->
            if (action.actionType == "api_call_on_tap") {
                (action.actionData as? ApiCallActionData)?.let {
                    val params: MutableMap<String, String> = HashMap()
                    // The let block ends in Unit, which is non-null, so the elvis branch runs only
                    // when isApplied is not true.
                    p0.takeIf { it.isApplied == true }?.let {
                        addAppliedKey(p0.postKey)
                        Unit
                    } ?: run {
                        removeSelectedId(p0.postKey)
                    }
                    LocationFetcherBinder.instance
                    Unit
                }
            } else {
                // Non-API actions are still forwarded after the local selection sync above.
                interactionListener.onFilterSnippetItemClicked(p0)
            }
        }
    }

    override fun onFilterType1Clicked(p0: FilterDataType1?) {
        interactionListener.onFilterType1Clicked(p0)
    }

    /**
     * Moves a radio selection. The key in p1 is taken out of the applied set and p0's postKey is
     * put in; then the sheet is shown with the show-more page flag set. For example, switching
     * from key a to key b turns applied {a} into {b}; with selected {a}, hasSelectionChanged then
     * reports true.
     */
    override fun onFilterType1RadioBoxClicked(p0: FilterType1RadioItemData?, p1: String?) {
        // Records the radio's section before the keys change.
        applyButtonText.value = p0?.sectionId
        removeSelectedId(p1)
        addAppliedKey(p0?.postKey)
        // This runs after both key changes, so checkSelectedIds() and hasSelectionChanged() see
        // the new selection when deciding the bottom sheet state.
        showBottomSheet(checkSelectedIds(), hasSelectionChanged(), true, null, null, null, false)
    }

    override fun onFilterType1RightButtonClicked(p0: ActionItemData?) {
        interactionListener.onFilterType1RightButtonClicked(p0)
    }

    /**
     * The checked flag is not read. The snippet is handled as a filter tap, which uses the
     * snippet's own selected and applied state.
     */
    override fun onFilterType7CheckBoxChanged(p0: Boolean, p1: FilterDataType7?) {
        onFilterSnippetItemClicked(p1)
    }

    override fun onFirstButtonClicked(p0: CrystalSnippetDataType2?) {
        interactionListener.onFirstButtonClicked(p0)
    }

    override fun onFocusChange(p0: Boolean) {
        interactionListener.onFocusChange(p0)
    }

    override fun onFooterType3Clicked(p0: ActionItemData?) {
        interactionListener.onFooterType3Clicked(p0)
    }

    override fun onFormActionButtonClicked(p0: ZFormSnippetDataType1?, p1: CharSequence?, p2: View?) {
        interactionListener.onFormActionButtonClicked(p0, p1, p2)
    }

    override fun onFormFieldType2FocusClear(p0: Boolean) {
        interactionListener.onFormFieldType2FocusClear(p0)
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(p0: Boolean) {
        interactionListener.onFormFieldType2PhoneNumberEditTextFocusChange(p0)
    }

    override fun onFormFieldType2SnippetInteracted(p0: FormFieldDataType2?, p1: ActionItemData?, p2: List<ActionItemData>?) {
        interactionListener.onFormFieldType2SnippetInteracted(p0, p1, p2)
    }

    override fun onFormFieldType2TextboxEditTextFocusChange(root: View?, textboxView: TextBoxSnippet, p2: Boolean) {
        interactionListener.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, p2)
    }

    override fun onFormFieldType3SnippetInteracted(p0: FormFieldDataType3?) {
        interactionListener.onFormFieldType3SnippetInteracted(p0)
    }

    override fun onFormSnippetEditTextHasFocus(p0: ZFormSnippetDataType1?) {
        interactionListener.onFormSnippetEditTextHasFocus(p0)
    }

    override fun onFullScreenClicked(videoData: BaseVideoData, p1: PlaybackInfo) {
        interactionListener.onFullScreenClicked(videoData, p1)
    }

    override fun onGiftCardsTransactionClicked(p0: TransactionItemData) {
        interactionListener.onGiftCardsTransactionClicked(p0)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(p0: HeaderSnippetDataType7?) {
        interactionListener.onHeaderSnippetType7BottomContainerButtonClicked(p0)
    }

    override fun onHeaderType2Clicked(p0: SnippetHeaderType2Data?) {
        interactionListener.onHeaderType2Clicked(p0)
    }

    override fun onHeaderType2RightButtonClicked(p0: SnippetHeaderType2Data?) {
        interactionListener.onHeaderType2RightButtonClicked(p0)
    }

    override fun onHeaderType3Clicked(p0: SnippetHeaderType3Data?) {
        interactionListener.onHeaderType3Clicked(p0)
    }

    override fun onHeaderType4Clicked(p0: SnippetHeaderType4DataV2?) {
        interactionListener.onHeaderType4Clicked(p0)
    }

    override fun onHorizontalListActionClicked(p0: ZHorizontalListActionData?) {
        interactionListener.onHorizontalListActionClicked(p0)
    }

    override fun onHorizontalListActionViewed(p0: ZHorizontalListActionData?) {
        interactionListener.onHorizontalListActionViewed(p0)
    }

    override fun onHorizontalRVItemInteraction(p0: String, p1: ItemListProvider) {
        interactionListener.onHorizontalRVItemInteraction(p0, p1)
    }

    override fun onHorizontalRailImpression(horizontalRvData: ItemListProvider, p1: View?) {
        interactionListener.onHorizontalRailImpression(horizontalRvData, p1)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(p0: ImageTextSnippetType32Data?) {
        interactionListener.onImageTextSnippetDataType32ActionButtonClicked(p0)
    }

    override fun onImageTextSnippetDataType32Clicked(p0: ImageTextSnippetType32Data?) {
        interactionListener.onImageTextSnippetDataType32Clicked(p0)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(p0: ImageTextSnippetType32Data?) {
        interactionListener.onImageTextSnippetDataType32Image2Clicked(p0)
    }

    override fun onImageTextSnippetDataType33Clicked(p0: V2ImageTextSnippetDataType33?) {
        interactionListener.onImageTextSnippetDataType33Clicked(p0)
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(p0: V2ImageTextSnippetDataType34BottomContainer?) {
        interactionListener.onImageTextSnippetDataType34BottomContainerClicked(p0)
    }

    override fun onImageTextSnippetDataType34Clicked(p0: V2ImageTextSnippetDataType34?) {
        interactionListener.onImageTextSnippetDataType34Clicked(p0)
    }

    override fun onImageTextSnippetType11Click(p0: ImageTextSnippetDataType11?) {
        interactionListener.onImageTextSnippetType11Click(p0)
    }

    override fun onImageTextSnippetType33Clicked(p0: ImageTextSnippetDataType33) {
        interactionListener.onImageTextSnippetType33Clicked(p0)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(p0: ImageTextSnippetDataType33) {
        interactionListener.onImageTextSnippetType33CrossButtonClicked(p0)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        interactionListener.onImageTextSnippetType33Impression(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(p0: ImageTextSnippetDataType33?) {
        interactionListener.onImageTextSnippetType33TopRightButtonClicked(p0)
    }

    override fun onImageTextType10BottomButtonClick(p0: ImageTextSnippetDataType10?) {
        interactionListener.onImageTextType10BottomButtonClick(p0)
    }

    override fun onImageTextType14V2Impression(p0: V2ImageTextSnippetDataType14?) {
        interactionListener.onImageTextType14V2Impression(p0)
    }

    override fun onImageTextType14V2RightActionClick(p0: V2ImageTextSnippetDataType14?) {
        interactionListener.onImageTextType14V2RightActionClick(p0)
    }

    override fun onImageTextType15V2ActionClick(p0: V2ImageTextSnippetDataType15?) {
        interactionListener.onImageTextType15V2ActionClick(p0)
    }

    override fun onImageTextType15V2BottomActionClick(p0: V2ImageTextSnippetDataType15?) {
        interactionListener.onImageTextType15V2BottomActionClick(p0)
    }

    override fun onImageTextType15V2RightActionClick(p0: V2ImageTextSnippetDataType15?) {
        interactionListener.onImageTextType15V2RightActionClick(p0)
    }

    override fun onImageTextType16Click(p0: ImageTextSnippetDataType16?) {
        interactionListener.onImageTextType16Click(p0)
    }

    override fun onImageTextType17Click(p0: ImageTextSnippetDataType17?) {
        interactionListener.onImageTextType17Click(p0)
    }

    override fun onImageTextType18Click(p0: ImageTextSnippetDataType18?) {
        interactionListener.onImageTextType18Click(p0)
    }

    override fun onImageTextType18Impression(p0: ImageTextSnippetDataType18?) {
        interactionListener.onImageTextType18Impression(p0)
    }

    override fun onImageTextType18OverlayImageClick(p0: ImageTextSnippetDataType18?) {
        interactionListener.onImageTextType18OverlayImageClick(p0)
    }

    override fun onImageTextType1Click(p0: ImageTextSnippetDataType1?) {
        interactionListener.onImageTextType1Click(p0)
    }

    override fun onImageTextType1V2Click(p0: V2ImageTextSnippetDataType1?) {
        interactionListener.onImageTextType1V2Click(p0)
    }

    override fun onImageTextType21Click(p0: ImageTextSnippetDataType21?) {
        interactionListener.onImageTextType21Click(p0)
    }

    override fun onImageTextType21Impression(p0: ImageTextSnippetDataType21?) {
        interactionListener.onImageTextType21Impression(p0)
    }

    override fun onImageTextType22Click(p0: ImageTextSnippetDataType22?) {
        interactionListener.onImageTextType22Click(p0)
    }

    override fun onImageTextType22Impression(p0: ImageTextSnippetDataType22?) {
        interactionListener.onImageTextType22Impression(p0)
    }

    override fun onImageTextType23Click(p0: ImageTextSnippetDataType23?) {
        interactionListener.onImageTextType23Click(p0)
    }

    override fun onImageTextType25Click(p0: ImageTextSnippetDataType25?) {
        interactionListener.onImageTextType25Click(p0)
    }

    override fun onImageTextType26ItemClicked(p0: ImageTextSnippetDataType26?) {
        interactionListener.onImageTextType26ItemClicked(p0)
    }

    override fun onImageTextType26ItemViewed(p0: ImageTextSnippetDataType26?) {
        interactionListener.onImageTextType26ItemViewed(p0)
    }

    override fun onImageTextType2Click(p0: ImageTextSnippetDataType2?) {
        interactionListener.onImageTextType2Click(p0)
    }

    override fun onImageTextType2V2Click(p0: V2ImageTextSnippetDataType2?) {
        interactionListener.onImageTextType2V2Click(p0)
    }

    override fun onImageTextType30Click(p0: ImageTextSnippetDataType30?) {
        interactionListener.onImageTextType30Click(p0)
    }

    override fun onImageTextType30RightButtonClick(p0: ImageTextSnippetDataType30?) {
        interactionListener.onImageTextType30RightButtonClick(p0)
    }

    override fun onImageTextType30RightIconClick(p0: ActionItemData?) {
        interactionListener.onImageTextType30RightIconClick(p0)
    }

    override fun onImageTextType31Click(p0: ImageTextSnippetDataType31?) {
        interactionListener.onImageTextType31Click(p0)
    }

    override fun onImageTextType33ButtonClick(p0: ActionItemData?) {
        interactionListener.onImageTextType33ButtonClick(p0)
    }

    override fun onImageTextType35Click(p0: ImageTextSnippetDataType35?) {
        interactionListener.onImageTextType35Click(p0)
    }

    override fun onImageTextType3Click(p0: ImageTextSnippetDataType3?) {
        interactionListener.onImageTextType3Click(p0)
    }

    override fun onImageTextType3V2Click(p0: V2ImageTextSnippetDataType3?) {
        interactionListener.onImageTextType3V2Click(p0)
    }

    override fun onImageTextType41Click(p0: ImageTextSnippetDataType41?) {
        interactionListener.onImageTextType41Click(p0)
    }

    override fun onImageTextType42Click(p0: ImageTextSnippetDataType42?) {
        interactionListener.onImageTextType42Click(p0)
    }

    override fun onImageTextType43ButtonClick(p0: ButtonData?, p1: ImageTextSnippetDataType43?) {
        interactionListener.onImageTextType43ButtonClick(p0, p1)
    }

    override fun onImageTextType43Click(p0: ActionItemData?, p1: ImageTextSnippetDataType43?) {
        interactionListener.onImageTextType43Click(p0, p1)
    }

    override fun onImageTextType4Click(p0: ImageTextSnippetDataType4?) {
        interactionListener.onImageTextType4Click(p0)
    }

    override fun onImageTextType5Click(p0: ImageTextSnippetDataType5?) {
        interactionListener.onImageTextType5Click(p0)
    }

    override fun onImageTextType5TopRightIconClick(p0: ActionItemData?, p1: WeakReference<View>?) {
        interactionListener.onImageTextType5TopRightIconClick(p0, p1)
    }

    override fun onImageTextType6Click(p0: ImageTextSnippetDataType6?) {
        interactionListener.onImageTextType6Click(p0)
    }

    override fun onImageTextType6V2Click(p0: ZV2ImageTextSnippetDataType6?) {
        interactionListener.onImageTextType6V2Click(p0)
    }

    override fun onImageTextType7Click(p0: ImageTextSnippetDataType7?) {
        interactionListener.onImageTextType7Click(p0)
    }

    override fun onImageTextType7V10ActionClick(p0: V2ImageTextSnippetDataType10?) {
        interactionListener.onImageTextType7V10ActionClick(p0)
    }

    override fun onImageTextType7V2Click(p0: ZV2ImageTextSnippetDataType7?) {
        interactionListener.onImageTextType7V2Click(p0)
    }

    override fun onImageTextType8Click(p0: ImageTextSnippetDataType8?) {
        interactionListener.onImageTextType8Click(p0)
    }

    override fun onImageTextType9Click(p0: ImageTextSnippetDataType9?) {
        interactionListener.onImageTextType9Click(p0)
    }

    override fun onImageTextType9V2Click(p0: V2ImageTextSnippetDataType9?) {
        interactionListener.onImageTextType9V2Click(p0)
    }

    override fun onItemClicked(data: RailItemsData?) {
        interactionListener.onItemClicked(data)
    }

    override fun onInfoRailType3Clicked(clickAction: ActionItemData?, trackingData: UiTrackingData?) {
        interactionListener.onInfoRailType3Clicked(clickAction, trackingData)
    }

    override fun onInfoRailType7BottomViewClick(infoRailData: V2RestaurantCardDataType4?) {
        interactionListener.onInfoRailType7BottomViewClick(infoRailData)
    }

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?) {
        interactionListener.onProgressSnippetType1RightButtonClicked(buttonData)
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        interactionListener.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onInfoRailType5AnimationStarted(item: InfoRailType5Data?) {
        interactionListener.onInfoRailType5AnimationStarted(item)
    }

    override fun onInfoRailType5AnimationFinished(item: InfoRailType5Data?) {
        interactionListener.onInfoRailType5AnimationFinished(item)
    }

    override fun onInfoRailType5ButtonClicked(item: InfoRailType5Data?) {
        interactionListener.onInfoRailType5ButtonClicked(item)
    }

    override fun onMuteButtonClicked(videoAutoPlayable: VideoAutoPlayable?, isMute: Boolean) {
        interactionListener.onMuteButtonClicked(videoAutoPlayable, isMute)
    }

    override fun onImageTimerSnippetType1Clicked(clickAction: ActionItemData?) {
        interactionListener.onImageTimerSnippetType1Clicked(clickAction)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        interactionListener.onLeftImageClicked(data)
    }

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2?) {
        interactionListener.onMiddleButtonClicked(data)
    }

    override fun onOverlayLottieAnimationComplete(type1: TimerSnippetDataType3?) {
        interactionListener.onOverlayLottieAnimationComplete(type1)
    }

    override fun onInstructionParamsUpdated(data: String?) {
        interactionListener.onInstructionParamsUpdated(data)
    }

    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?) {
        interactionListener.onMultilineTextSnippetType7Button1Click(data)
    }

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?) {
        interactionListener.onMultilineTextSnippetType7Button2Click(data)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?) {
        interactionListener.onMultilineTextSnippetType9ButtonClicked(data)
    }

    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10) {
        interactionListener.onMultiLineTextSnippetType10Clicked(data)
    }

    override fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12?) {
        interactionListener.onMultiLineTextSnippetType12Clicked(data)
    }

    override fun onMultiLineTextSnippetType10BottomTagClicked(action: ActionItemData) {
        interactionListener.onMultiLineTextSnippetType10BottomTagClicked(action)
    }

    override fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11) {
        interactionListener.onMultiLineTextSnippetType11Clicked(data)
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        interactionListener.onMultilineTextSnippet1Clicked(data)
    }

    override fun onMultilineButtonClicked(clickAction: ActionItemData?, data: MultilineTextSnippetDataType1?) {
        interactionListener.onMultilineButtonClicked(clickAction, data)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(clickAction: MultilineTextType3Data?) {
        interactionListener.onMultilineTextSnippetType3ButtonClicked(clickAction)
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        interactionListener.onMultilineType2SnippetClick(data)
    }

    override fun onMultilineType2BottomContainerButtonClick(clickAction: ButtonData?) {
        interactionListener.onMultilineType2BottomContainerButtonClick(clickAction)
    }

    override fun onMultilineType4ButtonClicked(actionData: ButtonData) {
        interactionListener.onMultilineType4ButtonClicked(actionData)
    }

    override fun onKnowMoreClicked(promoCardData: PromoCardData?, position: SnippetItem?) {
        interactionListener.onKnowMoreClicked(promoCardData, position)
    }

    override fun onNudgeVisible(nudgeView: View?, data: NudgeInfoData?) {
        interactionListener.onNudgeVisible(nudgeView, data)
    }

    override fun onRatingSelected(currentRating: Int, text: String?, data: ActionItemData?) {
        interactionListener.onRatingSelected(currentRating, text, data)
    }

    override fun onSnippetImageClicked(text: String?, clickAction: ActionItemData?, image: View?) {
        interactionListener.onSnippetImageClicked(text, clickAction, image)
    }

    override fun onPositionSelected(itemPosition: Int, groupPosition: Int, tabSwitchData: TabSwitchData?) {
        interactionListener.onPositionSelected(itemPosition, groupPosition, tabSwitchData)
    }

    override fun onInteractiveSnippetType3Clicked(data: InteractiveSnippetDataType3?) {
        interactionListener.onInteractiveSnippetType3Clicked(data)
    }

    override fun onOtpTextChange(otp: Int, otpLength: Int) {
        interactionListener.onOtpTextChange(otp, otpLength)
    }

    override fun onResendOtpButtonClicked(actionData: ActionItemData?, actionContext: ActionContext?) {
        interactionListener.onResendOtpButtonClicked(actionData, actionContext)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {
        interactionListener.onMenuItemDescriptionExpanded(data)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(clickAction: ActionItemData?) {
        interactionListener.onOrderHistoryType1SnippetBottomContainerClicked(clickAction)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(item: ZOrderHistorySnippetType1Data?) {
        interactionListener.onOrderHistoryType1SnippetStatusClicked(item)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(item: ZOrderHistorySnippetType1Data?) {
        interactionListener.onOrderHistoryType1SnippetTitleContainerLongPressed(item)
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        interactionListener.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onOrderHistoryType2HandleCLickAction(actionData: ActionItemData?) {
        interactionListener.onOrderHistoryType2HandleCLickAction(actionData)
    }

    override fun onOrderHistoryType2RatingChanged(
        item: OrderHistorySnippetType2Data?,
        ratingData: ActionItemData?,
        newRating: Int
    ) {
        interactionListener.onOrderHistoryType2RatingChanged(item, ratingData, newRating)
    }

    override fun onOrderHistoryType2RightIconClicked(text: String, ratingData: ActionItemData, rightIcon: View) {
        interactionListener.onOrderHistoryType2RightIconClicked(text, ratingData, rightIcon)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(item: OrderHistorySnippetType2Data) {
        interactionListener.onOrderHistoryType2SnippetTopContainerClicked(item)
    }

    override fun onOrderHistoryType2SnippetClicked(item: OrderHistorySnippetType2Data) {
        interactionListener.onOrderHistoryType2SnippetClicked(item)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        item: OrderHistorySnippetType2Data?,
        clickAction: ActionItemData?
    ) {
        interactionListener.onOrderHistoryType2TopRightButtonClicked(item, clickAction)
    }

    override fun onOrderHistoryType2ButtonClicked(item: OrderHistorySnippetType2Data?, clickAction: ActionItemData?) {
        interactionListener.onOrderHistoryType2ButtonClicked(item, clickAction)
    }

    override fun onInfoType7ButtonClicked(data: ButtonData?) {
        interactionListener.onInfoType7ButtonClicked(data)
    }

    override fun onInfoRailType4Clicked(data: ActionItemData?) {
        interactionListener.onInfoRailType4Clicked(data)
    }

    /**
     * The map of snippets is passed through unchanged; the sheet does not read it.
     */
    override fun onInfoRailType16FilterItemClicked(
        item: ActionItemData?,
        nitroOverlayData: Map<String, List<SnippetItem>>?
    ) {
        interactionListener.onInfoRailType16FilterItemClicked(item, nitroOverlayData)
    }

    override fun onPreferenceCheckBoxClick(
        isChecked: Boolean,
        item: ActionItemData?,
        data: V3ImageTextSnippetDataType43?
    ) {
        interactionListener.onPreferenceCheckBoxClick(isChecked, item, data)
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: RadioButton3Snippet?) {
        interactionListener.onRadioButtonSnippet3ButtonClicked(data)
    }

    override fun onRightActionClicked(item: SectionHeaderVR.SectionHeaderItem?) {
        interactionListener.onRightActionClicked(item)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: RadioButton3Snippet?) {
        interactionListener.onRadioButtonSnippet3SelectedChanged(data)
    }

    override fun onRadioButtonSnippet4SelectedChanged(data: RadioButton4Extras?) {
        interactionListener.onRadioButtonSnippet4SelectedChanged(data)
    }

    override fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, tag: PillSnippetType2Tag?) {
        interactionListener.onPillSnippetType2Clicked(data, tag)
    }

    override fun onMaxQuantityAdded(itemData: YProvider?) {
        interactionListener.onMaxQuantityAdded(itemData)
    }

    override fun onRatingInfoClicked(data: ActionItemData?) {
        interactionListener.onRatingInfoClicked(data)
    }

    override fun onRadioButtonSnippet5SelectedChanged(data: RadioButton5Data?) {
        interactionListener.onRadioButtonSnippet5SelectedChanged(data)
    }

    override fun onRadioButtonSnippet5ButtonClicked(data: RadioButton5Data?) {
        interactionListener.onRadioButtonSnippet5ButtonClicked(data)
    }

    override fun onRadioButtonSnippet6SelectedChanged(data: RadioButton6RenderData?) {
        interactionListener.onRadioButtonSnippet6SelectedChanged(data)
    }

    override fun onRadioButtonSnippet7SelectedChanged(data: RadioButtonType7Data?) {
        interactionListener.onRadioButtonSnippet7SelectedChanged(data)
    }

    override fun onRadioButtonSnippet8SelectedChanged(data: RadioButtonData2?) {
        interactionListener.onRadioButtonSnippet8SelectedChanged(data)
    }

    override fun onRadioButtonSnippet8TitleClicked(data: RadioButtonData2?) {
        interactionListener.onRadioButtonSnippet8TitleClicked(data)
    }

    override fun onInfoRailType8ButtonClick(data: ButtonData?, clipboardText: String?) {
        interactionListener.onInfoRailType8ButtonClick(data, clipboardText)
    }

    override fun onMultiImageClicked(data: ActionItemData?) {
        interactionListener.onMultiImageClicked(data)
    }

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?) {
        interactionListener.onPillSnippetType1Clicked(data)
    }

    override fun onPillClicked(data: GenericPillData?) {
        interactionListener.onPillClicked(data)
    }

    override fun onResetTipButtonClicked(pillData: TipsSnippetDataType3?) {
        interactionListener.onResetTipButtonClicked(pillData)
    }

    override fun onMetdataInterfaceItemViewed(metadataInterfaceUiData: YProvider?) {
        interactionListener.onMetdataInterfaceItemViewed(metadataInterfaceUiData)
    }

    override fun onMetadataInterfaceStepperTapped(metadataInterfaceUiData: YProvider?) {
        interactionListener.onMetadataInterfaceStepperTapped(metadataInterfaceUiData)
    }

    /**
     * Returns the listener's answer for the increment unchanged.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(metadataInterfaceUiData: YProvider?): Boolean {
        return interactionListener.onMetadataInterfaceStepperIncrementClicked(metadataInterfaceUiData)
    }

    override fun onMetadataInterfaceStepperDecrementClicked(metadataInterfaceUiData: YProvider?) {
        interactionListener.onMetadataInterfaceStepperDecrementClicked(metadataInterfaceUiData)
    }

    override fun onMediaHeaderWithUIConfigIconClicked(clickAction: ActionItemData?, text: String?) {
        interactionListener.onMediaHeaderWithUIConfigIconClicked(clickAction, text)
    }

    override fun onMediaHeaderWithUIConfigViewed(mediaHeaderUiData: MediaHeaderWithUIConfigData?) {
        interactionListener.onMediaHeaderWithUIConfigViewed(mediaHeaderUiData)
    }

    override fun onInfoRailType9ButtonClick(clickAction: ButtonData?) {
        interactionListener.onInfoRailType9ButtonClick(clickAction)
    }

    override fun onRightTextTapped(clickAction: ActionItemData?) {
        interactionListener.onRightTextTapped(clickAction)
    }

    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?) {
        interactionListener.onResTopHeaderSubtitleClicked(data)
    }

    override fun onResTopHeaderViewed(resTopHeaderData: ResTopHeaderData?) {
        interactionListener.onResTopHeaderViewed(resTopHeaderData)
    }

    override fun onInteractiveSnippetType2Clicked(data: InteractiveSnippetDataType2?) {
        interactionListener.onInteractiveSnippetType2Clicked(data)
    }

    override fun onInteractiveSnippetType2RightImageClicked(data: InteractiveSnippetDataType2?) {
        interactionListener.onInteractiveSnippetType2RightImageClicked(data)
    }

    override fun onPillSnippetType2TextChanged(data: PillSnippetType2Data?, text: String) {
        interactionListener.onPillSnippetType2TextChanged(data, text)
    }

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?) {
        interactionListener.onPillSnippetType2InputFieldFocusChange(data)
    }

    override fun onRestaurantClick(
        data: SnippetDataProvider?,
        clickActionItem: ActionItemData?,
        containerFavActionItem: ActionItemData?
    ) {
        interactionListener.onRestaurantClick(data, clickActionItem, containerFavActionItem)
    }

    override fun onRightIconClicked(view: View?, snippetItemData: ZTextViewSnippetData?) {
        interactionListener.onRightIconClicked(view, snippetItemData)
    }

    override fun onInteractiveSnippetType3DropdownClicked(data: ActionItemData) {
        interactionListener.onInteractiveSnippetType3DropdownClicked(data)
    }

    override fun onInteractiveSnippetType4DropdownClicked(data: ActionItemData?) {
        interactionListener.onInteractiveSnippetType4DropdownClicked(data)
    }

    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetType3Data?) {
        interactionListener.onPlanWidgetSnippetType3Click(view, data)
    }

    override fun onRightButtonClicked(data: ButtonData?) {
        interactionListener.onRightButtonClicked(data)
    }

    override fun onInfoRailType4RightIconClicked(data: ActionItemData?) {
        interactionListener.onInfoRailType4RightIconClicked(data)
    }

    override fun onRightButtonInteracted(clickAction: ButtonData?) {
        interactionListener.onRightButtonInteracted(clickAction)
    }

    override fun onOverlayAnimationClick(item: SnippetItem?) {
        interactionListener.onOverlayAnimationClick(item)
    }

    /**
     * Pager adapter answers come from tabSectionData. With no value they are null, an empty title
     * and a count of 0.
     */
    override fun getItem(position: Int): Fragment? {
        return tabSectionData.value?.getFragmentAtPosition(position)
    }

    override fun getFragmentPageTitle(position: Int): String {
        return tabSectionData.value?.getFragmentPageTitle(position).orEmpty()
    }

    override fun getCount(): Int {
        return tabSectionData.value?.numberOfFragments ?: 0
    }

    /**
     * These player state callbacks all have empty bodies; playback state is not tracked here.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) { }

    override fun onPlaybackStateChanged(playbackState: Int) { }

    override fun onIsLoadingChanged(isLoading: Boolean) { }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) { }

    override fun onLoadingChanged(isLoading: Boolean) { }

    override fun onIsPlayingChanged(isPlaying: Boolean) { }

    override fun onRepeatModeChanged(repeatMode: Int) { }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) { }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) { }

    override fun onMediaItemTransition(mediaItem: MediaItem?, i: Int) { }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) { }

    override fun onPlayerError(exception: PlaybackException) { }

    override fun onPositionDiscontinuity(i: Int) { }

    override fun onRenderedFirstFrame() { }

    override fun onPlayerErrorChanged(error: PlaybackException?) { }

    override fun onMetadata(metadata: Metadata) { }

    ////////////////////////////////////////////////////////////////
    ///////////////////      TabSnippetInteraction      ///////////////////
    ////////////////////////////////////////////////////////////////

    override fun onTabSnippetItemClicked(
        tabData: TabSnippetData?,
        item: TabSnippetItemData?,
        position: Int?
    ) {
        // tabData must not be null, since the !! throws. A tab already marked selected is only
        // unmarked and nothing else happens, so a tap on the selected tab just clears its flag.
        if (tabData!!.selected == true) {
            tabData.selected = false
            return
        }

        // With a null position, only the guard above has any effect.
        position?.let {
            val sectionId = tabData.tabConfig?.id
            filterSectionPairLiveData.value?.let {

                // Deselect the previously selected item of this section and select the new one
                val index = it[sectionId]?.first ?: -1
                ListUtils2.getItemAt(index, it[sectionId]?.second)?.isSelected = false
                ListUtils2.getItemAt(position, it[sectionId]?.second)?.isSelected = true

                // The stored index moves to the tapped position. With a null sectionId nothing is
                // stored, but the map is still posted again.
                if (sectionId != null) it[sectionId] = Pair(position, it[sectionId]?.second.orEmpty())
                filterSectionPairLiveData.value = it
            }

            // Publishes the selection together with the section's maxItems from the init model and
            // the tab config's section count.
            tabSectionData.value = BaseTabSectionData(
                id = tabData.tabConfig?.id,
                selectedPosition = position,
                maxItemCount = initModel.value?.filterSections?.find { it.id == tabData.tabConfig?.id }?.config?.maxItems,
                sectionCount = tabData.tabConfig?.sectionCount
            )

            // The tracking data comes from the header item at the new position in the section's
            // stored list.
            val sectionItems = getSectionItems(sectionId)
            val selectedItem = ListUtils2.getItemAt(position, sectionItems)
            AtomicLibUtils.providers?.let { provider ->
                provider.onDestroy()
                selectedItem?.trackingDataList?.let { trackingDataList ->
                    GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
                }
            }

        }

    }

    /**
     * Uses the same guard as a tap: the tab must be non-null, and a tab marked selected is only
     * unmarked. Otherwise tabData, not tabSectionData, gets a value with no selected position.
     */
    override fun onTabSnippetItemUnSelected(tabData: TabSnippetData?, item: TabSnippetItemData?) {

        if (tabData!!.selected == true) {
            tabData.selected = false
            return
        }

        this.tabData.value = BaseTabSectionData(
            id = tabData.tabConfig?.id,
            maxItemCount = initModel.value?.filterSections?.find { it.id == tabData.tabConfig?.id }?.config?.maxItems,
            sectionCount = tabData.tabConfig?.sectionCount
        )

    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data) {
        interactionListener.onTextSnippetType15RightButtonClicked(data)
    }

    override fun onSnippetClicked(data: ActionItemData?) {
        interactionListener.onSnippetClicked(data)
    }

    override fun onSingleImageClicked(data: ActionItemData?) {
        interactionListener.onSingleImageClicked(data)
    }

    override fun onSingleTagItemClicked(data: ActionItemData?) {
        interactionListener.onSingleTagItemClicked(data)
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        interactionListener.onTagLayoutType1Clicked(data)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        interactionListener.onTagLayoutType2Clicked(data)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        interactionListener.onTagLayoutType3ActionClicked(data)
    }

    override fun onSnippetType37RightButtonClicked(
        data: ActionItemData,
        snippet: ImageTextSnippetDataType37
    ) {
        interactionListener.onSnippetType37RightButtonClicked(data, snippet)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        interactionListener.onTextSnippetType3Click(data)
    }

    override fun onTextSnippetType3RightIconClick(dismissData: ActionItemData?, data: ActionContext?) {
        interactionListener.onTextSnippetType3RightIconClick(dismissData, data)
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        interactionListener.onTicketSnippetType3Click(data)
    }

    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?) {
        interactionListener.onTicketSnippetType6Clicked(data)
    }

    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?) {
        interactionListener.onTicketSnippetType6BottomButtonClicked(data)
    }

    override fun onTicketSnippetType5RightIconClicked(
        snippetId: String?,
        sourceView: View,
        data: IconData?
    ) {
        interactionListener.onTicketSnippetType5RightIconClicked(snippetId, sourceView, data)
    }

    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?) {
        interactionListener.onTicketSnippetType11BottomButtonClicked(data)
    }

    override fun onTicketSnippetType7Click(clickData: ActionItemData?) {
        interactionListener.onTicketSnippetType7Click(clickData)
    }

    override fun onTextSnippetType17ItemClicked(data: TextSnippetType17Item?) {
        interactionListener.onTextSnippetType17ItemClicked(data)
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        interactionListener.onScratchCardSnippetType1Clicked(data)
    }

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        interactionListener.onScratchCardSnippetType1ButtonClicked(data)
    }

    override fun onTicketSnippetType12RightTagClicked(data: ActionItemData?) {
        interactionListener.onTicketSnippetType12RightTagClicked(data)
    }

    override fun onSnippetType37ToggleButtonClicked(
        toggleButtonData: ToggleButtonData?,
        listener: ((check: Boolean) -> Unit)?
    ) {
        interactionListener.onSnippetType37ToggleButtonClicked(toggleButtonData, listener)

    }

    override fun onSnippetType37Clicked(
        actionData: ActionItemData,
        data: ImageTextSnippetDataType37
    ) {
        interactionListener.onSnippetType37Clicked(actionData, data)

    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        interactionListener.onSnippet37BottomButtonClicked(data)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        interactionListener.onSnippetType37TimerEnd(data)
    }

    override fun onSnackbarType4SnippetImpression(type: SnackbarSnippetDataType4?) {
        interactionListener.onSnackbarType4SnippetImpression(type)
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        interactionListener.onSnippetDismissed(data)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        interactionListener.onTicketSnippetType5BottomContainerButtonClicked(data)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        interactionListener.onTicketSnippetType5Clicked(data)
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data?) {
        interactionListener.onTextSnippetType10Clicked(data)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        interactionListener.onTextSnippetType13Clicked(data)
    }

    override fun onTextSnippetType5Clicked(snippetData: ActionItemData?) {
        interactionListener.onTextSnippetType5Clicked(snippetData)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        interactionListener.onTextSnippetType15Clicked(data)
    }

    /**
     * Empty bodies: shuffle and skip-silence changes are ignored.
     */
    override fun onSkipSilenceEnabledChanged(enabled: Boolean) {
    }

    override fun onShuffleModeEnabledChanged(enabled: Boolean) {
    }

    override fun onShareButtonTapped(snippetData: ShareSnippetUiData?) {
        interactionListener.onShareButtonTapped(snippetData)
    }

    override fun onSubtitleIconClicked(data: ActionItemData?) {
        interactionListener.onSubtitleIconClicked(data)
    }

    override fun onSnippetType48Clicked(snippetData: ActionItemData?, snippet: SnippetType48Data?) {
        interactionListener.onSnippetType48Clicked(snippetData, snippet)
    }

    override fun onSubtitleButtonClicked(data: ActionItemData?) {
        interactionListener.onSubtitleButtonClicked(data)
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        interactionListener.onSnippetType32Clicked(data)
    }

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
        interactionListener.onSnippetType32BottomRightButtonClicked(data)
    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        interactionListener.onSnippetType32BottomButtonClicked(data)
    }

    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) {
        interactionListener.onTicketSnippetType12Clicked(data)
    }

    override fun onSlotSelectionMade() {
        interactionListener.onSlotSelectionMade()
    }

    override fun onTextFieldFocusChange(hasFocus: Boolean) {
        interactionListener.onTextFieldFocusChange(hasFocus)
    }

    override fun onSuffixButtonClicked(data: TextData2?) {
        interactionListener.onSuffixButtonClicked(data)
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData) {
        interactionListener.onTextSnippetType15TitleButtonClicked(data)
    }

    override fun onTextSnippetType15TooltipButtonClicked(data: ActionItemData, text: String) {
        interactionListener.onTextSnippetType15TooltipButtonClicked(data, text)
    }

    override fun onTextSnippetType16Clicked(data: ActionItemData?) {
        interactionListener.onTextSnippetType16Clicked(data)
    }

    override fun onSecondButtonClicked(
        data: CrystalSnippetDataType2,
        actionContext: ActionContext?
    ) {
        interactionListener.onSecondButtonClicked(data, actionContext)
    }

    override fun onTextButtonSnippetType5Clicked(clickData: ActionItemData?) {
        interactionListener.onTextButtonSnippetType5Clicked(clickData)
    }

    override fun onTextSnippetType15BottomButtonClicked(data: ActionItemData) {
        interactionListener.onTextSnippetType15BottomButtonClicked(data)
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        interactionListener.onTextButtonType3ButtonClicked(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        interactionListener.onTextButtonType3Clicked(data)
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        interactionListener.onStaggeredRvSnippetType1itemClicked(data)
    }

    override fun onSavingsSnippetBottomContainerClicked(
        data: ActionItemData?,
        currentItem: ZSavingSnippetDataType1?
    ) {
        interactionListener.onSavingsSnippetBottomContainerClicked(data, currentItem)
    }

    override fun onTextChanged(text: String?) {
        interactionListener.onTextChanged(text)
    }

    override fun onTextSnippetType22Clicked(clickData: ActionItemData?) {
        interactionListener.onTextSnippetType22Clicked(clickData)
    }

    override fun onTextSnippetType21Clicked(clickData: ActionItemData?) {
        interactionListener.onTextSnippetType21Clicked(clickData)
    }

    override fun onTicketSnippetType11Clicked(clickData: TicketSnippetType11Data?) {
        interactionListener.onTicketSnippetType11Clicked(clickData)
    }

    override fun onTabLayoutScrolled(position: Int) {
        interactionListener.onTabLayoutScrolled(position)
    }

    override fun onTextClicked(rootView: View, data: ZTextViewSnippetData) {
        interactionListener.onTextClicked(rootView, data)
    }

    override fun onTextParentClicked(parent: View?, data: ZTextViewSnippetData?) {
        interactionListener.onTextParentClicked(parent, data)
    }

    override fun onTextSnippetType2Clicked(clickData: ActionItemData?) {
        interactionListener.onTextSnippetType2Clicked(clickData)
    }

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
        interactionListener.onTextSnippetType20Clicked(data)
    }

    override fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3?) {
        interactionListener.onStepperIncrementIconClicked(data)
    }

    override fun onStepperDecrementIconClicked(data: InteractiveSnippetDataType3?) {
        interactionListener.onStepperDecrementIconClicked(data)
    }

    override fun onSearchBarSnippetType1Tapped(snippetData: ActionItemData?) {
        interactionListener.onSearchBarSnippetType1Tapped(snippetData)
    }

    override fun onTextboxEditTextFocusChange(
        recyclerView: View,
        textBoxSnippet: TextBoxSnippet,
        hasFocus: Boolean
    ) {
        interactionListener.onTextboxEditTextFocusChange(recyclerView, textBoxSnippet, hasFocus)
    }

    /**
     * Empty body: surface size changes are ignored.
     */
    override fun onSurfaceSizeChanged(w: Int, h: Int) {
    }

    override fun onSwitchClicked(viewHolder: View?, item: ActionSnippetType4Data?) {
        interactionListener.onSwitchClicked(viewHolder, item)
    }

    override fun onTextSnippetType9RatingChanged(data: TextSnippetType9Data2?, rating: Int) {
        interactionListener.onTextSnippetType9RatingChanged(data, rating)
    }

    override fun onTicketSnippetType8Clicked(item: TicketSnippetType8Data?) {
        interactionListener.onTicketSnippetType8Clicked(item)
    }

    override fun onTicketSnippetType9ButtonClicked(data: ActionItemData?) {
        interactionListener.onTicketSnippetType9ButtonClicked(data)
    }

    override fun onTimelineType3CheckBoxClicked(data: TimelineData?, item: TimelineSnippetData?) {
        interactionListener.onTimelineType3CheckBoxClicked(data, item)
    }

    override fun onTimelineType3Clicked(item: TimelineSnippetData?) {
        interactionListener.onTimelineType3Clicked(item)
    }

    override fun onTimelineType3HeaderLongClicked(item: TimelineSnippetData?) {
        interactionListener.onTimelineType3HeaderLongClicked(item)
    }

    override fun onTimelineType3InstructionEdit(data: TimelineData?, item: TimelineSnippetData?) {
        interactionListener.onTimelineType3InstructionEdit(data, item)
    }

    override fun onTimelineType3RightButtonClicked(data: ButtonData?) {
        interactionListener.onTimelineType3RightButtonClicked(data)
    }

    override fun onTimelineType3RightIconClicked(data: TimelineData?, item: TimelineSnippetData?) {
        interactionListener.onTimelineType3RightIconClicked(data, item)
    }

    override fun onTimerFinish(data: ActionItemData?) {
        interactionListener.onTimerFinish(data)
    }

    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?) {
        interactionListener.onTimerSnippetDataType5Clicked(data)
    }

    override fun onTimerSnippetType4ButtonClicked(data: ActionItemData?) {
        interactionListener.onTimerSnippetType4ButtonClicked(data)
    }

    override fun onTimerSnippetType4TimerCompleted(data: ActionItemData?) {
        interactionListener.onTimerSnippetType4TimerCompleted(data)
    }

    override fun onTimerSnippetType5TimerCompleted(data: ActionItemData?) {
        interactionListener.onTimerSnippetType5TimerCompleted(data)
    }

    override fun onTimerType6TagClicked(data: ActionItemData?) {
        interactionListener.onTimerType6TagClicked(data)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        interactionListener.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        interactionListener.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, tipId: String?) {
        interactionListener.onTipsSnippetType1Click(data, tipId)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        interactionListener.onTipsSnippetType1ResetClick(data)
    }

    override fun onTipsSnippetType1ToggleKeyboard(keyboardVisibility: Boolean) {
        interactionListener.onTipsSnippetType1ToggleKeyboard(keyboardVisibility)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        interactionListener.onTipsSnippetType2ApplyClicked(data)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, tipId: String?) {
        interactionListener.onTipsSnippetType2TipClicked(data, tipId)
    }

    override fun onTipsSnippetType2ToggleKeyboard(keyboardVisibility: Boolean) {
        interactionListener.onTipsSnippetType2ToggleKeyboard(keyboardVisibility)
    }

    override fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, data: ActionItemData?, type: TipsSnippetDataType3?) {
        interactionListener.onTipsSnippetType3CheckBoxClick(isChecked, data, type)
    }

    override fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?, actionData: ActionItemData?) {
        interactionListener.onTipsSnippetType3CustomCardAmountEntered(data, actionData)
    }

    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, showCheckEdittext: Boolean) {
        interactionListener.onTipsSnippetType3CustomCardTipClicked(data, showCheckEdittext)
    }

    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) {
        interactionListener.onTipsSnippetType3SuffixIconClicked(data)
    }

    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, showEdittextSnippet: Boolean) {
        interactionListener.onTipsSnippetType3TipClicked(data, showEdittextSnippet)
    }

    override fun onTipsSnippetType3ToggleKeyboard(keyboardVisibility: Boolean, view: View, type: TipsSnippetDataType3?) {
        interactionListener.onTipsSnippetType3ToggleKeyboard(keyboardVisibility, view, type)
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {
        interactionListener.onToggleInteracted(data, sourceId, view)
    }

    override fun onToggleSnippetType1Toggled(toggledType: ToggleSnippetDataType1?) {
        interactionListener.onToggleSnippetType1Toggled(toggledType)
    }

    override fun onToggleVoteSnippetLeftButtonClicked(data1: ActionItemData?) {
        interactionListener.onToggleVoteSnippetLeftButtonClicked(data1)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data2: ToggleVoteSnippetData?) {
        interactionListener.onToggleVoteSnippetRightButtonClicked(data2)
    }

    override fun onTooltipSnippetType1Clicked(item: TooltipSnippetType1Data?) {
        interactionListener.onTooltipSnippetType1Clicked(item)
    }

    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data) {
        interactionListener.onTooltipSnippetType2Clicked(data)
    }

    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?) {
        interactionListener.onTooltipSnippetType3Clicked(data)
    }

    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) {
        interactionListener.onTooltipSnippetType4Clicked(data)
    }

    override fun onTopRightButtonClicked(button: ButtonData?) {
        interactionListener.onTopRightButtonClicked(button)
    }

    override fun onTopRightCircularIconClicked(id: String?, iconView: View?, iconData: IconData?) {
        interactionListener.onTopRightCircularIconClicked(id, iconView, iconData)
    }

    override fun onTopRightIconClicked(id: String?, iconData1: ActionItemData?) {
        interactionListener.onTopRightIconClicked(id, iconData1)
    }

    override fun onTopRightImageClicked(imageData: ImageData2?) {
        interactionListener.onTopRightImageClicked(imageData)
    }

    override fun onTransactionTabSelected(data: TransactionCategoryData, emptyStateData: TabsEmptyStateData?) {
        interactionListener.onTransactionTabSelected(data, emptyStateData)
    }

    override fun onType14ItemClicked(item: Any?) {
        interactionListener.onType14ItemClicked(item)
    }

    override fun onType27ButtonClicked(item: ImageTextSnippetDataType27?) {
        interactionListener.onType27ButtonClicked(item)
    }

    override fun onType27ItemClicked(item: ImageTextSnippetDataType27?) {
        interactionListener.onType27ItemClicked(item)
    }

    override fun onType28ItemClicked(type28: ImageTextSnippetDataType28) {
        interactionListener.onType28ItemClicked(type28)
    }

    override fun onType29ButtonClicked(buttonActionData: ActionItemData?) {
        interactionListener.onType29ButtonClicked(buttonActionData)
    }

    override fun onType29ItemClicked(item: ImageTextSnippetDataType29?) {
        interactionListener.onType29ItemClicked(item)
    }

    override fun onType36ItemClicked(data: ActionItemData?, item: ImageTextSnippetDataType36?, totalCost: Boolean) {
        interactionListener.onType36ItemClicked(data, item, totalCost)
    }

    override fun onType36ItemDecremented(snippetItem: ImageTextSnippetDataType36?) {
        interactionListener.onType36ItemDecremented(snippetItem)
    }

    override fun onType36ItemIncrementFailed(snippetItem: ImageTextSnippetDataType36?) {
        interactionListener.onType36ItemIncrementFailed(snippetItem)
    }

    override fun onType36ItemIncremented(snippetItem: ImageTextSnippetDataType36?) {
        interactionListener.onType36ItemIncremented(snippetItem)
    }

    override fun onType38ItemClicked(snippetItem: ImageTextSnippetDataType38?) {
        interactionListener.onType38ItemClicked(snippetItem)
    }

    override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?) {
        interactionListener.onType38ItemDecremented(item)
    }

    override fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?) {
        interactionListener.onType38ItemIncrementFailed(item)
    }

    override fun onType39ItemClicked(item: ImageTextSnippetData?) {
        interactionListener.onType39ItemClicked(item)
    }

    override fun onType39RightButtonClicked(item: ImageTextSnippetData?, actionContext: ActionContext?) {
        interactionListener.onType39RightButtonClicked(item, actionContext)
    }

    override fun onType39ViewImpression(reference: WeakReference<View>, item: ImageTextSnippetData) {
        interactionListener.onType39ViewImpression(reference, item)
    }

    override fun onType40ItemClicked(item: ImageTextSnippetDataType40) {
        interactionListener.onType40ItemClicked(item)
    }

    override fun onType6TimerComplete(data: ActionItemData?) {
        interactionListener.onType6TimerComplete(data)
    }

    override fun onType7SnippetStepperDecrease(data: TextSnippetType7Data2?) {
        interactionListener.onType7SnippetStepperDecrease(data)
    }

    override fun onType7SnippetStepperIncrease(data: TextSnippetType7Data2?) {
        interactionListener.onType7SnippetStepperIncrease(data)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(item: V2ImageTextSnippetDataType59?) {
        interactionListener.onV2ImageTextSnippetDataType59Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(item: V2ImageTextSnippetDataType59?) {
        interactionListener.onV2ImageTextSnippetDataType59RightButtonClicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(item: V2ImageTextSnippetDataType59?) {
        interactionListener.onV2ImageTextSnippetDataType59RightIcon1Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(item: V2ImageTextSnippetDataType59?) {
        interactionListener.onV2ImageTextSnippetDataType59RightIcon2Clicked(item)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(item: V2ImageTextSnippetDataType10?) {
        interactionListener.onV2ImageTextSnippetType10StepperIncrement(item)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(item: V2ImageTextSnippetDataType10?) {
        interactionListener.onV2ImageTextSnippetType10TopButtonClicked(item)
    }

    override fun onV2ImageTextSnippetType14Clicked(item: V2ImageTextSnippetDataType14?) {
        interactionListener.onV2ImageTextSnippetType14Clicked(item)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(item: V2ImageTextSnippetDataType14?) {
        interactionListener.onV2ImageTextSnippetType14SubtitleTailButtonClicked(item)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(item: ZV2ImageTextSnippetDataType16?) {
        interactionListener.onV2ImageTextSnippetType16StepperIncrement(item)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(item: V2ImageTextSnippetDataType17?) {
        interactionListener.onV2ImageTextSnippetType17ItemClicked(item)
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(item: V2ImageTextSnippetDataType23?, isAdd: Boolean) {
        interactionListener.onV2ImageTextSnippetType23ButtonClicked(item, isAdd)
    }

    override fun onV2ImageTextSnippetType23Clicked(item: V2ImageTextSnippetDataType23?, clickedShowMore: Boolean) {
        interactionListener.onV2ImageTextSnippetType23Clicked(item, clickedShowMore)
    }

    override fun onV2ImageTextSnippetType23Decremented(item: V2ImageTextSnippetDataType23?) {
        interactionListener.onV2ImageTextSnippetType23Decremented(item)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(item: V2ImageTextSnippetDataType23?) {
        interactionListener.onV2ImageTextSnippetType23IncrementFailed(item)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(buttonActionData: ActionItemData?) {
        interactionListener.onV2ImageTextSnippetType30ButtonClicked(buttonActionData)
    }

    override fun onV2ImageTextSnippetType30Clicked(item: ImageTextV2Type30Data?) {
        interactionListener.onV2ImageTextSnippetType30Clicked(item)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(item: V2ImageTextSnippetDataType37?, data: ActionItemData?) {
        interactionListener.onV2ImageTextSnippetType37RightButtonClicked(item, data)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        interactionListener.onV2ImageTextSnippetType37SnippetClicked(data)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(snippetItem: V2ImageTextSnippetDataType38?) {
        interactionListener.onV2ImageTextSnippetType38ItemClicked(snippetItem)
    }

    override fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?) {
        interactionListener.onV2ImageTextSnippetType43Clicked(data)
    }

    override fun onV2ImageTextSnippetType46Clicked(item: V2ImageTextSnippetDataType46?) {
        interactionListener.onV2ImageTextSnippetType46Clicked(item)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        interactionListener.onV2ImageTextSnippetType60Clicked(data)
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, actionContext: ActionContext?) {
        interactionListener.onV2ImageTextSnippetType60RightButtonClicked(data, actionContext)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        interactionListener.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        interactionListener.onV2ImageTextSnippetType64Clicked(data)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(data: ActionItemData, snippetData: ZV2ImageTextSnippetType65Data?) {
        interactionListener.onV2ImageTextSnippetType65ButtonClicked(data, snippetData)
    }

    override fun onV2ImageTextSnippetType65Clicked(data: ActionItemData, snippetData: ZV2ImageTextSnippetType65Data?) {
        interactionListener.onV2ImageTextSnippetType65Clicked(data, snippetData)
    }

    override fun onV2ImageTextSnippetType67PageSelected(pos: Int, data: V2ImageTextSnippetType67Data?) {
        interactionListener.onV2ImageTextSnippetType67PageSelected(pos, data)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(item: V2ImageTextSnippetDataType69?) {
        interactionListener.onV2ImageTextSnippetType69ItemViewed(item)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(item: V2ImageTextSnippetDataType69?) {
        interactionListener.onV2ImageTextSnippetType69StepperDecrease(item)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(item: V2ImageTextSnippetDataType69?) {
        interactionListener.onV2ImageTextSnippetType69StepperIncrease(item)
    }

    /**
     * Timeline, track selection and track changes are ignored.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onTracksChanged(tracks: Tracks) {}

    /**
     * The search box set by initSearchUtils. checkSearchLeftIcon updates its left icon.
     */
    @VisibleForTesting
    var searchTB: SearchTextBox<V2FilterSearchBoxItemData>? = null

    /**
     * Passed to the apply button title in updateFilterCount. perform reposts a deep clone of the
     * item list only while this is above 0.
     */
    @VisibleForTesting
    var totalItemCount: Int = 0

    /**
     * The item list the page renders. updateUI posts either the whole backing list or only the
     * latest part.
     */
    @VisibleForTesting
    val filterItemDataList = MutableLiveData<List<FilterBaseItem>?>()

    /**
     * The clear-all and apply buttons from createButtonDataList, or null when there are no items.
     */
    @VisibleForTesting
    val filterButtonDataList = MutableLiveData<List<FilterButton?>?>()

    /**
     * The apply button title with the item count, set by updateFilterCount.
     */
    @VisibleForTesting
    val selectedFilterCount = MutableLiveData<String>()

    /**
     * The filterPageIdentifier of the selected tab. perform uses it as the filterID and treats an
     * empty value as a first tab request.
     */
    @VisibleForTesting
    val selectedTab = MutableLiveData<String>()

    @VisibleForTesting
    val currentRVList = MutableLiveData<ArrayList<UniversalRvData>?>()

    /**
     * The backing list that updateUI appends to or clears. The same list object is posted to
     * filterItemDataList.
     */
    @VisibleForTesting
    val filterDataList = ArrayList<FilterBaseItem>()

    /**
     * Identifier of the tab whose action was last sent. handleSingleTabChange and
     * handleMultipleTabChange copy it into selectedTab on success.
     */
    @VisibleForTesting
    var currentTabID: String? = null

    /**
     * Set by checkAndShowSearch. perform copies it into each request's isSearchQuery.
     */
    @VisibleForTesting
    var isSearchEnabled: Boolean = false

    /**
     * Left icons for the search box, keyed by a tab's filterPageIdentifier.
     */
    val imageMap: HashMap<String, IconData?> = HashMap()

    /**
     * Tab items keyed by the selected-tab value, read by checkSearchLeftIcon.
     */
    val tabMap: HashMap<String, FilterBaseItem?> = HashMap()

    // Marks currentTabID as the selected tab only if the tab action succeeds.
    @VisibleForTesting
    fun handleSingleTabChange(actionItemData: ActionItemData?) {
        // Needs action data with clientData. The action is sent under currentTabID.
        if (actionItemData == null || actionItemData.clientData == null) return
        if (tabPerformAction(currentTabID, actionItemData) == true) {
            selectedTab.value = currentTabID
        }
    }

    @VisibleForTesting
    fun handleMultipleTabChange(tabSnippetType01Data: TabSnippetType01Data?) {
        // Same as the single case, except the tab action is taken from the snippet's tabData.
        if (tabSnippetType01Data == null || tabSnippetType01Data.tabData == null) return
        if (tabPerformAction(currentTabID, tabSnippetType01Data.tabData) == true) {
            selectedTab.value = currentTabID
        }
    }

    /**
     * Sends one tab action to the fragment's filter handler as a first tab request with
     * downGradeV3ToV2 set, and returns the result's data when it is a Boolean. Null comes back
     * when there is no fragment or handler, no data, or data of another type. Callers compare the
     * result with true, so null counts as failure.
     */
    @VisibleForTesting
    fun tabPerformAction(filterPageIdentifier: String?, actionItemData: ActionItemData?): Boolean? {
        val requestParamsData = FilterRequestParamsData(
            filterID = filterPageIdentifier,
            itemToApply = actionItemData,
            isFirstTabRequest = true,
            downGradeV3ToV2 = true
        )
        val filterResult = fragment?.filterHandler?.performAction(requestParamsData)
        return if (filterResult?.data != null) {
            filterResult.data as? Boolean
        } else null
    }

    // Binding Data
    @VisibleForTesting
    fun updateUI(res: List<FilterBaseItem?>?, prevData: List<FilterBaseItem?>?) {
        if (prevData.isNullOrEmpty()) {
            filterDataList.clear()
            filterDataList.addAll(BaseV2FilterFragment.convertFilterListToBaseItems(res))
            filterItemDataList.value = filterDataList
            createButtonDataList(res)
            return
        }

        // A later load with no new items changes nothing.
        if (res.isNullOrEmpty()) return
        var index = -1
        var snippetTabIndex = 0
        var i = 0
        // Stops at the first SnippetTabData. For example, [A, B, Tab, C] gives index 2, so A and B
        // are converted. With no SnippetTabData, snippetTabIndex stays 0 and the sublist below is
        // empty.
        while (i < res.size && index == -1) {
            if (res[i] is SnippetTabData) {
                index = i
                snippetTabIndex = index
            }
            i++
        }
        val dataToUpdate = BaseV2FilterFragment.convertFilterListToBaseItems(if (snippetTabIndex != -1) res.subList(0, snippetTabIndex) else res)
        if (dataToUpdate.isNotEmpty()) {
            // Both types are read from the same first item, so when the call answers alike both
            // times, updateList is true exactly when that type is non-empty. In that case the old
            // items stay and the new ones are appended.
            val prevTab = BaseV2FilterFragment.typeOfTabRemainingPage(dataToUpdate[0])
            val newTab = BaseV2FilterFragment.typeOfTabRemainingPage(dataToUpdate[0])
            val updateList = (prevTab?.isNotEmpty() == true && prevTab?.equals(newTab, true) == true)
            if (!updateList) {
                filterDataList.clear()
            }
        } else {
            filterDataList.clear()
        }

        filterDataList.addAll(dataToUpdate)
        // If any item carries a tabs snippet whose tabID is the selected tab, the whole
        // accumulated list is posted. Otherwise only the newly converted part is posted.
        val isTabApplied = (filterDataList.find { with(it?.tabsSnippet) { this != null && tabID == selectedTab.value } } != null)
        filterItemDataList.value = if (isTabApplied) filterDataList else dataToUpdate
    }

    @VisibleForTesting
    fun createButtonDataList(list: List<FilterBaseItem?>?) {
        if (list.isNullOrEmpty()) {
            filterButtonDataList.value = null
            updateFilterCount()
            return
        }

        // Both checks take the first item as the one that can switch the feature off for the whole
        // list.
        val isResetEnabled = list.isResetEnabled(list[0])
        val isEnabled = list.isEnabled(list[0])
        val updatedList = arrayListOf<FilterButton?>()
        // Titles come from the fragment; with no fragment the text is null.
        updatedList.add(FilterButton(textData = TextData2(text = fragment?.getFilterButtonTitle(ZFilterUtils.CLEAR_ALL)), clickType = 0, enabled = isEnabled, dark = isResetEnabled))
        updatedList.add(FilterButton(textData = TextData2(text = fragment?.getFilterButtonTitle(ZFilterUtils.APPLY)), clickType = 1, dark = true, enabled = isEnabled))
        filterButtonDataList.value = updatedList
        checkSearchLeftIcon()
        updateFilterCount()
    }

    // Search

    @VisibleForTesting
    fun updateFilterCount() {
        // Posts the apply title for totalItemCount items. The title is null when no fragment is
        // set.
        selectedFilterCount.value = fragment?.getFilterButtonTitle(ZFilterUtils.APPLY, totalItemCount)
    }

    @VisibleForTesting
    fun checkSearchLeftIcon() {
        // Looks up the selected tab's item, then the icon stored under its filterPageIdentifier.
        // With no item for the selected tab, nothing changes.
        val tab = tabMap[selectedTab.value] ?: return
        searchTB?.updateLeftIcon(imageMap[tab.filterPageIdentifier])
    }

    @VisibleForTesting
    fun initSearchUtils(searchTextBox: SearchTextBox<V2FilterSearchBoxItemData>) {
        if (searchTB != null) {
            searchTB?.removeObserver()
            searchTB?.cleanup()
        }
        searchTB = searchTextBox.apply {
            removeObserver()
            cleanup()
            enableUpdates()
            searchTextChangeObserver.observe(viewLifecycleOwner, {
                perform(FilterRequestParamsData(itemToApply = ActionItemData(actionType = FilterActionTypes.ADD, payload = SearchSnippetData(text = it?.searchText?.getData()), clientData = ClientTextData(clientShouldIgnoreResponse = true)), fromSearchMethod = true))
            })
        }
        // Draws the new box once, after setup.
        searchTB?.updateUI()
    }

    @VisibleForTesting
    fun checkAndShowSearch(pageType: FilterPageType?) {
        // Search is on only for FILTER_SUB_PAGE_SEARCHABLE. Any other page type turns the flag off
        // but leaves an existing search box in place.
        isSearchEnabled = (pageType == FilterPageType.FILTER_SUB_PAGE_SEARCHABLE)
        if (isSearchEnabled) {
            initSearchUtils(V2FiltersProvider.getSearchSnippet())
        }
    }

    // Momento

    @VisibleForTesting
    fun getCurrentStateAndSetMomentoData(
        momentoHandleData: MomentoData,
        isBackPress: Boolean = false
    ) {
        val regressiveItems =  if (isBackPress) {
            fragment?.filterPerformer?.getCloneCurrentData()
        } else {
            null
        }
        setMomentoData(
            ParcelableParcel(
                Pair(
                    ParcelableParcel.currentAndRegressiveItems,
                    CurrentAndRegressiveItems(
                        currentItems = ArrayList<FilterBaseItem?>().apply { add(getSnippetTabData()) },
                        stackCount = fragment?.getStackCount(),
                        regressiveItems = regressiveItems
                    )
                ),
                Pair(ParcelableParcel.momentoHandleDataObjClazzName, momentoHandleData)
            )
        )
    }

    @VisibleForTesting
    fun getSnippetTabData(): SnippetTabData? {
        // Always returns a new SnippetTabData. The cast of the button list is unchecked, and tabs
        // is null when there is no button list.
        return SnippetTabData(
            tabs = filterButtonDataList.value as? List<FilterButton>
        )
    }

    @VisibleForTesting
    fun setMomentoData(item: ParcelableParcel) {
        // Stores the entry under the fragment's pageId, which is null when no fragment is set.
        Utils.setMomentoEntry(item, fragment?.pageId)
    }

    @VisibleForTesting
    fun List<FilterBaseItem?>?.getTabList(): Pair<List<ColorTabData?>?, String?>? {
        // Returns null for a null or empty list, or for one that starts with a SnippetTabData.
        // Otherwise it pairs every item's tabSnippet, nulls kept so positions line up, with the
        // filterPageIdentifier of the first selected tab that has one. For example, [t0
        // unselected, t1 selected with identifier p1] gives both snippets and p1.
        if (isNullOrEmpty() || this[0] is SnippetTabData) return null
        val selectedIndex = indexOfFirst { it?.tabSnippet?.isTabSelected == true && it?.filterPageIdentifier != null }
        return Pair(map { it?.tabSnippet }, if (selectedIndex != -1) this[selectedIndex]?.filterPageIdentifier else null)
    }

    @VisibleForTesting
    fun List<FilterBaseItem?>.isResetEnabled(item: FilterBaseItem?): Boolean {
        // True when the given item does not explicitly turn reset off (null counts as allowed) and
        // at least one item has it on. For example, a first item with null and a second with true
        // gives true; a first item with false gives false whatever the others say.
        return (item?.isResetEnabled != false && find { it?.isResetEnabled == true } != null)
    }

    @VisibleForTesting
    fun List<FilterBaseItem?>.isEnabled(item: FilterBaseItem?): Boolean {
        // Applies the same rule as isResetEnabled to the enabled flag: the given item can only
        // veto, and some item must have the flag true.
        var res = (item?.isEnabled != false)
        if (!res) return res
        res = (find { it?.isEnabled == true } != null)
        return res
    }

    // Interaction listener
    @VisibleForTesting
    override fun notifySnippetClicked(data: FilterBaseItem?) {
        // Tab strips go to the tab switch path with no action, so the tab marked active is
        // reopened when the strip has tabs. Other items are passed through onSnippetClicked to the
        // inherited implementation.
        if (data is SnippetTabData) {
            handleSelectedTabUpdate(data.tabs?.toList(), null)
        } else {
            super.notifySnippetClicked(onSnippetClicked(data))
        }
    }

    @VisibleForTesting
    fun handleSelectedTabUpdate(tabs: List<FilterButton>? = null, actionItemData: ActionItemData? = null) {
        openNewStackSelectedTab(tabs, actionItemData)
    }

    @VisibleForTesting
    fun openNewStackSelectedTab(tabs: List<FilterButton>? = null, actionItemData: ActionItemData? = null) {
        val action: FilterButton?
        if (actionItemData == null && !tabs.isNullOrEmpty()) {
            action = tabs.find { it.isActive == true }
        } else {
            action = (tabs?.find { (it.clickAction == actionItemData) } ?: ZTabData.wrapActionDataToTab(actionItemData, BaseV2FilterFragment.getPageTypeFromAction(actionItemData)))
            tabs?.find { it.isActive == true }?.isActive = false
            action.isActive = true
        }
        if (action?.clickAction?.clientData == null) {
            return
        }

        // currentTabID is set before the action is sent. The result is not checked here, so this
        // path does not change selectedTab.
        currentTabID = action.filterPageIdentifier
        tabPerformAction(action.filterPageIdentifier, action.clickAction)
    }

    override fun onV2ImageTextSnippetType70Clicked(data: ImageTextSnippetType70Data?) {
        interactionListener.onV2ImageTextSnippetType70Clicked(data)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        interactionListener.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        interactionListener.onV2ImageTextSnippetType76Clicked(data)
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        interactionListener.onV2ImageTextSnippetType79Clicked(data)
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        interactionListener.onV2ImageTextSnippetType79IncrementFail(data)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        interactionListener.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        interactionListener.onV2ImageTextSnippetType79RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        interactionListener.onV2ImageTextSnippetType79RightIconClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        interactionListener.onV2ImageTextSnippetType79RightImageClicked(data)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        interactionListener.onV2ImageTextSnippetType79StepperDecrement(data)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        interactionListener.onV2ImageTextSnippetType79StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType79TimerEnd() {
        interactionListener.onV2ImageTextSnippetType79TimerEnd()
    }

    override fun onV2ImageTextSnippetType79TimerTick(timeLeft: String?, currentTime: Long, totalTime: String?) {
        interactionListener.onV2ImageTextSnippetType79TimerTick(timeLeft, currentTime, totalTime)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?) {
        interactionListener.onV2ImageTextSnippetType82ButtonClick(data)
    }

    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?) {
        interactionListener.onV2ImageTextSnippetType82Click(data)
    }

    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) {
        interactionListener.onV2ImageTextType10RightAction2Click(data)
    }

    override fun onV2Res10TopRightCircularIconClicked(id: String?, anchorView: View, iconData: IconData?) {
        interactionListener.onV2Res10TopRightCircularIconClicked(id, anchorView, iconData)
    }

    override fun onV2Res15TopLeftImageClicked(actionItemData: ActionItemData?) {
        interactionListener.onV2Res15TopLeftImageClicked(actionItemData)
    }

    override fun onV2Res17TopRightCircularIconClicked(id: String?, view: View?, iconData: IconData?) {
        interactionListener.onV2Res17TopRightCircularIconClicked(id, view, iconData)
    }

    override fun onV2ResCardType8Clicked(actionItemData: ActionItemData?) {
        interactionListener.onV2ResCardType8Clicked(actionItemData)
    }

    override fun onV2ResCardType8StoryOpenClicked(actionItemData: ActionItemData?) {
        interactionListener.onV2ResCardType8StoryOpenClicked(actionItemData)
    }

    override fun onV2ResCardType8TimerComplete(actionItemData: ActionItemData?) {
        interactionListener.onV2ResCardType8TimerComplete(actionItemData)
    }

    override fun onV2ResCardType8TimerTagClicked(actionItemData: ActionItemData?) {
        interactionListener.onV2ResCardType8TimerTagClicked(actionItemData)
    }

    override fun onV2ResCartType8BottomTagClicked(actionItemData: ActionItemData?) {
        interactionListener.onV2ResCartType8BottomTagClicked(actionItemData)
    }

    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?) {
        interactionListener.onV2TextSnippetType83Interaction(data)
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?) {
        interactionListener.onV2TitleSubtitleSnippetType84Interacted(data)
    }

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        interactionListener.onV2Type13ItemClicked(data)
    }

    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, id: String?) {
        interactionListener.onV2Type13RightButtonClicked(buttonData, id)
    }

    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?) {
        interactionListener.onV2Type28ItemClicked(data)
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        interactionListener.onV2Type29ItemClicked(data)
    }

    override fun onV2Type68BottomRightIconClicked(iconData: IconData?) {
        interactionListener.onV2Type68BottomRightIconClicked(iconData)
    }

    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        interactionListener.onV2Type68VideoStateChange(isPlaying)
    }

    override fun onV2Type71ButtonClick(actionItemData: ActionItemData?) {
        interactionListener.onV2Type71ButtonClick(actionItemData)
    }

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?) {
        interactionListener.onV2Type71SnippetClick(data)
    }

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        interactionListener.onV2Type72BottomButtonClicked(data)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        interactionListener.onV2Type72CheckBoxOrSnippetClicked(data)
    }

    override fun onV2Type72RightIconClicked(actionItemData: ActionItemData?) {
        interactionListener.onV2Type72RightIconClicked(actionItemData)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {
        interactionListener.onV3ImageTextSnippetType12Subtitle4Expanded(data)
    }

    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetType15Data?) {
        interactionListener.onV3ImageTextSnippetType15Click(data)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?) {
        interactionListener.onV3ImageTextSnippetType16ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType21Clicked(data: V3ImageTextSnippetDataType21?, state: Boolean) {
        interactionListener.onV3ImageTextSnippetType21Clicked(data, state)
    }

    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) {
        interactionListener.onV3ImageTextSnippetType21Decremented(data)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) {
        interactionListener.onV3ImageTextSnippetType21IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?) {
        interactionListener.onV3ImageTextSnippetType22ButtonClick(buttonData)
    }

    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?) {
        interactionListener.onV3ImageTextSnippetType22Click(data)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(actionItemData: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType22RightIconClick(actionItemData)
    }

    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?) {
        interactionListener.onV3ImageTextSnippetType22StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?) {
        interactionListener.onV3ImageTextSnippetType22StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?) {
        interactionListener.onV3ImageTextSnippetType22StepperIncrementFail(data)
    }

    override fun onV3ImageTextSnippetType24BottomButtonClick(actionItemData: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType24BottomButtonClick(actionItemData)
    }

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?) {
        interactionListener.onV3ImageTextSnippetType24Click(data)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?) {
        interactionListener.onV3ImageTextSnippetType24LeftButtonClick(data)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?) {
        interactionListener.onV3ImageTextSnippetType24RightButtonClick(data)
    }

    override fun onV3ImageTextSnippetType28Click(actionItemData: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType28Click(actionItemData)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?) {
        interactionListener.onV3ImageTextSnippetType29BottomButtonClicked(buttonData)
    }

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?) {
        interactionListener.onV3ImageTextSnippetType29IconClicked(iconData)
    }

    /**
     * The listener always gets true in place of the state argument.
     */
    override fun onV3ImageTextSnippetType30Clicked(data: V3ImageTextSnippetDataType30?, state: Boolean) {
        interactionListener.onV3ImageTextSnippetType30Clicked(data, true)
    }

    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?) {
        interactionListener.onV3ImageTextSnippetType30Decremented(data)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?) {
        interactionListener.onV3ImageTextSnippetType30IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType30LeftButtonClicked(data: V3ImageTextSnippetDataType30?) {
        interactionListener.onV3ImageTextSnippetType30LeftButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(data: V3ImageTextSnippetDataType30?) {
        interactionListener.onV3ImageTextSnippetType30RightButtonClicked(data)
    }

    /**
     * As with the click above, the listener always gets true in place of state.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(data: V3ImageTextSnippetDataType30?, state: Boolean) {
        interactionListener.onV3ImageTextSnippetType30StepperClicked(data, true)
    }

    override fun onV3ImageTextSnippetType31Clicked(actionItemData: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType31Clicked(actionItemData)
    }

    override fun onV3ImageTextSnippetType32ButtonClick(actionItemData: ActionItemData?, data: ZV3ImageTextSnippetDataType32?) {
        interactionListener.onV3ImageTextSnippetType32ButtonClick(actionItemData, data)
    }

    override fun onV3ImageTextSnippetType32Click(actionItemData: ActionItemData?, data: ZV3ImageTextSnippetDataType32?) {
        interactionListener.onV3ImageTextSnippetType32Click(actionItemData, data)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?) {
        interactionListener.onV3ImageTextSnippetType32StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?) {
        interactionListener.onV3ImageTextSnippetType32StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType32StepperIncrementFail(data: ZV3ImageTextSnippetDataType32?) {
        interactionListener.onV3ImageTextSnippetType32StepperIncrementFail(data)
    }

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) {
        interactionListener.onV3ImageTextSnippetType34BottomButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(data: V3Type34BottomContainerItemData, id: String) {
        interactionListener.onV3ImageTextSnippetType34BottomContainerItemClicked(data, id)
    }

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(data: V3Type34BottomContainerItemData?, id: String?) {
        interactionListener.onV3ImageTextSnippetType34BottomContainerRightIconClicked(data, id)
    }

    override fun onV3ImageTextSnippetType34CheckboxChecked(isChecked: Boolean, data: V3ImageTextSnippetType34Data?) {
        interactionListener.onV3ImageTextSnippetType34CheckboxChecked(isChecked, data)
    }

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?) {
        interactionListener.onV3ImageTextSnippetType34Clicked(data)
    }

    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data?) {
        interactionListener.onV3ImageTextSnippetType34RightButton2Clicked(data)
    }

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) {
        interactionListener.onV3ImageTextSnippetType34RightButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) {
        interactionListener.onV3ImageTextSnippetType34RightIconClicked(data)
    }

    override fun onV3ImageTextSnippetType34SwitchItemClicked(data: SwitchItemData?, id: String?) {
        interactionListener.onV3ImageTextSnippetType34SwitchItemClicked(data, id)
    }

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?) {
        interactionListener.onV3ImageTextSnippetType34TooltipButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType35ButtonClicked(actionItemData: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType35ButtonClicked(actionItemData)
    }

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?) {
        interactionListener.onV3ImageTextSnippetType35Clicked(data)
    }

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?) {
        interactionListener.onV3ImageTextSnippetType38Clicked(data)
    }

    override fun onV3ImageTextSnippetType40Click(actionItemData: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType40Click(actionItemData)
    }

    override fun onV3ImageTextSnippetType41Click(data: V3ImageTextSnippetDataType41?) {
        interactionListener.onV3ImageTextSnippetType41Click(data)
    }

    override fun onV3ImageTextSnippetType44Click(actionItemData: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType44Click(actionItemData)
    }

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45?) {
        interactionListener.onV3ImageTextSnippetType45Subtitle3Expanded(data)
    }

    override fun onV3ImageTextSnippetType48BottomButtonClick(actionItemData: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType48BottomButtonClick(actionItemData)
    }

    override fun onV3ImageTextSnippetType48Click(actionItemData: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType48Click(actionItemData)
    }

    override fun onV3ImageTextSnippetType49Clicked(data: V3ImageTextSnippetDataType49?, state: Boolean) {
        interactionListener.onV3ImageTextSnippetType49Clicked(data, state)
    }

    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?) {
        interactionListener.onV3ImageTextSnippetType49Decremented(data)
    }

    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?) {
        interactionListener.onV3ImageTextSnippetType49IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType54ButtonClicked(actionItemData: ActionItemData?, data: V3ImageTextSnippetDataType54?) {
        interactionListener.onV3ImageTextSnippetType54ButtonClicked(actionItemData, data)
    }

    override fun onV3ImageTextSnippetType66Click(actionItemData: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType66Click(actionItemData)
    }

    @VisibleForTesting
    override fun handleParamAndMakeRV(data: UniversalRvData?, buttonData: ButtonData?) {
        if (data == null) return
        val dataToHandle = data.takeIf { buttonData == null }
        val clickActionToHandle = buttonData?.clickAction ?: (data as? BorderHolder)?.clickAction
        if (clickActionToHandle?.clientData == null) return

        perform(FilterRequestParamsData(
            itemToApply = clickActionToHandle,
            motherVCNeedsUpdate = clickActionToHandle.clientData?.motherVCNeedsUpdate?.let { it != 0 } ?: false,
            needsDisplay = clickActionToHandle.clientData?.needsDisplay == true,
        ), dataToHandle)
    }

    @VisibleForTesting
    fun perform(filterRequestParamsData: FilterRequestParamsData, idKey: UniversalRvData? = null, backStackCount: Int = 0, fromButtonPerform: Boolean = false) {
        val dataToUse = filterRequestParamsData.clone()
        dataToUse.apply {
            this.interactionListener = this@V2FiltersViewModel.interactionListener
            this.itemId = idKey
            this.backStackCount = backStackCount
            // Marked as an add-tab request unless clientMethod is 1; a missing clientMethod counts
            // as add.
            this.isAddTabRequest = (dataToUse.itemToApply?.clientData?.clientMethod?.let{ it != 1} ?: true)
            // The let block ignores its receiver, so isSearchQuery equals isSearchEnabled whatever
            // fromButtonPerform is.
            this.isSearchQuery = fromButtonPerform.takeIf { it }.let {
                isSearchEnabled
            }
            // With no selected tab, the request is a first tab request and keeps its own filterID.
            // Otherwise the selected tab's id replaces the filterID.
            this.isFirstTabRequest = selectedTab.value.isNullOrEmpty()
            this.filterID = selectedTab.value.takeIf { it?.isNotEmpty() == true } ?: filterID
        }

        val res = fragment?.filterHandler?.performAction(dataToUse)
        // After a parsing request, while items exist, a deep clone of the item list is reposted so
        // observers receive a new list object.
        if (res?.isParsingRequest() == true && totalItemCount > 0) {
            filterItemDataList.value = BaseV2FilterFragment.getDeepCloneOfList(filterItemDataList.value)
        }

        // The parent is updated only when the listener asks for it and the response data is a
        // List.
        if (interactionListener.needsParentUpdate(dataToUse)
            && dataToUse.apiResponse?.data is List<*>) {
            interactionListener.notifyVCUpdate(
                dataToUse.apiResponse?.data as? List<Any>)
        }
    }

    override fun onV3ImageTextSnippetType80ButtonClick(itemData: ButtonData?) {
        interactionListener.onV3ImageTextSnippetType80ButtonClick(itemData)
    }

    override fun onV3ImageTextSnippetType80Click(data: ZV3ImageTextSnippetDataType80) {
        interactionListener.onV3ImageTextSnippetType80Click(data)
    }

    override fun onV3ImageTextSnippetType80StepperIncrease(data: ZV3ImageTextSnippetDataType80?) {
        interactionListener.onV3ImageTextSnippetType80StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType80StepperDecrease(data: ZV3ImageTextSnippetDataType80?) {
        interactionListener.onV3ImageTextSnippetType80StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType80StepperIncrementFail(data: ZV3ImageTextSnippetDataType80?) {
        interactionListener.onV3ImageTextSnippetType80StepperIncrementFail(data)
    }

    override fun onV3ImageTextSnippetType80RightButtonClicked(data: ZV3ImageTextSnippetDataType80?) {
        interactionListener.onV3ImageTextSnippetType80RightButtonClicked(data)
    }

    override fun onV3VideoTextSnippetType45FavInteracted(
        type: Any?,
        position: Int
    ) {
        interactionListener.onV3VideoTextSnippetType45FavInteracted(type, position)
    }

    override fun onV3VideoTextSnippetType45CollectionInteracted(
        type: Any?,
        position: Int
    ) {
        interactionListener.onV3VideoTextSnippetType45CollectionInteracted(type, position)
    }

    /**
     * Returns the listener's answer for the ended video unchanged.
     */
    override fun onVideoEnded(videoId: String?): Boolean {
       return interactionListener.onVideoEnded(videoId)
    }

    override fun onVideoPlaybackEnded(videoId: String?) {
        interactionListener.onVideoPlaybackEnded(videoId)
    }

    override fun onVideoShowcaseButtonClicked(
        topBarItemData: ActionItemData,
        videoShowcaseSnippetData: ZVideoShowcaseSnippetData
    ) {
        interactionListener.onVideoShowcaseButtonClicked(topBarItemData, videoShowcaseSnippetData)
    }

    override fun onVideoCarouselPositionChange(videoId: String?, immediate: Boolean, position: Long) {
        interactionListener.onVideoCarouselPositionChange(videoId, immediate, position)
    }

    override fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82?) {
        interactionListener.onV3ImageTextSnippetType82RightTagClicked(data)
    }

    /**
     * Volume and video size changes are ignored.
     */
    override fun onVolumeChanged(newVolume: Float) { }

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onV3Type71ButtonClick(data: ActionItemData?) {
        interactionListener.onV3Type71ButtonClick(data)
    }

    override fun onVideoSnippetType4Impression(data: ActionItemData?, title: String?) {
        interactionListener.onVideoSnippetType4Impression(data, title)
    }

    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17?) {
        interactionListener.onV4ImageTextSnippetDataType17Clicked(data)
    }

    override fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18?) {
        interactionListener.onV4ImageTextSnippetType18Clicked(data)
    }

    override fun onV4ImageTextSnippetType18ButtonClicked(data: V4ImageTextSnippetDataType18?) {
        interactionListener.onV4ImageTextSnippetType18ButtonClicked(data)
    }

    override fun onV4ImageTextSnippetType16ButtonClick(itemData: ButtonData) {
        interactionListener.onV4ImageTextSnippetType16ButtonClick(itemData)
    }

    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?) {
        interactionListener.onV4ImageTextSnippetType16Click(data)
    }

    override fun onV4ImageTextSnippetType15BottomButtonClick(data: ActionItemData?) {
        interactionListener.onV4ImageTextSnippetType15BottomButtonClick(data)
    }

    override fun onV4ImageTextSnippetType15BottomTagClick(data: ActionItemData?) {
        interactionListener.onV4ImageTextSnippetType15BottomTagClick(data)
    }

    override fun onV4ImageTextSnippetType15RightTagClick(data: ActionItemData?) {
        interactionListener.onV4ImageTextSnippetType15RightTagClick(data)
    }

    override fun onV4ImageTextSnippetType15Click(data: ActionItemData?) {
        interactionListener.onV4ImageTextSnippetType15Click(data)
    }

    override fun onV3ImageTextType26BottomButtonClicked(data: ActionItemData?) {
        interactionListener.onV3ImageTextType26BottomButtonClicked(data)
    }

    override fun onV3ImageTextType26AddIconClick(cartActionData: ActionItemData?) {
        interactionListener.onV3ImageTextType26AddIconClick(cartActionData)
    }

    override fun onV3ImageTextType26Click(data: V3ImageTextSnippetDataType26?) {
        interactionListener.onV3ImageTextType26Click(data)
    }

    override fun onV3ImageTextSnippetType8ItemButtonClicked(itemData: ButtonData?) {
        interactionListener.onV3ImageTextSnippetType8ItemButtonClicked(itemData)
    }

    override fun onV3ImageTextSnippetType8ItemClicked(data: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType8ItemClicked(data)
    }

    override fun onV3Type47Clicked(data: ActionItemData?) {
        interactionListener.onV3Type47Clicked(data)
    }

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45?) {
        interactionListener.onV3VideoTextSnippetType45Subtitle3Expanded(data)
    }

    override fun onV4ImageTextSnippetType14Clicked(type: V4ImageTextSnippetType14Data) {
        interactionListener.onV4ImageTextSnippetType14Clicked(type)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(
        itemData: ActionItemData?,
        data: V3ImageTextSnippetType6Data?
    ) {
        interactionListener.onV3ImageTextSnippetType6ButtonClicked(itemData, data)
    }

    override fun onV4ImageTextSnippetType4Clicked(data: V4ImageTextSnippetDataType4?) {
        interactionListener.onV4ImageTextSnippetType4Clicked(data)
    }

    override fun onV3ImageTextSnippetType77ButtonClicked(clickData: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType77ButtonClicked(clickData)
    }

    override fun onV3ImageTextSnippetType77Clicked(clickData: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType77Clicked(clickData)
    }

    override fun onZInputType5FocusChanged(hasFocus: Boolean?) {
        interactionListener.onZInputType5FocusChanged(hasFocus)
    }

    override fun onZInputType5TextChanged(
        enteredText: String,
        itemData: ActionItemData?,
        data: InputTextSnippetType5Data?
    ) {
        interactionListener.onZInputType5TextChanged(enteredText, itemData, data)
    }

    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?) {
        interactionListener.onZCheckBoxType6Clicked(data)
    }

    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?) {
        interactionListener.onZCheckBoxType6Toggled(data)
    }

    override fun onZAccordionSnippetType10TitleClicked(data: ActionItemData?) {
        interactionListener.onZAccordionSnippetType10TitleClicked(data)
    }

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10) {
        interactionListener.onZAccordionSnippetType10Toggled(data)
    }

    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?) {
        interactionListener.onZAccordionSnippetType10ContainerClicked(data)
    }

    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData) {
        interactionListener.onZAccordionSnippetType10ItemClicked(data)
    }

    override fun onZAccordionSnippetType10TooltipClicked(data: ActionItemData?) {
        interactionListener.onZAccordionSnippetType10TooltipClicked(data)
    }

    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {
        interactionListener.onZCheckBoxType4Clicked(data)
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        interactionListener.onZTextButtonSnippetType6TitleClicked(data)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        interactionListener.onZTextButtonSnippetType6RightButtonClicked(data)
    }

    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) {
        interactionListener.onZTextFieldType6InputFieldFocusChange(data)
    }

    override fun onZCheckBoxType7Clicked(data: ActionItemData?) {
        interactionListener.onZCheckBoxType7Clicked(data)
    }

    override fun onZCheckBoxType7CheckboxToggled(data: ActionItemData?) {
        interactionListener.onZCheckBoxType7CheckboxToggled(data)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        interactionListener.onZTextButtonSnippetType6LeftButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType81ButtonClicked(clickData: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType81ButtonClicked(clickData)
    }

    override fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7?) {
        interactionListener.onV4ImageTextSnippetType7Clicked(data)
    }

    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data?) {
        interactionListener.onV4ImageTextSnippetType9Clicked(data)
    }

    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?) {
        interactionListener.onV4ImageTextSnippetType9StepperIncrement(data)
    }

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?) {
        interactionListener.onV4ImageTextSnippetType9StepperDecrement(data)
    }

    override fun onV4ImageTextSnippetType5Clicked(type: ActionItemData?, data: String?) {
        interactionListener.onV4ImageTextSnippetType5Clicked(type, data)
    }

    override fun onV4ImageTextSnippetType11Clicked(data: ActionItemData?) {
        interactionListener.onV4ImageTextSnippetType11Clicked(data)
    }

    override fun onV3Type50Clicked(data: V3ImageTextSnippetData?) {
        interactionListener.onV3Type50Clicked(data)
    }

    override fun onV3Type50ButtonClicked(data: ActionItemData?) {
        interactionListener.onV3Type50ButtonClicked(data)
    }

    override fun onV3Type60BottomButtonClicked(clickData: ActionItemData?, data: ZV3ImageTextSnippetDataType60?) {
        interactionListener.onV3Type60BottomButtonClicked(clickData, data)
    }

    override fun onV3Type60Clicked(data: ActionItemData?) {
        interactionListener.onV3Type60Clicked(data)
    }

    override fun onV3Type51ButtonClicked(clickData: ActionItemData?) {
        interactionListener.onV3Type51ButtonClicked(clickData)
    }

    override fun onV3Type51Clicked(data: ActionItemData?) {
        interactionListener.onV3Type51Clicked(data)
    }

    override fun onV3Type51StepperDecrementClicked(data: ZV3ImageTextSnippetDataType51?) {
        interactionListener.onV3Type51StepperDecrementClicked(data)
    }

    override fun onV3Type51StepperIncrementClicked(
        data: ZV3ImageTextSnippetDataType51?,
        shouldAddToCart: Boolean
    ) {
        interactionListener.onV3Type51StepperIncrementClicked(data, shouldAddToCart)
    }

    override fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51?) {
        interactionListener.onV3Type51StepperIncrementFailedClicked(data)
    }

    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType67Click(data)
    }

    override fun onV3ImageTextSnippetType82Clicked(clickData: ZV3ImageTextSnippetDataType82?) {
        interactionListener.onV3ImageTextSnippetType82Clicked(clickData)
    }

    override fun onZCheckBoxType3BottomButtonClicked(data: ActionItemData?) {
        interactionListener.onZCheckBoxType3BottomButtonClicked(data)
    }

    override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?) {
        interactionListener.onZCheckBoxType3SnippetClicked(data)
    }

    override fun onZRadioButtonChecked(newRB: RadioButtonItem, id: Int) {
        interactionListener.onZRadioButtonChecked(newRB, id)
    }

    override fun onVideoCompleted(videoId: String, url: String) {
        interactionListener.onVideoCompleted(videoId, url)
    }

    override fun onVideoCarouselPositionUpdate(videoId: String?, immediate: Boolean, position: Long) {
        interactionListener.onVideoCarouselPositionUpdate(videoId, immediate, position)
    }

    override fun onVideoSoundToggled(soundOn: Boolean) {
        interactionListener.onVideoSoundToggled(soundOn)
    }

    override fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74?) {
        interactionListener.onV3ImageTextSnippetType74Viewed(data)
    }

    override fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74?) {
        interactionListener.onV3ImageTextSnippetType74Clicked(data)
    }

    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?) {
        interactionListener.onZHorizontalSliderProgressValueChanged(data)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData) {
        interactionListener.onZSavingSnippetType2BottomButtonClicked(data)
    }

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        interactionListener.onZSavingSnippetType2RightButtonClicked(data)
    }

    override fun onZCheckBoxType5Clicked(data: ActionItemData?) {
        interactionListener.onZCheckBoxType5Clicked(data)
    }

    /**
     * Passes the pill index and pill data on unchanged, nulls included.
     */
    override fun onZTextFieldType6PillClicked(
        pillIndex: Int?,
        pillData: TextFieldSnippetType6Data.PillData?
    ) {
        interactionListener.onZTextFieldType6PillClicked(pillIndex, pillData)
    }

    override fun onZImageCollectionSnippetType1ContainerClicked(data: ActionItemData?) {
        interactionListener.onZImageCollectionSnippetType1ContainerClicked(data)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        itemData: ActionItemData?,
        data: ViewPagerSnippetType6Data?
    ) {
        interactionListener.onViewPagerSnippetType6BottomContainerButtonClicked(itemData, data)
    }

    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) {
        interactionListener.onZCheckBoxType5CheckboxToggled(data)
    }

    override fun onZCheckBoxType5SuffixIconClicked(data: ActionItemData?) {
        interactionListener.onZCheckBoxType5SuffixIconClicked(data)
    }

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {
        interactionListener.onZTagLayout5Clicked(data)
    }

    /**
     * All four arguments, including the start and clear flags, go to the listener unchanged.
     */
    override fun onZCalendarSnippetDateChanged(
        data: Date?,
        item: CalendarSnippetDataType1?,
        isFromStart: Boolean,
        isClearClicked: Boolean
    ) {
        interactionListener.onZCalendarSnippetDateChanged(data, item, isFromStart, isClearClicked)
    }

    override fun onZTagLayout6Clicked(data: TagLayoutDataType6?) {
        interactionListener.onZTagLayout6Clicked(data)
    }

    override fun onZInfoRailType14Clicked(data: InfoRailType14Data?) {
        interactionListener.onZInfoRailType14Clicked(data)
    }

    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?) {
        interactionListener.onZInfoRailType14BottomContainerClicked(data)
    }

    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) {
        interactionListener.onZInfoRailType18RightButtonClicked(data)
    }

    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) {
        interactionListener.onZInfoRailType18Clicked(data)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, bottomButtonLink: String?) {
        interactionListener.onZPlanWidgetSnippetType2ItemSelected(tabId, bottomButtonLink)
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData?,
        tabId: String,
        source: String?
    ) {
        interactionListener.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, source)
    }

    override fun onVideoSnippetType4Clicked(data: ActionItemData?, title: String?) {
        interactionListener.onVideoSnippetType4Clicked(data, title)
    }

    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) {
        interactionListener.onZTextFieldType6RightIconClicked(data)
    }

    override fun onZTextSnippetType6ButtonClicked(data: ActionItemData?) {
        interactionListener.onZTextSnippetType6ButtonClicked(data)
    }

    override fun onZTickerSnippetType2Click(data: TickerSnippetType2Data?) {
        interactionListener.onZTickerSnippetType2Click(data)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        interactionListener.onZTicketSnippetType1Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        interactionListener.onZTicketSnippetType2BottomButton2Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        interactionListener.onZTicketSnippetType2BottomButtonClicked(data)
    }

    // V2ImageTextSnippetType18

    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        interactionListener.onZV2ImageTextSnippetType18Clicked(type)
    }

    // V2ImageTextSnippetType19

    override fun onZV2ImageTextSnippetType19Clicked(type: V2ImageTextSnippetDataType19?, view: View?) {
        interactionListener.onZV2ImageTextSnippetType19Clicked(type, view)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?) {
        interactionListener.onZV2ImageTextSnippetType19ImageClicked(data)
    }

    // V2ImageTextSnippetType20

    override fun onZV2ImageTextSnippetType20Clicked(view: View?, type: V2ImageTextSnippetDataType20?) {
        interactionListener.onZV2ImageTextSnippetType20Clicked(view, type)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?) {
        interactionListener.onZV2ImageTextSnippetType20CopyIconClicked(type)
    }

    // ZV2ImageTextSnippetType22

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22) {
        interactionListener.onZV2ImageTextSnippetType22Clicked(data)
    }

    // ZV2ImageTextSnippetType27

    override fun onZV2ImageTextSnippetType27StepperDecrease(type: ZV2ImageTextSnippetDataType27?) {
        interactionListener.onZV2ImageTextSnippetType27StepperDecrease(type)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(type: ZV2ImageTextSnippetDataType27?) {
        interactionListener.onZV2ImageTextSnippetType27StepperIncrease(type)
    }

    // V2ImageTextSnippetType40

    override fun onZV2ImageTextSnippetType40ButtonClicked(ctaData: ActionItemData?, payload: ButtonData?) {
        interactionListener.onZV2ImageTextSnippetType40ButtonClicked(ctaData, payload)
    }

    override fun onZV2ImageTextSnippetType40Clicked(view: View, type: V2ImageTextSnippetDataType40?) {
        interactionListener.onZV2ImageTextSnippetType40Clicked(view, type)
    }

    // V2ImageTextSnippetType41

    override fun onZV2ImageTextSnippetType41ButtonClicked(data: ButtonData?) {
        interactionListener.onZV2ImageTextSnippetType41ButtonClicked(data)
    }

    // V2ImageTextSnippetType45

    override fun onZV2ImageTextSnippetType45Clicked(item: V2ImageTextSnippetDataType45?) {
        interactionListener.onZV2ImageTextSnippetType45Clicked(item)
    }

    // V2ImageTextSnippetType47

    override fun onZV2ImageTextSnippetType47ResCardClick(item: V2ImageTextSnippetDataType2?) {
        interactionListener.onZV2ImageTextSnippetType47ResCardClick(item)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(item: V2ImageTextSnippetDataType47?) {
        interactionListener.onZV2ImageTextSnippetType47TopContainerClick(item)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(item: V2ImageTextSnippetDataType47?) {
        interactionListener.onZV2ImageTextSnippetType47BottomButtonClick(item)
    }

    // V2ImageTextSnippetType74
    override fun onZV2ImageTextSnippetType74Clicked(view: View, type: V2ImageTextSnippetDataType74) {
        interactionListener.onZV2ImageTextSnippetType74Clicked(view, type)
    }

    override fun onZV2ImageTextType52Click(data: ActionItemData?) {
        interactionListener.onZV2ImageTextType52Click(data)
    }

    override fun onZV2ResCardType18Click(type: ZV2ResCardDataType18?) {
        interactionListener.onZV2ResCardType18Click(type)
    }

    override fun onZV2ResType12AdditionalInfoClicked(data: ActionItemData?) {
        interactionListener.onZV2ResType12AdditionalInfoClicked(data)
    }

    override fun onZV2ResType12BottomContainerClicked(data: ActionItemData?) {
        interactionListener.onZV2ResType12BottomContainerClicked(data)
    }

    override fun onZV2ResType12Impression(view: View?, container: ZTooltipDataContainer?) {
        interactionListener.onZV2ResType12Impression(view, container)
    }

    override fun onZV2ResType12RightButtonClicked(data: ActionItemData?, view: View?) {
        interactionListener.onZV2ResType12RightButtonClicked(data, view)
    }

    override fun onZV2ResType12SubtitleClicked(data: ActionItemData?) {
        interactionListener.onZV2ResType12SubtitleClicked(data)
    }

    override fun onZV2ResType12TopContainerClicked(data: ActionItemData?) {
        interactionListener.onZV2ResType12TopContainerClicked(data)
    }

    override fun onZV2ResType13BottomItemButtonClicked(data: ActionItemData?) {
        interactionListener.onZV2ResType13BottomItemButtonClicked(data)
    }

    override fun onZV2ResType13BottomItemImpression(view: View?, container: ZTooltipDataContainer?) {
        interactionListener.onZV2ResType13BottomItemImpression(view, container)
    }

    override fun onZV2ResType13RightButtonClicked(data: ActionItemData?) {
        interactionListener.onZV2ResType13RightButtonClicked(data)
    }

    override fun onZV2ResType16FloatingContainerClicked(data: ActionItemData?) {
        interactionListener.onZV2ResType16FloatingContainerClicked(data)
    }

    override fun onZV2ResType16FloatingContainerDismissed(data: ActionItemData?) {
        interactionListener.onZV2ResType16FloatingContainerDismissed(data)
    }

    override fun onZV2ResType16InfoContainerClicked(data: ActionItemData?) {
        interactionListener.onZV2ResType16InfoContainerClicked(data)
    }

    override fun onZV2ResType16LeftTagContainerClicked(data: ActionItemData?) {
        interactionListener.onZV2ResType16LeftTagContainerClicked(data)
    }

    override fun onZV2ResType16NudgeVisible(view: View?, data: NudgeInfoData?) {
        interactionListener.onZV2ResType16NudgeVisible(view, data)
    }

    override fun onZV2ResType16RightButtonClicked(data: ActionItemData?) {
        interactionListener.onZV2ResType16RightButtonClicked(data)
    }

    override fun onZV2ResType16SubtitleClicked(data: ActionItemData?) {
        interactionListener.onZV2ResType16SubtitleClicked(data)
    }

    override fun onZV2ResType16TitleClicked(data: ActionItemData?) {
        interactionListener.onZV2ResType16TitleClicked(data)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        interactionListener.onZV2RestaurantCardType10BottomButtonClicked(data)
    }

    override fun onZV2RestaurantCardType17BottomButtonClicked(data: ActionItemData?) {
        interactionListener.onZV2RestaurantCardType17BottomButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        interactionListener.onZV3ImageTextSnippetType10Clicked(data)
    }

    override fun onZV3ImageTextSnippetType12Clicked(type: ZV3ImageTextSnippetDataType12?) {
        interactionListener.onZV3ImageTextSnippetType12Clicked(type)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) {
        interactionListener.onZV3ImageTextSnippetType13ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        interactionListener.onZV3ImageTextSnippetType13Click(data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {
        interactionListener.onZV3ImageTextSnippetType25Clicked(data)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        interactionListener.onZV3ImageTextSnippetType33ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        interactionListener.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        interactionListener.onZV3ImageTextSnippetType33TopRightIconClick(data)
    }

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(data: ZV3ImageTextSnippetDataType33?) {
        interactionListener.onZV3ImageTextSnippetType33ViewPagerImgClick(data)
    }

    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37?) {
        interactionListener.onZV3ImageTextSnippetType37Click(data)
    }

    override fun onZV3ImageTextSnippetType42Clicked(type: ZV3ImageTextSnippetDataType42?) {
        interactionListener.onZV3ImageTextSnippetType42Clicked(type)
    }

    override fun onZV3ImageTextSnippetType42TagClicked(type: ZV3ImageTextSnippetDataType42?) {
        interactionListener.onZV3ImageTextSnippetType42TagClicked(type)
    }

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(id: String?) {
        interactionListener.onZV3ImageTextSnippetType43BottomAnimationCompleted(id)
    }

    override fun onZV3ImageTextSnippetType43ButtonClickHandled(data: V3ImageTextSnippetDataType43?, socketID: String?) {
        interactionListener.onZV3ImageTextSnippetType43ButtonClickHandled(data,socketID)
    }

    override fun onZV3ImageTextSnippetType43CheckboxToggled(isChecked: Boolean, data: V3ImageTextSnippetDataType43?, socketId: String?) {
        interactionListener.onZV3ImageTextSnippetType43CheckboxToggled(isChecked, data, socketId)
    }

    override fun onZV3ImageTextSnippetType43FocusChanged(
        hasFocus: Boolean,
        data: V3ImageTextSnippetDataType43?
    ) {
        interactionListener.onZV3ImageTextSnippetType43FocusChanged(hasFocus,data)
    }

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isButtonEnabled: Boolean) {
        interactionListener.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isButtonEnabled)
    }

    override fun onZV3ImageTextSnippetType43KeyboardCancel(data: V3ImageTextSnippetDataType43?) {
        interactionListener.onZV3ImageTextSnippetType43KeyboardCancel(data)
    }

    /**
     * The callback is handed to the listener; this class never calls it itself.
     */
    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        data: V3ImageTextSnippetDataType43?,
        socketId: String?,
        callback: AtomicSnippetCallback?
    ) {
        interactionListener.onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(data,socketId,callback)
    }

    override fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?) {
        interactionListener.onZV3ImageTextSnippetType43TitleClicked(data)
    }

    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?) {
        interactionListener.onZV3ImageTextSnippetType45Clicked(data)
    }

    override fun onZV3ImageTextSnippetType46Clicked(data: ActionItemData?) {
        interactionListener.onZV3ImageTextSnippetType46Clicked(data)
    }

    override fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?) {
        interactionListener.onZV3ImageTextSnippetType53Clicked(data)
    }

    override fun onZV3ImageTextSnippetType57ButtonClick(data: ZV3ImageTextSnippetDataType57?) {
        interactionListener.onZV3ImageTextSnippetType57ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType57Click(data: ActionItemData) {
        interactionListener.onZV3ImageTextSnippetType57Click(data)
    }

    override fun onZV3ImageTextSnippetType57TopRightIconClick(data: Any?, view: Any?) {
        interactionListener.onZV3ImageTextSnippetType57TopRightIconClick(data,view)
    }

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(data: ZV3ImageTextSnippetDataType57) {
        interactionListener.onZV3ImageTextSnippetType57ViewPagerImgClick(data)
    }

    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58?) {
        interactionListener.onZV3ImageTextSnippetType58Clicked(data)
    }

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?) {
        interactionListener.onZV3ImageTextSnippetType59BottomButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59?) {
        interactionListener.onZV3ImageTextSnippetType59Clicked(data)
    }

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?) {
        interactionListener.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(data: ActionItemData?) {
        interactionListener.onZV3ImageTextSnippetType63BottomButtonClicked(data)
    }

    override fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?) {
        interactionListener.onZV3VideoTextSnippetType45Clicked(data)
    }

    override fun onZV4ImageTextSnippetType6ButtonClicked(data: ZV4ImageTextSnippetDataType6?) {
        interactionListener.onZV4ImageTextSnippetType6ButtonClicked(data)
    }

    override fun onZV4ImageTextSnippetType6Clicked(data: ZV4ImageTextSnippetDataType6?) {
        interactionListener.onZV4ImageTextSnippetType6Clicked(data)
    }

    override fun onZVideoSnippetType4AdapterImpression(dataType4: VideoSnippetDataType4?) {
        interactionListener.onZVideoSnippetType4AdapterImpression(dataType4)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        interactionListener.onZViewPagerSnippetType1ItemClicked(data)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData?,sorterId:String,buttonUniqueId:String?) {
        interactionListener.onZViewPagerSnippetType2ButtonTapped(data,sorterId,buttonUniqueId)
    }

    override fun onZViewPagerSnippetType2ItemSelected(sorterId:String, itemId:String?) {
        interactionListener.onZViewPagerSnippetType2ItemSelected(sorterId,itemId)
    }

    override fun pushTrackingEvent(
        eventName: String?,
        add: List<String>?
    ) {
        interactionListener.pushTrackingEvent(eventName,add)
    }

    override fun resolveClickAction(data: PromoCardData?, clickedButton: ActionItemData?) {
        interactionListener.resolveClickAction(data,clickedButton)
    }

    override fun saveButtonState(
        isChecked: Boolean,
        actionData: ZTipPillViewData?,
        isShownCheckboxAnimation: Boolean,
        isShownSaveTipCheckboxAnimation: Boolean
    ) {
        interactionListener.saveButtonState(isChecked,actionData,isShownCheckboxAnimation,isShownSaveTipCheckboxAnimation)

    }

    override fun setCheckboxAnimationComplete(socketID: String?) {
        interactionListener.setCheckboxAnimationComplete(socketID)
    }

    override fun setImageZoomable(imageView: View?) {
        interactionListener.setImageZoomable(imageView)
    }

    override fun setShownPureVegFleetCheckboxAnimation(shownPureVegFleetCheckboxAnimation: Boolean) {
        interactionListener.setShownPureVegFleetCheckboxAnimation(shownPureVegFleetCheckboxAnimation)
    }

    override fun setShownSaveTipCheckboxAnimation(shownSaveTipCheckboxAnimation: Boolean) {
        interactionListener.setShownSaveTipCheckboxAnimation(shownSaveTipCheckboxAnimation)
    }

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(
        zV3ImageTextSnippetType43ShownBottomCheckboxAnimation: Boolean
    ) {
        interactionListener.setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(zV3ImageTextSnippetType43ShownBottomCheckboxAnimation)
    }

    /**
     * Returns the listener's answer for the socket id.
     */
    override fun shouldAnimateCheckboxAnimation(socketID: String?): Boolean {
        return interactionListener.shouldAnimateCheckboxAnimation(socketID)
    }

    override fun showToolTip(
        fromSource: String?,
        view: View?,
        container: ZTooltipDataContainer?,
        snackBarListener: SnackBarListener?
    ) {
        interactionListener.showToolTip(fromSource,view,container,snackBarListener)
    }

    override fun showToolTipOnOrderHistorySnippetType2(
        impTrackingId: String?,
        view: View?,
        container: ZTooltipDataContainer?
    ) {
        interactionListener.showToolTipOnOrderHistorySnippetType2( impTrackingId,  view,  container )
    }

    // Keyed filter items
    val keyedSectionsLiveData: MutableLiveData<Pair<String, HashMap<String, List<SnippetItem>>>> = MutableLiveData()

    val objectsByKey: MutableLiveData<HashMap<String, Any>> = MutableLiveData()

    val selectedIds: MutableLiveData<LinkedHashSet<String>> = MutableLiveData()

    val appliedIds: MutableLiveData<LinkedHashSet<String>> = MutableLiveData()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so every property
     * this block uses must stay declared above it. The builders then run in a fixed order: set the
     * model, index the items, build the grid snippets, record the key sets and header indexes,
     * read the search values. Finally onApplyClicked publishes the first sheet state, which needs
     * the key sets.
     */
    init {
        NitroOverlayData().apply {
            bottomOffset = 2
            spanCount = 3
            topOffset = 1
            clickListener = CallbackDispatcher2(this@V2FiltersViewModel, 14)
        }
        // The constructor's model goes through a JSON round trip with the session id. A blank JSON
        // string leaves config, and so initModel, null.
        val config =
            BaseGsonParser.toJson(initModelData, AppGlobals.commons.getSessionId())
                .takeIf { !it.isNullOrBlank() }
                ?.let {
                    BaseGsonParser.fromJson(
                        it,
                        V2FiltersBottomSheetInitModel::class.java,
                        AppGlobals.commons.getSessionId(),
                    )
                }
        initModel.value = config
        indexItems(initModel.value?.filterSections)
        buildSectionItems()
        refreshSelectedKeys()
        buildSelectedIndexes()
        updateSearchFilters()
        // Must come after refreshSelectedKeys, since checkSelectedIds reads the applied and
        // deselected sets.
        onApplyClicked()
    }

    override fun showTooltip(
        view: View?,
        container: ZTooltipDataContainer?,
    ) {
        interactionListener.showTooltip(view, container)
    }

    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {
        interactionListener.startCountryCodeSelection(data)
    }

    override fun titleButtonClicked(data: TitleRvData?) {
        interactionListener.titleButtonClicked(data)
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        interactionListener.toggleCarouselAutoScroll(data)
    }

    override fun trackAudioDeleted(data: TrackingData?) {
        interactionListener.trackAudioDeleted(data)
    }

    override fun trackAudioSaved(
        data: TrackingData?,
        duration: Double?,
    ) {
        interactionListener.trackAudioSaved(data, duration)
    }

    override fun trackCrystalVideoSnippetType1(
        eventName: String,
        params: List<String?>?,
    ) {
        interactionListener.trackCrystalVideoSnippetType1(eventName, params)
    }

    override fun trackError(data: BaseVideoData) {
        interactionListener.trackError(data)
    }

    override fun trackPause(
        videoData: BaseVideoData,
        position: Long,
        duration: Long,
        isAutoPlay: Boolean,
        isMuted: Boolean,
    ) {
        interactionListener.trackPause(videoData, position, duration, isAutoPlay, isMuted)
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        position: Long,
        duration: Long,
        isAutoPlay: Boolean,
        isMuted: Boolean,
    ) {
        interactionListener.trackPlay(videoData, position, duration, isAutoPlay, isMuted)
    }

    override fun trackSoundToggle(
        data: BaseVideoData,
        isMuted: Boolean,
        position: Long,
    ) {
        interactionListener.trackSoundToggle(data, isMuted, position)
    }

    override fun trackVideoLag(
        data: BaseVideoData,
        position: Long,
        resolution: String,
    ) {
        interactionListener.trackVideoLag(data, position, resolution)
    }

    override fun trackVideoShowcaseClicked(
        trackingDataList: MutableList<TrackingData>?,
        position: Long,
    ) {
        interactionListener.trackVideoShowcaseClicked(trackingDataList, position)
    }

    override fun triggerClickActionOnPermissionGrantedForV2Type72(
        data: ActionItemData?,
        permissionType: String?,
    ) {
        interactionListener.triggerClickActionOnPermissionGrantedForV2Type72(data, permissionType)
    }

    /**
     * Returns optionsResult itself, so observers of either name see the same posts.
     */
    override fun getSnippetStateLiveData(): MutableLiveData<UpdateTabItemChildDataProvider> =
        optionsResult

    override fun updateButtonState(isEnabled: Boolean) {
        interactionListener.updateButtonState(isEnabled)
    }

    override fun updateCarousalGalleryCurrentItemId(
        itemId: String?,
        isSelected: Boolean?,
    ) {
        interactionListener.updateCarousalGalleryCurrentItemId(itemId, isSelected)
    }

    override fun updateCurrentSwitcherPosition(
        position: Int,
        id: String?,
    ) {
        interactionListener.updateCurrentSwitcherPosition(position, id)
    }

    override fun v2ImageTextSnippetType44SnippetClick(type: V2ImageTextSnippetDataType44?) {
        interactionListener.v2ImageTextSnippetType44SnippetClick(type)
    }

    override fun v2ImageTextSnippetType53SnippetClick(type: V2ImageTextSnippetDataType53?) {
        interactionListener.v2ImageTextSnippetType53SnippetClick(type)
    }

    override fun v2ImageTextSnippetType56SnippetClick(type: V2ImageTextSnippetDataType56?) {
        interactionListener.v2ImageTextSnippetType56SnippetClick(type)
    }

    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData) {
        interactionListener.v2ImageTextSnippetType58ButtonClick(data)
    }

    override fun v2ImageTextSnippetType58Click(type: V2ImageTextSnippetDataType58) {
        interactionListener.v2ImageTextSnippetType58Click(type)
    }

    override fun v2ImageTextSnippetType62ButtonClick(type: V2ImageTextSnippetDataType62?) {
        interactionListener.v2ImageTextSnippetType62ButtonClick(type)
    }

    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data?) {
        interactionListener.v2ImageTextSnippetType68Clicked(data)
    }

    /**
     * Returns the listener's answer directly.
     */
    override fun videoPlaybackEnded(): Boolean = interactionListener.videoPlaybackEnded()

    /**
     * Opens show-more content from a model. It flags the header as a section header, which changes
     * the model's own header object, and publishes that header. It then renders one FilterSection
     * built from the model's id, config, item list and background colour. A null model publishes a
     * null header and a section with null parts.
     */
    override fun setShowMoreSections(model: ShowMoreV2FiltersInitModel?) {
        model?.header?.isSectionHeader = true
        headerLiveData.value = model?.header
        val refId = model?.id
        val config = model?.config
        val sectionItems = model?.filterItemList
        val sectionData = SectionData(bgColor = model?.bgColor, filterItemList = sectionItems)
        val filterSection = FilterSection(refId, config, sectionData)
        filterRenderItems.value = createSnippetsForSections(listOf(filterSection))
    }

    /**
     * Forwards the sound state and header data unchanged, unlike the Player callbacks, which are
     * ignored.
     */
    override fun handleSoundStateChanged(
        isSoundOn: Boolean,
        data: ResTopHeaderData?,
    ) {
        interactionListener.handleSoundStateChanged(isSoundOn, data)
    }

    override fun onMuteButtonClicked(
        data: V2ImageTextSnippetType68Data?,
        isMuted: Boolean,
    ) {
        interactionListener.onMuteButtonClicked(data, isMuted)
    }

    /**
     * Passes the view, player and media source on unchanged; the sheet keeps no reference to them.
     */
    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView?,
        type: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int,
    ) {
        interactionListener.onPlaybackStateChanged(
            bgImage,
            view,
            type,
            player,
            mediaSource,
            playbackState,
        )
    }

    /**
     * Position discontinuities with old and new positions are ignored, like the one-argument form
     * above.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        // do nothing
    }

    override fun showTooltip(
        tooltipData: TooltipActionData,
        position: Int,
        view: View?,
    ) {
        interactionListener.showTooltip(tooltipData, position, view)
    }

    override fun onBottomButtonClicked(
        position: Int?,
        id: String?,
        data: ActionItemData?,
    ) {
        interactionListener.onBottomButtonClicked(position, id, data)
    }

    /**
     * The onMuteButtonClicked overloads are told apart by argument type, and each one forwards to
     * the listener method of the same shape.
     */
    override fun onMuteButtonClicked(isMuted: Boolean) {
        interactionListener.onMuteButtonClicked(isMuted)
    }

    override fun onBottomButtonClicked(sectionHeaderItem: SectionHeaderVR.SectionHeaderItem) {
        interactionListener.onBottomButtonClicked(sectionHeaderItem)
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        interactionListener.onItemClicked(item)
    }

    override fun onMuteButtonClicked(itemData: ZV2ResCardVideoData15, isMuted: Boolean) {
        interactionListener.onMuteButtonClicked(itemData, isMuted)
    }

    override fun onMuteButtonClicked(data: V3ImageTextSnippetData?, isMuted: Boolean) {
        interactionListener.onMuteButtonClicked(data, isMuted)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData14, isMuted: Boolean) {
        interactionListener.onMuteButtonClicked(data, isMuted)
    }

    override fun onLeftImageClicked(item: CrystalSnippetDataType2?) {
        interactionListener.onLeftImageClicked(item)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        interactionListener.onMenuItemDescriptionExpanded(data)
    }

    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) {
        interactionListener.onMaxQuantityAdded(data)
    }

    override fun onRightButtonClicked(snippetDataType1: CrystalSnippetDataType1) {
        interactionListener.onRightButtonClicked(snippetDataType1)
    }

    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType24) {
        interactionListener.onSnippetClicked(snippetData)
    }

    override fun onSnippetClicked(data: V4ImageTextSnippetDataType15?) {
        interactionListener.onSnippetClicked(data)
    }

    override fun onZV3ImageTextSnippetType57Click(item: ZV3ImageTextSnippetDataType57?) {
        interactionListener.onZV3ImageTextSnippetType57Click(item)
    }

    /**
     * This overload takes startPosition before isMuted, unlike the three-argument trackSoundToggle
     * above; each passes its arguments in its own order.
     */
    override fun trackSoundToggle(currentItem: BaseVideoData, startPosition: Long, isMuted: Boolean) {
        interactionListener.trackSoundToggle(currentItem, startPosition, isMuted)
    }

    /**
     * Builds the view model from fixed arguments whatever modelClass is asked for. The cast to T
     * is unchecked, so a request for another class fails where the result is used.
     */
    class ViewModelFactory(
        val initModel: V2FiltersBottomSheetInitModel,
        val snippetInteractionProvider: SnippetInteractionListener,
        val filterUtils: FilterChangeListener?,
        val filterRepo: V2FiltersRepositoryImpl,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            V2FiltersViewModel(
                initModel,
                snippetInteractionProvider,
                filterUtils,
                filterRepo,
            ) as T
    }

    // SnippetInteractionListener members this view model had no form of, forwarded like the others.
    override fun handleDropdownClick(data: ActionItemData?): Unit =
        interactionListener.handleDropdownClick(data)

    /**
     * Passes the footer snippet data through unchanged.
     */
    override fun onSnippetClick(data: FooterSnippetType2Data?): Unit =
        interactionListener.onSnippetClick(data)

    /**
     * Both onClicked overloads forward the tag or button unchanged; Kotlin picks the overload by
     * the argument's type.
     */
    override fun onClicked(tag: TagSnippetData): Unit =
        interactionListener.onClicked(tag)

    override fun onClicked(button: ButtonData): Unit =
        interactionListener.onClicked(button)
}
