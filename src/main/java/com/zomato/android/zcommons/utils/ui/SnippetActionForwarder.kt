/*
 * Implements the SnippetInteractionListener contract by passing each call to one
 * SnippetClickHandler held in delegate. The init block picks that handler once. It comes from the
 * provider stored in CommonsRegistry.providers under commonsKitTag, or from a SnippetClickHandler
 * built here from the same constructor arguments. After that, nearly every snippet callback hands
 * its arguments, in order, to the delegate method of the same name. Expression-bodied or returning
 * members hand the delegate's result straight back. Callbacks with media3 Player.Listener
 * signatures have empty bodies, so player events stop at this class. Members marked final keep
 * their routing fixed, while the plain overrides further down may be replaced by a subclass.
 */
package com.zomato.android.zcommons.utils.ui

import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type15.V4ImageTextSnippetDataType15
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResultListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionListener
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetType77Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerEventData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback
import androidx.media3.common.DeviceInfo
import androidx.media3.common.text.CueGroup
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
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
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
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
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.utils.NudgeInfoData
import java.lang.ref.WeakReference
import androidx.media3.common.Timeline
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.SnippetType48Data
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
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
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextV2Type30Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data2
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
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
import androidx.media3.common.VideoSize
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonItem
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.calendar.type1.CalendarSnippetDataType1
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type18.V4ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.V4ImageTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import java.util.Date
import android.widget.ImageView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.snippets.AtomicSnippetCallback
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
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

