/*
 * Drives a paged list of reward snippets: it picks a repository request from the page type, turns
 * each wrapped response into curated snippet items, and publishes the page data, the list state
 * and any blocker through LiveData. Paging state is shared between calls: handleResponse stores
 * the next page token and the has-more flag, requestPageData sends that token with the next
 * request, and activeCallback, reset by fetchData, decides whether an empty curated page ends the
 * list or keeps the loading state. Snippet and UI callbacks arrive here as a
 * SnippetInteractionListener and are handed on to the listener given at construction. A few of
 * them change their arguments on the way, and media player events are accepted and dropped. The
 * nested factory builds the view model from its four constructor values.
 */
package com.zomato.android.zcommons.referralScratchCard

import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import com.zomato.android.zcommons.baseClasses.PageLoadType
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResultListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.SnippetActionCallback
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.ZomatoAtomicSnippetInteractionListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type15.V4ImageTextSnippetDataType15
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetType77Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerEventData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import kotlinx.coroutines.launch
import androidx.media3.common.DeviceInfo
import androidx.media3.common.text.CueGroup
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderWithUIConfigData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultilineTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultilineTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextType3Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import java.lang.ref.WeakReference
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Snippet
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Extras
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6RenderData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.video.VideoAutoPlayable
import com.zomato.ui.lib.data.TabSwitchData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.SnippetType48Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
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
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data2
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data2
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketSnippetType12Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextV2Type30Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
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
import androidx.media3.common.VideoSize
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.calendar.type1.CalendarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SwitchItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34BottomContainerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.V3ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetDataType49
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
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
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import java.util.Date
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonItem
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.AtomicSnippetCallback
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet.HorizontalSliderSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import android.widget.ImageView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.text.Cue
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.uitracking.TrackingData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.SnackBarListener
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * The constructor arguments fix the page's behaviour for the whole life of the view model:
 * pageType selects which request is made, curator maps raw results to snippet items, and the
 * listener argument becomes delegate. Because the class is both a BaseCommonsKitViewModel and a
 * SnippetInteractionListener, it can stand wherever such a listener is expected while also keeping
 * the screen's state.
 */
