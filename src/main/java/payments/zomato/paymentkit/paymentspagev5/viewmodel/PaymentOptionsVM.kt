/*
 * Defines what a payment options view model offers its screen: LiveData streams the screen
 * observes for list items, payloads, headers, overlays, popups, toasts and navigation requests,
 * and inbound calls such as fetchPageData, onBottomButtonClicked and handleActivityResult. It also
 * folds the snippet, media player, tracking and action-result callbacks of ActionContext,
 * PaymentsSnippetInteractionProvider and ActionResultListener into one type, so one object can be
 * passed wherever any of those three types is expected. Members redeclared with a body forward to
 * the inherited default through super. Members redeclared without a body become abstract again,
 * and each implementer must supply them. Results reach the screen only through the observed
 * LiveData values, since the inbound calls return nothing.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerEventData
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.LiveData
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.RvPayload
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionResultListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownData
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetType77Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

import java.io.Serializable

import okhttp3.Request

import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsItem
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponse
import payments.zomato.paymentkit.paymentspagev5.data.PaymentsNavigationHeaderData
import payments.zomato.paymentkit.paymentspagev5.data.StickyHeader
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.video.VideoAutoPlayable
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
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
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import java.lang.ref.WeakReference
import android.widget.ImageView
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Timeline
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
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData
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
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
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
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import java.util.Date
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.snippets.AtomicSnippetCallback
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.utils.SnackBarListener
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetData

/**
 * Declares the callbacks that the payment options screen handles for its snippets,
 * actions and media, together with the live data the screen observes.
 */
