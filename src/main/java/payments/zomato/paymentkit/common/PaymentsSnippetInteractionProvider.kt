/*
 * Gathers into one interface the callbacks that snippet views and a Media3 player can send to a
 * single host object, so that one implementer can be handed to every view that expects any of the
 * inherited listener types. Each member is one of three kinds. A member with an empty body is an
 * optional default that does nothing. A member with no body is abstract, so every concrete class
 * implementing the interface must write it. Members declared with plain fun rather than override
 * are added by this interface and follow the same two rules. The interface holds no fields: the
 * few members that return a value give back a constant (null, true or false) or read a field of
 * their argument, so any state, such as whether an animation was already shown, must live in the
 * implementer. No order of calls is imposed; each callback runs whenever the view or player that
 * owns it fires.
 */
package payments.zomato.paymentkit.common

import android.view.View
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionResultListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownData
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetType77Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerEventData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.lib.utils.SnippetTypeAggregate
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View
import android.annotation.SuppressLint
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderData
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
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
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetViewDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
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
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.ArSource
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import java.lang.ref.WeakReference
import android.widget.ImageView
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Snippet
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Extras
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6RenderData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.video.VideoAutoPlayable
import com.zomato.ui.lib.data.TabSwitchData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.SnippetType48Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.RadioButtonData2
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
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
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import androidx.media3.common.Timeline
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data2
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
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
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import java.util.Date
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.snippets.AtomicSnippetCallback
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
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
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.utils.SnackBarListener
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import androidx.databinding.ObservableBoolean
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1Data
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Merges the snippet aggregate, the five payment snippet interaction interfaces, ArSource and the
 * base-interface SnippetInteractionListener into one type that a single host object can implement.
 * That last supertype is written with its full package because the simple name
 * SnippetInteractionListener is already imported for a different type, which
 * handleClickActionEvent takes as a parameter; using the short name here would resolve to the
 * wrong interface. A member redeclared below sets one default, or none, for every implementer,
 * even when the member comes from more than one of these supertypes.
 */