class ReferralScratchCardViewModel(
    val repository: ReferralScratchCardRepository,
    snippetInteractionProvider: SnippetInteractionListener,
    val pageType: ReferralScratchCardActivity.PageType,
    val curator: ReferralScratchCardCurator
) : BaseCommonsKitViewModel(), SnippetInteractionListener {

    /**
     * Receives the forwarded callbacks. It is a plain strong reference held for as long as the
     * view model lives, so the object passed in stays referenced until the view model is cleared.
     */
    val delegate: SnippetInteractionListener = snippetInteractionProvider

    /**
     * Within this class only handleResponse sets it, on a successful response. It is copied from
     * the page's hasMore, becomes false when that value is missing, and is forced to false when a
     * load-more page curates to nothing.
     */
    var hasMoreData: Boolean = false
    /**
     * Paging cursor. It is null before the first response and is then replaced by each successful
     * page's postBackParams, which may itself be null. requestPageData sends it with every request
     * except the cached-data one.
     */
    var nextPageToken: String? = null
    var queryMap: Map<String, String>? = null
    /**
     * Extra input for some requests. For ordinal 2 its "map" entry supplies endpoint_type and
     * plan_name, and for ordinal 4 the whole Bundle goes to the repository. A null bundle just
     * produces null arguments in both cases.
     */
    var bundle: Bundle? = null
    /**
     * Tells handleResponse what kind of load produced the response it is handling. fetchData
     * resets it to NORMAL, and only LOAD_MORE changes how an empty curated page is treated.
     */
    var activeCallback: PageLoadType = PageLoadType.NORMAL
    /**
     * Holds the unwrapped page data from the latest successful response. It is assigned before the
     * blocker and the list state, and it is set to null when the wrapper carries no inner data.
     */
    val scratchCardLiveData = MutableLiveData<ReferralScratchCardData>()
    /**
     * List state for the screen: loading, error, or success carrying the curated items of the
     * latest page only. Pages are not accumulated here, so any appending of load-more pages
     * happens wherever this value is observed.
     */
    val resultsLiveData = MutableLiveData<NetworkResource<List<SnippetItem>>>()
    /**
     * Set whenever a successful response carries blockerData. A response without one leaves the
     * previous value in place, so an earlier blocker is not cleared by a later page.
     */
    val blockerLiveData = MutableLiveData<BlockerItemData>()

    // Requests the page from the repository call that matches the page type
    suspend fun requestPageData(): Any? {
        // The branch is chosen by the enum's ordinal, so the mapping depends on the order in which
        // PageType declares its constants: reordering them or inserting a new one sends pages to
        // different requests. Ordinal 1 and any ordinal above 6 fall to the trivia request in the
        // else branch.
        return when (pageType.ordinal) {
            0 -> repository.hitAndObserveReferralScratchCardApi(nextPageToken)
            2 -> {
                // The Bundle lookup is untyped. A missing bundle, a missing "map" entry, or a
                // value that is not a HashMap all give null here, and then both endpoint_type and
                // plan_name are sent as null.
                val map = bundle?.get("map") as? HashMap<*, *>
                // Both map values are cast with as String?, so each must be a String or absent. A
                // value of any other type makes the cast throw a ClassCastException inside this
                // suspend call rather than being skipped.
                repository.hitAndObserveZplRewardsApi(
                    nextPageToken,
                    map?.get("endpoint_type") as String?,
                    map?.get("plan_name") as String?
                )
            }
            // Ordinals 3 and 5 send only the page token, with no bundle input.
            3 -> repository.hitAndObserveZpayRewardsApi(nextPageToken)
            // The whole bundle, which may be null, goes along with the token, so the repository
            // decides which of its entries matter.
            4 -> repository.hitAndObserveNewUserRewardsApi(nextPageToken, bundle)
            5 -> repository.hitAndObserveLoyaltyRewardsApi(nextPageToken)
            // The only branch that ignores nextPageToken. It asks the repository for cached data,
            // so the paging state has no effect on this page type.
            6 -> repository.fetchCachedData()
            else -> repository.hitAndObserveTriviaRewardsAPI(nextPageToken)
        }
    }

    /**
     * Starts a load and returns at once without waiting for it. The coroutine runs in
     * viewModelScope, so it starts on the main dispatcher and is cancelled when the view model is
     * cleared. url and query are passed to hitInitialData untouched.
     */
    fun fetchData(url: String?, query: Map<String, String>?) {
        // Reset before the launch so that the response to this load is never judged as load-more,
        // even when the previous request was one. An empty page under NORMAL keeps the loading
        // state instead of ending the list.
        activeCallback = PageLoadType.NORMAL
        viewModelScope.launch {
            hitInitialData(url, query)
        }
    }

    /**
     * Turns one repository result into view state. It assigns LiveData.value rather than calling
     * postValue, so it must be called on the main thread. A SUCCESS whose data is null changes
     * nothing at all, not even the list state.
     */
    fun handleResponse(response: NetworkResource<ReferralScratchCardDataWrapper>) {
        // Local alias for resultsLiveData. Every branch below ends by setting it, except SUCCESS
        // with a null payload.
        val status = resultsLiveData

        when (response.status) {
            NetworkResource.Status.SUCCESS -> {
                // Everything in this block runs only for a non-null wrapper, and its inner data
                // may still be null. In that case the page data is published as null, the token
                // becomes null, hasMoreData becomes false, and curate is called with null results.
                response.data?.let { receivedContainer ->
                    scratchCardLiveData.value = receivedContainer.data

                    // The token is overwritten on every successful page. A page without
                    // postBackParams therefore clears the cursor, and the next requestPageData
                    // sends null.
                    nextPageToken = receivedContainer.data?.postBackParams
                    // A missing hasMore is read as no more data. For example, a page with hasMore
                    // = null leaves hasMoreData false even if results were returned.
                    hasMoreData = receivedContainer.data?.hasMore ?: false

                    // Curation runs before the empty check. A page whose raw results are all
                    // dropped by the curator therefore counts as empty in the branch that follows.
                    val dataList = curator.curate(receivedContainer.data?.results)

                    //emit data into blocker live data
                    receivedContainer.data?.blockerData?.let { blockerLiveData.value = it }

                    // Three outcomes. Curated items give success. An empty page during LOAD_MORE
                    // gives success with the empty list and stops paging. An empty page in any
                    // other case gives loading. Example: with hasMore true and activeCallback
                    // LOAD_MORE, a curator that returns zero items sets hasMoreData to false
                    // despite the server's true, and observers receive success with an empty list.
                    if (dataList.isNotEmpty()) {
                        status.value = NetworkResource.success(dataList)
                    } else if (activeCallback == PageLoadType.LOAD_MORE) {
                        // This overrides the value just copied from hasMore, so an empty load-more
                        // page stops further paging even when the server reported that more pages
                        // exist.
                        hasMoreData = false
                        status.value = NetworkResource.success(dataList)
                    } else status.value = NetworkResource.loading()
                }
            }

            // A LOADING response is only mirrored into the list state. The paging fields and the
            // other LiveData are left untouched.
            NetworkResource.Status.LOADING -> status.value = NetworkResource.loading()
            // NetworkResource.error() is called with no arguments, so nothing from the failed
            // response, such as a message or data, reaches observers. The token and hasMoreData
            // keep their previous values, so a retry requests the same page.
            NetworkResource.Status.ERROR ->  status.value = NetworkResource.error()
        }
    }

    /**
     * Like most overrides in this class, this one hands the call to delegate with the same
     * arguments and adds no logic. Behaviour for these snippets is defined entirely by the
     * listener given at construction.
     */
    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {
        delegate.OnImageTextSnippet13RightIconClicked(data)
    }

    /**
     * The nullable data is passed as is, so any handling of null is up to the delegate.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13?) {
        delegate.OnImageTextSnippetClicked13(data)
    }

    /**
     * The blocking flag is not stored here. Only the delegate decides what blocking a refresh
     * means, and this view model does not check the flag before loading.
     */
    override fun blockRefresh(isBlocked: Boolean) {
        delegate.blockRefresh(isBlocked)
    }

    /**
     * The cancel request goes straight to the delegate. The view model tracks no pending options
     * fetch of its own.
     */
    override fun cancelFetchOptionsData(data: ApiCallActionData?) {
        delegate.cancelFetchOptionsData(data)
    }

    /**
     * The enabled flag is not remembered here, so the delegate is the only holder of the bottom
     * button state.
     */
    override fun changeZInputType4BottomButtonState(isEnabled: Boolean) {
        delegate.changeZInputType4BottomButtonState(isEnabled)
    }

    /**
     * All three dropdown arguments are passed in the same order, including terminalVertical, which
     * may be null.
     */
    override fun fetchOptionsData(
            dropdownData: DropdownData?,
            zDropdownLayoutData: ZDropdownLayoutData?,
            terminalVertical: String?
    ) {
        delegate.fetchOptionsData(dropdownData, zDropdownLayoutData, terminalVertical)
    }

    /**
     * trackingData is dropped: the delegate always receives null for it, whatever the snippet
     * supplied, and only the action data goes through.
     */
    override fun fireAction(data: ActionItemData?, trackingData: BaseTrackingData?) {
        delegate.fireAction(data, null)
    }

    /**
     * The deeplink string, which may be null, is passed on without parsing or checks.
     */
    override fun fireDeeplink(deeplink: String?) {
        delegate.fireDeeplink(deeplink)
    }

    /**
     * Returns whatever action the delegate chooses. No default is added here, so a null from the
     * delegate reaches the caller.
     */
    override fun getRequiredClickActionForV2Type72(data: V2ImageTextSnippetDataType72?): ActionItemData? {
        return delegate.getRequiredClickActionForV2Type72(data)
    }

    /**
     * The accordion handlers that follow each forward one tap per snippet type with that type's
     * own data class. For type 15, the right-button tap and the body tap reach the delegate as
     * separate calls.
     */
    override fun handleAccordionSnippetType15RightButtonTap(data: AccordionSnippetDataType15?) {
        delegate.handleAccordionSnippetType15RightButtonTap(data)
    }

    override fun handleAccordionSnippetType15Tap(data: AccordionSnippetDataType15?) {
        delegate.handleAccordionSnippetType15Tap(data)
    }

    /**
     * The type 3 accordion data class carries the Z prefix, unlike types 5 and 7 that follow.
     */
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
        delegate.handleAccordionSnippetType3Tap(data)
    }

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {
        delegate.handleAccordionSnippetType5Tap(data)
    }

    override fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?) {
        delegate.handleAccordionSnippetType7Tap(data)
    }

    /**
     * actionItemData is non-null in this signature, so Kotlin callers cannot pass null, unlike
     * handleClickAction, which accepts a nullable action.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        delegate.handleButtonClickInteraction(actionItemData)
    }

    override fun handleClickAction(clickAction: ActionItemData?) {
        delegate.handleClickAction(clickAction)
    }

    /**
     * The parameter names and types are used as declared: actionResultListener is an ActionContext
     * and actionContext is an ActionResultListener.
     */
    override fun handleClickActionEvent(
            clickAction: ActionItemData?,
            snippetClickHandlerData: SnippetClickHandlerData?,
            actionResultListener: ActionContext?,
            actionContext: ActionResultListener?,
            actionCallback: ZomatoAtomicSnippetInteractionListener?,
            view: View?
    ) {
        // Only clickAction, snippetClickHandlerData, actionResultListener and view reach the
        // delegate. The actionContext and actionCallback arguments are replaced by null, so the
        // delegate gets neither of those listeners on this path.
        delegate.handleClickActionEvent(clickAction, snippetClickHandlerData, actionResultListener, null, null, view)
    }

    /**
     * The form field goes through as given. The view model keeps no form state of its own.
     */
    override fun handleFormField(formField: FormField?) {
        delegate.handleFormField(formField)
    }

    /**
     * The click action for the V2 type 14 image-text snippet is forwarded without inspection.
     */
    override fun handleImageTextType14V2Clickaction(data: ActionItemData?) {
        delegate.handleImageTextType14V2Clickaction(data)
    }

    /**
     * Both input-type handlers, this one and the one after it, pass the ActionContext along
     * unchanged with the click action.
     */
    override fun handleInputTypeBottomButtonClickAction(
            clickAction: ActionItemData?,
            actionResultListener: ActionContext?
    ) {
        delegate.handleInputTypeBottomButtonClickAction(clickAction, actionResultListener)
    }

    override fun handleInputTypeClickAction(
            clickAction: ActionItemData?,
            actionResultListener: ActionContext?
    ) {
        delegate.handleInputTypeClickAction(clickAction, actionResultListener)
    }

    /**
     * formField is non-null in this signature, so a keyboard back press always arrives with its
     * field.
     */
    override fun handleKeyboardBackPressed(formField: FormField) {
        delegate.handleKeyboardBackPressed(formField)
    }

    override fun handleMastHeadClickAction(clickAction: ActionItemData?) {
        delegate.handleMastHeadClickAction(clickAction)
    }

    /**
     * Both the click action and the masthead scratch card data are forwarded, so the delegate
     * receives the card alongside its action.
     */
    override fun handleMastHeadScratchCardClickEvent(
            clickAction: ActionItemData?,
            mastHeadScratchCardDataType1: MastHeadScratchCardDataType1?
    ) {
        delegate.handleMastHeadScratchCardClickEvent(clickAction, mastHeadScratchCardDataType1)
    }

    override fun handleMultilineTextSnippetType4ClickAction(data: ActionItemData?) {
        delegate.handleMultilineTextSnippetType4ClickAction(data)
    }

    /**
     * The two OTP bottom buttons are separate callbacks. Each passes its own click action and
     * ActionContext through.
     */
    override fun handleOtpTypeBottomButton1ClickAction(
            clickAction: ActionItemData?,
            actionResultListener: ActionContext?
    ) {
        delegate.handleOtpTypeBottomButton1ClickAction(clickAction, actionResultListener)
    }

    override fun handleOtpTypeBottomButton2ClickAction(
            clickAction: ActionItemData?,
            actionResultListener: ActionContext?
    ) {
        delegate.handleOtpTypeBottomButton2ClickAction(clickAction, actionResultListener)
    }

    /**
     * The updateParams and postParams maps have different value types, Any for one and String for
     * the other. That shape is kept on the delegate call.
     */
    override fun handleOtpTypeTextChange(
            clickAction: ActionItemData?,
            actionResultListener: ActionContext?,
            updatedText: String?,
            digit: Int,
            updateParams: Map<String, Any>?,
            params: BaseTrackingData?,
            postParams: Map<String, String>?
    ) {
        // Every argument but one goes through. actionResultListener is replaced by null, while
        // updatedText, digit, both maps and the tracking params are passed unchanged.
        delegate.handleOtpTypeTextChange(clickAction, null, updatedText, digit, updateParams, params, postParams)
    }

    /**
     * A preselected radio button of type 7 is reported to the delegate. No selection is recorded
     * here.
     */
    override fun handlePreSelectedRadioButtonSnippet7(data: RadioButtonType7Data?) {
        delegate.handlePreSelectedRadioButtonSnippet7(data)
    }

    override fun handleResCardType3ClickActions(data: ActionItemData?) {
        delegate.handleResCardType3ClickActions(data)
    }

    /**
     * A custom getter rather than a stored value. Each read asks the delegate again, so a change
     * in the delegate's interval is seen at once, and null passes through as is.
     */
    override val throttledClickInterval: Long? get() {
        return delegate.throttledClickInterval
    }

    /**
     * Scroll tracking carries both the UI tracking data and the view pager event, either of which
     * may be null.
     */
    override fun handleScrollEventTracking(uiTrackingData: UiTrackingData?, viewPagerEventData: ViewPagerEventData?) {
        delegate.handleScrollEventTracking(uiTrackingData, viewPagerEventData)
    }

    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {
        delegate.handleSelectionConfig(data)
    }

    /**
     * The mute state and the masthead video data go together, with no sound state kept in this
     * class.
     */
    override fun handleSoundStateChanged(isSoundMuted: Boolean, data: MastHeadVideoSnippetDataType1?) {
        delegate.handleSoundStateChanged(isSoundMuted, data)
    }

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        delegate.handleV2ImageTextSnippetType16Tap(data)
    }

    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?) {
        delegate.handleV2ImageTextSnippetType69Interaction(data)
    }

    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetType77Data?) {
        delegate.handleV2ImageTextSnippetType77Interaction(data)
    }

    /**
     * The pill click action goes through without checks.
     */
    override fun handleV341PillsClickAction(actionItemData: ActionItemData?) {
        delegate.handleV341PillsClickAction(actionItemData)
    }

    override fun handleV4Type2SnippetClick(clickAction: ActionItemData?) {
        delegate.handleV4Type2SnippetClick(clickAction)
    }

    /**
     * updateParams is an Int and extraKey a nullable Long. Both are passed in the same order
     * without conversion.
     */
    override fun handleVideoDurationTracking(uiTrackingData: UiTrackingData?, updateParams: Int, extraKey: Long?) {
        delegate.handleVideoDurationTracking(uiTrackingData, updateParams, extraKey)
    }

    /**
     * The view click passes both the action and the snippet data it came from.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(data: ActionItemData?, blockData: ZV2ImageTextSnippetDataType27?) {
        delegate.handleZV2ImageTextSnippetType27ViewClick(data, blockData)
    }

    /**
     * The answer comes from the delegate, so this view model keeps no record of which animations
     * have been shown. The matching setters in this class forward too.
     */
    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean {
        return delegate.hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation()
    }

    /**
     * Same pattern as the type 43 check: the delegate owns the shown flag for the pure veg fleet
     * checkbox animation.
     */
    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean {
        return delegate.haveShownPureVegFleetCheckboxAnimation()
    }

    /**
     * The save-tip animation flag also lives in the delegate, set through
     * setShownSaveTipCheckboxAnimation.
     */
    override fun haveShownSaveTipCheckboxAnimation(): Boolean {
        return delegate.haveShownSaveTipCheckboxAnimation()
    }

    /**
     * No count is kept here. The delegate does all the counting of media requests.
     */
    override fun incrementMediaRequestCount() {
        delegate.incrementMediaRequestCount()
    }

    override fun interactiveSnippetType1AnimationEnd(data: ActionItemData?) {
        delegate.interactiveSnippetType1AnimationEnd(data)
    }

    /**
     * buttonState and showAnimation reach the delegate exactly as received.
     */
    override fun interactiveSnippetType1ButtonClick(data: InteractiveSnippetDataType1?, buttonState: String?, showAnimation: Boolean) {
        delegate.interactiveSnippetType1ButtonClick(data, buttonState, showAnimation)
    }

    /**
     * Head and tail radio button clicks on interactive type 1 are separate callbacks with no
     * arguments.
     */
    override fun interactiveSnippetType1HeadRadioButtonClick() {
        delegate.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        delegate.interactiveSnippetType1TailRadioButtonClick()
    }

    /**
     * The animation-played flag is stored wherever the delegate keeps it, not in this view model.
     */
    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(playingCompletedAnimation: Boolean) {
        delegate.interactiveSnippetType1UpdateAnimationPlayedFlag(playingCompletedAnimation)
    }

    override fun interactiveSnippetType1UpdateButtonState(buttonState: String?) {
        delegate.interactiveSnippetType1UpdateButtonState(buttonState)
    }

    override fun interactiveSnippetType1UpdateFallback(showFallback: Boolean) {
        delegate.interactiveSnippetType1UpdateFallback(showFallback)
    }

    override fun interactiveSnippetType1UpdatePauseState(pauseState: Boolean) {
        // The pauseState argument is ignored. The delegate is always told false, so a call with
        // true reaches it as false.
        delegate.interactiveSnippetType1UpdatePauseState(false)
    }

    /**
     * The delegate's boolean decides whether the new radio selection is allowed, and nothing here
     * overrides it. The type 4 check that follows works the same way.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newValue: Boolean): Boolean {
        return delegate.isRadioButtonSnippet3NewSelectedValueAllowed(newValue)
    }

    override fun isRadioButtonSnippet4NewSelectedValueAllowed(newValue: Boolean): Boolean {
        return delegate.isRadioButtonSnippet4NewSelectedValueAllowed(newValue)
    }

    /**
     * The exception, which may be null, goes to the delegate. Nothing is logged directly in this
     * class.
     */
    override fun logAndPrintException(exception: Exception?) {
        delegate.logAndPrintException(exception)
    }

    override fun onAccordion8BottomButtonClicked(data: ActionItemData?) {
        delegate.onAccordion8BottomButtonClicked(data)
    }

    /**
     * isExpanded is a nullable Boolean and is not defaulted before forwarding.
     */
    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?) {
        delegate.onAccordion8ExpandCollapseButtonClicked(isExpanded)
    }

    override fun onAccordion8RightButtonClicked(data: ActionItemData?) {
        delegate.onAccordion8RightButtonClicked(data)
    }

    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) {
        delegate.onAccordion8TitleButtonClicked(data)
    }

    /**
     * The argument named positionInList is an ActionItemData and is passed through unchanged.
     */
    override fun onAccordionSnippetType12ItemClicked(positionInList: ActionItemData?) {
        delegate.onAccordionSnippetType12ItemClicked(positionInList)
    }

    /**
     * The accordion data is non-null in this signature.
     */
    override fun onAccordionSnippetType1ExpandClicked(accordionSnippetDataType1: AccordionSnippetDataType1) {
        delegate.onAccordionSnippetType1ExpandClicked(accordionSnippetDataType1)
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        delegate.onActionItem1Clicked(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        delegate.onActionItem2Clicked(data)
    }

    /**
     * isChecked goes with the action, so the delegate receives the new checked state together with
     * its data.
     */
    override fun onActionItemClicked(data: ActionItemData?, isChecked: Boolean) {
        delegate.onActionItemClicked(data, isChecked)
    }

    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?) {
        delegate.onActionSnippetType3ButtonClick(actionItemData)
    }

    override fun onAddRatingSnippetType2BottomButtonClicked(clickActionData: ActionItemData?) {
        delegate.onAddRatingSnippetType2BottomButtonClicked(clickActionData)
    }

    /**
     * rating and commentString may both be null. Neither is defaulted or validated here.
     */
    override fun onAddRattingSnippetType1RatingChanged(
            itemClickActionData: ActionItemData?,
            rating: Int?,
            commentString: String?
    ) {
        delegate.onAddRattingSnippetType1RatingChanged(itemClickActionData, rating, commentString)
    }

    /**
     * Same as type 1 without a comment: the action and the nullable rating go through.
     */
    override fun onAddRattingSnippetType2RatingChanged(
            itemClickActionData: ActionItemData?,
            rating: Int?
    ) {
        delegate.onAddRattingSnippetType2RatingChanged(itemClickActionData, rating)
    }

    override fun onAnimationComplete(interactionId: String?) {
        delegate.onAnimationComplete(interactionId)
    }

    override fun onApplyPromoClicked(promoCardData: PromoCardData?) {
        delegate.onApplyPromoClicked(promoCardData)
    }

    /**
     * All five arguments, including the audio URL and the display text, go to the delegate in
     * their original order.
     */
    override fun onAudioInstructionUpdated(
            isUpdated: Boolean,
            data: InstructionsV4Data?,
            audioUrl: String?,
            displayAudioText: String?,
            actionResultListener: ActionContext?
    ) {
        delegate.onAudioInstructionUpdated(isUpdated, data, audioUrl, displayAudioText, actionResultListener)
    }

    override fun onAudioPillCancelled(actionItemData: ActionItemData?) {
        delegate.onAudioPillCancelled(actionItemData)
    }

    /**
     * The audio pill data goes through, possibly null.
     */
    override fun onAudioPillClick(data: LocationAudioData?) {
        delegate.onAudioPillClick(data)
    }

    /**
     * A media Player event. The view model consumes it without forwarding, so the delegate never
     * hears about command changes from here.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        // do nothing
    }

    override fun onBGActionButtonClicked(actionItemData: ActionItemData?) {
        delegate.onBGActionButtonClicked(actionItemData)
    }

    override fun onClickActionTriggered(data: ActionItemData?) {
        delegate.onClickActionTriggered(data)
    }

    /**
     * The click's action and the timer snippet it came from are forwarded together.
     */
    override fun onButtonClicked(data: ActionItemData?, timerSnippetDataType2: TimerSnippetDataType2?) {
        delegate.onButtonClicked(data, timerSnippetDataType2)
    }

    /**
     * item is typed Any?, so the delegate has to work out its actual type. position is passed
     * without range checks.
     */
    override fun onCollectionsInteracted(item: Any?, position: Int) {
        delegate.onCollectionsInteracted(item, position)
    }

    /**
     * CrystalSnippetDataType1 is non-null in this signature.
     */
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        delegate.onCrystalSnippet1Clicked(data)
    }

    /**
     * Star-bar taps pass nullable review data and a nullable snippet, while the rating-view tap
     * that follows requires both to be non-null. Each passes position unchanged.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        data: PostOrderReviewActionData?,
        type: CrystalSnippetDataType1?,
        position: Int
    ) {
        delegate.onCrystalSnippet1RatingStarBarClicked(data, type, position)
    }

    override fun onCrystalSnippet1RatingViewClicked(
        data: ActionItemData,
        type: CrystalSnippetDataType1,
        position: Int
    ) {
        delegate.onCrystalSnippet1RatingViewClicked(data, type, position)
    }

    override fun onCarouselItemButtonClicked(actionItemData: ActionItemData?) {
        delegate.onCarouselItemButtonClicked(actionItemData)
    }

    /**
     * The counter button's ButtonData goes through as is, with no count kept here.
     */
    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?) {
        delegate.onCounterSnippetType1ButtonClicked(buttonData)
    }

    /**
     * Copy taps require non-null share data, while onShareButtonTapped accepts null.
     */
    override fun onCopyTapped(uiData: ShareSnippetUiData) {
        delegate.onCopyTapped(uiData)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        delegate.onCollapsibleItemClicked(data)
    }

    /**
     * Error button taps are reported to the delegate. No retry is started from this view model.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData?) {
        delegate.onErrorButtonClicked(buttonData)
    }

    /**
     * The error flag passes through. This class does not record it and does not change
     * resultsLiveData.
     */
    override fun onErrorStateChanged(isError: Boolean) {
        delegate.onErrorStateChanged(isError)
    }

    override fun onFilterSnippetItemClicked(data: FilterBaseData?) {
        delegate.onFilterSnippetItemClicked(data)
    }

    override fun onFilterType1Clicked(data: FilterDataType1?) {
        delegate.onFilterType1Clicked(data)
    }

    override fun onFilterType1RightButtonClicked(actionItemData: ActionItemData?) {
        delegate.onFilterType1RightButtonClicked(actionItemData)
    }

    /**
     * Expandable form type 1 clicks require non-null data, and so do its right-button taps.
     */
    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data) {
        delegate.onExpandableFormSnippetType1Clicked(data)
    }

    override fun onExpandableFormSnippetType1RightButtonClicked(actionItemData: ActionItemData) {
        delegate.onExpandableFormSnippetType1RightButtonClicked(actionItemData)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data) {
        delegate.onExpandableTextClicked(data)
    }

    /**
     * filterId may be null and is sent along with the radio item.
     */
    override fun onFilterType1RadioBoxClicked(radioItemData: FilterType1RadioItemData?, filterId: String?) {
        delegate.onFilterType1RadioBoxClicked(radioItemData, filterId)
    }

    /**
     * The coupon data goes through as given.
     */
    override fun onCouponSnippetType1Clicked(data: CouponSnippetData?) {
        delegate.onCouponSnippetType1Clicked(data)
    }

    override fun onCues(cues: CueGroup) {
        // no op
    }

    /**
     * A gallery view event is forwarded with the nullable carousel data.
     */
    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        delegate.onCarouselGalleryViewed(data)
    }

    override fun onFooterType3Clicked(actionItemData: ActionItemData?) {
        delegate.onFooterType3Clicked(actionItemData)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        delegate.onHeaderType2Clicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        delegate.onHeaderType2RightButtonClicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        delegate.onHeaderType3Clicked(data)
    }

    /**
     * Click and view events for the horizontal list action are separate callbacks taking the same
     * data type.
     */
    override fun onHorizontalListActionClicked(actionData: ZHorizontalListActionData?) {
        delegate.onHorizontalListActionClicked(actionData)
    }

    override fun onHorizontalListActionViewed(actionData: ZHorizontalListActionData?) {
        delegate.onHorizontalListActionViewed(actionData)
    }

    /**
     * data is a CharSequence rather than a String, and view may be null. Both are passed through.
     */
    override fun onFormActionButtonClicked(snippetDataType1: ZFormSnippetDataType1?, data: CharSequence?, view: View?) {
        delegate.onFormActionButtonClicked(snippetDataType1, data, view)
    }

    /**
     * The flag passed in says whether the clear button was tapped directly. It is forwarded as is.
     */
    override fun onFormFieldType2FocusClear(directClearButtonClicked: Boolean) {
        delegate.onFormFieldType2FocusClear(directClearButtonClicked)
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(isFocus: Boolean) {
        delegate.onFormFieldType2PhoneNumberEditTextFocusChange(isFocus)
    }

    /**
     * Both the single action and the list of actions go along with the form field type 2 data.
     */
    override fun onFormFieldType2SnippetInteracted(
        type: FormFieldDataType2?,
        actionItem: ActionItemData?,
        actionDataList: List<ActionItemData>?
    ) {
        delegate.onFormFieldType2SnippetInteracted(type, actionItem, actionDataList)
    }

    /**
     * root may be null, but textboxView is required by this signature.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(
        root: View?,
        textboxView: TextBoxSnippet,
        isFocus: Boolean
    ) {
        delegate.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, isFocus)
    }

    override fun onFormFieldType3SnippetInteracted(type: FormFieldDataType3?) {
        delegate.onFormFieldType3SnippetInteracted(type)
    }

    override fun onFormSnippetEditTextHasFocus(dataType1: ZFormSnippetDataType1?) {
        delegate.onFormSnippetEditTextHasFocus(dataType1)
    }

    /**
     * The type 7 header data is forwarded for its bottom container button.
     */
    override fun onHeaderSnippetType7BottomContainerButtonClicked(headerSnippetDataType7: HeaderSnippetDataType7?) {
        delegate.onHeaderSnippetType7BottomContainerButtonClicked(headerSnippetDataType7)
    }

    override fun onImageTextSnippetDataType32Clicked(data: ImageTextSnippetType32Data?) {
        delegate.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?) {
        delegate.onHeaderType4Clicked(data)
    }

    override fun onCarouselTouch() {
        delegate.onCarouselTouch()
    }

    /**
     * The type 11 image-text data goes through, possibly null.
     */
    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        delegate.onImageTextSnippetType11Click(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: ImageTextSnippetType32Data?) {
        delegate.onImageTextSnippetDataType32Image2Clicked(data)
    }

    /**
     * The type 33 click, cross button and impression handlers require non-null data, while the
     * top-right button handler accepts null.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33?) {
        delegate.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33Impression(data)
    }

    /**
     * The tracking data is carried along here, unlike fireAction, which drops its tracking
     * argument.
     */
    override fun onCarouselBottomRightTagClicked(
        actionItemData: ActionItemData?,
        carouselData: ZCarouselGalleryRvData?,
        trackingData: UiTrackingData?
    ) {
        delegate.onCarouselBottomRightTagClicked(actionItemData, carouselData, trackingData)
    }

    /**
     * The close icon click passes both the action and the gallery it belongs to.
     */
    override fun onCarouselCloseIconClicked(actionItemData: ActionItemData?, carouselData: ZCarouselGalleryRvData?) {
        delegate.onCarouselCloseIconClicked(actionItemData, carouselData)
    }

    /**
     * The clicked action and the SnippetItem are forwarded together.
     */
    override fun onCarouselGalleryItemActionButtonClicked(
        actionItemData: ActionItemData?,
        snippetItemData: SnippetItem?
    ) {
        delegate.onCarouselGalleryItemActionButtonClicked(actionItemData, snippetItemData)
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem?) {
        delegate.onCarouselGalleryItemClicked(item)
    }

    /**
     * The checked state and the checkbox data go through in that order.
     */
    override fun onCheckBox3Tapped(isChecked: Boolean, data: ImageTextCheckBox3Data?) {
        delegate.onCheckBox3Tapped(isChecked, data)
    }

    /**
     * Four arguments are forwarded: the instruction data, the checkbox data, the id and the
     * ActionContext.
     */
    override fun onCheckboxInstructionPillClicked(
        checkBase: InstructionsV4Data?,
        checkboxData: ImageTextCheckBox3Data?,
        id: String?,
        actionContext: ActionContext?
    ) {
        delegate.onCheckboxInstructionPillClicked(checkBase, checkboxData, id, actionContext)
    }

    /**
     * The checkbox state change arrives only as action data, with no separate flag.
     */
    override fun onCheckboxStateChanged(actionItemData: ActionItemData?) {
        delegate.onCheckboxStateChanged(actionItemData)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: ImageTextSnippetType32Data?) {
        delegate.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33?) {
        delegate.onImageTextSnippetDataType33Clicked(data)
    }

    /**
     * Bottom container clicks on V2 type 34 pass the container data, not the whole snippet.
     */
    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?) {
        delegate.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    override fun onImageTextSnippetDataType34Clicked(
        data: V2ImageTextSnippetDataType34?
    ) {
        delegate.onImageTextSnippetDataType34Clicked(data)
    }

    /**
     * Same untyped item and position shape as onCollectionsInteracted, and likewise passed without
     * checks.
     */
    override fun onFavInteracted(item: Any?, position: Int) {
        delegate.onFavInteracted(item, position)
    }

    /**
     * feedbackState is a nullable Int and is passed without interpretation.
     */
    override fun onFeedbackButtonClicked(actionItemData: ActionItemData?, feedbackState: Int?) {
        delegate.onFeedbackButtonClicked(actionItemData, feedbackState)
    }

    /**
     * One of several onBottomButtonClicked overloads. The compiler picks one by argument type, and
     * this one takes CrystalSnippetDataType1.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        delegate.onBottomButtonClicked(data)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        delegate.onFocusChange(hasFocus)
    }

    /**
     * interactionType is a free-form String, so the delegate decides what each value means.
     */
    override fun onHorizontalRVItemInteraction(interactionType: String, item: ItemListProvider) {
        delegate.onHorizontalRVItemInteraction(interactionType, item)
    }

    override fun onBottomButtonClickHandled(actionItemData: ActionItemData?) {
        delegate.onBottomButtonClickHandled(actionItemData)
    }

    /**
     * The dropdown item click carries both the form field type 2 data and the chosen action.
     */
    override fun onDropdownItemClicked(type: FormFieldDataType2?, actionItemData: ActionItemData?) {
        delegate.onDropdownItemClicked(type, actionItemData)
    }

    override fun onEditButtonClick(actionItemData: ActionItemData?) {
        delegate.onEditButtonClick(actionItemData)
    }

    /**
     * Focus changes on the custom tip amount and on the custom card edit text are separate
     * callbacks with identical arguments. Both pass the focus flag, the tip pill data and the type
     * 3 tips snippet.
     */
    override fun onCustomCardTipAmountFocusChanged(
        hasFocus: Boolean,
        tipPillData: ZTipPillViewData?,
        tType: TipsSnippetDataType3?
    ) {
        delegate.onCustomCardTipAmountFocusChanged(hasFocus, tipPillData, tType)
    }

    /**
     * The checked flag comes first, then the filter data.
     */
    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, data: FilterDataType7?) {
        delegate.onFilterType7CheckBoxChanged(isChecked, data)
    }

    override fun onCustomCardEditTextFocusChanged(
        hasFocus: Boolean,
        tipPillData: ZTipPillViewData?,
        tType: TipsSnippetDataType3?
    ) {
        delegate.onCustomCardEditTextFocusChanged(hasFocus, tipPillData, tType)
    }

    /**
     * The video and its PlaybackInfo are both non-null here and are passed through as given.
     */
    override fun onFullScreenClicked(video: BaseVideoData, playbackInfo: PlaybackInfo) {
        delegate.onFullScreenClicked(video, playbackInfo)
    }

    /**
     * The horizontal rail data is required, while the view may be null.
     */
    override fun onHorizontalRailImpression(horizontalRvData: ItemListProvider, view: View?) {
        delegate.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onChangePaymentClicked(actionItemData: ActionItemData?) {
        delegate.onChangePaymentClicked(actionItemData)
    }

    /**
     * Billboard clicks and page selections are separate callbacks. Both pass the position
     * unchanged with the view pager data.
     */
    override fun onBillBoardType1Clicked(position: Int, data: ViewPagerV2Data?) {
        delegate.onBillBoardType1Clicked(position, data)
    }

    override fun onCheckoutClicked(actionItemData: ActionItemData?) {
        delegate.onCheckoutClicked(actionItemData)
    }

    override fun onBillBoardType1PageSelected(position: Int, data: ViewPagerV2Data?) {
        delegate.onBillBoardType1PageSelected(position, data)
    }

    override fun onBottomContainerButtonClicked(actionItemData: ActionItemData?) {
        delegate.onBottomContainerButtonClicked(actionItemData)
    }

    /**
     * Receives the batched Player events and drops them, so none reach the delegate through this
     * method.
     */
    override fun onEvents(player: Player, events: Player.Events) {
        // no op
    }

    override fun onFirstButtonClicked(actionData: CrystalSnippetDataType2?) {
        delegate.onFirstButtonClicked(actionData)
    }

    /**
     * The four cart item type 1 callbacks forward a button click, an image click, a decrement and
     * an increment. No quantity is tracked in this class.
     */
    override fun onCartItemSnippetType1ButtonClicked(actionItemData: ActionItemData?) {
        delegate.onCartItemSnippetType1ButtonClicked(actionItemData)
    }

    override fun onCartItemSnippetType1HorizontalImageClicked(actionItemData: ActionItemData?) {
        delegate.onCartItemSnippetType1HorizontalImageClicked(actionItemData)
    }

    override fun onCartItemSnippetType1StepperDecrement(actionItemData: ActionItemData?) {
        delegate.onCartItemSnippetType1StepperDecrement(actionItemData)
    }

    override fun onCartItemSnippetType1StepperIncrement(actionItemData: ActionItemData?) {
        delegate.onCartItemSnippetType1StepperIncrement(actionItemData)
    }

    /**
     * A non-null transaction item is required for gift card transaction clicks.
     */
    override fun onGiftCardsTransactionClicked(action: TransactionItemData) {
        delegate.onGiftCardsTransactionClicked(action)
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        // not needed
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        // not needed
    }

    /**
     * A parameterless notice, forwarded as is.
     */
    override fun onDetailPageAnimationCompleted() {
        delegate.onDetailPageAnimationCompleted()
    }

    override fun onCrystalSnippetType10ImageClicked(playButtonActionData: ActionItemData?) {
        delegate.onCrystalSnippetType10ImageClicked(playButtonActionData)
    }

    /**
     * rating is passed as a raw Int without bounds checks.
     */
    override fun onCarouselType9ItemRatingClicked(rating: Int, actionItemData: ActionItemData?) {
        delegate.onCarouselType9ItemRatingClicked(rating, actionItemData)
    }

    override fun onCrystalHeaderBannerRightIconClicked(actionData: ActionItemData?) {
        delegate.onCrystalHeaderBannerRightIconClicked(actionData)
    }

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionData: ActionItemData?) {
        delegate.onCrystalHeaderBannerSnippetType1ButtonClicked(actionData)
    }

    override fun onCrystalHeaderBannerSnippetType1Clicked(actionData: ActionItemData?) {
        delegate.onCrystalHeaderBannerSnippetType1Clicked(actionData)
    }

    override fun onCrystalSnippetType9ButtonClicked(buttonActionData: ActionItemData?) {
        delegate.onCrystalSnippetType9ButtonClicked(buttonActionData)
    }

    override fun onCrystalSnippetType9Clicked(actionData: ActionItemData?) {
        delegate.onCrystalSnippetType9Clicked(actionData)
    }

    /**
     * Like the carousel rating, this rating goes through unchecked with its action.
     */
    override fun onCrystalSnippetType9RatingClicked(rating: Int, actionData: ActionItemData?) {
        delegate.onCrystalSnippetType9RatingClicked(rating, actionData)
    }

    override fun onCrystalSnippetV2Type2Clicked(data: ActionItemData?) {
        delegate.onCrystalSnippetV2Type2Clicked(data)
    }

    override fun onCrystalSnippetV2Type2RightIconClick(data: ActionItemData?) {
        delegate.onCrystalSnippetV2Type2RightIconClick(data)
    }

    override fun onCrystalSnippetType5Clicked(actionData: ActionItemData?) {
        delegate.onCrystalSnippetType5Clicked(actionData)
    }

    /**
     * doProgressAnimation may be null and is not defaulted here.
     */
    override fun onCrystalSnippetType5ExpandCollapseClick(type: CrystalSnippetDataType5,
                                                          doProgressAnimation: Boolean?) {
        delegate.onCrystalSnippetType5ExpandCollapseClick(type, doProgressAnimation)
    }

    override fun onCrystalSnippetType5ImageExpanded(expandIconActionData: ActionItemData?) {
        delegate.onCrystalSnippetType5ImageExpanded(expandIconActionData)
    }

    /**
     * The calculation data, possibly null, is forwarded unchanged.
     */
    override fun onCalculationItemClick(calculationData: ZCalculationsSnippetDataType1?) {
        delegate.onCalculationItemClick(calculationData)
    }

    override fun onCrystalVideoSnippetType1Clicked(actionItemData: ActionItemData?) {
        delegate.onCrystalVideoSnippetType1Clicked(actionItemData)
    }

    /**
     * Expression-bodied forwarders like this one take their return type from the delegate call, so
     * whatever the delegate returns is passed back to the caller.
     */
    override fun onItemClicked(data: RailItemsData?) = delegate.onItemClicked(data)

    /**
     * Both the promo data and the SnippetItem are sent to the delegate.
     */
    override fun onKnowMoreClicked(promoData: PromoCardData?, typeItem: SnippetItem?) =
        delegate.onKnowMoreClicked(promoData, typeItem)

    override fun onImageTextType16Click(snippetDataType16: ImageTextSnippetDataType16?) =
        delegate.onImageTextType16Click(snippetDataType16)

    override fun onImageTextType2Click(item: ImageTextSnippetDataType2?) =
        delegate.onImageTextType2Click(item)

    override fun onImageTextType2V2Click(item: V2ImageTextSnippetDataType2?) =
        delegate.onImageTextType2V2Click(item)

    override fun onImageTextType1Click(item: ImageTextSnippetDataType1?) =
        delegate.onImageTextType1Click(item)

    override fun onImageTextType1V2Click(item: V2ImageTextSnippetDataType1?) =
        delegate.onImageTextType1V2Click(item)

    override fun onImageTextType3Click(item: ImageTextSnippetDataType3?) =
        delegate.onImageTextType3Click(item)

    override fun onImageTextType3V2Click(item: V2ImageTextSnippetDataType3?) =
        delegate.onImageTextType3V2Click(item)

    override fun onImageTextType4Click(item: ImageTextSnippetDataType4?) =
        delegate.onImageTextType4Click(item)

    override fun onImageTextType5Click(item: ImageTextSnippetDataType5?) =
        delegate.onImageTextType5Click(item)

    /**
     * The view arrives as a WeakReference, so the delegate must allow for get() returning null
     * once the view has been collected.
     */
    override fun onImageTextType5TopRightIconClick(
        actionData: ActionItemData?,
        viewRef: WeakReference<View>?
    ) = delegate.onImageTextType5TopRightIconClick(actionData, viewRef)

    override fun onImageTextType6Click(item: ImageTextSnippetDataType6?) =
        delegate.onImageTextType6Click(item)

    override fun onImageTextType6V2Click(item: ZV2ImageTextSnippetDataType6?) =
        delegate.onImageTextType6V2Click(item)

    override fun onImageTextType7Click(item: ImageTextSnippetDataType7?) =
        delegate.onImageTextType7Click(item)

    override fun onImageTextType7V2Click(item: ZV2ImageTextSnippetDataType7?) =
        delegate.onImageTextType7V2Click(item)

    /**
     * V2 type 10 data is used for this action click, whatever the method name says about type 7.
     */
    override fun onImageTextType7V10ActionClick(item: V2ImageTextSnippetDataType10?) =
        delegate.onImageTextType7V10ActionClick(item)

    override fun onImageTextType8Click(item: ImageTextSnippetDataType8?) =
        delegate.onImageTextType8Click(item)

    override fun onImageTextType9Click(item: ImageTextSnippetDataType9?) =
        delegate.onImageTextType9Click(item)

    override fun onImageTextType9V2Click(item: V2ImageTextSnippetDataType9?) =
        delegate.onImageTextType9V2Click(item)

    override fun onImageTextType10BottomButtonClick(item: ImageTextSnippetDataType10?) =
        delegate.onImageTextType10BottomButtonClick(item)

    override fun onImageTextType17Click(item: ImageTextSnippetDataType17?) =
        delegate.onImageTextType17Click(item)

    /**
     * Image-text type 18 has three entry points, overlay image click, impression and click. Each
     * is forwarded separately.
     */
    override fun onImageTextType18OverlayImageClick(item: ImageTextSnippetDataType18?) =
        delegate.onImageTextType18OverlayImageClick(item)

    override fun onImageTextType18Impression(item: ImageTextSnippetDataType18?) =
        delegate.onImageTextType18Impression(item)

    override fun onImageTextType18Click(item: ImageTextSnippetDataType18?) =
        delegate.onImageTextType18Click(item)

    /**
     * Types 21 and 22 likewise forward impressions and clicks as separate calls.
     */
    override fun onImageTextType22Impression(item: ImageTextSnippetDataType22?) =
        delegate.onImageTextType22Impression(item)

    override fun onImageTextType22Click(item: ImageTextSnippetDataType22?) =
        delegate.onImageTextType22Click(item)

    override fun onImageTextType21Impression(item: ImageTextSnippetDataType21?) =
        delegate.onImageTextType21Impression(item)

    override fun onImageTextType21Click(item: ImageTextSnippetDataType21?) =
        delegate.onImageTextType21Click(item)

    override fun onImageTextType23Click(item: ImageTextSnippetDataType23?) =
        delegate.onImageTextType23Click(item)

    override fun onImageTextType25Click(item: ImageTextSnippetDataType25?) =
        delegate.onImageTextType25Click(item)

    /**
     * The type 26 view and click events take the same nullable data.
     */
    override fun onImageTextType26ItemViewed(item: ImageTextSnippetDataType26?) =
        delegate.onImageTextType26ItemViewed(item)

    override fun onImageTextType26ItemClicked(item: ImageTextSnippetDataType26?) =
        delegate.onImageTextType26ItemClicked(item)

    override fun onImageTextType30Click(item: ImageTextSnippetDataType30?) =
        delegate.onImageTextType30Click(item)

    /**
     * The type 30 right-button tap passes the whole snippet data, while
     * onImageTextType30RightIconClick passes only an action.
     */
    override fun onImageTextType30RightButtonClick(item: ImageTextSnippetDataType30?) =
        delegate.onImageTextType30RightButtonClick(item)

    override fun onImageTextType31Click(item: ImageTextSnippetDataType31?) =
        delegate.onImageTextType31Click(item)

    override fun onImageTextType35Click(item: ImageTextSnippetDataType35?) =
        delegate.onImageTextType35Click(item)

    override fun onMultilineTextSnippet1Clicked(item: MultilineTextSnippetDataType1?) =
        delegate.onMultilineTextSnippet1Clicked(item)

    override fun onMultilineType2SnippetClick(item: MultilineTextSnippetDataType2?) =
        delegate.onMultilineType2SnippetClick(item)

    /**
     * Only the bottom container's ButtonData is forwarded, not the multiline snippet itself.
     */
    override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?) =
        delegate.onMultilineType2BottomContainerButtonClick(buttonData)

    override fun onImageTimerSnippetType1Clicked(item: ActionItemData?) =
        delegate.onImageTimerSnippetType1Clicked(item)

    /**
     * Both the button's action and the multiline snippet it belongs to are forwarded.
     */
    override fun onMultilineButtonClicked(actionItemData: ActionItemData?, item: MultilineTextSnippetDataType1?) =
        delegate.onMultilineButtonClicked(actionItemData, item)

    override fun onMultilineTextSnippetType3ButtonClicked(buttonData: MultilineTextType3Data?) =
        delegate.onMultilineTextSnippetType3ButtonClicked(buttonData)

    override fun onInfoRailType4Clicked(buttonTypeDataRail: ActionItemData?) =
        delegate.onInfoRailType4Clicked(buttonTypeDataRail)

    override fun onInfoRailType4RightIconClicked(actionData: ActionItemData?) =
        delegate.onInfoRailType4RightIconClicked(actionData)

    override fun onInteractiveSnippetType2Clicked(item: InteractiveSnippetDataType2?) =
        delegate.onInteractiveSnippetType2Clicked(item)

    override fun onInteractiveSnippetType2RightImageClicked(item: InteractiveSnippetDataType2?) =
        delegate.onInteractiveSnippetType2RightImageClicked(item)

    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?) =
        delegate.onMultilineTextSnippetType9ButtonClicked(buttonData)

    /**
     * item is non-null here, while the type 4 dropdown handler takes nullable data.
     */
    override fun onInteractiveSnippetType3DropdownClicked(item: ActionItemData) =
        delegate.onInteractiveSnippetType3DropdownClicked(item)

    override fun onInteractiveSnippetType3Clicked(item: InteractiveSnippetDataType3?) =
        delegate.onInteractiveSnippetType3Clicked(item)

    override fun onInteractiveSnippetType4DropdownClicked(item: ActionItemData?) =
        delegate.onInteractiveSnippetType4DropdownClicked(item)

    override fun onMultilineTextSnippetType7Button1Click(snippet: MultilineTextSnippetDataType7?) =
        delegate.onMultilineTextSnippetType7Button1Click(snippet)

    override fun onMultilineTextSnippetType7Button2Click(snippet: MultilineTextSnippetDataType7?) =
        delegate.onMultilineTextSnippetType7Button2Click(snippet)

    /**
     * this.delegate refers to the same field as the other forwarders. The explicit receiver
     * changes nothing.
     */
    override fun onInfoType7ButtonClicked(type7Button: ButtonData?) {
        this.delegate.onInfoType7ButtonClicked(type7Button)
    }

    /**
     * The info rail type 3 click carries its UI tracking data through, unlike fireAction.
     */
    override fun onInfoRailType3Clicked(actionData: ActionItemData?, uiTrackingData: UiTrackingData?) {
        this.delegate.onInfoRailType3Clicked(actionData, uiTrackingData)
    }

    /**
     * Animation start, animation finish and button click for info rail type 5 are three separate
     * calls on the same data type.
     */
    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        this.delegate.onInfoRailType5AnimationStarted(data)
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        this.delegate.onInfoRailType5AnimationFinished(data)
    }

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        this.delegate.onInfoRailType5ButtonClicked(data)
    }

    /**
     * The handlers for multiline types 10 and 11 require non-null data, while type 12 accepts
     * null.
     */
    override fun onMultiLineTextSnippetType11Clicked(item: MultilineTextSnippetDataType11) =
        delegate.onMultiLineTextSnippetType11Clicked(item)

    override fun onMultiLineTextSnippetType12Clicked(item: ZMultilineTextSnippetDataType12?) =
        delegate.onMultiLineTextSnippetType12Clicked(item)

    override fun onMultiLineTextSnippetType10BottomTagClicked(item: ActionItemData) =
        delegate.onMultiLineTextSnippetType10BottomTagClicked(item)

    override fun onMultiLineTextSnippetType10Clicked(item: MultilineTextSnippetDataType10) =
        delegate.onMultiLineTextSnippetType10Clicked(item)

    /**
     * containerId may be null and goes along with the button data.
     */
    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, containerId:String?) =
        delegate.onInfoRailType8ButtonClick(buttonData, containerId)

    override fun onInfoRailType7BottomViewClick(item: V2RestaurantCardDataType4?) =
        delegate.onInfoRailType7BottomViewClick(item)

    /**
     * The instruction params arrive as a single nullable String and are passed without parsing.
     */
    override fun onInstructionParamsUpdated(data: String?) =
        delegate.onInstructionParamsUpdated(data)

    override fun onMultilineType4ButtonClicked(buttonData: ButtonData) =
        delegate.onMultilineType4ButtonClicked(buttonData)

    override fun onImageTextType42Click(item: ImageTextSnippetDataType42?) =
        delegate.onImageTextType42Click(item)

    override fun onImageTextType41Click(item: ImageTextSnippetDataType41?) =
        delegate.onImageTextType41Click(item)

    /**
     * filterParams, a map from string keys to lists of SnippetItem, is forwarded with the action.
     */
    override fun onInfoRailType16FilterItemClicked(
        action: ActionItemData?,
        filterParams: Map<String, List<SnippetItem>>?
    ) = delegate.onInfoRailType16FilterItemClicked(action, filterParams)

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) =
        delegate.onInfoRailType9ButtonClick(buttonData)

    /**
     * Button clicks and snippet clicks on type 43 both pass the snippet data alongside the
     * ButtonData or ActionItemData.
     */
    override fun onImageTextType43ButtonClick(action: ButtonData?, data: ImageTextSnippetDataType43?) =
        delegate.onImageTextType43ButtonClick(action, data)

    override fun onImageTextType43Click(action: ActionItemData?, data: ImageTextSnippetDataType43?) =
        delegate.onImageTextType43Click(action, data)

    /**
     * The parameter named eventType is the ActionItemData and data is a String. Both are forwarded
     * in that order.
     */
    override fun onMediaHeaderWithUIConfigIconClicked(
        eventType: ActionItemData?,
        data: String?
    ) = delegate.onMediaHeaderWithUIConfigIconClicked(eventType, data)

    override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData?) =
        delegate.onMediaHeaderWithUIConfigViewed(data)

    /**
     * This overload of onMenuItemDescriptionExpanded takes type 36 data. Another overload takes
     * type 38.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) =
        delegate.onMenuItemDescriptionExpanded(data)

    override fun onImageTextType30RightIconClick(actionData: ActionItemData?) =
        delegate.onImageTextType30RightIconClick(actionData)

    override fun onMultiImageClicked(action: ActionItemData?) =
        delegate.onMultiImageClicked(action)

    override fun onImageTextType33ButtonClick(action: ActionItemData?) =
        delegate.onImageTextType33ButtonClick(action)

    /**
     * The V2 type 14 right-action click and impression are separate calls on the same data type.
     */
    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) =
        delegate.onImageTextType14V2RightActionClick(data)

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) =
        delegate.onImageTextType14V2Impression(data)

    /**
     * V2 type 15 has three click targets, the action, the right action and the bottom action, each
     * with its own method.
     */
    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) =
        delegate.onImageTextType15V2ActionClick(data)

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) =
        delegate.onImageTextType15V2RightActionClick(data)

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) =
        delegate.onImageTextType15V2BottomActionClick(data)

    /**
     * This onLeftImageClicked overload takes a non-null CrystalSnippetDataType1. Another overload
     * takes a nullable CrystalSnippetDataType2.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) =
        delegate.onLeftImageClicked(data)

    override fun onMiddleButtonClicked(actionData: CrystalSnippetDataType2?) =
        delegate.onMiddleButtonClicked(actionData)

    /**
     * The metadata-interface callbacks that start here all take a YProvider.
     */
    override fun onMetdataInterfaceItemViewed(item: YProvider?) =
        delegate.onMetdataInterfaceItemViewed(item)

    /**
     * This onMaxQuantityAdded takes a YProvider. Another overload takes
     * V2ImageTextSnippetDataType69.
     */
    override fun onMaxQuantityAdded(item: YProvider?) =
        delegate.onMaxQuantityAdded(item)

    override fun onMetadataInterfaceStepperDecrementClicked(item: YProvider?) =
        delegate.onMetadataInterfaceStepperDecrementClicked(item)

    /**
     * The only metadata-interface callback with a result. Its Boolean comes straight from the
     * delegate.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(item: YProvider?): Boolean =
        delegate.onMetadataInterfaceStepperIncrementClicked(item)

    override fun onMetadataInterfaceStepperTapped(item: YProvider?) =
        delegate.onMetadataInterfaceStepperTapped(item)

    /**
     * From here on, player state hooks take no action and are not forwarded. Changes in loading,
     * playing, media item and metadata never reach the delegate through this class.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onMetadata(metadata: Metadata) {}

    var queryParams: Map<String, String>? = null

    /**
     * Overloaded: this onMuteButtonClicked takes a VideoAutoPlayable and a flag. Other overloads
     * take a bare Boolean, or a specific video data type with the flag.
     */
    override fun onMuteButtonClicked(player: VideoAutoPlayable?, isMuted: Boolean) {
        delegate.onMuteButtonClicked(player, isMuted)
    }

    /**
     * view and nudge data may both be null.
     */
    override fun onNudgeVisible(view: View?, data: NudgeInfoData?) {
        delegate.onNudgeVisible(view, data)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(data: ActionItemData?) {
        delegate.onOrderHistoryType1SnippetBottomContainerClicked(data)
    }

    override fun onOrderHistoryType1SnippetClicked(item: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetClicked(item)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(item: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetStatusClicked(item)
    }

    /**
     * Long presses on the type 1 order history title container have their own callback, separate
     * from clicks.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(item: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetTitleContainerLongPressed(item)
    }

    /**
     * The type 2 button click passes the snippet and the action, either of which may be null.
     */
    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?
    ) {
        delegate.onOrderHistoryType2ButtonClicked(data, actionData)
    }

    override fun onOrderHistoryType2HandleCLickAction(data: ActionItemData?) {
        delegate.onOrderHistoryType2HandleCLickAction(data)
    }

    /**
     * rating is a plain Int, passed with the snippet and action unchanged.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?,
        rating: Int
    ) {
        delegate.onOrderHistoryType2RatingChanged(data, actionData, rating)
    }

    /**
     * All three arguments, text, action and view, are non-null in this signature.
     */
    override fun onOrderHistoryType2RightIconClicked(
        text: String,
        data: ActionItemData,
        view: View
    ) {
        delegate.onOrderHistoryType2RightIconClicked(text, data, view)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data) {
        delegate.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data) {
        delegate.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?
    ) {
        delegate.onOrderHistoryType2TopRightButtonClicked(data, actionData)
    }

    /**
     * length and type are raw Ints that are not checked here.
     */
    override fun onOtpTextChange(length: Int, type: Int) {
        delegate.onOtpTextChange(length, type)
    }

    override fun onOverlayAnimationClick(item: SnippetItem?) {
        delegate.onOverlayAnimationClick(item)
    }

    /**
     * The lottie completion passes the type 3 timer data.
     */
    override fun onOverlayLottieAnimationComplete(type: TimerSnippetDataType3?) {
        delegate.onOverlayLottieAnimationComplete(type)
    }

    override fun onPillClicked(data: GenericPillData?) {
        delegate.onPillClicked(data)
    }

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?) {
        delegate.onPillSnippetType1Clicked(data)
    }

    /**
     * The pill click carries both the pill and the tag that was tapped.
     */
    override fun onPillSnippetType2Clicked(item: PillSnippetType2Data?, tag: PillSnippetType2Tag?) {
        delegate.onPillSnippetType2Clicked(item, tag)
    }

    override fun onPillSnippetType2InputFieldFocusChange(item: PillSnippetType2Data?) {
        delegate.onPillSnippetType2InputFieldFocusChange(item)
    }

    /**
     * text is a non-null String, so an empty field arrives as an empty string, not null.
     */
    override fun onPillSnippetType2TextChanged(item: PillSnippetType2Data?, text: String) {
        delegate.onPillSnippetType2TextChanged(item, text)
    }

    /**
     * view is required and comes before the item.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, item: PlanWidgetSnippetType3Data?) {
        delegate.onPlanWidgetSnippetType3Click(view, item)
    }

    /**
     * More ignored player events follow: play-when-ready, playback parameters, playback state,
     * suppression reason, errors and discontinuities are all dropped.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    /**
     * This Int-only onPlaybackStateChanged is dropped, while the six-argument overload further
     * down is forwarded.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    /**
     * Player errors are not forwarded either, so nothing in this class reports them to the
     * delegate.
     */
    override fun onPlayerError(error: PlaybackException) {}

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onPositionDiscontinuity(reason: Int) {}

    /**
     * Both the new and the previous position go through, together with the tab switch data.
     */
    override fun onPositionSelected(position: Int, previousPosition: Int, data: TabSwitchData?) {
        delegate.onPositionSelected(position, previousPosition, data)
    }

    /**
     * The checked flag, the checkbox action and the V3 type 43 snippet are forwarded together.
     */
    override fun onPreferenceCheckBoxClick(
        isChecked: Boolean,
        checkBoxActionData: ActionItemData?,
        item: V3ImageTextSnippetDataType43?
    ) {
        delegate.onPreferenceCheckBoxClick(isChecked, checkBoxActionData, item)
    }

    /**
     * The progress animation end and the right-button tap for progress type 1 are separate
     * callbacks.
     */
    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        delegate.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        delegate.onProgressSnippetType1RightButtonClicked(data)
    }

    /**
     * Radio button snippets 3 to 8 each have their own selection callback with their own data
     * class, all forwarded unchanged.
     */
    override fun onRadioButtonSnippet3ButtonClicked(item: RadioButton3Snippet?) {
        delegate.onRadioButtonSnippet3ButtonClicked(item)
    }

    override fun onRadioButtonSnippet3SelectedChanged(item: RadioButton3Snippet?) {
        delegate.onRadioButtonSnippet3SelectedChanged(item)
    }

    override fun onRadioButtonSnippet4SelectedChanged(item: RadioButton4Extras?) {
        delegate.onRadioButtonSnippet4SelectedChanged(item)
    }

    override fun onRadioButtonSnippet5ButtonClicked(item: RadioButton5Data?) {
        delegate.onRadioButtonSnippet5ButtonClicked(item)
    }

    override fun onRadioButtonSnippet5SelectedChanged(item: RadioButton5Data?) {
        delegate.onRadioButtonSnippet5SelectedChanged(item)
    }

    override fun onRadioButtonSnippet6SelectedChanged(item: RadioButton6RenderData?) {
        delegate.onRadioButtonSnippet6SelectedChanged(item)
    }

    override fun onRadioButtonSnippet7SelectedChanged(item: RadioButtonType7Data?) {
        delegate.onRadioButtonSnippet7SelectedChanged(item)
    }

    override fun onRadioButtonSnippet8SelectedChanged(item: RadioButtonData2?) {
        delegate.onRadioButtonSnippet8SelectedChanged(item)
    }

    /**
     * The type 8 title click is separate from its selection change.
     */
    override fun onRadioButtonSnippet8TitleClicked(item: RadioButtonData2?) {
        delegate.onRadioButtonSnippet8TitleClicked(item)
    }

    override fun onRatingInfoClicked(data: ActionItemData?) {
        delegate.onRatingInfoClicked(data)
    }

    /**
     * actionName may be null and is passed between the rating and the data.
     */
    override fun onRatingSelected(rating: Int, actionName: String?, data: ActionItemData?) {
        delegate.onRatingSelected(rating, actionName, data)
    }

    /**
     * First-frame and repeat-mode events are ignored.
     */
    override fun onRenderedFirstFrame() {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    /**
     * Subtitle clicks and view events on the restaurant top header both forward the same header
     * data.
     */
    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?) {
        delegate.onResTopHeaderSubtitleClicked(data)
    }

    override fun onResTopHeaderViewed(data: ResTopHeaderData?) {
        delegate.onResTopHeaderViewed(data)
    }

    /**
     * The resend request passes its ActionContext along with the action.
     */
    override fun onResendOtpButtonClicked(
        actionItemData: ActionItemData?,
        actionContext: ActionContext?
    ) {
        delegate.onResendOtpButtonClicked(actionItemData, actionContext)
    }

    override fun onResetTipButtonClicked(type: TipsSnippetDataType3?) {
        delegate.onResetTipButtonClicked(type)
    }

    /**
     * Three arguments are forwarded: the snippet data provider, the click action and a separate
     * analytics action.
     */
    override fun onRestaurantClick(
        snippetDataType29: SnippetDataProvider?,
        actionItemData: ActionItemData?,
        analyticsActionData: ActionItemData?
    ) {
        delegate.onRestaurantClick(snippetDataType29, actionItemData, analyticsActionData)
    }

    /**
     * The argument is a SectionHeaderVR.SectionHeaderItem and is passed unchanged.
     */
    override fun onRightActionClicked(actionItemData: SectionHeaderVR.SectionHeaderItem?) {
        delegate.onRightActionClicked(actionItemData)
    }

    /**
     * onRightButtonClicked is overloaded. This one takes nullable ButtonData, and another takes a
     * non-null CrystalSnippetDataType1.
     */
    override fun onRightButtonClicked(data: ButtonData?) {
        delegate.onRightButtonClicked(data)
    }

    override fun onRightButtonInteracted(data: ButtonData?) {
        delegate.onRightButtonInteracted(data)
    }

    override fun onRightIconClicked(view: View?, item: ZTextViewSnippetData?) {
        delegate.onRightIconClicked(view, item)
    }

    override fun onRightTextTapped(data: ActionItemData?) {
        delegate.onRightTextTapped(data)
    }

    /**
     * The savings bottom container click carries the action and the savings snippet.
     */
    override fun onSavingsSnippetBottomContainerClicked(
        data: ActionItemData?,
        item: ZSavingSnippetDataType1?
    ) {
        delegate.onSavingsSnippetBottomContainerClicked(data, item)
    }

    /**
     * Scratch card button clicks and body clicks go to the delegate separately. This view model
     * does not touch scratchCardLiveData in response to either.
     */
    override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1ButtonClicked(type)
    }

    override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1Clicked(type)
    }

    override fun onSearchBarSnippetType1Tapped(data: ActionItemData?) {
        delegate.onSearchBarSnippetType1Tapped(data)
    }

    /**
     * data is required, while actionContext may be null.
     */
    override fun onSecondButtonClicked(
        data: CrystalSnippetDataType2,
        actionContext: ActionContext?
    ) {
        delegate.onSecondButtonClicked(data, actionContext)
    }

    override fun onShareButtonTapped(data: ShareSnippetUiData?) {
        delegate.onShareButtonTapped(data)
    }

    /**
     * Shuffle mode changes are ignored.
     */
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSingleImageClicked(actionData: ActionItemData?) {
        delegate.onSingleImageClicked(actionData)
    }

    override fun onSingleTagItemClicked(data: ActionItemData?) {
        delegate.onSingleTagItemClicked(data)
    }

    /**
     * Skip-silence changes are ignored too.
     */
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onSlotSelectionMade() {
        delegate.onSlotSelectionMade()
    }

    override fun onSnackbarType4SnippetImpression(type: SnackbarSnippetDataType4?) {
        delegate.onSnackbarType4SnippetImpression(type)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        delegate.onSnippet37BottomButtonClicked(data)
    }

    /**
     * onSnippetClicked has three overloads, chosen by argument type: nullable ActionItemData here,
     * and non-null ImageTextSnippetDataType24 or nullable V4ImageTextSnippetDataType15 further
     * down.
     */
    override fun onSnippetClicked(data: ActionItemData?) {
        delegate.onSnippetClicked(data)
    }

    /**
     * Dismissal passes the type 24 data, possibly null.
     */
    override fun onSnippetDismissed(item: ImageTextSnippetDataType24?) {
        delegate.onSnippetDismissed(item)
    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32BottomButtonClicked(data)
    }

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32BottomRightButtonClicked(data)
    }

    override fun onSnippetType32Clicked(item: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32Clicked(item)
    }

    /**
     * Both arguments are non-null, for clicks and for right-button taps on type 37 alike.
     */
    override fun onSnippetType37Clicked(
        actionItemData: ActionItemData,
        data: ImageTextSnippetDataType37
    ) {
        delegate.onSnippetType37Clicked(actionItemData, data)
    }

    override fun onSnippetType37RightButtonClicked(
        data: ActionItemData,
        item: ImageTextSnippetDataType37
    ) {
        delegate.onSnippetType37RightButtonClicked(data, item)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        delegate.onSnippetType37TimerEnd(data)
    }

    /**
     * The sendToggle lambda is passed on unchanged, so whether and when it is called is up to the
     * delegate.
     */
    override fun onSnippetType37ToggleButtonClicked(
        toggleButtonData: ToggleButtonData?,
        sendToggle: ((Boolean) -> Unit)?
    ) {
        delegate.onSnippetType37ToggleButtonClicked(toggleButtonData, sendToggle)
    }

    override fun onSnippetType48Clicked(data: ActionItemData?, item: SnippetType48Data?) {
        delegate.onSnippetType48Clicked(data, item)
    }

    /**
     * Staggered RV item clicks pass only the action.
     */
    override fun onStaggeredRvSnippetType1itemClicked(actionData: ActionItemData?) {
        delegate.onStaggeredRvSnippetType1itemClicked(actionData)
    }

    /**
     * The stepper decrement and increment for interactive type 3 are separate callbacks. No count
     * is kept here.
     */
    override fun onStepperDecrementIconClicked(type: InteractiveSnippetDataType3?) {
        delegate.onStepperDecrementIconClicked(type)
    }

    override fun onStepperIncrementIconClicked(type: InteractiveSnippetDataType3?) {
        delegate.onStepperIncrementIconClicked(type)
    }

    override fun onSubtitleButtonClicked(data: ActionItemData?) {
        delegate.onSubtitleButtonClicked(data)
    }

    override fun onSubtitleIconClicked(actionItemData: ActionItemData?) {
        delegate.onSubtitleIconClicked(actionItemData)
    }

    override fun onSuffixButtonClicked(item: TextData2?) {
        delegate.onSuffixButtonClicked(item)
    }

    /**
     * Surface size changes are ignored.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onSwitchClicked(view: View?, data: ActionSnippetType4Data?) {
        delegate.onSwitchClicked(view, data)
    }

    override fun onTabLayoutScrolled(position: Int) {
        delegate.onTabLayoutScrolled(position)
    }

    /**
     * position is a nullable Int and is forwarded without checks.
     */
    override fun onTabSnippetItemClicked(
        snippetData: TabSnippetData?,
        item: TabSnippetItemData?,
        position: Int?
    ) {
        delegate.onTabSnippetItemClicked(snippetData, item, position)
    }

    /**
     * Unselection passes both the tab snippet and the tab item.
     */
    override fun onTabSnippetItemUnSelected(item: TabSnippetData?, tabItem: TabSnippetItemData?) {
        delegate.onTabSnippetItemUnSelected(item, tabItem)
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        delegate.onTagLayoutType1Clicked(data)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        delegate.onTagLayoutType2Clicked(data)
    }

    /**
     * The tag layout type 3 action click takes the tag item data.
     */
    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        delegate.onTagLayoutType3ActionClicked(data)
    }

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        delegate.onTextButtonSnippetType5Clicked(data)
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        delegate.onTextButtonType3ButtonClicked(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        delegate.onTextButtonType3Clicked(data)
    }

    /**
     * The text, which may be null, is forwarded without trimming.
     */
    override fun onTextChanged(text: String?) {
        delegate.onTextChanged(text)
    }

    /**
     * Both view and item are non-null here, unlike onTextParentClicked, which accepts nulls.
     */
    override fun onTextClicked(view: View, item: ZTextViewSnippetData) {
        delegate.onTextClicked(view, item)
    }

    override fun onTextFieldFocusChange(hasFocus: Boolean) {
        delegate.onTextFieldFocusChange(hasFocus)
    }

    override fun onTextParentClicked(view: View?, item: ZTextViewSnippetData?) {
        delegate.onTextParentClicked(view, item)
    }

    override fun onTextSnippetType10Clicked(item: TextSnippetType10Data?) {
        delegate.onTextSnippetType10Clicked(item)
    }

    override fun onTextSnippetType13Clicked(item: TextSnippetType13Data?) {
        delegate.onTextSnippetType13Clicked(item)
    }

    /**
     * The bottom and title button handlers for text type 15 require a non-null action.
     */
    override fun onTextSnippetType15BottomButtonClicked(data: ActionItemData) {
        delegate.onTextSnippetType15BottomButtonClicked(data)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        delegate.onTextSnippetType15Clicked(data)
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data) {
        delegate.onTextSnippetType15RightButtonClicked(data)
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData) {
        delegate.onTextSnippetType15TitleButtonClicked(data)
    }

    /**
     * additionalInfo is a non-null String passed with the action.
     */
    override fun onTextSnippetType15TooltipButtonClicked(data: ActionItemData, additionalInfo: String) {
        delegate.onTextSnippetType15TooltipButtonClicked(data,additionalInfo)
    }

    override fun onTextSnippetType16Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType16Clicked(data)
    }

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {
        delegate.onTextSnippetType17ItemClicked(item)
    }

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
        delegate.onTextSnippetType20Clicked(data)
    }

    override fun onTextSnippetType21Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType21Clicked(data)
    }

    override fun onTextSnippetType22Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType22Clicked(data)
    }

    override fun onTextSnippetType2Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType2Clicked(data)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        delegate.onTextSnippetType3Click(data)
    }

    /**
     * The right icon click passes its ActionContext through.
     */
    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, actionContext: ActionContext?) {
        delegate.onTextSnippetType3RightIconClick(data,actionContext)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType5Clicked(data)
    }

    /**
     * rating is a plain Int passed with the nullable data.
     */
    override fun onTextSnippetType9RatingChanged(data: TextSnippetType9Data2?, rating: Int) {
        delegate.onTextSnippetType9RatingChanged(data,rating)
    }

    /**
     * All three arguments are required here, unlike the form field type 2 variant, whose root may
     * be null.
     */
    override fun onTextboxEditTextFocusChange(
        root: View,
        textboxView: TextBoxSnippet,
        hasFocus: Boolean
    ) {
        delegate.onTextboxEditTextFocusChange(root,textboxView,hasFocus)
    }

    /**
     * Timeline changes are ignored.
     */
    override fun onTimelineChanged(timeline: Timeline, reason:Int) {
    }

    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?) {
        delegate.onTicketSnippetType11BottomButtonClicked(data)
    }

    override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?) {
        delegate.onTicketSnippetType11Clicked(data)
    }

    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) {
        delegate.onTicketSnippetType12Clicked(data)
    }

    /**
     * The right tag click on ticket type 12 passes only an action, not the snippet.
     */
    override fun onTicketSnippetType12RightTagClicked(data: ActionItemData?) {
        delegate.onTicketSnippetType12RightTagClicked(data)
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        delegate.onTicketSnippetType3Click(data)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        delegate.onTicketSnippetType5BottomContainerButtonClicked(data)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        delegate.onTicketSnippetType5Clicked(data)
    }

    /**
     * uniqueType and the icon data may be null, but view must not be.
     */
    override fun onTicketSnippetType5RightIconClicked(
        uniqueType: String?,
        view: View,
        data: IconData?
    ) {
        delegate.onTicketSnippetType5RightIconClicked(uniqueType,view,data)
    }

    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?) {
        delegate.onTicketSnippetType6BottomButtonClicked(data)
    }

    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?) {
        delegate.onTicketSnippetType6Clicked(data)
    }

    override fun onTicketSnippetType7Click(data: ActionItemData?) {
        delegate.onTicketSnippetType7Click(data)
    }

    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?) {
        delegate.onTicketSnippetType8Clicked(data)
    }

    override fun onTicketSnippetType9ButtonClicked(data: ActionItemData?) {
        delegate.onTicketSnippetType9ButtonClicked(data)
    }

    /**
     * The timeline type 3 handlers pass item-level data and snippet-level data as separate
     * arguments, both nullable.
     */
    override fun onTimelineType3CheckBoxClicked(
        data: TimelineData?,
        snippetData: TimelineSnippetData?
    ) {
        delegate.onTimelineType3CheckBoxClicked(data, snippetData)
    }

    override fun onTimelineType3Clicked(snippetData: TimelineSnippetData?) {
        delegate.onTimelineType3Clicked(snippetData)
    }

    override fun onTimelineType3HeaderLongClicked(snippetData: TimelineSnippetData?) {
        delegate.onTimelineType3HeaderLongClicked(snippetData)
    }

    override fun onTimelineType3InstructionEdit(
        data: TimelineData?,
        snippetData: TimelineSnippetData?
    ) {
        delegate.onTimelineType3InstructionEdit(data, snippetData)
    }

    /**
     * Right-button taps on timeline type 3 pass only ButtonData.
     */
    override fun onTimelineType3RightButtonClicked(data: ButtonData?) {
        delegate.onTimelineType3RightButtonClicked(data)
    }

    override fun onTimelineType3RightIconClicked(
        data: TimelineData?,
        snippetData: TimelineSnippetData?
    ) {
        delegate.onTimelineType3RightIconClicked(data, snippetData)
    }

    /**
     * Timer completion goes to the delegate with its action. No timer state is kept here.
     */
    override fun onTimerFinish(actionItemData: ActionItemData?) {
        delegate.onTimerFinish(actionItemData)
    }

    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?) {
        delegate.onTimerSnippetDataType5Clicked(data)
    }

    override fun onTimerSnippetType4ButtonClicked(data: ActionItemData?) {
        delegate.onTimerSnippetType4ButtonClicked(data)
    }

    override fun onTimerSnippetType4TimerCompleted(data: ActionItemData?) {
        delegate.onTimerSnippetType4TimerCompleted(data)
    }

    override fun onTimerSnippetType5TimerCompleted(data: ActionItemData?) {
        delegate.onTimerSnippetType5TimerCompleted(data)
    }

    override fun onTimerType6TagClicked(data: ActionItemData?) {
        delegate.onTimerType6TagClicked(data)
    }

    /**
     * Changes to track selection parameters are dropped.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    /**
     * Track changes are dropped as well.
     */
    override fun onTracksChanged(tracks: Tracks) {
    }

    /**
     * The tips type 1 handlers each forward a single event, apply, checkbox, click, reset or
     * keyboard toggle, with its own arguments.
     */
    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
       delegate.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        delegate.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    /**
     * refId may be null and travels with the pill data.
     */
    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, refId: String?) {
        delegate.onTipsSnippetType1Click(data, refId)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        delegate.onTipsSnippetType1ResetClick(data)
    }

    override fun onTipsSnippetType1ToggleKeyboard(openTextField: Boolean) {
        delegate.onTipsSnippetType1ToggleKeyboard(openTextField)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        delegate.onTipsSnippetType2ApplyClicked(data)
    }

    /**
     * source may be null.
     */
    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, source: String?) {
        delegate.onTipsSnippetType2TipClicked(data, source)
    }

    override fun onTipsSnippetType2ToggleKeyboard(isShowKeyboard: Boolean) {
        delegate.onTipsSnippetType2ToggleKeyboard(isShowKeyboard)
    }

    /**
     * The checked flag, the action and the type 3 tips snippet all go through.
     */
    override fun onTipsSnippetType3CheckBoxClick(
        isChecked: Boolean,
        data: ActionItemData?,
        type3Data: TipsSnippetDataType3?
    ) {
        delegate.onTipsSnippetType3CheckBoxClick(isChecked, data, type3Data)
    }

    override fun onTipsSnippetType3CustomCardAmountEntered(
        data: ZTipPillViewData?,
        actionItemData: ActionItemData?
    ) {
        delegate.onTipsSnippetType3CustomCardAmountEntered(data, actionItemData)
    }

    /**
     * The custom card tip click passes the pill data with the checked flag.
     */
    override fun onTipsSnippetType3CustomCardTipClicked(
        data: ZTipPillViewData?,
        isChecked: Boolean
    ) {
        delegate.onTipsSnippetType3CustomCardTipClicked(data, isChecked)
    }

    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) {
        delegate.onTipsSnippetType3SuffixIconClicked(data)
    }

    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isSelected: Boolean) {
        delegate.onTipsSnippetType3TipClicked(data, isSelected)
    }

    /**
     * view is required here, together with the focus flag and the snippet.
     */
    override fun onTipsSnippetType3ToggleKeyboard(
        shouldOpenFocus: Boolean,
        view: View,
        type3Data: TipsSnippetDataType3?
    ) {
        delegate.onTipsSnippetType3ToggleKeyboard(shouldOpenFocus, view, type3Data)
    }

    /**
     * sourceId is a non-null String, while rootView is optional.
     */
    override fun onToggleInteracted(
        actionItemData: ToggleButtonData?,
        sourceId: String,
        rootView: View?
    ) {
        delegate.onToggleInteracted(actionItemData,sourceId,rootView)
    }

    override fun onToggleSnippetType1Toggled(type1Data: ToggleSnippetDataType1?) {
        delegate.onToggleSnippetType1Toggled(type1Data)
    }

    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData?) {
        delegate.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData?) {
        delegate.onToggleVoteSnippetRightButtonClicked(data)
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
        delegate.onTooltipSnippetType1Clicked(data)
    }

    /**
     * Type 2 tooltip clicks require non-null data, while types 1, 3 and 4 accept null.
     */
    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data) {
        delegate.onTooltipSnippetType2Clicked(data)
    }

    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?) {
        delegate.onTooltipSnippetType3Clicked(data)
    }

    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) {
        delegate.onTooltipSnippetType4Clicked(data)
    }

    override fun onTopRightButtonClicked(data: ButtonData?) {
        delegate.onTopRightButtonClicked(data)
    }

    /**
     * uniqueResultKey, view and icon data may all be null.
     */
    override fun onTopRightCircularIconClicked(
        uniqueResultKey: String?,
        view: View?,
        data: IconData?
    ) {
        delegate.onTopRightCircularIconClicked(uniqueResultKey,view,data)
    }

    override fun onTopRightIconClicked(uniqueResultKey: String?, data: ActionItemData?) {
        delegate.onTopRightIconClicked(uniqueResultKey,data)
    }

    override fun onTopRightImageClicked(imageData: ImageData2?) {
        delegate.onTopRightImageClicked(imageData)
    }

    /**
     * tabsData is required, while the empty-state data is optional.
     */
    override fun onTransactionTabSelected(
        tabsData: TransactionCategoryData,
        tabsEmptyStateData: TabsEmptyStateData?
     ) {
        delegate.onTransactionTabSelected(tabsData, tabsEmptyStateData)
    }

    /**
     * data is untyped Any?, so the delegate must inspect it.
     */
    override fun onType14ItemClicked(data: Any?) {
        delegate.onType14ItemClicked(data)
    }

    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?) {
        delegate.onType27ButtonClicked(data)
    }

    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?) {
        delegate.onType27ItemClicked(data)
    }

    /**
     * Type 28 item clicks require non-null data.
     */
    override fun onType28ItemClicked(data: ImageTextSnippetDataType28) {
        delegate.onType28ItemClicked(data)
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
        delegate.onType29ButtonClicked(data)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        delegate.onType29ItemClicked(data)
    }

    /**
     * isRightImageClicked goes through with the action and the item data.
     */
    override fun onType36ItemClicked(
        data: ActionItemData?,
        itemData: ImageTextSnippetDataType36?,
        isRightImageClicked: Boolean
    ) {
        delegate.onType36ItemClicked(data, itemData, isRightImageClicked)
    }

    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {
        delegate.onType36ItemDecremented(data)
    }

    /**
     * Increment failures on types 36 and 38 are reported separately from increments and
     * decrements.
     */
    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) {
        delegate.onType36ItemIncrementFailed(data)
    }

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {
        delegate.onType36ItemIncremented(data)
    }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        delegate.onType38ItemClicked(data)
    }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
        delegate.onType38ItemDecremented(data)
    }

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
        delegate.onType38ItemIncrementFailed(data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetData?) {
        delegate.onType39ItemClicked(data)
    }

    /**
     * The right-button click on type 39 carries an ActionContext.
     */
    override fun onType39RightButtonClicked(
        data: ImageTextSnippetData?,
        actionContext: ActionContext?
    ) {
        delegate.onType39RightButtonClicked(data,actionContext)
    }

    /**
     * The impression passes a WeakReference to the root view, so the delegate must allow for that
     * view having been collected. data is non-null.
     */
    override fun onType39ViewImpression(
        rootReference: WeakReference<View>,
        data: ImageTextSnippetData
    ) {
        delegate.onType39ViewImpression(rootReference,data)
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40) {
        delegate.onType40ItemClicked(data)
    }

    override fun onType6TimerComplete(data: ActionItemData?) {
        delegate.onType6TimerComplete(data)
    }

    override fun onType7SnippetStepperDecrease(data: TextSnippetType7Data2?) {
        delegate.onType7SnippetStepperDecrease(data)
    }

    override fun onType7SnippetStepperIncrease(data: TextSnippetType7Data2?) {
        delegate.onType7SnippetStepperIncrease(data)
    }

    /**
     * V2 type 59 has four click targets, the snippet, the right button and two right icons, each
     * forwarded with the same data.
     */
    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59RightIcon1Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59RightIcon2Clicked(data)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        delegate.onV2ImageTextSnippetType10StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        delegate.onV2ImageTextSnippetType10TopButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        delegate.onV2ImageTextSnippetType14Clicked(data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        delegate.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
        delegate.onV2ImageTextSnippetType16StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        delegate.onV2ImageTextSnippetType17ItemClicked(data)
    }

    /**
     * isButtonClicked is forwarded with the data.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(
        data: V2ImageTextSnippetDataType23?,
        isButtonClicked: Boolean
    ) {
        delegate.onV2ImageTextSnippetType23ButtonClicked(data, isButtonClicked)
    }

    /**
     * shouldExpand is passed through as given, unlike the type 30 handlers, which force true.
     */
    override fun onV2ImageTextSnippetType23Clicked(
        data: V2ImageTextSnippetDataType23?,
        shouldExpand: Boolean
    ) {
        delegate.onV2ImageTextSnippetType23Clicked(data, shouldExpand)
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        delegate.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
        delegate.onV2ImageTextSnippetType23IncrementFailed(data)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?) {
        delegate.onV2ImageTextSnippetType69StepperDecrease(data)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?) {
        delegate.onV2ImageTextSnippetType69StepperIncrease(data)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        delegate.onV2ImageTextSnippetType30ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ImageTextV2Type30Data?) {
        delegate.onV2ImageTextSnippetType30Clicked(data)
    }

    override fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?) {
        delegate.onV2ImageTextSnippetType43Clicked(data)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        delegate.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        delegate.onV2ImageTextSnippetType64Clicked(data)
    }

    /**
     * position is passed as is with the data.
     */
    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        data: V2ImageTextSnippetType67Data?
    ) {
        delegate.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    override fun onV2ImageTextSnippetType70Clicked(data: ImageTextSnippetType70Data?) {
        delegate.onV2ImageTextSnippetType70Clicked(data)
    }

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
        delegate.onV2ImageTextSnippetType46Clicked(data)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?) {
        delegate.onV2ImageTextSnippetType69ItemViewed(data)
    }

    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) {
        delegate.onV2ImageTextType10RightAction2Click(data)
    }

    /**
     * Type 10 requires the anchor view, while the type 17 handler that follows accepts a null
     * view.
     */
    override fun onV2Res10TopRightCircularIconClicked(snippetId: String?, anchorView: View, iconData: IconData?) {
        delegate.onV2Res10TopRightCircularIconClicked(snippetId, anchorView, iconData)
    }

    override fun onV2Res17TopRightCircularIconClicked(snippetId: String?, view: View?, iconData: IconData?) {
        delegate.onV2Res17TopRightCircularIconClicked(snippetId,view, iconData)
    }

    override fun onV2ResCardType8Clicked(data: ActionItemData?) {
        delegate.onV2ResCardType8Clicked(data)
    }

    override fun onV2ResCardType8TimerComplete(data: ActionItemData?) {
        delegate.onV2ResCardType8TimerComplete(data)
    }

    /**
     * clickAction is non-null for both type 65 handlers, while baseData may be null.
     */
    override fun onV2ImageTextSnippetType65Clicked(clickAction: ActionItemData, baseData: ZV2ImageTextSnippetType65Data?) {
        delegate.onV2ImageTextSnippetType65Clicked(clickAction, baseData)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(clickAction: ActionItemData, baseData: ZV2ImageTextSnippetType65Data?) {
        delegate.onV2ImageTextSnippetType65ButtonClicked(clickAction, baseData)
    }

    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?) {
        delegate.onV2TextSnippetType83Interaction(data)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {
        delegate.onV3ImageTextSnippetType12Subtitle4Expanded(data)
    }

    /**
     * The V3 type 32 handlers cover click, button click, increase, decrease and increment failure,
     * each forwarding its data unchanged.
     */
    override fun onV3ImageTextSnippetType32Click(clickAction: ActionItemData?, baseData: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32Click(clickAction, baseData)
    }

    override fun onV3ImageTextSnippetType32ButtonClick(clickAction: ActionItemData?, baseData: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32ButtonClick(clickAction, baseData)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(baseData: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperIncrease(baseData)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(baseData: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperDecrease(baseData)
    }

    override fun onV3ImageTextSnippetType32StepperIncrementFail(baseData: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperIncrementFail(baseData)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(clickAction: ButtonData?) {
        delegate.onV3ImageTextSnippetType29BottomButtonClicked(clickAction)
    }

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?) {
        delegate.onV3ImageTextSnippetType29IconClicked(iconData)
    }

    override fun onV2ResCardType8StoryOpenClicked(clickAction: ActionItemData?) {
        delegate.onV2ResCardType8StoryOpenClicked(clickAction)
    }

    override fun onV2ResCartType8BottomTagClicked(clickAction: ActionItemData?) {
        delegate.onV2ResCartType8BottomTagClicked(clickAction)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) {
        delegate.onV3ImageTextSnippetType21IncrementFailed(data)
    }

    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?) {
        delegate.onV2Type28ItemClicked(data)
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        delegate.onV2Type29ItemClicked(data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        delegate.onV2ImageTextSnippetType76Clicked(data)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        delegate.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    /**
     * The timer end on V2 type 79 takes no arguments.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {
        delegate.onV2ImageTextSnippetType79TimerEnd()
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79Clicked(data)
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79IncrementFail(data)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79StepperDecrement(data)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79StepperIncrement(data)
    }

    /**
     * A timer tick carries its id, the time as a Long and a preformatted string. None of them is
     * checked here.
     */
    override fun onV2ImageTextSnippetType79TimerTick(
        timerId: String?,
        time: Long,
        timeString: String?
    ) {
        delegate.onV2ImageTextSnippetType79TimerTick(timerId, time, timeString)
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79RightIconClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79RightImageClicked(data)
    }

    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) {
        delegate.onV3ImageTextSnippetType21Decremented(data)
    }

    override fun onV2Type68BottomRightIconClicked(data: IconData?) {
        delegate.onV2Type68BottomRightIconClicked(data)
    }

    /**
     * The completion flag is forwarded as is.
     */
    override fun onV2Type68VideoStateChange(isVideoCompleted: Boolean) {
        delegate.onV2Type68VideoStateChange(isVideoCompleted)
    }

    /**
     * The button click on V3 type 22 passes only ButtonData.
     */
    override fun onV3ImageTextSnippetType22ButtonClick(clickAction: ButtonData?) {
        delegate.onV3ImageTextSnippetType22ButtonClick(clickAction)
    }

    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22Click(data)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(actionItem: ActionItemData?) {
        delegate.onV3ImageTextSnippetType22RightIconClick(actionItem)
    }

    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22StepperIncrementFail(data)
    }

    /**
     * The right-button click on V2 type 37 passes the snippet data and the action.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(
        baseData: V2ImageTextSnippetDataType37?,
        actionItem: ActionItemData?
    ) {
        delegate.onV2ImageTextSnippetType37RightButtonClicked(baseData, actionItem)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(
        clickAction: ActionItemData?
    ) {
        delegate.onV2ImageTextSnippetType37SnippetClicked(clickAction)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?) {
        delegate.onV2ImageTextSnippetType38ItemClicked(data)
    }

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?) {
        delegate.onV2Type71SnippetClick(data)
    }

    override fun onV2Type71ButtonClick(clickAction: ActionItemData?) {
        delegate.onV2Type71ButtonClick(clickAction)
    }

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        delegate.onV2Type72BottomButtonClicked(data)
    }

    override fun onV2Type72RightIconClicked(actionItem: ActionItemData?) {
        delegate.onV2Type72RightIconClicked(actionItem)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        delegate.onV2Type72CheckBoxOrSnippetClicked(data)
    }

    override fun onV2Res15TopLeftImageClicked(actionItem: ActionItemData?) {
        delegate.onV2Res15TopLeftImageClicked(actionItem)
    }

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        delegate.onV2Type13ItemClicked(data)
    }

    /**
     * The right button's data and a nullable icon URL are forwarded together.
     */
    override fun onV2Type13RightButtonClicked(rightButtonData: ButtonData?, iconUrl: String?) {
        delegate.onV2Type13RightButtonClicked(rightButtonData, iconUrl)
    }

    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetType15Data?) {
        delegate.onV3ImageTextSnippetType15Click(data)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        delegate.onV2ImageTextSnippetType60Clicked(data)
    }

    /**
     * The right-button click on V2 type 60 carries an ActionContext.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        rightButtonData: ButtonData?,
        actionContext: ActionContext?
    ) {
        delegate.onV2ImageTextSnippetType60RightButtonClicked(rightButtonData, actionContext)
    }

    override fun onV2ResCardType8TimerTagClicked(clickAction: ActionItemData?) {
        delegate.onV2ResCardType8TimerTagClicked(clickAction)
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?) {
        delegate.onV2TitleSubtitleSnippetType84Interacted(data)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(type: V2ImageTextSnippetDataType82?) {
        delegate.onV2ImageTextSnippetType82ButtonClick(type)
    }

    override fun onV2ImageTextSnippetType82Click(type: V2ImageTextSnippetDataType82?) {
        delegate.onV2ImageTextSnippetType82Click(type)
    }

    /**
     * V3 type 24 separates bottom button, body, left button and right button clicks.
     */
    override fun onV3ImageTextSnippetType24BottomButtonClick(clickAction: ActionItemData?) {
        delegate.onV3ImageTextSnippetType24BottomButtonClick(clickAction)
    }

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24Click(data)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24LeftButtonClick(data)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24RightButtonClick(data)
    }

    override fun onV3ImageTextSnippetType30Clicked(
        data: V3ImageTextSnippetDataType30?,
        openExpanded: Boolean
    ) {
        // Always forwarded as expanded, whatever the caller passes
        delegate.onV3ImageTextSnippetType30Clicked(data, true)
    }

    /**
     * The left and right buttons on type 30 forward their data unchanged. Only the click and
     * stepper handlers force the expanded flag.
     */
    override fun onV3ImageTextSnippetType30LeftButtonClicked(data: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30LeftButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(data: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30RightButtonClicked(data)
    }

    /**
     * Decrements on type 30 pass through with no flag to override.
     */
    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30Decremented(data)
    }

    override fun onV3ImageTextSnippetType30StepperClicked(
        data: V3ImageTextSnippetDataType30?,
        shouldExpand: Boolean
    ) {
        // Always forwarded as expanded, whatever the caller passes
        delegate.onV3ImageTextSnippetType30StepperClicked(data, true)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30IncrementFailed(data)
    }

    /**
     * Unlike the type 30 handlers, openExpanded is passed through here as given.
     */
    override fun onV3ImageTextSnippetType21Clicked(
        data: V3ImageTextSnippetDataType21?,
        openExpanded: Boolean
    ) {
        delegate.onV3ImageTextSnippetType21Clicked(data, openExpanded)
    }

    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType28Click(data)
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType31Clicked(data)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(type: V3ImageTextSnippetDataType16?) {
        delegate.onV3ImageTextSnippetType16ButtonClick(type)
    }

    override fun onZCheckBoxType3BottomButtonClicked(actionData: ActionItemData?) {
        delegate.onZCheckBoxType3BottomButtonClicked(actionData)
    }

    /**
     * extraInfoJson is a raw String and is not parsed here.
     */
    override fun onV4ImageTextSnippetType5Clicked(actionData: ActionItemData?, extraInfoJson: String?) {
        delegate.onV4ImageTextSnippetType5Clicked(actionData,extraInfoJson)
    }

    override fun onZCheckBoxType3SnippetClicked(actionData: ActionItemData?) {
        delegate.onZCheckBoxType3SnippetClicked(actionData)
    }

    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17?) {
        delegate.onV4ImageTextSnippetDataType17Clicked(data)
    }

    override fun onV3Type51StepperDecrementClicked(data: ZV3ImageTextSnippetDataType51?) {
        delegate.onV3Type51StepperDecrementClicked(data)
    }

    override fun onV3Type51ButtonClicked(actionItemData: ActionItemData?) {
        delegate.onV3Type51ButtonClicked(actionItemData)
    }

    override fun onV3Type51Clicked(actionItemData: ActionItemData?) {
        delegate.onV3Type51Clicked(actionItemData)
    }

    /**
     * clickedOnStepper is passed through with the data.
     */
    override fun onV3Type51StepperIncrementClicked(
        data: ZV3ImageTextSnippetDataType51?,
        clickedOnStepper: Boolean
    ) {
        delegate.onV3Type51StepperIncrementClicked(data, clickedOnStepper)
    }

    override fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51?) {
        delegate.onV3Type51StepperIncrementFailedClicked(data)
    }

    override fun onV4ImageTextSnippetType15BottomButtonClick(item: ActionItemData?) {
        delegate.onV4ImageTextSnippetType15BottomButtonClick(item)
    }

    override fun onV4ImageTextSnippetType15BottomTagClick(item: ActionItemData?) {
        delegate.onV4ImageTextSnippetType15BottomTagClick(item)
    }

    /**
     * The accordion type 10 item click requires non-null expanded item data.
     */
    override fun onZAccordionSnippetType10ItemClicked(itemData: AccordionSnippetDataType10ExpandedContainerItemData) {
        delegate.onZAccordionSnippetType10ItemClicked(itemData)
    }

    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?) {
        delegate.onZAccordionSnippetType10ContainerClicked(data)
    }

    override fun onZAccordionSnippetType10TooltipClicked(actionData: ActionItemData?) {
        delegate.onZAccordionSnippetType10TooltipClicked(actionData)
    }

    override fun onZAccordionSnippetType10TitleClicked(actionData: ActionItemData?) {
        delegate.onZAccordionSnippetType10TitleClicked(actionData)
    }

    /**
     * The toggle on accordion type 10 requires non-null data, while its container click accepts
     * null.
     */
    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10) {
        delegate.onZAccordionSnippetType10Toggled(data)
    }

    override fun onV4ImageTextSnippetType15RightTagClick(item: ActionItemData?) {
        delegate.onV4ImageTextSnippetType15RightTagClick(item)
    }

    override fun onV4ImageTextSnippetType15Click(item: ActionItemData?) {
        delegate.onV4ImageTextSnippetType15Click(item)
    }

    /**
     * The bottom button on V3 type 60 passes both the action and the snippet.
     */
    override fun onV3Type60BottomButtonClicked(
        itemData: ActionItemData?,
        data: ZV3ImageTextSnippetDataType60?
    ) {
        delegate.onV3Type60BottomButtonClicked(itemData, data)
    }

    override fun onV3Type60Clicked(itemData: ActionItemData?) {
        delegate.onV3Type60Clicked(itemData)
    }

    override fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18?) {
        delegate.onV4ImageTextSnippetType18Clicked(data)
    }

    override fun onV4ImageTextSnippetType18ButtonClicked(data: V4ImageTextSnippetDataType18?) {
        delegate.onV4ImageTextSnippetType18ButtonClicked(data)
    }

    /**
     * Only the action is forwarded for V4 type 11 clicks.
     */
    override fun onV4ImageTextSnippetType11Clicked(actionItemData: ActionItemData?) {
        delegate.onV4ImageTextSnippetType11Clicked(actionItemData)

    }

    /**
     * V4 type 14 click data is required, and so is the ButtonData on the V4 type 16 button click.
     */
    override fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data) {
        delegate.onV4ImageTextSnippetType14Clicked(data)
    }

    override fun onV4ImageTextSnippetType16ButtonClick(item: ButtonData) {
        delegate.onV4ImageTextSnippetType16ButtonClick(item)
    }

    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?) {
        delegate.onV4ImageTextSnippetType16Click(data)
    }

    override fun onV3Type71ButtonClick(type: ActionItemData?) {
        delegate.onV3Type71ButtonClick(type)
    }

    override fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7?) {
        delegate.onV4ImageTextSnippetType7Clicked(data)
    }

    override fun onV3Type50Clicked(data: V3ImageTextSnippetData?) {
        delegate.onV3Type50Clicked(data)
    }

    override fun onV3Type50ButtonClicked(actionData: ActionItemData?) {
        delegate.onV3Type50ButtonClicked(actionData)
    }

    override fun onV3Type47Clicked(actionItemData: ActionItemData?) {
        delegate.onV3Type47Clicked(actionItemData)
    }

    /**
     * The subtitle expansion on the V3 video type 45 snippet passes its data.
     */
    override fun onV3VideoTextSnippetType45Subtitle3Expanded(
        data: ZV3VideoTextSnippetDataType45?
    ) {
        delegate.onV3VideoTextSnippetType45Subtitle3Expanded(data)
    }

    /**
     * Collection and fav interactions on the video type 45 snippet pass untyped data and the
     * adapter position.
     */
    override fun onV3VideoTextSnippetType45CollectionInteracted(
        actionData: Any?,
        snippetAdapterPosition: Int
    ) {
        delegate.onV3VideoTextSnippetType45CollectionInteracted(
            actionData,
            snippetAdapterPosition
        )
    }

    override fun onV3VideoTextSnippetType45FavInteracted(
        actionData: Any?,
        snippetAdapterPosition: Int
    ) {
        delegate.onV3VideoTextSnippetType45FavInteracted(
            actionData,
            snippetAdapterPosition
        )
    }

    /**
     * clickedOnStepper is passed through with the type 49 data.
     */
    override fun onV3ImageTextSnippetType49Clicked(
        data: V3ImageTextSnippetDataType49?,
        clickedOnStepper: Boolean
    ) {
        delegate.onV3ImageTextSnippetType49Clicked(data, clickedOnStepper)
    }

    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?) {
        delegate.onV3ImageTextSnippetType49Decremented(data)
    }

    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?) {
        delegate.onV3ImageTextSnippetType49IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType54ButtonClicked(
        actionItemData: ActionItemData?,
        data: V3ImageTextSnippetDataType54?
    ) {
        delegate.onV3ImageTextSnippetType54ButtonClicked(actionItemData, data)
    }

    /**
     * Both the action and the showcase data are required.
     */
    override fun onVideoShowcaseButtonClicked(
        actionData: ActionItemData,
        data: ZVideoShowcaseSnippetData,
    ) {
        delegate.onVideoShowcaseButtonClicked(actionData, data)
    }

    /**
     * The element id may be null.
     */
    override fun onVideoPlaybackEnded(elementId: String?) {
        delegate.onVideoPlaybackEnded(elementId)
    }

    /**
     * Volume changes are ignored, unlike onVideoSoundToggled, which forwards the mute state.
     */
    override fun onVolumeChanged(volume: Float) {

    }

    /**
     * userInteracting and currentPosition go through, the position as a Long.
     */
    override fun onVideoCarouselPositionUpdate(elementId: String?, userInteracting: Boolean, currentPosition: Long) {
        delegate.onVideoCarouselPositionUpdate(elementId, userInteracting, currentPosition)
    }

    override fun onV3ImageTextType26Click(data: V3ImageTextSnippetDataType26?) {
        delegate.onV3ImageTextType26Click(data)
    }

    override fun onV3ImageTextType26AddIconClick(data: ActionItemData?) {
        delegate.onV3ImageTextType26AddIconClick(data)
    }

    override fun onV3ImageTextType26BottomButtonClicked(data: ActionItemData?) {
        delegate.onV3ImageTextType26BottomButtonClicked(data)
    }

    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data?) {
        delegate.onV4ImageTextSnippetType9Clicked(data)
    }

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?) {
        delegate.onV4ImageTextSnippetType9StepperDecrement(data)
    }

    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?) {
        delegate.onV4ImageTextSnippetType9StepperIncrement(data)
    }

    override fun onV4ImageTextSnippetType4Clicked(data: V4ImageTextSnippetDataType4?) {
        delegate.onV4ImageTextSnippetType4Clicked(data)
    }

    override fun onV3ImageTextSnippetType66Click(itemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType66Click(itemData)
    }

    override fun onV3ImageTextSnippetType67Click(itemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType67Click(itemData)
    }

    override fun onV3ImageTextSnippetType40Click(actionItemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType40Click(actionItemData)
    }

    override fun onV3ImageTextSnippetType44Click(actionItemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType44Click(actionItemData)
    }

    override fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74?) {
        delegate.onV3ImageTextSnippetType74Clicked(data)
    }

    override fun onV3ImageTextSnippetType80RightButtonClicked(item: ZV3ImageTextSnippetDataType80?) {
        delegate.onV3ImageTextSnippetType80RightButtonClicked(item)
    }

    override fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74?) {
        delegate.onV3ImageTextSnippetType74Viewed(data)
    }

    /**
     * id and extraJson are raw strings passed without parsing.
     */
    override fun onVideoSnippetType4Clicked(actionItemData: ActionItemData?, id: String?) {
        delegate.onVideoSnippetType4Clicked(actionItemData, id)
    }

    override fun onVideoSnippetType4Impression(actionItemData: ActionItemData?, extraJson: String?) {
        delegate.onVideoSnippetType4Impression(actionItemData, extraJson)
    }

    /**
     * The button click on V3 type 6 carries the action and the snippet data.
     */
    override fun onV3ImageTextSnippetType6ButtonClicked(
        actionItemData: ActionItemData?,
        actionPerformingModel: V3ImageTextSnippetType6Data?
    ) {
        delegate.onV3ImageTextSnippetType6ButtonClicked(actionItemData, actionPerformingModel)
    }

    override fun onVideoSoundToggled(isMuted: Boolean) {
        delegate.onVideoSoundToggled(isMuted)
    }

    /**
     * The full-screen flag and the position travel with the id.
     */
    override fun onVideoCarouselPositionChange(id: String?, isFullScreen: Boolean, position: Long) {
        delegate.onVideoCarouselPositionChange(id, isFullScreen, position)
    }

    /**
     * Expression-bodied, so it returns the delegate's result.
     */
    override fun onVideoEnded(id: String?) = delegate.onVideoEnded(id)

    /**
     * Both id and url are non-null Strings.
     */
    override fun onVideoCompleted(id: String, url: String) {
        delegate.onVideoCompleted(id, url)
    }

    /**
     * Video size changes are ignored.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {

    }

    override fun onV3ImageTextSnippetType41Click(data: V3ImageTextSnippetDataType41?) {
        delegate.onV3ImageTextSnippetType41Click(data)
    }

    /**
     * The item button passes ButtonData, while the item click passes an action.
     */
    override fun onV3ImageTextSnippetType8ItemButtonClicked(actionItemData: ButtonData?) {
        delegate.onV3ImageTextSnippetType8ItemButtonClicked(actionItemData)
    }

    override fun onV3ImageTextSnippetType8ItemClicked(actionItemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType8ItemClicked(actionItemData)
    }

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?) {
        delegate.onV3ImageTextSnippetType38Clicked(data)
    }

    override fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82?) {
        delegate.onV3ImageTextSnippetType82RightTagClicked(data)
    }

    override fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82?) {
        delegate.onV3ImageTextSnippetType82Clicked(data)
    }

    override fun onV3ImageTextSnippetType81ButtonClicked(actionItemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType81ButtonClicked(actionItemData)
    }

    /**
     * The button click on V3 type 80 passes only ButtonData.
     */
    override fun onV3ImageTextSnippetType80ButtonClick(button: ButtonData?) {
        delegate.onV3ImageTextSnippetType80ButtonClick(button)
    }

    override fun onV3ImageTextSnippetType80StepperDecrease(data: ZV3ImageTextSnippetDataType80?) {
        delegate.onV3ImageTextSnippetType80StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType80StepperIncrease(data: ZV3ImageTextSnippetDataType80?) {
        delegate.onV3ImageTextSnippetType80StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType80StepperIncrementFail(item: ZV3ImageTextSnippetDataType80?) {
        delegate.onV3ImageTextSnippetType80StepperIncrementFail(item)
    }

    /**
     * Clicks on V3 type 80 require non-null data, while its stepper handlers accept null.
     */
    override fun onV3ImageTextSnippetType80Click(item: ZV3ImageTextSnippetDataType80) {
        delegate.onV3ImageTextSnippetType80Click(item)
    }

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45?) {
        delegate.onV3ImageTextSnippetType45Subtitle3Expanded(data)
    }

    override fun onV3ImageTextSnippetType48Click(actionItemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType48Click(actionItemData)
    }

    override fun onV3ImageTextSnippetType48BottomButtonClick(actionItemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType48BottomButtonClick(actionItemData)
    }

    override fun onV3ImageTextSnippetType35ButtonClicked(actionData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType35ButtonClicked(actionData)
    }

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?) {
        delegate.onV3ImageTextSnippetType35Clicked(data)
    }

    override fun onV3ImageTextSnippetType34BottomButtonClicked(itemData: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34BottomButtonClicked(itemData)
    }

    override fun onV3ImageTextSnippetType34RightButton2Clicked(itemData: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34RightButton2Clicked(itemData)
    }

    override fun onV3ImageTextSnippetType34RightButtonClicked(itemData: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34RightButtonClicked(itemData)
    }

    override fun onV3ImageTextSnippetType34RightIconClicked(itemData: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34RightIconClicked(itemData)
    }

    /**
     * The selection flag comes first, then the data, matching the delegate's order.
     */
    override fun onV3ImageTextSnippetType34CheckboxChecked(isSelected: Boolean, data: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34CheckboxChecked(isSelected, data)
    }

    /**
     * Switch item clicks pass the switch data and a nullable element id.
     */
    override fun onV3ImageTextSnippetType34SwitchItemClicked(switchData: SwitchItemData?, elementId: String?) {
        delegate.onV3ImageTextSnippetType34SwitchItemClicked(switchData, elementId)
    }

    /**
     * item and elementId are required here, while the right-icon variant that follows accepts
     * nulls.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(item: V3Type34BottomContainerItemData, elementId: String) {
        delegate.onV3ImageTextSnippetType34BottomContainerItemClicked(item, elementId)
    }

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(item: V3Type34BottomContainerItemData?, elementId: String?) {
        delegate.onV3ImageTextSnippetType34BottomContainerRightIconClicked(item, elementId)
    }

    override fun onV3ImageTextSnippetType34Clicked(itemData: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34Clicked(itemData)
    }

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34TooltipButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType77Clicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType77Clicked(data)
    }

    override fun onV3ImageTextSnippetType77ButtonClicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType77ButtonClicked(data)
    }

    /**
     * The bottom container button on view pager type 6 passes the action and the snippet.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(itemData: ActionItemData?, data: ViewPagerSnippetType6Data?) {
        delegate.onViewPagerSnippetType6BottomContainerButtonClicked(itemData, data)
    }

    /**
     * calendarDate may be null. The increment and decrement flags are passed as two separate
     * booleans, unchanged.
     */
    override fun onZCalendarSnippetDateChanged(calendarDate: Date?, data: CalendarSnippetDataType1?, isStepperIncrement: Boolean, isStepperDecrement: Boolean) {
        delegate.onZCalendarSnippetDateChanged(calendarDate, data, isStepperIncrement, isStepperDecrement)
    }

    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {
        delegate.onZCheckBoxType4Clicked(data)
    }

    /**
     * The type 5 checkbox toggle passes the snippet data, while its click and suffix icon handlers
     * pass only an action.
     */
    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) {
        delegate.onZCheckBoxType5CheckboxToggled(data)
    }

    override fun onZCheckBoxType5Clicked(data: ActionItemData?) {
        delegate.onZCheckBoxType5Clicked(data)
    }

    override fun onZCheckBoxType5SuffixIconClicked(data: ActionItemData?) {
        delegate.onZCheckBoxType5SuffixIconClicked(data)
    }

    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?) {
        delegate.onZCheckBoxType6Clicked(data)
    }

    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?) {
        delegate.onZCheckBoxType6Toggled(data)
    }

    override fun onZCheckBoxType7CheckboxToggled(data: ActionItemData?) {
        delegate.onZCheckBoxType7CheckboxToggled(data)
    }

    override fun onZCheckBoxType7Clicked(data: ActionItemData?) {
        delegate.onZCheckBoxType7Clicked(data)
    }

    /**
     * The slider data is forwarded on each progress change. No value is cached here.
     */
    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?) {
        delegate.onZHorizontalSliderProgressValueChanged(data)
    }

    override fun onZImageCollectionSnippetType1ContainerClicked(data: ActionItemData?) {
        delegate.onZImageCollectionSnippetType1ContainerClicked(data)
    }

    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?) {
        delegate.onZInfoRailType14BottomContainerClicked(data)
    }

    override fun onZInfoRailType14Clicked(data: InfoRailType14Data?) {
        delegate.onZInfoRailType14Clicked(data)
    }

    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) {
        delegate.onZInfoRailType18Clicked(data)
    }

    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) {
        delegate.onZInfoRailType18RightButtonClicked(data)
    }

    override fun onZInputType5FocusChanged(hasFocus: Boolean?) {
        delegate.onZInputType5FocusChanged(hasFocus)
    }

    /**
     * text is required, while the action and the input data may be null.
     */
    override fun onZInputType5TextChanged(
        text: String,
        data: ActionItemData?,
        inputData: InputTextSnippetType5Data?,
    ) {
        delegate.onZInputType5TextChanged(text, data, inputData)
    }

    /**
     * tabId is required, while itemId may be null.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData?,
        tabId: String,
        itemId: String?,
    ) {
        delegate.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, itemId)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(
        tabId: String,
        itemId: String?,
    ) {
        delegate.onZPlanWidgetSnippetType2ItemSelected(tabId, itemId)
    }

    /**
     * index is passed without range checks.
     */
    override fun onZRadioButtonChecked(
        item: RadioButtonItem,
        index: Int,
    ) {
        delegate.onZRadioButtonChecked(item, index)
    }

    /**
     * The bottom button on saving type 2 requires a non-null action, while its right button
     * accepts null.
     */
    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData) {
        delegate.onZSavingSnippetType2BottomButtonClicked(data)
    }

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        delegate.onZSavingSnippetType2RightButtonClicked(data)
    }

    override fun onZTagLayout5Clicked(tagData: TagLayoutDataType5?) {
        delegate.onZTagLayout5Clicked(tagData)
    }

    override fun onZTagLayout6Clicked(type: TagLayoutDataType6?) {
        delegate.onZTagLayout6Clicked(type)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        delegate.onZTextButtonSnippetType6LeftButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        delegate.onZTextButtonSnippetType6RightButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        delegate.onZTextButtonSnippetType6TitleClicked(data)
    }

    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) {
        delegate.onZTextFieldType6InputFieldFocusChange(data)
    }

    /**
     * position may be null and is passed with the pill data.
     */
    override fun onZTextFieldType6PillClicked(
        position: Int?,
        data: TextFieldSnippetType6Data.PillData?,
    ) {
        delegate.onZTextFieldType6PillClicked(position, data)
    }

    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) {
        delegate.onZTextFieldType6RightIconClicked(data)
    }

    override fun onZTextSnippetType6ButtonClicked(data: ActionItemData?) {
        delegate.onZTextSnippetType6ButtonClicked(data)
    }

    override fun onZTickerSnippetType2Click(tickerData: TickerSnippetType2Data?) {
        delegate.onZTickerSnippetType2Click(tickerData)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        delegate.onZTicketSnippetType1Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        delegate.onZTicketSnippetType2BottomButton2Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        delegate.onZTicketSnippetType2BottomButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        delegate.onZV2ImageTextSnippetType18Clicked(type)
    }

    /**
     * The view, which may be null, follows the snippet data here, while type 20 puts the view
     * first.
     */
    override fun onZV2ImageTextSnippetType19Clicked(
        type: V2ImageTextSnippetDataType19?,
        view: View?,
    ) {
        delegate.onZV2ImageTextSnippetType19Clicked(type, view)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?) {
        delegate.onZV2ImageTextSnippetType19ImageClicked(data)
    }

    override fun onZV2ImageTextSnippetType20Clicked(
        view: View?,
        type: V2ImageTextSnippetDataType20?,
    ) {
        delegate.onZV2ImageTextSnippetType20Clicked(view, type)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?) {
        delegate.onZV2ImageTextSnippetType20CopyIconClicked(type)
    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22) {
        delegate.onZV2ImageTextSnippetType22Clicked(data)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(type: ZV2ImageTextSnippetDataType27?) {
        delegate.onZV2ImageTextSnippetType27StepperDecrease(type)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(type: ZV2ImageTextSnippetDataType27?) {
        delegate.onZV2ImageTextSnippetType27StepperIncrease(type)
    }

    override fun onZV2ImageTextSnippetType40ButtonClicked(
        data: ActionItemData?,
        buttonData: ButtonData?,
    ) {
        delegate.onZV2ImageTextSnippetType40ButtonClicked(data, buttonData)
    }

    /**
     * view is required for V2 type 40 clicks.
     */
    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        type: V2ImageTextSnippetDataType40?,
    ) {
        delegate.onZV2ImageTextSnippetType40Clicked(view, type)
    }

    override fun onZV2ImageTextSnippetType41ButtonClicked(data: ButtonData?) {
        delegate.onZV2ImageTextSnippetType41ButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType45Clicked(type: V2ImageTextSnippetDataType45?) {
        delegate.onZV2ImageTextSnippetType45Clicked(type)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(type: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47BottomButtonClick(type)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(type: V2ImageTextSnippetDataType2?) {
        delegate.onZV2ImageTextSnippetType47ResCardClick(type)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(type: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47TopContainerClick(type)
    }

    /**
     * Both view and data are non-null for V2 type 74 clicks.
     */
    override fun onZV2ImageTextSnippetType74Clicked(
        view: View,
        type: V2ImageTextSnippetDataType74,
    ) {
        delegate.onZV2ImageTextSnippetType74Clicked(view, type)
    }

    override fun onZV2ImageTextType52Click(data: ActionItemData?) {
        delegate.onZV2ImageTextType52Click(data)
    }

    override fun onZV2ResCardType18Click(type: ZV2ResCardDataType18?) {
        delegate.onZV2ResCardType18Click(type)
    }

    override fun onZV2ResType12AdditionalInfoClicked(data: ActionItemData?) {
        delegate.onZV2ResType12AdditionalInfoClicked(data)
    }

    override fun onZV2ResType12BottomContainerClicked(data: ActionItemData?) {
        delegate.onZV2ResType12BottomContainerClicked(data)
    }

    /**
     * The impression passes the view and the tooltip container, either of which may be null.
     */
    override fun onZV2ResType12Impression(
        view: View?,
        container: ZTooltipDataContainer?,
    ) {
        delegate.onZV2ResType12Impression(view, container)
    }

    override fun onZV2ResType12RightButtonClicked(
        data: ActionItemData?,
        view: View?,
    ) {
        delegate.onZV2ResType12RightButtonClicked(data, view)
    }

    override fun onZV2ResType12SubtitleClicked(data: ActionItemData?) {
        delegate.onZV2ResType12SubtitleClicked(data)
    }

    override fun onZV2ResType12TopContainerClicked(data: ActionItemData?) {
        delegate.onZV2ResType12TopContainerClicked(data)
    }

    override fun onZV2ResType13BottomItemButtonClicked(data: ActionItemData?) {
        delegate.onZV2ResType13BottomItemButtonClicked(data)
    }

    override fun onZV2ResType13BottomItemImpression(
        view: View?,
        container: ZTooltipDataContainer?,
    ) {
        delegate.onZV2ResType13BottomItemImpression(view, container)
    }

    override fun onZV2ResType13RightButtonClicked(data: ActionItemData?) {
        delegate.onZV2ResType13RightButtonClicked(data)
    }

    override fun onZV2ResType16FloatingContainerClicked(data: ActionItemData?) {
        delegate.onZV2ResType16FloatingContainerClicked(data)
    }

    override fun onZV2ResType16FloatingContainerDismissed(data: ActionItemData?) {
        delegate.onZV2ResType16FloatingContainerDismissed(data)
    }

    override fun onZV2ResType16InfoContainerClicked(data: ActionItemData?) {
        delegate.onZV2ResType16InfoContainerClicked(data)
    }

    override fun onZV2ResType16LeftTagContainerClicked(data: ActionItemData?) {
        delegate.onZV2ResType16LeftTagContainerClicked(data)
    }

    /**
     * The nudge visibility on res type 16 passes the view and the nudge data.
     */
    override fun onZV2ResType16NudgeVisible(
        view: View?,
        data: NudgeInfoData?,
    ) {
        delegate.onZV2ResType16NudgeVisible(view, data)
    }

    override fun onZV2ResType16RightButtonClicked(data: ActionItemData?) {
        delegate.onZV2ResType16RightButtonClicked(data)
    }

    override fun onZV2ResType16SubtitleClicked(data: ActionItemData?) {
        delegate.onZV2ResType16SubtitleClicked(data)
    }

    override fun onZV2ResType16TitleClicked(data: ActionItemData?) {
        delegate.onZV2ResType16TitleClicked(data)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        delegate.onZV2RestaurantCardType10BottomButtonClicked(data)
    }

    override fun onZV2RestaurantCardType17BottomButtonClicked(data: ActionItemData?) {
        delegate.onZV2RestaurantCardType17BottomButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType10Clicked(data)
    }

    override fun onZV3ImageTextSnippetType12Clicked(type: ZV3ImageTextSnippetDataType12?) {
        delegate.onZV3ImageTextSnippetType12Clicked(type)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType13ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType13Click(data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(type: ZV3ImageTextSnippetDataType25?) {
        delegate.onZV3ImageTextSnippetType25Clicked(type)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33TopRightIconClick(data)
    }

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(type: ZV3ImageTextSnippetDataType33?) {
        delegate.onZV3ImageTextSnippetType33ViewPagerImgClick(type)
    }

    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37?) {
        delegate.onZV3ImageTextSnippetType37Click(data)
    }

    override fun onZV3ImageTextSnippetType42Clicked(type: ZV3ImageTextSnippetDataType42?) {
        delegate.onZV3ImageTextSnippetType42Clicked(type)
    }

    override fun onZV3ImageTextSnippetType42TagClicked(type: ZV3ImageTextSnippetDataType42?) {
        delegate.onZV3ImageTextSnippetType42TagClicked(type)
    }

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(id: String?) {
        delegate.onZV3ImageTextSnippetType43BottomAnimationCompleted(id)
    }

    /**
     * The id goes with the type 43 data when a button click is handled.
     */
    override fun onZV3ImageTextSnippetType43ButtonClickHandled(
        type: V3ImageTextSnippetDataType43?,
        id: String?,
    ) {
        delegate.onZV3ImageTextSnippetType43ButtonClickHandled(type, id)
    }

    /**
     * The checked flag, the data and the id are forwarded together.
     */
    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        isChecked: Boolean,
        type: V3ImageTextSnippetDataType43?,
        id: String?,
    ) {
        delegate.onZV3ImageTextSnippetType43CheckboxToggled(isChecked, type, id)
    }

    override fun onZV3ImageTextSnippetType43FocusChanged(
        hasFocus: Boolean,
        type: V3ImageTextSnippetDataType43?,
    ) {
        delegate.onZV3ImageTextSnippetType43FocusChanged(hasFocus, type)
    }

    /**
     * The keyboard action tap carries a bare Boolean.
     */
    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(value: Boolean) {
        delegate.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(value)
    }

    override fun onZV3ImageTextSnippetType43KeyboardCancel(type: V3ImageTextSnippetDataType43?) {
        delegate.onZV3ImageTextSnippetType43KeyboardCancel(type)
    }

    /**
     * The callback is passed on, so the delegate can respond through it.
     */
    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        type: V3ImageTextSnippetDataType43?,
        id: String?,
        callback: AtomicSnippetCallback?,
    ) {
        delegate.onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(type, id, callback)
    }

    override fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType43TitleClicked(data)
    }

    override fun onZV3ImageTextSnippetType45Clicked(type: ZV3ImageTextSnippetDataType45?) {
        delegate.onZV3ImageTextSnippetType45Clicked(type)
    }

    override fun onZV3ImageTextSnippetType46Clicked(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType46Clicked(data)
    }

    /**
     * A separate LiveData from blockerLiveData; handleResponse fills blockerLiveData, not this
     * one.
     */
    val blockerItemLiveData = MutableLiveData<BlockerItemData>()

    /**
     * showTooltip is overloaded. This one takes a view and a ZTooltipDataContainer, while the
     * other takes TooltipActionData with a button id.
     */
    override fun showTooltip(view: View?, container: ZTooltipDataContainer?) {
        delegate.showTooltip(view, container)
    }

    /**
     * Records the shown flag in the delegate, which is where
     * hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation reads it from.
     */
    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(
        shown: Boolean
    ) {
        delegate.setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(shown)
    }

    /**
     * Another onBottomButtonClicked overload, taking a position, a key and an action, all
     * nullable.
     */
    override fun onBottomButtonClicked(
        position: Int?,
        actionKey: String?,
        actionItemData: ActionItemData?
    ) {
        delegate.onBottomButtonClicked(position, actionKey, actionItemData)
    }

    /**
     * The bare-Boolean overload of onMuteButtonClicked.
     */
    override fun onMuteButtonClicked(data: Boolean) {
        delegate.onMuteButtonClicked(data)
    }

    override fun onZV4ImageTextSnippetType6Clicked(type: ZV4ImageTextSnippetDataType6?) {
        delegate.onZV4ImageTextSnippetType6Clicked(type);
    }

    override fun onZV4ImageTextSnippetType6ButtonClicked(type: ZV4ImageTextSnippetDataType6?) {
        delegate.onZV4ImageTextSnippetType6ButtonClicked(type);
    }

    override fun onZV3ImageTextSnippetType53Clicked(type: ZV3ImageTextSnippetDataType53?) {
        delegate.onZV3ImageTextSnippetType53Clicked(type);
    }

    override fun onZV3ImageTextSnippetType57Click(type: ZV3ImageTextSnippetDataType57?) {
        delegate.onZV3ImageTextSnippetType57Click(type);
    }

    override fun onZV3ImageTextSnippetType57ButtonClick(type: ZV3ImageTextSnippetDataType57?) {
        delegate.onZV3ImageTextSnippetType57ButtonClick(type)
    }

    /**
     * Both ids are untyped Any? and are passed in order.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(
        snippetId: Any?,
        selectedOptionId: Any?
    ) {
        delegate.onZV3ImageTextSnippetType57TopRightIconClick(snippetId, selectedOptionId)
    }

    /**
     * V3 type 57 view pager image clicks require non-null data.
     */
    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(type: ZV3ImageTextSnippetDataType57) {
        delegate.onZV3ImageTextSnippetType57ViewPagerImgClick(type)
    }

    override fun onZV3VideoTextSnippetType45Clicked(type: ZV3VideoTextSnippetDataType45?) {
        delegate.onZV3VideoTextSnippetType45Clicked(type);
    }

    override fun startCountryCodeSelection(selectCountryCodeActionData: SelectCountryCodeActionData?) {
        delegate.startCountryCodeSelection(selectCountryCodeActionData)
    }

    /**
     * The three-argument discontinuity event is ignored, just like the reason-only one.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    /**
     * Unlike the Int-only onPlaybackStateChanged, this six-argument overload is forwarded with
     * every argument, including the ExoPlayer and MediaSource.
     */
    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        playerView: PlayerView?,
        videoUrl: VideoSnippetDataType7?,
        exoPlayer: ExoPlayer?,
        mediaSource: MediaSource,
        state: Int
    ) {
        delegate.onPlaybackStateChanged( bgImage,
            playerView,
            videoUrl,
            exoPlayer,
            mediaSource,
            state)
    }

    override fun v2ImageTextSnippetType44SnippetClick(type: V2ImageTextSnippetDataType44?) {
        delegate.v2ImageTextSnippetType44SnippetClick(type)
    }

    /**
     * The pure veg fleet flag, the tip data, the remote-update flag and the checked flag are
     * passed in order.
     */
    override fun saveButtonState(
        isPureVegFleet: Boolean,
        tipPillViewData: ZTipPillViewData?,
        remoteUpdate: Boolean,
        isChecked: Boolean,
        ) {
        delegate.saveButtonState(isPureVegFleet, tipPillViewData, remoteUpdate, isChecked)
    }

    override fun v2ImageTextSnippetType56SnippetClick(type: V2ImageTextSnippetDataType56?) {
        delegate.v2ImageTextSnippetType56SnippetClick(type)
    }

    /**
     * The saved state is forwarded without being kept in this class.
     */
    override fun updateButtonState(isCurrentlySaved: Boolean) {
        delegate.updateButtonState(isCurrentlySaved)
    }

    /**
     * resId may be null.
     */
    override fun triggerClickActionOnPermissionGrantedForV2Type72(
        data: ActionItemData?,
        resId: String?
    ) {
        delegate.triggerClickActionOnPermissionGrantedForV2Type72(data,resId)
    }

    override fun v2ImageTextSnippetType53SnippetClick(type: V2ImageTextSnippetDataType53?) {
        delegate.v2ImageTextSnippetType53SnippetClick(type)
    }

    override fun v2ImageTextSnippetType58Click(type: V2ImageTextSnippetDataType58) {
        delegate.v2ImageTextSnippetType58Click(type)
    }

    /**
     * Returns the delegate's answer unchanged.
     */
    override fun videoPlaybackEnded(): Boolean {
        return delegate.videoPlaybackEnded()
    }

    override fun titleButtonClicked(titleButtonData: TitleRvData?) {
        delegate.titleButtonClicked(titleButtonData)
    }

    /**
     * The tracking list and the video duration are forwarded together.
     */
    override fun trackVideoShowcaseClicked(trackingData: MutableList<TrackingData>?, videoDuration: Long) {
        delegate.trackVideoShowcaseClicked(trackingData, videoDuration)

    }

    override fun trackError(data: BaseVideoData) {
        delegate.trackError(data)
    }

    /**
     * Play and pause tracking take the same five arguments and pass them in the same order.
     */
    override fun trackPlay(
        videoData: BaseVideoData,
        relativePositionInVideo: Long,
        playerPosition: Long,
        playOnLoad: Boolean,
        fromUser: Boolean,
    ) {
        delegate.trackPlay(videoData,relativePositionInVideo,playerPosition,playOnLoad,fromUser)
    }

    override fun trackPause(
        videoData: BaseVideoData,
        relativePositionInVideo: Long,
        playerPosition: Long,
        playOnLoad: Boolean,
        fromUser: Boolean,
    ) {
        delegate.trackPause(videoData,relativePositionInVideo,playerPosition,playOnLoad,fromUser)
    }

    /**
     * resolution is a String passed with the relative position.
     */
    override fun trackVideoLag(data: BaseVideoData, relativePositionInVideo: Long, resolution: String) {
        delegate.trackVideoLag(data,relativePositionInVideo,resolution)
    }

    /**
     * trackSoundToggle is overloaded. Here the order is data, isMuted, playerPosition, while the
     * other overload takes item, startPosition, isMuted.
     */
    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, playerPosition: Long) {
        delegate.trackSoundToggle(data,isMuted,playerPosition)
    }

    override fun updateCurrentSwitcherPosition(newPosition: Int, baseUrl: String?) {
        delegate.updateCurrentSwitcherPosition(newPosition,baseUrl)
    }

    override fun trackAudioSaved(data: TrackingData?, maxDuration: Double?) {
        delegate.trackAudioSaved(data,maxDuration)
    }

    override fun trackAudioDeleted(data: TrackingData?) {
        delegate.trackAudioDeleted(data)
    }

    /**
     * eventName and the list of extra strings pass as given.
     */
    override fun pushTrackingEvent(eventName: String?, extraData: List<String>?) {
        delegate.pushTrackingEvent(eventName, extraData)
    }

    override fun toggleCarouselAutoScroll(actionData: ActionItemData?) {
        delegate.toggleCarouselAutoScroll(actionData)
    }

    override fun trackCrystalVideoSnippetType1(eventName: String, extraData: List<String?>?) {
        delegate.trackCrystalVideoSnippetType1(eventName,extraData)
    }

    /**
     * The promo data and its click action go to the delegate to resolve.
     */
    override fun resolveClickAction(
        promoCardData: PromoCardData?,
        promoClickAction: ActionItemData?
    ) {
        delegate.resolveClickAction(promoCardData, promoClickAction)

    }

    override fun setImageZoomable(view: View?) {
        delegate.setImageZoomable(view)
    }

    /**
     * The id and the nullable zoom flag are forwarded.
     */
    override fun updateCarousalGalleryCurrentItemId(id: String?, isZoomable: Boolean?) {
        delegate.updateCarousalGalleryCurrentItemId(id, isZoomable)

    }

    /**
     * The second showTooltip overload, with a non-null TooltipActionData and an Int button id.
     */
    override fun showTooltip(
        tooltipData: TooltipActionData,
        buttonId: Int,
        bottomButtonView: View?
    ) {
       delegate.showTooltip(tooltipData, buttonId, bottomButtonView)
    }

    override fun onZV3ImageTextSnippetType59Clicked(type: V3ImageTextSnippetDataType59?) {
        delegate.onZV3ImageTextSnippetType59Clicked(type)
    }

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(type: V3ImageTextSnippetDataType59?) {
        delegate.onZV3ImageTextSnippetType59BottomButtonClicked(type);
    }

    override fun onZV3ImageTextSnippetType58Clicked(type: V3ImageTextSnippetDataType58?) {
        delegate.onZV3ImageTextSnippetType58Clicked(type);
    }

    /**
     * showToolTip with a capital T is a separate method from showTooltip, and it also carries a
     * SnackBarListener.
     */
    override fun showToolTip(
        key: String?,
        anchorView: View?,
        tooltipData : ZTooltipDataContainer?,
        snackbarListener: SnackBarListener?
    ){
        delegate.showToolTip(key,anchorView,tooltipData,snackbarListener)
    }

    /**
     * onItemClicked has overloads for RailItemsData, V3ImageTextSnippetDataType2 and
     * ZMultiScrollViewRvDataItem, chosen by argument type.
     */
    override fun onItemClicked(type: V3ImageTextSnippetDataType2) {
        delegate.onItemClicked(type);
    }

    override fun onZViewPagerSnippetType1ItemClicked(actionItem: ActionItemData?) {
        delegate.onZViewPagerSnippetType1ItemClicked(actionItem)
    }

    /**
     * tabId is required, while jsonString is an optional raw string.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        actionItemData: ActionItemData?,
        tabId: String,
        jsonString: String?
    ) {
        delegate.onZViewPagerSnippetType2ButtonTapped(actionItemData, tabId, jsonString)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, jsonString: String?) {
        delegate.onZViewPagerSnippetType2ItemSelected(tabId, jsonString)
    }

    override fun setShownPureVegFleetCheckboxAnimation(value: Boolean) {
        delegate.setShownPureVegFleetCheckboxAnimation(value)
    }

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(actionItemData : ActionItemData?) {
        delegate.onZV3ImageTextSnippetType63BottomButtonClicked(actionItemData)
    }

    override fun onZVideoSnippetType4AdapterImpression(type: VideoSnippetDataType4?) {
        delegate.onZVideoSnippetType4AdapterImpression(type)
    }

    override fun showToolTipOnOrderHistorySnippetType2(
        key: String?,
        anchorView: View?,
        tooltipData: ZTooltipDataContainer?
    ) {
        delegate.showToolTipOnOrderHistorySnippetType2(key, anchorView, tooltipData)
    }

    /**
     * The parameter named key is the Boolean flag being stored.
     */
    override fun setShownSaveTipCheckboxAnimation(key: Boolean) {
        delegate.setShownSaveTipCheckboxAnimation(key)
    }

    /**
     * Returns the delegate's decision for the given key, which may be null.
     */
    override fun shouldAnimateCheckboxAnimation(key: String?): Boolean {
        return delegate.shouldAnimateCheckboxAnimation(key)
    }

    /**
     * Marks the key's animation as done in the delegate, which then answers
     * shouldAnimateCheckboxAnimation.
     */
    override fun setCheckboxAnimationComplete(key: String?) {
        delegate.setCheckboxAnimationComplete(key)
    }

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(type: V3ImageTextSnippetDataType59?) {
        delegate.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(type)
    }

    override fun v2ImageTextSnippetType68Clicked(type: V2ImageTextSnippetType68Data?) {
        delegate.v2ImageTextSnippetType68Clicked(type)
    }

    override fun v2ImageTextSnippetType58ButtonClick(type: ButtonData) {
        delegate.v2ImageTextSnippetType58ButtonClick(type)
    }

    override fun v2ImageTextSnippetType62ButtonClick(type: V2ImageTextSnippetDataType62?) {
        delegate.v2ImageTextSnippetType62ButtonClick(type)
    }

    /**
     * The SectionHeaderItem overload of onBottomButtonClicked, with a non-null argument.
     */
    override fun onBottomButtonClicked(sectionHeaderItem: SectionHeaderVR.SectionHeaderItem) {
        delegate.onBottomButtonClicked(sectionHeaderItem)
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        delegate.onItemClicked(item)
    }

    /**
     * The type 38 overload of onMenuItemDescriptionExpanded.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        delegate.onMenuItemDescriptionExpanded(data)
    }

    /**
     * The CrystalSnippetDataType2 overload of onLeftImageClicked, accepting null.
     */
    override fun onLeftImageClicked(item: CrystalSnippetDataType2?) {
        delegate.onLeftImageClicked(item)
    }

    /**
     * The V2 type 69 overload of onMaxQuantityAdded.
     */
    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) {
        delegate.onMaxQuantityAdded(data)
    }

    /**
     * The mute overloads for specific video data types each pass the item and the flag.
     */
    override fun onMuteButtonClicked(itemData: ZV2ResCardVideoData15, isMuted: Boolean) {
        delegate.onMuteButtonClicked(itemData, isMuted)
    }

    override fun onMuteButtonClicked(data: V3ImageTextSnippetData?, isMuted: Boolean) {
        delegate.onMuteButtonClicked(data, isMuted)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData14, isMuted: Boolean) {
        delegate.onMuteButtonClicked(data, isMuted)
    }

    override fun onRightButtonClicked(snippetDataType1: CrystalSnippetDataType1) {
        delegate.onRightButtonClicked(snippetDataType1)
    }

    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType24) {
        delegate.onSnippetClicked(snippetData)
    }

    override fun onSnippetClicked(data: V4ImageTextSnippetDataType15?) {
        delegate.onSnippetClicked(data)
    }

    override fun onZV3ImageTextSnippetType57Click(actionItem: ActionItemData) {
        delegate.onZV3ImageTextSnippetType57Click(actionItem)
    }

    /**
     * The second trackSoundToggle overload, with startPosition before isMuted.
     */
    override fun trackSoundToggle(currentItem: BaseVideoData, startPosition: Long, isMuted: Boolean) {
        delegate.trackSoundToggle(currentItem, startPosition, isMuted)
    }

    /**
     * Captures the four constructor values so that a ViewModelProvider can build the view model.
     * Every instance it creates gets the same repository, listener, page type and curator.
     */
    class ReferralScratchCardViewModelFactory(
        val repo: ReferralScratchCardRepository,
        val snippetInteractionProvider: SnippetInteractionListener,
        val pageType: ReferralScratchCardActivity.PageType,
        val curator: ReferralScratchCardCurator
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Accepts only classes assignable from ReferralScratchCardViewModel. The cast to T is
         * unchecked and relies on that test, and any other class throws IllegalArgumentException,
         * so this factory builds no other view model.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ReferralScratchCardViewModel::class.java)) {
                return ReferralScratchCardViewModel(repo, snippetInteractionProvider, pageType, curator) as T
            } else {
                throw IllegalArgumentException("Unknown Class Name!")
            }

        }
    }

    // SnippetInteractionListener members this view model had no form of, forwarded like the others.
    override fun handleDropdownClick(data: ActionItemData?): Unit =
        delegate.handleDropdownClick(data)

    /**
     * The explicit Unit return type matches the interface. The delegate's call is simply passed
     * through.
     */
    override fun onSnippetClick(data: FooterSnippetType2Data?): Unit =
        delegate.onSnippetClick(data)

    /**
     * onClicked is overloaded for TagSnippetData and ButtonData, and both take non-null arguments.
     */
    override fun onClicked(tag: TagSnippetData): Unit =
        delegate.onClicked(tag)

    /**
     * The ButtonData overload of onClicked.
     */
    override fun onClicked(button: ButtonData): Unit =
        delegate.onClicked(button)
}