interface PaymentOptionsVM : ActionContext, PaymentsSnippetInteractionProvider,
    ActionResultListener {
    /**
     * Emits a String together with an optional Serializable payload as one Pair, so the observer
     * gets both from a single emission and never sees one half without the other. As with any
     * LiveData, an observer that attaches or becomes active again receives the latest value, so
     * the screen can see the same request a second time after its view is recreated.
     */
    val openTokenizationFlow: LiveData<Pair<String, Serializable?>>
    /**
     * Carries the Bundle of arguments for the link wallet page. The Bundle is the whole request,
     * so anything that page needs has to be put into it before the value is posted.
     */
    val openLinkWalletPage: LiveData<Bundle>
    /**
     * Has the same Bundle-only shape as openLinkWalletPage. The two streams are separate, so the
     * observer tells the pages apart by which LiveData fired, not by the Bundle contents.
     */
    val openPpiWalletPage: LiveData<Bundle>
    /**
     * A Bundle-carrying stream observed like the two wallet streams above, for the ZCredits page.
     */
    val openZCreditsPage: LiveData<Bundle>
    /**
     * Delivers a PaymentOptionsUtils.ResultData for the screen to set as its result before
     * finishing. The declared type argument is non-null.
     */
    val setResultAndFinish: LiveData<PaymentOptionsUtils.ResultData>
    /**
     * Holds Popup values for the type 2 alert box fragment. It is distinct from openAlertPopupLD,
     * which carries AlertData instead.
     */
    val openAlertBoxType2Fragment: LiveData<Popup>
    /**
     * Declared with a nullable type argument, so observers must handle a null header value as well
     * as a populated PaymentsNavigationHeaderData.
     */
    val headerLD: LiveData<PaymentsNavigationHeaderData?>
    /**
     * Carries lists of RvPayload for targeted updates to items already shown, alongside rvItemsLD,
     * which carries whole SnippetItem lists. An empty list is a valid value and names no item to
     * change.
     */
    val payloadsLD: LiveData<List<RvPayload>>
    /**
     * Carries the overlay content. Its visibility travels separately in overlayVisibilityStateLD,
     * so the observer needs both streams to draw the overlay and to show or hide it.
     */
    val overlayLD: LiveData<NitroOverlayData>
    val overlayVisibilityStateLD: LiveData<Boolean>
    /**
     * One Boolean covers both loading and error states, so on its own the value cannot tell the
     * two apart.
     */
    val loadingOrErrorStateLD: LiveData<Boolean>
    /**
     * Names the PaymentSnippetType1Data item to collapse; the item itself, not a list index,
     * identifies the row.
     */
    val collapsePaymentSnippetItem: LiveData<PaymentSnippetType1Data>
    /**
     * The type argument is nullable, so a null StickyHeader is a value the observer must handle.
     */
    val stickyHeaderLD: LiveData<StickyHeader?>
    /**
     * Hands an ActionItemData back to the screen, so that action is resolved on the screen side
     * rather than inside the view model.
     */
    val resolveClickAction: LiveData<ActionItemData>
    val openAlertPopupLD: LiveData<AlertData>
    /**
     * Carries the GetAllWalletsItem list taken from a wallets response, for the screen to update
     * its matching items.
     */
    val updateItemsFromGetAllWalletsResponse: LiveData<List<GetAllWalletsItem>>
    /**
     * Has the same Pair<String, Serializable?> shape as openTokenizationFlow, so both flows can be
     * handled by the same kind of observer code. Only the stream that fires tells them apart.
     */
    val startVerifyCardFlow: LiveData<Pair<String, Serializable?>>
    /**
     * Pairs an Intent with an Int, matching the two arguments of Android's startActivityForResult.
     * The result of that launch comes back to handleActivityResult with the same request code,
     * which lets an implementation match a result to the launch it asked for.
     */
    val startActivityForResult: LiveData<Pair<Intent, Int>>
    /**
     * A Boolean stream for the refresh container, observed separately from the loading and overlay
     * states.
     */
    val refreshContainerVisibilityStateLD: LiveData<Boolean>

    /**
     * Declared here without override, so this no-argument form is new to this interface. A call
     * with no arguments always resolves to it, while the overloads taking snippet data further
     * down come from the inherited callbacks.
     */
    fun onBottomButtonClicked()

    /**
     * Returns nothing, so any bottom sheet response it loads can only reach the screen through one
     * of the LiveData streams.
     */
    fun fetchPaymentsBottomSheetResponse()

    /**
     * Mirrors Android's activity result callback. data is nullable because a finished activity may
     * return no Intent, so implementations must be able to work from requestCode and resultCode
     * alone.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * Callers that omit the argument get extraParams = false. Kotlin forbids an overriding
     * implementation from declaring its own default, so this false applies to every
     * implementation.
     */
    fun fetchPageData(extraParams: Boolean = false)

    /**
     * Forwards to the inherited default body. The expression form returns whatever that default
     * returns.
     */
    override fun onClickActionTriggered(data: ActionItemData?) = super.onClickActionTriggered(data)

    /**
     * This overload takes a nullable Boolean, so isChecked can be true, false or null. A
     * one-argument call instead resolves to the inherited handleClickAction(actionData) declared
     * next, which stays abstract here.
     */
    fun handleClickAction(actionItemData: ActionItemData?, isChecked: Boolean?)
    /**
     * Nullable, so an implementation can report that no action applies on back press. The screen
     * must check for null before acting on it.
     */
    val clickActionOnBackpress: ActionItemData?

    override fun handleClickAction(actionData: ActionItemData?)

    /**
     * The moduleId and listener parameters take ActionContext and ActionResultListener, both
     * supertypes of this interface, so an implementation may pass itself for either one.
     */
    override fun handleClickActionEvent(actionData: ActionItemData?, btnClickData: SnippetClickHandlerData?, moduleId: ActionContext?, listener: ActionResultListener?, userInteractionListener: SnippetInteractionListener?, view: View?)

    /**
     * This is one of five members that handle CrystalOfferSnippetData, together with
     * checkCrystalOfferCollisions, onCrystalOfferSnippetButtonTapped, onExpandCollapseTriggered
     * and resetOfferPositionsOnCollapse. Only the collision check and the collapse reset are
     * abstract here; the other three keep their inherited bodies.
     */
    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) =
        super.onCrystalOfferSnippetToggleStates(data)

    /**
     * Abstract and nullable, so each implementation chooses the click throttle interval and may
     * return null.
     */
    override val throttledClickInterval: Long?

    override fun getRequiredClickActionForV2Type72(clickAction: V2ImageTextSnippetDataType72?): ActionItemData?

    override fun onErrorStateChanged(isError: Boolean) = super.onErrorStateChanged(isError)

    /**
     * Abstract, unlike the crystal offer callbacks on either side of it, so every implementation
     * must provide its own collision check for the given offer data.
     */
    override fun checkCrystalOfferCollisions(offerData: CrystalOfferSnippetData?)

    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, clickAction: ActionItemData) =
        super.onCrystalOfferSnippetButtonTapped(data, clickAction)

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) =
        super.onExpandCollapseTriggered(data)

    /**
     * Both the property and its value are nullable. An implementation may expose no stream at all,
     * and a stream that exists may emit null, so an observer needs a null check at both levels.
     * bottomContainerLD on the next line follows the same rule.
     */
    val bottomButtonEnabledStateLD: LiveData<Boolean?>?
    val bottomContainerLD: LiveData<PaymentOptionsPageResponse.BottomContainerData?>?
    override fun fireAction(actionData: ActionItemData?, baseTrackingData: BaseTrackingData?)

    /**
     * Unlike the bottom streams above, both the property and its type argument are non-null here.
     */
    val rvItemsLD: LiveData<List<SnippetItem>>
    /**
     * Has the same double nullability as bottomButtonEnabledStateLD: the property may be null, and
     * a stream that is present may emit a null String.
     */
    val showToastLD: LiveData<String?>?
    override fun onComplete() = super.onComplete()

    /**
     * Returns the POST parameters as one String, or null. Callers must handle the null case before
     * building a request.
     */
    fun getPostParams(): String?
    override fun fetchOptionsData(dropdownApiCallData: DropdownData?, calculationsData: ZDropdownLayoutData?, encodedFilters: String?)

    /**
     * Cancelling takes ApiCallActionData rather than the DropdownData that fetchOptionsData
     * receives, so a caller needs the API call data in hand to cancel.
     */
    override fun cancelFetchOptionsData(dropdownApiCallData: ApiCallActionData?)

    /**
     * Acts as a gate. The returned Boolean tells the radio button snippet 4 whether the proposed
     * isSelected value is allowed, and each implementation decides the rule.
     */
    override fun isRadioButtonSnippet4NewSelectedValueAllowed(isSelected: Boolean): Boolean

    /**
     * Receives the whole V2ImageTextSnippetType67Data rather than a single action, so the
     * implementation reads the selection config from that snippet data.
     */
    override fun handleSelectionConfig(selectionConfig: V2ImageTextSnippetType67Data?)

    /**
     * The same kind of gate as the radio button snippet 4 check, for snippet 3.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelected: Boolean): Boolean

    override fun onAnimationComplete(animationId: String?) = super.onAnimationComplete(animationId)

    /**
     * Takes a nullable FormField, while handleKeyboardBackPressed below requires a non-null one.
     */
    override fun handleFormField(field: FormField?)

    override fun onBGActionButtonClicked(data: ActionItemData?) =
        super.onBGActionButtonClicked(data)

    /**
     * Only the enable flag is passed, so no snippet data identifies which input sent it.
     */
    override fun changeZInputType4BottomButtonState(enable: Boolean)

    /**
     * A player callback that receives the Player and the set of events that changed together. It
     * is abstract here, so each implementation must supply a body even when it has nothing to do.
     * The same holds for the other player callbacks further down, such as onIsPlayingChanged and
     * onTimelineChanged.
     */
    override fun onEvents(player: Player, events: Player.Events)

    /**
     * Requires a non-null FormField, unlike handleFormField above.
     */
    override fun handleKeyboardBackPressed(field: FormField)

    /**
     * The name begins with a capital O, unlike the handlers around it, so callers must use it
     * exactly as declared. The next handler starts the same way.
     */
    override fun OnImageTextSnippet13RightIconClicked(actionData: ActionItemData?)

    override fun OnImageTextSnippetClicked13(snippetData: ImageTextSnippetDataType13?)

    /**
     * Takes a single flag, so blocking and unblocking both go through this one call, with true and
     * with false.
     */
    override fun blockRefresh(block: Boolean)

    /**
     * The deeplink String is nullable, so implementations must handle a null value before opening
     * anything.
     */
    override fun fireDeeplink(deeplink: String?)

    /**
     * The accordion handlers from here through type 7 each receive the snippet data itself,
     * nullable in every case, so the implementation reads any action it needs from that data.
     */
    override fun handleAccordionSnippetType15RightButtonTap(accordionData: AccordionSnippetDataType15?)

    override fun handleAccordionSnippetType15Tap(accordionData: AccordionSnippetDataType15?)

    override fun handleAccordionSnippetType3Tap(accordionData: ZAccordionSnippetDataType3?)

    override fun handleAccordionSnippetType5Tap(accordionData: AccordionSnippetDataType5?)

    override fun handleAccordionSnippetType7Tap(accordionData: AccordionSnippetDataType7?)

    /**
     * Unlike most handlers here, the ActionItemData is non-null, so a caller must have an action
     * before calling.
     */
    override fun handleButtonClickInteraction(actionData: ActionItemData)

    /**
     * Dropdown clicks arrive as a nullable action alone, with no dropdown data beside it.
     */
    override fun handleDropdownClick(actionData: ActionItemData?)

    override fun handleImageTextType14V2Clickaction(actionData: ActionItemData?)

    override fun handleMastHeadClickAction(actionData: ActionItemData?)

    /**
     * Passes the action together with the scratch card data, and either may be null.
     */
    override fun handleMastHeadScratchCardClickEvent(actionData: ActionItemData?, scratchCardData: MastHeadScratchCardDataType1?)

    override fun handleMultilineTextSnippetType4ClickAction(actionData: ActionItemData?)

    override fun handlePreSelectedRadioButtonSnippet7(radioButtonData: RadioButtonType7Data?)

    override fun handleResCardType3ClickActions(actionData: ActionItemData?)

    /**
     * Receives the tracking data and the view pager event together, and either may be null.
     */
    override fun handleScrollEventTracking(trackingData: UiTrackingData?, scrollData: ViewPagerEventData?)

    /**
     * Overloaded with the next declaration on the type of the second parameter. Both forms take a
     * nullable type there, so a bare null as that argument does not name an overload and needs a
     * typed value.
     */
    override fun handleSoundStateChanged(isSoundOn: Boolean, videoData: MastHeadVideoSnippetDataType1?)

    override fun handleSoundStateChanged(isSoundOn: Boolean, headerData: ResTopHeaderData?)

    override fun handleV2ImageTextSnippetType16Tap(snippetItem: ZV2ImageTextSnippetDataType16?)

    override fun handleV2ImageTextSnippetType69Interaction(snippetData: V2ImageTextSnippetDataType69?)

    override fun handleV2ImageTextSnippetType77Interaction(snippetItem: V2ImageTextSnippetType77Data?)

    override fun handleV341PillsClickAction(actionData: ActionItemData?)

    override fun handleV4Type2SnippetClick(actionData: ActionItemData?)

    /**
     * position is a non-null Int while duration is a nullable Long, so an implementation must
     * handle a missing duration for a known position.
     */
    override fun handleVideoDurationTracking(trackingData: TrackingDataProvider?, position: Int, duration: Long?)

    /**
     * Passes both the action and the type 27 snippet data, and either may be null.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(actionData: ActionItemData?, snippetData: ZV2ImageTextSnippetDataType27?)

    /**
     * Abstract, and so is its setter setShownCheckBoxBottomContainerSizeChangeAnimation, so an
     * implementation both stores and returns this flag itself. The three related queries just
     * below keep inherited bodies instead.
     */
    override fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean

    /**
     * This query keeps the inherited body while its setter
     * setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation is abstract. A value stored through
     * the setter is read back here only if the implementation also overrides this method, or if
     * the default reads the same state.
     */
    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation() =
        super.hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation()

    /**
     * Has the same split as the type 43 flag: an inherited query paired with the abstract setter
     * setShownPureVegFleetCheckboxAnimation.
     */
    override fun haveShownPureVegFleetCheckboxAnimation() = super.haveShownPureVegFleetCheckboxAnimation()

    /**
     * Has the same split again: an inherited query paired with the abstract setter
     * setShownSaveTipCheckboxAnimation.
     */
    override fun haveShownSaveTipCheckboxAnimation() = super.haveShownSaveTipCheckboxAnimation()

    override fun incrementMediaRequestCount() = super.incrementMediaRequestCount()

    /**
     * The interactiveSnippetType1 members from here through
     * interactiveSnippetType1UpdatePauseState are all abstract. The Update ones hand the snippet's
     * animation-played flag, button state, fallback flag and pause flag to the implementation,
     * which receives each change and decides what to keep.
     */
    override fun interactiveSnippetType1AnimationEnd(actionData: ActionItemData?)

    /**
     * buttonState is a nullable String and isSelected a plain Boolean; the snippet data may also
     * be null.
     */
    override fun interactiveSnippetType1ButtonClick(snippetData: InteractiveSnippetDataType1?, buttonState: String?, isSelected: Boolean)

    /**
     * The head and tail radio button clicks take no arguments, so nothing beyond the method called
     * tells the implementation which snippet sent them.
     */
    override fun interactiveSnippetType1HeadRadioButtonClick()

    override fun interactiveSnippetType1TailRadioButtonClick()

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(played: Boolean)

    override fun interactiveSnippetType1UpdateButtonState(buttonState: String?)

    override fun interactiveSnippetType1UpdateFallback(fallback: Boolean)

    override fun interactiveSnippetType1UpdatePauseState(paused: Boolean)

    /**
     * Accepts a nullable Exception, and the inherited default receives it unchanged, null
     * included.
     */
    override fun logAndPrintException(e: Exception?) = super.logAndPrintException(e)

    override fun onAccordion8BottomButtonClicked(data: ActionItemData?) =
        super.onAccordion8BottomButtonClicked(data)

    override fun onAccordion8ExpandCollapseButtonClicked(data: Boolean?) =
        super.onAccordion8ExpandCollapseButtonClicked(data)

    override fun onAccordion8RightButtonClicked(data: ActionItemData?) =
        super.onAccordion8RightButtonClicked(data)

    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) =
        super.onAccordion8TitleButtonClicked(data)

    override fun onAccordionSnippetType12ItemClicked(data: ActionItemData?) =
        super.onAccordionSnippetType12ItemClicked(data)

    /**
     * Requires non-null accordion data, unlike the accordion tap handlers above.
     */
    override fun onAccordionSnippetType1ExpandClicked(accordionData: AccordionSnippetDataType1)

    override fun onActionItem1Clicked(data: ActionItemData?) = super.onActionItem1Clicked(data)

    override fun onActionItem2Clicked(data: ActionItemData?) = super.onActionItem2Clicked(data)

    /**
     * isChecked is a non-null Boolean here, unlike the nullable one in
     * handleClickAction(actionItemData, isChecked).
     */
    override fun onActionItemClicked(actionData: ActionItemData?, isChecked: Boolean)

    override fun onActionSnippetType3ButtonClick(actionData: ActionItemData?)

    override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData?) =
        super.onAddRatingSnippetType2BottomButtonClicked(clickAction)

    /**
     * rating and snippetId are both nullable, and the inherited default receives them as passed.
     */
    override fun onAddRattingSnippetType1RatingChanged(clickAction: ActionItemData?, rating: Int?, snippetId: String?) =
        super.onAddRattingSnippetType1RatingChanged(clickAction, rating, snippetId)

    override fun onAddRattingSnippetType2RatingChanged(clickAction: ActionItemData?, rating: Int?) =
        super.onAddRattingSnippetType2RatingChanged(clickAction, rating)

    /**
     * Receives new AudioAttributes from the player. Together with onAudioSessionIdChanged,
     * onDeviceVolumeChanged and onVolumeChanged, it makes up the audio side of the player
     * callbacks this interface requires.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes)

    /**
     * Carries whether the instruction was added, the instruction data, the audio text, the audio
     * uri and an ActionContext. Every argument except isAdded may be null.
     */
    override fun onAudioInstructionUpdated(isAdded: Boolean, instructionsData: InstructionsV4Data?, audioText: String?, audioUri: String?, actionContext: ActionContext?)

    override fun onAudioPillCancelled(data: ActionItemData?) =
        super.onAudioPillCancelled(data)

    override fun onAudioPillClick(data: LocationAudioData?) =
        super.onAudioPillClick(data)

    override fun onAudioSessionIdChanged(audioSessionId: Int)

    /**
     * Passes the full set of commands the player now makes available, not just the ones that
     * changed.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands)

    /**
     * Click and page selection for billboard type 1 both pass the position together with the pager
     * data, and the pager data may be null.
     */
    override fun onBillBoardType1Clicked(position: Int, pagerData: ViewPagerV2Data?)

    override fun onBillBoardType1PageSelected(position: Int, pagerData: ViewPagerV2Data?)

    override fun onBottomButtonClickHandled(data: ActionItemData?) =
        super.onBottomButtonClickHandled(data)

    /**
     * onBottomButtonClicked has single-argument forms taking CrystalSnippetDataType1,
     * V2ImageTextSnippetDataType10? or SectionHeaderVR.SectionHeaderItem, plus two three-argument
     * forms. For example, onBottomButtonClicked(null) can only match the
     * V2ImageTextSnippetDataType10? form, because the other single-argument forms take non-null
     * types.
     */
    override fun onBottomButtonClicked(snippetData: CrystalSnippetDataType1)

    override fun onBottomButtonClicked(snippetData: V2ImageTextSnippetDataType10?)

    /**
     * This three-argument form starts with DeliveryInstructionsV2Data?, and the other
     * three-argument form starts with Int?. A call with three bare nulls matches both and needs
     * typed arguments.
     */
    override fun onBottomButtonClicked(instructionsData: DeliveryInstructionsV2Data?, instructionText: String?, actionContext: ActionContext?)

    override fun onBottomButtonClicked(headerData: SectionHeaderVR.SectionHeaderItem)

    /**
     * position and buttonId are both nullable, so the implementation may receive only the
     * ActionItemData, or nothing usable at all.
     */
    override fun onBottomButtonClicked(position: Int?, buttonId: String?, actionData: ActionItemData?)

    override fun onBottomContainerButtonClicked(data: ActionItemData?) =
        super.onBottomContainerButtonClicked(data)

    /**
     * Bottom right button clicks pass only a nullable action.
     */
    override fun onBottomRightButtonClicked(actionData: ActionItemData?)

    /**
     * onButtonClicked has this abstract one-argument form and a two-argument form with a
     * TimerSnippetDataType2, which keeps its inherited body.
     */
    override fun onButtonClicked(actionData: ActionItemData?)

    override fun onButtonClicked(data: ActionItemData?, type: TimerSnippetDataType2?) =
        super.onButtonClicked(data, type)

    /**
     * Reports the position of the button whose shimmer played, and the inherited body receives it
     * as is.
     */
    override fun onButtonShimmerAnimationPlayed(position: Int) = super.onButtonShimmerAnimationPlayed(position)

    /**
     * The calculations snippet data may be null.
     */
    override fun onCalculationItemClick(calculationsData: ZCalculationsSnippetDataType1?)

    /**
     * Takes the action, the gallery data and the tracking data, each of them nullable.
     */
    override fun onCarouselBottomRightTagClicked(actionData: ActionItemData?, galleryData: ZCarouselGalleryRvData?, trackingData: TrackingDataProvider?)

    override fun onCarouselCloseIconClicked(data: ActionItemData?, carouselData: ZCarouselGalleryRvData?) =
        super.onCarouselCloseIconClicked(data, carouselData)

    override fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, snippetItem: SnippetItem?) =
        super.onCarouselGalleryItemActionButtonClicked(data, snippetItem)

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem?) =
        super.onCarouselGalleryItemClicked(item)

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) =
        super.onCarouselGalleryViewed(data)

    override fun onCarouselItemButtonClicked(data: ActionItemData?) =
        super.onCarouselItemButtonClicked(data)

    override fun onCarouselTouch() = super.onCarouselTouch()

    override fun onCarouselType9ItemRatingClicked(position: Int, data: ActionItemData?) =
        super.onCarouselType9ItemRatingClicked(position, data)

    override fun onCartItemSnippetType1ButtonClicked(data: ActionItemData?) =
        super.onCartItemSnippetType1ButtonClicked(data)

    override fun onCartItemSnippetType1Clicked(data: ActionItemData?) =
        super.onCartItemSnippetType1Clicked(data)

    override fun onCartItemSnippetType1HorizontalImageClicked(data: ActionItemData?) =
        super.onCartItemSnippetType1HorizontalImageClicked(data)

    override fun onCartItemSnippetType1StepperDecrement(data: ActionItemData?) =
        super.onCartItemSnippetType1StepperDecrement(data)

    override fun onCartItemSnippetType1StepperIncrement(data: ActionItemData?) =
        super.onCartItemSnippetType1StepperIncrement(data)

    override fun onChangePaymentClicked(data: ActionItemData?) = super.onChangePaymentClicked(data)

    override fun onCheckBox3Tapped(isChecked: Boolean, data: ImageTextCheckBox3Data?) =
        super.onCheckBox3Tapped(isChecked, data)

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) =
        super.onCheckboxClick(data)

    /**
     * Overloaded with the next declaration on the first parameter type,
     * DeliveryInstructionsV2Data? versus InstructionsV4Data?. A bare null as the first argument
     * does not pick between them.
     */
    override fun onCheckboxInstructionPillClicked(instructionsData: DeliveryInstructionsV2Data?, checkBoxData: ImageTextCheckBox3Data?, instructionText: String?, actionContext: ActionContext?)

    override fun onCheckboxInstructionPillClicked(instructionsData: InstructionsV4Data?, checkBoxData: ImageTextCheckBox3Data?, instructionText: String?, actionContext: ActionContext?)

    /**
     * A checkbox state change arrives as a nullable action only, without the checked value.
     */
    override fun onCheckboxStateChanged(actionData: ActionItemData?)

    override fun onCheckoutClicked(data: ActionItemData?) = super.onCheckoutClicked(data)

    /**
     * The collapsible button data may be null.
     */
    override fun onCollapsibleItemClicked(itemData: ZCollapsibleButtonRendererData?)

    override fun onCollectionsInteracted(item: Any?, position: Int) =
        super.onCollectionsInteracted(item, position)

    /**
     * Requires non-null ShareSnippetUiData, while onShareButtonTapped further down accepts null.
     */
    override fun onCopyTapped(shareData: ShareSnippetUiData)

    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?)

    /**
     * The coupon data may be null.
     */
    override fun onCouponSnippetType1Clicked(couponData: CouponSnippetData?)

    override fun onCrystalHeaderBannerRightIconClicked(data: ActionItemData?) =
        super.onCrystalHeaderBannerRightIconClicked(data)

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(data: ActionItemData?) =
        super.onCrystalHeaderBannerSnippetType1ButtonClicked(data)

    override fun onCrystalHeaderBannerSnippetType1Clicked(data: ActionItemData?) =
        super.onCrystalHeaderBannerSnippetType1Clicked(data)

    /**
     * The crystal snippet 1 handlers take non-null CrystalSnippetDataType1, except the rating star
     * bar callback, where both the review action and the snippet data may be null. rating is a
     * plain Int in both rating callbacks.
     */
    override fun onCrystalSnippet1Clicked(snippetData: CrystalSnippetDataType1)

    override fun onCrystalSnippet1RatingStarBarClicked(reviewActionData: PostOrderReviewActionData?, snippetData: CrystalSnippetDataType1?, rating: Int)

    override fun onCrystalSnippet1RatingViewClicked(actionData: ActionItemData, snippetData: CrystalSnippetDataType1, rating: Int)

    override fun onCrystalSnippetType10ImageClicked(data: ActionItemData?) =
        super.onCrystalSnippetType10ImageClicked(data)

    override fun onCrystalSnippetType5Clicked(data: ActionItemData?)=
        super.onCrystalSnippetType5Clicked(data)

    /**
     * isExpanded is nullable, so the inherited body may receive no expansion state at all.
     */
    override fun onCrystalSnippetType5ExpandCollapseClick(
        type: CrystalSnippetDataType5,
        isExpanded: Boolean?
    ) = super.onCrystalSnippetType5ExpandCollapseClick(type, isExpanded)

    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData?) =
        super.onCrystalSnippetType5ImageExpanded(actionItemData)

    override fun onCrystalSnippetType9ButtonClicked(data: ActionItemData?) =
        super.onCrystalSnippetType9ButtonClicked(data)

    override fun onCrystalSnippetType9Clicked(data: ActionItemData?) =
        super.onCrystalSnippetType9Clicked(data)

    override fun onCrystalSnippetType9RatingClicked(position: Int, data: ActionItemData?) =
        super.onCrystalSnippetType9RatingClicked(position, data)

    override fun onCrystalSnippetV2Type2Clicked(data: ActionItemData?) =
        super.onCrystalSnippetV2Type2Clicked(data)

    override fun onCrystalSnippetV2Type2RightIconClick(data: ActionItemData?) =
        super.onCrystalSnippetV2Type2RightIconClick(data)

    override fun onCrystalVideoSnippetType1Clicked(data: ActionItemData?) =
        super.onCrystalVideoSnippetType1Clicked(data)

    /**
     * onCues has two forms: this one takes a CueGroup, and the deprecated one below takes a
     * List<Cue>. Both are abstract, so implementations must supply both.
     */
    override fun onCues(cueGroup: CueGroup)

    /**
     * Keeps its deprecation marker, but since it has no body here, an implementation still has to
     * define it.
     */
    @Deprecated("Deprecated in Java")
    override fun onCues(cues: List<Cue>)

    override fun onCustomCardEditTextFocusChanged(isFocused: Boolean, viewData: ZTipPillViewData?, data: TipsSnippetDataType3?) =
        super.onCustomCardEditTextFocusChanged(isFocused, viewData, data)

    override fun onCustomCardTipAmountFocusChanged(isFocused: Boolean, viewData: ZTipPillViewData?, data: TipsSnippetDataType3?) =
        super.onCustomCardTipAmountFocusChanged(isFocused, viewData, data)

    override fun onDetailPageAnimationCompleted()

    /**
     * Receives the player's DeviceInfo; volume and mute changes arrive separately through
     * onDeviceVolumeChanged.
     */
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo)

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean)

    override fun onDropdownItemClicked(type: FormFieldDataType2?, data: ActionItemData?) =
        super.onDropdownItemClicked(type, data)

    /**
     * Edit button clicks pass only a nullable action.
     */
    override fun onEditButtonClick(actionData: ActionItemData?)

    override fun onErrorButtonClicked(buttonData: ButtonData?) = super.onErrorButtonClicked(buttonData)

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data) =
        super.onExpandableFormSnippetType1Clicked(data)

    override fun onExpandableFormSnippetType1RightButtonClicked(data: ActionItemData) =
        super.onExpandableFormSnippetType1RightButtonClicked(data)

    /**
     * Requires non-null ZTextSnippetType6Data.
     */
    override fun onExpandableTextClicked(textData: ZTextSnippetType6Data)

    /**
     * The empty body makes a failed API call action a no-op by default. An implementation that
     * must react to the response or request of a failure has to override it. onStarted and
     * onSuccess below are empty in the same way, while onComplete keeps its inherited body.
     */
    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {}

    override fun onFavInteracted(item: Any?, position: Int) = super.onFavInteracted(item, position)

    /**
     * The type 38 snippet data may be null.
     */
    override fun onFavoriteIconClicked(snippetData: ImageTextSnippetDataType38?)

    override fun onFeedbackButtonClicked(data: ActionItemData?, id: Int?) =
        super.onFeedbackButtonClicked(data, id)

    /**
     * Takes FilterBaseData, the base filter type, while the filter type 1 and type 7 callbacks
     * below take concrete types and keep their inherited bodies.
     */
    override fun onFilterSnippetItemClicked(filterData: FilterBaseData?)

    override fun onFilterType1Clicked(type: FilterDataType1?) =
        super.onFilterType1Clicked(type)

    override fun onFilterType1RadioBoxClicked(data: FilterType1RadioItemData?, snippetId: String?) =
        super.onFilterType1RadioBoxClicked(data, snippetId)

    override fun onFilterType1RightButtonClicked(data: ActionItemData?) =
        super.onFilterType1RightButtonClicked(data)

    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, filterType: FilterDataType7?) =
        super.onFilterType7CheckBoxChanged(isChecked, filterType)

    override fun onFirstButtonClicked(data: CrystalSnippetDataType2?) =
        super.onFirstButtonClicked(data)

    /**
     * Only a focus flag is passed, with no snippet data, so the arguments do not say which field
     * changed focus.
     */
    override fun onFocusChange(hasFocus: Boolean)

    /**
     * Footer type 3 clicks pass only a nullable action.
     */
    override fun onFooterType3Clicked(actionData: ActionItemData?)

    /**
     * Passes the form data, the entered text as a CharSequence and the view, and each of them may
     * be null.
     */
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, text: CharSequence?, view: View?)

    /**
     * Only the focus flag is passed, unlike the phone number focus callback below, which keeps its
     * inherited body.
     */
    override fun onFormFieldType2FocusClear(hasFocus: Boolean)

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) =
        super.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)

    /**
     * Receives the form data, the triggered action and a list of field actions, all nullable. A
     * null or empty fields list must therefore be handled.
     */
    override fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2?, actionData: ActionItemData?, fields: List<ActionItemData>?)

    /**
     * The view may be null here, while onTextboxEditTextFocusChange further down needs a non-null
     * view. The TextBoxSnippet is required in both.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(
        view: View?,
        textBox: TextBoxSnippet,
        hasFocus: Boolean,
    )

    /**
     * The form field type 3 data may be null.
     */
    override fun onFormFieldType3SnippetInteracted(data: FormFieldDataType3?)

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)

    /**
     * Both arguments are non-null, so a caller must have the video data and its PlaybackInfo
     * before asking for full screen.
     */
    override fun onFullScreenClicked(videoData: BaseVideoData, playbackInfo: PlaybackInfo)

    /**
     * Requires non-null TransactionItemData.
     */
    override fun onGiftCardsTransactionClicked(data: TransactionItemData)

    /**
     * The header snippet handlers from here through onHeaderType5ShareButtonClicked pass the
     * header data itself, nullable in most cases, so the implementation reads any action it needs
     * from that data.
     */
    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?)

    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?)

    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetType9Data?)

    /**
     * Passes only the ButtonData, not the header data it belongs to.
     */
    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(button: ButtonData?)

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?)

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?)

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?)

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?)

    override fun onHeaderType5ShareButtonClicked(data: SnippetHeaderData?)

    /**
     * The horizontal list action click and view callbacks pass the same nullable data.
     */
    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?)

    /**
     * id is a non-null String and item a non-null ItemListProvider, unlike most handlers here.
     */
    override fun onHorizontalRVItemInteraction(id: String, item: ItemListProvider)

    /**
     * An impression callback in which the item is required while the view may be null.
     */
    override fun onHorizontalRailImpression(item: ItemListProvider, view: View?)

    /**
     * The image text snippet handlers from here through onImageTextType9V2Click each pass the
     * snippet data of their type, nullable in nearly every case. The type 33 click, cross button
     * and impression callbacks instead take non-null ImageTextSnippetDataType33.
     */
    override fun onImageTextSnippet55BottomButtonClicked(data: V2ImageTextSnippetViewDataType55?)

    override fun onImageTextSnippet55RightButtonClicked(data: V2ImageTextSnippetViewDataType55?)

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: ImageTextSnippetType32Data?)

    override fun onImageTextSnippetDataType32Clicked(data: ImageTextSnippetType32Data?)

    override fun onImageTextSnippetDataType32Image2Clicked(data: ImageTextSnippetType32Data?)

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33?)

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?)

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?)

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)

    /**
     * Takes non-null snippet data, while the top right button form two declarations down accepts
     * null.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33?)

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?)

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?)

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)

    override fun onImageTextType16Click(data: ImageTextSnippetDataType16?)

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?)

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?)

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?)

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?)

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?)

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?)

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?)

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?)

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?)

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?)

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?)

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?)

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?)

    override fun onImageTextType26ItemViewed(data: ImageTextSnippetDataType26?)

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?)

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?)

    override fun onImageTextType30RightButtonClick(data: ImageTextSnippetDataType30?)

    /**
     * Unlike its type 30 neighbours, the right icon click passes only the action, not the snippet
     * data.
     */
    override fun onImageTextType30RightIconClick(actionData: ActionItemData?)

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?)

    override fun onImageTextType33ButtonClick(actionData: ActionItemData?)

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?)

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?)

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?)

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?)

    /**
     * The button click passes the ButtonData together with the snippet data, while
     * onImageTextType43Click passes an ActionItemData instead.
     */
    override fun onImageTextType43ButtonClick(button: ButtonData?, data: ImageTextSnippetDataType43?)

    override fun onImageTextType43Click(actionData: ActionItemData?, data: ImageTextSnippetDataType43?)

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?)

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?)

    /**
     * The view arrives as a WeakReference, so holding it does not keep the view alive. An
     * implementation must expect get() to return null once the view is gone, and the reference
     * itself may also be null.
     */
    override fun onImageTextType5TopRightIconClick(actionData: ActionItemData?, viewReference: WeakReference<View>?)

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?)

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?)

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?)

    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?)

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?)

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)

    override fun onImageTimerSnippetType1Clicked(actionData: ActionItemData?)

    /**
     * Requires non-null InfoRailType10ItemData.
     */
    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData)

    /**
     * Filters arrive as a map from String keys to lists of SnippetItem. The map may be null or
     * empty, and both cases must be handled.
     */
    override fun onInfoRailType16FilterItemClicked(actionData: ActionItemData?, filters: Map<String, List<SnippetItem>>?)

    override fun onInfoRailType17ItemClicked(actionData: ActionItemData?, filters: Map<String, List<SnippetItem>>?)

    /**
     * Both the action and the UiTrackingData may be null.
     */
    override fun onInfoRailType3Clicked(
        actionData: ActionItemData?,
        uiTracking: UiTrackingData?,
    )

    override fun onInfoRailType4Clicked(actionData: ActionItemData?)

    override fun onInfoRailType4RightIconClicked(actionData: ActionItemData?)

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?)

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?)

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?)

    /**
     * Passes restaurant card data of type V2RestaurantCardDataType4 rather than info rail data.
     */
    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?)

    /**
     * Passes the ButtonData together with a nullable id String.
     */
    override fun onInfoRailType8ButtonClick(button: ButtonData?, id: String?)

    override fun onInfoRailType9ButtonClick(button: ButtonData?)

    override fun onInfoType7ButtonClicked(button: ButtonData?)

    /**
     * Receives the instruction params as a single String, which may be null.
     */
    override fun onInstructionParamsUpdated(params: String?)

    override fun onInteractiveSnippetType2Clicked(data: InteractiveSnippetDataType2?)

    override fun onInteractiveSnippetType2RightImageClicked(data: InteractiveSnippetDataType2?)

    override fun onInteractiveSnippetType3Clicked(data: InteractiveSnippetDataType3?)

    /**
     * The type 3 dropdown click requires an action, while the type 4 dropdown click below accepts
     * null.
     */
    override fun onInteractiveSnippetType3DropdownClicked(actionData: ActionItemData)

    override fun onInteractiveSnippetType4DropdownClicked(actionData: ActionItemData?)

    /**
     * A player loading callback. The deprecated onLoadingChanged below carries the same Boolean,
     * and both are abstract here.
     */
    override fun onIsLoadingChanged(isLoading: Boolean)

    override fun onIsPlayingChanged(isPlaying: Boolean)

    /**
     * onItemClicked is overloaded three ways. Only the RailItemsData form takes a nullable
     * argument, so onItemClicked(null) resolves to it, while the ZMultiScrollViewRvDataItem and
     * V3ImageTextSnippetDataType2 forms require values.
     */
    override fun onItemClicked(data: RailItemsData?)

    override fun onItemClicked(data: ZMultiScrollViewRvDataItem)

    override fun onItemClicked(data: V3ImageTextSnippetDataType2)

    /**
     * The CrystalSnippetDataType1 form of onLeftImageClicked needs a value and the
     * CrystalSnippetDataType2 form accepts null, so a null argument resolves to the latter.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1)

    override fun onLeftImageClicked(data: CrystalSnippetDataType2?)

    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean)

    /**
     * onMaxQuantityAdded takes either a YProvider or a V2ImageTextSnippetDataType69, both
     * nullable, so a typed argument selects the form.
     */
    override fun onMaxQuantityAdded(data: YProvider?)

    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?)

    /**
     * positionMs is a Long carrying the player's new maximum seek-to-previous position.
     */
    override fun onMaxSeekToPreviousPositionChanged(positionMs: Long)

    /**
     * Passes the action together with a nullable id.
     */
    override fun onMediaHeaderWithUIConfigIconClicked(actionData: ActionItemData?, id: String?)

    override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData?)

    /**
     * mediaItem may be null, and reason is an Int code from the player.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int)

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata)

    /**
     * onMenuItemDescriptionExpanded has forms for type 36 and type 38 data, both nullable, so a
     * typed argument selects the form.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?)

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)

    override fun onMetadata(metadata: Metadata)

    /**
     * Returns whether the add stepper action may proceed. The increment call below also returns a
     * Boolean, while the decrement and tap calls return nothing.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean

    override fun onMetadataInterfaceStepperDecrementClicked(data: YProvider?)

    override fun onMetadataInterfaceStepperIncrementClicked(data: YProvider?): Boolean

    override fun onMetadataInterfaceStepperTapped(data: YProvider?)

    override fun onMetdataInterfaceItemViewed(data: YProvider?)

    /**
     * The crystal snippet type 2 data may be null, as in the first and left image handlers.
     */
    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2?)

    override fun onMultiImageClicked(actionData: ActionItemData?)

    /**
     * Requires a non-null action, while the type 10 click below requires the snippet data.
     */
    override fun onMultiLineTextSnippetType10BottomTagClicked(actionData: ActionItemData)

    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10)

    override fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11)

    override fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12?)

    /**
     * Both the action and the multiline snippet data may be null.
     */
    override fun onMultilineButtonClicked(
        actionData: ActionItemData?,
        data: MultilineTextSnippetDataType1?,
    )

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)

    /**
     * The multiline type 3 data may be null.
     */
    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextType3Data?)

    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?)

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?)

    /**
     * The type 9 and type 2 bottom container button handlers pass a nullable ButtonData, while
     * onMultilineType4ButtonClicked requires one.
     */
    override fun onMultilineTextSnippetType9ButtonClicked(button: ButtonData?)

    override fun onMultilineType2BottomContainerButtonClick(button: ButtonData?)

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?)

    override fun onMultilineType4ButtonClicked(button: ButtonData)

    /**
     * This form of onMuteButtonClicked takes a VideoAutoPlayable and the mute flag. The other
     * forms further down take snippet data or a lone Boolean.
     */
    override fun onMuteButtonClicked(
        player: VideoAutoPlayable?,
        isMuted: Boolean,
    )

    override fun onRadioButtonSnippet3ButtonClicked(data: RadioButton3Snippet?)

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?)

    /**
     * Block-bodied forwarding: the result of the super call is dropped and the override returns
     * Unit. The timeline type 3 handlers below follow the same pattern.
     */
    override fun onTimelineType3CheckBoxClicked(data: TimelineData?, snippetData: TimelineSnippetData?) {
        super.onTimelineType3CheckBoxClicked(data, snippetData)
    }

    override fun onTimelineType3InstructionEdit(data: TimelineData?, snippetData: TimelineSnippetData?) {
        super.onTimelineType3InstructionEdit(data, snippetData)
    }

    override fun onTimelineType3Clicked(snippetData: TimelineSnippetData?) {
        super.onTimelineType3Clicked(snippetData)
    }

    override fun onTimelineType3RightButtonClicked(clickedAction: ButtonData?) {
        super.onTimelineType3RightButtonClicked(clickedAction)
    }

    override fun onTimelineType3HeaderLongClicked(snippetData: TimelineSnippetData?) {
        super.onTimelineType3HeaderLongClicked(snippetData)
    }

    override fun onTimelineType3RightIconClicked(data: TimelineData?, snippetData: TimelineSnippetData?) {
        super.onTimelineType3RightIconClicked(data, snippetData)
    }

    /**
     * The progress snippet type 1 right button click and animation finish callbacks are abstract,
     * and both accept null.
     */
    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?)

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?)

    /**
     * Selection passes the tab data, the item and an index, all nullable; unselection passes no
     * index.
     */
    override fun onTabSnippetItemClicked(data: TabSnippetData?, item: TabSnippetItemData?, index: Int?)

    override fun onTabSnippetItemUnSelected(data: TabSnippetData?, item: TabSnippetItemData?)

    override fun onPillClicked(data: GenericPillData?)

    /**
     * Passes the pill data and the tapped tag, and either may be null.
     */
    override fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, tag: PillSnippetType2Tag?)

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?)

    /**
     * text is non-null, while the pill data may be null.
     */
    override fun onPillSnippetType2TextChanged(data: PillSnippetType2Data?, text: String)

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?)

    /**
     * view is non-null here, while the type 4 impression below accepts a null view.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetType3Data?)

    override fun onPlanWidgetSnippetType4BottomButtonImpression(view: View?, data: ZTooltipDataContainer?)

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?)

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?)

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?)

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data?)

    /**
     * rating is a plain Int, and the data may be null.
     */
    override fun onTextSnippetType9RatingChanged(data: TextSnippetType9Data2?, rating: Int)

    override fun onSubItemButtonClicked(actionData: ActionItemData?)

    override fun onSubtitleIconClicked(actionData: ActionItemData?)

    override fun onStaggeredRvSnippetType1itemClicked(actionData: ActionItemData?)

    override fun onTextSnippetType21Clicked(actionData: ActionItemData?)

    override fun onTextSnippetType21RightIconClicked(actionData: ActionItemData?)

    override fun onTextSnippetType22Clicked(actionData: ActionItemData?)

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?)

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?)

    /**
     * Both the action and the text are non-null.
     */
    override fun onTextSnippetType15TooltipButtonClicked(actionData: ActionItemData, text: String)

    override fun onTextSnippetType15BottomButtonClicked(actionData: ActionItemData)

    /**
     * Requires non-null TextSnippetType15Data, while the type 15 click above accepts null.
     */
    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data)

    override fun onTextSnippetType15TitleButtonClicked(actionData: ActionItemData)

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?)

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?)

    override fun onTextSnippetType16Clicked(actionData: ActionItemData?)

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?)

    /**
     * onRightButtonClicked takes either ButtonData? or CrystalSnippetDataType1, so a null argument
     * can only match the ButtonData form.
     */
    override fun onRightButtonClicked(data: ButtonData?)

    override fun onRightButtonClicked(data: CrystalSnippetDataType1)

    /**
     * data is non-null while actionContext may be null.
     */
    override fun onSecondButtonClicked(data: CrystalSnippetDataType2, actionContext: ActionContext?)

    override fun onRadioButtonSnippet4SelectedChanged(data: RadioButton4Extras?)

    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?)

    override fun onRadioButtonSnippet5SelectedChanged(data: RadioButton5Data?)

    override fun onRadioButtonSnippet6SelectedChanged(data: RadioButton6RenderData?)

    /**
     * Takes no arguments, so it carries no slot data.
     */
    override fun onSlotSelectionMade()

    override fun onRightButtonInteracted(data: ButtonData?)

    override fun onRadioButtonSnippet5ButtonClicked(data: RadioButton5Data?)

    override fun onTextSnippetType5Clicked(actionData: ActionItemData?)

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?)

    override fun onSnippetType37Clicked(actionData: ActionItemData, data: ImageTextSnippetDataType37)

    /**
     * The listener is a nullable callback taking a Boolean, so an implementation reports back with
     * listener?.invoke(...) and must cope with no listener being given.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, listener: ((Boolean) -> Unit)?)

    override fun onSnippetType37RightButtonClicked(actionData: ActionItemData, data: ImageTextSnippetDataType37)

    override fun onSnippetType37TimerEnd(actionData: ActionItemData?)

    /**
     * Block-bodied forwarding, as with the timeline type 3 handlers.
     */
    override fun onTimerSnippetType4ButtonClicked(data: ActionItemData?) {
        super.onTimerSnippetType4ButtonClicked(data)
    }

    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?) {
        super.onTimerSnippetDataType5Clicked(data)
    }

    /**
     * Passes the action together with a nullable ActionContext.
     */
    override fun onTextSnippetType3RightIconClick(actionData: ActionItemData?, actionContext: ActionContext?)

    override fun onTimerFinish(data: ActionItemData?) {
        super.onTimerFinish(data)
    }

    override fun onTextButtonSnippetType5Clicked(actionData: ActionItemData?)

    override fun onTextButtonType3ButtonClicked(actionData: ActionItemData?)

    override fun onTextButtonType3Clicked(actionData: ActionItemData?)

    override fun onSeekBackIncrementChanged(increment: Long)

    override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?)

    override fun onTicketSnippetType12RightTagClicked(actionData: ActionItemData?)

    override fun onSnippetType48Clicked(actionData: ActionItemData?, data: SnippetType48Data?)

    /**
     * rating is a non-null Int, while the text and the action are nullable.
     */
    override fun onRatingSelected(rating: Int, text: String?, actionData: ActionItemData?)

    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?)

    override fun onRightActionClicked(item: SectionHeaderVR.SectionHeaderItem?)

    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?)

    override fun onSwitchClicked(view: View?, data: ActionSnippetType4Data?)

    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?)

    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?)

    override fun onSavingsSnippetBottomContainerClicked(actionData: ActionItemData?, data: ZSavingSnippetDataType1?)

    override fun onOrderHistoryType2HandleCLickAction(actionData: ActionItemData?)

    /**
     * All three arguments are non-null, including the View, unlike the other order history type 2
     * handlers.
     */
    override fun onOrderHistoryType2RightIconClicked(type: String, actionData: ActionItemData, view: View)

    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?)

    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?)

    /**
     * The order history type 2 snippet and top container clicks require the data.
     */
    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data)

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data)

    /**
     * rating is a plain Int, and the data and the action may be null.
     */
    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?, rating: Int)

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?)

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?)

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionData: ActionItemData?)

    override fun onOrderHistoryType1SnippetBottomContainerClicked(actionData: ActionItemData?)

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?)

    /**
     * Takes no arguments.
     */
    override fun onProviderCleared()

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?)

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?)

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?)

    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?)

    /**
     * onSnippetClicked has four forms: ImageTextSnippetDataType24 non-null,
     * ImageTextSnippetDataType12?, ImageTextSnippetDataType15?, and ActionItemData? further down.
     * A bare null cannot match the first, and it does not pick among the other three.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType24)

    override fun onSnippetClicked(data: ImageTextSnippetDataType12?)

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?)

    /**
     * Dismissal accepts nullable type 24 data, while the matching click above requires it.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?)

    override fun onRetryClicked()

    override fun onTicketSnippetType5Clicked(actionData: ActionItemData?)

    override fun onTicketSnippetType5BottomContainerButtonClicked(actionData: ActionItemData?)

    /**
     * type may be null, but the View is required; the icon data is nullable.
     */
    override fun onTicketSnippetType5RightIconClicked(type: String?, view: View, iconData: IconData?)

    override fun onTicketSnippetType7Click(actionData: ActionItemData?)

    override fun onSnippetHeaderClicked(actionData: ActionItemData?)

    override fun onRestaurantClick(data: SnippetDataProvider?, actionData: ActionItemData?, secondaryActionData: ActionItemData?)

    override fun onSnackbarType4SnippetImpression(data: SnackbarSnippetDataType4?)

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?)

    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData?) {
        super.onTicketSnippetType9ButtonClicked(actionItemData)
    }

    override fun onTextSnippetType2Clicked(actionData: ActionItemData?)

    /**
     * This six-argument onPlaybackStateChanged serves video snippet type 7 and differs by arity
     * from the player callback onPlaybackStateChanged(state) further down. imageView and source
     * are required here, while playerView, data and exoPlayer may be null.
     */
    override fun onPlaybackStateChanged(
        imageView: ImageView,
        playerView: PlayerView?,
        data: VideoSnippetDataType7?,
        exoPlayer: ExoPlayer?,
        source: MediaSource,
        playbackState: Int
    )

    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?)

    /**
     * Both the view and the TextBoxSnippet are required.
     */
    override fun onTextboxEditTextFocusChange(view: View, data: TextBoxSnippet, hasFocus: Boolean)

    override fun onSeekForwardIncrementChanged(increment: Long)

    /**
     * index and position are separate Ints, and the tab switch data may be null.
     */
    override fun onPositionSelected(index: Int, position: Int, data: TabSwitchData?)

    override fun onOverlayAnimationClick(data: SnippetItem?)

    /**
     * Both the view and the nudge info may be null.
     */
    override fun onNudgeVisible(view: View?, data: NudgeInfoData?)

    /**
     * An abstract start hook. onStarted just below has an empty default, so only this one is
     * required of implementers.
     */
    override fun onStart()

    /**
     * Empty default: implementations get no behaviour on this notice unless they override it.
     */
    override fun onStarted() {
        // Do nothing
    }

    /**
     * The stepper increment and decrement icons pass the interactive snippet type 3 data, which
     * may be null.
     */
    override fun onStepperDecrementIconClicked(data: InteractiveSnippetDataType3?)

    override fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3?)

    /**
     * isChecked is required, while the action and the snippet data may be null.
     */
    override fun onPreferenceCheckBoxClick(isChecked: Boolean, actionData: ActionItemData?, data: V3ImageTextSnippetDataType43?)

    override fun onSingleTagItemClicked(currentClickAction: ActionItemData?)

    override fun onSingleImageClicked(currentClickAction: ActionItemData?)

    /**
     * The radio button snippet 3, 7 and 8 selection changes and the snippet 8 title click pass
     * their data, nullable in each case.
     */
    override fun onRadioButtonSnippet3SelectedChanged(data: RadioButton3Snippet?)

    override fun onRadioButtonSnippet8SelectedChanged(data: RadioButtonData2?)

    override fun onRadioButtonSnippet7SelectedChanged(data: RadioButtonType7Data?)

    override fun onRadioButtonSnippet8TitleClicked(data: RadioButtonData2?)

    /**
     * Empty, like onStarted and onFailure, so a response arriving here is dropped unless an
     * implementation overrides this method.
     */
    override fun onSuccess(response: ApiCallActionResponse?) {
        // Do nothing
    }

    override fun onSuffixButtonClicked(data: TextData2?)

    override fun onSnippetClicked(currentClickAction: ActionItemData?)

    /**
     * onPlayerError requires a PlaybackException, while onPlayerErrorChanged below takes a
     * nullable one, which lets a change to no error be reported as null.
     */
    override fun onPlayerError(playbackException: PlaybackException)

    override fun onPlayerErrorChanged(playbackException: PlaybackException?)

    /**
     * reason is the player's Int code for why playWhenReady changed.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int)

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int)

    /**
     * The player form of onPlaybackStateChanged, which takes only the Int state.
     */
    override fun onPlaybackStateChanged(state: Int)

    /**
     * A deprecated player callback that combines playWhenReady with the state; it is still
     * abstract here.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int)

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters)

    /**
     * The repeat, shuffle and skip silence callbacks each pass the player's new setting.
     */
    override fun onRepeatModeChanged(repeatMode: Int)

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean)

    override fun onSkipSilenceEnabledChanged(enabled: Boolean)

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata)

    override fun onRenderedFirstFrame()

    /**
     * The onMuteButtonClicked forms take ZV2ResCardVideoData3?, V2ImageTextSnippetType68Data?,
     * ZV2ResCardVideoData11? or V3ImageTextSnippetData? as nullable data, and
     * ZV2ResCardVideoData14 or ZV2ResCardVideoData15 as non-null data. A call such as
     * onMuteButtonClicked(null, true) matches the four nullable forms and the VideoAutoPlayable
     * form, so it needs a typed argument.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isMuted: Boolean)

    /**
     * onTextChanged passes a nullable String and onTextFieldFocusChange passes only a flag, so
     * neither says which field sent it.
     */
    override fun onTextChanged(text: String?)

    override fun onTextFieldFocusChange(hasFocus: Boolean)

    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMuted: Boolean)

    /**
     * onRightIconClicked takes two arguments for ZTextViewSnippetData and one for
     * DeliveryInstructionsV2Data, so arity picks the form.
     */
    override fun onRightIconClicked(view: View?, data: ZTextViewSnippetData?)

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?)

    /**
     * onTextClicked needs both the view and the data, while onTextParentClicked allows either one
     * to be null.
     */
    override fun onTextClicked(view: View, data: ZTextViewSnippetData)

    override fun onTextParentClicked(view: View?, data: ZTextViewSnippetData?)

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, isMuted: Boolean)

    /**
     * Takes non-null data, unlike the type 11 form just above.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData14, isMuted: Boolean)

    /**
     * timeline is required, and reason is the player's Int code.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int)

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData15, isMuted: Boolean)

    override fun onRatingInfoClicked(currentClickAction: ActionItemData?)

    /**
     * Takes only a Boolean named isInitiallyMuted, which makes it the single-argument form of
     * onMuteButtonClicked.
     */
    override fun onMuteButtonClicked(isInitiallyMuted: Boolean)

    override fun onRightTextTapped(actionData: ActionItemData?)

    /**
     * The deprecated one-argument onPositionDiscontinuity. The three-argument form below adds the
     * old and new Player.PositionInfo, and both forms are abstract here.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int)

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    )

    /**
     * Only the two Int positions are passed, not the text itself.
     */
    override fun onOtpTextChange(start: Int, end: Int)

    /**
     * width and height come from the player's report of the surface size.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int)

    override fun onResTopHeaderViewed(data: ResTopHeaderData?)

    override fun onResV2Type7BottomItemClicked(currentClickAction: ActionItemData?)

    override fun onTabLayoutScrolled(position: Int)

    override fun onMuteButtonClicked(data: V3ImageTextSnippetData?, isMuted: Boolean)

    override fun onSearchBarSnippetType1Tapped(actionData: ActionItemData?)

    /**
     * Passes the action together with a nullable ActionContext.
     */
    override fun onResendOtpButtonClicked(actionData: ActionItemData?, actionContext: ActionContext?)

    override fun onResetTipButtonClicked(data: TipsSnippetDataType3?)

    /**
     * Accepts nullable ShareSnippetUiData, unlike onCopyTapped.
     */
    override fun onShareButtonTapped(data: ShareSnippetUiData?)

    /**
     * Block-bodied forwardings for the timer and tips snippets run from here to
     * onToggleSnippetType1Toggled, broken only by the three abstract tips type 1 handlers.
     */
    override fun onTimerSnippetType4TimerCompleted(timerActionItemData: ActionItemData?) {
        super.onTimerSnippetType4TimerCompleted(timerActionItemData)
    }

    override fun onTimerSnippetType5TimerCompleted(timerActionItemData: ActionItemData?) {
        super.onTimerSnippetType5TimerCompleted(timerActionItemData)
    }

    override fun onTimerType6TagClicked(tagClickedActionItemData: ActionItemData?) {
        super.onTimerType6TagClicked(tagClickedActionItemData)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        super.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        super.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    /**
     * These three tips type 1 handlers are abstract. The public modifier matches the visibility
     * interface members already have.
     */
    public override fun onTipsSnippetType1Click(data: ZTipPillViewData?, text: String?)

    public override fun onTipsSnippetType1CustomTipClick(actionData: ActionItemData?)

    public override fun onTipsSnippetType1ResetClick(buttonData: ButtonData?)

    override fun onTipsSnippetType1ToggleKeyboard(isOpening: Boolean) {
        super.onTipsSnippetType1ToggleKeyboard(isOpening)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        super.onTipsSnippetType2ApplyClicked(data)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, tipAmount: String?) {
        super.onTipsSnippetType2TipClicked(data, tipAmount)
    }

    override fun onTipsSnippetType2ToggleKeyboard(isOpening: Boolean) {
        super.onTipsSnippetType2ToggleKeyboard(isOpening)
    }

    /**
     * The checkbox click passes the checked state, the action and the snippet data, and only
     * isChecked is required.
     */
    override fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, data: ActionItemData?, snippetData: TipsSnippetDataType3?) {
        super.onTipsSnippetType3CheckBoxClick(isChecked, data, snippetData)
    }

    override fun onTipsSnippetType3CustomCardAmountEntered(amountTextData: ZTipPillViewData?, data: ActionItemData?) {
        super.onTipsSnippetType3CustomCardAmountEntered(amountTextData, data)
    }

    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, hasFocus: Boolean) {
        super.onTipsSnippetType3CustomCardTipClicked(data, hasFocus)
    }

    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) {
        super.onTipsSnippetType3SuffixIconClicked(data)
    }

    /**
     * resendUpdateRequest is a required Boolean that is passed on to the inherited default.
     */
    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, resendUpdateRequest: Boolean) {
        super.onTipsSnippetType3TipClicked(data, resendUpdateRequest)
    }

    /**
     * view is non-null here, while the snippet data may be null.
     */
    override fun onTipsSnippetType3ToggleKeyboard(isOpening: Boolean, view: View, snippetData: TipsSnippetDataType3?) {
        super.onTipsSnippetType3ToggleKeyboard(isOpening, view, snippetData)
    }

    /**
     * sourceId is a required String, while the toggle data and the view may be null.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {
        super.onToggleInteracted(data, sourceId, view)
    }

    override fun onToggleSnippetType1Toggled(data: ToggleSnippetDataType1?) {
        super.onToggleSnippetType1Toggled(data)
    }

    /**
     * The toggle vote left button passes an action, and the right button passes the snippet data;
     * both are abstract.
     */
    public override fun onToggleVoteSnippetLeftButtonClicked(actionData: ActionItemData?)

    public override fun onToggleVoteSnippetRightButtonClicked(snippetData: ToggleVoteSnippetData?)

    override fun onTooltipSnippetType1Clicked(snippetData: TooltipSnippetType1Data?) {
        super.onTooltipSnippetType1Clicked(snippetData)
    }

    /**
     * Takes non-null data for tooltip type 2, while types 1, 3 and 4 accept null.
     */
    override fun onTooltipSnippetType2Clicked(snippetData: TooltipSnippetType2Data) {
        super.onTooltipSnippetType2Clicked(snippetData)
    }

    override fun onTooltipSnippetType3Clicked(snippetData: TooltipSnippetType3Data?) {
        super.onTooltipSnippetType3Clicked(snippetData)
    }

    override fun onTooltipSnippetType4Clicked(snippetData: TooltipSnippetType4Data?) {
        super.onTooltipSnippetType4Clicked(snippetData)
    }

    /**
     * The ButtonData may be null.
     */
    public override fun onTopRightButtonClicked(button: ButtonData?)

    /**
     * The anchor view and the icon data may be null.
     */
    override fun onTopRightCircularIconClicked(id: String?, anchorView: View?, data: IconData?) {
        super.onTopRightCircularIconClicked(id, anchorView, data)
    }

    override fun onTopRightIconClicked(id: String?, data: ActionItemData?) {
        super.onTopRightIconClicked(id, data)
    }

    override fun onTopRightImageClicked(data: ImageData2?) {
        super.onTopRightImageClicked(data)
    }

    /**
     * The track selection and tracks callbacks from the player both take required arguments.
     */
    public override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters)

    public override fun onTracksChanged(tracks: Tracks)

    /**
     * The transaction category is required, and the empty state data is optional.
     */
    public override fun onTransactionTabSelected(data: TransactionCategoryData, emptyStateData: TabsEmptyStateData?)

    /**
     * item is typed Any?, so an implementation must check its runtime type before using it.
     */
    public override fun onType14ItemClicked(item: Any?)

    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?) {
        super.onType27ButtonClicked(data)
    }

    public override fun onType27ItemClicked(snippetData: ImageTextSnippetDataType27?)

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28) {
        super.onType28ItemClicked(data)
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
        super.onType29ButtonClicked(data)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        super.onType29ItemClicked(data)
    }

    /**
     * The type 36 item callbacks cover a click with a checked flag, a decrement, a failed
     * increment and an increment, all taking nullable snippet data.
     */
    public override fun onType36ItemClicked(actionData: ActionItemData?, snippetData: ImageTextSnippetDataType36?, isChecked: Boolean)

    public override fun onType36ItemDecremented(snippetData: ImageTextSnippetDataType36?)

    public override fun onType36ItemIncrementFailed(snippetData: ImageTextSnippetDataType36?)

    public override fun onType36ItemIncremented(snippetData: ImageTextSnippetDataType36?)

    public override fun onType38ItemClicked(snippetData: ImageTextSnippetDataType38?)

    public override fun onType38ItemDecremented(snippetData: ImageTextSnippetDataType38?)

    public override fun onType38ItemIncrementFailed(snippetData: ImageTextSnippetDataType38?)

    override fun onType39InfoClicked(data: ImageTextSnippetData?) {
        super.onType39InfoClicked(data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetData?) {
        super.onType39ItemClicked(data)
    }

    override fun onType39RightButtonClicked(data: ImageTextSnippetData?, actionContext: ActionContext?) {
        super.onType39RightButtonClicked(data, actionContext)
    }

    /**
     * Requires non-null ImageTextSnippetDataType40.
     */
    public override fun onType40ItemClicked(snippetData: ImageTextSnippetDataType40)

    override fun onType6TimerComplete(timerActionItemData: ActionItemData?) {
        super.onType6TimerComplete(timerActionItemData)
    }

    /**
     * The text snippet type 7 stepper decrease and increase both pass nullable data.
     */
    public override fun onType7SnippetStepperDecrease(snippetData: TextSnippetType7Data2?)

    public override fun onType7SnippetStepperIncrease(snippetData: TextSnippetType7Data2?)

    public override fun onV2ImageTextSnippet55Clicked(data: V2ImageTextSnippetViewDataType55?)

    /**
     * The V2 type 59 callbacks split clicks on the snippet, its right button and each of two right
     * icons into four abstract methods, all taking nullable data.
     */
    public override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?)

    public override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?)

    public override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?)

    public override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetType10StepperIncrement(rowItemData: V2ImageTextSnippetDataType10?) {
        super.onV2ImageTextSnippetType10StepperIncrement(rowItemData)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(rowItemData: V2ImageTextSnippetDataType10?) {
        super.onV2ImageTextSnippetType10TopButtonClicked(rowItemData)
    }

    public override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?)

    public override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
        super.onV2ImageTextSnippetType16StepperIncrement(data)
    }

    public override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)

    /**
     * The button click carries isChecked and the plain click carries isSelected, both required
     * Booleans.
     */
    public override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, isChecked: Boolean)

    public override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isSelected: Boolean)

    public override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?)

    public override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?)

    /**
     * Type 30 button clicks pass an action, while the type 30 click below passes the snippet data.
     */
    public override fun onV2ImageTextSnippetType30ButtonClicked(actionData: ActionItemData?)

    public override fun onV2ImageTextSnippetType30Clicked(data: ImageTextV2Type30Data?)

    override fun onV2ImageTextSnippetType37RightButtonClicked(data: V2ImageTextSnippetDataType37?, actionItemData: ActionItemData?) {
        super.onV2ImageTextSnippetType37RightButtonClicked(data, actionItemData)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?) {
        super.onV2ImageTextSnippetType37SnippetClicked(actionItemData)
    }

    public override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?)

    public override fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?)

    public override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?)

    public override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?)

    /**
     * The ActionContext parameter is named viewModel, and it may be null.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, viewModel: ActionContext?) {
        super.onV2ImageTextSnippetType60RightButtonClicked(data, viewModel)
    }

    public override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?)

    public override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?)

    /**
     * For both type 65 callbacks the ActionItemData is required and the snippet data is optional.
     */
    public override fun onV2ImageTextSnippetType65ButtonClicked(actionData: ActionItemData, data: ZV2ImageTextSnippetType65Data?)

    public override fun onV2ImageTextSnippetType65Clicked(actionData: ActionItemData, data: ZV2ImageTextSnippetType65Data?)

    public override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?)

    /**
     * position is a required Int, and the pager data may be null.
     */
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {
        super.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(type: V2ImageTextSnippetDataType69?) {
        super.onV2ImageTextSnippetType69ItemViewed(type)
    }

    /**
     * The V2 type 69 stepper decrease and increase are abstract, while the item-viewed callback
     * above keeps its inherited body.
     */
    public override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?)

    public override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?)

    override fun onV2ImageTextSnippetType70Clicked(data: ImageTextSnippetType70Data?) {
        super.onV2ImageTextSnippetType70Clicked(data)
    }

    public override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?)

    public override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?)

    /**
     * The V2 type 79 callbacks from here through the timer tick mix the two kinds of member. The
     * left button, right icon and right image forward to super; the rest are abstract.
     */
    public override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?)

    public override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        super.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    public override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        super.onV2ImageTextSnippetType79RightIconClicked(data)
    }

    // Type 79 snippet
    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        super.onV2ImageTextSnippetType79RightImageClicked(data)
    }

    public override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?)

    public override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?)

    public override fun onV2ImageTextSnippetType79TimerEnd()

    /**
     * The timer tick carries a nullable button title, the total time as a required Long, and the
     * time left as a nullable String.
     */
    public override fun onV2ImageTextSnippetType79TimerTick(buttonTitle: String?, totalTimeInMs: Long, timeLeftInMinutes: String?)

    public override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?)

    public override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?)

    public override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?)

    /**
     * anchorView is required here, but it is nullable in the V2 Res 17 form below.
     */
    override fun onV2Res10TopRightCircularIconClicked(id: String?, anchorView: View, data: IconData?) {
        super.onV2Res10TopRightCircularIconClicked(id, anchorView, data)
    }

    override fun onV2Res15TopLeftImageClicked(data: ActionItemData?) {
        super.onV2Res15TopLeftImageClicked(data)
    }

    override fun onV2Res17TopRightCircularIconClicked(id: String?, anchorView: View?, data: IconData?) {
        super.onV2Res17TopRightCircularIconClicked(id, anchorView, data)
    }

    /**
     * The V2 res card type 8 click and story open pass only nullable actions.
     */
    public override fun onV2ResCardType8Clicked(actionData: ActionItemData?)

    public override fun onV2ResCardType8StoryOpenClicked(actionData: ActionItemData?)

    override fun onV2ResCardType8TimerComplete(data: ActionItemData?) {
        super.onV2ResCardType8TimerComplete(data)
    }

    override fun onV2ResCardType8TimerTagClicked(data: ActionItemData?) {
        super.onV2ResCardType8TimerTagClicked(data)
    }

    // V2 SNIPPETS START
    override fun onV2ResCartType8BottomTagClicked(data: ActionItemData?) {
        super.onV2ResCartType8BottomTagClicked(data)
    }

    /**
     * The snippet data may be null.
     */
    override fun onV2TextSnippetType83Interaction(textSnippetDataType83: V2TextSnippetDataType83?) {
        super.onV2TextSnippetType83Interaction(textSnippetDataType83)
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(textSnippetDataType84: V2TitleSubtitleSnippetDataType84?) {
        super.onV2TitleSubtitleSnippetType84Interacted(textSnippetDataType84)
    }

    public override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?)

    // V3 SNIPPETS END

    // v2type13
    override fun onV2Type13RightButtonClicked(data: ButtonData?, id: String?) {
        // id is a nullable String passed together with the button.
        super.onV2Type13RightButtonClicked(data, id)
    }

    // v2type28
    override fun onV2Type28ItemClicked(type: V2ImageTextSnippetDataType28?) {
        super.onV2Type28ItemClicked(type)
    }

    // v2type29
    override fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {
        super.onV2Type29ItemClicked(type)
    }

    override fun onV2Type68BottomRightIconClicked(data: IconData?) {
        super.onV2Type68BottomRightIconClicked(data)
    }

    /**
     * Only the playing flag is passed, not the snippet it belongs to.
     */
    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        super.onV2Type68VideoStateChange(isPlaying)
    }

    /**
     * The type 71 button click passes an action, while the snippet click passes the snippet data.
     */
    public override fun onV2Type71ButtonClick(actionData: ActionItemData?)

    public override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?)

    /**
     * The bottom button, checkbox-or-snippet and right icon clicks for V2 type 72 all keep
     * inherited bodies, while getRequiredClickActionForV2Type72 and
     * triggerClickActionOnPermissionGrantedForV2Type72 are abstract.
     */
    override fun onV2Type72BottomButtonClicked(type: V2ImageTextSnippetDataType72?) {
        super.onV2Type72BottomButtonClicked(type)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(type: V2ImageTextSnippetDataType72?) {
        super.onV2Type72CheckBoxOrSnippetClicked(type)
    }

    override fun onV2Type72RightIconClicked(iconData: ActionItemData?) {
        super.onV2Type72RightIconClicked(iconData)
    }

    // V2 SNIPPETS END


    // V3 SNIPPETS START
    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {
        super.onV3ImageTextSnippetType12Subtitle4Expanded(data)
    }

    /**
     * The V3 type 15 data may be null.
     */
    public override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetType15Data?)

    override fun onV3ImageTextSnippetType16ButtonClick(type: V3ImageTextSnippetDataType16?) {
        super.onV3ImageTextSnippetType16ButtonClick(type)
    }

    /**
     * The V3 type 21 click, decrement and failed increment forwardings pass the nullable snippet
     * data, with isChecked added on the click.
     */
    override fun onV3ImageTextSnippetType21Clicked(type: V3ImageTextSnippetDataType21?, isChecked: Boolean) {
        super.onV3ImageTextSnippetType21Clicked(type, isChecked)
    }

    override fun onV3ImageTextSnippetType21Decremented(type: V3ImageTextSnippetDataType21?) {
        super.onV3ImageTextSnippetType21Decremented(type)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(type: V3ImageTextSnippetDataType21?) {
        super.onV3ImageTextSnippetType21IncrementFailed(type)
    }

    /**
     * The V3 type 22 button, click and right icon handlers are abstract, while its stepper
     * callbacks below forward to super.
     */
    public override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?)

    public override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?)

    public override fun onV3ImageTextSnippetType22RightIconClick(actionData: ActionItemData?)

    override fun onV3ImageTextSnippetType22StepperDecrease(type: V3ImageTextSnippetDataType22?) {
        super.onV3ImageTextSnippetType22StepperDecrease(type)
    }

    override fun onV3ImageTextSnippetType22StepperIncrease(type: V3ImageTextSnippetDataType22?) {
        super.onV3ImageTextSnippetType22StepperIncrease(type)
    }

    override fun onV3ImageTextSnippetType22StepperIncrementFail(type: V3ImageTextSnippetDataType22?) {
        super.onV3ImageTextSnippetType22StepperIncrementFail(type)
    }

    /**
     * The V3 type 24 handlers are all abstract. The bottom button one takes an ActionItemData and
     * the others take the snippet data.
     */
    public override fun onV3ImageTextSnippetType24BottomButtonClick(actionData: ActionItemData?)

    public override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?)

    public override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?)

    public override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?)

    public override fun onV3ImageTextSnippetType28Click(actionData: ActionItemData?)

    /**
     * The type 29 bottom button passes a ButtonData and the icon click passes IconData, both
     * nullable.
     */
    public override fun onV3ImageTextSnippetType29BottomButtonClicked(snippetData: ButtonData?)

    public override fun onV3ImageTextSnippetType29IconClicked(snippetData: IconData?)

    /**
     * The V3 type 30 forwardings cover the click, decrement, failed increment, left and right
     * buttons and the stepper, each passing nullable item data.
     */
    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30?, isChecked: Boolean) {
        super.onV3ImageTextSnippetType30Clicked(item, isChecked)
    }

    override fun onV3ImageTextSnippetType30Decremented(item: V3ImageTextSnippetDataType30?) {
        super.onV3ImageTextSnippetType30Decremented(item)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(item: V3ImageTextSnippetDataType30?) {
        super.onV3ImageTextSnippetType30IncrementFailed(item)
    }

    override fun onV3ImageTextSnippetType30LeftButtonClicked(item: V3ImageTextSnippetDataType30?) {
        super.onV3ImageTextSnippetType30LeftButtonClicked(item)
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(item: V3ImageTextSnippetDataType30?) {
        super.onV3ImageTextSnippetType30RightButtonClicked(item)
    }

    override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30?, isChecked: Boolean) {
        super.onV3ImageTextSnippetType30StepperClicked(item, isChecked)
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {
        super.onV3ImageTextSnippetType31Clicked(data)
    }

    override fun onV3ImageTextSnippetType32ButtonClick(data: ActionItemData?, type: ZV3ImageTextSnippetDataType32?) {
        super.onV3ImageTextSnippetType32ButtonClick(data, type)
    }

    /**
     * The type 32 click is abstract, while its button click above forwards to super; both pass the
     * action together with the snippet data.
     */
    public override fun onV3ImageTextSnippetType32Click(actionData: ActionItemData?, data: ZV3ImageTextSnippetDataType32?)

    /**
     * The type 32 stepper decrease, increase and failed increment are all abstract.
     */
    public override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?)

    /**
     * Forwards the slider data, which may be null, to the inherited body.
     */
    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?) =
    super.onZHorizontalSliderProgressValueChanged(data)

    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?)

    override fun onV3ImageTextSnippetType32StepperIncrementFail(data: ZV3ImageTextSnippetDataType32?)

    /**
     * The V4 type 9 stepper increment, stepper decrement and click are abstract.
     */
    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?)

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?)

    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data?)

    /**
     * The V3 type 8 item click passes an action, and the item button click passes a ButtonData.
     */
    override fun onV3ImageTextSnippetType8ItemClicked(actionData: ActionItemData?)

    override fun onV3ImageTextSnippetType8ItemButtonClicked(data: ButtonData?)

    /**
     * The V4 type 15 click, bottom tag, bottom button and right tag each forward the nullable
     * action to super.
     */
    override fun onV4ImageTextSnippetType15Click(item: ActionItemData?) =
    super.onV4ImageTextSnippetType15Click(item)

    override fun onV4ImageTextSnippetType15BottomTagClick(item: ActionItemData?) =
    super.onV4ImageTextSnippetType15BottomTagClick(item)

    override fun onV4ImageTextSnippetType15BottomButtonClick(item: ActionItemData?) =
    super.onV4ImageTextSnippetType15BottomButtonClick(item)

    override fun onV4ImageTextSnippetType15RightTagClick(item: ActionItemData?) =
    super.onV4ImageTextSnippetType15RightTagClick(item)

    /**
     * The ButtonData is required here.
     */
    override fun onV4ImageTextSnippetType16ButtonClick(item: ButtonData) =
    super.onV4ImageTextSnippetType16ButtonClick(item)

    override fun onV3ImageTextSnippetType38Clicked(type: V3ImageTextSnippetDataType38?) {
        super.onV3ImageTextSnippetType38Clicked(type)
    }

    override fun onV3ImageTextSnippetType35ButtonClicked(data: ActionItemData?) {
        super.onV3ImageTextSnippetType35ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType35Clicked(type: V3ImageTextSnippetDataType35?) {
        super.onV3ImageTextSnippetType35Clicked(type)
    }

    /**
     * tabId is a required String and uuid is nullable. The item selection below takes the same
     * pair without the action.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData?, tabId: String, uuid: String?) =
    super.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, uuid)

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, uuid: String?) =
    super.onZPlanWidgetSnippetType2ItemSelected(tabId, uuid)

    /**
     * The V3 type 34 forwardings from here to the bottom container right icon cover the snippet,
     * the checkbox, several buttons, the right icon, switch items and bottom container items.
     */
    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?) {
        super.onV3ImageTextSnippetType34Clicked(data)
    }

    override fun onV3ImageTextSnippetType34CheckboxChecked(isChecked: Boolean, data: V3ImageTextSnippetType34Data?) {
        super.onV3ImageTextSnippetType34CheckboxChecked(isChecked, data)
    }

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) {
        super.onV3ImageTextSnippetType34BottomButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?) {
        super.onV3ImageTextSnippetType34TooltipButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) {
        super.onV3ImageTextSnippetType34RightButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data?) {
        super.onV3ImageTextSnippetType34RightButton2Clicked(data)
    }

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) {
        super.onV3ImageTextSnippetType34RightIconClicked(data)
    }

    override fun onV3ImageTextSnippetType34SwitchItemClicked(item: SwitchItemData?, id: String?) {
        super.onV3ImageTextSnippetType34SwitchItemClicked(item, id)
    }

    /**
     * The bottom container item click needs both the data and the id, while the right icon form
     * below accepts null for each.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(
        data: V3Type34BottomContainerItemData,
        id: String
    ) {
        super.onV3ImageTextSnippetType34BottomContainerItemClicked(data, id)
    }

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(
        data: V3Type34BottomContainerItemData?,
        id: String?
    ) {
        super.onV3ImageTextSnippetType34BottomContainerRightIconClicked(data, id)
    }

    override fun onZV2ResCardType18Click(item: ZV2ResCardDataType18?) =
    super.onZV2ResCardType18Click(item)

    override fun onV4ImageTextSnippetType11Clicked(data: ActionItemData?) {
        super.onV4ImageTextSnippetType11Clicked(data)
    }

    /**
     * Requires non-null V4ImageTextSnippetType14Data.
     */
    override fun onV4ImageTextSnippetType14Clicked(item: V4ImageTextSnippetType14Data) =
    super.onV4ImageTextSnippetType14Clicked(item)

    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17?) {
        super.onV4ImageTextSnippetDataType17Clicked(data)
    }

    /**
     * The ZTextFieldType6 callbacks forward to super. The pill click passes a nullable position
     * with nullable PillData.
     */
    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) =
    super.onZTextFieldType6RightIconClicked(data)

    override fun onZTextFieldType6PillClicked(position: Int?, data: TextFieldSnippetType6Data.PillData?) =
    super.onZTextFieldType6PillClicked(position, data)

    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) =
    super.onZTextFieldType6InputFieldFocusChange(data)

    /**
     * The info rail type 14 click and bottom container click are abstract, while the type 18 ones
     * below forward to super.
     */
    override fun onZInfoRailType14Clicked(data: InfoRailType14Data?)

    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?)

    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) =
    super.onZInfoRailType18Clicked(data)

    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) =
    super.onZInfoRailType18RightButtonClicked(data)

    override fun onZImageCollectionSnippetType1ContainerClicked(data: ActionItemData?)

    /**
     * The right button passes a nullable action, and the bottom button passes a required one.
     */
    override fun onZSavingSnippetType2RightButtonClicked(actionData: ActionItemData?)

    override fun onZSavingSnippetType2BottomButtonClicked(actionData: ActionItemData)

    override fun onZV2ImageTextType52Click(data: ActionItemData?)

    override fun onZV2ResType12Impression(cardView: View?, data: ZTooltipDataContainer?) =
    super.onZV2ResType12Impression(cardView, data)

    /**
     * The additional info and bottom container clicks for ZV2ResType12 are abstract, while its
     * impression above forwards to super.
     */
    override fun onZV2ResType12AdditionalInfoClicked(data: ActionItemData?)

    override fun onZV2ResType12BottomContainerClicked(data: ActionItemData?)

    override fun onV4ImageTextSnippetType4Clicked(item: V4ImageTextSnippetDataType4?) =
    super.onV4ImageTextSnippetType4Clicked(item)

    override fun onV4ImageTextSnippetType7Clicked(item: V4ImageTextSnippetDataType7?) =
    super.onV4ImageTextSnippetType7Clicked(item)

    /**
     * The snippet data may be null.
     */
    override fun onZV2ImageTextSnippetType18Clicked(snippetData: V2ImageTextSnippetDataType18?)

    override fun onV3ImageTextSnippetType74Clicked(type: V3ImageTextSnippetDataType74?) {
        super.onV3ImageTextSnippetType74Clicked(type)
    }

    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?) {
        super.onV3ImageTextSnippetType67Click(data)
    }

    override fun onV3ImageTextSnippetType66Click(data: ActionItemData?) {
        super.onV3ImageTextSnippetType66Click(data)
    }

    /**
     * The V3 type 49 click, decrement and failed increment follow the same forwarding pattern as
     * type 21 and type 30.
     */
    override fun onV3ImageTextSnippetType49Clicked(type: V3ImageTextSnippetDataType49?, isChecked: Boolean) {
        super.onV3ImageTextSnippetType49Clicked(type, isChecked)
    }

    override fun onV3ImageTextSnippetType49Decremented(type: V3ImageTextSnippetDataType49?) {
        super.onV3ImageTextSnippetType49Decremented(type)
    }

    override fun onV3ImageTextSnippetType49IncrementFailed(type: V3ImageTextSnippetDataType49?) {
        super.onV3ImageTextSnippetType49IncrementFailed(type)
    }

    override fun onV4ImageTextSnippetType18ButtonClicked(item: V4ImageTextSnippetDataType18?) =
    super.onV4ImageTextSnippetType18ButtonClicked(item)

    /**
     * Both the action and the V3ImageTextSnippetDataType54, which is passed under the name
     * context, may be null.
     */
    override fun onV3ImageTextSnippetType54ButtonClicked(data: ActionItemData?, context: V3ImageTextSnippetDataType54?)

    override fun onV3Type47Clicked(data: ActionItemData?) {
        super.onV3Type47Clicked(data)
    }

    override fun onV3Type71ButtonClick(data: ActionItemData?) {
        super.onV3Type71ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType48Click(data: ActionItemData?) {
        super.onV3ImageTextSnippetType48Click(data)
    }

    override fun onV3ImageTextSnippetType48BottomButtonClick(data: ActionItemData?) {
        super.onV3ImageTextSnippetType48BottomButtonClick(data)
    }

    /**
     * The V3 type 77 button and click and the type 81 button are abstract and each take a nullable
     * action.
     */
    override fun onV3ImageTextSnippetType77ButtonClicked(data: ActionItemData?)

    override fun onV3ImageTextSnippetType77Clicked(data: ActionItemData?)

    override fun onV3ImageTextSnippetType81ButtonClicked(data: ActionItemData?)

    override fun onV3ImageTextSnippetType82Clicked(type: ZV3ImageTextSnippetDataType82?) {
        super.onV3ImageTextSnippetType82Clicked(type)
    }

    override fun onV3ImageTextSnippetType82RightTagClicked(type: ZV3ImageTextSnippetDataType82?) {
        super.onV3ImageTextSnippetType82RightTagClicked(type)
    }

    override fun onV3Type50Clicked(item: V3ImageTextSnippetData?) {
        super.onV3Type50Clicked(item)
    }

    override fun onV3Type50ButtonClicked(data: ActionItemData?) {
        super.onV3Type50ButtonClicked(data)
    }

    override fun onV3Type51Clicked(data: ActionItemData?) {
        super.onV3Type51Clicked(data)
    }

    override fun onV3Type51ButtonClicked(data: ActionItemData?) {
        super.onV3Type51ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType41Click(type: V3ImageTextSnippetDataType41?) {
        super.onV3ImageTextSnippetType41Click(type)
    }

    override fun onV3ImageTextSnippetType40Click(data: ActionItemData?) {
        super.onV3ImageTextSnippetType40Click(data)
    }

    /**
     * The V3 type 80 forwardings: the stepper increase, decrease and failed increment take
     * nullable item data, the click requires it, the right button accepts null, and the button
     * form takes a ButtonData.
     */
    override fun onV3ImageTextSnippetType80StepperIncrease(item: ZV3ImageTextSnippetDataType80?) {
        super.onV3ImageTextSnippetType80StepperIncrease(item)
    }

    override fun onV3ImageTextSnippetType80StepperDecrease(item: ZV3ImageTextSnippetDataType80?) {
        super.onV3ImageTextSnippetType80StepperDecrease(item)
    }

    override fun onV3ImageTextSnippetType80StepperIncrementFail(item: ZV3ImageTextSnippetDataType80?) {
        super.onV3ImageTextSnippetType80StepperIncrementFail(item)
    }

    override fun onV3ImageTextSnippetType80Click(item: ZV3ImageTextSnippetDataType80) {
        super.onV3ImageTextSnippetType80Click(item)
    }

    override fun onV3ImageTextSnippetType80RightButtonClicked(item: ZV3ImageTextSnippetDataType80?) {
        super.onV3ImageTextSnippetType80RightButtonClicked(item)
    }

    override fun onV3ImageTextSnippetType80ButtonClick(data: ButtonData?) {
        super.onV3ImageTextSnippetType80ButtonClick(data)
    }

    /**
     * Abstract, unlike most V3 click handlers around it, which forward to super.
     */
    override fun onV3ImageTextSnippetType44Click(data: ActionItemData?)

    override fun onV3Type60Clicked(data: ActionItemData?) {
        super.onV3Type60Clicked(data)
    }

    override fun onV3Type60BottomButtonClicked(data: ActionItemData?, type: ZV3ImageTextSnippetDataType60?) {
        super.onV3Type60BottomButtonClicked(data, type)
    }

    override fun onV4ImageTextSnippetType18Clicked(item: V4ImageTextSnippetDataType18?) =
    super.onV4ImageTextSnippetType18Clicked(item)

    override fun onV4ImageTextSnippetType16Click(item: V4ImageTextSnippetDataType16?) =
    super.onV4ImageTextSnippetType16Click(item)

    override fun onV3ImageTextSnippetType6ButtonClicked(data: ActionItemData?, type6Data: V3ImageTextSnippetType6Data?) {
        super.onV3ImageTextSnippetType6ButtonClicked(data, type6Data)
    }

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(type: ZV3ImageTextSnippetDataType45?) {
        super.onV3ImageTextSnippetType45Subtitle3Expanded(type)
    }

    /**
     * The V3 type 51 stepper forwardings; the increment one also passes isChecked.
     */
    override fun onV3Type51StepperDecrementClicked(type: ZV3ImageTextSnippetDataType51?) {
        super.onV3Type51StepperDecrementClicked(type)
    }

    override fun onV3Type51StepperIncrementClicked(type: ZV3ImageTextSnippetDataType51?, isChecked: Boolean) {
        super.onV3Type51StepperIncrementClicked(type, isChecked)
    }

    override fun onV3Type51StepperIncrementFailedClicked(type: ZV3ImageTextSnippetDataType51?) {
        super.onV3Type51StepperIncrementFailedClicked(type)
    }

    /**
     * The snippet data may be null.
     */
    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?)

    override fun onZV2ImageTextSnippetType19ImageClicked(item: ActionItemData?) =
    super.onZV2ImageTextSnippetType19ImageClicked(item)

    /**
     * Both the snippet data and its view may be null.
     */
    override fun onZV2ImageTextSnippetType19Clicked(snippetData: V2ImageTextSnippetDataType19?, snippetView: View?)

    /**
     * Requires non-null ZV2ImageTextSnippetDataType22.
     */
    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22)

    /**
     * The type 27 stepper increase and decrease are abstract and pass nullable data.
     */
    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?)

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?)

    /**
     * The view is required while the snippet data may be null, whereas the type 74 form below
     * requires both.
     */
    override fun onZV2ImageTextSnippetType40Clicked(snippetView: View, snippetData: V2ImageTextSnippetDataType40?)

    override fun onZV2ImageTextSnippetType40ButtonClicked(item: ActionItemData?, buttonInfo: ButtonData?) =
    super.onZV2ImageTextSnippetType40ButtonClicked(item, buttonInfo)

    override fun onZV2ImageTextSnippetType41ButtonClicked(data: ButtonData?)

    override fun onZV2ImageTextSnippetType74Clicked(view: View, snippetData: V2ImageTextSnippetDataType74)

    /**
     * The type 47 res card click passes V2ImageTextSnippetDataType2, not type 47 data.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?)

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?)

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?)

    /**
     * The view may be null here, and the copy icon click passes only the snippet data.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View?, snippetData: V2ImageTextSnippetDataType20?)

    override fun onZV2ImageTextSnippetType20CopyIconClicked(snippetData: V2ImageTextSnippetDataType20?)

    override fun onZInputType3TimerEnd(data: ActionItemData?)

    /**
     * text is required, while the action and the snippet data may be null.
     */
    override fun onZInputType5TextChanged(text: String, data: ActionItemData?, snippetData: InputTextSnippetType5Data?)

    /**
     * hasFocus is a nullable Boolean, so implementations must handle null as well as true and
     * false.
     */
    override fun onZInputType5FocusChanged(hasFocus: Boolean?)

    override fun onV4ImageTextSnippetType5Clicked(item: ActionItemData?, positionId: String?) =
    super.onV4ImageTextSnippetType5Clicked(item, positionId)

    override fun onZTextSnippetType6ButtonClicked(data: ActionItemData?)

    /**
     * The ZTextButtonSnippetType6 left button, right button and title clicks are abstract, and
     * each passes a nullable action.
     */
    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?)

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?)

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?)

    override fun onZCheckBoxType3BottomButtonClicked(item: ActionItemData?) =
    super.onZCheckBoxType3BottomButtonClicked(item)

    override fun onZCheckBoxType3SnippetClicked(item: ActionItemData?) =
    super.onZCheckBoxType3SnippetClicked(item)

    override fun onV3ImageTextType26AddIconClick(data: ActionItemData?) {
        super.onV3ImageTextType26AddIconClick(data)
    }

    override fun onV3ImageTextType26BottomButtonClicked(data: ActionItemData?) {
        super.onV3ImageTextType26BottomButtonClicked(data)
    }

    override fun onV3ImageTextType26Click(type: V3ImageTextSnippetDataType26?) {
        super.onV3ImageTextType26Click(type)
    }

    /**
     * radioButtonItem is required and comes with its position as an Int.
     */
    override fun onZRadioButtonChecked(radioButtonItem: RadioButtonItem, position: Int)

    /**
     * All ZCheckBox type 4 to type 7 callbacks in this interface forward to super, each passing
     * its argument unchanged.
     */
    override fun onZCheckBoxType4Clicked(item: CheckBoxSnippetType4Data?) =
    super.onZCheckBoxType4Clicked(item)

    override fun onZCheckBoxType5SuffixIconClicked(tag: ActionItemData?) =
    super.onZCheckBoxType5SuffixIconClicked(tag)

    override fun onZCheckBoxType5Clicked(item: ActionItemData?) =
    super.onZCheckBoxType5Clicked(item)

    override fun onZCheckBoxType6Toggled(currentState: CheckBoxSnippetType6Data?) =
    super.onZCheckBoxType6Toggled(currentState)

    override fun onZCheckBoxType6Clicked(item: CheckBoxSnippetType6Data?) =
    super.onZCheckBoxType6Clicked(item)

    override fun onZCheckBoxType5CheckboxToggled(currentState: CheckBoxSnippetType5Data?) =
    super.onZCheckBoxType5CheckboxToggled(currentState)

    /**
     * item is typed Any?, so the inherited body, or any override, has to check its runtime type.
     */
    override fun onV3VideoTextSnippetType45FavInteracted(item: Any?, position: Int) {
        super.onV3VideoTextSnippetType45FavInteracted(item, position)
    }

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(type: ZV3VideoTextSnippetDataType45?) {
        super.onV3VideoTextSnippetType45Subtitle3Expanded(type)
    }

    override fun onV3VideoTextSnippetType45CollectionInteracted(item: Any?, position: Int) {
        super.onV3VideoTextSnippetType45CollectionInteracted(item, position)
    }

    /**
     * selectedDate may be null, while isHoliday and isDisabled are required flags passed alongside
     * it.
     */
    override fun onZCalendarSnippetDateChanged(
        selectedDate: Date?,
        data: CalendarSnippetDataType1?,
        isHoliday: Boolean,
        isDisabled: Boolean,
    ) = super.onZCalendarSnippetDateChanged(selectedDate, data, isHoliday, isDisabled)

    override fun onZCheckBoxType7Clicked(item: ActionItemData?) =
    super.onZCheckBoxType7Clicked(item)

    override fun onZCheckBoxType7CheckboxToggled(currentState: ActionItemData?) =
    super.onZCheckBoxType7CheckboxToggled(currentState)

    override fun onZTagLayout5Clicked(tag: TagLayoutDataType5?) =
    super.onZTagLayout5Clicked(tag)

    override fun onZTagLayout6Clicked(tag: TagLayoutDataType6?) =
    super.onZTagLayout6Clicked(tag)

    override fun onV3ImageTextSnippetType74Viewed(type: V3ImageTextSnippetDataType74?) {
        super.onV3ImageTextSnippetType74Viewed(type)
    }

    /**
     * The ZAccordionSnippetType10 forwardings differ in their argument: title and tooltip pass an
     * action, toggle and item click need non-null data, and the container click accepts null.
     */
    override fun onZAccordionSnippetType10TitleClicked(data: ActionItemData?) =
    super.onZAccordionSnippetType10TitleClicked(data)

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10) =
    super.onZAccordionSnippetType10Toggled(data)

    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData) =
    super.onZAccordionSnippetType10ItemClicked(data)

    override fun onZAccordionSnippetType10TooltipClicked(data: ActionItemData?) =
    super.onZAccordionSnippetType10TooltipClicked(data)

    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?) =
    super.onZAccordionSnippetType10ContainerClicked(data)

    /**
     * The ticket type 1 click and the type 2 bottom button are abstract, while the type 2 second
     * bottom button forwards to super.
     */
    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?)

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?)

    override fun onZTicketSnippetType2BottomButton2Clicked(actionItemData: ActionItemData?) =
    super.onZTicketSnippetType2BottomButton2Clicked(actionItemData)

    override fun onZTickerSnippetType2Click(data: TickerSnippetType2Data?)

    /**
     * source and videoTag are both required Strings.
     */
    override fun onVideoCompleted(source: String, videoTag: String) = super.onVideoCompleted(source, videoTag)

    /**
     * position is a Long and videoId is nullable. The update form below passes isPlaying in place
     * of isVideAdded.
     */
    override fun onVideoCarouselPositionChange(videoId: String?, isVideAdded: Boolean, position: Long) =
    super.onVideoCarouselPositionChange(videoId, isVideAdded, position)

    override fun onVideoCarouselPositionUpdate(videoId: String?, isPlaying: Boolean, position: Long) =
    super.onVideoCarouselPositionUpdate(videoId, isPlaying, position)

    /**
     * Declares Boolean explicitly and returns the inherited result. onVideoPlaybackEnded next
     * takes its result type from the inherited one, and videoPlaybackEnded near the end is an
     * abstract Boolean method with no argument.
     */
    override fun onVideoEnded(url: String?): Boolean = super.onVideoEnded(url)

    override fun onVideoPlaybackEnded(url: String?) = super.onVideoPlaybackEnded(url)

    override fun onVideoShowcaseButtonClicked(buttonData: ActionItemData, data: ZVideoShowcaseSnippetData) =
    super.onVideoShowcaseButtonClicked(buttonData, data)

    override fun onVideoSizeChanged(size: VideoSize)

    /**
     * The impression and click for video snippet type 4 pass the same pair: a nullable action and
     * a nullable custom data String.
     */
    override fun onVideoSnippetType4Impression(data: ActionItemData?, customData: String?)

    override fun onVideoSnippetType4Clicked(data: ActionItemData?, customData: String?)

    /**
     * volume is a Float, while onDeviceVolumeChanged passes an Int together with a muted flag.
     */
    override fun onVolumeChanged(volume: Float)

    override fun onVideoThresholdReached(videoData: ActionItemData?) = super.onVideoThresholdReached(videoData)

    override fun onVideoSoundToggled(isMuted: Boolean) = super.onVideoSoundToggled(isMuted)

    /**
     * The second parameter is named _data, and it is passed to super under that name.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        selectedPagerUI: ActionItemData?,
        _data: ViewPagerSnippetType6Data?,
    ) = super.onViewPagerSnippetType6BottomContainerButtonClicked(selectedPagerUI, _data)

    /**
     * The ZV2ResType12 right button also passes the view, while the subtitle and top container
     * clicks pass only the action.
     */
    override fun onZV2ResType12RightButtonClicked(actionItemData: ActionItemData?, view: View?)

    override fun onZV2ResType12SubtitleClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType12TopContainerClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType13BottomItemButtonClicked(item: ActionItemData?) =
    super.onZV2ResType13BottomItemButtonClicked(item)

    override fun onZV2ResType13BottomItemImpression(cardView: View?, data: ZTooltipDataContainer?) =
    super.onZV2ResType13BottomItemImpression(cardView, data)

    override fun onZV2ResType13RightButtonClicked(item: ActionItemData?) =
    super.onZV2ResType13RightButtonClicked(item)

    /**
     * The ZV2ResType16 callbacks that follow all forward to super. The nudge one passes an anchor
     * view with NudgeInfoData, and the rest pass a nullable action.
     */
    override fun onZV2ResType16FloatingContainerClicked(data: ActionItemData?) =
    super.onZV2ResType16FloatingContainerClicked(data)

    override fun onZV2ResType16FloatingContainerDismissed(data: ActionItemData?) =
    super.onZV2ResType16FloatingContainerDismissed(data)

    override fun onZV2ResType16InfoContainerClicked(data: ActionItemData?) =
    super.onZV2ResType16InfoContainerClicked(data)

    override fun onZV2ResType16LeftTagContainerClicked(data: ActionItemData?) =
    super.onZV2ResType16LeftTagContainerClicked(data)

    override fun onZV2ResType16NudgeVisible(anchorView: View?, nudgeInfoData: NudgeInfoData?) =
    super.onZV2ResType16NudgeVisible(anchorView, nudgeInfoData)

    override fun onZV2ResType16RightButtonClicked(data: ActionItemData?) =
    super.onZV2ResType16RightButtonClicked(data)

    override fun onZV2ResType16SubtitleClicked(data: ActionItemData?) =
    super.onZV2ResType16SubtitleClicked(data)

    override fun onZV2ResType16TitleClicked(data: ActionItemData?) =
    super.onZV2ResType16TitleClicked(data)

    /**
     * The restaurant card type 10 and type 17 bottom buttons and the V3 type 10 click are abstract
     * and take nullable actions.
     */
    override fun onZV2RestaurantCardType10BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onZV2RestaurantCardType17BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType10Clicked(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType12Clicked(item: ZV3ImageTextSnippetDataType12?) =
    super.onZV3ImageTextSnippetType12Clicked(item)

    override fun onZV3ImageTextSnippetType13ButtonClick(item: ActionItemData?) =
    super.onZV3ImageTextSnippetType13ButtonClick(item)

    override fun onZV3ImageTextSnippetType13Click(item: ActionItemData?) =
    super.onZV3ImageTextSnippetType13Click(item)

    override fun onZV3ImageTextSnippetType25Clicked(item: ZV3ImageTextSnippetDataType25?) =
    super.onZV3ImageTextSnippetType25Clicked(item)

    override fun onZV3ImageTextSnippetType33ButtonClick(item: ActionItemData?) =
    super.onZV3ImageTextSnippetType33ButtonClick(item)

    /**
     * onZV3ImageTextSnippetType33Click has two forms. This one, taking ActionItemData?, keeps its
     * inherited body; the one two declarations down, taking ZV3ImageTextSnippetDataType33?, is
     * abstract. Both take one nullable argument, so a bare null does not pick between them.
     */
    override fun onZV3ImageTextSnippetType33Click(item: ActionItemData?) =
    super.onZV3ImageTextSnippetType33Click(item)

    override fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33?)

    override fun onZV3ImageTextSnippetType33TopRightIconClick(item: ActionItemData?) =
    super.onZV3ImageTextSnippetType33TopRightIconClick(item)

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(item: ZV3ImageTextSnippetDataType33?) =
    super.onZV3ImageTextSnippetType33ViewPagerImgClick(item)

    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37?) =
    super.onZV3ImageTextSnippetType37Click(data)

    /**
     * The type 42 click and tag click both pass nullable snippet data.
     */
    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?)

    override fun onZV3ImageTextSnippetType42TagClicked(data: ZV3ImageTextSnippetDataType42?)

    /**
     * The ZV3ImageTextSnippetType43 members from here carry animation completion by id, the button
     * click, the checkbox toggle, focus, keyboard actions and title clicks, and all of them are
     * abstract.
     */
    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(id: String?)

    override fun onZV3ImageTextSnippetType43ButtonClickHandled(data: V3ImageTextSnippetDataType43?, id: String?)

    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        isChecked: Boolean,
        data: V3ImageTextSnippetDataType43?,
        id: String?,
    )

    override fun onZV3ImageTextSnippetType43FocusChanged(hasFocus: Boolean, data: V3ImageTextSnippetDataType43?)

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isEnabled: Boolean)

    override fun onZV3ImageTextSnippetType43KeyboardCancel(data: V3ImageTextSnippetDataType43?)

    /**
     * The callback is a nullable AtomicSnippetCallback, so an implementation that answers through
     * it must handle null; text may also be null.
     */
    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        data: V3ImageTextSnippetDataType43?,
        text: String?,
        callback: AtomicSnippetCallback?,
    )

    override fun onZV3ImageTextSnippetType43TitleClicked(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?)

    override fun onZV3ImageTextSnippetType46Clicked(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?)

    /**
     * The type 57 button click passes nullable snippet data.
     */
    override fun onZV3ImageTextSnippetType57ButtonClick(data: ZV3ImageTextSnippetDataType57?)

    /**
     * The two forms of the type 57 click take a required ActionItemData here and nullable snippet
     * data next, so a null argument resolves to the snippet data form.
     */
    override fun onZV3ImageTextSnippetType57Click(actionItemData: ActionItemData)

    override fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?)

    /**
     * Both parameters are typed Any?, so nothing is type-checked at compile time, and an
     * implementation must test runtime types before use.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(first: Any?, second: Any?)

    /**
     * Requires non-null data.
     */
    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(data: ZV3ImageTextSnippetDataType57)

    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58?)

    /**
     * The type 59 bottom button, click and middle container button are abstract and pass nullable
     * data.
     */
    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?)

    override fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59?)

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?)

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?)

    override fun onZV4ImageTextSnippetType6ButtonClicked(data: ZV4ImageTextSnippetDataType6?)

    override fun onZV4ImageTextSnippetType6Clicked(data: ZV4ImageTextSnippetDataType6?)

    /**
     * The video snippet type 4 data may be null.
     */
    override fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetDataType4?)

    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?)

    /**
     * id is a required String and type is nullable. The item selection below takes the same pair.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(actionItemData: ActionItemData?, id: String, type: String?)

    override fun onZViewPagerSnippetType2ItemSelected(id: String, type: String?)

    /**
     * eventName is nullable and the list holds non-null Strings, while
     * trackCrystalVideoSnippetType1 below takes a required name and a list of nullable Strings.
     */
    override fun pushTrackingEvent(eventName: String?, trackingDataList: List<String>?)

    /**
     * Abstract, like checkCrystalOfferCollisions, so both offer position checks belong to the
     * implementation.
     */
    override fun resetOfferPositionsOnCollapse(offerData: CrystalOfferSnippetData?)

    /**
     * Passes a pill's selected, checked and enabled state in one call. All three flags are
     * required, while the pill data may be null.
     */
    override fun saveButtonState(
        isSelected: Boolean,
        pillData: ZTipPillViewData?,
        isChecked: Boolean,
        isEnabled: Boolean,
    )

    /**
     * Pairs with shouldAnimateCheckboxAnimation through the same nullable id, so both calls for
     * one checkbox need to use the same key.
     */
    override fun setCheckboxAnimationComplete(id: String?)

    /**
     * The delivery instructions data may be null.
     */
    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?)

    /**
     * The view may be null.
     */
    override fun setImageZoomable(view: View?)

    /**
     * The abstract setters for the four checkbox animation flags run from here; their queries
     * appear near the top of the interface.
     */
    override fun setShownCheckBoxBottomContainerSizeChangeAnimation(shown: Boolean)

    override fun setShownPureVegFleetCheckboxAnimation(shown: Boolean)

    override fun setShownSaveTipCheckboxAnimation(shown: Boolean)

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(shown: Boolean)

    /**
     * Returns a Boolean for the given id, which may be null.
     */
    override fun shouldAnimateCheckboxAnimation(id: String?): Boolean

    /**
     * showToolTip, with a capital T, takes an id, a view, tooltip data and a SnackBarListener. The
     * two showTooltip forms below take either a view with data, or TooltipActionData with a
     * position.
     */
    override fun showToolTip(
        id: String?,
        view: View?,
        tooltipData: ZTooltipDataContainer?,
        listener: SnackBarListener?,
    )

    /**
     * The order history type 2 form has the same arguments as showToolTip without the listener.
     */
    override fun showToolTipOnOrderHistorySnippetType2(id: String?, view: View?, tooltipData: ZTooltipDataContainer?)

    override fun showTooltip(view: View?, tooltipData: ZTooltipDataContainer?)

    override fun showTooltip(tooltipActionData: TooltipActionData, position: Int, view: View?)

    /**
     * The country code action data may be null.
     */
    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?)

    /**
     * The title data may be null.
     */
    override fun titleButtonClicked(data: TitleRvData?)

    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?)

    /**
     * Audio deletion passes only tracking data, and audio saving adds a nullable Double duration.
     */
    override fun trackAudioDeleted(trackingData: TrackingData?)

    override fun trackAudioSaved(trackingData: TrackingData?, duration: Double?)

    /**
     * eventName is required here, while the list may be null and may hold null entries.
     */
    override fun trackCrystalVideoSnippetType1(eventName: String, trackingDataList: List<String?>?)

    /**
     * The video tracking methods from here take non-null BaseVideoData.
     */
    override fun trackError(data: BaseVideoData)

    /**
     * Pause tracking passes the progress and the ad duration as Longs, in that order, followed by
     * two flags.
     */
    override fun trackPause(
        data: BaseVideoData,
        musicDurationProgress: Long,
        adDuration: Long,
        isContinuousPlay: Boolean,
        isVisibleToUser: Boolean,
    )

    /**
     * Play tracking passes the ad duration before the video progress, the reverse of trackPause's
     * order. Named arguments avoid swapping the two Longs.
     */
    override fun trackPlay(
        data: BaseVideoData,
        adDuration: Long,
        videoProgress: Long,
        isContinuousPlay: Boolean,
        showControlContainer: Boolean,
    )

    /**
     * muted is required, and duration is a Long.
     */
    override fun trackSoundToggle(data: BaseVideoData, muted: Boolean, duration: Long)

    /**
     * videoProgress is a String here, while trackPlay passes it as a Long.
     */
    override fun trackVideoLag(data: BaseVideoData, duration: Long, videoProgress: String)

    /**
     * Takes a MutableList of TrackingData, which may be null, together with a Long duration.
     */
    override fun trackVideoShowcaseClicked(trackingDataList: MutableList<TrackingData>?, duration: Long)

    /**
     * The fragment is passed as a nullable String together with the action.
     */
    override fun triggerClickActionOnPermissionGrantedForV2Type72(
        data: ActionItemData?,
        fragment: String?,
    )

    /**
     * Only an enable flag is passed, as with changeZInputType4BottomButtonState.
     */
    override fun updateButtonState(isEnabled: Boolean)

    /**
     * isAutoScroll is a nullable Boolean, and id may also be null.
     */
    override fun updateCarousalGalleryCurrentItemId(id: String?, isAutoScroll: Boolean?)

    /**
     * position is a required Int, and id is nullable.
     */
    override fun updateCurrentSwitcherPosition(position: Int, id: String?)

    /**
     * These v2ImageTextSnippetType handlers start with a lower-case v. The type 58 button and
     * click need non-null arguments, and the others accept null.
     */
    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?)

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?)

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?)

    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData)

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58)

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?)

    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data?)

    /**
     * Takes no argument and returns a Boolean. It is abstract, unlike onVideoEnded(url), which
     * forwards to super.
     */
    override fun videoPlaybackEnded(): Boolean

    /**
     * Block-bodied forwarding. The view arrives wrapped in a WeakReference, so the inherited body
     * or an override must expect get() to return null once the view is gone.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetData) {
        super.onType39ViewImpression(view, data)
    }

}