interface PaymentsSnippetInteractionProvider :
    SnippetTypeAggregate,
    PaymentSnippetType1View.PaymentSnippetType1Interaction,
    PaymentSnippetType2View.PaymentSnippetType2Interaction,
    PaymentSnippetType3View.PaymentSnippetType3Interaction,
    PaymentSnippetType4View.PaymentSnippetType4Interaction,
    PaymentSnippetType5View.PaymentSnippetType5Interaction,
    ArSource,
    com.zomato.android.zcommons.baseinterface.SnippetInteractionListener {
    // Snippet Type interaction Listener Implementations
    override fun onBottomButtonClicked(position: Int?, text: String?, actionItemData: ActionItemData?) {}
    /**
     * This member has no body, so it is abstract in this interface. It and every other body-less
     * member below must be written by each concrete implementer, while members that end in braces
     * may be left alone and then do nothing.
     */
    override fun onExpandableTextClicked(data: ZTextSnippetType6Data)
    override fun onCheckboxStateChanged(actionItemData: ActionItemData?)
    /**
     * The single-argument onBottomButtonClicked overloads are chosen by the static type of the
     * argument. Of the three (this one, the CrystalSnippetDataType1 one just below and the
     * SectionHeaderItem one further down), only this one accepts null, so
     * onBottomButtonClicked(null) always resolves here.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1)
    /**
     * Declared with plain fun, so this member is new in this interface rather than inherited, and
     * by default it does nothing. Like the position/text/action overload above, all three of its
     * parameters are nullable, so onBottomButtonClicked(null, null, null) matches both and does
     * not compile; the first argument must have a concrete Int? or DeliveryInstructionsV2Data?
     * type to pick one.
     */
    fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, text: String?, actionContext: ActionContext?) {}
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1)
    /**
     * Here the action, the data and the rating are all non-null, while the star-bar variant on the
     * next line takes a nullable review and nullable data. An implementer of both therefore
     * null-checks only in the second. The rating Int is passed through unchecked, so its scale is
     * whatever the calling view sends.
     */
    override fun onCrystalSnippet1RatingViewClicked(actionItemData: ActionItemData, data: CrystalSnippetDataType1, rating: Int)
    override fun onCrystalSnippet1RatingStarBarClicked(reviewData: PostOrderReviewActionData?, data: CrystalSnippetDataType1?, rating: Int)
    override fun onCrystalSnippetType5Clicked(actionItemData: ActionItemData?) {}
    /**
     * The default ignores the event. isExpanded is a nullable Boolean, so an override has three
     * cases to handle (true, false and null) rather than two.
     */
    override fun onCrystalSnippetType5ExpandCollapseClick(data: CrystalSnippetDataType5, isExpanded: Boolean?) {
    }
    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData?) {}
    override fun onCrystalVideoSnippetType1Clicked(actionItemData: ActionItemData?) {}
    /**
     * The Type9 click, button and rating callbacks each default to an empty body. An implementer
     * that cares about only one of them overrides that one and the others stay silent.
     */
    override fun onCrystalSnippetType9Clicked(actionItemData: ActionItemData?) {

    }
    override fun onCrystalSnippetType9ButtonClicked(actionItemData: ActionItemData?) {

    }
    override fun onCrystalSnippetType9RatingClicked(rating: Int, actionItemData: ActionItemData?) {

    }
    override fun onCrystalSnippetType10ImageClicked(actionItemData: ActionItemData?) {}
    override fun onChangePaymentClicked(actionItemData: ActionItemData?) {}
    override fun onCheckoutClicked(actionItemData: ActionItemData?) {}
    /**
     * Abstract, and the interface does not check its arguments: a null actionItemData can arrive,
     * and isEnabled is passed through as given. Whether a disabled item should still act is up to
     * the implementer.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData?, isEnabled: Boolean)
    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?)
    override fun onCrystalSnippetV2Type2Clicked(actionItemData: ActionItemData?) {}
    override fun onCrystalSnippetV2Type2RightIconClick(actionItemData: ActionItemData?) {}
    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionItemData: ActionItemData?) {}
    override fun onCrystalHeaderBannerSnippetType1Clicked(actionItemData: ActionItemData?) {}
    override fun onCrystalHeaderBannerRightIconClicked(actionItemData: ActionItemData?) {}
    override fun onAddRatingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?) {}
    override fun onAddRattingSnippetType1RatingChanged(actionItemData: ActionItemData?, rating: Int?, text: String?) {}
    override fun onActionItem1Clicked(actionItemData: ActionItemData?) {}
    override fun onCarouselCloseIconClicked(actionItemData: ActionItemData?, data: ZCarouselGalleryRvData?) {}
    /**
     * trackingData arrives with the action and the gallery data but is unused by default, so any
     * tracking for the bottom-right tag happens only in an override.
     */
    override fun onCarouselBottomRightTagClicked(actionItemData: ActionItemData?, data: ZCarouselGalleryRvData?, trackingData: UiTrackingData?) {
    }
    /**
     * This callback takes no arguments, so an override learns only that a touch happened, not
     * where it was or which gallery item it hit.
     */
    override fun onCarouselTouch() {}
    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {}
    override fun onCarouselItemButtonClicked(actionItemData: ActionItemData?) {}
    override fun onCarouselType9ItemRatingClicked(rating: Int, actionItemData: ActionItemData?) {}
    override fun onCarouselGalleryItemClicked(data: ZCarouselGalleryRvDataItem?) {}
    override fun onCarouselGalleryItemActionButtonClicked(actionItemData: ActionItemData?, item: SnippetItem?) {}
    override fun onActionItem2Clicked(actionItemData: ActionItemData?) {}
    override fun onBottomButtonClickHandled(actionItemData: ActionItemData?) {}
    override fun onClickActionTriggered(actionItemData: ActionItemData?) {}
    override fun onAddRattingSnippetType2RatingChanged(actionItemData: ActionItemData?, rating: Int?) {}
    override fun onFeedbackButtonClicked(actionItemData: ActionItemData?, rating: Int?) {}
    override fun onBottomButtonClicked(data: SectionHeaderVR.SectionHeaderItem) {}
    override fun onCartItemSnippetType1ButtonClicked(actionItemData: ActionItemData?) {}
    override fun onCartItemSnippetType1HorizontalImageClicked(actionItemData: ActionItemData?) {}
    override fun onCartItemSnippetType1StepperIncrement(actionItemData: ActionItemData?) {}
    override fun onCartItemSnippetType1StepperDecrement(actionItemData: ActionItemData?) {}
    /**
     * animationId is nullable and the default ignores it. An override that keys state by this id
     * must decide what a null id means.
     */
    override fun onAnimationComplete(animationId: String?) {}
    /**
     * Abstract with a nullable ButtonData. Every implementer must write this method even if the
     * counter snippet never appears on its screen.
     */
    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?)
    override fun onErrorButtonClicked(buttonData: ButtonData?) {}
    override fun onBGActionButtonClicked(actionItemData: ActionItemData?) {}
    /**
     * Abstract, and the calculation data may be null. This and
     * onRequestPaymentAssistanceButtonClicked on the next line are among the members every
     * implementer must handle.
     */
    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?)
    override fun onRequestPaymentAssistanceButtonClicked(actionItemData: ActionItemData?)
    override fun onCheckBox3Tapped(isChecked: Boolean, data: ImageTextCheckBox3Data?) {
    }
    /**
     * Added here (no override) with an empty body, so calls compile against this interface even
     * though no inherited type declares the method.
     */
    fun onCartItemSnippetType1Clicked(actionItemData: ActionItemData?) {}
    override fun onCopyTapped(data: ShareSnippetUiData) {}
    /**
     * Abstract with no parameters, so an implementer learns only that the detail page animation
     * finished, not which snippet ran it.
     */
    override fun onDetailPageAnimationCompleted()
    override fun onCouponSnippetType1Clicked(data: CouponSnippetData?) {}
    override fun onEditButtonClick(actionItemData: ActionItemData?)
    override fun onFilterType1RadioBoxClicked(data: FilterType1RadioItemData?, text: String?) {

    }
    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, data: FilterDataType7?) {}
    /**
     * Both billboard callbacks pass the page position as a non-null Int next to nullable
     * ViewPagerV2Data. The Int is the only index given and must still be usable when data is null.
     */
    override fun onBillBoardType1Clicked(position: Int, data: ViewPagerV2Data?)
    override fun onBillBoardType1PageSelected(position: Int, data: ViewPagerV2Data?)
    override fun onFormFieldType3SnippetInteracted(data: FormFieldDataType3?) {}
    /**
     * text is a CharSequence and may carry spans, so convert it with toString() before comparing
     * it with a String. view may also be null.
     */
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, text: CharSequence?, view: View?)
    /**
     * item is typed Any?, so an override must type-check or cast it before use. The default
     * ignores both it and the position, and the onFavInteracted default on the next line does the
     * same.
     */
    override fun onCollectionsInteracted(item: Any?, position: Int) {}
    override fun onFavInteracted(item: Any?, position: Int) {}
    /**
     * Abstract. Only the new focus state arrives, with no reference to which field lost or gained
     * focus.
     */
    override fun onFormFieldType2FocusClear(isFocused: Boolean)
    override fun onFormFieldType2PhoneNumberEditTextFocusChange(isFocused: Boolean) {}
    /**
     * The default ignores the view, the text box and the focus flag. The text box is non-null
     * while the view may be null.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(view: View?, textBox: TextBoxSnippet, isFocused: Boolean) {
    }
    /**
     * The subtext-link and image callbacks take a nullable isSelected next to the action, so an
     * override has to treat null apart from false. Both members are abstract.
     */
    override fun onSubtextLinkClicked(actionItemData: ActionItemData?, isSelected: Boolean?)
    override fun onImageClicked(actionItemData: ActionItemData?, isSelected: Boolean?)
    override fun onDropdownItemClicked(data: FormFieldDataType2?, actionItemData: ActionItemData?) {
        // no-op
    }
    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data) {}
    override fun onExpandableFormSnippetType1RightButtonClicked(actionItemData: ActionItemData) {}
    override fun onBottomContainerButtonClicked(actionItemData: ActionItemData?) {}
    /**
     * Abstract, like handleFormField two lines down. handleFormField takes a nullable FormField,
     * while handleKeyboardBackPressed between them requires a non-null one and defaults to
     * nothing.
     */
    override fun onFooterType3Clicked(actionItemData: ActionItemData?)
    override fun onFirstButtonClicked(data: CrystalSnippetDataType2?) {}
    override fun handleFormField(formField: FormField?)
    override fun handleKeyboardBackPressed(formField: FormField) {}
    override fun onFilterType1Clicked(data: FilterDataType1?) {

    }
    override fun onFilterSnippetItemClicked(data: FilterBaseData?) {}
    override fun onFilterType1RightButtonClicked(actionItemData: ActionItemData?) {

    }
    override fun onInfoIconClick(adapterPosition: SnippetResponseData?, snippetResponseData: Int?)
    override fun onAccordion8RightButtonClicked(actionItemData: ActionItemData?) {

    }
    override fun onAccordion8BottomButtonClicked(actionItemData: ActionItemData?) {

    }
    override fun onAccordion8TitleButtonClicked(actionItemData: ActionItemData?) {

    }
    /**
     * The default drops the event. isExpanded is a nullable Boolean and no action data comes with
     * it, so an override cannot tell which accordion sent it.
     */
    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?) {

    }
    /**
     * Abstract, with non-null accordion data, unlike most accordion callbacks here, which take
     * nullable data and default to nothing.
     */
    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1)
    override fun onAccordionSnippetType12ItemClicked(actionItemData: ActionItemData?) {}
    /**
     * Three two-argument onRightIconClicked overloads share this name (this one, the next line,
     * and a View/ZTextViewSnippetData one further down), plus a one-argument
     * DeliveryInstructionsV2Data one. A call such as onRightIconClicked(null, null) fits several
     * and does not compile, so give the arguments their types.
     */
    override fun onRightIconClicked(adapterPosition: SnippetResponseData?, iconData: Int?)
    override fun onRightIconClicked(actionItemData: ActionItemData?, iconData: Boolean?)
    /**
     * items is a nullable list. An override that iterates it must treat null and an empty list as
     * two separate cases, since the interface passes either through unchanged.
     */
    override fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2?, actionItemData: ActionItemData?, items: List<ActionItemData>?)
    /**
     * There are two onInfoIconClicked overloads: this one takes a nullable
     * ImageTextSnippetDataType26 and the later one a non-null ActionItemData.
     * onInfoIconClicked(null) therefore resolves only to this one.
     */
    override fun onInfoIconClicked(data: ImageTextSnippetDataType26?)
    override fun onLocationUpdated(actionItemData: ActionItemData?, data: DeliveryInstructionsV2Data?)
    /**
     * Abstract with no arguments. The implementer decides how to reach the permission settings
     * screen and must write this method even if it never asks for permissions.
     */
    override fun onOpenPermissionSettings()
    override fun onState3ButtonClicked(diningHelpTag: String?)
    override fun onMoreOptionCLick(actionItemData: ActionItemData?)
    /**
     * Only the selected position is passed, as a non-null Int. The interface adds no bounds check,
     * so an override indexing a list with it must check the range itself.
     */
    override fun onTabSelected(position: Int)
    override fun onTicketDetailsInteracted(adapterPosition: Any?, tab: Int)
    override fun onTemplateSelectionButtonClicked(actionItemData: ActionItemData?)
    /**
     * Overload of onImageClicked chosen by argument count: this one takes just the action, the
     * earlier one also takes a nullable isSelected. Both are abstract.
     */
    override fun onImageClicked(actionData: ActionItemData?)

    // Accordion Snippet listeners
    override fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?) {}
    /**
     * Of the five accordion tap handlers in this group, only the Type3 and Type5 ones are
     * abstract; the Type7 and Type15 ones default to empty bodies.
     */
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?)
    override fun handleAccordionSnippetType15Tap(data: AccordionSnippetDataType15?) {}
    override fun handleAccordionSnippetType15RightButtonTap(data: AccordionSnippetDataType15?) {}
    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?)

    // Other Listeners
    override fun fetchOptionsData(dropdownData: DropdownData?, dropdownLayoutData: ZDropdownLayoutData?, text: String?) {}
    override fun cancelFetchOptionsData(apiCallActionData: ApiCallActionData?) {}
    /**
     * A property with a custom getter and no backing field, since an interface cannot store a
     * value. It returns null on every read; an implementer that wants a throttle interval
     * overrides the property with a Long.
     */
    override val throttledClickInterval: Long? get() {
        return null
    }

    /**
     * The default body does nothing with the exception, so it is neither logged, printed nor
     * rethrown unless an implementer overrides this.
     */
    override fun logAndPrintException(exception: Exception?) {}

    /**
     * Abstract and takes a non-null ActionItemData, so callers must resolve a null action before
     * calling; handleClickAction on the next line accepts null and defaults to nothing.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData)
    override fun handleClickAction(actionItemData: ActionItemData?) {}
    /**
     * Abstract and the widest click entry point here. It carries the action, the click-handler
     * data, the action context, a result listener, the atomic-library SnippetInteractionListener
     * and the view, all nullable, so an implementer must cope with any of them being absent. Any
     * result reported back goes through actionResultListener only if the implementer calls it.
     */
    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        snippetClickHandlerData: SnippetClickHandlerData?,
        actionContext: ActionContext?,
        actionResultListener: ActionResultListener?,
        snippetInteractionListener: SnippetInteractionListener?,
        view: View?,
    )
    override fun handleDropdownClick(actionItemData: ActionItemData?) {}
    override fun handleMultilineTextSnippetType4ClickAction(actionItemData: ActionItemData?) {}
    /**
     * Abstract. The enabled state is the only input, so the implementer must know on its own which
     * bottom button to change.
     */
    override fun changeZInputType4BottomButtonState(isEnabled: Boolean)

    // ImageTextSnippetDataType18
    override fun onImageTextSnippet18RightIconClicked(actionItemData: ActionItemData?)
    override fun onImageTextSnippet18EditButtonClicked(actionItemData: ActionItemData?)

    // ImageSnippetType13
    override fun OnImageTextSnippetClicked13(imageTextSnippetData: ImageTextSnippetDataType13?) {}
    override fun OnImageTextSnippet13RightIconClicked(actionItemData: ActionItemData?) {}

    // ResTopHeaderSnippet
    override fun handleSoundStateChanged(isMuted: Boolean, data: ResTopHeaderData?) {}

    /**
     * An empty default: the interface keeps no counter, so calling this changes nothing unless an
     * implementer holds and updates a count.
     */
    override fun incrementMediaRequestCount() {}

    // Rating Components Listeners
    override fun onRatingSnippetType1Interaction(data: RatingSnippetType1Data?, interactionType: String?)
    override fun onRatingSnippetType5Interaction(actionItemData: ActionItemData?, isSelected: Boolean?)

    // Text Box Listeners
    override fun onFocusChange(isFocused: Boolean)

    /**
     * Added here (no override) and empty by default, so calling it on an object that does not
     * override it has no effect.
     */
    fun onComplete() {}

    /**
     * The interactive Type1 members from here to the fallback update are all abstract. The Update*
     * ones hand over plain values (a pause flag, a played flag, a button-state string and a
     * fallback flag). The interface has no field to keep them, so whatever remembers these values
     * belongs to the implementer.
     */
    override fun interactiveSnippetType1ButtonClick(
        data: InteractiveSnippetDataType1?,
        text: String?,
        isSelected: Boolean,
    )

    /**
     * The head and tail radio button callbacks take no arguments, so the implementer must already
     * hold whichever snippet they refer to.
     */
    override fun interactiveSnippetType1HeadRadioButtonClick()

    override fun interactiveSnippetType1TailRadioButtonClick()

    override fun interactiveSnippetType1AnimationEnd(actionItemData: ActionItemData?)

    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean)

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isPlayed: Boolean)

    /**
     * state is a nullable String with no fixed set of values in this interface; an override must
     * decide how to treat null and unknown strings.
     */
    override fun interactiveSnippetType1UpdateButtonState(state: String?)

    override fun interactiveSnippetType1UpdateFallback(isFallback: Boolean)

    /**
     * Added here and abstract, so every implementer must write it even though no inherited type
     * asks for it.
     */
    fun onBottomRightButtonClicked(actionItemData: ActionItemData?)

    /**
     * The default ignores the request, so a view asking to block or unblock refresh sees no effect
     * unless the implementer overrides this.
     */
    override fun blockRefresh(isBlocked: Boolean) {}

    /**
     * onButtonClicked has two overloads picked by argument count. This one-argument version is new
     * here and abstract; the two-argument version on the next line is inherited and empty by
     * default.
     */
    fun onButtonClicked(actionItemData: ActionItemData?)

    override fun onButtonClicked(
        actionItemData: ActionItemData?,
        data: TimerSnippetDataType2?,
    ) {}

    /**
     * Three parameters, so this is a separate overload from the deprecated two-argument Media3
     * onPlayerStateChanged further down, and it is abstract while that one defaults to nothing.
     */
    override fun onPlayerStateChanged(adapterPosition: Boolean?, playWhenReady: Int, playbackState: Int)

    /**
     * Added here with an empty body, so it does nothing unless overridden. The data may be null.
     */
    fun checkCrystalOfferCollisions(crystalOfferSnippetData: CrystalOfferSnippetData?) {}

    override fun handlePreSelectedRadioButtonSnippet7(radioButtonData: RadioButtonType7Data?) {

    }

    /**
     * Abstract. position is a non-null Int and the DropdownData is non-null, so the implementer
     * receives a concrete item and index each time.
     */
    override fun onZDropdownAdapterDataSet(position: Int, dropdownData: DropdownData)

    /**
     * Abstract and returns a Boolean, so every implementer must decide whether a radio button 3
     * selection may change to the given state. There is no default answer; the same holds for the
     * Type4 question two lines down.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelected: Boolean): Boolean

    override fun isRadioButtonSnippet4NewSelectedValueAllowed(isSelected: Boolean): Boolean

    /**
     * The default does not open the deeplink, and fireAction on the next line does not run the
     * action, so both do nothing until overridden.
     */
    override fun fireDeeplink(deeplink: String?) {}
    override fun fireAction(actionItemData: ActionItemData?, trackingData: BaseTrackingData?) {}

    /**
     * From here, several callbacks have the Media3 Player.Listener signatures. Media3 gives them
     * default empty bodies, but redeclaring them here without a body makes them abstract again, so
     * each implementer must write them even if it never plays media.
     */
    override fun onDeviceVolumeChanged(volume: Int, isMuted: Boolean)

    /**
     * Commands holds the set of Player commands currently available. An override can test one with
     * contains, and the interface passes the set through unchanged.
     */
    override fun onAvailableCommandsChanged(commands: Player.Commands)

    /**
     * Media3 calls onEvents after the individual callbacks for the same change. Player.Events
     * holds the flags of what changed, so an override can react once to a batch rather than once
     * per callback.
     */
    override fun onEvents(player: Player, events: Player.Events)

    /**
     * Abstract. DeviceInfo describes the playback device, such as local or remote playback and the
     * volume range; the interface only passes it on.
     */
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo)

    /**
     * The Deprecated annotation mirrors the deprecation on the overridden List<Cue> callback, so
     * Kotlin does not warn about overriding a deprecated member. The CueGroup overload on the next
     * line is the newer form, and both are abstract here.
     */
    @Deprecated("Deprecated in Java")
    override fun onCues(cues: List<Cue>)

    override fun onCues(cues: CueGroup)

    /**
     * Abstract and returns an ObservableBoolean, so the implementer supplies the observable that
     * reflects the mute state; callers can observe it rather than poll.
     */
    override fun setMuteState(isMuted: Boolean): ObservableBoolean
    /**
     * Abstract. No default means every implementer must decide whether playback starts on its own.
     */
    override fun shouldAutoPlay(): Boolean

    /**
     * Abstract and takes no arguments, so the implementer must already hold whatever state 31
     * refers to.
     */
    override fun onState31ButtonClicked()

    override fun onNewInstructionTapped(data: DeliveryInstructionsV2Data)

    override fun onMastHeadScratchCardClickEvent(actionItemData: ActionItemData?)
    /**
     * The scratch-card click has two members: the one above is abstract and takes only the action,
     * while this one also takes the snippet data and defaults to nothing.
     */
    override fun handleMastHeadScratchCardClickEvent(actionItemData: ActionItemData?, data: MastHeadScratchCardDataType1?) {}
    override fun handleMastHeadClickAction(actionItemData: ActionItemData?) {

    }
    /**
     * Abstract, and both arguments may be null, so an implementer must handle a click that carries
     * no action or no snippet data.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(actionItemData: ActionItemData?, data: ZV2ImageTextSnippetDataType27?)
    override fun onAudioPillCancelled(clickActionData: ActionItemData?) {}
    /**
     * The default ignores all five inputs, including the nullable type and text, so an audio
     * instruction update is lost unless the implementer overrides this.
     */
    override fun onAudioInstructionUpdated(isEnabled: Boolean, data: InstructionsV4Data?, text: String?, type: String?, actionContext: ActionContext?) {
    }

    /**
     * Abstract with no arguments; the implementer is told only that instructions changed, not
     * which ones.
     */
    override fun onInstructionsEdited()

    /**
     * Added here (no override) and empty by default.
     */
    fun onCheckboxClick(data: DeliveryInstructionsV2Data?) {}

    /**
     * Two onCheckboxInstructionPillClicked members share this name with four parameters each. This
     * plain-fun one takes DeliveryInstructionsV2Data? and the inherited one on the next line takes
     * InstructionsV4Data?. The static type of the first argument picks which runs, and both are
     * empty by default.
     */
    fun onCheckboxInstructionPillClicked(data: DeliveryInstructionsV2Data?, checkBoxData: ImageTextCheckBox3Data?, text: String?, actionContext: ActionContext?) {}

    override fun onCheckboxInstructionPillClicked(data: InstructionsV4Data?, checkBoxData: ImageTextCheckBox3Data?, text: String?, actionContext: ActionContext?) {
    }

    override fun handleV4Type2SnippetClick(actionItemData: ActionItemData?) {}

    override fun onAudioPillClick(data: LocationAudioData?) {}

    /**
     * Abstract, and the pill-clicked callback on the next line is abstract as well; an implementer
     * must write both.
     */
    override fun onInteractivePillCancelled()

    override fun onInteractivePillClicked(data: ActionItemData?)
    override fun onV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetType77Data?)
    override fun onRemoveInstructionTapped(data: DeliveryInstructionsV2Data, actionContext: ActionContext)
    /**
     * Added here and empty by default. position is the only input.
     */
    fun onButtonShimmerAnimationPlayed(position: Int) {}
    /**
     * The Type69 interaction has two abstract entry points, this one and
     * handleV2ImageTextSnippetType69Interaction below, both with nullable data; an implementer
     * must write both.
     */
    override fun onV2ImageTextSnippetType69Interaction(v3MenuDialogCheckboxTitleData: V2ImageTextSnippetDataType69?)
    override fun onMenuDialogCheckboxClick(v2ImageTextSnippetDataType67Data: V2ImageTextSnippetType67Data?)
    override fun onInfoIconClicked(actionItemData: ActionItemData)
    override fun handleSoundStateChanged(isMuted: Boolean, data: MastHeadVideoSnippetDataType1?) {}
    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {}
    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?)
    override fun handleV2ImageTextSnippetType77Interaction(v2ImageTextSnippetType77Data: V2ImageTextSnippetType77Data?)
    /**
     * This getter and the two below return false on every call, and the matching setters further
     * down (setShownCheckBoxBottomContainerSizeChangeAnimation,
     * setShownPureVegFleetCheckboxAnimation, setShownSaveTipCheckboxAnimation) have empty bodies.
     * With only the defaults, a setter call does not change what the getter returns; an
     * implementer that needs the flag to persist must override both halves.
     */
    fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean = false
    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean = false
    override fun haveShownSaveTipCheckboxAnimation(): Boolean = false
    override fun handleV341PillsClickAction(v341PillRvData: ActionItemData?) {}
    override fun handleImageTextType14V2Clickaction(v2ImageTextType14Data: ActionItemData?) {}
    /**
     * Abstract, and both arguments are non-null, unlike most snippet callbacks here.
     */
    override fun onItemAction(v2ImageTextType14Data: V2ImageTextSnippetDataType14, actionItemData: ActionItemData)

    /**
     * The default ignores the error flag, so any error-state display depends on an override.
     */
    override fun onErrorStateChanged(isError: Boolean) {}

    /**
     * Media3 reports a new audio session id here. The id can be used to attach audio effects; the
     * interface only passes it on, and the member is abstract.
     */
    override fun onAudioSessionIdChanged(sessionId: Int)

    /**
     * Abstract. AudioAttributes carries the usage and content type of the audio being played.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes)

    /**
     * The custom-card edit-text and tip-amount focus callbacks both default to nothing. hasFocus
     * is non-null while the pill and snippet data may be null.
     */
    override fun onCustomCardEditTextFocusChanged(hasFocus: Boolean, pillData: ZTipPillViewData?, data: TipsSnippetDataType3?) {
    }

    override fun onCustomCardTipAmountFocusChanged(hasFocus: Boolean, pillData: ZTipPillViewData?, data: TipsSnippetDataType3?) {
    }

    /**
     * Returns false on every call, and setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation
     * further down is empty. Without overriding both, the getter never reports true.
     */
    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean = false

    /**
     * Added here and abstract, so every implementer must handle a favourite-icon tap on type38
     * data, even with null data.
     */
    fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?)

    fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, actionItemData: ActionItemData) {
        // no-op
    }
    /**
     * The default discards the tracking data, the percentage and the duration. durationInMillis is
     * nullable, so an override must handle a missing duration.
     */
    override fun handleVideoDurationTracking(data: UiTrackingData?, percentageProgress: Int, durationInMillis: Long?) {
    }
    /**
     * The default discards scroll tracking. Both the tracking data and the event data may be null.
     */
    override fun handleScrollEventTracking(data: UiTrackingData?, snippetViewType: ViewPagerEventData?) {}
    /**
     * Returns the click action stored on the snippet data unchanged: for data whose clickAction is
     * set, that action is returned; for null data, or data with no clickAction, the result is
     * null. An implementer may override this to choose a different action for the V2 type 72
     * snippet.
     */
    override fun getRequiredClickActionForV2Type72(
        snippetData: V2ImageTextSnippetDataType72?,
    ): ActionItemData? {
        val defaultClickAction = snippetData?.clickAction
        return defaultClickAction
    }
    override fun handleResCardType3ClickActions(actionItemData: ActionItemData?) {}
    fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {}
    fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {}
    /**
     * Abstract, and the collapsible-button data may be null.
     */
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?)

    /**
     * The default ignores the selection config. A V2 type 67 snippet relying on it gets no
     * response unless this is overridden.
     */
    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {}

    /**
     * The four Type41 rating callbacks are abstract. The normal-rating one receives only the Int
     * rating, which is passed through unchecked.
     */
    override fun onRatingSnippetType41BottomButtonClicked(clickAction: ActionItemData?)
    override fun onRatingSnippetType41SubTextClicked(clickActionItem: ActionItemData?)
    override fun onRatingSnippetType41NormalRatingChangeApplied(rating: Int)
    override fun onRatingSnippetType41PrivateFeedbackButtonClicked(actionItemData: ActionItemData?)

    /**
     * Abstract, so every implementer must handle the Type45 bottom button even when the action is
     * null.
     */
    override fun onRatingSnippetType45BottomButtonClicked(clickAction: ActionItemData?)

    /**
     * Abstract. Media3 gives the new maximum seek-to-previous position in milliseconds.
     */
    override fun onMaxSeekToPreviousPositionChanged(position: Long)

    /**
     * Returns true for every call, with the type inferred as Boolean. By default the add-stepper
     * action is always allowed, and an implementer overrides this to refuse it.
     */
    fun onMetadataInterfaceAddStepperActionAllowed() = true

    /**
     * Added here and abstract, with a non-null InfoRailType10ItemData.
     */
    fun onInfoRailType10TabChanged(data: InfoRailType10ItemData)

    // Header Snippet Interactions
    fun onHeaderType5ShareButtonClicked(data: SnippetHeaderData?)

    /**
     * The header Type6 and Type9 bottom-container callbacks here are new in this interface and
     * abstract. Their data may be null.
     */
    fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?)

    fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetType9Data?)

    /**
     * This member receives only the ButtonData, not the header data.
     */
    fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?)

    //MediaHeaderWithUIConfigTypeData
    override fun onMediaHeaderWithUIConfigViewed(renderData: MediaHeaderWithUIConfigData?) {

    }

    /**
     * The default ignores the icon click. iconId is nullable and is the only thing that says which
     * icon was tapped.
     */
    override fun onMediaHeaderWithUIConfigIconClicked(data: ActionItemData?, iconId: String?) {

    }

    override fun onMetdataInterfaceItemViewed(yProvider: YProvider?) {}

    /**
     * Returns false for every yProvider, including null. The decrement and tap callbacks that
     * follow return nothing and default to empty bodies, so only increment answers with a Boolean.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(yProvider: YProvider?): Boolean {
        return false
    }

    override fun onMetadataInterfaceStepperDecrementClicked(yProvider: YProvider?) {}

    override fun onMetadataInterfaceStepperTapped(yProvider: YProvider?) {}

    /**
     * onMaxQuantityAdded has two overloads. This YProvider one is empty by default, while the
     * V2ImageTextSnippetDataType69 one two lines down is abstract. The static type of the argument
     * picks which runs.
     */
    override fun onMaxQuantityAdded(yProvider: YProvider?) {

    }

    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?)

    /**
     * Both horizontal-list-action callbacks, click and view, default to empty bodies.
     */
    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {}

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {}

    // Form Snippet
    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)

    /**
     * The default ignores the params string; it may be null and the interface does not parse it.
     */
    override fun onInstructionParamsUpdated(params: String?) {

    }

    // ExoPlayer
    // Listen to multiple properties of the player state.
    @SuppressLint("UnsafeOptInUsageError")
    override fun onMetadata(metadata: Metadata)

    /**
     * The Deprecated annotation mirrors the deprecated Media3 callback so Kotlin does not warn
     * about overriding it. onIsLoadingChanged on the next line is the newer form, and both are
     * abstract here.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean)

    override fun onIsLoadingChanged(isLoading: Boolean)

    /**
     * Unlike most Media3 callbacks in this interface, this one has an empty default body, so
     * implementers need not handle isPlaying changes.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }

    /**
     * Abstract. mediaItem is null when the playlist becomes empty. reason is one of the
     * Player.MEDIA_ITEM_TRANSITION_REASON_ constants, such as REPEAT, AUTO, SEEK or
     * PLAYLIST_CHANGED.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int)

    /**
     * Abstract. MediaMetadata holds descriptive fields such as title and artist.
     */
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata)

    /**
     * The default ignores both arguments. PlaybackInfo carries the current playback state for a
     * full-screen view built by an override.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {}

    // HeaderSnippetType2
    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?)

    /**
     * Both header Type2 callbacks are abstract; the click and the right-button tap each receive
     * the same nullable header data.
     */
    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?)

    // HeaderSnippetType3
    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?)

    /**
     * Unlike the Type2 and Type3 header clicks, which are abstract, the Type4 header click
     * defaults to nothing.
     */
    override fun onHeaderType4Clicked(header: SnippetHeaderType4DataV2?) {}

    /**
     * The Type33 click, top-right, cross and impression callbacks all default to nothing. Only the
     * top-right one accepts null data.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {}

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33?) {}

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {}

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {}

    // mutlilinetextsnippet10
    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10)

    /**
     * The bottom-tag callback takes a non-null ActionItemData, so callers must resolve a missing
     * action before calling.
     */
    override fun onMultiLineTextSnippetType10BottomTagClicked(data: ActionItemData)

    // MultilineTextSnippetType11
    override fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11)

    // type33
    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33?)

    /**
     * Abstract, with only the button data; the multiline snippet itself is not passed.
     */
    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?)

    // ImageTextSnippetType34
    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?)

    /**
     * The parameter name begins with a capital letter but is used as written. The bottom-container
     * data may be null.
     */
    override fun onImageTextSnippetDataType34BottomContainerClicked(V2Type34BottomContainer: V2ImageTextSnippetDataType34BottomContainer?)

    // ImageTextSnippetType32
    override fun onImageTextSnippetDataType32Clicked(data: ImageTextSnippetType32Data?)

    /**
     * The Type32 click, action-button and image-2 callbacks are all abstract with the same
     * nullable data, so an implementer must tell them apart by which member runs.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: ImageTextSnippetType32Data?)

    override fun onImageTextSnippetDataType32Image2Clicked(data: ImageTextSnippetType32Data?)

    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?)

    // V3ImageTextSnippetType2
    override fun onItemClicked(data: V3ImageTextSnippetDataType2)

    // imagetextsnippetdatatype14
    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)

    /**
     * The default ignores the Type30 right-icon tap, even though onImageTextType30Click itself is
     * abstract.
     */
    override fun onImageTextType30RightIconClick(data: ActionItemData?) {}

    // interactiveSnippetDataType2
    override fun onInteractiveSnippetType2Clicked(data: InteractiveSnippetDataType2?)

    override fun onInteractiveSnippetType2RightImageClicked(data: InteractiveSnippetDataType2?)

    // imagetextType10SnippetData
    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?)

    /**
     * The interactive Type3 click and the dropdown callbacks after it all default to nothing. The
     * Type3 dropdown requires a non-null action while the Type4 dropdown accepts null.
     */
    override fun onInteractiveSnippetType3Clicked(data: InteractiveSnippetDataType3?) {

    }

    override fun onInteractiveSnippetType3DropdownClicked(data: ActionItemData) {

    }

    override fun onInteractiveSnippetType4DropdownClicked(data: ActionItemData?) {

    }

    // infoType7Data
    override fun onInfoType7ButtonClicked(data: ButtonData?)

    // ImageTextSnippetDataType35
    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {}

    // RailItemsData
    override fun onItemClicked(data: RailItemsData?)

    /**
     * The default ignores the right-icon tap, while onInfoRailType4Clicked just below is abstract.
     */
    override fun onInfoRailType4RightIconClicked(clickAction: ActionItemData?) {

    }

    override fun onInfoRailType4Clicked(data: ActionItemData?)

    // ImageTextSnippetDataType9
    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {}

    /**
     * Abstract, while the older Type9 click on the line above defaults to nothing.
     */
    override fun onImageTextType9V2Click(snippetData: V2ImageTextSnippetDataType9?)

    // ImageTextSnippetDataType18
    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {}

    /**
     * The overlay-image and impression callbacks for Type18 default to nothing, like the Type18
     * click above them.
     */
    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) {}

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {}

    // ImageTextSnippetDataTypeType5
    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {}

    /**
     * Abstract, with only the nullable action.
     */
    override fun onMultiImageClicked(data: ActionItemData?)

    // MultilineTextSnippetType7
    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?)

    /**
     * Both Type7 button callbacks are abstract and receive the same nullable data, so which button
     * was tapped is known only from which member runs.
     */
    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?)

    // MultilineTextSnippetType2
    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?)

    // TODO: Separate out and organise interactions for easy 


    // ImageTextSnippetDataType16
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16?) {}

    // ImageTextSnippetDataType17
    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {}

    /**
     * onLeftImageClicked has two overloads. This one takes non-null CrystalSnippetDataType1 and
     * the other takes CrystalSnippetDataType2?, so onLeftImageClicked(null) resolves to the Type2
     * overload. Both default to nothing.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {

    }

    /**
     * The right-image and right-info-icon callbacks are new here, abstract, and take non-null
     * crystal Type1 data.
     */
    fun onRightImageClicked(data: CrystalSnippetDataType1)

    fun onRightInfoIconClicked(data: CrystalSnippetDataType1)

    override fun onLeftImageClicked(data: CrystalSnippetDataType2?) {}

    /**
     * The default ignores the middle button. The data may be null here, while onBottomTextClicked
     * a few lines down requires non-null data.
     */
    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2?) {

    }

    /**
     * Added here, abstract, and takes non-null CrystalSnippetDataType2.
     */
    fun onBottomTextClicked(data: CrystalSnippetDataType2)

    // MultilineTextSnippetType9
    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?)

    // v2type6 imageTextSnippet
    override fun onImageTextType6V2Click(snippetData: ZV2ImageTextSnippetDataType6?)

    // v2type7 imageTextSnippet
    override fun onImageTextType7V2Click(snippetData: ZV2ImageTextSnippetDataType7?)

    // ImageTextSnippetDataType7
    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {}

    /**
     * Abstract, and distinct from onV2ImageTextType10RightAction2Click further down, though both
     * take the same nullable V2 type 10 data.
     */
    override fun onImageTextType7V10ActionClick(snippetData: V2ImageTextSnippetDataType10?)

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {}

    // ImageTextSnippetDataTypeType6
    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {}

    // InfoRailType3
    override fun onInfoRailType3Clicked(
        data: ActionItemData?,
        trackingData: UiTrackingData?,
    )

    // ZMultiScrollViewRvDataItem
    override fun onItemClicked(data: ZMultiScrollViewRvDataItem)

    /**
     * Abstract. The clicked button's action and the whole snippet both arrive, and either may be
     * null.
     */
    override fun onMultilineButtonClicked(
        buttonListData: ActionItemData?,
        data: MultilineTextSnippetDataType1?,
    )

    /**
     * extraData maps a String key to a list of SnippetItem. Null and an empty map are both
     * possible and are passed as given.
     */
    override fun onInfoRailType16FilterItemClicked(
        data: ActionItemData?,
        extraData: Map<String, List<SnippetItem>>?,
    )

    // v2type55
    fun onImageTextSnippet55RightButtonClicked(data: V2ImageTextSnippetViewDataType55?)

    /**
     * This member and the right-button one above it are new here and abstract.
     */
    fun onImageTextSnippet55BottomButtonClicked(data: V2ImageTextSnippetViewDataType55?)

    // ImageTextSnippetDataType3
    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {

    }

    /**
     * Abstract, while the older Type3 click above it defaults to nothing; the same split holds for
     * the Type2 pair a few lines down.
     */
    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)

    // ImageTextSnippetDataType2
    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {}

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)

    // ImageTextSnippetDataType4
    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {}

    // image text type41
    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?)

    // v2 type 1
    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?)

    // ImageTextSnippetDataType21
    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {}

    /**
     * Type21 and Type22 impressions default to nothing, so nothing is recorded when these snippets
     * are seen unless an override does it.
     */
    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {}

    // ImageTextSnippetDataType22
    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {}

    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) {}

    // InfoRailType5
    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?)

    /**
     * The button, animation-started and animation-finished callbacks for InfoRailType5 are all
     * abstract. The two animation callbacks bracket one animation, but the interface does not
     * check that they arrive in that order.
     */
    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?)

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?)

    // ImageTextSnippetDataType25
    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {}

    // imageTextSnippetDataType42
    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?)

    /**
     * The default ignores the Type12 click. The data may be null.
     */
    override fun onMultiLineTextSnippetType12Clicked(renderData: ZMultilineTextSnippetDataType12?) {

    }

    /**
     * The button callback takes both the ButtonData and the snippet, and the click callback
     * further down takes the action and the snippet; both default to nothing.
     */
    override fun onImageTextType43ButtonClick(buttonData: ButtonData?, type: ImageTextSnippetDataType43?) {}

    // ImageTextSnippetDataType43
    override fun onImageTextType43Click(actionData: ActionItemData?, type: ImageTextSnippetDataType43?) {}

    // InfoRailType8
    override fun onInfoRailType8ButtonClick(
        data: ButtonData?,
        id: String?,
    )

    // InforailType9
    override fun onInfoRailType9ButtonClick(data: ButtonData?)

    // ImageTextSnippetDataType8
    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {}

    // ImageTextSnippetDataType1
    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {}

    // ImageTextSnippetDataType23
    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {}

    // ImageTextSnippetDataType31
    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {}

    // ImageTextType30SnippetData
    override fun onImageTextType30Click(snippetData: ImageTextSnippetDataType30?)

    // ImageTextSnippetDataType30
    override fun onImageTextType30RightButtonClick(type: ImageTextSnippetDataType30?) {}

    // menuItemDescriptionType36
    override fun onMenuItemDescriptionExpanded(snippetData: ImageTextSnippetDataType36?)

    // menuItemDescriptionType38
    override fun onMenuItemDescriptionExpanded(snippetData: ImageTextSnippetDataType38?)

    // ImageTextSnippetDataType33
    override fun onImageTextType33ButtonClick(data: ActionItemData?) {}

    // ImageTextSnippet26
    override fun onImageTextType26ItemClicked(snippetData: ImageTextSnippetDataType26?)

    //ImageTextSnippetDataType26
    override fun onImageTextType26ItemViewed(type: ImageTextSnippetDataType26?) {}

    // V2ImageTextSnippetDataType10
    fun onEndButtonClicked(snippetData: V2ImageTextSnippetDataType10)

    /**
     * Abstract; the multiline Type1 snippet data may be null.
     */
    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)

    // ImageTimerSnippetType1
    override fun onImageTimerSnippetType1Clicked(data: ActionItemData?)

    /**
     * text is a non-null String while horizontalRvData is the ItemListProvider of the rail; the
     * default ignores both.
     */
    override fun onHorizontalRVItemInteraction(text: String, horizontalRvData: ItemListProvider) {}

    /**
     * The three Type15 V2 callbacks (bottom action, action, right action) are abstract and share
     * the same nullable data.
     */
    override fun onImageTextType15V2BottomActionClick(snippetData: V2ImageTextSnippetDataType15?)

    override fun onImageTextType15V2ActionClick(snippetData: V2ImageTextSnippetDataType15?)

    override fun onImageTextType15V2RightActionClick(snippetData: V2ImageTextSnippetDataType15?)

    /**
     * Added here and abstract, with a non-null RailItemsData.
     */
    fun onTypeHorizontalRvSnippetRightIconClicked(clickSource: RailItemsData)

    /**
     * The default discards the impression. view may be null.
     */
    override fun onHorizontalRailImpression(horizontalRvData: ItemListProvider, view: View?) {}

    /**
     * data has a default of null, so callers may leave it out. An overriding implementation cannot
     * declare its own default value and inherits this one.
     */
    fun onTypeHorizontalRvSnippetItemViewed(
        clickSource: RailItemsData,
        data: ItemListProvider? = null,
    )

    /**
     * Added here and abstract, taking only the rail data, unlike the item-viewed member above
     * which also takes the item list.
     */
    fun onNewTypeHorizontalRvSnippetItemViewed(clickSource: RailItemsData)

    // MultilineTextSnippetType3
    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextType3Data?) {}

    /**
     * url is required and ref defaults to null, so a call with only the url is valid. Overrides
     * inherit this default and cannot change it.
     */
    fun onFetchStaticSnippetData(
        url: String,
        ref: String? = null,
    )

    /**
     * Added here and abstract, with a non-null TransactionItemData. Removing the item from any
     * list is the implementer's job.
     */
    fun removeTransactionItem(data: TransactionItemData)

    override fun onGiftCardsTransactionClicked(data: TransactionItemData)

    // InfoRailType7
    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?)

    /**
     * Overloaded further down by onCancelButtonClicked(button: ButtonData?). The argument count
     * picks the overload, and both default to nothing.
     */
    fun onCancelButtonClicked() {
        // No-op
    }

    fun onGooglePayButtonClicked() {
        // No-op
    }

    /**
     * Both lengths are plain Ints and the default ignores them; the interface does not compare
     * them.
     */
    override fun onOtpTextChange(otpLength: Int, clipboardDataLength: Int) {
        // No-op
    }

    fun onMergedOtpSubmitted(subText: String?) {
        // No-op
    }

    /**
     * Both arguments are non-null here, so callers must supply an id string.
     */
    override fun onTextSnippetType15TooltipButtonClicked(actionItemData: ActionItemData, id: String) {
        // No-op
    }

    /**
     * This and the overlay-Lottie callback below default to nothing, so overlay animation events
     * are dropped unless overridden.
     */
    override fun onOverlayAnimationClick(snippetItem: SnippetItem?) {

    }

    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?) {

    }

    /**
     * onRightButtonClicked has two overloads: this one takes non-null CrystalSnippetDataType1 and
     * the other takes ButtonData?. onRightButtonClicked(null) resolves to the ButtonData? one.
     */
    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {

    }

    /**
     * The crystal data is non-null while the action context may be null; the default ignores both.
     */
    override fun onSecondButtonClicked(data: CrystalSnippetDataType2, actionContext: ActionContext?) {

    }

    override fun onResetTipButtonClicked(data: TipsSnippetDataType3?) {

    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {

    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {

    }

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {

    }

    /**
     * Added here with an empty body; it does nothing unless overridden.
     */
    fun onStart() {

    }

    override fun onStepperDecrementIconClicked(data: InteractiveSnippetDataType3?) {

    }

    override fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3?) {

    }

    /**
     * The default ignores both the item action and the snippet data.
     */
    override fun onSnippetType48Clicked(itemActionData: ActionItemData?, data: SnippetType48Data?) {

    }

    /**
     * The view is non-null, so callers must pass the tapped view. The default ignores it and the
     * data.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, planWidgetSnippetType3Data: PlanWidgetSnippetType3Data?) {

    }

    fun onPlanWidgetSnippetType4BottomButtonImpression(view: View?, tooltipData: ZTooltipDataContainer?) {

    }

    override fun onTextSnippetType3Click(textSnippetType3Data: TextSnippetType3Data?) {

    }

    override fun onTextSnippetType3RightIconClick(actionItemData: ActionItemData?, actionContext: ActionContext?) {

    }

    override fun onTextSnippetType10Clicked(textSnippetType10Data: TextSnippetType10Data?) {

    }

    override fun onSubtitleIconClicked(actionItemData: ActionItemData?) {

    }

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?) {

    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {

    }

    override fun onSnackbarType4SnippetImpression(data: SnackbarSnippetDataType4?) {

    }

    /**
     * This unselect callback and the item-clicked callback below both default to nothing. The
     * clicked one also passes a nullable selectedIndex, which null leaves unknown.
     */
    override fun onTabSnippetItemUnSelected(
        data: TabSnippetData?,
        tabSnippetItemData: TabSnippetItemData?
    ) {
        // no op
    }

    /**
     * dataPosition and selectedIndex are both non-null Ints. The default ignores them and the
     * nullable TabSwitchData.
     */
    override fun onPositionSelected(
        dataPosition: Int,
        selectedIndex: Int,
        data: TabSwitchData?
    ) {

    }

    override fun onSlotSelectionMade() {

    }

    /**
     * selectedRating is a non-null Int while the text and action may be null; the default ignores
     * all three.
     */
    override fun onRatingSelected(
        selectedRating: Int,
        ratingText: String?,
        actionItemData: ActionItemData?
    ) {
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {

    }

    override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?) {

    }

    override fun onTicketSnippetType5Clicked(actionItemData: ActionItemData?) {

    }

    override fun onPreferenceCheckBoxClick(
        isChecked: Boolean,
        actionItemData: ActionItemData?,
        itemData: V3ImageTextSnippetDataType43?
    ) {

    }

    override fun onTabSnippetItemClicked(
        data: TabSnippetData?,
        itemData: TabSnippetItemData?,
        selectedIndex : Int?
    ) {

    }

    override fun onTextSnippetType5Clicked(actionItemData: ActionItemData?) {

    }

    fun onLeftIconClicked(dismissActionItemData: ActionItemData?) {

    }

    /**
     * This ButtonData? overload is the one onRightButtonClicked(null) reaches, since the
     * CrystalSnippetDataType1 overload above does not accept null.
     */
    override fun onRightButtonClicked(buttonData: ButtonData?) {

    }

    override fun onTicketSnippetType12RightTagClicked(actionItemData: ActionItemData?) {

    }

    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) {

    }

    override fun onTextSnippetType21Clicked(actionItemData: ActionItemData?) {

    }

    fun onTextSnippetType21RightIconClicked(actionItemData: ActionItemData?) {

    }

    override fun onTextSnippetType22Clicked(actionItemData: ActionItemData?) {

    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {

    }

    /**
     * This View?/ZTextViewSnippetData? overload of onRightIconClicked defaults to nothing, while
     * the two two-argument overloads declared earlier are abstract.
     */
    override fun onRightIconClicked(view: View?, data: ZTextViewSnippetData?) {

    }

    /**
     * onMuteButtonClicked has nine overloads across this interface, chosen by the static type of
     * the first argument or by argument count. The ZV2ResCardVideoData14 and ZV2ResCardVideoData15
     * ones do not accept null, and only the ImageTextSnippetDataType15 overload near the end is
     * abstract.
     */
    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMuted: Boolean) {
        // No-op
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData14, isMuted: Boolean) {

    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isMuted: Boolean) {

    }

    override fun onMuteButtonClicked(data: V3ImageTextSnippetData?, isMuted: Boolean) {

    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData15, isMuted: Boolean) {

    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, isMuted: Boolean) {

    }

    /**
     * The VideoAutoPlayable overload covers any player that implements that interface. The
     * one-argument overload below takes only the mute flag.
     */
    override fun onMuteButtonClicked(videoPlayable: VideoAutoPlayable?, isMuted: Boolean) {

    }

    override fun onMuteButtonClicked(isMuted: Boolean) {

    }

    override fun onShareButtonTapped(data: ShareSnippetUiData?) {

    }

    /**
     * The default never invokes callback, so a caller that waits for the Boolean result through it
     * receives nothing unless an override calls it.
     */
    override fun onSnippetType37ToggleButtonClicked(toggleButtonData: ToggleButtonData?, callback: Function1<Boolean,Unit>?) {

    }

    override fun onTextButtonSnippetType5Clicked(actionItemData: ActionItemData?) {

    }

    override fun onTextButtonType3Clicked(actionItemData: ActionItemData?) {

    }

    override fun onTextButtonType3ButtonClicked(actionItemData: ActionItemData?) {

    }

    override fun onPillSnippetType2Clicked(
        pillSnippetType2Data: PillSnippetType2Data?,
        pillSnippetType2Tag: PillSnippetType2Tag?
    ) {

    }

    override fun onPillSnippetType2InputFieldFocusChange(pillSnippetType2Data: PillSnippetType2Data?) {

    }

    /**
     * text is non-null here while the pill data may be null; the default ignores both.
     */
    override fun onPillSnippetType2TextChanged(pillSnippetType2Data: PillSnippetType2Data?, text: String) {

    }

    override fun onPillSnippetType1Clicked(pillSnippetType1Data: PillSnippetType1Data?) {

    }

    /**
     * The default ignores the text, which may be null.
     */
    override fun onTextChanged(text: String?) {

    }

    /**
     * currentRating is a non-null Int passed without a range check. The default ignores it.
     */
    override fun onTextSnippetType9RatingChanged(itemData: TextSnippetType9Data2?, currentRating: Int) {

    }

    override fun onSuffixButtonClicked(data: TextData2?) {

    }

    /**
     * Added here with an empty body; it does nothing unless overridden.
     */
    fun onProviderCleared() {

    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
    }

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
    }

    override fun onSingleImageClicked(actionItemData: ActionItemData?) {

    }

    override fun onSingleTagItemClicked(actionItemData: ActionItemData?) {

    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData?) {

    }

    override fun onTextFieldFocusChange(isOnFocus: Boolean) {

    }

    /**
     * Two nullable ActionItemData arguments arrive together, and the default ignores both. An
     * override tells them apart only by position.
     */
    override fun onRestaurantClick(
        data: SnippetDataProvider?,
        actionItemData: ActionItemData?,
        actionItemData2: ActionItemData?
    ) {
    }

    override fun onNudgeVisible(view: View?, nudgeInfoData: NudgeInfoData?) {

    }

    /**
     * The list and its elements may both be null, so an override iterating it must handle a null
     * list and null entries. The default does nothing.
     */
    fun onBestRelatedItemImpressed(
        uniqueId: String?,
        dataList: List<RadioButton3Snippet?>?,
        data: RadioButton3Snippet?,
        nudgeInfoData: NudgeInfoData?
    ) {

    }

    /**
     * The radio-button snippet callbacks from here through Type4 all default to nothing. A
     * selection change in any of them is dropped unless the implementer overrides the matching
     * member.
     */
    override fun onRadioButtonSnippet5ButtonClicked(radioButton5Data: RadioButton5Data?) {

    }

    override fun onRadioButtonSnippet5SelectedChanged(itemData: RadioButton5Data?) {

    }

    override fun onRadioButtonSnippet6SelectedChanged(data: RadioButton6RenderData?) {

    }

    override fun onRadioButtonSnippet3ButtonClicked(radioButton3Snippet: RadioButton3Snippet?) {

    }

    override fun onRadioButtonSnippet3SelectedChanged(radioButton3Data: RadioButton3Snippet?) {

    }

    override fun onRadioButtonSnippet7SelectedChanged(itemData: RadioButtonType7Data?) {

    }

    override fun onRadioButtonSnippet8SelectedChanged(itemData: RadioButtonData2?) {

    }

    override fun onRadioButtonSnippet8TitleClicked(itemData: RadioButtonData2?) {

    }

    override fun onRadioButtonSnippet4SelectedChanged(itemData: RadioButton4Extras?) {

    }

    /**
     * The Deprecated annotation mirrors the deprecated one-argument Media3 callback. The
     * three-argument version on the following lines carries the old and new PositionInfo as well,
     * and both default to nothing.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {

    }

    /**
     * reason is one of the Player.DISCONTINUITY_REASON_ constants, such as AUTO_TRANSITION, SEEK
     * or REMOVE. oldPosition and newPosition give the positions before and after the jump.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {

    }

    /**
     * reason is one of the Player.PLAY_WHEN_READY_CHANGE_REASON_ constants. The default ignores
     * both it and the new flag.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

    }

    /**
     * The value is a Player.PLAYBACK_SUPPRESSION_REASON_ constant, where NONE means playback is
     * not suppressed.
     */
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

    }

    /**
     * repeatMode is Player.REPEAT_MODE_OFF (0), REPEAT_MODE_ONE (1) or REPEAT_MODE_ALL (2). The
     * default ignores it.
     */
    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    /**
     * Media3 calls this when an error occurs. onPlayerErrorChanged below also reports when the
     * error is cleared, in which case it receives null. Both default to nothing.
     */
    override fun onPlayerError(error: PlaybackException) {

    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {

    }

    /**
     * PlaybackParameters carries the playback speed and pitch. The default ignores them.
     */
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    /**
     * Both seek-increment callbacks receive the new increment in milliseconds and default to
     * nothing.
     */
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {

    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {

    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {

    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {

    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {

    }

    override fun onTextClicked(view: View, data: ZTextViewSnippetData) {

    }

    /**
     * playbackState is one of Player.STATE_IDLE (1), STATE_BUFFERING (2), STATE_READY (3) or
     * STATE_ENDED (4). For example, a value of 4 means playback reached the end. The default
     * ignores it.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {

    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {

    }

    /**
     * The view is non-null while the text and icon may be null; the default ignores all three.
     */
    override fun onTicketSnippetType5RightIconClicked(text: String?, view: View, iconData: IconData?) {

    }

    fun onKeysExchanged(cipherSuite: Int) {

    }

    /**
     * A six-argument overload of onPlaybackStateChanged, kept apart from the Media3 one-argument
     * version by argument count. It receives the error image, the player view, the snippet data,
     * the player, a MediaSource and the state, and the default does nothing with any of them.
     */
    override fun onPlaybackStateChanged(
        exoPlayerErrorView: ImageView,
        playerView: PlayerView?,
        data: VideoSnippetDataType7?,
        player: ExoPlayer?,
        errorHandlingRequired: MediaSource,
        playbackState: Int
    ) {

    }

    override fun onTextParentClicked(view: View?, data: ZTextViewSnippetData?) {

    }

    /**
     * Media3 calls this when a frame is rendered for the first time after a surface is set or the
     * renderer is reset. The default ignores it.
     */
    override fun onRenderedFirstFrame() {

    }

    fun onSubItemButtonClicked(actionItemData: ActionItemData?) {

    }

    fun onResV2Type7BottomItemClicked(actionItemData: ActionItemData?) {

    }

    override fun onOrderHistoryType2SnippetClicked(snippetType2Data: OrderHistorySnippetType2Data) {

    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(snippetType2Data: OrderHistorySnippetType2Data) {

    }

    /**
     * selectedRating is a non-null Int while the snippet data and action may be null. The default
     * ignores all three.
     */
    override fun onOrderHistoryType2RatingChanged(
        snippetType2Data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
        selectedRating: Int
    ) {

    }

    /**
     * All three arguments are non-null here, unlike most order-history callbacks.
     */
    override fun onOrderHistoryType2RightIconClicked(
        actionText: String,
        actionItemData: ActionItemData,
        view: View,
    ) {

    }

    override fun onOrderHistoryType2TopRightButtonClicked(snippetType2Data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?) {

    }

    override fun onOrderHistoryType2HandleCLickAction(actionItemData: ActionItemData?) {
    }

    override fun onOrderHistoryType2ButtonClicked(
        snippetType2Data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    ) {
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {

    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {

    }

    fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {

    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(data: ActionItemData?) {

    }

    /**
     * The long press reaches this member separately from a normal click on the same snippet. The
     * default ignores it.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {

    }

    override fun onResTopHeaderViewed(resTopHeaderData: ResTopHeaderData?) {

    }

    override fun onResTopHeaderSubtitleClicked(resTopHeaderData: ResTopHeaderData?) {

    }

    override fun onSavingsSnippetBottomContainerClicked(
        actionData: ActionItemData?,
        data: ZSavingSnippetDataType1?
    ) {

    }

    fun onCouponsActionViewed(actionItemData: ActionItemData?) {

    }

    override fun onResendOtpButtonClicked(actionItemData: ActionItemData?, actionContext: ActionContext?) {

    }

    fun onSnippetHeaderClicked(data: ActionItemData?) {

    }

    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?) {

    }

    override fun onSearchBarSnippetType1Tapped(actionItemData: ActionItemData?) {

    }

    /**
     * Width and height are passed as given and the default ignores them.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }

    fun onDropDownClicked(data: DropdownData?) {

    }

    /**
     * Overload of onCancelButtonClicked selected by argument count; this one takes the nullable
     * ButtonData.
     */
    fun onCancelButtonClicked(button: ButtonData?) {

    }

    override fun onMultilineType4ButtonClicked(button: ButtonData) {

    }

    fun onBlackDollarDeselectCancelClicked(actionItemData: ActionItemData?) {

    }

    fun onBlackDollarRedeemSelectedCancelClicked(actionItemData: ActionItemData?) {

    }

    /**
     * The switch view and the action snippet data may both be null; the default ignores them.
     */
    override fun onSwitchClicked(switchButtonView: View?, actionSnippetType4Data: ActionSnippetType4Data?) {

    }

    fun onLeftTextTapped(actionItemData: ActionItemData?) {

    }

    fun onBackIconClicked(actionItemData: ActionItemData?) {

    }

    /**
     * Media3 reports whether silence skipping was turned on or off. The default ignores it.
     */
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {

    }

    override fun onRightActionClicked(item: SectionHeaderVR.SectionHeaderItem?) {

    }

    /**
     * View, text box and focus flag are all non-null here, unlike the FormFieldType2 variant
     * earlier, whose view may be null.
     */
    override fun onTextboxEditTextFocusChange(view: View, textboxSnippet: TextBoxSnippet, hasFocus: Boolean) {

    }

    fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        // Default no-op
    }

    fun onGoogleReviewShowed(data: ActionItemData?) {

    }

    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?) {

    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {

    }

    /**
     * Both the action and the snippet data are non-null in the Type37 right-button and click
     * callbacks.
     */
    override fun onSnippetType37RightButtonClicked(
        actionItemData: ActionItemData,
        data: ImageTextSnippetDataType37
    ) {

    }

    override fun onSnippetType37Clicked(actionItemData: ActionItemData, itemData: ImageTextSnippetDataType37) {

    }

    override fun onRightTextTapped(data: ActionItemData?) {

    }

    /**
     * The default ignores the end of the Type37 timer, so nothing runs when it ends unless
     * overridden.
     */
    override fun onSnippetType37TimerEnd(itemData: ActionItemData?) {

    }

    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?) {

    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData) {

    }

    fun onRetryClicked() {

    }

    override fun onTextSnippetType15BottomButtonClicked(data: ActionItemData) {

    }

    override fun onRightButtonInteracted(data: ButtonData?) {

    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data) {

    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {

    }

    override fun onTextSnippetType16Clicked(data: ActionItemData?) {

    }

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {

    }

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {

    }

    /**
     * onSnippetClicked has four overloads chosen by the static type of the argument; the
     * ImageTextSnippetDataType24 one is the only one that does not accept null. All default to
     * nothing, as does onSnippetDismissed for Type24.
     */
    override fun onSnippetClicked(itemData: ActionItemData?) {

    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12?) {

    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {

    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24) {

    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {

    }

    /**
     * Only the selected index is passed; the default ignores it.
     */
    override fun onTabLayoutScrolled(selectedIndex: Int) {

    }

    /**
     * The Deprecated annotation mirrors the deprecated two-argument Media3 callback.
     * onPlaybackStateChanged and onPlayWhenReadyChanged above carry the same information in its
     * newer form.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
        // noop
    }

    override fun onPillClicked(data: GenericPillData?) {

    }

    /**
     * The Type6 and Type8 ticket clicks are abstract, while the Type7 and Type9 ticket callbacks
     * around them default to nothing.
     */
    override fun onTicketSnippetType6Clicked(ticketSnippetType6: TicketSnippetType6Data?)

    override fun onTicketSnippetType7Click(data: ActionItemData?) {
        /*no: op*/
    }

    override fun onTicketSnippetType8Clicked(ticketSnippetType8: TicketSnippetType8Data?)

    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData?) {
        /*no: op*/
    }

    /**
     * Abstract. reason is one of the Player.TIMELINE_CHANGE_REASON_ constants, PLAYLIST_CHANGED or
     * SOURCE_UPDATE.
     */
    override fun onTimelineChanged(timeline: Timeline, position: Int)

    override fun onTimelineType3CheckBoxClicked(data: TimelineData?, snippetData: TimelineSnippetData?) {
        /*no: op*/
    }

    override fun onTimelineType3Clicked(snippetData: TimelineSnippetData?) {
        /*no: op*/
    }

    override fun onTimelineType3HeaderLongClicked(snippetData: TimelineSnippetData?) {
        /*no: op*/
    }

    override fun onTimelineType3InstructionEdit(data: TimelineData?, snippetData: TimelineSnippetData?) {
        /*no: op*/
    }

    override fun onTimelineType3RightButtonClicked(buttonData: ButtonData?) {
        /*no: op*/
    }

    override fun onTimelineType3RightIconClicked(data: TimelineData?, snippetData: TimelineSnippetData?) {
        /*no: op*/
    }

    override fun onTimerFinish(data: ActionItemData?) {
        /*no: op*/
    }

    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?) {
        /*no: op*/
    }

    override fun onTimerSnippetType4ButtonClicked(data: ActionItemData?) {
        /*no: op*/
    }

    override fun onTimerSnippetType4TimerCompleted(data: ActionItemData?) {
        /*no: op*/
    }

    override fun onTimerSnippetType5TimerCompleted(data: ActionItemData?) {
        /*no: op*/
    }

    override fun onTimerType6TagClicked(data: ActionItemData?) {
        /*no: op*/
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        /*no: op*/
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        /*no: op*/
    }

    /**
     * Abstract. The tag string arrives beside the tip pill and may be null.
     */
    override fun onTipsSnippetType1Click(tipData: ZTipPillViewData?, tag: String?)

    /**
     * Added here and abstract. Together with onTipsSnippetType1Click above and the reset callback
     * below, these are the three abstract Type1 tip members.
     */
    fun onTipsSnippetType1CustomTipClick(customTipData: ActionItemData?)

    override fun onTipsSnippetType1ResetClick(resetBtnData: ButtonData?)

    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean) {
        /*no: op*/
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        /*no: op*/
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, id: String?) {
        /*no: op*/
    }

    override fun onTipsSnippetType2ToggleKeyboard(show: Boolean) {
        /*no: op*/
    }

    override fun onTipsSnippetType3CheckBoxClick(
        isChecked: Boolean,
        data: ActionItemData?,
        snippetData: TipsSnippetDataType3?
    ) {
        /*no: op*/
    }

    override fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?, actionItemData: ActionItemData?) {
        /*no: op*/
    }

    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, isSelected: Boolean) {
        /*no: op*/
    }

    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) {
        /*no: op*/
    }

    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isSelected: Boolean) {
        /*no: op*/
    }

    override fun onTipsSnippetType3ToggleKeyboard(
        isEscaping: Boolean,
        view: View,
        data: TipsSnippetDataType3?,
    ) {
        /*no: op*/
    }

    override fun onToggleInteracted(
        data: ToggleButtonData?,
        sourceId: String,
        view: View?
    ) {
        /*no: op*/
    }

    override fun onToggleSnippetType1Toggled(data: ToggleSnippetDataType1?) {
        /*no: op*/
    }

    /**
     * The left and right buttons of the toggle-vote snippet are both abstract but take different
     * inputs: the left one gets only the action, the right one gets the whole snippet data.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(actionItem: ActionItemData?)

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData?)

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
        /*no: op*/
    }

    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data) {
        /*no: op*/
    }

    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?) {
        /*no: op*/
    }

    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) {
        /*no: op*/
    }

    /**
     * Abstract, with only the nullable ButtonData; it does not say which snippet owns the button.
     */
    override fun onTopRightButtonClicked(data: ButtonData?)

    override fun onTopRightCircularIconClicked(id: String?, anchorView: View?, iconData: IconData?) {
        /*no: op*/
    }

    override fun onTopRightIconClicked(id: String?, data: ActionItemData?) {
        /*no: op*/
    }

    override fun onTopRightImageClicked(data: ImageData2?) {
        /*no: op*/
    }

    /**
     * Both track callbacks are abstract. Tracks lists the groups of tracks and which are selected,
     * and TrackSelectionParameters holds the constraints used to choose them.
     */
    override fun onTrackSelectionParametersChanged(trackSelectionParameters: TrackSelectionParameters)

    override fun onTracksChanged(tracks: Tracks)

    /**
     * The category is non-null and the empty-state data may be null. The member is abstract.
     */
    override fun onTransactionTabSelected(emptyStateCta: TransactionCategoryData, data: TabsEmptyStateData?)

    /**
     * item is typed Any?, so an override must type-check or cast it. The member is abstract.
     */
    override fun onType14ItemClicked(item: Any?)

    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?) { /*no: op*/
    }

    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?)

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28) {
        /*no: op*/
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
        /*no: op*/
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        /*no: op*/
    }

    /**
     * The third argument is a plain Boolean named type, passed without further meaning in this
     * interface. The member is abstract.
     */
    override fun onType36ItemClicked(data: ActionItemData?, type36: ImageTextSnippetDataType36?, type: Boolean)

    /**
     * The Type36 decrement, increment-failed and increment callbacks are all abstract; the
     * interface does not check that increments and decrements balance.
     */
    override fun onType36ItemDecremented(imageTextSnippetDataType36: ImageTextSnippetDataType36?)

    override fun onType36ItemIncrementFailed(imageTextSnippetDataType36: ImageTextSnippetDataType36?)

    override fun onType36ItemIncremented(imageTextSnippetDataType36: ImageTextSnippetDataType36?)

    /**
     * Type38 has click, decrement and increment-failed callbacks here, all abstract, but no
     * increment callback.
     */
    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?)

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?)

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?)

    fun onType39InfoClicked(data: ImageTextSnippetData?) {
        /*no: op*/
    }

    override fun onType39ItemClicked(data: ImageTextSnippetData?) {
        /*no: op*/
    }

    override fun onType39RightButtonClicked(data: ImageTextSnippetData?, actionContext: ActionContext?) {
        /*no: op*/
    }

    /**
     * Abstract, with non-null Type40 data.
     */
    override fun onType40ItemClicked(data: ImageTextSnippetDataType40)

    override fun onType6TimerComplete(data: ActionItemData?) {
        /*no: op*/
    }

    /**
     * The Type7 stepper increase and decrease callbacks are both abstract.
     */
    override fun onType7SnippetStepperDecrease(data: TextSnippetType7Data2?)

    override fun onType7SnippetStepperIncrease(data: TextSnippetType7Data2?)

    /**
     * Added here and abstract.
     */
    fun onV2ImageTextSnippet55Clicked(data: V2ImageTextSnippetViewDataType55?)

    /**
     * The four Type59 callbacks (click, right button, two right icons) are abstract and share the
     * same nullable data, so the member that runs is the only sign of which part was tapped.
     */
    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) { /*no: op*/
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) { /*no: op*/
    }

    /**
     * Abstract. The subtitle tail-button callback below is abstract too, and both receive the same
     * nullable Type14 data.
     */
    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?)

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)

    override fun onV2ImageTextSnippetType16StepperIncrement(snippetData: ZV2ImageTextSnippetDataType16?) { /*no: op*/
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)

    /**
     * Both Type23 button and click callbacks carry a Boolean named type whose meaning is not fixed
     * in this interface. Both are abstract, as are the decrement and increment-failed callbacks
     * that follow.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, type: Boolean)

    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, type: Boolean)

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?)

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?)

    /**
     * The Type30 button callback takes an action while the click callback on the next-but-one line
     * takes ImageTextV2Type30Data; both are abstract.
     */
    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?)

    override fun onV2ImageTextSnippetType30Clicked(data: ImageTextV2Type30Data?)

    override fun onV2ImageTextSnippetType37RightButtonClicked(
        snippetData: V2ImageTextSnippetDataType37?,
        buttonData: ActionItemData?
    ) { /*no: op*/
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(snippetData: ActionItemData?) { /*no: op*/
    }

    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?)

    override fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?)

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?)

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?)

    override fun onV2ImageTextSnippetType60RightButtonClicked(
        data: ButtonData?,
        actionContext: ActionContext?
    ) {
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?)

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?)

    /**
     * Here the action is non-null while the Type65 data is nullable; the click callback below
     * repeats this pattern with the arguments in the other order.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(data: ActionItemData, type: ZV2ImageTextSnippetType65Data?)

    override fun onV2ImageTextSnippetType65Clicked(itemData: ActionItemData, data: ZV2ImageTextSnippetType65Data?)

    /**
     * Added here and abstract, with only the nullable action.
     */
    fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?)

    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {
        /*no: op*/
    }

    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?) {
        /*no: op*/
    }

    /**
     * The Type69 stepper decrease and increase callbacks are abstract. Whether a quantity limit
     * has been reached is reported separately through onMaxQuantityAdded.
     */
    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?)

    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?)

    override fun onV2ImageTextSnippetType70Clicked(data: ImageTextSnippetType70Data?) {
        /*no: op*/
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?)

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?)

    /**
     * The Type79 click, increment-fail, right-button, stepper and timer callbacks are abstract,
     * while the left-button, right-icon and right-image ones default to nothing.
     */
    override fun onV2ImageTextSnippetType79Clicked(itemData: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79IncrementFail(quantityData: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        /*no: op*/
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(quantityData: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        /*no: op*/
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        /*no: op*/
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(quantityData: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79StepperIncrement(quantityData: V2ImageTextSnippetType79Data?)

    /**
     * Abstract with no arguments, so an implementer cannot tell which Type79 timer ended without
     * its own record.
     */
    override fun onV2ImageTextSnippetType79TimerEnd()

    override fun onV2ImageTextSnippetType79TimerTick(time: String?, quantityData: Long, data: String?)

    /**
     * Both Type82 callbacks, the button click and the snippet click, are abstract and share
     * nullable data.
     */
    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?)

    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?)

    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?)

    /**
     * The anchor view is non-null here, while the Res17 variant a few lines down accepts a null
     * view; both default to nothing.
     */
    override fun onV2Res10TopRightCircularIconClicked(id: String?, anchorView: View, iconData: IconData?) {
        /*no: op*/
    }

    override fun onV2Res15TopLeftImageClicked(data: ActionItemData?) {
        /*no: op*/
    }

    override fun onV2Res17TopRightCircularIconClicked(id: String?, anchorView: View?, iconData: IconData?) {
        /*no: op*/
    }

    /**
     * The ResCard Type8 click and story-open callbacks are abstract; its timer-complete, timer-tag
     * and bottom-tag callbacks default to nothing.
     */
    override fun onV2ResCardType8Clicked(data: ActionItemData?)

    override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?)

    override fun onV2ResCardType8TimerComplete(data: ActionItemData?) { /*no: op*/
    }

    override fun onV2ResCardType8TimerTagClicked(data: ActionItemData?) {
        /*no: op*/
    }

    override fun onV2ResCartType8BottomTagClicked(data: ActionItemData?) {
        /*no: op*/
    }

    override fun onV2TextSnippetType83Interaction(snippetData: V2TextSnippetDataType83?) {
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(snippetData: V2TitleSubtitleSnippetDataType84?) {
    }

    /**
     * Abstract, while the Type13 right button on the lines below defaults to nothing.
     */
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?)

    override fun onV2Type13RightButtonClicked(data: ButtonData?, id: String?) {
        /*no: op*/
    }

    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?) {
        /*no: op*/
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        /*no: op*/
    }

    override fun onV2Type68BottomRightIconClicked(data: IconData?) {
        /*no: op*/
    }

    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        /*no: op*/
    }

    /**
     * The Type71 button and snippet callbacks are both abstract.
     */
    override fun onV2Type71ButtonClick(data: ActionItemData?)

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?)

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        /*no: op*/
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        /*no: op*/
    }

    override fun onV2Type72RightIconClicked(data: ActionItemData?) {
        /*no: op*/
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {
        /*no: op*/
    }

    /**
     * Abstract, unlike most V3 image-text callbacks, which default to nothing.
     */
    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetType15Data?)

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?) { /*no: op*/
    }

    override fun onV3ImageTextSnippetType21Clicked(data: V3ImageTextSnippetDataType21?, isSelected: Boolean) {
        /*no: op*/
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {}

    override fun onV3ImageTextType26Click(data: V3ImageTextSnippetDataType26?) {}

    override fun onV3ImageTextType26AddIconClick(data: ActionItemData?) {}

    override fun onV3ImageTextType26BottomButtonClicked(data: ActionItemData?) {}

    fun onV3ImageTextSnippetType13BottomTagClick(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {}

    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {}

    /**
     * item data is typed Any? here, so an override must type-check it; the default ignores it and
     * the position.
     */
    override fun onV3VideoTextSnippetType45FavInteracted(data: Any?, position: Int) {}

    override fun onV3VideoTextSnippetType45CollectionInteracted(data: Any?, position: Int) {}

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45?) {}

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45?) {}

    override fun onV4ImageTextSnippetType15RightTagClick(data: ActionItemData?) {}

    override fun onV4ImageTextSnippetType15Click(data: ActionItemData?) {}

    override fun onV4ImageTextSnippetType15BottomTagClick(data: ActionItemData?) {}

    override fun onV4ImageTextSnippetType15BottomButtonClick(data: ActionItemData?) {}

    fun onV3ImageTextSnippetType20ItemButtonClick(data: ButtonData?) {}

    fun onV3ImageTextSnippetType20ItemClick(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType8ItemButtonClicked(data: ButtonData?) {}

    override fun onV3ImageTextSnippetType8ItemClicked(data: ActionItemData?) {}

    fun onV3ImageTextSnippetType71ClickAll(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType41Click(data: V3ImageTextSnippetDataType41?) {}

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?) {}

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?) {}

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?) {}

    override fun onV3ImageTextSnippetType24BottomButtonClick(data: ActionItemData?) {}

    fun onV3ImageTextSnippetType76ButtonClick(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType48Click(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType48BottomButtonClick(data: ActionItemData?) {}

    /**
     * The button's action and the Type54 snippet data arrive together and may both be null; the
     * default ignores them.
     */
    override fun onV3ImageTextSnippetType54ButtonClicked(
        data: ActionItemData?,
        v3ImageTextSnippetDataType54: V3ImageTextSnippetDataType54?
    ) {
    }

    /**
     * showAnimation is a non-null Boolean passed through as given. The default ignores it.
     */
    override fun onV3ImageTextSnippetType49Clicked(
        data: V3ImageTextSnippetDataType49?,
        showAnimation: Boolean
    ) {
    }

    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?) {}

    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?) {}

    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?) {}

    override fun onV4ImageTextSnippetType16ButtonClick(data: ButtonData) {}

    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType66Click(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74?) {}

    override fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74?) {}

    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) {}

    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) {}

    override fun onV3ImageTextSnippetType30RightButtonClicked(data: V3ImageTextSnippetDataType30?) {}

    /**
     * The Type30 stepper and click callbacks carry a non-null showAnimation flag, while its
     * decrement, increment-failed and left-button callbacks take only the data.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(
        data: V3ImageTextSnippetDataType30?,
        showAnimation: Boolean
    ) {
    }

    override fun onV3ImageTextSnippetType30Clicked(
        data: V3ImageTextSnippetDataType30?,
        showAnimation: Boolean
    ) {
    }

    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?) {}

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?) {}

    override fun onV3ImageTextSnippetType30LeftButtonClicked(data: V3ImageTextSnippetDataType30?) {}

    override fun onV3Type51StepperDecrementClicked(data: ZV3ImageTextSnippetDataType51?) {}

    /**
     * The increment carries a showAnimation flag while the decrement and increment-failed
     * callbacks do not; all three default to nothing.
     */
    override fun onV3Type51StepperIncrementClicked(
        data: ZV3ImageTextSnippetDataType51?,
        showAnimation: Boolean
    ) {
    }

    override fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51?) {}

    override fun onV3ImageTextSnippetType40Click(data: ActionItemData?) {}

    fun onV3ImageTextSnippetType72Click(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType44Click(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType77Clicked(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType77ButtonClicked(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType81ButtonClicked(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?) {}

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?) {}

    override fun onV4ImageTextSnippetType4Clicked(data: V4ImageTextSnippetDataType4?) {}

    override fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18?) {}

    override fun onV4ImageTextSnippetType18ButtonClicked(data: V4ImageTextSnippetDataType18?) {}

    override fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7?) {}

    override fun onV4ImageTextSnippetType11Clicked(data: ActionItemData?) {}

    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data?) {}

    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?) {}

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?) {}

    override fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data) {}

    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?) {}

    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {}

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?) {}

    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?) {}

    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?) {}

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) {}

    /**
     * snippetDataRef is a nullable String given with the switch item; the default ignores both.
     */
    override fun onV3ImageTextSnippetType34SwitchItemClicked(
        data: SwitchItemData?,
        snippetDataRef: String?
    ) {
    }

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) {}

    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data?) {}

    /**
     * The first parameter, a non-null Boolean named c, comes before the snippet data. The default
     * ignores both.
     */
    override fun onV3ImageTextSnippetType34CheckboxChecked(
        c: Boolean,
        data: V3ImageTextSnippetType34Data?
    ) {
    }

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) {}

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(
        data: V3Type34BottomContainerItemData?,
        snippetID: String?
    ) {
    }

    /**
     * Both arguments are non-null here, while the right-icon variant above accepts nulls.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(
        data: V3Type34BottomContainerItemData,
        snippetId: String
    ) {
    }

    override fun onV3ImageTextSnippetType35ButtonClicked(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?) {}

    override fun onV3ImageTextSnippetType32Click(
        data: ActionItemData?,
        model: ZV3ImageTextSnippetDataType32?
    ) {
    }

    override fun onV3ImageTextSnippetType32ButtonClick(
        data: ActionItemData?,
        model: ZV3ImageTextSnippetDataType32?
    ) {
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(model: ZV3ImageTextSnippetDataType32?) {}

    override fun onV3ImageTextSnippetType32StepperDecrease(model: ZV3ImageTextSnippetDataType32?) {}

    override fun onV3ImageTextSnippetType32StepperIncrementFail(model: ZV3ImageTextSnippetDataType32?) {}

    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?) {}

    fun onV3ImageTextSnippetType60Clicked(data: ActionItemData?) {}

    fun onV3ImageTextSnippetType60BottomButtonClicked(
        data: ActionItemData?,
        model: ZV3ImageTextSnippetDataType60?
    ) {
    }

    fun onV3ImageTextSnippetType52Click(data: ActionItemData?) {}

    fun onV3ImageTextSnippetType52BottomButtonClick(data: ActionItemData?) {}

    fun onV3ImageTextSnippetType50Clicked(data: V3ImageTextSnippetData?) {}

    fun onV3ImageTextSnippetType50ButtonClicked(data: ActionItemData?) {}

    fun onV3ImageTextSnippetType47Clicked(data: ActionItemData?) {}

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {}

    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17?) {}

    fun onV3ImageTextSnippetType73Clicked(data: ActionItemData?) {}

    fun onV3ImageTextSnippetType73FooterButtonClicked(data: ActionItemData?) {}

    override fun onV3Type71ButtonClick(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82?) {}

    override fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82?) {}

    /**
     * snippetDataRef is a nullable String next to the action; the default ignores both.
     */
    override fun onV4ImageTextSnippetType5Clicked(data: ActionItemData?, snippetDataRef: String?) {}

    /**
     * Added here with an empty body; snippetID is non-null while the data may be null.
     */
    fun onV4ImageTextSnippetType14ContainerClicked(
        data: V4ImageTextSnippetType14Data?,
        snippetID: String
    ) {
    }

    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) {}

    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) {}

    /**
     * v is the non-null text; the action and the input data may be null. The default ignores all
     * of them.
     */
    override fun onZInputType5TextChanged(
        v: String,
        data: ActionItemData?,
        inputTextSnippetType5Data: InputTextSnippetType5Data?
    ) {
    }

    /**
     * The focus flag is a nullable Boolean, so an override has to handle null as well as true and
     * false.
     */
    override fun onZInputType5FocusChanged(b: Boolean?) {}

    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {}

    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) {}

    override fun onZCheckBoxType5SuffixIconClicked(data: ActionItemData?) {}

    override fun onZCheckBoxType5Clicked(data: ActionItemData?) {}

    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?) {}

    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?) {}

    override fun onZCheckBoxType7Clicked(data: ActionItemData?) {}

    override fun onZCheckBoxType7CheckboxToggled(data: ActionItemData?) {}

    fun onZCheckBoxType1SnippetClicked(data: ActionItemData?) {}

    override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?) {}

    override fun onZCheckBoxType3BottomButtonClicked(data: ActionItemData?) {}

    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?) {}

    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData) {}

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10) {}

    override fun onZAccordionSnippetType10TooltipClicked(data: ActionItemData?) {}

    override fun onZAccordionSnippetType10TitleClicked(data: ActionItemData?) {}

    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?) {}

    override fun onZInfoRailType14Clicked(data: InfoRailType14Data?) {}

    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?) {}

    override fun onZImageCollectionSnippetType1ContainerClicked(data: ActionItemData?) {}

    /**
     * date may be null. isStartDate and isEndDate are independent Booleans, and the interface does
     * not stop both from being true together.
     */
    override fun onZCalendarSnippetDateChanged(
        date: Date?,
        data: CalendarSnippetDataType1?,
        isStartDate: Boolean,
        isEndDate: Boolean
    ) {
    }

    fun onZInputType3TimerEnd(data: ActionItemData?) {}

    /**
     * Added here with an empty body. The type argument carries the SnippetInteractionType
     * annotation and may be null.
     */
    fun onZDropdown2SnippetTextChanged(
        text: String?,
        @SnippetInteractionType type: String?,
        dropdownData: DropdownData?
    ) {
    }

    fun onZDropdown2SnippetClicked(
        clickSource: String?,
        @SnippetInteractionType interactionType: String?,
        dropdownData: DropdownData?
    ) {
    }

    /**
     * data is non-null and itemIndex is a plain Int; the default ignores both.
     */
    override fun onZRadioButtonChecked(data: RadioButtonItem, itemIndex: Int) {}

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {}

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData) {}

    /**
     * selectedItemId is non-null while snippetId may be null. The default ignores both.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(selectedItemId: String, snippetId: String?) {}

    /**
     * actionType is a non-null String while the action and snippet id may be null.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        actionItemData: ActionItemData?,
        actionType: String,
        snippetId: String?
    ) {
    }

    override fun onV3Type47Clicked(actionItemData: ActionItemData?) {}

    override fun onV3Type50ButtonClicked(actionItemData: ActionItemData?) {}

    override fun onV3Type50Clicked(v3ImageTextSnippetData: V3ImageTextSnippetData?) {}

    override fun onV3Type51ButtonClicked(actionItemData: ActionItemData?) {}

    override fun onV3Type51Clicked(actionItemData: ActionItemData?) {}

    override fun onV3Type60BottomButtonClicked(
        actionItemData: ActionItemData?,
        zv3ImageTextSnippetDataType60: ZV3ImageTextSnippetDataType60?
    ) {
    }

    override fun onV3Type60Clicked(actionItemData: ActionItemData?) {}

    override fun onV3ImageTextSnippetType6ButtonClicked(
        actionItemData: ActionItemData?,
        v3ImageTextSnippetType6Data: V3ImageTextSnippetType6Data?
    ) {
    }

    override fun onV3ImageTextSnippetType80StepperDecrease(context: ZV3ImageTextSnippetDataType80?) {}

    override fun onV3ImageTextSnippetType80StepperIncrease(context: ZV3ImageTextSnippetDataType80?) {}

    override fun onV3ImageTextSnippetType80StepperIncrementFail(context: ZV3ImageTextSnippetDataType80?) {}

    override fun onV3ImageTextSnippetType80ButtonClick(context: ButtonData?) {}

    override fun onV3ImageTextSnippetType80Click(context: ZV3ImageTextSnippetDataType80) {}

    override fun onV3ImageTextSnippetType80RightButtonClicked(context: ZV3ImageTextSnippetDataType80?) {}

    /**
     * This and onVideoCarouselPositionChange two lines down have the same parameter types but
     * different names, so they are separate members and overriding one does not change the other.
     */
    override fun onVideoCarouselPositionUpdate(snippetId: String?, playing: Boolean, position: Long) {}

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onVideoCarouselPositionChange(videoID: String?, playing: Boolean, position: Long) {}

    override fun onVideoSoundToggled(enabled: Boolean) {}

    /**
     * In Media3 the volume is a float from 0 (silent) to 1 (unity gain). The default ignores it.
     */
    override fun onVolumeChanged(volume: Float) {}

    /**
     * Both the context string and the snippet id are non-null here, while most video callbacks
     * accept a null id.
     */
    override fun onVideoCompleted(context: String, snippetId: String) {}

    override fun onVideoShowcaseButtonClicked(
        actionItemData: ActionItemData,
        context: ZVideoShowcaseSnippetData
    ) {
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItemData: ActionItemData?,
        viewPagerSnippetType6Data: ViewPagerSnippetType6Data?
    ) {
    }

    override fun onVideoSnippetType4Clicked(actionItemData: ActionItemData?, snippetId: String?) {}

    override fun onVideoSnippetType4Impression(actionItemData: ActionItemData?, snippetId: String?) {}

    /**
     * Returns true for every snippetId, null included. By default every video reports ended; an
     * implementer overrides this to answer per video.
     */
    override fun onVideoEnded(snippetId: String?) = true

    /**
     * Returns nothing, unlike onVideoEnded above and the abstract videoPlaybackEnded further down,
     * which return Booleans.
     */
    override fun onVideoPlaybackEnded(snippetId: String?) {}

    fun onVideoThresholdReached(snippetId: ActionItemData?) {}

    /**
     * Invoked if needed to update the state of any scrollable container.
     * */
    override fun updateCurrentSwitcherPosition(index : Int, parentId : String?){}

    /**
     * Added here with an empty body; it does nothing unless overridden.
     */
    fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) { }

    override fun updateButtonState(enabled: Boolean) {}

    /**
     * The default ignores all four inputs, so no button state is kept anywhere by this interface;
     * a later updateButtonState call sees nothing saved.
     */
    override fun saveButtonState(
        enabled: Boolean,
        viewData: ZTipPillViewData?,
        showDivider: Boolean,
        showLoader: Boolean,
    ) {
    }

    /**
     * The default does not record the id. shouldAnimateCheckboxAnimation on the next line is
     * abstract, so any link between the two exists only in an implementer.
     */
    override fun setCheckboxAnimationComplete(id : String?) {}

    override fun shouldAnimateCheckboxAnimation(id: String?): Boolean

    fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {}

    /**
     * Both this setter and the PureVeg one below are empty, while their getters earlier return
     * false every time.
     */
    override fun setShownSaveTipCheckboxAnimation(shown : Boolean) {}

    override fun setShownPureVegFleetCheckboxAnimation(shown : Boolean) {}

    /**
     * Invoked when a carousal image's current gallery item id changes.
     */
    override fun updateCarousalGalleryCurrentItemId(id: String?, isImageUrlBlank: Boolean?) {}

    /**
     * Abstract and returns a Boolean, separate from onVideoEnded, which defaults to true.
     */
    override fun videoPlaybackEnded(): Boolean

    override fun v2ImageTextSnippetType44SnippetClick(type: V2ImageTextSnippetDataType44?) {}

    /**
     * Abstract with non-null ButtonData, while the Type58 click on the line after next takes
     * non-null snippet data.
     */
    override fun v2ImageTextSnippetType58ButtonClick(actionData: ButtonData)

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {}

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?)

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58)

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?)

    /**
     * The default ignores the title button; item may be null.
     */
    override fun titleButtonClicked(item: TitleRvData?) {}

    /**
     * The default shows no tooltip. The id, view and container may all be null.
     */
    override fun showToolTipOnOrderHistorySnippetType2(
        id: String?, view: View?,
        toolTipDataContainer: ZTooltipDataContainer?
    ) {
    }

    override fun onZV4ImageTextSnippetType6Clicked(data: ZV4ImageTextSnippetDataType6?) { }

    override fun onZV4ImageTextSnippetType6ButtonClicked(data: ZV4ImageTextSnippetDataType6?) { }

    override fun onZV3ImageTextSnippetType46Clicked(actionData: ActionItemData?) { }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?)

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?)

    override fun onZV3ImageTextSnippetType43TitleClicked(actionData: ActionItemData?) { }

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?)

    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?) { }

    override fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetDataType4?){}

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?)

    override fun onZV2ImageTextSnippetType45Clicked(snippetData: V2ImageTextSnippetDataType45?)

    override fun onZV2ImageTextSnippetType41ButtonClicked(buttonData: ButtonData?)

    override fun onZV2RestaurantCardType10BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onZV2RestaurantCardType17BottomButtonClicked(actionData: ActionItemData?)

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) { }

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) { }

    override fun onZV2ImageTextSnippetType20Clicked(view: View?, data: V2ImageTextSnippetDataType20?)

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?)

    override fun onZV2ImageTextSnippetType19ImageClicked(actionData: ActionItemData?) { }

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?, view: View?)

    override fun onZV2ResCardType18Click(data: ZV2ResCardDataType18?) { }

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(data: ZV3ImageTextSnippetDataType57) { }

    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?)

    override fun onZV2ImageTextSnippetType40ButtonClicked(actionData: ActionItemData?, buttonData: ButtonData?) { }

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22)

    override fun onZV2ImageTextSnippetType74Clicked(view: View, data: V2ImageTextSnippetDataType74)

    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data?) {}

    /**
     * The default does not trigger the action after permission is granted;
     * getRequiredClickActionForV2Type72 above only chooses the action and never runs it.
     */
    override fun triggerClickActionOnPermissionGrantedForV2Type72(actionData: ActionItemData?, addressId: String?) { }

    /**
     * The default does nothing with the view, so a view passed here does not become zoomable
     * unless an implementer overrides this.
     */
    override fun setImageZoomable(view: View?) {}

    /**
     * Abstract; the country-code action data may be null.
     */
    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?)

    override fun onZV3ImageTextSnippetType13Click(actionData: ActionItemData?){}

    override fun onZV3ImageTextSnippetType13ButtonClick(actionData: ActionItemData?){}

    override fun onZTickerSnippetType2Click(data: TickerSnippetType2Data?)

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?)

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?)

    override fun onZTicketSnippetType2BottomButton2Clicked(actionData: ActionItemData?) { }

    override fun onZV3ImageTextSnippetType10Clicked(actionData: ActionItemData?)

    override fun onZV2ImageTextType52Click(actionData: ActionItemData?)

    override fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?) { }


    /**
     * showToolTip with a capital T is a different member from showTooltip below, since Kotlin
     * names are case-sensitive. This one is abstract and takes four arguments; the showTooltip
     * overloads default to nothing.
     */
    override fun showToolTip(
        trackingDataList: String?,
        anchorView: View?,
        tooltipData: ZTooltipDataContainer?,
        listener: SnackBarListener?,
    )

    override fun onZV2ResType12Impression(view: View?, data: ZTooltipDataContainer?){}

    override fun onZV2ResType12SubtitleClicked(item: ActionItemData?)

    override fun onZV2ResType12TopContainerClicked(item: ActionItemData?)

    override fun onZV2ResType12AdditionalInfoClicked(item: ActionItemData?)

    override fun onZV2ResType12BottomContainerClicked(item: ActionItemData?)

    override fun onZV2ResType12RightButtonClicked(item: ActionItemData?, view: View?)

    override fun onZV2ResType13RightButtonClicked(actionData: ActionItemData?){}

    /**
     * Two showTooltip overloads exist, chosen by argument count: this two-argument one and a
     * three-argument one taking TooltipActionData, an Int x and a view. Both default to nothing.
     */
    override fun showTooltip(
        anchorView: View?,
        tooltipData: ZTooltipDataContainer?
    ){}

    override fun onZV2ResType13BottomItemButtonClicked(actionData: ActionItemData?){}

    override fun onZV2ResType13BottomItemImpression(view: View?, data: ZTooltipDataContainer?){}

    override fun onZV2ResType16TitleClicked(actionData: ActionItemData?){}

    override fun onZV2ResType16SubtitleClicked(actionData: ActionItemData?){}

    override fun onZV2ResType16RightButtonClicked(actionData: ActionItemData?){}

    override fun onZV2ResType16InfoContainerClicked(actionData: ActionItemData?){}

    override fun onZV2ResType16LeftTagContainerClicked(actionData: ActionItemData?){}

    override fun onZV2ResType16FloatingContainerClicked(actionData: ActionItemData?){}

    override fun onZV2ResType16FloatingContainerDismissed(actionData: ActionItemData?){}

    override fun onZV2ResType16NudgeVisible(anchorView: View?, nudgeInfoData: NudgeInfoData?) { }

    override fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33?) {}

    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37?) { }

    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58?) { }

    override fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59?) { }

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?) { }

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?) { }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) { }

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(data: ZV3ImageTextSnippetDataType33?) { }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) { }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) { }

    override fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?) { }

    override fun onZV3ImageTextSnippetType42TagClicked(data: ZV3ImageTextSnippetDataType42?) { }

    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?)

    override fun onZV3ImageTextSnippetType57TopRightIconClick(type57Data: Any?, after: Any?) { }

    override fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?) {}

    override fun onZV3ImageTextSnippetType57Click(data: ActionItemData) { }

    override fun onZV3ImageTextSnippetType57ButtonClick(data: ZV3ImageTextSnippetDataType57?) { }




    override fun onZTextButtonSnippetType6TitleClicked(actionData: ActionItemData?)

    override fun onZTextButtonSnippetType6LeftButtonClicked(actionData: ActionItemData?)

    override fun onZTextButtonSnippetType6RightButtonClicked(actionData: ActionItemData?)

    override fun onZTextSnippetType6ButtonClicked(actionData: ActionItemData?)

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(actionData: ActionItemData?) { }

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(shown : Boolean){}

    fun setShownCheckBoxBottomContainerSizeChangeAnimation(shown : Boolean) {}

    override fun onZV3ImageTextSnippetType43ButtonClickHandled(actionData: V3ImageTextSnippetDataType43?, parentId: String?) { }

    override fun onZV3ImageTextSnippetType43CheckboxToggled(isChecked: Boolean, data: V3ImageTextSnippetDataType43?, eventName: String?) { }

    /**
     * The default never calls snippetCallback, so a snippet waiting on it gets no reply unless an
     * override invokes it.
     */
    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(data: V3ImageTextSnippetDataType43?, keyboardPayload: String?, snippetCallback: AtomicSnippetCallback?) { }

    override fun onZV3ImageTextSnippetType43FocusChanged(isFocused: Boolean, actionData: V3ImageTextSnippetDataType43?) { }

    override fun onZV3ImageTextSnippetType43KeyboardCancel(data: V3ImageTextSnippetDataType43?) { }

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(uniqueId: String?) { }

    override fun showTooltip(tooltipData: TooltipActionData, x: Int, view: View?) {}

    /**
     * The Type27 stepper increase and decrease callbacks are abstract.
     */
    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?)

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?)

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isRightDrawableClicked: Boolean) { }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) { }

    /**
     * The default ignores the request, so carousel auto-scroll is not toggled unless overridden.
     */
    override fun toggleCarouselAutoScroll(actionData : ActionItemData?){}

    /**
     * tabId is required while tagId may be null; the item-selected callback on the lines after
     * follows the same pattern.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData?, tabId: String, tagId: String?){}

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, tagId: String?){}



    override fun onZTagLayout6Clicked(data: TagLayoutDataType6?) {}

    /**
     * Added here with an empty body; both the FormField and the new checked state are non-null.
     */
    fun onZSwitchType45Toggled(data: FormField, isChecked: Boolean) {}

    /**
     * The audio and video tracking callbacks from here through trackVideoLag all default to
     * nothing, so no tracking event is sent unless an implementer overrides the matching member.
     */
    override fun trackAudioSaved(trackingData: TrackingData?, recordId: Double?) {}

    override fun trackAudioDeleted(trackingData: TrackingData?) {}

    /**
     * lagMs and mSgmIndex are Longs and the last two parameters are Booleans; the default ignores
     * them all.
     */
    override fun trackPlay(baseVideoData: BaseVideoData, lagMs: Long, mSgmIndex: Long, mLoopPage: Boolean, recordId: Boolean) {}

    override fun trackSoundToggle(baseVideoData: BaseVideoData, isMute: Boolean, lagMs: Long) {}

    override fun trackPause(baseVideoData: BaseVideoData, mSgmIndex: Long, lagMs: Long, mLoopPage: Boolean, recordId: Boolean) {}

    override fun trackError(baseVideoData: BaseVideoData) {}

    override fun trackVideoLag(baseVideoData: BaseVideoData, lagMs: Long, uniqueIdentifier: String) {}

    /**
     * The view is held through a WeakReference, so get() may return null once the view has been
     * collected, even when the reference itself is non-null. The reference may also be null here.
     */
    override fun onImageTextType5TopRightIconClick(data: ActionItemData?, view: WeakReference<View>?) {}

    fun onInfoRailType17ItemClicked(
        actionItemData: ActionItemData?,
        map: Map<String, List<SnippetItem>>?
    ) {

    }

    /**
     * Added here and abstract, with a non-null action.
     */
    fun radioButtonSnippetType9ItemChecked(data: ActionItemData)

    /**
     * The WeakReference itself is non-null, but its get() can still return null after the view is
     * collected. The default ignores it.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetData) {
        /*no: op*/
    }

    /**
     * Invoked if any video is clicked
     * @param videoTrackingData of video which was clicked
     * @param timeInMillis for which video is played
     * */
    override fun trackVideoShowcaseClicked(videoTrackingData : MutableList<TrackingData>?, timeInMillis : Long){}

    /**
     * eventName is non-null while the click data list and its entries may be null. The default
     * discards them.
     */
    override fun trackCrystalVideoSnippetType1(eventName: String, clickData: List<String?>?) {}

    /**
     * The only abstract member among the nine onMuteButtonClicked overloads, so every implementer
     * must handle mute toggles for ImageTextSnippetDataType15.
     */
    override fun onMuteButtonClicked(
        data: ImageTextSnippetDataType15?,
        isMuted: Boolean
    )

    /**
     * The default discards the event name and click data, so calling this sends nothing unless
     * overridden.
     */
    override fun pushTrackingEvent(eventName: String?, clickData: List<String>?) { }

    /**
     * Invoked on TextField Type 6 input field focus change
     */
    override fun onZTextFieldType6InputFieldFocusChange(data: com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data?) { }

    /**
     * Invoked on TextField Type 6 pill clicked
     */
    override fun onZTextFieldType6PillClicked(position:Int?, pillData: com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data.PillData?) { }

    /**
     * Invoked on TextField Type 6 right icon clicked
     */
    override fun onZTextFieldType6RightIconClicked(data: com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data?) { }
}