// Passes snippet interaction calls on to a SnippetClickHandler delegate, taken from the
// provider registered for the kit tag or, when there is none, created here.
open class SnippetActionForwarder(
    commonsKitTag: String,
    activity: FragmentActivity,
    interactionSource: String,
    sourcePage: String? = null,
    autoScrollCallback: AutoScrollCallback? = null
) : SnippetInteractionListener {
    /**
     * Assigned once in init and never reassigned, so every delegate call in this class reaches the
     * same handler object for the forwarder's whole life. Any state that handler keeps, such as
     * the checkbox-animation flags read and written further down, is shared by all snippets wired
     * to this forwarder. The property is public, so other code can also call the handler directly
     * and skip these overrides.
     */
    val delegate: SnippetClickHandler

    /**
     * The constructor parameters are plain parameters, not properties, so they exist only long
     * enough for this block to choose the delegate. No other member can read activity, sourcePage
     * or autoScrollCallback later.
     */
    init {
        // The lookup is keyed by the kit tag, and the next line treats its result as nullable. A
        // tag with no registered provider therefore leads to the fallback rather than to a failure
        // here.
        val provider = CommonsRegistry.providers[commonsKitTag]
        // The safe call gives null when provider is null, and the Elvis operator then builds a
        // SnippetClickHandler with commonsKitTag first and the other four values after it. If the
        // provider's call can itself return null, that result takes the same fallback. Note that
        // the provider path is given activity, interactionSource, sourcePage and
        // autoScrollCallback, but not commonsKitTag.
        delegate = provider?.getSnippetInteractionProvider(activity, interactionSource, sourcePage, autoScrollCallback) ?: SnippetClickHandler(commonsKitTag, activity, interactionSource, sourcePage, autoScrollCallback)
    }

    final override fun fireAction(data: ActionItemData?, model: BaseTrackingData?) {
        delegate.fireAction(data, null)
    }

    /**
     * This is final, like most members in the first block, so a subclass cannot intercept generic
     * click actions. A null clickAction reaches the delegate unchanged, and any handling of the
     * missing action is up to the delegate.
     */
    final override fun onClickActionTriggered(clickAction: ActionItemData?) {
        delegate.onClickActionTriggered(clickAction)
    }

    /**
     * The parameter named type holds the whole type 67 snippet, not a type tag. It is handed on as
     * is, null included, so selection rules live in the delegate.
     */
    final override fun handleSelectionConfig(type: V2ImageTextSnippetType67Data?) {
        delegate.handleSelectionConfig(type)
    }

    /**
     * Returns exactly what the delegate computes for the type 72 snippet. No default is added, so
     * a null from the delegate reaches the caller as null, and a null snippet is passed in rather
     * than rejected.
     */
    final override fun getRequiredClickActionForV2Type72(snippetData: V2ImageTextSnippetDataType72?): ActionItemData? {
        return delegate.getRequiredClickActionForV2Type72(snippetData)
    }

    /**
     * Forwarded without inspection. The type 69 snippet also has stepper, item-viewed and
     * max-quantity callbacks further down, and all of them reach this same delegate instance.
     */
    final override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?) {
        delegate.handleV2ImageTextSnippetType69Interaction(data)
    }

    /**
     * This is the one member in the opening run that is not final, so a subclass may replace it. A
     * replacement that does not call super keeps both the item and the isFromList flag from
     * reaching the delegate.
     */
    override fun onActionItemClicked(actionItem: ActionItemData?, isFromList: Boolean) {
        delegate.onActionItemClicked(actionItem, isFromList)
    }

    /**
     * Final forward of the banner icon's action item. A null action passes through unchanged.
     */
    final override fun onCrystalHeaderBannerRightIconClicked(actionItem: ActionItemData?) {
        delegate.onCrystalHeaderBannerRightIconClicked(actionItem)
    }

    /**
     * Despite its name, the second argument is a TimerSnippetDataType2. Both values go to the
     * delegate in the order received, and either may be null.
     */
    final override fun onButtonClicked(actionItem: ActionItemData?, zimageRightData: TimerSnippetDataType2?) {
        delegate.onButtonClicked(actionItem, zimageRightData)
    }

    /**
     * This is separate from the onBottomButtonClicked overloads. It receives an already chosen
     * ActionItemData and forwards it without checks.
     */
    final override fun onBottomButtonClickHandled(bottomButtonAction: ActionItemData?) {
        delegate.onBottomButtonClickHandled(bottomButtonAction)
    }

    /**
     * This is one of three onBottomButtonClicked overloads in this class, and the compiler picks
     * it only for a CrystalSnippetDataType1 argument. Its parameter is non-null, so a null literal
     * can never resolve to this overload.
     */
    final override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        delegate.onBottomButtonClicked(data)
    }

    /**
     * Final. The bottom container's action reaches the delegate unchanged, null included.
     */
    final override fun onBottomContainerButtonClicked(bottomContainerButtonAction: ActionItemData?) {
        delegate.onBottomContainerButtonClicked(bottomContainerButtonAction)
    }

    /**
     * Final. The carousel item's action is neither checked nor replaced here before the delegate
     * sees it.
     */
    final override fun onCarouselItemButtonClicked(clickAction: ActionItemData?) {
        delegate.onCarouselItemButtonClicked(clickAction)
    }

    /**
     * Passes the action and the gallery data as a pair. Either may be null on its own, and neither
     * is checked.
     */
    final override fun onCarouselCloseIconClicked(data: ActionItemData?, itemData: ZCarouselGalleryRvData?) {
        delegate.onCarouselCloseIconClicked(data, itemData)
    }

    /**
     * Three-way forward of action, gallery data and tracker, in that order. A null tracker is
     * handed on rather than replaced with a default.
     */
    final override fun onCarouselBottomRightTagClicked(data: ActionItemData?, itemData: ZCarouselGalleryRvData?, tracker: UiTrackingData?) {
        delegate.onCarouselBottomRightTagClicked(data, itemData, tracker)
    }

    /**
     * The whole gallery item goes to the delegate, not just its action, so the delegate can read
     * any field of the item.
     */
    final override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem?) {
        delegate.onCarouselGalleryItemClicked(item)
    }

    /**
     * Hands the button's action to the delegate together with the surrounding SnippetItem. Neither
     * argument is validated.
     */
    final override fun onCarouselGalleryItemActionButtonClicked(button: ActionItemData?, data: SnippetItem?) {
        delegate.onCarouselGalleryItemActionButtonClicked(button, data)
    }

    /**
     * Final forward of the background button's action. Null passes through.
     */
    final override fun onBGActionButtonClicked(clickAction: ActionItemData?) {
        delegate.onBGActionButtonClicked(clickAction)
    }

    /**
     * Receives the promo card itself rather than an action, and leaves the choice of which part of
     * the card to use to the delegate.
     */
    final override fun onApplyPromoClicked(promoData: PromoCardData?) {
        delegate.onApplyPromoClicked(promoData)
    }

    /**
     * This call takes no arguments, so the delegate learns only that a touch happened, not which
     * carousel or item was touched.
     */
    final override fun onCarouselTouch() {
        delegate.onCarouselTouch()
    }

    /**
     * Gallery view events go to the same delegate as the gallery click callbacks above, so one
     * handler sees both views and clicks.
     */
    final override fun onCarouselGalleryViewed(itemData: ZCarouselGalleryRvData?) {
        delegate.onCarouselGalleryViewed(itemData)
    }

    /**
     * The id and the action go on in the same order. id is a plain Int with no range check here,
     * so zero or negative values reach the delegate.
     */
    final override fun onCarouselType9ItemRatingClicked(id: Int, clickAction: ActionItemData?) {
        delegate.onCarouselType9ItemRatingClicked(id, clickAction)
    }

    /**
     * fetchOptionsData further down reaches this same delegate instance. A cancel issued here
     * therefore goes to the object that received the fetch, when that fetch came through this
     * forwarder.
     */
    final override fun cancelFetchOptionsData(counterSnippetItem: ApiCallActionData?) {
        delegate.cancelFetchOptionsData(counterSnippetItem)
    }

    /**
     * Both true and false are forwarded. This class keeps no copy of the button state.
     */
    final override fun changeZInputType4BottomButtonState(enable: Boolean) {
        delegate.changeZInputType4BottomButtonState(enable)
    }

    /**
     * Takes ButtonData, unlike the cart item callbacks below, which take an ActionItemData.
     */
    final override fun onCounterSnippetType1ButtonClicked(clickAction: ButtonData?) {
        delegate.onCounterSnippetType1ButtonClicked(clickAction)
    }

    /**
     * The cart item button's action is forwarded unchanged, null included.
     */
    final override fun onCartItemSnippetType1ButtonClicked(clickAction: ActionItemData?) {
        delegate.onCartItemSnippetType1ButtonClicked(clickAction)
    }

    /**
     * Increment and decrement are separate calls, and this class keeps no count. Any quantity is
     * tracked elsewhere.
     */
    final override fun onCartItemSnippetType1StepperIncrement(clickAction: ActionItemData?) {
        delegate.onCartItemSnippetType1StepperIncrement(clickAction)
    }

    /**
     * Decrement counterpart of the call above. Nothing here stops a decrement when a count is
     * already zero; that rule, if any, belongs to the delegate.
     */
    final override fun onCartItemSnippetType1StepperDecrement(clickAction: ActionItemData?) {
        delegate.onCartItemSnippetType1StepperDecrement(clickAction)
    }

    /**
     * Forwards the tapped horizontal image's action. Null passes through.
     */
    final override fun onCartItemSnippetType1HorizontalImageClicked(clickAction: ActionItemData?) {
        delegate.onCartItemSnippetType1HorizontalImageClicked(clickAction)
    }

    /**
     * Only the action is forwarded, not the new checked value, so the delegate must find the state
     * from the action or elsewhere.
     */
    final override fun onCheckboxStateChanged(clickAction: ActionItemData?) {
        delegate.onCheckboxStateChanged(clickAction)
    }

    /**
     * First of four accordion type 8 callbacks. All are final and none adds logic.
     */
    final override fun onAccordion8TitleButtonClicked(clickAction: ActionItemData?) {
        delegate.onAccordion8TitleButtonClicked(clickAction)
    }

    /**
     * The right button's action goes to the delegate unchanged.
     */
    final override fun onAccordion8RightButtonClicked(clickAction: ActionItemData?) {
        delegate.onAccordion8RightButtonClicked(clickAction)
    }

    /**
     * The bottom button's action goes to the delegate unchanged.
     */
    final override fun onAccordion8BottomButtonClicked(clickAction: ActionItemData?) {
        delegate.onAccordion8BottomButtonClicked(clickAction)
    }

    /**
     * The input has three states: true, false and null each reach the delegate as is, with no
     * default substituted for null.
     */
    final override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?) {
        delegate.onAccordion8ExpandCollapseButtonClicked(isExpanded)
    }

    /**
     * Item-level action for accordion type 12. It is a separate interface member from
     * onAccordionSnipppetType12Clicked further down, and each reaches its own delegate method.
     */
    final override fun onAccordionSnippetType12ItemClicked(clickAction: ActionItemData?) {
        delegate.onAccordionSnippetType12ItemClicked(clickAction)
    }

    /**
     * Hands on the collapsible button's renderer data rather than an action.
     */
    final override fun onCollapsibleItemClicked(snippetData: ZCollapsibleButtonRendererData?) {
        delegate.onCollapsibleItemClicked(snippetData)
    }

    /**
     * data is typed Any?, so any object is accepted and forwarded without a type check. position
     * is not bounds-checked.
     */
    final override fun onCollectionsInteracted(data: Any?, position: Int) {
        delegate.onCollectionsInteracted(data, position)
    }

    /**
     * Forwards the bottom button action of rating type 2. Null passes through.
     */
    final override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData?) {
        delegate.onAddRatingSnippetType2BottomButtonClicked(clickAction)
    }

    /**
     * Three values go on in order. rating is nullable and not clamped, so null or out-of-range
     * values reach the delegate unchanged.
     */
    final override fun onAddRattingSnippetType1RatingChanged(clickAction: ActionItemData?, rating: Int?, ratingProgressDBdata: String?) {
        delegate.onAddRattingSnippetType1RatingChanged(clickAction, rating, ratingProgressDBdata)
    }

    /**
     * The Int named priorityCode is forwarded as the second argument, and it may be null.
     */
    final override fun onAddRattingSnippetType2RatingChanged(clickAction: ActionItemData?, priorityCode: Int?) {
        delegate.onAddRattingSnippetType2RatingChanged(clickAction, priorityCode)
    }

    /**
     * The coupon snippet is forwarded whole rather than reduced to its action.
     */
    final override fun onCouponSnippetType1Clicked(couponData: CouponSnippetData?) {
        delegate.onCouponSnippetType1Clicked(couponData)
    }

    /**
     * Final. All res card type 3 click actions funnel into this one delegate method.
     */
    final override fun handleResCardType3ClickActions(clickAction: ActionItemData?) {
        delegate.handleResCardType3ClickActions(clickAction)
    }

    /**
     * The exception goes to the delegate for handling. A null exception is passed on, not skipped.
     */
    final override fun logAndPrintException(exception: Exception?) {
        delegate.logAndPrintException(exception)
    }

    /**
     * The flag goes through in both directions; this class holds no refresh state of its own.
     */
    final override fun blockRefresh(value: Boolean) {
        delegate.blockRefresh(value)
    }

    /**
     * No argument and no return. Each call reaches the delegate exactly once, and no count is kept
     * here.
     */
    final override fun incrementMediaRequestCount() {
        delegate.incrementMediaRequestCount()
    }

    /**
     * A null animation id is forwarded as is, so the delegate must cope with an unnamed animation.
     */
    final override fun onAnimationComplete(animationId: String?) {
        delegate.onAnimationComplete(animationId)
    }

    /**
     * Returns the delegate's answer. setShownPureVegFleetCheckboxAnimation further down writes
     * through the same delegate instance, so a value set there can be read here as far as the
     * delegate keeps it.
     */
    final override fun haveShownPureVegFleetCheckboxAnimation(): Boolean {
        return delegate.haveShownPureVegFleetCheckboxAnimation()
    }

    /**
     * Read side of setShownSaveTipCheckboxAnimation further down. Both calls reach one delegate
     * instance.
     */
    final override fun haveShownSaveTipCheckboxAnimation(): Boolean {
        return delegate.haveShownSaveTipCheckboxAnimation()
    }

    /**
     * Read side of setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation further down, and it
     * shares the same delegate.
     */
    final override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean {
        return delegate.hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation()
    }

    /**
     * Despite the parameter name snippetData, the argument is an ActionItemData and goes on
     * unchanged.
     */
    final override fun handleV4Type2SnippetClick(snippetData: ActionItemData?) {
        delegate.handleV4Type2SnippetClick(snippetData)
    }

    /**
     * Forwards the action together with its type 27 snippet. Either may be null.
     */
    final override fun handleZV2ImageTextSnippetType27ViewClick(clickAction: ActionItemData?, data: ZV2ImageTextSnippetDataType27?) {
        delegate.handleZV2ImageTextSnippetType27ViewClick(clickAction, data)
    }

    /**
     * The masthead click action is forwarded unchanged.
     */
    final override fun handleMastHeadClickAction(actionItem: ActionItemData?) {
        delegate.handleMastHeadClickAction(actionItem)
    }

    /**
     * Passes the action and then the scratch card data, keeping that order.
     */
    final override fun handleMastHeadScratchCardClickEvent(actionItem: ActionItemData?, snippetData: MastHeadScratchCardDataType1?) {
        delegate.handleMastHeadScratchCardClickEvent(actionItem, snippetData)
    }

    /**
     * The action and its ActionContext both go through unchanged. A null context is not replaced.
     */
    final override fun handleInputTypeClickAction(clickAction: ActionItemData?, extraData: ActionContext?) {
        delegate.handleInputTypeClickAction(clickAction, extraData)
    }

    /**
     * Final forward of the image-text type 14 v2 action. Null passes through.
     */
    final override fun handleImageTextType14V2Clickaction(clickAction: ActionItemData?) {
        delegate.handleImageTextType14V2Clickaction(clickAction)
    }

    /**
     * Same shape as handleInputTypeClickAction, but for the bottom button. The context is passed
     * as given.
     */
    final override fun handleInputTypeBottomButtonClickAction(clickAction: ActionItemData?, extraData: ActionContext?) {
        delegate.handleInputTypeBottomButtonClickAction(clickAction, extraData)
    }

    /**
     * First OTP bottom button. The second has its own method just below, and the two are kept
     * apart so the delegate can tell them apart.
     */
    final override fun handleOtpTypeBottomButton1ClickAction(clickAction: ActionItemData?, extraData: ActionContext?) {
        delegate.handleOtpTypeBottomButton1ClickAction(clickAction, extraData)
    }

    /**
     * Second OTP bottom button. The action and context are forwarded unchanged.
     */
    final override fun handleOtpTypeBottomButton2ClickAction(clickAction: ActionItemData?, extraData: ActionContext?) {
        delegate.handleOtpTypeBottomButton2ClickAction(clickAction, extraData)
    }

    /**
     * Nullable form field, forwarded unchanged.
     */
    final override fun handleFormField(formField: FormField?) {
        delegate.handleFormField(formField)
    }

    /**
     * The FormField here is non-null, so callers cannot pass null, unlike handleFormField above.
     */
    final override fun handleKeyboardBackPressed(field: FormField) {
        delegate.handleKeyboardBackPressed(field)
    }

    final override fun handleOtpTypeTextChange(clickAction: ActionItemData?, extraData: ActionContext?, text: String?, index: Int, additionalData: Map<String, Any>?, trackingData: BaseTrackingData?, headers: Map<String, String>?) {
        delegate.handleOtpTypeTextChange(clickAction, null, text, index, additionalData, trackingData, headers)
    }

    /**
     * The action for the finished animation is forwarded, and null passes through.
     */
    final override fun interactiveSnippetType1AnimationEnd(actionItemData: ActionItemData?) {
        delegate.interactiveSnippetType1AnimationEnd(actionItemData)
    }

    /**
     * The played flag goes through unchanged; no copy is kept here.
     */
    final override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isAnimationPlayed: Boolean) {
        delegate.interactiveSnippetType1UpdateAnimationPlayedFlag(isAnimationPlayed)
    }

    final override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) {
        delegate.interactiveSnippetType1UpdatePauseState(false)
    }

    /**
     * The status string is forwarded as is, null included. This class does not interpret it.
     */
    final override fun interactiveSnippetType1UpdateButtonState(currentStatus: String?) {
        delegate.interactiveSnippetType1UpdateButtonState(currentStatus)
    }

    /**
     * The fallback flag is forwarded unchanged.
     */
    final override fun interactiveSnippetType1UpdateFallback(isFallback: Boolean) {
        delegate.interactiveSnippetType1UpdateFallback(isFallback)
    }

    /**
     * This takes no arguments, so the delegate must already know which interactive snippet is
     * meant.
     */
    final override fun interactiveSnippetType1TailRadioButtonClick() {
        delegate.interactiveSnippetType1TailRadioButtonClick()
    }

    /**
     * Counterpart to the tail radio button click above. It also takes no arguments.
     */
    final override fun interactiveSnippetType1HeadRadioButtonClick() {
        delegate.interactiveSnippetType1HeadRadioButtonClick()
    }

    /**
     * Three values go on in order. No check ties unvotedVoteId to isUnvoted, so a null id can
     * arrive with isUnvoted true.
     */
    final override fun interactiveSnippetType1ButtonClick(clickedData: InteractiveSnippetDataType1?, unvotedVoteId: String?, isUnvoted: Boolean) {
        delegate.interactiveSnippetType1ButtonClick(clickedData, unvotedVoteId, isUnvoted)
    }

    /**
     * The mute flag and the masthead video data are forwarded together, flag first.
     */
    final override fun handleSoundStateChanged(mute: Boolean, data: MastHeadVideoSnippetDataType1?) {
        delegate.handleSoundStateChanged(mute, data)
    }

    /**
     * Tracking data and the pager event are passed on. This class adds no tracking of its own.
     */
    final override fun handleScrollEventTracking(uiTrackingData: UiTrackingData?, data: ViewPagerEventData?) {
        delegate.handleScrollEventTracking(uiTrackingData, data)
    }

    /**
     * The pill's action is forwarded unchanged.
     */
    final override fun handleV341PillsClickAction(actionItemData: ActionItemData?) {
        delegate.handleV341PillsClickAction(actionItemData)
    }

    /**
     * The parameter named actionItemData is the whole type 16 snippet, not an action.
     */
    final override fun handleV2ImageTextSnippetType16Tap(actionItemData: ZV2ImageTextSnippetDataType16?) {
        delegate.handleV2ImageTextSnippetType16Tap(actionItemData)
    }

    /**
     * As above, actionItemData holds the whole type 77 snippet.
     */
    final override fun handleV2ImageTextSnippetType77Interaction(actionItemData: V2ImageTextSnippetType77Data?) {
        delegate.handleV2ImageTextSnippetType77Interaction(actionItemData)
    }

    /**
     * progressState and currentTime go through unchanged. A null currentTime is not defaulted to
     * zero.
     */
    final override fun handleVideoDurationTracking(trackingData: UiTrackingData?, progressState: Int, currentTime: Long?) {
        delegate.handleVideoDurationTracking(trackingData, progressState, currentTime)
    }

    /**
     * Returns the delegate's decision verbatim, so only the delegate decides whether newValue is
     * accepted.
     */
    final override fun isRadioButtonSnippet3NewSelectedValueAllowed(newValue: Boolean): Boolean {
        return delegate.isRadioButtonSnippet3NewSelectedValueAllowed(newValue)
    }

    /**
     * Same as the snippet 3 check above, but for radio button snippet 4. The result comes straight
     * from the delegate.
     */
    final override fun isRadioButtonSnippet4NewSelectedValueAllowed(newValue: Boolean): Boolean {
        return delegate.isRadioButtonSnippet4NewSelectedValueAllowed(newValue)
    }

    /**
     * The non-null share data is forwarded unchanged.
     */
    final override fun onCopyTapped(action: ShareSnippetUiData) {
        delegate.onCopyTapped(action)
    }

    /**
     * Action item 1. Item 2 has its own method below, so the delegate can tell which of the two
     * was tapped.
     */
    final override fun onActionItem1Clicked(clickAction: ActionItemData?) {
        delegate.onActionItem1Clicked(clickAction)
    }

    /**
     * Action item 2, the counterpart of the method above.
     */
    final override fun onActionItem2Clicked(clickAction: ActionItemData?) {
        delegate.onActionItem2Clicked(clickAction)
    }

    /**
     * The right button tap for accordion type 15 is kept apart from the general tap handled just
     * below.
     */
    final override fun handleAccordionSnippetType15RightButtonTap(snippetData: AccordionSnippetDataType15?) {
        delegate.handleAccordionSnippetType15RightButtonTap(snippetData)
    }

    /**
     * General tap for accordion type 15. Null snippet data is passed on.
     */
    final override fun handleAccordionSnippetType15Tap(snippetData: AccordionSnippetDataType15?) {
        delegate.handleAccordionSnippetType15Tap(snippetData)
    }

    /**
     * The button's action is forwarded unchanged.
     */
    final override fun onActionSnippetType3ButtonClick(clickAction: ActionItemData?) {
        delegate.onActionSnippetType3ButtonClick(clickAction)
    }

    /**
     * The pre-selected item is forwarded as is. When nothing is pre-selected, the null goes to the
     * delegate.
     */
    final override fun handlePreSelectedRadioButtonSnippet7(selectedItem: RadioButtonType7Data?) {
        delegate.handlePreSelectedRadioButtonSnippet7(selectedItem)
    }

    /**
     * Five values go on in order: mute flag, data, voiceover language, module name and context.
     * None is defaulted.
     */
    final override fun onAudioInstructionUpdated(isMuted: Boolean, data: InstructionsV4Data?, voiceoverLang: String?, moduleName: String?, model: ActionContext?) {
        delegate.onAudioInstructionUpdated(isMuted, data, voiceoverLang, moduleName, model)
    }

    /**
     * Four values go on in order. The checkbox data may be null independently of the instructions
     * data.
     */
    final override fun onCheckboxInstructionPillClicked(data: InstructionsV4Data?, checkboxData: ImageTextCheckBox3Data?, moduleName: String?, model: ActionContext?) {
        delegate.onCheckboxInstructionPillClicked(data, checkboxData, moduleName, model)
    }

    /**
     * shouldDisable and the checkbox data go through together, flag first.
     */
    final override fun onCheckBox3Tapped(shouldDisable: Boolean, data: ImageTextCheckBox3Data?) {
        delegate.onCheckBox3Tapped(shouldDisable, data)
    }

    /**
     * Accordion type 7 tap. Null snippet data is passed on.
     */
    final override fun handleAccordionSnippetType7Tap(snippetData: AccordionSnippetDataType7?) {
        delegate.handleAccordionSnippetType7Tap(snippetData)
    }

    /**
     * Accordion type 5 tap. Null snippet data is passed on.
     */
    final override fun handleAccordionSnippetType5Tap(snippetData: AccordionSnippetDataType5?) {
        delegate.handleAccordionSnippetType5Tap(snippetData)
    }

    /**
     * Accordion type 3 tap. Null snippet data is passed on.
     */
    final override fun handleAccordionSnippetType3Tap(snippetData: ZAccordionSnippetDataType3?) {
        delegate.handleAccordionSnippetType3Tap(snippetData)
    }

    /**
     * The snippet data is non-null here, so a null cannot be passed, unlike the other accordion
     * taps.
     */
    final override fun onAccordionSnippetType1ExpandClicked(snippetData: AccordionSnippetDataType1) {
        delegate.onAccordionSnippetType1ExpandClicked(snippetData)
    }

    /**
     * The calculation snippet is forwarded whole.
     */
    final override fun onCalculationItemClick(snippetData: ZCalculationsSnippetDataType1?) {
        delegate.onCalculationItemClick(snippetData)
    }

    /**
     * The page index and the pager data are forwarded. The index is not checked against the number
     * of pages.
     */
    final override fun onBillBoardType1Clicked(itemPosition: Int, data: ViewPagerV2Data?) {
        delegate.onBillBoardType1Clicked(itemPosition, data)
    }

    /**
     * The selected page position goes through unchanged. No range check is made.
     */
    final override fun onBillBoardType1PageSelected(position: Int, data: ViewPagerV2Data?) {
        delegate.onBillBoardType1PageSelected(position, data)
    }

    /**
     * The checkout action is forwarded unchanged.
     */
    final override fun onCheckoutClicked(checkoutAction: ActionItemData?) {
        delegate.onCheckoutClicked(checkoutAction)
    }

    /**
     * The change-payment action is forwarded unchanged.
     */
    final override fun onChangePaymentClicked(changePaymentAction: ActionItemData?) {
        delegate.onChangePaymentClicked(changePaymentAction)
    }

    /**
     * The location audio data is forwarded; null passes through.
     */
    final override fun onAudioPillClick(data: LocationAudioData?) {
        delegate.onAudioPillClick(data)
    }

    /**
     * For cancellation an ActionItemData is forwarded, not LocationAudioData.
     */
    final override fun onAudioPillCancelled(data: ActionItemData?) {
        delegate.onAudioPillCancelled(data)
    }

    /**
     * Empty final override. Player command changes that reach this listener are dropped, and a
     * subclass cannot change that.
     */
    final override fun onAvailableCommandsChanged(commands: Player.Commands) {}

    /**
     * A custom getter, so every read asks the delegate again and nothing is cached. A null
     * interval from the delegate reaches the caller.
     */
    final override val throttledClickInterval: Long? get() {
        return delegate.throttledClickInterval
    }

    /**
     * The capital-O name matches the interface member. The icon's action is forwarded unchanged.
     */
    final override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {
        delegate.OnImageTextSnippet13RightIconClicked(data)
    }

    /**
     * The parameter named clickAction is the type 13 snippet itself.
     */
    final override fun OnImageTextSnippetClicked13(clickAction: ImageTextSnippetDataType13?) {
        delegate.OnImageTextSnippetClicked13(clickAction)
    }

    /**
     * The general click action is forwarded unchanged, null included.
     */
    final override fun handleClickAction(clickAction: ActionItemData?) {
        delegate.handleClickAction(clickAction)
    }

    /**
     * The action is non-null here, unlike handleClickAction above.
     */
    final override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        delegate.handleButtonClickInteraction(actionItemData)
    }

    final override fun handleClickActionEvent(clickAction: ActionItemData?, snippetData: SnippetClickHandlerData?, extraData: ActionContext?, resultListener: ActionResultListener?, callback: ClickActionListener?, trackingModel: View?) {
        delegate.handleClickActionEvent(clickAction, snippetData, extraData, null, null, trackingModel)
    }

    /**
     * The deeplink string goes to the delegate as given. Null is not filtered out.
     */
    final override fun fireDeeplink(actionUrl: String?) {
        delegate.fireDeeplink(actionUrl)
    }

    /**
     * The multiline type 4 action is forwarded unchanged.
     */
    final override fun handleMultilineTextSnippetType4ClickAction(clickAction: ActionItemData?) {
        delegate.handleMultilineTextSnippetType4ClickAction(clickAction)
    }

    /**
     * Dropdown data, the current snippet and the search text go on in order. searchText may be
     * null.
     */
    final override fun fetchOptionsData(clickAction: DropdownData?, currentSnippet: ZDropdownLayoutData?, searchText: String?) {
        delegate.fetchOptionsData(clickAction, currentSnippet, searchText)
    }

    /* ---------- Others ---------- */

    override fun onCues(cueGroup: CueGroup) {}

    /**
     * Open empty override. The batched player events are ignored here, but a subclass may override
     * this to react to them.
     */
    override fun onEvents(player: Player, events: Player.Events) {}

    /**
     * Open empty override. Device info changes are ignored unless a subclass overrides this.
     */
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    /**
     * Open empty override. Volume and mute changes from the device are not passed to the delegate.
     */
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    /**
     * Expression body, so the delegate's return value is this method's result. Both arguments are
     * non-null.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) = delegate.onFullScreenClicked(data, playbackInfo)

    /**
     * The focus flag goes through, and the delegate's result is returned.
     */
    override fun onFocusChange(hasFocus: Boolean) = delegate.onFocusChange(hasFocus)

    /**
     * The edit button's action is forwarded unchanged.
     */
    override fun onEditButtonClick(buttonData: ActionItemData?) = delegate.onEditButtonClick(buttonData)

    /**
     * This takes no arguments; the call only signals completion to the delegate.
     */
    override fun onDetailPageAnimationCompleted() = delegate.onDetailPageAnimationCompleted()

    /**
     * The expandable text data is non-null and is forwarded as is.
     */
    override fun onExpandableTextClicked(data: ZTextSnippetType6Data) = delegate.onExpandableTextClicked(data)

    /* ---------- Mapped listeners ---------- */

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(item: ActionItemData?) = delegate.onCrystalHeaderBannerSnippetType1ButtonClicked(item)

    /**
     * Like the rest of this block this is expression-bodied: whatever the delegate returns is
     * returned here. These overrides are not final, so a subclass may replace them.
     */
    override fun onCrystalHeaderBannerSnippetType1Clicked(item: ActionItemData?) = delegate.onCrystalHeaderBannerSnippetType1Clicked(item)

    /**
     * The snippet is non-null, so callers must supply data.
     */
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) = delegate.onCrystalSnippet1Clicked(data)

    /**
     * Three values go on in order, and value is not range-checked here. For example, a tap on the
     * fourth star arrives as 4 and is handed on as 4.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(data: PostOrderReviewActionData?, item: CrystalSnippetDataType1?, value: Int) = delegate.onCrystalSnippet1RatingStarBarClicked(data, item, value)

    /**
     * All three parameters are non-null, unlike the nullable rating-star variant just above.
     */
    override fun onCrystalSnippet1RatingViewClicked(data: ActionItemData, item: CrystalSnippetDataType1, value: Int) = delegate.onCrystalSnippet1RatingViewClicked(data, item, value)

    /**
     * The image's action is forwarded; null passes through.
     */
    override fun onCrystalSnippetType10ImageClicked(data: ActionItemData?) = delegate.onCrystalSnippetType10ImageClicked(data)

    /**
     * The crystal type 5 click action is forwarded unchanged.
     */
    override fun onCrystalSnippetType5Clicked(item: ActionItemData?) = delegate.onCrystalSnippetType5Clicked(item)

    /**
     * expand is nullable, and null reaches the delegate without being turned into true or false.
     */
    override fun onCrystalSnippetType5ExpandCollapseClick(data: CrystalSnippetDataType5, expand: Boolean?) = delegate.onCrystalSnippetType5ExpandCollapseClick(data, expand)

    /**
     * The image-expanded action is forwarded unchanged.
     */
    override fun onCrystalSnippetType5ImageExpanded(item: ActionItemData?) = delegate.onCrystalSnippetType5ImageExpanded(item)

    /**
     * The type 9 button action is forwarded unchanged.
     */
    override fun onCrystalSnippetType9ButtonClicked(data: ActionItemData?) = delegate.onCrystalSnippetType9ButtonClicked(data)

    /**
     * The type 9 click action is forwarded unchanged.
     */
    override fun onCrystalSnippetType9Clicked(item: ActionItemData?) = delegate.onCrystalSnippetType9Clicked(item)

    /**
     * The argument order is value first, then item. Swapping them would not compile, because the
     * two types differ.
     */
    override fun onCrystalSnippetType9RatingClicked(value: Int, item: ActionItemData?) = delegate.onCrystalSnippetType9RatingClicked(value, item)

    /**
     * The V2 type 2 click action is forwarded unchanged.
     */
    override fun onCrystalSnippetV2Type2Clicked(item: ActionItemData?) = delegate.onCrystalSnippetV2Type2Clicked(item)

    /**
     * The right icon action is forwarded unchanged.
     */
    override fun onCrystalSnippetV2Type2RightIconClick(item: ActionItemData?) = delegate.onCrystalSnippetV2Type2RightIconClick(item)

    /**
     * The crystal video click action is forwarded unchanged.
     */
    override fun onCrystalVideoSnippetType1Clicked(item: ActionItemData?) = delegate.onCrystalVideoSnippetType1Clicked(item)

    /**
     * The focus flag, tip pill and sender go on in order. The tip amount variant below has the
     * same shape.
     */
    override fun onCustomCardEditTextFocusChanged(isFocused: Boolean, item: ZTipPillViewData?, sender: TipsSnippetDataType3?) = delegate.onCustomCardEditTextFocusChanged(isFocused, item, sender)

    /**
     * Same three values as above, routed to the tip-amount delegate method.
     */
    override fun onCustomCardTipAmountFocusChanged(isFocused: Boolean, item: ZTipPillViewData?, sender: TipsSnippetDataType3?) = delegate.onCustomCardTipAmountFocusChanged(isFocused, item, sender)

    /**
     * The form field and the action go on in order. Either may be null.
     */
    override fun onDropdownItemClicked(item: FormFieldDataType2?, actionData: ActionItemData?) = delegate.onDropdownItemClicked(item, actionData)

    /**
     * The error button data is forwarded unchanged.
     */
    override fun onErrorButtonClicked(item: ButtonData?) = delegate.onErrorButtonClicked(item)

    /**
     * The error flag goes through in both directions.
     */
    override fun onErrorStateChanged(hasError: Boolean) = delegate.onErrorStateChanged(hasError)

    /**
     * The item is non-null here.
     */
    override fun onExpandableFormSnippetType1Clicked(item: ExpandableFormSnippetType1Data) = delegate.onExpandableFormSnippetType1Clicked(item)

    /**
     * The right button's action is non-null here.
     */
    override fun onExpandableFormSnippetType1RightButtonClicked(item: ActionItemData) = delegate.onExpandableFormSnippetType1RightButtonClicked(item)

    /**
     * item is typed Any?, so any object is forwarded. snippetPosition is not bounds-checked.
     */
    override fun onFavInteracted(item: Any?, snippetPosition: Int) = delegate.onFavInteracted(item, snippetPosition)

    /**
     * The position is nullable and is not defaulted.
     */
    override fun onFeedbackButtonClicked(item: ActionItemData?, position: Int?) = delegate.onFeedbackButtonClicked(item, position)

    /**
     * Any filter implementing FilterBaseData is forwarded without narrowing its type.
     */
    override fun onFilterSnippetItemClicked(filterData: FilterBaseData?) = delegate.onFilterSnippetItemClicked(filterData)

    /**
     * The type 1 filter data is forwarded unchanged.
     */
    override fun onFilterType1Clicked(item: FilterDataType1?) = delegate.onFilterType1Clicked(item)

    /**
     * The radio item and id are forwarded together. The id may be null.
     */
    override fun onFilterType1RadioBoxClicked(type: FilterType1RadioItemData?, id: String?) = delegate.onFilterType1RadioBoxClicked(type, id)

    /**
     * The right button action is forwarded unchanged.
     */
    override fun onFilterType1RightButtonClicked(item: ActionItemData?) = delegate.onFilterType1RightButtonClicked(item)

    /**
     * The checked flag comes first, then the filter. Both go on as given.
     */
    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, item: FilterDataType7?) = delegate.onFilterType7CheckBoxChanged(isChecked, item)

    /**
     * The crystal type 2 first button data is forwarded unchanged.
     */
    override fun onFirstButtonClicked(item: CrystalSnippetDataType2?) = delegate.onFirstButtonClicked(item)

    /**
     * The footer type 3 action is forwarded unchanged.
     */
    override fun onFooterType3Clicked(item: ActionItemData?) = delegate.onFooterType3Clicked(item)

    /**
     * The view is passed through for the length of the call and is not stored by this class.
     */
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, value: CharSequence?, view: View?) = delegate.onFormActionButtonClicked(data, value, view)

    /**
     * The clear flag is forwarded unchanged.
     */
    override fun onFormFieldType2FocusClear(clear: Boolean) = delegate.onFormFieldType2FocusClear(clear)

    /**
     * The phone number field's focus flag is forwarded unchanged.
     */
    override fun onFormFieldType2PhoneNumberEditTextFocusChange(isFocused: Boolean) = delegate.onFormFieldType2PhoneNumberEditTextFocusChange(isFocused)

    /**
     * The snippet, the filled action and the list go on in order. The same list reference reaches
     * the delegate, so any change the delegate makes to it is visible to the caller.
     */
    override fun onFormFieldType2SnippetInteracted(snippet: FormFieldDataType2?, filledData: ActionItemData?, data: List<ActionItemData>?) = delegate.onFormFieldType2SnippetInteracted(snippet, filledData, data)

    /**
     * root may be null, but textboxView is non-null.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(root: View?, textboxView: TextBoxSnippet, focusChange: Boolean) = delegate.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, focusChange)

    /**
     * The type 3 form field is forwarded unchanged.
     */
    override fun onFormFieldType3SnippetInteracted(item: FormFieldDataType3?) = delegate.onFormFieldType3SnippetInteracted(item)

    /**
     * The form snippet with focus is forwarded unchanged.
     */
    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) = delegate.onFormSnippetEditTextHasFocus(data)

    /**
     * The transaction item is non-null.
     */
    override fun onGiftCardsTransactionClicked(data: TransactionItemData) = delegate.onGiftCardsTransactionClicked(data)

    /**
     * The header type 7 snippet is forwarded whole.
     */
    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?) = delegate.onHeaderSnippetType7BottomContainerButtonClicked(data)

    /**
     * Click on header type 2. The right button click has its own method below.
     */
    override fun onHeaderType2Clicked(item: SnippetHeaderType2Data?) = delegate.onHeaderType2Clicked(item)

    /**
     * The right button of header type 2 is routed separately from the header click.
     */
    override fun onHeaderType2RightButtonClicked(item: SnippetHeaderType2Data?) = delegate.onHeaderType2RightButtonClicked(item)

    /**
     * The header type 3 data is forwarded unchanged.
     */
    override fun onHeaderType3Clicked(item: SnippetHeaderType3Data?) = delegate.onHeaderType3Clicked(item)

    /**
     * The header type 4 data is forwarded unchanged.
     */
    override fun onHeaderType4Clicked(item: SnippetHeaderType4DataV2?) = delegate.onHeaderType4Clicked(item)

    /**
     * Click half of the clicked/viewed pair for the horizontal list action.
     */
    override fun onHorizontalListActionClicked(item: ZHorizontalListActionData?) = delegate.onHorizontalListActionClicked(item)

    /**
     * Viewed half of the pair. Impressions and clicks reach the same delegate.
     */
    override fun onHorizontalListActionViewed(item: ZHorizontalListActionData?) = delegate.onHorizontalListActionViewed(item)

    /**
     * Both the action string and the list provider are non-null.
     */
    override fun onHorizontalRVItemInteraction(action: String, rvData: ItemListProvider) = delegate.onHorizontalRVItemInteraction(action, rvData)

    /**
     * itemView may be null, while the rail data is required.
     */
    override fun onHorizontalRailImpression(horizontalRvData: ItemListProvider, itemView: View?) = delegate.onHorizontalRailImpression(horizontalRvData, itemView)

    /**
     * The type 32 action button is one of three type 32 callbacks, each routed to its own delegate
     * method.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: ImageTextSnippetType32Data?) = delegate.onImageTextSnippetDataType32ActionButtonClicked(data)

    /**
     * General click on the type 32 snippet.
     */
    override fun onImageTextSnippetDataType32Clicked(item: ImageTextSnippetType32Data?) = delegate.onImageTextSnippetDataType32Clicked(item)

    /**
     * Click on the second image of the type 32 snippet.
     */
    override fun onImageTextSnippetDataType32Image2Clicked(item: ImageTextSnippetType32Data?) = delegate.onImageTextSnippetDataType32Image2Clicked(item)

    /**
     * Takes a V2 type 33 snippet, although the method name omits V2.
     */
    override fun onImageTextSnippetDataType33Clicked(item: V2ImageTextSnippetDataType33?) = delegate.onImageTextSnippetDataType33Clicked(item)

    /**
     * The V2 type 34 bottom container is forwarded unchanged.
     */
    override fun onImageTextSnippetDataType34BottomContainerClicked(item: V2ImageTextSnippetDataType34BottomContainer?) = delegate.onImageTextSnippetDataType34BottomContainerClicked(item)

    /**
     * The V2 type 34 snippet is forwarded unchanged.
     */
    override fun onImageTextSnippetDataType34Clicked(item: V2ImageTextSnippetDataType34?) = delegate.onImageTextSnippetDataType34Clicked(item)

    /**
     * The type 11 snippet is forwarded unchanged.
     */
    override fun onImageTextSnippetType11Click(item: ImageTextSnippetDataType11?) = delegate.onImageTextSnippetType11Click(item)

    /**
     * The type 33 snippet is non-null here.
     */
    override fun onImageTextSnippetType33Clicked(dataType33: ImageTextSnippetDataType33) = delegate.onImageTextSnippetType33Clicked(dataType33)

    /**
     * The cross button also requires non-null data.
     */
    override fun onImageTextSnippetType33CrossButtonClicked(item: ImageTextSnippetDataType33) = delegate.onImageTextSnippetType33CrossButtonClicked(item)

    /**
     * The impression requires non-null data, unlike the top-right button below.
     */
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) = delegate.onImageTextSnippetType33Impression(data)

    /**
     * The only type 33 callback here that accepts null.
     */
    override fun onImageTextSnippetType33TopRightButtonClicked(item: ImageTextSnippetDataType33?) = delegate.onImageTextSnippetType33TopRightButtonClicked(item)

    /**
     * The type 10 bottom button is forwarded unchanged.
     */
    override fun onImageTextType10BottomButtonClick(item: ImageTextSnippetDataType10?) = delegate.onImageTextType10BottomButtonClick(item)

    /**
     * Impression callback for the V2 type 14 snippet.
     */
    override fun onImageTextType14V2Impression(item: V2ImageTextSnippetDataType14?) = delegate.onImageTextType14V2Impression(item)

    /**
     * The right action of V2 type 14 is forwarded unchanged.
     */
    override fun onImageTextType14V2RightActionClick(item: V2ImageTextSnippetDataType14?) = delegate.onImageTextType14V2RightActionClick(item)

    /**
     * One of three V2 type 15 action callbacks, each with its own delegate method.
     */
    override fun onImageTextType15V2ActionClick(item: V2ImageTextSnippetDataType15?) = delegate.onImageTextType15V2ActionClick(item)

    /**
     * The bottom action of V2 type 15.
     */
    override fun onImageTextType15V2BottomActionClick(item: V2ImageTextSnippetDataType15?) = delegate.onImageTextType15V2BottomActionClick(item)

    /**
     * The right action of V2 type 15.
     */
    override fun onImageTextType15V2RightActionClick(item: V2ImageTextSnippetDataType15?) = delegate.onImageTextType15V2RightActionClick(item)

    /**
     * The type 16 snippet is forwarded unchanged.
     */
    override fun onImageTextType16Click(item: ImageTextSnippetDataType16?) = delegate.onImageTextType16Click(item)

    /**
     * The type 17 snippet is forwarded unchanged.
     */
    override fun onImageTextType17Click(item: ImageTextSnippetDataType17?) = delegate.onImageTextType17Click(item)

    /**
     * Click on type 18. The impression and overlay image are handled separately below.
     */
    override fun onImageTextType18Click(item: ImageTextSnippetDataType18?) = delegate.onImageTextType18Click(item)

    /**
     * Impression of type 18, routed apart from clicks.
     */
    override fun onImageTextType18Impression(item: ImageTextSnippetDataType18?) = delegate.onImageTextType18Impression(item)

    /**
     * The overlay image on type 18 has its own delegate method.
     */
    override fun onImageTextType18OverlayImageClick(item: ImageTextSnippetDataType18?) = delegate.onImageTextType18OverlayImageClick(item)

    /**
     * The type 1 snippet is forwarded unchanged.
     */
    override fun onImageTextType1Click(item: ImageTextSnippetDataType1?) = delegate.onImageTextType1Click(item)

    /**
     * The V2 type 1 snippet is forwarded unchanged.
     */
    override fun onImageTextType1V2Click(item: V2ImageTextSnippetDataType1?) = delegate.onImageTextType1V2Click(item)

    /**
     * Click on type 21. Its impression follows.
     */
    override fun onImageTextType21Click(item: ImageTextSnippetDataType21?) = delegate.onImageTextType21Click(item)

    /**
     * Impression of type 21.
     */
    override fun onImageTextType21Impression(item: ImageTextSnippetDataType21?) = delegate.onImageTextType21Impression(item)

    /**
     * Click on type 22. Its impression follows.
     */
    override fun onImageTextType22Click(item: ImageTextSnippetDataType22?) = delegate.onImageTextType22Click(item)

    /**
     * Impression of type 22.
     */
    override fun onImageTextType22Impression(item: ImageTextSnippetDataType22?) = delegate.onImageTextType22Impression(item)

    /**
     * The type 23 snippet is forwarded unchanged.
     */
    override fun onImageTextType23Click(item: ImageTextSnippetDataType23?) = delegate.onImageTextType23Click(item)

    /**
     * The type 25 snippet is forwarded unchanged.
     */
    override fun onImageTextType25Click(item: ImageTextSnippetDataType25?) = delegate.onImageTextType25Click(item)

    /**
     * Click on a type 26 item. The viewed event follows.
     */
    override fun onImageTextType26ItemClicked(item: ImageTextSnippetDataType26?) = delegate.onImageTextType26ItemClicked(item)

    /**
     * Viewed event for a type 26 item.
     */
    override fun onImageTextType26ItemViewed(item: ImageTextSnippetDataType26?) = delegate.onImageTextType26ItemViewed(item)

    /**
     * The type 2 snippet is forwarded unchanged.
     */
    override fun onImageTextType2Click(item: ImageTextSnippetDataType2?) = delegate.onImageTextType2Click(item)

    /**
     * The V2 type 2 snippet is forwarded unchanged.
     */
    override fun onImageTextType2V2Click(item: V2ImageTextSnippetDataType2?) = delegate.onImageTextType2V2Click(item)

    /**
     * General click on type 30. The right button and right icon have their own methods.
     */
    override fun onImageTextType30Click(item: ImageTextSnippetDataType30?) = delegate.onImageTextType30Click(item)

    /**
     * The type 30 right button receives the whole snippet.
     */
    override fun onImageTextType30RightButtonClick(item: ImageTextSnippetDataType30?) = delegate.onImageTextType30RightButtonClick(item)

    /**
     * The type 30 right icon receives only an action, not the snippet.
     */
    override fun onImageTextType30RightIconClick(data: ActionItemData?) = delegate.onImageTextType30RightIconClick(data)

    /**
     * The type 31 snippet is forwarded unchanged.
     */
    override fun onImageTextType31Click(item: ImageTextSnippetDataType31?) = delegate.onImageTextType31Click(item)

    /**
     * The type 33 button action is forwarded unchanged.
     */
    override fun onImageTextType33ButtonClick(data: ActionItemData?) = delegate.onImageTextType33ButtonClick(data)

    /**
     * The type 35 snippet is forwarded unchanged.
     */
    override fun onImageTextType35Click(item: ImageTextSnippetDataType35?) = delegate.onImageTextType35Click(item)

    /**
     * The type 3 snippet is forwarded unchanged.
     */
    override fun onImageTextType3Click(item: ImageTextSnippetDataType3?) = delegate.onImageTextType3Click(item)

    /**
     * The V2 type 3 snippet is forwarded unchanged.
     */
    override fun onImageTextType3V2Click(item: V2ImageTextSnippetDataType3?) = delegate.onImageTextType3V2Click(item)

    /**
     * The type 41 snippet is forwarded unchanged.
     */
    override fun onImageTextType41Click(item: ImageTextSnippetDataType41?) = delegate.onImageTextType41Click(item)

    /**
     * The type 42 snippet is forwarded unchanged.
     */
    override fun onImageTextType42Click(item: ImageTextSnippetDataType42?) = delegate.onImageTextType42Click(item)

    /**
     * The button comes first, then the snippet, and both are nullable. This is the last open
     * member before the final run.
     */
    override fun onImageTextType43ButtonClick(button: ButtonData?, item: ImageTextSnippetDataType43?) = delegate.onImageTextType43ButtonClick(button, item)

    /**
     * From here the expression-bodied overrides are final again. Action and snippet go on in
     * order.
     */
    final override fun onImageTextType43Click(actionData: ActionItemData?, snippet: ImageTextSnippetDataType43?) =
        delegate.onImageTextType43Click(actionData, snippet)

    /**
     * The type 4 snippet is forwarded, and the delegate's result is returned.
     */
    final override fun onImageTextType4Click(snippet: ImageTextSnippetDataType4?) =
        delegate.onImageTextType4Click(snippet)

    /**
     * The type 5 snippet is forwarded unchanged.
     */
    final override fun onImageTextType5Click(snippet: ImageTextSnippetDataType5?) =
        delegate.onImageTextType5Click(snippet)

    /**
     * A WeakReference is passed on as is. Its view may already be cleared, so get() can return
     * null inside the delegate.
     */
    final override fun onImageTextType5TopRightIconClick(snippet: ActionItemData?, viewReference: WeakReference<View>?) =
        delegate.onImageTextType5TopRightIconClick(snippet, viewReference)

    /**
     * The type 6 snippet is forwarded unchanged.
     */
    final override fun onImageTextType6Click(snippet: ImageTextSnippetDataType6?) =
        delegate.onImageTextType6Click(snippet)

    /**
     * The V2 type 6 snippet is forwarded unchanged.
     */
    final override fun onImageTextType6V2Click(snippet: ZV2ImageTextSnippetDataType6?) =
        delegate.onImageTextType6V2Click(snippet)

    /**
     * The type 7 snippet is forwarded unchanged.
     */
    final override fun onImageTextType7Click(snippet: ImageTextSnippetDataType7?) =
        delegate.onImageTextType7Click(snippet)

    /**
     * Takes a V2 type 10 snippet, although the method name mentions type 7.
     */
    final override fun onImageTextType7V10ActionClick(snippet: V2ImageTextSnippetDataType10?) =
        delegate.onImageTextType7V10ActionClick(snippet)

    /**
     * The V2 type 7 snippet is forwarded unchanged.
     */
    final override fun onImageTextType7V2Click(snippet: ZV2ImageTextSnippetDataType7?) =
        delegate.onImageTextType7V2Click(snippet)

    /**
     * The type 8 snippet is forwarded unchanged.
     */
    final override fun onImageTextType8Click(snippet: ImageTextSnippetDataType8?) =
        delegate.onImageTextType8Click(snippet)

    /**
     * The type 9 snippet is forwarded unchanged.
     */
    final override fun onImageTextType9Click(snippet: ImageTextSnippetDataType9?) =
        delegate.onImageTextType9Click(snippet)

    /**
     * The V2 type 9 snippet is forwarded unchanged.
     */
    final override fun onImageTextType9V2Click(snippet: V2ImageTextSnippetDataType9?) =
        delegate.onImageTextType9V2Click(snippet)

    /**
     * The image timer action is forwarded unchanged.
     */
    final override fun onImageTimerSnippetType1Clicked(actionItemData: ActionItemData?) =
        delegate.onImageTimerSnippetType1Clicked(actionItemData)

    /**
     * The action and the filter map go on in order. The same map reference reaches the delegate,
     * and a null map is not replaced.
     */
    final override fun onInfoRailType16FilterItemClicked(
        actionItemData: ActionItemData?,
        filters: Map<String, List<SnippetItem>>?
    ) = delegate.onInfoRailType16FilterItemClicked(actionItemData, filters)

    /**
     * The action and the tracking data go on together.
     */
    final override fun onInfoRailType3Clicked(actionItemData: ActionItemData?, uiTrackingData: UiTrackingData?) =
        delegate.onInfoRailType3Clicked(actionItemData, uiTrackingData)

    /**
     * Click action for info rail type 4.
     */
    final override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) =
        delegate.onInfoRailType4Clicked(actionItemData)

    /**
     * The right icon of info rail type 4, routed apart from the rail click.
     */
    final override fun onInfoRailType4RightIconClicked(actionItemData: ActionItemData?) =
        delegate.onInfoRailType4RightIconClicked(actionItemData)

    /**
     * Finished half of the type 5 animation pair.
     */
    final override fun onInfoRailType5AnimationFinished(snippet: InfoRailType5Data?) =
        delegate.onInfoRailType5AnimationFinished(snippet)

    /**
     * Started half of the type 5 animation pair. This class does not check that start comes before
     * finish.
     */
    final override fun onInfoRailType5AnimationStarted(snippet: InfoRailType5Data?) =
        delegate.onInfoRailType5AnimationStarted(snippet)

    /**
     * The type 5 button receives the whole snippet.
     */
    final override fun onInfoRailType5ButtonClicked(snippet: InfoRailType5Data?) =
        delegate.onInfoRailType5ButtonClicked(snippet)

    /**
     * Takes a V2 restaurant card type 4, although the name refers to info rail type 7.
     */
    final override fun onInfoRailType7BottomViewClick(item: V2RestaurantCardDataType4?) =
        delegate.onInfoRailType7BottomViewClick(item)

    /**
     * The button data and tracking string go on in order.
     */
    final override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, trackingDataString: String?) =
        delegate.onInfoRailType8ButtonClick(buttonData, trackingDataString)

    /**
     * The info rail type 9 button is forwarded unchanged.
     */
    final override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) =
        delegate.onInfoRailType9ButtonClick(buttonData)

    /**
     * The info type 7 button is forwarded unchanged.
     */
    final override fun onInfoType7ButtonClicked(buttonData: ButtonData?) =
        delegate.onInfoType7ButtonClicked(buttonData)

    /**
     * The parameter string is forwarded as is, null included.
     */
    final override fun onInstructionParamsUpdated(updatedParams: String?) =
        delegate.onInstructionParamsUpdated(updatedParams)

    /**
     * Click on interactive type 2. The right image click follows.
     */
    final override fun onInteractiveSnippetType2Clicked(snippetDataType2: InteractiveSnippetDataType2?) =
        delegate.onInteractiveSnippetType2Clicked(snippetDataType2)

    /**
     * The right image of interactive type 2.
     */
    final override fun onInteractiveSnippetType2RightImageClicked(snippetDataType2: InteractiveSnippetDataType2?) =
        delegate.onInteractiveSnippetType2RightImageClicked(snippetDataType2)

    /**
     * Click on interactive type 3.
     */
    final override fun onInteractiveSnippetType3Clicked(snippet: InteractiveSnippetDataType3?) =
        delegate.onInteractiveSnippetType3Clicked(snippet)

    /**
     * The dropdown action is non-null here, unlike the type 4 version below.
     */
    final override fun onInteractiveSnippetType3DropdownClicked(actionItemData: ActionItemData) =
        delegate.onInteractiveSnippetType3DropdownClicked(actionItemData)

    /**
     * The type 4 dropdown action may be null.
     */
    final override fun onInteractiveSnippetType4DropdownClicked(actionItemData: ActionItemData?) =
        delegate.onInteractiveSnippetType4DropdownClicked(actionItemData)

    /**
     * Empty final player callback. Loading changes are dropped, and subclasses cannot handle them.
     */
    final override fun onIsLoadingChanged(isLoading: Boolean) {}

    /**
     * Empty final override. Play and pause transitions of the player are not forwarded.
     */
    final override fun onIsPlayingChanged(isPlaying: Boolean) {}

    /**
     * One of two onItemClicked overloads. Its parameter is nullable, so onItemClicked(null)
     * resolves here rather than to the ZMultiScrollViewRvDataItem overload.
     */
    final override fun onItemClicked(item: RailItemsData?) =
        delegate.onItemClicked(item)

    /**
     * The promo data and snippet item go on in order.
     */
    final override fun onKnowMoreClicked(data: PromoCardData?, snippetType: SnippetItem?) =
        delegate.onKnowMoreClicked(data, snippetType)

    /**
     * The non-null CrystalSnippetDataType1 overload. A null literal selects the nullable type 2
     * overload further down instead.
     */
    final override fun onLeftImageClicked(data: CrystalSnippetDataType1) =
        delegate.onLeftImageClicked(data)

    /**
     * Empty final player callback with the older loading signature.
     */
    final override fun onLoadingChanged(isLoading: Boolean) {}

    /**
     * Overload taking any YProvider. A second overload takes the type 69 snippet.
     */
    final override fun onMaxQuantityAdded(observedItem: YProvider?) =
        delegate.onMaxQuantityAdded(observedItem)

    /**
     * The action and media id go on together.
     */
    final override fun onMediaHeaderWithUIConfigIconClicked(data: ActionItemData?, mediaId: String?) =
        delegate.onMediaHeaderWithUIConfigIconClicked(data, mediaId)

    /**
     * The media header is forwarded unchanged.
     */
    final override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData?) =
        delegate.onMediaHeaderWithUIConfigViewed(data)

    /**
     * Empty final player callback. Media item transitions are ignored.
     */
    final override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    /**
     * Empty final player callback. Metadata updates are ignored.
     */
    final override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    /**
     * Overload for type 36. A type 38 overload appears further down.
     */
    final override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) =
        delegate.onMenuItemDescriptionExpanded(data)

    /**
     * Empty final player callback. Timed metadata is ignored.
     */
    final override fun onMetadata(metadata: Metadata) {}

    /**
     * Decrement on a YProvider item is forwarded unchanged.
     */
    final override fun onMetadataInterfaceStepperDecrementClicked(observedItem: YProvider?) =
        delegate.onMetadataInterfaceStepperDecrementClicked(observedItem)

    /**
     * The declared Boolean is exactly the delegate's answer, so the caller sees the delegate's
     * accept or reject result.
     */
    final override fun onMetadataInterfaceStepperIncrementClicked(observedItem: YProvider?): Boolean =
        delegate.onMetadataInterfaceStepperIncrementClicked(observedItem)

    /**
     * The stepper tap is forwarded unchanged.
     */
    final override fun onMetadataInterfaceStepperTapped(observedItem: YProvider?) =
        delegate.onMetadataInterfaceStepperTapped(observedItem)

    /**
     * The spelling Metdata matches the interface member. The viewed item is forwarded.
     */
    final override fun onMetdataInterfaceItemViewed(observedItem: YProvider?) =
        delegate.onMetdataInterfaceItemViewed(observedItem)

    /**
     * The crystal type 2 middle button data is forwarded unchanged.
     */
    final override fun onMiddleButtonClicked(item: CrystalSnippetDataType2?) =
        delegate.onMiddleButtonClicked(item)

    /**
     * The parameter named snippet is an ActionItemData.
     */
    final override fun onMultiImageClicked(snippet: ActionItemData?) =
        delegate.onMultiImageClicked(snippet)

    /**
     * The bottom tag action is non-null.
     */
    final override fun onMultiLineTextSnippetType10BottomTagClicked(actionItemData: ActionItemData) =
        delegate.onMultiLineTextSnippetType10BottomTagClicked(actionItemData)

    /**
     * The type 10 snippet is non-null.
     */
    final override fun onMultiLineTextSnippetType10Clicked(snippet: MultilineTextSnippetDataType10) =
        delegate.onMultiLineTextSnippetType10Clicked(snippet)

    /**
     * The type 11 snippet is non-null.
     */
    final override fun onMultiLineTextSnippetType11Clicked(snippet: MultilineTextSnippetDataType11) =
        delegate.onMultiLineTextSnippetType11Clicked(snippet)

    /**
     * Type 12 accepts null, unlike types 10 and 11.
     */
    final override fun onMultiLineTextSnippetType12Clicked(snippet: ZMultilineTextSnippetDataType12?) =
        delegate.onMultiLineTextSnippetType12Clicked(snippet)

    /**
     * The parameter named pageID holds the whole type 1 snippet.
     */
    final override fun onMultilineButtonClicked(actionData: ActionItemData?, pageID: MultilineTextSnippetDataType1?) =
        delegate.onMultilineButtonClicked(actionData, pageID)

    /**
     * The multiline type 1 snippet is forwarded unchanged.
     */
    final override fun onMultilineTextSnippet1Clicked(snippet: MultilineTextSnippetDataType1?) =
        delegate.onMultilineTextSnippet1Clicked(snippet)

    /**
     * The type 3 data is forwarded as actionData.
     */
    final override fun onMultilineTextSnippetType3ButtonClicked(actionData: MultilineTextType3Data?) =
        delegate.onMultilineTextSnippetType3ButtonClicked(actionData)

    /**
     * Button 1 of type 7. Button 2 has its own method below.
     */
    final override fun onMultilineTextSnippetType7Button1Click(actionData: MultilineTextSnippetDataType7?) =
        delegate.onMultilineTextSnippetType7Button1Click(actionData)

    /**
     * Button 2 of type 7.
     */
    final override fun onMultilineTextSnippetType7Button2Click(actionData: MultilineTextSnippetDataType7?) =
        delegate.onMultilineTextSnippetType7Button2Click(actionData)

    /**
     * The type 9 button is forwarded unchanged.
     */
    final override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?) =
        delegate.onMultilineTextSnippetType9ButtonClicked(buttonData)

    /**
     * The type 2 bottom container button is forwarded unchanged.
     */
    final override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?) =
        delegate.onMultilineType2BottomContainerButtonClick(buttonData)

    /**
     * Click on the type 2 snippet.
     */
    final override fun onMultilineType2SnippetClick(snippetDataType2: MultilineTextSnippetDataType2?) =
        delegate.onMultilineType2SnippetClick(snippetDataType2)

    /**
     * The type 4 button is non-null.
     */
    final override fun onMultilineType4ButtonClicked(buttonData: ButtonData) =
        delegate.onMultilineType4ButtonClicked(buttonData)

    /**
     * One of five onMuteButtonClicked overloads, selected by the static type of the first
     * argument. This one takes a VideoAutoPlayable.
     */
    final override fun onMuteButtonClicked(videoAutoPlayable: VideoAutoPlayable?, isMuted: Boolean) =
        delegate.onMuteButtonClicked(videoAutoPlayable, isMuted)

    /**
     * The view and nudge data go on, and the view is not stored here.
     */
    final override fun onNudgeVisible(view: View?, data: NudgeInfoData?) =
        delegate.onNudgeVisible(view, data)

    /**
     * The order history type 1 bottom container action is forwarded unchanged.
     */
    final override fun onOrderHistoryType1SnippetBottomContainerClicked(actionItemData: ActionItemData?) =
        delegate.onOrderHistoryType1SnippetBottomContainerClicked(actionItemData)

    /**
     * Click on an order history type 1 snippet.
     */
    final override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) =
        delegate.onOrderHistoryType1SnippetClicked(data)

    /**
     * The status area of order history type 1 has its own delegate method.
     */
    final override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) =
        delegate.onOrderHistoryType1SnippetStatusClicked(data)

    /**
     * A long press on the title container is routed separately from clicks.
     */
    final override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) =
        delegate.onOrderHistoryType1SnippetTitleContainerLongPressed(data)

    /**
     * The snippet comes first, then the bottom action.
     */
    final override fun onOrderHistoryType2ButtonClicked(snippetData: OrderHistorySnippetType2Data?, bottomData: ActionItemData?) =
        delegate.onOrderHistoryType2ButtonClicked(snippetData, bottomData)

    /**
     * The capital L in CLick matches the interface member. The action is forwarded unchanged.
     */
    final override fun onOrderHistoryType2HandleCLickAction(actionData: ActionItemData?) =
        delegate.onOrderHistoryType2HandleCLickAction(actionData)

    /**
     * The rating Int is not range-checked. The parameter named snippetId is an ActionItemData.
     */
    final override fun onOrderHistoryType2RatingChanged(snippetData: OrderHistorySnippetType2Data?, snippetId: ActionItemData?, rating: Int) =
        delegate.onOrderHistoryType2RatingChanged(snippetData, snippetId, rating)

    /**
     * All three values are non-null, including the rating view.
     */
    final override fun onOrderHistoryType2RightIconClicked(id: String, item: ActionItemData, ratingView: View) =
        delegate.onOrderHistoryType2RightIconClicked(id, item, ratingView)

    /**
     * The snippet is non-null.
     */
    final override fun onOrderHistoryType2SnippetClicked(snippetData: OrderHistorySnippetType2Data) =
        delegate.onOrderHistoryType2SnippetClicked(snippetData)

    /**
     * The top container also requires a non-null snippet.
     */
    final override fun onOrderHistoryType2SnippetTopContainerClicked(snippetData: OrderHistorySnippetType2Data) =
        delegate.onOrderHistoryType2SnippetTopContainerClicked(snippetData)

    /**
     * The snippet and action go on in order.
     */
    final override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?) =
        delegate.onOrderHistoryType2TopRightButtonClicked(data, actionItemData)

    /**
     * Neither value is checked against the other. For example, 4 typed digits out of 6 arrive as 4
     * and 6 and are handed on unchanged.
     */
    final override fun onOtpTextChange(otpLength: Int, totalLength: Int) =
        delegate.onOtpTextChange(otpLength, totalLength)

    /**
     * The snippet item is forwarded unchanged.
     */
    final override fun onOverlayAnimationClick(item: SnippetItem?) =
        delegate.onOverlayAnimationClick(item)

    /**
     * The timer type 3 data is forwarded when the overlay animation completes.
     */
    final override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?) =
        delegate.onOverlayLottieAnimationComplete(data)

    /**
     * The generic pill data is forwarded unchanged.
     */
    final override fun onPillClicked(data: GenericPillData?) =
        delegate.onPillClicked(data)

    /**
     * The pill type 1 data is forwarded unchanged.
     */
    final override fun onPillSnippetType1Clicked(snippetData: PillSnippetType1Data?) =
        delegate.onPillSnippetType1Clicked(snippetData)

    /**
     * The snippet and the tapped tag go on together.
     */
    final override fun onPillSnippetType2Clicked(snippetData: PillSnippetType2Data?, clickedItem: PillSnippetType2Tag?) =
        delegate.onPillSnippetType2Clicked(snippetData, clickedItem)

    /**
     * A focus change on the pill type 2 input field is forwarded.
     */
    final override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?) =
        delegate.onPillSnippetType2InputFieldFocusChange(data)

    /**
     * updatedText is non-null and is forwarded without trimming.
     */
    final override fun onPillSnippetType2TextChanged(data: PillSnippetType2Data?, updatedText: String) =
        delegate.onPillSnippetType2TextChanged(data, updatedText)

    /**
     * The view is non-null here.
     */
    final override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetType3Data?) =
        delegate.onPlanWidgetSnippetType3Click(view, data)

    /**
     * Empty final player callback. Play-when-ready changes and their reason are ignored.
     */
    final override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    /**
     * Empty final player callback. Speed and pitch changes are ignored.
     */
    final override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    /**
     * Player-state overload that ignores the Int state. The six-argument overload near the end
     * forwards to the delegate instead.
     */
    final override fun onPlaybackStateChanged(playbackState: Int) {}

    /**
     * Empty final player callback. Suppression reasons are ignored.
     */
    final override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    /**
     * Empty final override. Player errors are not reported to the delegate.
     */
    final override fun onPlayerError(error: PlaybackException) {}

    /**
     * Empty final override. Error changes, including a cleared error, are ignored.
     */
    final override fun onPlayerErrorChanged(error: PlaybackException?) {}

    /**
     * Empty final player callback with the older combined signature.
     */
    final override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    /**
     * Reason-only overload, final and empty. The three-argument overload further down stays open.
     */
    final override fun onPositionDiscontinuity(reason: Int) {}

    /**
     * The group and item positions plus the slide data go on in order.
     */
    final override fun onPositionSelected(groupPosition: Int, itemPosition: Int, slideData: TabSwitchData?) =
        delegate.onPositionSelected(groupPosition, itemPosition, slideData)

    /**
     * The parameter named adapterPosition is an ActionItemData. The checked flag comes first.
     */
    final override fun onPreferenceCheckBoxClick(isChecked: Boolean, adapterPosition: ActionItemData?, snippetDataType43: V3ImageTextSnippetDataType43?) =
        delegate.onPreferenceCheckBoxClick(isChecked, adapterPosition, snippetDataType43)

    /**
     * The animation-finished data is forwarded unchanged.
     */
    final override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) =
        delegate.onProgressSnippetType1AnimationFinished(data)

    /**
     * The right button is forwarded unchanged.
     */
    final override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?) =
        delegate.onProgressSnippetType1RightButtonClicked(buttonData)

    /**
     * Button click on radio snippet 3.
     */
    final override fun onRadioButtonSnippet3ButtonClicked(actionData: RadioButton3Snippet?) =
        delegate.onRadioButtonSnippet3ButtonClicked(actionData)

    /**
     * Selection change on radio snippet 3. Whether a change is allowed is asked separately through
     * isRadioButtonSnippet3NewSelectedValueAllowed.
     */
    final override fun onRadioButtonSnippet3SelectedChanged(actionData: RadioButton3Snippet?) =
        delegate.onRadioButtonSnippet3SelectedChanged(actionData)

    /**
     * Selection change on radio snippet 4.
     */
    final override fun onRadioButtonSnippet4SelectedChanged(actionData: RadioButton4Extras?) =
        delegate.onRadioButtonSnippet4SelectedChanged(actionData)

    /**
     * Button click on radio snippet 5.
     */
    final override fun onRadioButtonSnippet5ButtonClicked(snippet: RadioButton5Data?) =
        delegate.onRadioButtonSnippet5ButtonClicked(snippet)

    /**
     * Selection change on radio snippet 5.
     */
    final override fun onRadioButtonSnippet5SelectedChanged(snippet: RadioButton5Data?) =
        delegate.onRadioButtonSnippet5SelectedChanged(snippet)

    /**
     * Selection change on radio snippet 6.
     */
    final override fun onRadioButtonSnippet6SelectedChanged(actionData: RadioButton6RenderData?) =
        delegate.onRadioButtonSnippet6SelectedChanged(actionData)

    /**
     * Selection change on radio snippet 7.
     */
    final override fun onRadioButtonSnippet7SelectedChanged(actionData: RadioButtonType7Data?) =
        delegate.onRadioButtonSnippet7SelectedChanged(actionData)

    /**
     * Selection change on radio snippet 8.
     */
    final override fun onRadioButtonSnippet8SelectedChanged(data: RadioButtonData2?) =
        delegate.onRadioButtonSnippet8SelectedChanged(data)

    /**
     * A title click on radio snippet 8 is routed apart from selection.
     */
    final override fun onRadioButtonSnippet8TitleClicked(data: RadioButtonData2?) =
        delegate.onRadioButtonSnippet8TitleClicked(data)

    /**
     * The rating info action is forwarded unchanged.
     */
    final override fun onRatingInfoClicked(actionData: ActionItemData?) =
        delegate.onRatingInfoClicked(actionData)

    /**
     * The rating is not clamped here and comments may be null. The parameter named
     * ratingSnippetType is an ActionItemData.
     */
    final override fun onRatingSelected(rating: Int, comments: String?, ratingSnippetType: ActionItemData?) =
        delegate.onRatingSelected(rating, comments, ratingSnippetType)

    /**
     * Empty final player callback. The first-frame event is ignored.
     */
    final override fun onRenderedFirstFrame() {}

    /**
     * Empty final player callback. Repeat mode changes are ignored.
     */
    final override fun onRepeatModeChanged(repeatMode: Int) {}

    /**
     * A subtitle click on the top header is forwarded unchanged.
     */
    final override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?) =
        delegate.onResTopHeaderSubtitleClicked(data)

    /**
     * The top header impression is forwarded unchanged.
     */
    final override fun onResTopHeaderViewed(data: ResTopHeaderData?) =
        delegate.onResTopHeaderViewed(data)

    /**
     * From here many final overrides use block bodies. These have no return value, so callers get
     * Unit.
     */
    final override fun onResendOtpButtonClicked(data: ActionItemData?, actionContext: ActionContext?) {
        delegate.onResendOtpButtonClicked(data, actionContext)
    }

    /**
     * The tips type 3 data is forwarded for a reset.
     */
    final override fun onResetTipButtonClicked(data: TipsSnippetDataType3?) {
        delegate.onResetTipButtonClicked(data)
    }

    /**
     * Provider, data and actionData go on in that order. Any of them may be null.
     */
    final override fun onRestaurantClick(provider: SnippetDataProvider?, data: ActionItemData?, actionData: ActionItemData?) {
        delegate.onRestaurantClick(provider, data, actionData)
    }

    /**
     * Takes the nested SectionHeaderVR.SectionHeaderItem type.
     */
    final override fun onRightActionClicked(data: SectionHeaderVR.SectionHeaderItem?) {
        delegate.onRightActionClicked(data)
    }

    /**
     * This overload's parameter is nullable, so onRightButtonClicked(null) resolves here, not to
     * the CrystalSnippetDataType1 overload near the end.
     */
    final override fun onRightButtonClicked(data: ButtonData?) {
        delegate.onRightButtonClicked(data)
    }

    /**
     * Separate from onRightButtonClicked and routed to its own delegate method.
     */
    final override fun onRightButtonInteracted(data: ButtonData?) {
        delegate.onRightButtonInteracted(data)
    }

    /**
     * The view may be null. Both values go on in order.
     */
    final override fun onRightIconClicked(view: View?, data: ZTextViewSnippetData?) {
        delegate.onRightIconClicked(view, data)
    }

    /**
     * The right text action is forwarded unchanged.
     */
    final override fun onRightTextTapped(clickAction: ActionItemData?) {
        delegate.onRightTextTapped(clickAction)
    }

    /**
     * The action and savings data go on in order.
     */
    final override fun onSavingsSnippetBottomContainerClicked(
        actionItem: ActionItemData?,
        data: ZSavingSnippetDataType1?
    ) {
        delegate.onSavingsSnippetBottomContainerClicked(actionItem, data)
    }

    /**
     * The scratch card button receives the whole snippet.
     */
    final override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1ButtonClicked(type)
    }

    /**
     * Click on the scratch card snippet.
     */
    final override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1Clicked(type)
    }

    /**
     * The search bar action is forwarded unchanged.
     */
    final override fun onSearchBarSnippetType1Tapped(actionItem: ActionItemData?) {
        delegate.onSearchBarSnippetType1Tapped(actionItem)
    }

    /**
     * The snippet is non-null, but the context may be null.
     */
    final override fun onSecondButtonClicked(data: CrystalSnippetDataType2, context: ActionContext?) {
        delegate.onSecondButtonClicked(data, context)
    }

    /**
     * The share data is forwarded unchanged.
     */
    final override fun onShareButtonTapped(data: ShareSnippetUiData?) {
        delegate.onShareButtonTapped(data)
    }

    /**
     * Final, so a subclass cannot start reacting to shuffle changes through this class.
     */
    final override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        // Player event not needed here.
    }

    /**
     * The single image action is forwarded unchanged.
     */
    final override fun onSingleImageClicked(actionItem: ActionItemData?) {
        delegate.onSingleImageClicked(actionItem)
    }

    /**
     * The single tag action is forwarded unchanged.
     */
    final override fun onSingleTagItemClicked(tagClickAction: ActionItemData?) {
        delegate.onSingleTagItemClicked(tagClickAction)
    }

    /**
     * Final, so skip-silence changes stay ignored even in subclasses.
     */
    final override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        // Player event not needed here.
    }

    /**
     * No arguments. The delegate only learns that a slot was chosen.
     */
    final override fun onSlotSelectionMade() {
        delegate.onSlotSelectionMade()
    }

    /**
     * The snackbar impression data is forwarded unchanged.
     */
    final override fun onSnackbarType4SnippetImpression(data: SnackbarSnippetDataType4?) {
        delegate.onSnackbarType4SnippetImpression(data)
    }

    /**
     * The type 37 bottom button receives the whole snippet.
     */
    final override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        delegate.onSnippet37BottomButtonClicked(data)
    }

    /**
     * Three onSnippetClicked overloads exist. The type 24 one is non-null, so a null literal can
     * only select this overload or the V4 type 15 one.
     */
    final override fun onSnippetClicked(actionItem: ActionItemData?) {
        delegate.onSnippetClicked(actionItem)
    }

    /**
     * Dismissal of a type 24 snippet. Null is allowed here.
     */
    final override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        delegate.onSnippetDismissed(data)
    }

    /**
     * The type 32 bottom button is forwarded unchanged.
     */
    final override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32BottomButtonClicked(data)
    }

    /**
     * The bottom right button of type 32 is forwarded unchanged.
     */
    final override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32BottomRightButtonClicked(data)
    }

    /**
     * General click on type 32.
     */
    final override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32Clicked(data)
    }

    /**
     * Both the action and the snippet are non-null.
     */
    final override fun onSnippetType37Clicked(clickAction: ActionItemData, data: ImageTextSnippetDataType37) {
        delegate.onSnippetType37Clicked(clickAction, data)
    }

    /**
     * The right button of type 37 also requires both values.
     */
    final override fun onSnippetType37RightButtonClicked(clickAction: ActionItemData, data: ImageTextSnippetDataType37) {
        delegate.onSnippetType37RightButtonClicked(clickAction, data)
    }

    /**
     * The timer-end action may be null.
     */
    final override fun onSnippetType37TimerEnd(clickAction: ActionItemData?) {
        delegate.onSnippetType37TimerEnd(clickAction)
    }

    /**
     * Single-argument overload. The two-argument version near the end also passes a callback.
     */
    final override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?) {
        delegate.onSnippetType37ToggleButtonClicked(data)
    }

    /**
     * The action and the type 48 snippet go on in order.
     */
    final override fun onSnippetType48Clicked(data: ActionItemData?, snippetData: SnippetType48Data?) {
        delegate.onSnippetType48Clicked(data, snippetData)
    }

    /**
     * The staggered item action is forwarded unchanged.
     */
    final override fun onStaggeredRvSnippetType1itemClicked(actionItem: ActionItemData?) {
        delegate.onStaggeredRvSnippetType1itemClicked(actionItem)
    }

    /**
     * Decrement on interactive type 3. This class keeps no count.
     */
    final override fun onStepperDecrementIconClicked(data: InteractiveSnippetDataType3?) {
        delegate.onStepperDecrementIconClicked(data)
    }

    /**
     * Increment on interactive type 3.
     */
    final override fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3?) {
        delegate.onStepperIncrementIconClicked(data)
    }

    /**
     * The subtitle button action is forwarded unchanged.
     */
    final override fun onSubtitleButtonClicked(action: ActionItemData?) {
        delegate.onSubtitleButtonClicked(action)
    }

    /**
     * The subtitle icon action is forwarded unchanged.
     */
    final override fun onSubtitleIconClicked(action: ActionItemData?) {
        delegate.onSubtitleIconClicked(action)
    }

    /**
     * The suffix text data is forwarded unchanged.
     */
    final override fun onSuffixButtonClicked(data: TextData2?) {
        delegate.onSuffixButtonClicked(data)
    }

    /**
     * Final, so surface size changes from the player stay ignored.
     */
    final override fun onSurfaceSizeChanged(width: Int, height: Int) {
        // Player event not needed here.
    }

    /**
     * The view and switch data go on in order.
     */
    final override fun onSwitchClicked(view: View?, data: ActionSnippetType4Data?) {
        delegate.onSwitchClicked(view, data)
    }

    /**
     * The scroll state Int is not interpreted here.
     */
    final override fun onTabLayoutScrolled(scrollState: Int) {
        delegate.onTabLayoutScrolled(scrollState)
    }

    /**
     * Snippet, item and position go on in order. The position may be null.
     */
    final override fun onTabSnippetItemClicked(snippetData: TabSnippetData?, item: TabSnippetItemData?, position: Int?) {
        delegate.onTabSnippetItemClicked(snippetData, item, position)
    }

    /**
     * Unselection is routed apart from clicks.
     */
    final override fun onTabSnippetItemUnSelected(snippetData: TabSnippetData?, item: TabSnippetItemData?) {
        delegate.onTabSnippetItemUnSelected(snippetData, item)
    }

    /**
     * The tag type 1 item is forwarded unchanged.
     */
    final override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        delegate.onTagLayoutType1Clicked(data)
    }

    /**
     * The tag type 2 item is forwarded unchanged.
     */
    final override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        delegate.onTagLayoutType2Clicked(data)
    }

    /**
     * The tag type 3 action is forwarded unchanged.
     */
    final override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        delegate.onTagLayoutType3ActionClicked(data)
    }

    /**
     * The text button type 5 action is forwarded unchanged.
     */
    final override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        delegate.onTextButtonSnippetType5Clicked(data)
    }

    /**
     * The type 3 button is routed apart from the type 3 snippet click below.
     */
    final override fun onTextButtonType3ButtonClicked(action: ActionItemData?) {
        delegate.onTextButtonType3ButtonClicked(action)
    }

    /**
     * Click on the text button type 3 snippet.
     */
    final override fun onTextButtonType3Clicked(actionItemData: ActionItemData?) {
        delegate.onTextButtonType3Clicked(actionItemData)
    }

    /**
     * The text value is forwarded unchanged, null included.
     */
    final override fun onTextChanged(value: String?) {
        delegate.onTextChanged(value)
    }

    /**
     * Both the view and the data are non-null here, unlike onTextParentClicked below.
     */
    final override fun onTextClicked(view: View, data: ZTextViewSnippetData) {
        delegate.onTextClicked(view, data)
    }

    /**
     * The field's focus flag is forwarded unchanged.
     */
    final override fun onTextFieldFocusChange(hasFocus: Boolean) {
        delegate.onTextFieldFocusChange(hasFocus)
    }

    /**
     * The view and data may both be null.
     */
    final override fun onTextParentClicked(view: View?, data: ZTextViewSnippetData?) {
        delegate.onTextParentClicked(view, data)
    }

    /**
     * The type 10 text snippet data is forwarded unchanged.
     */
    final override fun onTextSnippetType10Clicked(data: TextSnippetType10Data?) {
        delegate.onTextSnippetType10Clicked(data)
    }

    /**
     * The type 13 data is forwarded unchanged.
     */
    final override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        delegate.onTextSnippetType13Clicked(data)
    }

    /**
     * The bottom button action is non-null.
     */
    final override fun onTextSnippetType15BottomButtonClicked(data: ActionItemData) {
        delegate.onTextSnippetType15BottomButtonClicked(data)
    }

    /**
     * Click on type 15.
     */
    final override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        delegate.onTextSnippetType15Clicked(data)
    }

    /**
     * Not final, unlike its type 15 neighbours, so a subclass may take over the right button.
     * Leaving out super stops delivery to the delegate.
     */
    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data) {
        delegate.onTextSnippetType15RightButtonClicked(data)
    }

    /**
     * The title button action is non-null.
     */
    final override fun onTextSnippetType15TitleButtonClicked(buttonItemData: ActionItemData) {
        delegate.onTextSnippetType15TitleButtonClicked(buttonItemData)
    }

    /**
     * Both the action and the blurb are non-null.
     */
    final override fun onTextSnippetType15TooltipButtonClicked(data: ActionItemData, blurb: String) {
        delegate.onTextSnippetType15TooltipButtonClicked(data, blurb)
    }

    /**
     * The type 16 action is forwarded unchanged.
     */
    final override fun onTextSnippetType16Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType16Clicked(data)
    }

    /**
     * The type 17 item is forwarded unchanged.
     */
    final override fun onTextSnippetType17ItemClicked(data: TextSnippetType17Item?) {
        delegate.onTextSnippetType17ItemClicked(data)
    }

    /**
     * The type 20 data is forwarded unchanged.
     */
    final override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
        delegate.onTextSnippetType20Clicked(data)
    }

    /**
     * The type 21 action is forwarded unchanged.
     */
    final override fun onTextSnippetType21Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType21Clicked(data)
    }

    /**
     * The type 22 action is forwarded unchanged.
     */
    final override fun onTextSnippetType22Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType22Clicked(data)
    }

    /**
     * The type 2 action is forwarded unchanged.
     */
    final override fun onTextSnippetType2Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType2Clicked(data)
    }

    /**
     * Click on text snippet type 3.
     */
    final override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        delegate.onTextSnippetType3Click(data)
    }

    /**
     * The right icon action and the context go on together.
     */
    final override fun onTextSnippetType3RightIconClick(data: ActionItemData?, actionContext: ActionContext?) {
        delegate.onTextSnippetType3RightIconClick(data, actionContext)
    }

    /**
     * The type 5 action is forwarded unchanged.
     */
    final override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType5Clicked(data)
    }

    /**
     * newRating is not range-checked.
     */
    final override fun onTextSnippetType9RatingChanged(snippetData: TextSnippetType9Data2?, newRating: Int) {
        delegate.onTextSnippetType9RatingChanged(snippetData, newRating)
    }

    /**
     * root is non-null here, unlike onFormFieldType2TextboxEditTextFocusChange, where it may be
     * null.
     */
    final override fun onTextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) {
        delegate.onTextboxEditTextFocusChange(root, textboxView, hasFocus)
    }

    /**
     * The ticket type 11 bottom button is forwarded unchanged.
     */
    final override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?) {
        delegate.onTicketSnippetType11BottomButtonClicked(data)
    }

    /**
     * Click on ticket type 11.
     */
    final override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?) {
        delegate.onTicketSnippetType11Clicked(data)
    }

    /**
     * The parameter named actionItem is the type 12 snippet.
     */
    final override fun onTicketSnippetType12Clicked(actionItem: TicketSnippetType12Data?) {
        delegate.onTicketSnippetType12Clicked(actionItem)
    }

    /**
     * The right tag action is forwarded unchanged.
     */
    final override fun onTicketSnippetType12RightTagClicked(clickAction: ActionItemData?) {
        delegate.onTicketSnippetType12RightTagClicked(clickAction)
    }

    /**
     * The ticket type 3 data is forwarded unchanged.
     */
    final override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        delegate.onTicketSnippetType3Click(data)
    }

    /**
     * The type 5 bottom container action is forwarded unchanged.
     */
    final override fun onTicketSnippetType5BottomContainerButtonClicked(clickAction: ActionItemData?) {
        delegate.onTicketSnippetType5BottomContainerButtonClicked(clickAction)
    }

    /**
     * Click on ticket type 5.
     */
    final override fun onTicketSnippetType5Clicked(clickAction: ActionItemData?) {
        delegate.onTicketSnippetType5Clicked(clickAction)
    }

    /**
     * Title, view and icon go on in order. The view is required.
     */
    final override fun onTicketSnippetType5RightIconClicked(title: String?, view: View, data: IconData?) {
        delegate.onTicketSnippetType5RightIconClicked(title, view, data)
    }

    /**
     * The type 6 bottom button is forwarded unchanged.
     */
    final override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?) {
        delegate.onTicketSnippetType6BottomButtonClicked(data)
    }

    /**
     * Click on ticket type 6.
     */
    final override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?) {
        delegate.onTicketSnippetType6Clicked(data)
    }

    /**
     * The type 7 action is forwarded unchanged.
     */
    final override fun onTicketSnippetType7Click(data: ActionItemData?) {
        delegate.onTicketSnippetType7Click(data)
    }

    /**
     * The type 8 data is forwarded unchanged.
     */
    final override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?) {
        delegate.onTicketSnippetType8Clicked(data)
    }

    /**
     * The type 9 button action is forwarded unchanged.
     */
    final override fun onTicketSnippetType9ButtonClicked(data: ActionItemData?) {
        delegate.onTicketSnippetType9ButtonClicked(data)
    }

    /**
     * Final, so timeline changes and their reason are never passed on.
     */
    final override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // Player event not needed here.
    }

    /**
     * The row data comes first, then the snippet.
     */
    final override fun onTimelineType3CheckBoxClicked(data: TimelineData?, snippetData: TimelineSnippetData?) {
        delegate.onTimelineType3CheckBoxClicked(data, snippetData)
    }

    /**
     * Click on the timeline snippet.
     */
    final override fun onTimelineType3Clicked(data: TimelineSnippetData?) {
        delegate.onTimelineType3Clicked(data)
    }

    /**
     * A long click on the header is routed apart from clicks.
     */
    final override fun onTimelineType3HeaderLongClicked(data: TimelineSnippetData?) {
        delegate.onTimelineType3HeaderLongClicked(data)
    }

    /**
     * The row is passed with its snippet.
     */
    final override fun onTimelineType3InstructionEdit(item: TimelineData?, data: TimelineSnippetData?) {
        delegate.onTimelineType3InstructionEdit(item, data)
    }

    /**
     * The right button is forwarded unchanged.
     */
    final override fun onTimelineType3RightButtonClicked(data: ButtonData?) {
        delegate.onTimelineType3RightButtonClicked(data)
    }

    /**
     * The right icon receives both the row and the snippet.
     */
    final override fun onTimelineType3RightIconClicked(item: TimelineData?, data: TimelineSnippetData?) {
        delegate.onTimelineType3RightIconClicked(item, data)
    }

    /**
     * The timer-finish action may be null.
     */
    final override fun onTimerFinish(clickAction: ActionItemData?) {
        delegate.onTimerFinish(clickAction)
    }

    /**
     * The timer type 5 click action is forwarded unchanged.
     */
    final override fun onTimerSnippetDataType5Clicked(clickAction: ActionItemData?) {
        delegate.onTimerSnippetDataType5Clicked(clickAction)
    }

    /**
     * The type 4 button is forwarded unchanged.
     */
    final override fun onTimerSnippetType4ButtonClicked(clickAction: ActionItemData?) {
        delegate.onTimerSnippetType4ButtonClicked(clickAction)
    }

    /**
     * Completion of the type 4 timer is forwarded.
     */
    final override fun onTimerSnippetType4TimerCompleted(clickAction: ActionItemData?) {
        delegate.onTimerSnippetType4TimerCompleted(clickAction)
    }

    /**
     * Completion of the type 5 timer is forwarded.
     */
    final override fun onTimerSnippetType5TimerCompleted(clickAction: ActionItemData?) {
        delegate.onTimerSnippetType5TimerCompleted(clickAction)
    }

    /**
     * The timer type 6 tag action is forwarded unchanged.
     */
    final override fun onTimerType6TagClicked(clickAction: ActionItemData?) {
        delegate.onTimerType6TagClicked(clickAction)
    }

    /**
     * The tip pill is forwarded for apply.
     */
    final override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        delegate.onTipsSnippetType1ApplyClicked(data)
    }

    /**
     * The checked flag comes first, then the action.
     */
    final override fun onTipsSnippetType1CheckBoxClick(checked: Boolean, data: ActionItemData?) {
        delegate.onTipsSnippetType1CheckBoxClick(checked, data)
    }

    /**
     * The pill and tick string go on together. The string may be null.
     */
    final override fun onTipsSnippetType1Click(data: ZTipPillViewData?, tick: String?) {
        delegate.onTipsSnippetType1Click(data, tick)
    }

    /**
     * The reset button is forwarded unchanged.
     */
    final override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        delegate.onTipsSnippetType1ResetClick(data)
    }

    /**
     * The keyboard flag goes through both ways.
     */
    final override fun onTipsSnippetType1ToggleKeyboard(toggle: Boolean) {
        delegate.onTipsSnippetType1ToggleKeyboard(toggle)
    }

    /**
     * Apply for tips type 2.
     */
    final override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        delegate.onTipsSnippetType2ApplyClicked(data)
    }

    /**
     * selectedTip here is a String?, while the tips type 3 methods below take a Boolean.
     */
    final override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, selectedTip: String?) {
        delegate.onTipsSnippetType2TipClicked(data, selectedTip)
    }

    /**
     * The keyboard flag for type 2 is forwarded unchanged.
     */
    final override fun onTipsSnippetType2ToggleKeyboard(toggle: Boolean) {
        delegate.onTipsSnippetType2ToggleKeyboard(toggle)
    }

    /**
     * The flag, action and snippet go on in order.
     */
    final override fun onTipsSnippetType3CheckBoxClick(checked: Boolean, data: ActionItemData?, snippetData: TipsSnippetDataType3?) {
        delegate.onTipsSnippetType3CheckBoxClick(checked, data, snippetData)
    }

    /**
     * The parameter named amount is an ActionItemData.
     */
    final override fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?, amount: ActionItemData?) {
        delegate.onTipsSnippetType3CustomCardAmountEntered(data, amount)
    }

    /**
     * selectedTip is a Boolean here.
     */
    final override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, selectedTip: Boolean) {
        delegate.onTipsSnippetType3CustomCardTipClicked(data, selectedTip)
    }

    /**
     * The suffix icon action is forwarded unchanged.
     */
    final override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) {
        delegate.onTipsSnippetType3SuffixIconClicked(data)
    }

    /**
     * A tip tap with a Boolean selection is forwarded unchanged.
     */
    final override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, selectedTip: Boolean) {
        delegate.onTipsSnippetType3TipClicked(data, selectedTip)
    }

    /**
     * The view is required, but the data may be null.
     */
    final override fun onTipsSnippetType3ToggleKeyboard(toggle: Boolean, view: View, data: TipsSnippetDataType3?) {
        delegate.onTipsSnippetType3ToggleKeyboard(toggle, view, data)
    }

    /**
     * sourceId must be non-null. The parameter named listener is a View.
     */
    final override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, listener: View?) {
        delegate.onToggleInteracted(data, sourceId, listener)
    }

    /**
     * The toggle data is forwarded unchanged.
     */
    final override fun onToggleSnippetType1Toggled(data: ToggleSnippetDataType1?) {
        delegate.onToggleSnippetType1Toggled(data)
    }

    /**
     * The left button action is forwarded unchanged.
     */
    final override fun onToggleVoteSnippetLeftButtonClicked(actionItem: ActionItemData?) {
        delegate.onToggleVoteSnippetLeftButtonClicked(actionItem)
    }

    // Type 6 Snippet
    override fun onType6TimerComplete(data: ActionItemData?) {
        // From here the overrides are open again, so a subclass may replace this timer hook.
        delegate.onType6TimerComplete(data)
    }

    // Type 14
    override fun onType14ItemClicked(data: Any?) {
        // data is Any?, and no type check is made before forwarding.
        delegate.onType14ItemClicked(data)
    }

    // Type 27
    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?) {
        // Click on a type 27 item. The button click follows.
        delegate.onType27ItemClicked(data)
    }

    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?) {
        // The type 27 button also receives the whole snippet.
        delegate.onType27ButtonClicked(data)
    }

    // Type 28
    override fun onType28ItemClicked(data: ImageTextSnippetDataType28) {
        // The type 28 data is non-null.
        delegate.onType28ItemClicked(data)
    }

    // Type 29
    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        // Click on a type 29 item.
        delegate.onType29ItemClicked(data)
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
        // The type 29 button receives only an action.
        delegate.onType29ButtonClicked(data)
    }

    /**
     * Action, snippet and state go on in order. state is a plain Boolean.
     */
    override fun onType36ItemClicked(
        data: ActionItemData?,
        type: ImageTextSnippetDataType36?,
        state: Boolean
    ) {
        delegate.onType36ItemClicked(data, type, state)
    }

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {
        // Increment, decrement and increment-failed are separate calls for type 36. No quantity is
        // kept here.
        delegate.onType36ItemIncremented(data)
    }

    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {
        // Decrement counterpart for type 36.
        delegate.onType36ItemDecremented(data)
    }

    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) {
        // Reports an increment that did not take effect. It reaches the same delegate as the two
        // calls above.
        delegate.onType36ItemIncrementFailed(data)
    }

    // Type 38 snippet
    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        // For type 38 this class has clicked, increment-failed and decremented callbacks, but no
        // increment callback.
        delegate.onType38ItemClicked(data)
    }

    /**
     * Increment failure for type 38.
     */
    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
        delegate.onType38ItemIncrementFailed(data)
    }

    /**
     * Decrement for type 38.
     */
    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
        delegate.onType38ItemDecremented(data)
    }

    // Type 39 snippet
    override fun onType39ViewImpression(
        baseView: WeakReference<View>,
        data: ImageTextSnippetData
    ) {
        // The reference is non-null, but the view it holds may already be cleared, so get() can
        // return null inside the delegate.
        delegate.onType39ViewImpression(baseView, data)
    }

    /**
     * Click on a type 39 item.
     */
    override fun onType39ItemClicked(data: ImageTextSnippetData?) {
        delegate.onType39ItemClicked(data)
    }

    /**
     * The right button receives the data and an optional context.
     */
    override fun onType39RightButtonClicked(data: ImageTextSnippetData?, actionContext: ActionContext?) {
        delegate.onType39RightButtonClicked(data, actionContext)
    }

    // Type 40
    override fun onType40ItemClicked(data: ImageTextSnippetDataType40) {
        // The type 40 data is non-null.
        delegate.onType40ItemClicked(data)
    }

    // V2 Res 10
    override fun onV2Res10TopRightCircularIconClicked(
        postbackData: String?,
        anchorView: View,
        iconData: IconData?
    ) {
        // anchorView is non-null here, while the res 17 variant below accepts a null view.
        delegate.onV2Res10TopRightCircularIconClicked(postbackData, anchorView, iconData)
    }

    override fun onV2Res15TopLeftImageClicked(actionItem: ActionItemData?) {
        // The top left image action is forwarded unchanged.
        delegate.onV2Res15TopLeftImageClicked(actionItem)
    }

    // V2 Res 17
    override fun onV2Res17TopRightCircularIconClicked(
        postbackData: String?,
        iconView: View?,
        iconData: IconData?
    ) {
        // The icon view may be null here.
        delegate.onV2Res17TopRightCircularIconClicked(postbackData, iconView, iconData)
    }

    // V2 CARD TYPE 8
    override fun onV2ResCardType8Clicked(actionItem: ActionItemData?) {
        // First of five V2 card type 8 callbacks, each with its own delegate method.
        delegate.onV2ResCardType8Clicked(actionItem)
    }

    override fun onV2ResCardType8TimerComplete(actionItem: ActionItemData?) {
        // Timer completion on card type 8.
        delegate.onV2ResCardType8TimerComplete(actionItem)
    }

    override fun onV2ResCardType8TimerTagClicked(actionItem: ActionItemData?) {
        // The timer tag tap is forwarded unchanged.
        delegate.onV2ResCardType8TimerTagClicked(actionItem)
    }

    override fun onV2ResCardType8StoryOpenClicked(actionItem: ActionItemData?) {
        // The story open action is forwarded unchanged.
        delegate.onV2ResCardType8StoryOpenClicked(actionItem)
    }

    override fun onV2ResCartType8BottomTagClicked(actionItem: ActionItemData?) {
        // The name spells Cart, matching the interface member. The bottom tag action is forwarded.
        delegate.onV2ResCartType8BottomTagClicked(actionItem)
    }

    // Text Snippet type 84
    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?) {
        // The type 84 data is forwarded unchanged.
        delegate.onV2TitleSubtitleSnippetType84Interacted(data)
    }

    // Text Snippet type 83
    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?) {
        // The type 83 data is forwarded unchanged.
        delegate.onV2TextSnippetType83Interaction(data)
    }

    // V2 Img Text type 10
    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        // The top button of V2 type 10.
        delegate.onV2ImageTextSnippetType10TopButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        // Stepper increment for V2 type 10. No decrement counterpart appears in this class.
        delegate.onV2ImageTextSnippetType10StepperIncrement(data)
    }

    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) {
        // The second right action of V2 type 10.
        delegate.onV2ImageTextType10RightAction2Click(data)
    }

    // V2 Img Text type 13
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        // Click on a V2 type 13 item.
        delegate.onV2Type13ItemClicked(data)
    }

    override fun onV2Type13RightButtonClicked(data: ButtonData?, id: String?) {
        // The button and id go on together. The id may be null.
        delegate.onV2Type13RightButtonClicked(data, id)
    }

    // V2 Img Text type 28
    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?) {
        // The V2 type 28 item is forwarded unchanged.
        delegate.onV2Type28ItemClicked(data)
    }

    // V2 Img Text type 71
    override fun onV2Type71ButtonClick(actionItemData: ActionItemData?) {
        // The V2 type 71 button receives only an action.
        delegate.onV2Type71ButtonClick(actionItemData)
    }

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?) {
        // The V2 type 71 snippet click receives the whole snippet.
        delegate.onV2Type71SnippetClick(data)
    }

    // V2 Img Text type 29
    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        // The V2 type 29 item is forwarded unchanged.
        delegate.onV2Type29ItemClicked(data)
    }

    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        // The playing flag goes through both ways.
        delegate.onV2Type68VideoStateChange(isPlaying)
    }

    override fun onV2Type68BottomRightIconClicked(bottomRightIconData: IconData?) {
        // The bottom right icon data is forwarded unchanged.
        delegate.onV2Type68BottomRightIconClicked(bottomRightIconData)
    }

    // V2 Img Text type 46
    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
        // The V2 type 46 snippet is forwarded unchanged.
        delegate.onV2ImageTextSnippetType46Clicked(data)
    }

    // V2 Img Text type 72
    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        // The V2 type 72 bottom button is forwarded unchanged.
        delegate.onV2Type72BottomButtonClicked(data)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        // A single callback covers both the checkbox and the snippet tap.
        delegate.onV2Type72CheckBoxOrSnippetClicked(data)
    }

    // V2 Img Text type 67
    override fun onV2ImageTextSnippetType67PageSelected(index: Int, data: V2ImageTextSnippetType67Data?) {
        // The page index is not checked against the pages.
        delegate.onV2ImageTextSnippetType67PageSelected(index, data)
    }

    // V2 Img Text type 76
    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        // Click on V2 type 76.
        delegate.onV2ImageTextSnippetType76Clicked(data)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        // The type 76 button receives the whole snippet.
        delegate.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    // V2 Img Text type 79
    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        // The first of the V2 type 79 callbacks; each interaction has its own delegate method.
        delegate.onV2ImageTextSnippetType79Clicked(data)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        // The left button of type 79.
        delegate.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        // The right button of type 79.
        delegate.onV2ImageTextSnippetType79RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        // The right icon of type 79.
        delegate.onV2ImageTextSnippetType79RightIconClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        // The right image of type 79.
        delegate.onV2ImageTextSnippetType79RightImageClicked(data)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        // Stepper increment for type 79. No count is kept here.
        delegate.onV2ImageTextSnippetType79StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        // Stepper decrement for type 79.
        delegate.onV2ImageTextSnippetType79StepperDecrement(data)
    }

    override fun onV2ImageTextSnippetType79TimerTick(snippetId: String?, millis: Long, formattedString: String?) {
        // The tick values pass through untouched. For example, millis 5000 with its string arrives
        // at the delegate as 5000 with the same string, and no formatting happens here.
        delegate.onV2ImageTextSnippetType79TimerTick(snippetId, millis, formattedString)
    }

    override fun onV2ImageTextSnippetType79TimerEnd() {
        // No arguments, so the delegate is not told which snippet's timer ended.
        delegate.onV2ImageTextSnippetType79TimerEnd()
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        // Increment failure for type 79.
        delegate.onV2ImageTextSnippetType79IncrementFail(data)
    }

    // V2 Img Text type 82
    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?) {
        // The V2 type 82 button is forwarded unchanged.
        delegate.onV2ImageTextSnippetType82ButtonClick(data)
    }

    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?) {
        // Click on V2 type 82.
        delegate.onV2ImageTextSnippetType82Click(data)
    }

    // V2 Img Text type 63
    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        // The V2 type 63 data is forwarded unchanged.
        delegate.onV2ImageTextSnippetType63Clicked(data)
    }

    // V2 Img Text type 64
    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        // The V2 type 64 data is forwarded unchanged.
        delegate.onV2ImageTextSnippetType64Clicked(data)
    }

    // V2 Img Text type 60
    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, actionContext: ActionContext?) {
        // The button and optional context go on together.
        delegate.onV2ImageTextSnippetType60RightButtonClicked(data, actionContext)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        // Click on V2 type 60.
        delegate.onV2ImageTextSnippetType60Clicked(data)
    }

    // V2 Img Text type 69
    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?) {
        // Stepper increase for type 69.
        delegate.onV2ImageTextSnippetType69StepperIncrease(data)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?) {
        // Stepper decrease for type 69.
        delegate.onV2ImageTextSnippetType69StepperDecrease(data)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?) {
        // The type 69 impression goes to the same delegate as its stepper calls.
        delegate.onV2ImageTextSnippetType69ItemViewed(data)
    }

    // V2 Img Text type 70
    override fun onV2ImageTextSnippetType70Clicked(data: ImageTextSnippetType70Data?) {
        // The type 70 data is forwarded unchanged.
        delegate.onV2ImageTextSnippetType70Clicked(data)
    }

    // V2 Img Text type 43
    override fun onV2ImageTextSnippetType43Clicked(actionItem: ActionItemData?) {
        // The V2 type 43 action is forwarded unchanged.
        delegate.onV2ImageTextSnippetType43Clicked(actionItem)
    }

    // V2 Img Text type 16
    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
        // Stepper increment for V2 type 16.
        delegate.onV2ImageTextSnippetType16StepperIncrement(data)
    }

    // V2 Img Text type 17
    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        // The V2 type 17 item is forwarded unchanged.
        delegate.onV2ImageTextSnippetType17ItemClicked(data)
    }

    // V2 Img Text type 30
    override fun onV2ImageTextSnippetType30Clicked(data: ImageTextV2Type30Data?) {
        // Click on V2 type 30.
        delegate.onV2ImageTextSnippetType30Clicked(data)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(actionItemData: ActionItemData?) {
        // The type 30 button receives only an action.
        delegate.onV2ImageTextSnippetType30ButtonClicked(actionItemData)
    }

    // V2 Img Text type 37
    override fun onV2ImageTextSnippetType37RightButtonClicked(data: V2ImageTextSnippetDataType37?, actionItemData: ActionItemData?) {
        // The snippet comes first, then the action.
        delegate.onV2ImageTextSnippetType37RightButtonClicked(data, actionItemData)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?) {
        // The snippet click receives only an action.
        delegate.onV2ImageTextSnippetType37SnippetClicked(actionItemData)
    }

    // V2 Img Text type 38
    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?) {
        // The V2 type 38 item is forwarded unchanged.
        delegate.onV2ImageTextSnippetType38ItemClicked(data)
    }

    // V2 Img Text type 65
    override fun onV2ImageTextSnippetType65Clicked(actionItemData: ActionItemData, type: ZV2ImageTextSnippetType65Data?) {
        // The action is non-null, but the type 65 snippet may be null.
        delegate.onV2ImageTextSnippetType65Clicked(actionItemData, type)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(actionItemData: ActionItemData, type: ZV2ImageTextSnippetType65Data?) {
        // The button variant has the same shape as the click above.
        delegate.onV2ImageTextSnippetType65ButtonClicked(actionItemData, type)
    }

    // V2 Img Text type 23
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isIncremental: Boolean) {
        // The isIncremental flag is forwarded unchanged.
        delegate.onV2ImageTextSnippetType23Clicked(data, isIncremental)
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, isIncremental: Boolean) {
        // The button variant also carries isIncremental.
        delegate.onV2ImageTextSnippetType23ButtonClicked(data, isIncremental)
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        // Decrement for V2 type 23.
        delegate.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
        // Increment failure for V2 type 23.
        delegate.onV2ImageTextSnippetType23IncrementFailed(data)
    }

    // V2 Img Text type 14
    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        // Click on V2 type 14.
        delegate.onV2ImageTextSnippetType14Clicked(data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        // The subtitle tail button of V2 type 14.
        delegate.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    // V2 Img Text type 59
    override fun onV2ImageTextSnippetDataType59RightButtonClicked(item: V2ImageTextSnippetDataType59?) {
        // The right button of V2 type 59.
        delegate.onV2ImageTextSnippetDataType59RightButtonClicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(item: V2ImageTextSnippetDataType59?) {
        // The second right icon of V2 type 59.
        delegate.onV2ImageTextSnippetDataType59RightIcon2Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(item: V2ImageTextSnippetDataType59?) {
        // The first right icon of V2 type 59.
        delegate.onV2ImageTextSnippetDataType59RightIcon1Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(item: V2ImageTextSnippetDataType59?) {
        // General click on V2 type 59.
        delegate.onV2ImageTextSnippetDataType59Clicked(item)
    }

    // TRANSACTION_SNIPPET
    override fun onTransactionTabSelected(tabItem: TransactionCategoryData, emptyState: TabsEmptyStateData?) {
        // The tab is required, but the empty state may be null.
        delegate.onTransactionTabSelected(tabItem, emptyState)
    }

    // Toggle Vote Snippet
    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData?) {
        // The right button receives the whole toggle vote data.
        delegate.onToggleVoteSnippetRightButtonClicked(data)
    }

    // Text Snippet Type 7
    override fun onType7SnippetStepperIncrease(data: TextSnippetType7Data2?) {
        // Stepper increase for text type 7.
        delegate.onType7SnippetStepperIncrease(data)
    }

    override fun onType7SnippetStepperDecrease(data: TextSnippetType7Data2?) {
        // Stepper decrease for text type 7.
        delegate.onType7SnippetStepperDecrease(data)
    }

    // Tooltip snippet types
    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
        // Click on tooltip type 1.
        delegate.onTooltipSnippetType1Clicked(data)
    }

    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data) {
        // Tooltip type 2 is the only tooltip type here whose data is non-null.
        delegate.onTooltipSnippetType2Clicked(data)
    }

    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?) {
        // Click on tooltip type 3.
        delegate.onTooltipSnippetType3Clicked(data)
    }

    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) {
        // Click on tooltip type 4.
        delegate.onTooltipSnippetType4Clicked(data)
    }

    /**
     * The id, view and icon go on in order. All are nullable.
     */
    override fun onTopRightCircularIconClicked(id: String?, view: View?, data: IconData?) {
        delegate.onTopRightCircularIconClicked(id,view,data)
    }

    /**
     * The id and action go on together.
     */
    override fun onTopRightIconClicked(id: String?, data: ActionItemData?) {
        delegate.onTopRightIconClicked(id,data)
    }

    /**
     * The image data is forwarded unchanged.
     */
    override fun onTopRightImageClicked(data: ImageData2?) {
        delegate.onTopRightImageClicked(data)
    }

    /**
     * The top right button is forwarded unchanged.
     */
    override fun onTopRightButtonClicked(data: ButtonData?) {
        delegate.onTopRightButtonClicked(data)
    }

    // Player track events are not forwarded
    override fun onTracksChanged(tracks: Tracks) {

    }

    /**
     * Open empty override. Track selection changes are ignored unless a subclass overrides this.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {

    }

    /**
     * The type 72 right icon action is forwarded unchanged.
     */
    override fun onV2Type72RightIconClicked(actionItem: ActionItemData?) {
        delegate.onV2Type72RightIconClicked(actionItem)
    }

    /**
     * The action comes first, then the type 6 snippet.
     */
    override fun onV3ImageTextSnippetType6ButtonClicked(source: ActionItemData?, snippetDataType6: V3ImageTextSnippetType6Data?) {
        delegate.onV3ImageTextSnippetType6ButtonClicked(source, snippetDataType6)
    }

    /**
     * The subtitle 4 expansion is forwarded unchanged.
     */
    override fun onV3ImageTextSnippetType12Subtitle4Expanded(snippet: ZV3ImageTextSnippetDataType12?) {
        delegate.onV3ImageTextSnippetType12Subtitle4Expanded(snippet)
    }

    /**
     * The type 15 data is forwarded unchanged.
     */
    override fun onV3ImageTextSnippetType15Click(type15Data: V3ImageTextSnippetType15Data?) {
        delegate.onV3ImageTextSnippetType15Click(type15Data)
    }

    /**
     * The type 16 button receives the whole snippet.
     */
    override fun onV3ImageTextSnippetType16ButtonClick(snippetItem: V3ImageTextSnippetDataType16?) {
        delegate.onV3ImageTextSnippetType16ButtonClick(snippetItem)
    }

    /**
     * isStepperClick is forwarded as received.
     */
    override fun onV3ImageTextSnippetType21Clicked(snippetItem: V3ImageTextSnippetDataType21?, isStepperClick: Boolean) {
        delegate.onV3ImageTextSnippetType21Clicked(snippetItem, isStepperClick)
    }

    /**
     * Decrement for V3 type 21.
     */
    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) {
        delegate.onV3ImageTextSnippetType21Decremented(data)
    }

    /**
     * Increment failure for V3 type 21.
     */
    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) {
        delegate.onV3ImageTextSnippetType21IncrementFailed(data)
    }

    /**
     * The type 22 button is forwarded unchanged.
     */
    override fun onV3ImageTextSnippetType22ButtonClick(button: ButtonData?) {
        delegate.onV3ImageTextSnippetType22ButtonClick(button)
    }

    /**
     * Click on V3 type 22.
     */
    override fun onV3ImageTextSnippetType22Click(snippetItem: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22Click(snippetItem)
    }

    /**
     * The type 22 right icon action is forwarded unchanged.
     */
    override fun onV3ImageTextSnippetType22RightIconClick(actionItemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType22RightIconClick(actionItemData)
    }

    /**
     * Stepper decrease for type 22.
     */
    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22StepperDecrease(data)
    }

    /**
     * Stepper increase for type 22.
     */
    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22StepperIncrease(data)
    }

    /**
     * Increment failure for type 22.
     */
    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22StepperIncrementFail(data)
    }

    /**
     * The type 24 bottom button action is forwarded unchanged.
     */
    override fun onV3ImageTextSnippetType24BottomButtonClick(actionItem: ActionItemData?) {
        delegate.onV3ImageTextSnippetType24BottomButtonClick(actionItem)
    }

    /**
     * Click on V3 type 24.
     */
    override fun onV3ImageTextSnippetType24Click(snippetItem: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24Click(snippetItem)
    }

    /**
     * The left button of type 24.
     */
    override fun onV3ImageTextSnippetType24LeftButtonClick(snippetItem: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24LeftButtonClick(snippetItem)
    }

    /**
     * The right button of type 24.
     */
    override fun onV3ImageTextSnippetType24RightButtonClick(snippetItem: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24RightButtonClick(snippetItem)
    }

    /**
     * The type 28 action is forwarded unchanged.
     */
    override fun onV3ImageTextSnippetType28Click(actionItem: ActionItemData?) {
        delegate.onV3ImageTextSnippetType28Click(actionItem)
    }

    /**
     * The type 29 bottom button is forwarded unchanged.
     */
    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?) {
        delegate.onV3ImageTextSnippetType29BottomButtonClicked(buttonData)
    }

    /**
     * The type 29 icon data is forwarded unchanged.
     */
    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?) {
        delegate.onV3ImageTextSnippetType29IconClicked(iconData)
    }

    override fun onV3ImageTextSnippetType30Clicked(snippetItem: V3ImageTextSnippetDataType30?, isStepperClick: Boolean) {
        delegate.onV3ImageTextSnippetType30Clicked(snippetItem, true)
    }

    /**
     * Decrement for V3 type 30.
     */
    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30Decremented(data)
    }

    /**
     * Increment failure for V3 type 30.
     */
    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30IncrementFailed(data)
    }

    /**
     * The left button of type 30.
     */
    override fun onV3ImageTextSnippetType30LeftButtonClicked(snippetItem: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30LeftButtonClicked(snippetItem)
    }

    /**
     * The right button of type 30.
     */
    override fun onV3ImageTextSnippetType30RightButtonClicked(snippetItem: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30RightButtonClicked(snippetItem)
    }

    override fun onV3ImageTextSnippetType30StepperClicked(snippetItem: V3ImageTextSnippetDataType30?, isStepperClick: Boolean) {
        delegate.onV3ImageTextSnippetType30StepperClicked(snippetItem, true)
    }

    /**
     * The type 31 action is forwarded unchanged.
     */
    override fun onV3ImageTextSnippetType31Clicked(actionItem: ActionItemData?) {
        delegate.onV3ImageTextSnippetType31Clicked(actionItem)
    }

    /**
     * The button action comes first, then the snippet.
     */
    override fun onV3ImageTextSnippetType32ButtonClick(actionItem: ActionItemData?, snippet: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32ButtonClick(actionItem, snippet)
    }

    /**
     * The click has the same shape as the button call above.
     */
    override fun onV3ImageTextSnippetType32Click(actionItem: ActionItemData?, snippet: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32Click(actionItem, snippet)
    }

    /**
     * Stepper decrease for type 32.
     */
    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperDecrease(data)
    }

    /**
     * Stepper increase for type 32.
     */
    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperIncrease(data)
    }

    /**
     * Increment failure for type 32.
     */
    override fun onV3ImageTextSnippetType32StepperIncrementFail(data: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperIncrementFail(data)
    }

    /**
     * The type 34 bottom button receives the whole snippet.
     */
    override fun onV3ImageTextSnippetType34BottomButtonClicked(snippet: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34BottomButtonClicked(snippet)
    }

    /**
     * Both the item and the id are non-null here.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(itemData: V3Type34BottomContainerItemData, id: String) {
        delegate.onV3ImageTextSnippetType34BottomContainerItemClicked(itemData, id)
    }

    /**
     * The right icon variant accepts null for both values.
     */
    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(itemData: V3Type34BottomContainerItemData?, id: String?) {
        delegate.onV3ImageTextSnippetType34BottomContainerRightIconClicked(itemData, id)
    }

    /**
     * The checked flag comes first, then the snippet.
     */
    override fun onV3ImageTextSnippetType34CheckboxChecked(isChecked: Boolean, snippet: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34CheckboxChecked(isChecked, snippet)
    }

    /**
     * General click on type 34.
     */
    override fun onV3ImageTextSnippetType34Clicked(snippet: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34Clicked(snippet)
    }

    /**
     * The second right button of type 34.
     */
    override fun onV3ImageTextSnippetType34RightButton2Clicked(snippet: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34RightButton2Clicked(snippet)
    }

    /**
     * The first right button of type 34.
     */
    override fun onV3ImageTextSnippetType34RightButtonClicked(snippet: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34RightButtonClicked(snippet)
    }

    /**
     * The right icon of type 34.
     */
    override fun onV3ImageTextSnippetType34RightIconClicked(snippet: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34RightIconClicked(snippet)
    }

    /**
     * The switch item and id go on together.
     */
    override fun onV3ImageTextSnippetType34SwitchItemClicked(itemData: SwitchItemData?, id: String?) {
        delegate.onV3ImageTextSnippetType34SwitchItemClicked(itemData, id)
    }

    /**
     * The tooltip button receives the whole snippet.
     */
    override fun onV3ImageTextSnippetType34TooltipButtonClicked(snippet: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34TooltipButtonClicked(snippet)
    }

    /**
     * The parameter named snippet is an ActionItemData.
     */
    override fun onV3ImageTextSnippetType35ButtonClicked(snippet: ActionItemData?) {
        delegate.onV3ImageTextSnippetType35ButtonClicked(snippet)
    }

    /**
     * Click on V3 type 35.
     */
    override fun onV3ImageTextSnippetType35Clicked(snippet: V3ImageTextSnippetDataType35?) {
        delegate.onV3ImageTextSnippetType35Clicked(snippet)
    }

    /**
     * The V3 type 38 snippet is forwarded unchanged.
     */
    override fun onV3ImageTextSnippetType38Clicked(snippet: V3ImageTextSnippetDataType38?) {
        delegate.onV3ImageTextSnippetType38Clicked(snippet)
    }

    /**
     * The type 40 action is forwarded unchanged.
     */
    override fun onV3ImageTextSnippetType40Click(actionItem: ActionItemData?) {
        delegate.onV3ImageTextSnippetType40Click(actionItem)
    }

    /**
     * The type 41 snippet is forwarded unchanged.
     */
    override fun onV3ImageTextSnippetType41Click(snippetItem: V3ImageTextSnippetDataType41?) {
        delegate.onV3ImageTextSnippetType41Click(snippetItem)
    }

    /**
     * The type 44 action is forwarded unchanged.
     */
    override fun onV3ImageTextSnippetType44Click(actionItem: ActionItemData?) {
        delegate.onV3ImageTextSnippetType44Click(actionItem)
    }

    /**
     * The subtitle 3 expansion of the image variant of type 45.
     */
    override fun onV3ImageTextSnippetType45Subtitle3Expanded(snippet: ZV3ImageTextSnippetDataType45?) {
        delegate.onV3ImageTextSnippetType45Subtitle3Expanded(snippet)
    }

    /**
     * The type 48 bottom button action is forwarded unchanged.
     */
    override fun onV3ImageTextSnippetType48BottomButtonClick(actionItem: ActionItemData?) {
        delegate.onV3ImageTextSnippetType48BottomButtonClick(actionItem)
    }

    /**
     * Click on type 48.
     */
    override fun onV3ImageTextSnippetType48Click(actionItem: ActionItemData?) {
        delegate.onV3ImageTextSnippetType48Click(actionItem)
    }

    /**
     * isStepperClick is forwarded as received.
     */
    override fun onV3ImageTextSnippetType49Clicked(snippetItem: V3ImageTextSnippetDataType49?, isStepperClick: Boolean) {
        delegate.onV3ImageTextSnippetType49Clicked(snippetItem, isStepperClick)
    }

    /**
     * Decrement for type 49.
     */
    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?) {
        delegate.onV3ImageTextSnippetType49Decremented(data)
    }

    /**
     * Increment failure for type 49.
     */
    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?) {
        delegate.onV3ImageTextSnippetType49IncrementFailed(data)
    }

    /**
     * The action comes first, then the type 54 snippet.
     */
    override fun onV3ImageTextSnippetType54ButtonClicked(actionItemData: ActionItemData?, snippetItem: V3ImageTextSnippetDataType54?) {
        delegate.onV3ImageTextSnippetType54ButtonClicked(actionItemData, snippetItem)
    }

    /**
     * The type 66 action is forwarded unchanged.
     */
    override fun onV3ImageTextSnippetType66Click(actionItem: ActionItemData?) {
        delegate.onV3ImageTextSnippetType66Click(actionItem)
    }

    /**
     * The parameter named snippetItem is an ActionItemData.
     */
    override fun onV3ImageTextSnippetType67Click(snippetItem: ActionItemData?) {
        delegate.onV3ImageTextSnippetType67Click(snippetItem)
    }

    /**
     * Click on type 74.
     */
    override fun onV3ImageTextSnippetType74Clicked(snippetDataType74: V3ImageTextSnippetDataType74?) {
        delegate.onV3ImageTextSnippetType74Clicked(snippetDataType74)
    }

    /**
     * Impression of type 74, routed apart from the click.
     */
    override fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74?) {
        delegate.onV3ImageTextSnippetType74Viewed(data)
    }

    /**
     * The type 77 button action is forwarded unchanged.
     */
    override fun onV3ImageTextSnippetType77ButtonClicked(actionItemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType77ButtonClicked(actionItemData)
    }

    /**
     * Click on type 77.
     */
    override fun onV3ImageTextSnippetType77Clicked(actionItemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType77Clicked(actionItemData)
    }

    /**
     * The type 80 button is forwarded unchanged.
     */
    override fun onV3ImageTextSnippetType80ButtonClick(buttonData: ButtonData?) {
        delegate.onV3ImageTextSnippetType80ButtonClick(buttonData)
    }

    /**
     * The type 80 data is non-null for the click.
     */
    override fun onV3ImageTextSnippetType80Click(data: ZV3ImageTextSnippetDataType80) {
        delegate.onV3ImageTextSnippetType80Click(data)
    }

    /**
     * The right button of type 80.
     */
    override fun onV3ImageTextSnippetType80RightButtonClicked(data: ZV3ImageTextSnippetDataType80?) {
        delegate.onV3ImageTextSnippetType80RightButtonClicked(data)
    }

    /**
     * Stepper decrease for type 80.
     */
    override fun onV3ImageTextSnippetType80StepperDecrease(data: ZV3ImageTextSnippetDataType80?) {
        delegate.onV3ImageTextSnippetType80StepperDecrease(data)
    }

    /**
     * Stepper increase for type 80.
     */
    override fun onV3ImageTextSnippetType80StepperIncrease(data: ZV3ImageTextSnippetDataType80?) {
        delegate.onV3ImageTextSnippetType80StepperIncrease(data)
    }

    /**
     * Increment failure for type 80.
     */
    override fun onV3ImageTextSnippetType80StepperIncrementFail(data: ZV3ImageTextSnippetDataType80?) {
        delegate.onV3ImageTextSnippetType80StepperIncrementFail(data)
    }

    /**
     * The type 81 button action is forwarded unchanged.
     */
    override fun onV3ImageTextSnippetType81ButtonClicked(actionItemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType81ButtonClicked(actionItemData)
    }

    /**
     * Click on V3 type 82.
     */
    override fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82?) {
        delegate.onV3ImageTextSnippetType82Clicked(data)
    }

    /**
     * The right tag of type 82.
     */
    override fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82?) {
        delegate.onV3ImageTextSnippetType82RightTagClicked(data)
    }

    /**
     * The type 8 item button is forwarded unchanged.
     */
    override fun onV3ImageTextSnippetType8ItemButtonClicked(buttonData: ButtonData?) {
        delegate.onV3ImageTextSnippetType8ItemButtonClicked(buttonData)
    }

    /**
     * Click on a type 8 item.
     */
    override fun onV3ImageTextSnippetType8ItemClicked(actionItem: ActionItemData?) {
        delegate.onV3ImageTextSnippetType8ItemClicked(actionItem)
    }

    /**
     * The type 26 add icon action is forwarded unchanged.
     */
    override fun onV3ImageTextType26AddIconClick(actionItem: ActionItemData?) {
        delegate.onV3ImageTextType26AddIconClick(actionItem)
    }

    /**
     * The type 26 bottom button action is forwarded unchanged.
     */
    override fun onV3ImageTextType26BottomButtonClicked(actionItem: ActionItemData?) {
        delegate.onV3ImageTextType26BottomButtonClicked(actionItem)
    }

    /**
     * Click on V3 type 26.
     */
    override fun onV3ImageTextType26Click(item: V3ImageTextSnippetDataType26?) {
        delegate.onV3ImageTextType26Click(item)
    }

    /**
     * The type 47 action is forwarded unchanged.
     */
    override fun onV3Type47Clicked(actionItem: ActionItemData?) {
        delegate.onV3Type47Clicked(actionItem)
    }

    /**
     * The type 50 button action is forwarded unchanged.
     */
    override fun onV3Type50ButtonClicked(actionItem: ActionItemData?) {
        delegate.onV3Type50ButtonClicked(actionItem)
    }

    /**
     * The parameter named actionItem is the type 50 snippet data.
     */
    override fun onV3Type50Clicked(actionItem: V3ImageTextSnippetData?) {
        delegate.onV3Type50Clicked(actionItem)
    }

    /**
     * The type 51 button action is forwarded unchanged.
     */
    override fun onV3Type51ButtonClicked(actionItem: ActionItemData?) {
        delegate.onV3Type51ButtonClicked(actionItem)
    }

    /**
     * The type 51 click action is forwarded unchanged.
     */
    override fun onV3Type51Clicked(actionItem: ActionItemData?) {
        delegate.onV3Type51Clicked(actionItem)
    }

    /**
     * Stepper decrement for type 51.
     */
    override fun onV3Type51StepperDecrementClicked(data: ZV3ImageTextSnippetDataType51?) {
        delegate.onV3Type51StepperDecrementClicked(data)
    }

    /**
     * The increment carries isStepperClick unchanged.
     */
    override fun onV3Type51StepperIncrementClicked(data: ZV3ImageTextSnippetDataType51?, isStepperClick: Boolean) {
        delegate.onV3Type51StepperIncrementClicked(data, isStepperClick)
    }

    /**
     * Increment failure for type 51.
     */
    override fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51?) {
        delegate.onV3Type51StepperIncrementFailedClicked(data)
    }

    /**
     * The action comes first, then the type 60 snippet.
     */
    override fun onV3Type60BottomButtonClicked(actionItem: ActionItemData?, item: ZV3ImageTextSnippetDataType60?) {
        delegate.onV3Type60BottomButtonClicked(actionItem, item)
    }

    /**
     * The type 60 click action is forwarded unchanged.
     */
    override fun onV3Type60Clicked(actionItem: ActionItemData?) {
        delegate.onV3Type60Clicked(actionItem)
    }

    /**
     * The type 71 button action is forwarded unchanged.
     */
    override fun onV3Type71ButtonClick(actionItem: ActionItemData?) {
        delegate.onV3Type71ButtonClick(actionItem)
    }

    /**
     * snippet is Any?, and position is not bounds-checked.
     */
    override fun onV3VideoTextSnippetType45CollectionInteracted(snippet: Any?, position: Int) {
        delegate.onV3VideoTextSnippetType45CollectionInteracted(snippet, position)
    }

    /**
     * Same shape as the collection call above, routed to the favourite delegate method.
     */
    override fun onV3VideoTextSnippetType45FavInteracted(snippet: Any?, position: Int) {
        delegate.onV3VideoTextSnippetType45FavInteracted(snippet, position)
    }

    /**
     * The subtitle 3 expansion of the video variant of type 45.
     */
    override fun onV3VideoTextSnippetType45Subtitle3Expanded(snippet: ZV3VideoTextSnippetDataType45?) {
        delegate.onV3VideoTextSnippetType45Subtitle3Expanded(snippet)
    }

    /**
     * The V4 type 17 data is forwarded unchanged.
     */
    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17?) {
        delegate.onV4ImageTextSnippetDataType17Clicked(data)
    }

    /**
     * The V4 type 11 action is forwarded unchanged.
     */
    override fun onV4ImageTextSnippetType11Clicked(actionItem: ActionItemData?) {
        delegate.onV4ImageTextSnippetType11Clicked(actionItem)
    }

    /**
     * The V4 type 14 data is non-null.
     */
    override fun onV4ImageTextSnippetType14Clicked(snippetData: V4ImageTextSnippetType14Data) {
        delegate.onV4ImageTextSnippetType14Clicked(snippetData)
    }

    /**
     * The type 15 bottom button action is forwarded unchanged.
     */
    override fun onV4ImageTextSnippetType15BottomButtonClick(actionItemData: ActionItemData?) {
        delegate.onV4ImageTextSnippetType15BottomButtonClick(actionItemData)
    }

    /**
     * The type 15 bottom tag action is forwarded unchanged.
     */
    override fun onV4ImageTextSnippetType15BottomTagClick(actionItemData: ActionItemData?) {
        delegate.onV4ImageTextSnippetType15BottomTagClick(actionItemData)
    }

    /**
     * The type 15 click action is forwarded unchanged.
     */
    override fun onV4ImageTextSnippetType15Click(actionData: ActionItemData?) {
        delegate.onV4ImageTextSnippetType15Click(actionData)
    }

    /**
     * The type 15 right tag action is forwarded unchanged.
     */
    override fun onV4ImageTextSnippetType15RightTagClick(actionData: ActionItemData?) {
        delegate.onV4ImageTextSnippetType15RightTagClick(actionData)
    }

    /**
     * The type 16 button is non-null.
     */
    override fun onV4ImageTextSnippetType16ButtonClick(button: ButtonData) {
        delegate.onV4ImageTextSnippetType16ButtonClick(button)
    }

    /**
     * Click on V4 type 16.
     */
    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?) {
        delegate.onV4ImageTextSnippetType16Click(data)
    }

/**
 * The spelling Snipppet matches the interface member. The action is forwarded unchanged.
 */
override fun onAccordionSnipppetType12Clicked(data: ActionItemData?) {
        delegate.onAccordionSnipppetType12Clicked(data)
    }

    /**
     * The type 10 item action is forwarded unchanged.
     */
    override fun onAccordionSnipppetType10ItemClicked(data: ActionItemData?) {
        delegate.onAccordionSnipppetType10ItemClicked(data)
    }

/**
 * The adjustment rail action is forwarded unchanged.
 */
override fun onAdjustmentRailType1Clicked(data: ActionItemData?) {
        delegate.onAdjustmentRailType1Clicked(data)
    }

/**
 * The parameter named type is the type 18 snippet.
 */
override fun onV4ImageTextSnippetType18ButtonClicked(type: V4ImageTextSnippetDataType18?) {
        delegate.onV4ImageTextSnippetType18ButtonClicked(type)
    }

    /**
     * Click on V4 type 18.
     */
    override fun onV4ImageTextSnippetType18Clicked(type: V4ImageTextSnippetDataType18?) {
        delegate.onV4ImageTextSnippetType18Clicked(type)
    }

    /**
     * The V4 type 4 data is forwarded unchanged.
     */
    override fun onV4ImageTextSnippetType4Clicked(type: V4ImageTextSnippetDataType4?) {
        delegate.onV4ImageTextSnippetType4Clicked(type)
    }

    /**
     * The action and text go on together.
     */
    override fun onV4ImageTextSnippetType5Clicked(data: ActionItemData?, text: String?) {
        delegate.onV4ImageTextSnippetType5Clicked(data, text)
    }

    /**
     * The V4 type 7 data is forwarded unchanged.
     */
    override fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7?) {
        delegate.onV4ImageTextSnippetType7Clicked(data)
    }

    /**
     * The impression carries an action and a text.
     */
    override fun onVideoSnippetType4Impression(data: ActionItemData?, text: String?) {
        delegate.onVideoSnippetType4Impression(data, text)
    }

    /**
     * The click carries an action and an id.
     */
    override fun onVideoSnippetType4Clicked(data: ActionItemData?, id: String?) {
        delegate.onVideoSnippetType4Clicked(data, id)
    }

   /**
    * The declared Boolean is exactly what the delegate returns.
    */
   override fun onVideoEnded(itemId: String?): Boolean {
       return delegate.onVideoEnded(itemId)
   }

    /**
     * The playback-ended id may be null.
     */
    override fun onVideoPlaybackEnded(id: String?) {
        delegate.onVideoPlaybackEnded(id)
    }

    /**
     * Both strings are non-null. playbackPosition arrives as a String, not a number.
     */
    override fun onVideoCompleted(videoId: String, playbackPosition: String) {
        delegate.onVideoCompleted(videoId, playbackPosition)
    }

    /**
     * The item is non-null and is forwarded unchanged.
     */
    override fun onSaveButtonClicked(item: PromoVideoSnippetItemData) {
        delegate.onSaveButtonClicked(item)
    }

    /**
     * Takes no arguments, like the other chef restaurant header callbacks below.
     */
    override fun onChefRestaurantHeaderBackButtonClicked() {
        delegate.onChefRestaurantHeaderBackButtonClicked()
    }

    /**
     * The share button call carries no data.
     */
    override fun onChefRestaurantHeaderShareButtonClicked() {
        delegate.onChefRestaurantHeaderShareButtonClicked()
    }

    /**
     * The rating tap carries no data.
     */
    override fun onChefRestaurantInfoRailType3RatingClicked() {
        delegate.onChefRestaurantInfoRailType3RatingClicked()
    }

    /**
     * The res snippet click carries no data.
     */
    override fun onChefRestaurantResSnippetClicked() {
        delegate.onChefRestaurantResSnippetClicked()
    }

    /**
     * The chef button data is forwarded unchanged.
     */
    override fun onChefSnippetButtonClicked(data: ButtonData?) {
        delegate.onChefSnippetButtonClicked(data)
    }

    /**
     * The section header data is forwarded, and null is allowed.
     */
    override fun onPremiumMenuButtonClicked(data: ChefRestaurantSectionHeaderData?) {
        delegate.onPremiumMenuButtonClicked(data)
    }

    /**
     * The section header click, separate from the premium menu button.
     */
    override fun onChefRestaurantSectionHeaderClicked(data: ChefRestaurantSectionHeaderData?) {
        delegate.onChefRestaurantSectionHeaderClicked(data)
    }

    /**
     * No arguments. The delegate only learns that back was pressed.
     */
    override fun onBackButtonClicked() {
        delegate.onBackButtonClicked()
    }

    /**
     * The favourite data is non-null.
     */
    override fun onFavouriteClicked(data: FavouriteListData) {
        delegate.onFavouriteClicked(data)
    }

    /**
     * The spelling Colletion matches the interface member. The action is forwarded.
     */
    override fun onSavedColletionItemClicked(data: ActionItemData?) {
        delegate.onSavedColletionItemClicked(data)
    }

    /**
     * The action comes first, then the pager snippet.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        data: ActionItemData?,
        item: ViewPagerSnippetType6Data?
    ) {
        delegate.onViewPagerSnippetType6BottomContainerButtonClicked(data, item)
    }

    /**
     * The type 10 container receives the whole snippet.
     */
    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?) {
        delegate.onZAccordionSnippetType10ContainerClicked(data)
    }

    /**
     * The tooltip action is forwarded unchanged.
     */
    override fun onZAccordionSnippetType10TooltipClicked(data: ActionItemData?) {
        delegate.onZAccordionSnippetType10TooltipClicked(data)
    }

    /**
     * The title action is forwarded unchanged.
     */
    override fun onZAccordionSnippetType10TitleClicked(data: ActionItemData?) {
        delegate.onZAccordionSnippetType10TitleClicked(data)
    }

    /**
     * The toggle requires non-null data.
     */
    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10) {
        delegate.onZAccordionSnippetType10Toggled(data)
    }

    /**
     * The expanded item data is non-null.
     */
    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData) {
        delegate.onZAccordionSnippetType10ItemClicked(data)
    }

    /**
     * Four values go on in order. The date may be null, and the last flag keeps its given name.
     */
    override fun onZCalendarSnippetDateChanged(
        selectedDate: Date?,
        data: CalendarSnippetDataType1?,
        showTick: Boolean,
        txnSnippetDataType2: Boolean
    ) {
        delegate.onZCalendarSnippetDateChanged(selectedDate, data, showTick, txnSnippetDataType2)
    }

    /**
     * The slider data is forwarded after each value change.
     */
    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?) {
        delegate.onZHorizontalSliderProgressValueChanged(data)
    }

    /**
     * enteredText is non-null, while the action and data may be null.
     */
    override fun onZInputType5TextChanged(
        enteredText: String,
        actionItemData: ActionItemData?,
        item3WithTitleData: InputTextSnippetType5Data?
    ) {
        delegate.onZInputType5TextChanged(enteredText, actionItemData, item3WithTitleData)
    }

    /**
     * The focus flag is nullable and is not defaulted.
     */
    override fun onZInputType5FocusChanged(inputContent: Boolean?) {
        delegate.onZInputType5FocusChanged(inputContent)
    }

    /**
     * The position is not checked against the number of items.
     */
    override fun onZRadioButtonChecked(item: RadioButtonItem, position: Int) {
        delegate.onZRadioButtonChecked(item, position)
    }

    /**
     * The V2 type 52 action is forwarded unchanged.
     */
    override fun onZV2ImageTextType52Click(data: ActionItemData?) {
        delegate.onZV2ImageTextType52Click(data)
    }

    /**
     * The view may be null for the impression.
     */
    override fun onZV2ResType12Impression(view: View?, data: ZTooltipDataContainer?) {
        delegate.onZV2ResType12Impression(view, data)
    }

    /**
     * The action comes first, then the view.
     */
    override fun onZV2ResType12RightButtonClicked(item: ActionItemData?, view: View?) {
        delegate.onZV2ResType12RightButtonClicked(item, view)
    }

    /**
     * The res card type 17 bottom button action is forwarded unchanged.
     */
    override fun onZV2RestaurantCardType17BottomButtonClicked(data: ActionItemData?) {
        delegate.onZV2RestaurantCardType17BottomButtonClicked(data)
    }

    /**
     * The res card type 10 bottom button action is forwarded unchanged.
     */
    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        delegate.onZV2RestaurantCardType10BottomButtonClicked(data)
    }

    /**
     * The type 12 bottom container action is forwarded unchanged.
     */
    override fun onZV2ResType12BottomContainerClicked(itemData: ActionItemData?) {
        delegate.onZV2ResType12BottomContainerClicked(itemData)
    }

    /**
     * The additional info action is forwarded unchanged.
     */
    override fun onZV2ResType12AdditionalInfoClicked(itemData: ActionItemData?) {
        delegate.onZV2ResType12AdditionalInfoClicked(itemData)
    }

    /**
     * The subtitle action is forwarded unchanged.
     */
    override fun onZV2ResType12SubtitleClicked(itemData: ActionItemData?) {
        delegate.onZV2ResType12SubtitleClicked(itemData)
    }

    /**
     * The top container action is forwarded unchanged.
     */
    override fun onZV2ResType12TopContainerClicked(itemData: ActionItemData?) {
        delegate.onZV2ResType12TopContainerClicked(itemData)
    }

    /**
     * The type 13 right button action is forwarded unchanged.
     */
    override fun onZV2ResType13RightButtonClicked(item: ActionItemData?) {
        delegate.onZV2ResType13RightButtonClicked(item)
    }

    /**
     * The bottom item impression carries a view and tooltip data.
     */
    override fun onZV2ResType13BottomItemImpression(view: View?, data: ZTooltipDataContainer?) {
        delegate.onZV2ResType13BottomItemImpression(view, data)
    }

    /**
     * The bottom item button action is forwarded unchanged.
     */
    override fun onZV2ResType13BottomItemButtonClicked(item: ActionItemData?) {
        delegate.onZV2ResType13BottomItemButtonClicked(item)
    }

    /**
     * The type 16 title action is forwarded unchanged.
     */
    override fun onZV2ResType16TitleClicked(data: ActionItemData?) {
        delegate.onZV2ResType16TitleClicked(data)
    }

    /**
     * The type 16 subtitle action is forwarded unchanged.
     */
    override fun onZV2ResType16SubtitleClicked(data: ActionItemData?) {
        delegate.onZV2ResType16SubtitleClicked(data)
    }

    /**
     * The type 16 right button action is forwarded unchanged.
     */
    override fun onZV2ResType16RightButtonClicked(item: ActionItemData?) {
        delegate.onZV2ResType16RightButtonClicked(item)
    }

    /**
     * The nudge view and data go on together.
     */
    override fun onZV2ResType16NudgeVisible(nudgeView: View?, data: NudgeInfoData?) {
        delegate.onZV2ResType16NudgeVisible(nudgeView, data)
    }

    /**
     * The left tag container action is forwarded unchanged.
     */
    override fun onZV2ResType16LeftTagContainerClicked(
        itemData: ActionItemData?,
    ) {
        delegate.onZV2ResType16LeftTagContainerClicked(itemData)
    }

    /**
     * The info container action is forwarded unchanged.
     */
    override fun onZV2ResType16InfoContainerClicked(itemData: ActionItemData?) {
        delegate.onZV2ResType16InfoContainerClicked(itemData)
    }

    /**
     * Dismissal is routed apart from the floating container click below.
     */
    override fun onZV2ResType16FloatingContainerDismissed(dismissItem: ActionItemData?) {
        delegate.onZV2ResType16FloatingContainerDismissed(dismissItem)
    }

    /**
     * Click on the floating container.
     */
    override fun onZV2ResType16FloatingContainerClicked(itemData: ActionItemData?) {
        delegate.onZV2ResType16FloatingContainerClicked(itemData)
    }

    /**
     * The V3 type 12 data is forwarded unchanged.
     */
    override fun onZV3ImageTextSnippetType12Clicked(container: ZV3ImageTextSnippetDataType12?) {
        delegate.onZV3ImageTextSnippetType12Clicked(container)
    }

    /**
     * The V3 type 25 data is forwarded unchanged.
     */
    override fun onZV3ImageTextSnippetType25Clicked(container: ZV3ImageTextSnippetDataType25?) {
        delegate.onZV3ImageTextSnippetType25Clicked(container)
    }

    /**
     * The parameter named container is an ActionItemData.
     */
    override fun onZV3ImageTextSnippetType10Clicked(container: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType10Clicked(container)
    }

    /**
     * The type 13 button action is forwarded unchanged.
     */
    override fun onZV3ImageTextSnippetType13ButtonClick(item: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType13ButtonClick(item)
    }

    /**
     * The type 33 button action is forwarded unchanged.
     */
    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33ButtonClick(data)
    }

    /**
     * The type 13 click receives an action.
     */
    override fun onZV3ImageTextSnippetType13Click(container: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType13Click(container)
    }

    /**
     * The collection container action is forwarded unchanged.
     */
    override fun onZImageCollectionSnippetType1ContainerClicked(data: ActionItemData?) {
        delegate.onZImageCollectionSnippetType1ContainerClicked(data)
    }

    /**
     * A checkbox toggle on type 7 is routed apart from the click.
     */
    override fun onZCheckBoxType7CheckboxToggled(data: ActionItemData?) {
        delegate.onZCheckBoxType7CheckboxToggled(data)
    }

    /**
     * Click on checkbox type 7.
     */
    override fun onZCheckBoxType7Clicked(data: ActionItemData?) {
        delegate.onZCheckBoxType7Clicked(data)
    }

    /**
     * The info rail type 14 bottom container is forwarded unchanged.
     */
    override fun onZInfoRailType14BottomContainerClicked(infoRailItem: InfoRailType14Data?) {
        delegate.onZInfoRailType14BottomContainerClicked(infoRailItem)
    }

    /**
     * Click on info rail type 14.
     */
    override fun onZInfoRailType14Clicked(infoRailItem: InfoRailType14Data?) {
        delegate.onZInfoRailType14Clicked(infoRailItem)
    }

    /**
     * Click on info rail type 18.
     */
    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) {
        delegate.onZInfoRailType18Clicked(data)
    }

    /**
     * The right button of type 18.
     */
    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) {
        delegate.onZInfoRailType18RightButtonClicked(data)
    }

    /**
     * Click on checkbox type 6.
     */
    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?) {
        delegate.onZCheckBoxType6Clicked(data)
    }

    /**
     * A toggle on type 6 is routed apart from the click.
     */
    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?) {
        delegate.onZCheckBoxType6Toggled(data)
    }

    /**
     * Click on checkbox type 5.
     */
    override fun onZCheckBoxType5Clicked(data: ActionItemData?) {
        delegate.onZCheckBoxType5Clicked(data)
    }

    /**
     * The suffix icon of type 5.
     */
    override fun onZCheckBoxType5SuffixIconClicked(data: ActionItemData?) {
        delegate.onZCheckBoxType5SuffixIconClicked(data)
    }

    /**
     * A toggle on type 5 receives the snippet rather than an action.
     */
    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) {
        delegate.onZCheckBoxType5CheckboxToggled(data)
    }

    /**
     * The checkbox type 4 data is forwarded unchanged.
     */
    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {
        delegate.onZCheckBoxType4Clicked(data)
    }

    /**
     * The left button of text button type 6.
     */
    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        delegate.onZTextButtonSnippetType6LeftButtonClicked(data)
    }

    /**
     * The right button of text button type 6.
     */
    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        delegate.onZTextButtonSnippetType6RightButtonClicked(data)
    }

    /**
     * The text snippet type 6 button action is forwarded unchanged.
     */
    override fun onZTextSnippetType6ButtonClicked(data: ActionItemData?) {
        delegate.onZTextSnippetType6ButtonClicked(data)
    }

    /**
     * The title of text button type 6.
     */
    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        delegate.onZTextButtonSnippetType6TitleClicked(data)
    }

    /**
     * The input focus change is forwarded with the field data.
     */
    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) {
        delegate.onZTextFieldType6InputFieldFocusChange(data)
    }

    /**
     * The right icon of text field type 6.
     */
    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) {
        delegate.onZTextFieldType6RightIconClicked(data)
    }

    /**
     * The position is nullable and not checked. Takes the nested PillData type.
     */
    override fun onZTextFieldType6PillClicked(pillPosition: Int?, data: TextFieldSnippetType6Data.PillData?) {
        delegate.onZTextFieldType6PillClicked(pillPosition, data)
    }

    /**
     * The checkbox type 3 bottom button action is forwarded unchanged.
     */
    override fun onZCheckBoxType3BottomButtonClicked(data: ActionItemData?) {
        delegate.onZCheckBoxType3BottomButtonClicked(data)
    }

    /**
     * Click on the checkbox type 3 snippet.
     */
    override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?) {
        delegate.onZCheckBoxType3SnippetClicked(data)
    }

    /**
     * The ticket type 1 data is forwarded unchanged.
     */
    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        delegate.onZTicketSnippetType1Clicked(data)
    }

    /**
     * The ticker type 2 data is forwarded unchanged.
     */
    override fun onZTickerSnippetType2Click(data: TickerSnippetType2Data?) {
        delegate.onZTickerSnippetType2Click(data)
    }

    /**
     * The res card type 18 data is forwarded unchanged.
     */
    override fun onZV2ResCardType18Click(data: ZV2ResCardDataType18?) {
        delegate.onZV2ResCardType18Click(data)
    }

    /**
     * The V2 type 18 data is forwarded unchanged.
     */
    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        delegate.onZV2ImageTextSnippetType18Clicked(data)
    }

    /**
     * The V2 type 45 data is forwarded unchanged.
     */
    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        delegate.onZV2ImageTextSnippetType45Clicked(data)
    }

    /**
     * The res card click inside type 47 receives a V2 type 2 snippet.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        delegate.onZV2ImageTextSnippetType47ResCardClick(data)
    }

    /**
     * The top container of type 47.
     */
    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47TopContainerClick(data)
    }

    /**
     * The bottom button of type 47.
     */
    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }

    /**
     * The copy icon is routed apart from the click below.
     */
    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        delegate.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    /**
     * The view comes first, then the type 20 data.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View?, data: V2ImageTextSnippetDataType20?) {
        delegate.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    /**
     * The type 22 data is non-null.
     */
    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22) {
        delegate.onZV2ImageTextSnippetType22Clicked(data)
    }

    /**
     * Stepper decrease for V2 type 27.
     */
    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        delegate.onZV2ImageTextSnippetType27StepperDecrease(data)
    }

    /**
     * Stepper increase for V2 type 27.
     */
    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        delegate.onZV2ImageTextSnippetType27StepperIncrease(data)
    }

    /**
     * The data comes first, then the view.
     */
    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?, view: View?) {
        delegate.onZV2ImageTextSnippetType19Clicked(data, view)
    }

    /**
     * The image action is forwarded unchanged.
     */
    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?) {
        delegate.onZV2ImageTextSnippetType19ImageClicked(data)
    }

    /**
     * Both the view and the data are non-null.
     */
    override fun onZV2ImageTextSnippetType74Clicked(view: View, data: V2ImageTextSnippetDataType74) {
        delegate.onZV2ImageTextSnippetType74Clicked(view, data)
    }

    /**
     * The action and button data go on together.
     */
    override fun onZV2ImageTextSnippetType40ButtonClicked(actionItemData: ActionItemData?, data: ButtonData?) {
        delegate.onZV2ImageTextSnippetType40ButtonClicked(actionItemData, data)
    }

    /**
     * The view is required, but the data may be null.
     */
    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?) {
        delegate.onZV2ImageTextSnippetType40Clicked(view, data)
    }

    /**
     * The type 41 button is forwarded unchanged.
     */
    override fun onZV2ImageTextSnippetType41ButtonClicked(data: ButtonData?) {
        delegate.onZV2ImageTextSnippetType41ButtonClicked(data)
    }

    /**
     * The tag layout type 5 data is forwarded unchanged.
     */
    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {
        delegate.onZTagLayout5Clicked(data)
    }

    /**
     * The tag layout type 6 data is forwarded unchanged.
     */
    override fun onZTagLayout6Clicked(data: TagLayoutDataType6?) {
        delegate.onZTagLayout6Clicked(data)
    }

    /**
     * tabId is non-null, while circleId may be null.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(actionItemData: ActionItemData?, tabId: String, circleId: String?) {
        delegate.onZPlanWidgetSnippetType2ButtonTapped(actionItemData, tabId, circleId)
    }

    /**
     * The selection carries the same two ids.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, circleId: String?) {
        delegate.onZPlanWidgetSnippetType2ItemSelected(tabId, circleId)
    }

    /**
     * The ticket type 2 bottom button is forwarded unchanged.
     */
    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        delegate.onZTicketSnippetType2BottomButtonClicked(data)
    }

    /**
     * The second bottom button action is forwarded unchanged.
     */
    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        delegate.onZTicketSnippetType2BottomButton2Clicked(data)
    }

    /**
     * The saving type 2 bottom button action is non-null.
     */
    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData) {
        delegate.onZSavingSnippetType2BottomButtonClicked(data)
    }

    /**
     * The right button action may be null.
     */
    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        delegate.onZSavingSnippetType2RightButtonClicked(data)
    }

    /**
     * Both the action and the showcase data are required.
     */
    override fun onVideoShowcaseButtonClicked(
        actionItemData: ActionItemData,
        videoShowcaseData: ZVideoShowcaseSnippetData
    ) {
        delegate.onVideoShowcaseButtonClicked(actionItemData, videoShowcaseData)
    }

    /**
     * The sound flag goes through both ways.
     */
    override fun onVideoSoundToggled(soundOn: Boolean) {
        delegate.onVideoSoundToggled(soundOn)
    }

    /**
     * Stepper increment for V4 type 9.
     */
    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?) {
        delegate.onV4ImageTextSnippetType9StepperIncrement(data)
    }

    /**
     * Stepper decrement for V4 type 9.
     */
    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?) {
        delegate.onV4ImageTextSnippetType9StepperDecrement(data)
    }

    /**
     * Click on V4 type 9.
     */
    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data?) {
        delegate.onV4ImageTextSnippetType9Clicked(data)
    }

    /**
     * The header click requires non-null data.
     */
    override fun onHomeCheckBoxType6HeaderClicked(data: CheckBoxSnippetType6Data) {
        delegate.onHomeCheckBoxType6HeaderClicked(data)
    }

    // Volume changes are not forwarded.
    override fun onVolumeChanged(volume: Float) {
    }

    // Video size changes are not forwarded.
    override fun onVideoSizeChanged(videoSize: VideoSize) {

    }

    /**
     * No arguments. Subscribing and unsubscribing are separate calls.
     */
    override fun onSubToVideoListClicked() {
        delegate.onSubToVideoListClicked()
    }

    /**
     * The unsubscribe counterpart of the call above.
     */
    override fun onUnSubToVideoListClicked() {
        delegate.onUnSubToVideoListClicked()
    }

    /**
     * Has the same signature as the update call below but reaches a different delegate method. The
     * position is a Long.
     */
    override fun onVideoCarouselPositionChange(id:String?, pause: Boolean, position: Long) {
        delegate.onVideoCarouselPositionChange(id, pause, position)
    }

    /**
     * Same three values, routed to the update method.
     */
    override fun onVideoCarouselPositionUpdate(id:String?, pause: Boolean, position: Long) {
        delegate.onVideoCarouselPositionUpdate(id, pause, position)
    }

    /**
     * The expression body returns the delegate's result. The product list may be null.
     */
    override fun pushTrackingEvent(eventName: String?, products: List<String>?) = delegate.pushTrackingEvent(eventName, products)

    /**
     * The event name is required, but the list may be null.
     */
    override fun trackCrystalVideoSnippetType1(
        eventName: String,
        userAction: List<String?>?
    ) = delegate.trackCrystalVideoSnippetType1(eventName, userAction)

    /**
     * adapterPosition is not checked against any adapter size.
     */
    override fun updateCurrentSwitcherPosition(adapterPosition: Int, parentId: String?) =
        delegate.updateCurrentSwitcherPosition(adapterPosition, parentId)

    /**
     * The id and flag may both be null.
     */
    override fun updateCarousalGalleryCurrentItemId(newId: String?, itemSelected: Boolean?) =
        delegate.updateCarousalGalleryCurrentItemId(newId, itemSelected)

    /**
     * The title data is forwarded unchanged.
     */
    override fun titleButtonClicked(data: TitleRvData?) = delegate.titleButtonClicked(data)

    /**
     * The parent view may be null.
     */
    override fun setImageZoomable(parent: View?) = delegate.setImageZoomable(parent)

    /**
     * Four values go on in order. The listener is not stored here.
     */
    override fun showToolTip(text: String?, anchorView: View?, data: ZTooltipDataContainer?, listener: SnackBarListener?) =
        delegate.showToolTip(text, anchorView, data, listener)

    /**
     * The same as showToolTip but without a listener.
     */
    override fun showToolTipOnOrderHistorySnippetType2(text: String?, anchorView: View?, data: ZTooltipDataContainer?) =
        delegate.showToolTipOnOrderHistorySnippetType2(text, anchorView, data)

    /**
     * The same mutable list reaches the delegate, so any entries it adds or removes are visible to
     * the caller.
     */
    override fun trackVideoShowcaseClicked(
        clickTrackingData: MutableList<TrackingData>?,
        innerVideoId: Long
    ) = delegate.trackVideoShowcaseClicked(clickTrackingData, innerVideoId)

    /**
     * The action and message go on together.
     */
    override fun triggerClickActionOnPermissionGrantedForV2Type72(
        clickAction: ActionItemData?,
        localizedMessage: String?
    ) = delegate.triggerClickActionOnPermissionGrantedForV2Type72(clickAction, localizedMessage)

    /**
     * The selection data is forwarded unchanged.
     */
    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) = delegate.startCountryCodeSelection(data)

    /**
     * The promo data comes first, then the action.
     */
    override fun resolveClickAction(clickAction: PromoCardData?, extraData: ActionItemData?) =
        delegate.resolveClickAction(clickAction, extraData)

    /**
     * Open three-argument overload of the position callback. It stays empty here, unlike the final
     * reason-only version above.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        // Not forwarded
    }

    /**
     * Write side of haveShownPureVegFleetCheckboxAnimation.
     */
    override fun setShownPureVegFleetCheckboxAnimation(isShown: Boolean) =
        delegate.setShownPureVegFleetCheckboxAnimation(isShown)

    /**
     * Write side of haveShownSaveTipCheckboxAnimation.
     */
    override fun setShownSaveTipCheckboxAnimation(isShown: Boolean) =
        delegate.setShownSaveTipCheckboxAnimation(isShown)

    /**
     * Write side of hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation.
     */
    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(isShown: Boolean) =
        delegate.setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(isShown)

    /**
     * The V2 type 62 data is forwarded unchanged.
     */
    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) =
        delegate.v2ImageTextSnippetType62ButtonClick(data)

    /**
     * The V2 type 56 data is forwarded unchanged.
     */
    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) =
        delegate.v2ImageTextSnippetType56SnippetClick(data)

    /**
     * The V2 type 44 data is forwarded unchanged.
     */
    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) =
        delegate.v2ImageTextSnippetType44SnippetClick(data)

    /**
     * The button is non-null.
     */
    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData) =
        delegate.v2ImageTextSnippetType58ButtonClick(data)

    /**
     * The type 58 data is non-null.
     */
    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58) =
        delegate.v2ImageTextSnippetType58Click(data)

    /**
     * The top right icon action is forwarded unchanged.
     */
    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) =
        delegate.onZV3ImageTextSnippetType33TopRightIconClick(data)

    /**
     * The type 33 click action is forwarded unchanged.
     */
    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) =
        delegate.onZV3ImageTextSnippetType33Click(data)

    /**
     * The V3 type 37 data is forwarded unchanged.
     */
    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37?) =
        delegate.onZV3ImageTextSnippetType37Click(data)

    /**
     * Click on V3 type 42.
     */
    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?) =
        delegate.onZV3ImageTextSnippetType42Clicked(data)

    /**
     * A tag click on type 42 is routed apart from the click above.
     */
    override fun onZV3ImageTextSnippetType42TagClicked(data: ZV3ImageTextSnippetDataType42?) =
        delegate.onZV3ImageTextSnippetType42TagClicked(data)

    /**
     * The completed animation's id may be null.
     */
    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(id: String?) =
        delegate.onZV3ImageTextSnippetType43BottomAnimationCompleted(id)

    /**
     * The snippet comes first, then the text.
     */
    override fun onZV3ImageTextSnippetType43ButtonClickHandled(data: V3ImageTextSnippetDataType43?, text: String?) =
        delegate.onZV3ImageTextSnippetType43ButtonClickHandled(data, text)

    /**
     * The flag, data and id go on in order.
     */
    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        isChecked: Boolean,
        data: V3ImageTextSnippetDataType43?,
        id: String?
    ) = delegate.onZV3ImageTextSnippetType43CheckboxToggled(isChecked, data, id)

    /**
     * The focus flag comes first, then the data.
     */
    override fun onZV3ImageTextSnippetType43FocusChanged(hasFocus: Boolean, data: V3ImageTextSnippetDataType43?) =
        delegate.onZV3ImageTextSnippetType43FocusChanged(hasFocus, data)

    /**
     * The tap flag is forwarded unchanged.
     */
    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isTapped: Boolean) =
        delegate.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isTapped)

    /**
     * Keyboard cancel for type 43.
     */
    override fun onZV3ImageTextSnippetType43KeyboardCancel(data: V3ImageTextSnippetDataType43?) =
        delegate.onZV3ImageTextSnippetType43KeyboardCancel(data)

    /**
     * The callback is passed through as given and is not invoked here.
     */
    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        data: V3ImageTextSnippetDataType43?,
        text: String?,
        callback: AtomicSnippetCallback?
    ) = delegate.onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(data, text, callback)

    /**
     * The title action is forwarded unchanged.
     */
    override fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?) =
        delegate.onZV3ImageTextSnippetType43TitleClicked(data)

    /**
     * The V3 type 45 data is forwarded unchanged.
     */
    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?) =
        delegate.onZV3ImageTextSnippetType45Clicked(data)

    /**
     * The V3 type 46 action is forwarded unchanged.
     */
    override fun onZV3ImageTextSnippetType46Clicked(data: ActionItemData?) =
        delegate.onZV3ImageTextSnippetType46Clicked(data)

    /**
     * The pager type 1 action is forwarded unchanged.
     */
    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) =
        delegate.onZViewPagerSnippetType1ItemClicked(data)

    /**
     * tabId is required, but id may be null.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData?, tabId: String, id: String?) =
        delegate.onZViewPagerSnippetType2ButtonTapped(data, tabId, id)

    /**
     * The selection carries the same ids.
     */
    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, id: String?) =
        delegate.onZViewPagerSnippetType2ItemSelected(tabId, id)

    /**
     * The pager image click receives the type 33 snippet.
     */
    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(data: ZV3ImageTextSnippetDataType33?) =
        delegate.onZV3ImageTextSnippetType33ViewPagerImgClick(data)

    /**
     * Both parameters are Any? and are forwarded without type checks.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(data: Any?, extra: Any?) =
        delegate.onZV3ImageTextSnippetType57TopRightIconClick(data, extra)

    /**
     * This overload's parameter is non-null, so onZV3ImageTextSnippetType57Click(null) resolves to
     * the nullable overload near the end instead.
     */
    override fun onZV3ImageTextSnippetType57Click(data: ActionItemData) =
        delegate.onZV3ImageTextSnippetType57Click(data)

    /**
     * The type 57 button is forwarded unchanged.
     */
    override fun onZV3ImageTextSnippetType57ButtonClick(data: ZV3ImageTextSnippetDataType57?) =
        delegate.onZV3ImageTextSnippetType57ButtonClick(data)

    /**
     * The pager image click requires non-null data.
     */
    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(data: ZV3ImageTextSnippetDataType57) =
        delegate.onZV3ImageTextSnippetType57ViewPagerImgClick(data)

    /**
     * The V3 type 58 data is forwarded unchanged.
     */
    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58?) =
        delegate.onZV3ImageTextSnippetType58Clicked(data)

    /**
     * The type 59 bottom button is forwarded unchanged.
     */
    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?) =
        delegate.onZV3ImageTextSnippetType59BottomButtonClicked(data)

    /**
     * Click on V3 type 59.
     */
    override fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59?) =
        delegate.onZV3ImageTextSnippetType59Clicked(data)

    /**
     * The middle container button of type 59.
     */
    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?) =
        delegate.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data)

    /**
     * The type 63 bottom button action is forwarded unchanged.
     */
    override fun onZV3ImageTextSnippetType63BottomButtonClicked(data: ActionItemData?) =
        delegate.onZV3ImageTextSnippetType63BottomButtonClicked(data)

    /**
     * The video type 4 impression data is forwarded unchanged.
     */
    override fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetDataType4?) =
        delegate.onZVideoSnippetType4AdapterImpression(data)

    /**
     * Click on the video variant of type 45.
     */
    override fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?) =
        delegate.onZV3VideoTextSnippetType45Clicked(data)

    /**
     * The V3 type 53 data is forwarded unchanged.
     */
    override fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?) =
        delegate.onZV3ImageTextSnippetType53Clicked(data)

    /**
     * Click on V4 type 6.
     */
    override fun onZV4ImageTextSnippetType6Clicked(data: ZV4ImageTextSnippetDataType6?) =
        delegate.onZV4ImageTextSnippetType6Clicked(data)

    /**
     * The button of V4 type 6.
     */
    override fun onZV4ImageTextSnippetType6ButtonClicked(data: ZV4ImageTextSnippetDataType6?) =
        delegate.onZV4ImageTextSnippetType6ButtonClicked(data)

    /**
     * Three-argument showTooltip overload. The two-argument one at the next showTooltip takes a
     * View and a container instead.
     */
    override fun showTooltip(
        tooltipData: TooltipActionData,
        id: Int,
        rootView: View?
    ) = delegate.showTooltip(tooltipData, id, rootView)

    /**
     * The V2 type 53 data is forwarded unchanged.
     */
    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) =
        delegate.v2ImageTextSnippetType53SnippetClick(data)

    /**
     * The V2 type 68 data is forwarded unchanged.
     */
    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data?) =
        delegate.v2ImageTextSnippetType68Clicked(data)

    /**
     * Two-argument showTooltip overload. Both values may be null.
     */
    override fun showTooltip(view: View?, data: ZTooltipDataContainer?) = delegate.showTooltip(view, data)

    /**
     * The completion id may be null.
     */
    override fun setCheckboxAnimationComplete(checkBoxId: String?) = delegate.setCheckboxAnimationComplete(checkBoxId)

    /**
     * The declared Boolean comes straight from the delegate.
     */
    override fun shouldAnimateCheckboxAnimation(checkboxId: String?): Boolean = delegate.shouldAnimateCheckboxAnimation(checkboxId)

    /**
     * Four values go on in order. Each flag is passed as received.
     */
    override fun saveButtonState(
        enabled: Boolean,
        data: ZTipPillViewData?,
        isChecked: Boolean,
        isRemoveTip: Boolean
    ) = delegate.saveButtonState(enabled, data, isChecked, isRemoveTip)

    /**
     * The enabled flag is forwarded unchanged.
     */
    override fun updateButtonState(enabled: Boolean) = delegate.updateButtonState(enabled)

    /**
     * The third parameter, named iconUrl, is an ActionItemData. The position may be null.
     */
    override fun onBottomButtonClicked(
        position: Int?,
        items: String?,
        iconUrl: ActionItemData?
    ) = delegate.onBottomButtonClicked(position, items, iconUrl)

    /**
     * The Boolean-only onMuteButtonClicked overload, chosen when no item is passed.
     */
    override fun onMuteButtonClicked(isMuted: Boolean) = delegate.onMuteButtonClicked(isMuted)

    /**
     * The carousel action is forwarded unchanged.
     */
    override fun toggleCarouselAutoScroll(clickAction: ActionItemData?) = delegate.toggleCarouselAutoScroll(clickAction)

    /**
     * The buffer count and resolution are passed unchanged.
     */
    override fun trackVideoLag(data: BaseVideoData, bufferCount: Long, resolution: String) =
        delegate.trackVideoLag(data, bufferCount, resolution)

    /**
     * The video data is forwarded for error tracking.
     */
    override fun trackError(data: BaseVideoData) = delegate.trackError(data)

    /**
     * Five values go on in order. The positions are not checked against the duration.
     */
    override fun trackPlay(
        videoData: BaseVideoData,
        currentPos: Long,
        totalDuration: Long,
        isSoundMuted: Boolean,
        isAutoPlayed: Boolean
    ) = delegate.trackPlay(videoData, currentPos, totalDuration, isSoundMuted, isAutoPlayed)

    /**
     * Same five values as trackPlay, routed to the pause method.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        currentPos: Long,
        totalDuration: Long,
        isSoundMuted: Boolean,
        isAutoPlayed: Boolean
    ) = delegate.trackPause(videoData, currentPos, totalDuration, isSoundMuted, isAutoPlayed)

    /**
     * trackSoundToggle has two overloads that differ in argument order. trackSoundToggle(data,
     * true, 10L) selects this one, while trackSoundToggle(data, 10L, true) selects the other.
     */
    override fun trackSoundToggle(
        data: BaseVideoData,
        isSoundMuted: Boolean,
        currentPos: Long
    ) = delegate.trackSoundToggle(data, isSoundMuted, currentPos)

    /**
     * The tracking data may be null.
     */
    override fun trackAudioDeleted(voiceAssociateData: TrackingData?)  {
        delegate.trackAudioDeleted(voiceAssociateData)
    }

    /**
     * timeTaken is nullable and is not defaulted.
     */
    override fun trackAudioSaved(voiceAssociateData: TrackingData?, timeTaken: Double?) {
        delegate.trackAudioSaved(voiceAssociateData, timeTaken)
    }

    /**
     * The delegate's Boolean is returned unchanged.
     */
    override fun videoPlaybackEnded(): Boolean = delegate.videoPlaybackEnded()

    /**
     * Unlike the Int-only player callback, this overload reaches the delegate with the views,
     * player and source. None of them is stored here.
     */
    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        playerView: PlayerView?,
        videoData: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int
    ) = delegate.onPlaybackStateChanged(
        bgImage,
        playerView,
        videoData,
        player,
        mediaSource,
        playbackState
    )

    /*
     * The remaining SnippetInteractionListener members, forwarded to the delegate like the ones
     * above.
     */
    override fun onBottomButtonClicked(sectionHeaderItem: SectionHeaderVR.SectionHeaderItem) =
        delegate.onBottomButtonClicked(sectionHeaderItem)

    /**
     * Non-null overload of onItemClicked. A null argument selects the RailItemsData overload
     * instead.
     */
    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) = delegate.onItemClicked(item)

    /**
     * The nullable CrystalSnippetDataType2 overload, so onLeftImageClicked(null) resolves here.
     */
    override fun onLeftImageClicked(item: CrystalSnippetDataType2?) = delegate.onLeftImageClicked(item)

    /**
     * Overload taking the type 69 snippet, next to the YProvider one.
     */
    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) = delegate.onMaxQuantityAdded(data)

    /**
     * The type 38 overload of onMenuItemDescriptionExpanded.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) =
        delegate.onMenuItemDescriptionExpanded(data)

    /**
     * The res card video 15 overload requires a non-null item.
     */
    override fun onMuteButtonClicked(itemData: ZV2ResCardVideoData15, isMuted: Boolean) =
        delegate.onMuteButtonClicked(itemData, isMuted)

    /**
     * This overload takes the V3 image-text data, which may be null.
     */
    override fun onMuteButtonClicked(data: V3ImageTextSnippetData?, isMuted: Boolean) =
        delegate.onMuteButtonClicked(data, isMuted)

    /**
     * The res card video 14 overload requires a non-null item.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData14, isMuted: Boolean) =
        delegate.onMuteButtonClicked(data, isMuted)

    /**
     * The non-null overload of onRightButtonClicked. A null argument resolves to the ButtonData
     * overload.
     */
    override fun onRightButtonClicked(snippetDataType1: CrystalSnippetDataType1) =
        delegate.onRightButtonClicked(snippetDataType1)

    /**
     * The type 24 overload requires non-null data.
     */
    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType24) = delegate.onSnippetClicked(snippetData)

    /**
     * The nullable V4 type 15 overload of onSnippetClicked.
     */
    override fun onSnippetClicked(data: V4ImageTextSnippetDataType15?) = delegate.onSnippetClicked(data)

    /**
     * The callback may be null and is handed on without being called here.
     */
    override fun onSnippetType37ToggleButtonClicked(toggleButtonData: ToggleButtonData?, callback: ((Boolean) -> Unit)?) =
        delegate.onSnippetType37ToggleButtonClicked(toggleButtonData, callback)

    /**
     * The nullable overload, so a null argument resolves here.
     */
    override fun onZV3ImageTextSnippetType57Click(item: ZV3ImageTextSnippetDataType57?) =
        delegate.onZV3ImageTextSnippetType57Click(item)

    /**
     * The second trackSoundToggle overload: position first, then the muted flag.
     */
    override fun trackSoundToggle(currentItem: BaseVideoData, startPosition: Long, isMuted: Boolean) =
        delegate.trackSoundToggle(currentItem, startPosition, isMuted)

    /**
     * The dropdown action is forwarded unchanged.
     */
    override fun handleDropdownClick(data: ActionItemData?) = delegate.handleDropdownClick(data)

    /**
     * The footer type 2 data is forwarded unchanged.
     */
    override fun onSnippetClick(data: FooterSnippetType2Data?) = delegate.onSnippetClick(data)

    /**
     * One of two onClicked overloads, told apart by argument type. Both are non-null.
     */
    override fun onClicked(tag: TagSnippetData) = delegate.onClicked(tag)

    /**
     * The ButtonData overload of onClicked.
     */
    override fun onClicked(button: ButtonData) = delegate.onClicked(button)
}
