/*
 * Routes taps and other events from the payments page's snippets into action handling, serving
 * both as the page's SnippetClickHandler (built with "payments" in two argument positions) and as
 * its PaymentsSnippetInteractionProvider. Most click callbacks take a clickAction from the snippet
 * data, often through a button, container, icon or stepper field, and pass it to
 * handleClickActionEvent. That call runs execute, then handleActionItemData, then
 * resolveActionItem, with the live activity as context. execute reads the activity through a
 * WeakReference and does nothing once that reference is empty or the activity is finishing or
 * destroyed; onProviderCleared empties it for good. Callbacks the page ignores, including the
 * media3 Player events it overrides, have empty bodies. Members that both supertypes implement are
 * sent to one of them explicitly with super<...>.
 */
package payments.zomato.paymentkit.common

import androidx.databinding.ObservableBoolean
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import com.zomato.android.zcommons.utils.ui.SnippetClickHandler
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResultListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.snippets.ToastDialog
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.ZV2ImageTextSnippetType31Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetViewDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetType77Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.clickActions.resolveActionItem
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerEventData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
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
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Snippet
import com.zomato.ui.lib.data.TabSwitchData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultilineTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultilineTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Data
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.SnippetType48Data
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data2
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data2
import androidx.media3.common.VideoSize
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonItem
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import android.widget.ImageView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.SnackBarListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Extras
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6RenderData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.snippets.AtomicSnippetCallback
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.video.VideoAutoPlayable
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.calendar.type1.CalendarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownData
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet.HorizontalSliderSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.V3ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetDataType49
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.V4ImageTextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type16.V4ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type17.V4ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type18.V4ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.V4ImageTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderWithUIConfigData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextType3Data
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.RadioButtonData2
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketSnippetType12Data
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineSnippetData
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import java.util.Date
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34BottomContainerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import androidx.media3.common.text.Cue
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SwitchItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type15.V4ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType5DataV2
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Open, so a page can subclass it and override single callbacks. The base SnippetClickHandler gets
 * the string "payments" in two argument positions, the same activity, and the optional pageType,
 * which defaults to null. The activity is stored twice: as the constructor property and inside
 * activityWeakReference. Every dispatch in this class that runs through execute reads the weak
 * copy, so clearing that copy is what stops those dispatches.
 */
open class PaymentsSnippetInteractionProviderImpl(
    private val activity: FragmentActivity,
    private val pageType: String? = null
) : SnippetClickHandler("payments", activity, "payments", pageType), PaymentsSnippetInteractionProvider {

    /**
     * Holds the activity for execute. After onProviderCleared calls clear(), get() returns null
     * from then on, because this val is never given a new reference. Every later execute call then
     * skips its action.
     */
    private val activityWeakReference = WeakReference<FragmentActivity?>(activity)

    /**
     * Gate for all activity-bound work in this class. The action runs at most once, inline on the
     * caller's thread, and only when the referenced activity is non-null, not finishing and not
     * destroyed. Example: a tap that arrives while the user is leaving the page (isFinishing true)
     * resolves nothing, and the caller gets no sign that it was dropped.
     */
    private fun execute(action: (FragmentActivity) -> Unit) {
        // A cleared reference yields null here and ends the chain before the finishing and
        // destroyed checks are reached.
        getCurrentActivity()
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?.let(action)
    }

    /**
     * Single accessor for the weakly held activity. It returns null once onProviderCleared has
     * run.
     */
    private fun getCurrentActivity() = activityWeakReference.get()

    /**
     * Empty override of the superclass's six-argument entry point. The dispatch helpers in this
     * class never call it: the one-argument handleClickActionEvent and the private two-argument
     * form go straight to handleActionItemData. A call that names an actionContext argument, as in
     * onTextSnippetType3RightIconClick, binds to this overload instead.
     */
    override fun handleClickActionEvent(
        data: ActionItemData?,
        clickHandlerData: SnippetClickHandlerData?,
        actionContext: ActionContext?,
        resultListener: ActionResultListener?,
        interactionListener: SnippetInteractionListener?,
        view: View?
    ) {
    }

    /**
     * Clears any toast that is showing, then dispatches the action. The activity check runs at
     * each nesting level: in the outer execute, in the inner execute, and again inside
     * handleClickActionEvent. Each step therefore runs only while the activity still passes that
     * check.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        execute {
            // Runs before the action is resolved, so the current toast is gone by the time
            // resolveActionItem acts on the activity.
            ToastDialog.dismissCurrent()
            // The second execute checks the activity again after the dismissal, before any action
            // work starts.
            execute {
                handleClickActionEvent(actionItemData)
            }
        }
    }

    /**
     * Null-safe bridge to resolveActionItem. A null action returns null without calling it;
     * otherwise resolveActionItem's Boolean result is returned. Every caller in this class wraps
     * this in execute, so the context is always an activity that has just passed the liveness
     * check. Each caller discards the result, because the lambdas given to execute return Unit.
     */
    private fun handleActionItemData(
        context: Context,
        actionItemData: ActionItemData?,
        apiCallActionListener: ActionContext? = null
    ): Boolean? = actionItemData?.let {
        // apiCallActionListener is passed through unchanged. Every path in this class supplies
        // null for it, either explicitly or through the default.
        resolveActionItem(
            context,
            it,
            apiCallActionListener
        )
    }

    /**
     * Empty: changes to the input type 4 bottom button's enabled state are not acted on by this
     * provider.
     */
    override fun changeZInputType4BottomButtonState(enabled: Boolean) {}

    /**
     * data is non-null in this signature, so its clickAction goes straight to the one-argument
     * dispatcher. A null clickAction still stops inside handleActionItemData without calling
     * resolveActionItem.
     */
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        handleClickActionEvent(data.clickAction)
    }

    /**
     * The form snippet callbacks from here to onFormFieldType2FocusClear all return Unit. Action
     * button taps, typed text, field interactions and focus changes from form snippets cause no
     * action from this provider.
     */
    override fun onFormActionButtonClicked(
        type: ZFormSnippetDataType1?,
        inputFieldText: CharSequence?,
        view: View?
    ) = Unit

    override fun onFormFieldType2SnippetInteracted(
        type: FormFieldDataType2?,
        data: ActionItemData?,
        list: List<ActionItemData>?
    ) = Unit

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) = Unit

    override fun onFormFieldType2FocusClear(hasFocus: Boolean) = Unit

    /**
     * Header type 7 reads the action from the data's actionItemData field, not from a button
     * inside its bottom container. A null snippet gives a null action, and nothing runs.
     */
    override fun onHeaderSnippetType7BottomContainerButtonClicked(type: HeaderSnippetDataType7?) {
        handleClickActionEvent(type?.actionItemData)
    }

    /**
     * The interactiveSnippetType1 callbacks through interactiveSnippetType1UpdatePauseState all
     * return Unit. Animation ends, played flags, button states, head and tail radio taps, button
     * clicks, fallbacks and pause changes from that snippet cause no action here.
     */
    override fun interactiveSnippetType1AnimationEnd(data: ActionItemData?) = Unit

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isPlayed: Boolean) = Unit

    override fun interactiveSnippetType1UpdateButtonState(state: String?) = Unit

    override fun interactiveSnippetType1HeadRadioButtonClick() = Unit

    override fun interactiveSnippetType1TailRadioButtonClick() = Unit

    override fun interactiveSnippetType1ButtonClick(
        type: InteractiveSnippetDataType1?,
        buttonId: String?,
        isChecked: Boolean
    ) = Unit

    override fun interactiveSnippetType1UpdateFallback(isFallback: Boolean) = Unit

    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) = Unit

    /**
     * The edit button's action is dispatched as passed in.
     */
    override fun onEditButtonClick(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * Only the right button of the type 9 bottom container dispatches through this callback. A tap
     * on the container itself arrives at onHeaderSnippetType9BottomContainerClicked, which reads
     * bottomContainer.clickAction.
     */
    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * trackingData is not used here; only data is dispatched, through the same path as every other
     * click.
     */
    override fun fireAction(data: ActionItemData?, trackingData: BaseTrackingData?) {
        handleClickActionEvent(data)
    }

    /**
     * The title button of accordion 8 dispatches its action. The bottom, right and expand/collapse
     * buttons of accordion 8 are delegated to the superclass near the end of the class.
     */
    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * Calls handleActionItemData directly inside execute. This is the same path the one-argument
     * handleClickActionEvent takes, with the liveness check done once instead of through the
     * private overload.
     */
    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        execute { activity ->
            handleActionItemData(activity, data?.actionItemData)
        }
    }

    /**
     * The outer execute only gates. Its lambda parameter shadows the constructor property of the
     * same name, and the inner handleClickActionEvent checks the activity again before resolving
     * clickAction. The similarly named onV2ImageTextSnippetType77Interaction near the end returns
     * Unit.
     */
    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetType77Data?) {
        execute { activity ->
            handleClickActionEvent(data?.clickAction)
        }
    }

    /**
     * Always true, whatever newIsChecked is, so every new radio button 3 selection is accepted by
     * this provider.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newIsChecked: Boolean) = true

    /**
     * data, the action that was tapped, is dispatched directly inside execute. The type 27 snippet
     * data passed alongside it is not used.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(
        data: ActionItemData?,
        type: ZV2ImageTextSnippetDataType27?
    ) {
        execute { activity ->
            handleActionItemData(activity, data)
        }
    }

    /**
     * Taps on accordion types 5 and 3 return Unit, and so do billboard page selections and clicks,
     * so expanding and paging are left entirely to the views.
     */
    override fun handleAccordionSnippetType5Tap(type: AccordionSnippetDataType5?) = Unit

    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) = Unit

    override fun onBillBoardType1PageSelected(position: Int, data: ViewPagerV2Data?) = Unit

    override fun onBillBoardType1Clicked(position: Int, data: ViewPagerV2Data?) = Unit

    /**
     * The capital O in the name follows the supertype member this overrides. Image-text type 13
     * dispatches its own clickAction; its right icon callback goes to the superclass near the end.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Takes the right button's action, not the header's own clickAction; a tap on the header
     * itself arrives at onHeaderType2Clicked.
     */
    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        execute { activity ->
            handleActionItemData(activity, data?.rightButton?.clickAction)
        }
    }

    /**
     * Form fields handed to this provider are not processed.
     */
    override fun handleFormField(formField: FormField?) = Unit

    /**
     * This overload takes timer snippet type 2 data and does nothing. The single-argument
     * onButtonClicked further down does dispatch, by way of handleButtonClickInteraction.
     */
    override fun onButtonClicked(data: ActionItemData?, type: TimerSnippetDataType2?) = Unit

    /**
     * Background colour changes tied to an action are ignored.
     */
    override fun onOnActionBGColorChanged(actionItemData: ActionItemData?) = Unit

    /**
     * isSelected is not used: selecting and deselecting both dispatch the same action.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData?, isSelected: Boolean) {
        handleClickActionEvent(actionItemData)
    }

    /**
     * Fires on every checkbox state change, in either direction, with the same action.
     */
    override fun onCheckboxStateChanged(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * The action snippet type 3 button dispatches the given action.
     */
    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * Expanding accordion type 1 needs no action from this provider.
     */
    override fun onAccordionSnippetType1ExpandClicked(
        accordionDataType1: AccordionSnippetDataType1
    ) = Unit

    /**
     * The bottom right button dispatches its action as passed in.
     */
    override fun onBottomRightButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * An error state's button dispatches its clickAction. A null ButtonData or a null action
     * leaves the error state as it is from this provider's side.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.clickAction)
    }

    /**
     * index and type are not used; only data is resolved. The rating star bar callback below,
     * which carries PostOrderReviewActionData, returns Unit instead.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        data: ActionItemData,
        type: CrystalSnippetDataType1,
        index: Int
    ) {
        handleClickActionEvent(data)
    }

    override fun onCrystalSnippet1RatingStarBarClicked(
        data: PostOrderReviewActionData?,
        type: CrystalSnippetDataType1?,
        index: Int
    ) = Unit

    /**
     * Footer type 3 dispatches its action as passed in.
     */
    override fun onFooterType3Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * Calculation item taps are ignored.
     */
    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) = Unit

    /**
     * Walks bottomContainer, then rightButton, then clickAction; a null at any step yields null,
     * and no action runs. Header type 7's bottom container callback above reads actionItemData
     * from the header data instead.
     */
    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        handleClickActionEvent(type?.bottomContainer?.rightButton?.clickAction)
    }

    /**
     * The V2 type 55 bottom button is ignored; the snippet click, onV2ImageTextSnippet55Clicked,
     * dispatches.
     */
    override fun onImageTextSnippet55BottomButtonClicked(data: V2ImageTextSnippetViewDataType55?) = Unit

    /**
     * Header type 2 as a whole dispatches its clickAction; its right button has a separate
     * callback above.
     */
    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Header type 3 dispatches its clickAction.
     */
    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * clickAction is non-null here and is dispatched as given; the offer data itself is not
     * consulted.
     */
    override fun onCrystalOfferSnippetButtonTapped(
        data: CrystalOfferSnippetData?,
        clickAction: ActionItemData
    ) {
        handleClickActionEvent(clickAction)
    }

    /**
     * Crystal offer toggle states and favourite icon taps on type 38 are ignored.
     */
    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) = Unit

    override fun onFavoriteIconClicked(type: ImageTextSnippetDataType38?) = Unit

    /**
     * The accordion 2 action, with its title, id and search term, is not performed by this
     * provider.
     */
    override fun onAccordion2SnippetType1PerformAction(
        action: ActionItemData?,
        title: String?,
        id: String?,
        searchTerm: String?
    ) = Unit

    /**
     * V2 type 69 interactions dispatch the snippet's clickAction. The similarly named
     * onV2ImageTextSnippetType69Interaction near the end returns Unit.
     */
    override fun handleV2ImageTextSnippetType69Interaction(type: V2ImageTextSnippetDataType69?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * Focus changes are ignored.
     */
    override fun onFocusChange(hasFocus: Boolean) = Unit

    /**
     * Public one-argument entry used by most callbacks here. It forwards to the private overload
     * with a null listener, which runs execute and then handleActionItemData. Kotlin resolves
     * positional single-argument calls, and calls naming data, to this overload because it needs
     * no default values.
     */
    fun handleClickActionEvent(data: ActionItemData?) {
        // The named apiCallActionListener argument selects the private two-argument overload near
        // the end of the class, not this one or the six-argument override, so the call does not
        // recurse.
        handleClickActionEvent(data, apiCallActionListener = null)
    }

    /**
     * Expanding text snippet type 6 needs no action here; its button callback,
     * onZTextSnippetType6ButtonClicked, dispatches.
     */
    override fun onExpandableTextClicked(data: ZTextSnippetType6Data) = Unit

    /**
     * The counter snippet's button dispatches its clickAction. A null button or a null action
     * gives nothing.
     */
    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Action item callbacks 2 and 1 each dispatch their action unchanged.
     */
    override fun onActionItem2Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * Collapsible button renderer data carries its own clickAction, which is dispatched.
     */
    override fun onCollapsibleItemClicked(collapsibleData: ZCollapsibleButtonRendererData?) {
        handleClickActionEvent(collapsibleData?.clickAction)
    }

    /**
     * Transaction row taps dispatch the row's action. The gift card transaction callback below,
     * which receives TransactionItemData, returns Unit.
     */
    override fun onTransactionRowSnippetClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * Background action buttons dispatch their action.
     */
    override fun onBGActionButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * The Player listener events from here through onDeviceVolumeChanged are ignored, as are
     * repeat, minimize, expand/collapse and detail-page animation callbacks. This provider keeps
     * no playback state of its own.
     */
    override fun onEvents(player: Player, events: Player.Events) = Unit

    override fun onAvailableCommandsChanged(commands: Player.Commands) = Unit

    override fun onCues(cues: CueGroup) = Unit

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) = Unit

    override fun onAudioAttributesChanged(attributes: AudioAttributes) = Unit

    override fun onAudioSessionIdChanged(audioSessionId: Int) = Unit

    override fun onRepeatVideoClicked() = Unit

    override fun onMinimizeButtonInteracted(isMinimized:Boolean) = Unit

    override fun onPlayerExpandCollapseToggle(expandCollapse: Boolean)= Unit

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) = Unit

    override fun onDetailPageAnimationCompleted() = Unit

    /**
     * Reads bottomButtonData of V2 type 10. The same data type's right button, second right
     * button, top button and stepper each have their own callback further down.
     */
    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        handleClickActionEvent(type?.bottomButtonData?.clickAction)
    }

    /**
     * The header type 9 bottom container as a whole dispatches bottomContainer.clickAction,
     * separate from the right button callback above.
     */
    override fun onHeaderSnippetType9BottomContainerClicked(headerData: HeaderSnippetType9Data?) {
        handleClickActionEvent(headerData?.bottomContainer?.clickAction)
    }

    /**
     * Gift card transaction taps are ignored here, unlike the generic transaction row callback
     * above.
     */
    override fun onGiftCardsTransactionClicked(data: TransactionItemData) = Unit

    /**
     * Video error, curation playback completion and curation volume toggles are ignored.
     */
    override fun onVideoErrorInteracted() = Unit

    override fun onCuration2PlaybackComplete() = Unit

    override fun onCurationV2VolumeToggled() = Unit

    /**
     * The receipt snippet's interaction data is resolved as an ordinary action.
     */
    override fun onReceiptSnippetType1InteractionHappened(interactionData: ActionItemData?) {
        handleClickActionEvent(interactionData)
    }

    /**
     * Sharing from header type 5 and the crystal snippet 1 review callback both return Unit.
     */
    override fun onHeaderType5ShareButtonClicked(data: SnippetHeaderData?) = Unit

    override fun onCrystalSnippet1(data: PostOrderReviewActionData?) = Unit

    /**
     * The V2 type 31 interaction, with its action list, is ignored.
     */
    override fun handleV2ImageTextSnippetType31SnippetInteracted(
        type: ZV2ImageTextSnippetType31Data?,
        data: ActionItemData?,
        list: MutableList<ActionItemData?>?
    ) = Unit

    /**
     * Clicking or selecting the custom image-text snippet does nothing, but a change of its check
     * mode does dispatch the given action.
     */
    override fun onCustomImageTextSnippetClicked(data: ActionItemData?) =
        Unit

    override fun onCustomImageTextSnippetSelected(data: ActionItemData?) =
        Unit

    override fun onCustomImageTextSnippetCheckModeChanged(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * Breadcrumb and "how it works" taps in collapse header type 5 both dispatch their action.
     */
    override fun onCollapseHeaderType5BreadcrumbClick(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onCollapseHeader5HowItWorksButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * USP scroll events are ignored.
     */
    override fun onUSPScrolled(actionItemData: ActionItemData?) =
        Unit

    /**
     * Web view errors and events are ignored, and the logout button does nothing here.
     */
    override fun onWebViewError(isError: Boolean) = Unit

    override fun onWebViewEventTriggered(url: String?) = Unit

    override fun onLogoutButtonClicked() = Unit

    /**
     * Compile-time string constants exposed on the class; none of them is read inside this class.
     */
    companion object {
        const val KEY_INTERACTION_SOURCE = "key_interaction_source"
        const val KEY_INTERACTION_DEEPLINK_PARAMS = "key_interaction_deeplink_params"
        const val KEY_SNIPPET_RESPONSE_DATA = "SNIPPET_RESPONSE_DATA"
        const val KEY_SNIPPET_ID = "source_snippet_id"
        const val KEY_MESSAGE = "message"
        const val EVENT_VIDEO_COMPLETED = "O2HomeVideoCardWatchedCompletely"
        const val QUERY_PARAM_NO_CROP = "no_crop"
        const val KEY_POST_BODY = "post_body"
        const val KEY_IMAGE_URL = "image_url"
        const val KEY_ENTITY_ID = "ENTITY_ID"
        const val KEY_SNIPPET_TITLE = "key_snippet_title"
        const val KEY_SNIPPET_IMAGE_URL = "key_snippet_image_url"
    }

    /**
     * Each onImageTextTypeNClick from here through type 6 reads clickAction straight off the
     * snippet data. A null snippet short-circuits to null, and nothing is resolved.
     */
    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * The Z-prefixed V2 type 6 data exposes its action as actionItemData, and this handler calls
     * handleActionItemData inside execute itself.
     */
    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        execute {
            handleActionItemData(it, type?.actionItemData)
        }
    }

    /**
     * Info rail type 4 dispatches its action; its right icon callback goes to the superclass near
     * the end.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    /**
     * uiTrackingData is not used; only the action is dispatched.
     */
    override fun onInfoRailType3Clicked(data: ActionItemData?, uiTrackingData: UiTrackingData?) {
        handleClickActionEvent(data)
    }

    /**
     * The info rail type 9 button dispatches its clickAction.
     */
    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.clickAction)
    }

    /**
     * One of three onItemClicked overloads. Rail items dispatch their own clickAction; the
     * multi-scroll and V3 type 2 overloads appear near the end.
     */
    override fun onItemClicked(item: RailItemsData?) {
        handleClickActionEvent(item?.clickAction)
    }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * For V2 type 9 only the bottom button's action is read; the snippet's own clickAction is not
     * used by this callback.
     */
    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        handleClickActionEvent(type?.bottomButton?.clickAction)
    }

    /**
     * getBottomButton() is a method on the type 10 data, and its result goes straight to
     * handleActionItemData inside execute.
     */
    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        execute {
            handleActionItemData(it, type?.getBottomButton()?.clickAction)
        }
    }

    /**
     * Image-text types 17 and 16 dispatch their clickAction.
     */
    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16?) {
        handleClickActionEvent(dataType16?.clickAction)
    }

    /**
     * The field is spelled actionitemData on this data class. The same field serves
     * onZV2ImageTextSnippetType47ResCardClick near the end.
     */
    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        handleClickActionEvent(type?.actionitemData)
    }

    /**
     * V2 types 3 and 1 dispatch their clickAction.
     */
    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * Image-text type 23 dispatches its clickAction.
     */
    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * Z V2 type 7 exposes actionItemData, resolved directly inside execute.
     */
    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) {
        execute {
            handleActionItemData(it, type?.actionItemData)
        }
    }

    /**
     * Takes V2 type 10 data and dispatches its rightButton action.
     */
    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        handleClickActionEvent(type?.rightButton?.clickAction)
    }

    /**
     * This V2 type 15 action click does nothing; only onImageTextType15V2BottomActionClick further
     * down dispatches for type 15.
     */
    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        // no-op
    }

    /**
     * Neither the click action nor updatedSelectedFilters is used, so filter selections in info
     * rail type 16 are not applied by this provider.
     */
    override fun onInfoRailType16FilterItemClicked(
        clickAction: ActionItemData?,
        updatedSelectedFilters: Map<String, List<SnippetItem>>?,
    ) {
        // no-op
    }

    /**
     * The V2 type 55 right button is ignored.
     */
    override fun onImageTextSnippet55RightButtonClicked(type: V2ImageTextSnippetViewDataType55?) {
        // no-op
    }

    /**
     * Type 32 data has three entry points: the action button, the whole snippet and the second
     * image. Each reads a different clickAction source.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: ImageTextSnippetType32Data?) {
        handleClickActionEvent(data?.button?.clickAction)
    }

    override fun onImageTextSnippetDataType32Clicked(data: ImageTextSnippetType32Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: ImageTextSnippetType32Data?) {
        handleClickActionEvent(data?.imageData2?.clickAction)
    }

    /**
     * V2 type 33 data goes through handleActionItemData directly, while the non-V2
     * ImageTextSnippetDataType33 below uses handleClickActionEvent. Both end in resolveActionItem.
     */
    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33?) {
        execute {
            handleActionItemData(it, data?.clickAction)
        }
    }

    /**
     * data is non-null here. Type 33's cross button and impressions go to the superclass, and its
     * top right button does too.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        handleClickActionEvent(data.clickAction)
    }

    /**
     * The V2 type 34 snippet and its bottom container each resolve their own clickAction inside
     * execute.
     */
    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?) {
        execute {
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?) {
        execute {
            handleActionItemData(it, data?.clickAction)
        }
    }

    /**
     * Image timer snippet type 1 clicks are ignored.
     */
    override fun onImageTimerSnippetType1Clicked(actionItemData: ActionItemData?) {
        // no-op
    }

    /**
     * The type 26 item dispatches its clickAction; its "viewed" event goes to the superclass near
     * the end.
     */
    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * Image-text type 35 dispatches its clickAction.
     */
    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * The info type 7 button dispatches its clickAction.
     */
    override fun onInfoType7ButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.clickAction)
    }

    /**
     * Reads the button inside info rail type 5 data. The rail's animation start and finish
     * callbacks below do nothing.
     */
    override fun onInfoRailType5ButtonClicked(infoRailData: InfoRailType5Data?) {
        handleClickActionEvent(infoRailData?.buttonData?.clickAction)
    }

    /**
     * Taps on interactive snippet type 2 and on its right image are ignored.
     */
    override fun onInteractiveSnippetType2Clicked(type: InteractiveSnippetDataType2?) {
        // no-op
    }

    override fun onInteractiveSnippetType2RightImageClicked(type: InteractiveSnippetDataType2?) {
        // no-op
    }

    /**
     * Image-text types 41 and 42 dispatch their clickAction.
     */
    override fun onImageTextType41Click(type: ImageTextSnippetDataType41?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * Type 30 resolves its clickAction inside execute. Its right button and right icon callbacks
     * go to the superclass near the end.
     */
    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        execute {
            handleActionItemData(it, type?.clickAction)
        }
    }

    /**
     * data, the action that was tapped, is dispatched; the snippet argument is not used.
     */
    override fun onImageTextType43Click(
        data: ActionItemData?,
        snippet: ImageTextSnippetDataType43?,
    ) {
        handleClickActionEvent(data)
    }

    /**
     * The type 43 button's ButtonData supplies the action; the snippet is not used.
     */
    override fun onImageTextType43ButtonClick(
        buttonData: ButtonData?,
        snippet: ImageTextSnippetDataType43?,
    ) {
        handleClickActionEvent(buttonData?.clickAction)
    }

    /**
     * Info rail type 7's bottom view carries restaurant card data, and that data's clickAction is
     * dispatched.
     */
    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * type is not used; only the button's clickAction is dispatched.
     */
    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, type: String?) {
        handleClickActionEvent(buttonData?.clickAction)
    }

    /**
     * Tab changes in info rail type 10 are ignored.
     */
    override fun onInfoRailType10TabChanged(infoRailType10ItemData: InfoRailType10ItemData) {
        // no-op
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        // no-op
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        // no-op
    }

    /**
     * Loading and playing state changes from the player are ignored here.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {

    }

    /**
     * The annotation matches the deprecated Player.Listener member this overrides; its
     * replacement, onIsLoadingChanged above, is also empty.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }

    /**
     * Image-text type 25 dispatches its clickAction.
     */
    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * For V2 type 14 the right action is the button's action; a tap on the whole snippet arrives
     * at onV2ImageTextSnippetType14Clicked.
     */
    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        handleClickActionEvent(type?.button?.clickAction)
    }

    /**
     * Of the V2 type 15 callbacks, only the bottom action dispatches; the right action and the
     * plain action click do nothing.
     */
    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        // no-op
    }

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        handleClickActionEvent(type?.bottomButton?.clickAction)
    }

    /**
     * V2 type 14 impressions are ignored.
     */
    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        // no-op
    }

    /**
     * After this runs, execute finds no activity, so every callback routed through execute or
     * handleClickActionEvent does nothing. Members delegated with super<...> do not read this
     * reference, and neither does the VideoPreferences write in the video 11 mute handler.
     */
    override fun onProviderCleared() {
        activityWeakReference.clear()
    }

    /**
     * First rendered frame and retry taps are ignored.
     */
    override fun onRenderedFirstFrame() {}

    override fun onRetryClicked() {}

    /**
     * Both deprecated player callbacks here are empty, matching the newer onPositionDiscontinuity
     * and onPlaybackStateChanged overloads near the end.
     */
    @Deprecated("")
    override fun onPlayerStateChanged(isRotating: Boolean, hashCode: Int) {}

    @Deprecated("")
    override fun onPositionDiscontinuity(reason: Int) {}

    /**
     * This overload, taking V2 type 69 data, does nothing. The YProvider overload near the end
     * goes to the superclass.
     */
    override fun onMaxQuantityAdded(snippetData: V2ImageTextSnippetDataType69?) {}

    /**
     * Expanding a type 36 menu item description needs no action; the type 38 overload near the end
     * is empty too.
     */
    override fun onMenuItemDescriptionExpanded(menuItemType36Data: ImageTextSnippetDataType36?) {
    }

    /**
     * Buttons 1 and 2 of multiline type 7 both sit in bottomContainer, and each dispatches its own
     * clickAction.
     */
    override fun onMultilineTextSnippetType7Button1Click(
        data: MultilineTextSnippetDataType7?
    ) {
        handleClickActionEvent(data?.bottomContainer?.button1?.clickAction)
    }

    override fun onMultilineTextSnippetType7Button2Click(
        data: MultilineTextSnippetDataType7?
    ) {
        handleClickActionEvent(data?.bottomContainer?.button2?.clickAction)
    }

    /**
     * The multiline type 9 button dispatches its clickAction.
     */
    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.clickAction)
    }

    /**
     * The multiline type 4 button dispatches its clickAction. A separately named
     * handleMultilineTextSnippetType4ClickAction goes to the superclass further down.
     */
    override fun onMultilineType4ButtonClicked(buttonData: ButtonData) {
        handleClickActionEvent(buttonData?.clickAction)
    }

    /**
     * Tab switches are ignored.
     */
    override fun onPositionSelected(tabPosition: Int, previousSelectedTabPosition: Int, tabSwitchData: TabSwitchData?) {}

    /**
     * Reads item.data.rightImage.clickAction; a section header whose right image has no action
     * gives null, and nothing runs.
     */
    override fun onRightActionClicked(item: SectionHeaderVR.SectionHeaderItem?) {
        handleClickActionEvent(item?.data?.rightImage?.clickAction)
    }

    /**
     * Generic right buttons dispatch their clickAction. The overload for crystal type 1 data
     * further down reads that data's rightButton.
     */
    override fun onRightButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.clickAction)
    }

    /**
     * The res V2 type 7 bottom item and multi-image taps dispatch their action as passed in.
     */
    override fun onResV2Type7BottomItemClicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onMultiImageClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * The order history type 1 snippet tap and its status tap both resolve the snippet's
     * clickAction, so they lead to the same action.
     */
    override fun onOrderHistoryType1SnippetClicked(snippetData: ZOrderHistorySnippetType1Data?) {
        execute { handleActionItemData(it, snippetData?.clickAction) }
    }

    override fun onOrderHistoryType1SnippetStatusClicked(snippetData: ZOrderHistorySnippetType1Data?) {
        execute { handleActionItemData(it, snippetData?.clickAction) }
    }

    /**
     * Long presses on the order history type 1 title container are ignored.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(snippetData: ZOrderHistorySnippetType1Data?) {}

    /**
     * The right button's action is resolved directly inside execute.
     */
    override fun onOrderHistoryType1SnippetRightButtonClicked(actionItemData: ActionItemData?) {
        execute { handleActionItemData(it, actionItemData) }
    }

    /**
     * Order history type 2 dispatches the snippet's clickAction.
     */
    override fun onOrderHistoryType2SnippetClicked(snippetData: OrderHistorySnippetType2Data) {
        handleClickActionEvent(snippetData?.clickAction)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(snippetData: OrderHistorySnippetType2Data) {
        // Prefers the top container's action and falls back to the snippet's. With
        // topContainer.clickAction null and clickAction set, the snippet action runs; with both
        // null, nothing runs.
        handleClickActionEvent(snippetData?.topContainer?.clickAction?: snippetData?.clickAction)
    }

    /**
     * newRating is not passed on; the rating data's own action is resolved whichever star was
     * chosen.
     */
    override fun onOrderHistoryType2RatingChanged(
        snippetData: OrderHistorySnippetType2Data?,
        ratingData: ActionItemData?,
        newRating: Int
    ) {
        handleClickActionEvent(ratingData)
    }

    /**
     * The button and top right button callbacks each dispatch the buttonData action; the snippet
     * data is not used.
     */
    override fun onOrderHistoryType2ButtonClicked(
        snippetData: OrderHistorySnippetType2Data?,
        buttonData: ActionItemData?
    ) {
        handleClickActionEvent(buttonData)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        snippetData: OrderHistorySnippetType2Data?,
        buttonData: ActionItemData?
    ) {
        handleClickActionEvent(buttonData)
    }

    /**
     * The mute toggle on res card video 15 is ignored. The video 11 overload near the end, by
     * contrast, stores the sound setting.
     */
    override fun onMuteButtonClicked(videoData: ZV2ResCardVideoData15, isVideoMuted: Boolean) {
        //NA
    }

    /**
     * Selection changes in radio button snippet 3 need no action; its button, below, does
     * dispatch.
     */
    override fun onRadioButtonSnippet3SelectedChanged(data: RadioButton3Snippet?) {
        //do Nothing
    }

    /**
     * Taps on multiline type 10 and its bottom tag are ignored, while taps on multiline type 11
     * below dispatch their clickAction.
     */
    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10) {
        //do nothing
    }

    override fun onMultiLineTextSnippetType10BottomTagClicked(actionItemData: ActionItemData) {}

    /**
     * Reads the radio button snippet's buttonData and dispatches its clickAction.
     */
    override fun onRadioButtonSnippet3ButtonClicked(data: RadioButton3Snippet?) {
        handleClickActionEvent(data?.buttonData?.clickAction)
    }

    override fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * The rating info action is resolved directly inside execute.
     */
    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {
        execute { handleActionItemData(it, actionItemData) }
    }

    /**
     * snippetType1Data is not used; the button's action is resolved inside execute.
     */
    override fun onMultilineButtonClicked(
        actionItemData: ActionItemData?,
        snippetType1Data: MultilineTextSnippetDataType1?
    ) {
        execute { handleActionItemData(it, actionItemData) }
    }

    /**
     * The remaining Player listener callbacks through onPlayerErrorChanged are empty, including
     * both error callbacks. A PlaybackException reaching them is neither shown nor logged by this
     * class.
     */
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

    override fun onPlaybackStateChanged(state: Int) {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onPlayerError(error: PlaybackException) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onPlaylistMetadataChanged(playlistMetadata: MediaMetadata) {}

    override fun onMetadata(metadata: Metadata) {}

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    /**
     * Multiline type 2 and its bottom container button each resolve their own clickAction inside
     * execute.
     */
    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        execute { handleActionItemData(it, data?.clickAction) }
    }

    override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?) {
        execute { handleActionItemData(it, buttonData?.clickAction) }
    }

    /**
     * Payment snippet type 1: the container tap dispatches the snippet's clickAction. The
     * checkbox, right icon, subtitle right icon and button each have their own action source
     * below.
     */
    override fun onPaymentSnippetType1ContainerClicked(snippetData: PaymentSnippetType1Data?) {
        handleClickActionEvent(snippetData?.clickAction)
    }

    /**
     * isChecked is not examined: the checkbox data's clickAction runs both when checking and when
     * unchecking.
     */
    override fun onPaymentSnippetType1CheckBoxClicked(
        isChecked: Boolean?,
        snippetData: ImageTextCheckBox3Data?
    ) {
        handleClickActionEvent(snippetData?.clickAction)
    }

    /**
     * Same source as the container tap, so selecting with the radio button and tapping the card
     * resolve the same action.
     */
    override fun onPaymentSnippetType1RadioButtonClicked(snippetType1Data: PaymentSnippetType1Data?) {
        handleClickActionEvent(snippetType1Data?.clickAction)
    }

    /**
     * Right icon and subtitle right icon actions arrive already extracted and are dispatched as
     * given.
     */
    override fun onPaymentSnippetType1RightIconClicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onPaymentSnippetType1SubtitleRightIconClicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    /**
     * The type 1 button dispatches its clickAction.
     */
    override fun onPaymentSnippetType1ButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.clickAction)
    }

    /**
     * Payment snippet type 2 container taps dispatch the snippet's clickAction.
     */
    override fun onPaymentSnippetType2ContainerClicked(snippetData: PaymentSnippetType2Data?) {
        handleClickActionEvent(snippetData?.clickAction)
    }

    /**
     * Uses the snippet's clickAction, the same one the container tap resolves, not a separate
     * button action.
     */
    override fun onPaymentSnippetType2ExpandedBottomButtonClicked(snippetType2Data: PaymentSnippetType2Data?) {
        handleClickActionEvent(snippetType2Data?.clickAction)
    }

    /**
     * Toggling type 2 needs no action from this provider. The container toggles for types 3, 4 and
     * 5 are empty too.
     */
    override fun onPaymentSnippetType2ContainerToggled(snippetType2Data: PaymentSnippetType2Data?) {}

    /**
     * Payment snippet type 3 container taps dispatch the snippet's clickAction.
     */
    override fun onPaymentSnippetType3ContainerClicked(snippetData: PaymentSnippetType3Data?) {
        handleClickActionEvent(snippetData?.clickAction)
    }

    override fun onPaymentSnippetType3ContainerToggled(snippetType3Data: PaymentSnippetType3Data?) {}

    /**
     * The right and left expanded buttons of type 3 each pass their own ButtonData, and its
     * clickAction is dispatched.
     */
    override fun onPaymentSnippetType3ExpandedRightButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.clickAction)
    }

    override fun onPaymentSnippetType3ExpandedLeftButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.clickAction)
    }

    /**
     * Payment snippet type 4 container taps dispatch the snippet's clickAction.
     */
    override fun onPaymentSnippetType4ContainerClicked(snippetData: PaymentSnippetType4Data?) {
        handleClickActionEvent(snippetData?.clickAction)
    }

    override fun onPaymentSnippetType4ContainerToggled(snippetType4Data: PaymentSnippetType4Data?) {}

    /**
     * Items inside type 4 and type 5 containers are PaymentSnippetType1Data, and their clickAction
     * is dispatched as for a standalone type 1.
     */
    override fun onPaymentSnippetType4ItemClicked(snippetData: PaymentSnippetType1Data?) {
        handleClickActionEvent(snippetData?.clickAction)
    }

    /**
     * Payment snippet type 5 container taps dispatch the snippet's clickAction.
     */
    override fun onPaymentSnippetType5ContainerClicked(snippetData: PaymentSnippetType5Data?) {
        handleClickActionEvent(snippetData?.clickAction)
    }

    override fun onPaymentSnippetType5ItemClicked(snippetData: PaymentSnippetType1Data?) {
        handleClickActionEvent(snippetData?.clickAction)
    }

    /**
     * The type 5 container's right button dispatches its clickAction.
     */
    override fun onPaymentSnippetType5ContainerRightButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.clickAction)
    }

    /**
     * The progress snippet type 1 right button dispatches its clickAction.
     */
    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.clickAction)
    }

    /**
     * Runs without any user tap. When the progress animation finishes, the completion action read
     * through getCompletionAction() is resolved; when there is none, nothing runs.
     */
    override fun onProgressSnippetType1AnimationFinished(snippetData: ProgressSnippetType1Data?) {
        handleClickActionEvent(snippetData?.progressBarData?.getCompletionAction())
    }

    override fun onPaymentSnippetType5ContainerToggled(snippetType5Data: PaymentSnippetType5Data?) {}

    /**
     * Unlike the type 1 checkbox callback, which dispatches, the type 5 checkbox does nothing
     * here.
     */
    override fun onPaymentSnippetType5CheckBoxClicked(
        isChecked: Boolean?,
        snippetData: ImageTextCheckBox3Data?
    ) {
    }

    /**
     * Taps on multiline text snippet 1 itself are ignored; its button goes through
     * onMultilineButtonClicked above.
     */
    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {}

    override fun onPlanWidgetSnippetType3Click(view: View, snippetData: PlanWidgetSnippetType3Data?) {
        // Looks up stateConfig with the snippet's current state and dispatches that entry's
        // clickAction. A state with no entry, or a null snippetData, gives null, and nothing runs.
        // Inside the ?. chain snippetData is already known to be non-null, so .state needs no safe
        // call. view is not used.
        handleClickActionEvent(snippetData?.stateConfig?.get(snippetData.state)?.clickAction)
    }

    // Sub item button click Action
    override fun onSubItemButtonClicked(data: ActionItemData?) {
        // Wrapped in execute, so the activity is checked here and again inside
        // handleClickActionEvent.
        execute { handleClickActionEvent(data = data) }
    }

    // Right Text Click Action
    override fun onRightTextTapped(actionItemData: ActionItemData?) {
        // The right text's action is dispatched through the one-argument overload, selected by the
        // name data.
        handleClickActionEvent(data = actionItemData)
    }

    // Single Tag Item Click Action
    override fun onSingleTagItemClicked(extraData: ActionItemData?) {
        // The tag's extra data is treated as the action to resolve.
        handleClickActionEvent(data = extraData)
    }

    // Single Image Action
    override fun onSingleImageClicked(data: ActionItemData?) {
        handleClickActionEvent(data = data)
    }

    override fun onSavingsSnippetBottomContainerClicked(
        actionItemData: ActionItemData?,
        snippetData: ZSavingSnippetDataType1?
    ) {
        execute {
            // snippetData is not used; the action is resolved directly, with named arguments
            // matching handleActionItemData's parameters.
            handleActionItemData(context = it, actionItemData = actionItemData)
        }
    }

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        execute {
            // getButton() is a method on the scratch card data. The button action and the card's
            // own clickAction come through separate callbacks.
            handleClickActionEvent(data = data?.getButton()?.clickAction)
        }
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        // A tap on the scratch card itself dispatches its clickAction.
        handleClickActionEvent(data?.clickAction)
    }

    // Text Snippet Type 2 Action
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData?) {
        // Text snippet type 2 dispatches the action passed in.
        handleClickActionEvent(data = actionItemData)
    }

    // Text Snippet Type 3 Action
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        // Text snippet type 3 dispatches its clickAction.
        handleClickActionEvent(data = data?.clickAction)
    }

    // Staggered RV Action
    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        // A staggered list item's action is checked for a live activity here and again inside
        // handleClickActionEvent.
        execute { handleClickActionEvent(data = data) }
    }

    // Snippet 32 Bottom Button Action
    override fun onSnippetType32BottomButtonClicked(snippet: ImageTextSnippetDataType32?) {
        // Reads the type 32 snippet's bottomButton, not the snippet's own clickAction, which the
        // next callback dispatches.
        handleClickActionEvent(data = snippet?.bottomButton?.clickAction)
    }

    // Snippet 32 Click Action
    override fun onSnippetType32Clicked(snippet: ImageTextSnippetDataType32?) {
        handleClickActionEvent(snippet?.clickAction)
    }

    // Ticket Snippet Type 3 Action
    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        // Ticket type 3 dispatches its clickAction.
        handleClickActionEvent(data?.clickAction)
    }

    // Ticket Snippet Type 6 Action
    override fun onTicketSnippetType6BottomButtonClicked(snippet: TicketSnippetType6Data?) {
        // Walks bottomContainerData, then button, then clickAction; a null at any step yields
        // null.
        handleClickActionEvent(data = snippet?.bottomContainerData?.button?.clickAction)
    }

    // Ticket Snippet Type 6 Action
    override fun onTicketSnippetType6Clicked(snippet: TicketSnippetType6Data?) {
        // A tap on ticket type 6 itself dispatches its clickAction.
        handleClickActionEvent(snippet?.clickAction)
    }

    // Cell 37 Bottom Button Action
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        // The bottom button callback for cell 37 dispatches the snippet's own clickAction, not an
        // action read from a button field.
        handleClickActionEvent(data = data?.clickAction)
    }

    // Sub Snippet Click In Snippet 37
    override fun onSnippetType37Clicked(
        actionData: ActionItemData,
        data: ImageTextSnippetDataType37
    ) {
        // actionData, the sub-snippet's action, is dispatched; data is not used.
        handleClickActionEvent(actionData)
    }

    /**
     * The right button of type 37 arrives as a non-null action and is dispatched; the snippet is
     * not used.
     */
    override fun onSnippetType37RightButtonClicked(
        data: ActionItemData,
        snippet: ImageTextSnippetDataType37
    ) {
        handleClickActionEvent(data)
    }

    /**
     * Toggle button clicks on type 37 are ignored.
     */
    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData?,
        callBack: ((Boolean) -> Unit)?
    ) {
    }

    /**
     * item is untyped. A safe cast picks out ImageTextSnippetDataType14; any other item, or null,
     * yields a null action, and nothing runs.
     */
    override fun onType14ItemClicked(item: Any?) {
        val snippetData = (item as? ImageTextSnippetDataType14)
        handleClickActionEvent(snippetData?.clickAction)
    }

    // Snippet Click 12
    override fun onSnippetClicked(data: ImageTextSnippetDataType12?) {
        // Overload for type 12 data. The other onSnippetClicked overloads, taking ActionItemData,
        // type 24 or V4 type 15 data, are handled near the end, two by the superclass and one as
        // Unit.
        handleClickActionEvent(data = data?.clickAction)
    }

    // Snippet 48 Click
    override fun onSnippetType48Clicked(data: ActionItemData?, snippet: SnippetType48Data?) {
        // snippet is not used; the tapped action is dispatched.
        handleClickActionEvent(data)
    }

    /**
     * Seek increment, shuffle and skip-silence changes from the player are ignored.
     */
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    // Surface Size Changed
    override fun onSurfaceSizeChanged(
        width: Int,
        height: Int
    ) {

    }

    /**
     * The suffix button belongs to the TextData2, so a text with no button dispatches nothing.
     */
    override fun onSuffixButtonClicked(data: TextData2?) {
        handleClickActionEvent(data?.button?.clickAction)
    }

    /**
     * Tab snippet item clicks and unselections are ignored.
     */
    override fun onTabSnippetItemClicked(
        snippetData: TabSnippetData?,
        itemData: TabSnippetItemData?,
        position: Int?
    ) {

    }

    override fun onTabSnippetItemUnSelected(
        snippetData: TabSnippetData?,
        itemData: TabSnippetItemData?
    ) {

    }

    /**
     * Tag layout type 1 dispatches its clickAction.
     */
    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Z tag layout type 2 exposes actionItemData, resolved directly inside execute with named
     * arguments.
     */
    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        execute {
            handleActionItemData(context = it, actionItemData = data?.actionItemData)
        }
    }

    /**
     * The action of tag layout type 3 comes from its rightButton.
     */
    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        handleClickActionEvent(data?.rightButton?.clickAction)
    }

    /**
     * Text button snippet type 5 and both text button type 3 callbacks dispatch their action as
     * given.
     */
    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * Clicks on a ZTextViewSnippet and on its parent are ignored. Its right icon callback goes to
     * the superclass near the end.
     */
    override fun onTextClicked(
        view: View,
        textViewData: ZTextViewSnippetData
    ) {

    }

    override fun onTextParentClicked(
        view: View?,
        textViewData: ZTextViewSnippetData?
    ) {

    }

    /**
     * Text snippet type 10 exposes its action as actionItemData, not clickAction.
     */
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data?) {
        handleClickActionEvent(data?.actionItemData)
    }

    /**
     * Text snippet types 13 and 15 dispatch their clickAction.
     */
    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Dispatches the right button's action. The title button, bottom button and tooltip button of
     * type 15 arrive through their own callbacks.
     */
    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data) {
        handleClickActionEvent(data?.rightButtonData?.clickAction)
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData) {
        handleClickActionEvent(data)
    }

    /**
     * Each type 17 item carries its own clickAction.
     */
    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {
        handleClickActionEvent(item?.clickAction)
    }

    override fun onTextSnippetType3RightIconClick(
        data: ActionItemData?,
        actionContext: ActionContext?
    ) {
        // Naming actionContext binds this call to the six-argument override near the top of the
        // class. Neither the one-argument nor the private two-argument dispatcher has a parameter
        // of that name.
        handleClickActionEvent(data = data, actionContext = actionContext)
    }

    /**
     * Text snippet type 5 dispatches the action passed in.
     */
    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * The rating value is not forwarded; the text snippet's clickAction is resolved for any
     * rating.
     */
    override fun onTextSnippetType9RatingChanged(data: TextSnippetType9Data2?, rating: Int) {
        execute {
            handleActionItemData(context = it, actionItemData = data?.clickAction)
        }
    }

    /**
     * Ticket type 8 clicks are ignored.
     */
    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?) {

    }

    /**
     * Timeline changes from the player are ignored.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {

    }

    /**
     * Timer completion here does nothing; compare onZInputType3TimerEnd, which dispatches its
     * action.
     */
    override fun onTimerFinish(data: ActionItemData?) {

    }

    /**
     * The tip string is not used; the pill's own clickAction is resolved.
     */
    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, tip: String?) {
        execute {
            handleActionItemData(context = it, actionItemData = data?.clickAction)
        }
    }

    /**
     * The custom tip action and the reset button's clickAction are each resolved inside execute.
     */
    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        execute {
            handleActionItemData(context = it, actionItemData = data)
        }
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        execute {
            handleActionItemData(context = it, actionItemData = data?.clickAction)
        }
    }

    /**
     * Toggle interactions are ignored whatever the sourceId.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {

    }

    /**
     * The left and right buttons arrive differently: the left passes its action, while the right
     * passes the whole snippet data, and its rightButton is read here.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(clickAction: ActionItemData?) {
        handleClickActionEvent(data = clickAction)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData?) {
        handleClickActionEvent(data?.rightButton?.clickAction)
    }

    /**
     * The top right button dispatches its clickAction.
     */
    override fun onTopRightButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Track selection parameter and track changes from the player are ignored.
     */
    override fun onTrackSelectionParametersChanged(
        parameters: TrackSelectionParameters
    ) {

    }

    override fun onTracksChanged(tracks: Tracks) {

    }

    /**
     * Selecting a transaction tab, empty state or not, triggers nothing here.
     */
    override fun onTransactionTabSelected(
        tabData: TransactionCategoryData,
        data: TabsEmptyStateData?
    ) {

    }

    /**
     * Type 27 and type 28 items dispatch their clickAction.
     */
    override fun onType27ItemClicked(type27: ImageTextSnippetDataType27?) {
        handleClickActionEvent(type27?.clickAction)
    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * Type 36 and type 38 item clicks, decrements and failed or successful increments all have
     * empty bodies.
     */
    override fun onType36ItemClicked(data: ActionItemData?, type: ImageTextSnippetDataType36?, isSelected: Boolean) {}

    override fun onType36ItemDecremented(type: ImageTextSnippetDataType36?) {}

    override fun onType36ItemIncrementFailed(type: ImageTextSnippetDataType36?) {}

    override fun onType36ItemIncremented(type: ImageTextSnippetDataType36?) {}

    override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) {}

    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {}

    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {}

    /**
     * Type 40 items dispatch their clickAction.
     */
    override fun onType40ItemClicked(type: ImageTextSnippetDataType40) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * Decrease and increase both resolve stepperData.clickAction inside execute; no direction is
     * passed along with it.
     */
    override fun onType7SnippetStepperDecrease(data: TextSnippetType7Data2?) {
        execute { handleActionItemData(it, data?.stepperData?.clickAction) }
    }

    override fun onType7SnippetStepperIncrease(data: TextSnippetType7Data2?) {
        execute { handleActionItemData(it, data?.stepperData?.clickAction) }
    }

    /**
     * V2 type 55 snippet clicks dispatch, unlike its bottom and right buttons above.
     */
    override fun onV2ImageTextSnippet55Clicked(data: V2ImageTextSnippetViewDataType55?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * V2 type 59 has four action sources: the snippet's clickAction, buttonData, rightIcon1 and
     * rightIcon2, each with its own callback.
     */
    override fun onV2ImageTextSnippetDataType59Clicked(type: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(type: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent(type?.buttonData?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(type: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent(type?.rightIcon1?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(type: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent(type?.rightIcon2?.clickAction)
    }

    /**
     * The V2 type 10 stepper increment and top button are wrapped in execute as well as going
     * through the check inside handleClickActionEvent.
     */
    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        execute { handleClickActionEvent(type?.stepperData?.clickAction) }
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        execute { handleClickActionEvent(type?.topButtonData?.clickAction) }
    }

    /**
     * A tap on the whole V2 type 14 snippet dispatches its clickAction; the subtitle tail button
     * does nothing.
     */
    override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {}

    /**
     * The stepper's clickAction on Z V2 type 16 is dispatched inside execute.
     */
    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
        execute { handleClickActionEvent(data?.stepper?.clickAction) }
    }

    /**
     * The V2 type 18 package holds V2ImageTextSnippetDataType17, and a tap on an item dispatches
     * its clickAction.
     */
    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * All four V2 type 23 callbacks, including selection and stepper changes, are empty.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(type: V2ImageTextSnippetDataType23?, isSelected: Boolean) {}

    override fun onV2ImageTextSnippetType23Clicked(type: V2ImageTextSnippetDataType23?, isSelected: Boolean) {}

    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {}

    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {}

    /**
     * The V2 type 30 button and snippet taps are both wrapped in execute before dispatch.
     */
    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        execute { handleClickActionEvent(data) }
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ImageTextV2Type30Data?) {
        execute { handleClickActionEvent(data?.clickAction) }
    }

    /**
     * type is not used; the passed action is dispatched.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(type: V2ImageTextSnippetDataType37?, data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * V2 types 38 and 46 dispatch their clickAction, and the type 43 action is dispatched as
     * given.
     */
    override fun onV2ImageTextSnippetType38ItemClicked(type: V2ImageTextSnippetDataType38?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * V2 types 60, 63 and 64 dispatch their clickAction. The type 60 right button goes to the
     * superclass near the end.
     */
    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Button and snippet taps on type 65 both arrive with a non-null action, which is dispatched
     * as is.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(data: ActionItemData, type65Data: ZV2ImageTextSnippetType65Data?) {
        handleClickActionEvent(data)
    }

    override fun onV2ImageTextSnippetType65Clicked(data: ActionItemData, type65Data: ZV2ImageTextSnippetType65Data?) {
        handleClickActionEvent(data)
    }

    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * Page changes in V2 type 67 are ignored.
     */
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {}

    /**
     * V2 type 69 stepper changes are empty, while handleV2ImageTextSnippetType69Interaction above
     * dispatches.
     */
    override fun onV2ImageTextSnippetType69StepperDecrease(type: V2ImageTextSnippetDataType69?) {}

    override fun onV2ImageTextSnippetType69StepperIncrease(type: V2ImageTextSnippetDataType69?) {}

    /**
     * V2 type 70 dispatches its clickAction.
     */
    override fun onV2ImageTextSnippetType70Clicked(data: ImageTextSnippetType70Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * V2 type 76 has a right button action and a snippet action, each dispatched by its own
     * callback.
     */
    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        handleClickActionEvent(data?.rightButton?.clickAction)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * V2 type 79 snippet taps dispatch the snippet-level clickAction.
     */
    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    // A failed increment runs the action of the stepper's limit config.
    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        handleClickActionEvent(data?.rightContainer?.stepperData?.limitConfigData?.clickAction)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        // The right button and stepper actions live in rightContainer; the failed-increment
        // handler above reads the stepper's limitConfigData instead.
        handleClickActionEvent(data?.rightContainer?.buttonData?.clickAction)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        // Decrement and increment dispatch the same stepperData.clickAction.
        handleClickActionEvent(data?.rightContainer?.stepperData?.clickAction)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        handleClickActionEvent(data?.rightContainer?.stepperData?.clickAction)
    }

    /**
     * Timer end and ticks for V2 type 79 are ignored; timerText is neither shown nor stored here.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {}

    override fun onV2ImageTextSnippetType79TimerTick(id: String?, time: Long, timerText: String?) {}

  /**
   * Volume changes are ignored.
   */
  override fun onVolumeChanged(volume: Float) {

  }

  /**
   * Reaching the video threshold fires nothing.
   */
  override fun onVideoThresholdReached(item: ActionItemData?) {

  }

  /**
   * Video size changes are ignored.
   */
  override fun onVideoSizeChanged(videoSize: VideoSize) {

  }

  /**
   * Impressions of video snippet 4 are ignored; only clicks on it dispatch, and id is not used.
   */
  override fun onVideoSnippetType4Impression(item: ActionItemData?, id: String?) {

  }

  override fun onVideoSnippetType4Clicked(item: ActionItemData?, id: String?) {
    // The clicked video item's action is dispatched.
    handleClickActionEvent(item)
  }

  override fun onZTickerSnippetType2Click(
      data: TickerSnippetType2Data?,
  ) {
    // Only the ticker's button carries an action here.
    handleClickActionEvent(data?.button?.clickAction)
  }

  /**
   * Info rail type 14 and its bottom container each dispatch their own clickAction.
   */
  override fun onZInfoRailType14Clicked(data: InfoRailType14Data?) {
    handleClickActionEvent(data?.clickAction)
  }

  override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?) {
    handleClickActionEvent(data?.bottomContainer?.clickAction)
  }

  override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData?) {
    execute {
      // Resolved directly inside execute, which is the same path the one-argument
      // handleClickActionEvent would take.
      handleActionItemData(it, actionItemData)
    }
  }

  /**
   * Image collection containers and the three text button type 6 targets, left, right and title,
   * each dispatch the action passed in.
   */
  override fun onZImageCollectionSnippetType1ContainerClicked(item: ActionItemData?) {
    handleClickActionEvent(item)
  }

  override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
    handleClickActionEvent(data)
  }

  override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
    handleClickActionEvent(data)
  }

  override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
    handleClickActionEvent(data)
  }

  override fun onZInputType3TimerEnd(actionData: ActionItemData?) {
    // Dispatches when the input's timer ends, without any user tap.
    handleClickActionEvent(actionData)
  }

  /**
   * For V2 types 18, 19 and 20, the view argument is not used; each snippet's clickAction is
   * dispatched.
   */
  override fun onZV2ImageTextSnippetType18Clicked(type18Data: V2ImageTextSnippetDataType18?) {
    handleClickActionEvent(type18Data?.clickAction)
  }

  override fun onZV2ImageTextSnippetType19Clicked(type19Data: V2ImageTextSnippetDataType19?, view: View?) {
    handleClickActionEvent(type19Data?.clickAction)
  }

  override fun onZV2ImageTextSnippetType20Clicked(view: View?, type20Data: V2ImageTextSnippetDataType20?) {
    handleClickActionEvent(type20Data?.clickAction)
  }

  /**
   * Input type 5 text and focus changes are not forwarded, and radio button checks are ignored.
   */
  override fun onZInputType5TextChanged(
      text: String,
      actionItemData: ActionItemData?,
      snippetData: InputTextSnippetType5Data?,
  ) {
  }

  override fun onZInputType5FocusChanged(hasFocus: Boolean?) {
  }

  override fun onZRadioButtonChecked(data: RadioButtonItem, position: Int) {
  }

  /**
   * The ticket type 2 bottom button reads bottomContainer.button; the second bottom button arrives
   * already as an action.
   */
  override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
    handleClickActionEvent(data?.bottomContainer?.button?.clickAction)
  }

  override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
    handleClickActionEvent(data)
  }

  /**
   * Reads tagLayout.tagData.clickAction and resolves it inside execute.
   */
  override fun onZTagLayout5Clicked(tagLayout: TagLayoutDataType5?) {
    execute {
      handleActionItemData(it, tagLayout?.tagData?.clickAction)
    }
  }

  /**
   * Ticket type 1 dispatches its clickAction.
   */
  override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
    handleClickActionEvent(data?.clickAction)
  }

  override fun onV3ImageTextSnippetType6ButtonClicked(clickAction: ActionItemData?, snippetData: V3ImageTextSnippetType6Data?) {
    // snippetData is not used; the given action is dispatched.
    handleClickActionEvent(clickAction)
  }

  /**
   * The saving snippet type 2 right and bottom buttons pass their actions directly.
   */
  override fun onZSavingSnippetType2RightButtonClicked(clickAction: ActionItemData?) {
    handleClickActionEvent(clickAction)
  }

  override fun onZSavingSnippetType2BottomButtonClicked(clickAction: ActionItemData) {
    handleClickActionEvent(clickAction)
  }

  /**
   * V3 type 26 has a snippet action and separate add-icon and bottom button actions.
   */
  override fun onV3ImageTextType26Click(type26Data: V3ImageTextSnippetDataType26?) {
    handleClickActionEvent(type26Data?.clickAction)
  }

  override fun onV3ImageTextType26AddIconClick(clickAction: ActionItemData?) {
    handleClickActionEvent(clickAction)
  }

  override fun onV3ImageTextType26BottomButtonClicked(clickAction: ActionItemData?) {
    handleClickActionEvent(clickAction)
  }

  /**
   * V3 type 22 right icon and snippet taps dispatch; its stepper callbacks go to the superclass
   * near the end.
   */
  override fun onV3ImageTextSnippetType22RightIconClick(clickAction: ActionItemData?) {
    handleClickActionEvent(clickAction)
  }

  override fun onV3ImageTextSnippetType22Click(type22Data: V3ImageTextSnippetDataType22?) {
    handleClickActionEvent(type22Data?.clickAction)
  }

  /**
   * V3 type 15 dispatches its clickAction.
   */
  override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetType15Data?) {
    handleClickActionEvent(data?.clickAction)
  }

  override fun onV3ImageTextSnippetType8ItemClicked(clickAction: ActionItemData?) {
    handleClickActionEvent(clickAction)
  }

  /**
   * The parameter named clickAction holds ButtonData, and its own clickAction field is dispatched.
   */
  override fun onV3ImageTextSnippetType8ItemButtonClicked(clickAction: ButtonData?) {
    handleClickActionEvent(clickAction?.clickAction)
  }

  /**
   * V3 type 28 dispatches the action passed in.
   */
  override fun onV3ImageTextSnippetType28Click(clickAction: ActionItemData?) {
    handleClickActionEvent(clickAction)
  }

  /**
   * In V3 type 24, the right button, the left button and the snippet each resolve their own action
   * directly inside execute. The bottom button goes to the superclass.
   */
  override fun onV3ImageTextSnippetType24RightButtonClick(snippetData: V3ImageTextSnippetDataType24?) {
    execute {
      handleActionItemData(it, snippetData?.rightButton?.clickAction)
    }
  }

  override fun onV3ImageTextSnippetType24LeftButtonClick(snippetData: V3ImageTextSnippetDataType24?) {
    execute {
      handleActionItemData(it, snippetData?.leftButton?.clickAction)
    }
  }

  override fun onV3ImageTextSnippetType24Click(snippetData: V3ImageTextSnippetDataType24?) {
    execute {
      handleActionItemData(it, snippetData?.clickAction)
    }
  }

  /**
   * V3 type 22's button dispatches its clickAction.
   */
  override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
    handleClickActionEvent(data?.clickAction)
  }

  /**
   * The V3 type 29 bottom button and icon each carry their own clickAction.
   */
  override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {
    handleClickActionEvent(data?.clickAction)
  }

  override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {
    handleClickActionEvent(data?.clickAction)
  }

  /**
   * type32Data is not used; data is dispatched.
   */
  override fun onV3ImageTextSnippetType32Click(data: ActionItemData?, type32Data: ZV3ImageTextSnippetDataType32?) {
    handleClickActionEvent(data)
  }

  /**
   * Stepper decrease and increase on Z V3 type 32 both resolve stepperData.clickAction.
   */
  override fun onV3ImageTextSnippetType32StepperDecrease(snippetData: ZV3ImageTextSnippetDataType32?) {
    handleClickActionEvent(snippetData?.stepperData?.clickAction)
  }

  override fun onV3ImageTextSnippetType32StepperIncrease(snippetData: ZV3ImageTextSnippetDataType32?) {
    handleClickActionEvent(snippetData?.stepperData?.clickAction)
  }

  /**
   * A failed increment on Z V3 type 32 is ignored.
   */
  override fun onV3ImageTextSnippetType32StepperIncrementFail(v3ImageTextSnippetType32ItemData: ZV3ImageTextSnippetDataType32?) {
  }

  /**
   * The four V3 type 34 callbacks here are empty; other type 34 members near the end go to the
   * superclass or return Unit.
   */
  override fun onV3ImageTextSnippetType34RightButtonClicked(v3ImageTextSnippetType34Data: V3ImageTextSnippetType34Data?) {
  }

  override fun onV3ImageTextSnippetType34BottomButtonClicked(v3ImageTextSnippetType34Data: V3ImageTextSnippetType34Data?) {
  }

  override fun onV3ImageTextSnippetType34RightIconClicked(v3ImageTextSnippetType34Data: V3ImageTextSnippetType34Data?) {
  }

  override fun onV3ImageTextSnippetType34Clicked(v3ImageTextSnippetType34Data: V3ImageTextSnippetType34Data?) {
  }

  /**
   * V2 type 82's button and snippet each dispatch their own clickAction.
   */
  override fun onV2ImageTextSnippetType82ButtonClick(type82Data: V2ImageTextSnippetDataType82?) {
    handleClickActionEvent(type82Data?.button?.clickAction)
  }

  override fun onV2ImageTextSnippetType82Click(type82Data: V2ImageTextSnippetDataType82?) {
    handleClickActionEvent(type82Data?.clickAction)
  }

  /**
   * The second right button of V2 type 10, wrapped in execute.
   */
  override fun onV2ImageTextType10RightAction2Click(type10Data: V2ImageTextSnippetDataType10?) {
    execute {
      handleClickActionEvent(type10Data?.rightButton2Data?.clickAction)
    }
  }

  /**
   * V2 res card type 8 clicks and story opens dispatch the action passed in.
   */
  override fun onV2ResCardType8Clicked(clickAction: ActionItemData?) {
    handleClickActionEvent(clickAction)
  }

  override fun onV2ResCardType8StoryOpenClicked(clickAction: ActionItemData?) {
    handleClickActionEvent(clickAction)
  }

  /**
   * The type 13 item click dispatches its button's action rather than a snippet-level clickAction.
   */
  override fun onV2Type13ItemClicked(type13Data: V2ImageTextSnippetDataType13?) {
    handleClickActionEvent(type13Data?.button?.clickAction)
  }

  /**
   * V2 type 29 items dispatch their clickAction.
   */
  override fun onV2Type29ItemClicked(type29Data: V2ImageTextSnippetDataType29?) {
    handleClickActionEvent(type29Data?.clickAction)
  }

  /**
   * Selecting a plan widget type 2 tab does nothing; tapping its button dispatches data, with
   * tabId and extra unused.
   */
  override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, extra: String?) {
  }

  override fun onZPlanWidgetSnippetType2ButtonTapped(
    data: ActionItemData?,
    tabId: String,
    extra: String?,
  ) {
    handleClickActionEvent(data)
  }

  /**
   * V2 type 71's button action and snippet clickAction are dispatched by separate callbacks.
   */
  override fun onV2Type71ButtonClick(clickAction: ActionItemData?) {
    handleClickActionEvent(clickAction)
  }

  override fun onV2Type71SnippetClick(type71Data: V2ImageTextSnippetDataType71?) {
    handleClickActionEvent(type71Data?.clickAction)
  }

  /**
   * V2 type 72's bottom button and its checkbox-or-snippet tap dispatch different actions.
   */
  override fun onV2Type72BottomButtonClicked(type72Data: V2ImageTextSnippetDataType72?) {
    handleClickActionEvent(type72Data?.bottomButton?.clickAction)
  }

  override fun onV2Type72CheckBoxOrSnippetClicked(type72Data: V2ImageTextSnippetDataType72?) {
    handleClickActionEvent(type72Data?.clickAction)
  }

  /**
   * item is not used; the given action is dispatched.
   */
  override fun onV3ImageTextSnippetType54ButtonClicked(clickAction: ActionItemData?, item: V3ImageTextSnippetDataType54?) {
    handleClickActionEvent(clickAction)
  }

  /**
   * V3 types 40 and 44 dispatch the action passed in.
   */
  override fun onV3ImageTextSnippetType40Click(clickAction: ActionItemData?) {
    handleClickActionEvent(clickAction)
  }

  override fun onV3ImageTextSnippetType44Click(clickAction: ActionItemData?) {
    handleClickActionEvent(clickAction)
  }

    /**
     * showToolTip, with a capital T, is a separate member from the two showTooltip overloads near
     * the end, which go to the superclass; this one does nothing.
     */
    override fun showToolTip(
        clickAction: String?,
        hoverTarget: View?,
        toolTip: ZTooltipDataContainer?,
        listener: SnackBarListener?
    ) {
        // no-op
    }

    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?) {
        // view is not used; the clickAction is checked here and again inside
        // handleClickActionEvent.
        execute {
            handleClickActionEvent(data?.clickAction)
        }
    }

    /**
     * Z V2 type 41's button dispatches its clickAction.
     */
    override fun onZV2ImageTextSnippetType41ButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        // let is called without ?., so a null action still reaches handleClickActionEvent and
        // stops there as null.
        data?.copyContainer?.copyIcon?.clickAction.let { clickAction ->
            handleClickActionEvent(clickAction)
        }
    }

    /**
     * Always returns false, whatever cacheKey is.
     */
    override fun shouldAnimateCheckboxAnimation(cacheKey: String?): Boolean = false

    /**
     * Z V3 type 13's button and snippet taps both dispatch the action passed in.
     */
    override fun onZV3ImageTextSnippetType13ButtonClick(it: ActionItemData?) {
        handleClickActionEvent(it)
    }

    /**
     * Item selection in view pager type 2 is ignored; its button, further down, dispatches.
     */
    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, it: String?) {
        // no-op
    }

    /**
     * View pager type 1 item clicks dispatch their action.
     */
    override fun onZViewPagerSnippetType1ItemClicked(it: ActionItemData?) {
        handleClickActionEvent(it)
    }

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) {
        // run gives the nullable action as this; null passes through and stops in
        // handleActionItemData.
        data?.button?.clickAction.run {
            handleClickActionEvent(this)
        }
    }

    /**
     * data is declared non-null here, and its clickAction is dispatched.
     */
    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onZV3ImageTextSnippetType13Click(it: ActionItemData?) {
        handleClickActionEvent(it)
    }

    /**
     * Top container and bottom button of V2 type 47 each use let on a nullable action, so a null
     * action flows through and resolves nothing.
     */
    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        data?.topContainer?.clickAction.let { clickAction ->
            handleClickActionEvent(clickAction)
        }
    }

    /**
     * data is declared non-null; view is not used, and the clickAction is dispatched inside
     * execute.
     */
    override fun onZV2ImageTextSnippetType74Clicked(view: View, data: V2ImageTextSnippetDataType74) {
        execute {
            handleClickActionEvent(data?.clickAction)
        }
    }

    /**
     * Z V2 type 52 clicks are ignored.
     */
    override fun onZV2ImageTextType52Click(it: ActionItemData?) {
        // no-op
    }

    /**
     * The bottom button of Z V2 restaurant card type 10 dispatches its action.
     */
    override fun onZV2RestaurantCardType10BottomButtonClicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    /**
     * V2 types 68 and 45 dispatch their clickAction.
     */
    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data?) {
        handleClickActionEvent(t?.clickAction)
    }

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Z V2 type 22 resolves its clickAction directly inside execute.
     */
    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22) {
        execute {
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        data?.bottomButton?.clickAction.let { clickAction ->
            handleClickActionEvent(clickAction)
        }
    }

    /**
     * Reads actionitemData from V2 type 2 data, the same field onImageTextType2V2Click uses.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        handleClickActionEvent(data?.actionitemData)
    }

    /**
     * Z V3 type 10 and type 25 dispatch their actions; Z V3 type 42 clicks do nothing, while its
     * tag clicks go to the superclass.
     */
    override fun onZV3ImageTextSnippetType10Clicked(it: ActionItemData?) {
        handleClickActionEvent(it)
    }

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?) {
        // no-op
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        execute {
            // Inside run, this is the stepper action and it is still execute's activity, so
            // handleActionItemData receives both.
            data?.stepper?.clickAction.run {
                handleActionItemData(it, this)
            }
        }
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        execute {
            // Same action as the decrease handler above: both read stepper.clickAction.
            data?.stepper?.clickAction.run {
                handleActionItemData(it, this)
            }
        }
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData?,
        tabId: String,
        postbackData: String?
    ) {
        // tabId and postbackData are not used; only the button's action is dispatched.
        handleClickActionEvent(data)
    }

    /**
     * V2 types 56, 53 and 44 dispatch their clickAction; type 44 is also wrapped in an extra
     * execute.
     */
    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        execute {
            handleClickActionEvent(data?.clickAction)
        }
    }

    /**
     * Internal utility to handle click events
     *
     * @param actionData click event data
     * @param apiCallActionListener listener passed on to the action item handler
     */
    private fun handleClickActionEvent(actionData: ActionItemData?, apiCallActionListener: ActionContext? = null) {
        // Private core of every one- and two-argument dispatch: it runs handleActionItemData only
        // while the activity is live, passes the listener through and drops the Boolean result.
        execute {
            handleActionItemData(it, actionData, apiCallActionListener)
        }
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        // bottomButton may be null. run gives it as this, and this?.clickAction covers that case.
        data.bottomButton.run {
            handleClickActionEvent(this?.clickAction)
        }
    }

    /**
     * Expanding a type 38 menu item description needs no action here.
     */
    override fun onMenuItemDescriptionExpanded(
        currentMenuItem: ImageTextSnippetDataType38?,
    ) {
        // no-op
    }

    /**
     * The mute toggle on res card video 3 is ignored.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isMuted: Boolean) {
        // no-op
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, isMuted: Boolean) {
        // Stores the inverse of isMuted as the sound-enabled preference: muting (true) saves
        // false, and unmuting saves true. It does not go through execute, so it still runs after
        // onProviderCleared.
        VideoPreferences.updateSoundEnabled(!isMuted)
    }

    override fun onButtonClicked(actionItemData: ActionItemData?) {
        // A null action is dropped here; a non-null one takes the toast-dismissing path of
        // handleButtonClickInteraction.
        actionItemData?.let(::handleButtonClickInteraction)
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        // Only items whose type equals "image_text_snippet_type_1" are handled, and only when
        // itemData really is ImageTextSnippetDataType1. Any other type, or mismatched item data,
        // is ignored.
        if (item.type == "image_text_snippet_type_1") {
            handleClickActionEvent((item.itemData as? ImageTextSnippetDataType1)?.clickAction)
        }
    }

    /**
     * The crystal type 1 right button dispatches its clickAction; the right image and right info
     * icon return Unit near the end.
     */
    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        handleClickActionEvent(data.rightButton?.clickAction)
    }

    /**
     * The V3 type 2 overload of onItemClicked dispatches the item's clickAction.
     */
    override fun onItemClicked(it: V3ImageTextSnippetDataType2) {
        handleClickActionEvent(it?.clickAction)
    }

    /**
     * Country code selection is not started from this provider.
     */
    override fun startCountryCodeSelection(actionData: SelectCountryCodeActionData?) {
        // no-op
    }

    /**
     * The deprecated list-of-cues overload is empty, like the CueGroup overload above.
     */
    @Deprecated("")
    override fun onCues(data: List<Cue>) {
        // no-op
    }

    /**
     * Always reports true, for every playback end.
     */
    override fun videoPlaybackEnded(): Boolean {
        return true
    }

    /**
     * Position discontinuities between old and new positions are ignored.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        // do nothing
    }

    /**
     * State changes for video snippet type 7 players are ignored; neither the player view nor the
     * background image is touched.
     */
    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView?,
        data: VideoSnippetDataType7?,
        zomatoVideoPlayer: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int
    ) {
        // do nothing
    }

    /**
     * The video tracking hooks here, for errors, sound toggles, plays, pauses and lag, are empty,
     * so no such events are recorded by this provider.
     */
    override fun trackError(data: BaseVideoData) {
        // do nothing
    }

    override fun trackSoundToggle(data: BaseVideoData, mute: Boolean, time: Long) {
        // do nothing
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        time: Long,
        timeSpent: Long,
        seekDone: Boolean,
        autoPlayEnabled: Boolean
    ) {
        // do nothing
    }

    override fun trackPause(
        videoData: BaseVideoData,
        time: Long,
        timeSpent: Long,
        seekDone: Boolean,
        autoPlayEnabled: Boolean
    ) {
        // do nothing
    }

    override fun trackVideoLag(data: BaseVideoData, playbackDelay: Long, resolution: String) {
        // do nothing
    }

    /**
     * ButtonData is non-null here; its clickAction is dispatched, separate from the type 58
     * snippet click above.
     */
    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData) {
        handleClickActionEvent(data?.clickAction)
    }

    // Callbacks implemented both by SnippetClickHandler and by PaymentsSnippetInteractionProvider: the
    // superclass handles them; where only the interface defaults clash, its default is kept.
    override fun onBottomButtonClicked(position: Int?, text: String?, actionItemData: ActionItemData?) = super<PaymentsSnippetInteractionProvider>.onBottomButtonClicked(position, text, actionItemData)
    /**
     * The delivery instructions overload uses PaymentsSnippetInteractionProvider's body, like the
     * position and text overload above it.
     */
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, text: String?, actionContext: ActionContext?) = super<PaymentsSnippetInteractionProvider>.onBottomButtonClicked(data, text, actionContext)
    /**
     * The section header bottom button also uses the provider interface's body; the V2 type 10 and
     * crystal type 1 overloads are handled in this class.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.SectionHeaderItem) = super<PaymentsSnippetInteractionProvider>.onBottomButtonClicked(data)
    /**
     * The YProvider overload runs SnippetClickHandler's implementation; the V2 type 69 overload
     * earlier is empty.
     */
    override fun onMaxQuantityAdded(data: YProvider?) = super<SnippetClickHandler>.onMaxQuantityAdded(data)
    /**
     * The VideoAutoPlayable and Boolean mute overloads go to SnippetClickHandler, unlike the res
     * card video 3, 11 and 15 overloads handled in this class.
     */
    override fun onMuteButtonClicked(videoAutoPlayable: VideoAutoPlayable?, muted: Boolean) = super<SnippetClickHandler>.onMuteButtonClicked(videoAutoPlayable, muted)
    override fun onMuteButtonClicked(isVideoMuted: Boolean) = super<SnippetClickHandler>.onMuteButtonClicked(isVideoMuted)
    /**
     * The ActionItemData overload of onSnippetClicked goes to the superclass; the type 12 overload
     * dispatches in this class.
     */
    override fun onSnippetClicked(data: ActionItemData?) = super<SnippetClickHandler>.onSnippetClicked(data)
    /**
     * Audio instruction updates, audio pill clicks and cancellations are all left to the
     * superclass.
     */
    override fun onAudioInstructionUpdated(addInstructions: Boolean, data: InstructionsV4Data?, responseSnippetId: String?, sourceSnippetId: String?, actionContext: ActionContext?) = super<SnippetClickHandler>.onAudioInstructionUpdated(addInstructions, data, responseSnippetId, sourceSnippetId, actionContext)
    override fun onAudioPillClick(data: LocationAudioData?) = super<SnippetClickHandler>.onAudioPillClick(data)
    override fun onAudioPillCancelled(clickAction: ActionItemData?) = super<SnippetClickHandler>.onAudioPillCancelled(clickAction)
    /**
     * Mast head video sound state changes are left to the superclass.
     */
    override fun handleSoundStateChanged(isSoundOn: Boolean, data: MastHeadVideoSnippetDataType1?) = super<SnippetClickHandler>.handleSoundStateChanged(isSoundOn, data)
    /**
     * A property getter, not a function: the click throttle interval is whatever
     * SnippetClickHandler reports, and it may be null.
     */
    override val throttledClickInterval: Long? get() = super<SnippetClickHandler>.throttledClickInterval
    /**
     * Refresh blocking and animation completion are left to the superclass.
     */
    override fun blockRefresh(isBlock: Boolean) = super<SnippetClickHandler>.blockRefresh(isBlock)
    override fun onAnimationComplete(id: String?) = super<SnippetClickHandler>.onAnimationComplete(id)
    /**
     * Video duration tracking and media request counting go to the superclass.
     */
    override fun handleVideoDurationTracking(data: UiTrackingData?, totalDurationInMillis: Int, durationInMillis: Long?) = super<SnippetClickHandler>.handleVideoDurationTracking(data, totalDurationInMillis, durationInMillis)
    override fun incrementMediaRequestCount() = super<SnippetClickHandler>.incrementMediaRequestCount()
    /**
     * Accordion 8 bottom, right and expand/collapse buttons go to the superclass; only its title
     * button is handled in this class.
     */
    override fun onAccordion8BottomButtonClicked(accordionItemData: ActionItemData?) = super<SnippetClickHandler>.onAccordion8BottomButtonClicked(accordionItemData)
    override fun onAccordion8RightButtonClicked(accordionItemData: ActionItemData?) = super<SnippetClickHandler>.onAccordion8RightButtonClicked(accordionItemData)
    /**
     * Fetching dropdown options and cancelling that fetch are both left to the superclass.
     */
    override fun fetchOptionsData(dropdownData: DropdownData?, zDropdownLayoutData: ZDropdownLayoutData?, pageId: String?) = super<SnippetClickHandler>.fetchOptionsData(dropdownData, zDropdownLayoutData, pageId)
    /**
     * Pre-selected radio button 7 handling goes to the superclass.
     */
    override fun handlePreSelectedRadioButtonSnippet7(clickData: RadioButtonType7Data?) = super<SnippetClickHandler>.handlePreSelectedRadioButtonSnippet7(clickData)
    override fun cancelFetchOptionsData(postBodyParams: ApiCallActionData?) = super<SnippetClickHandler>.cancelFetchOptionsData(postBodyParams)
    override fun onAccordion8ExpandCollapseButtonClicked(isSectionExpanded: Boolean?) = super<SnippetClickHandler>.onAccordion8ExpandCollapseButtonClicked(isSectionExpanded)
    /**
     * The V4 type 2 snippet click goes to the superclass.
     */
    override fun handleV4Type2SnippetClick(accordionItemData: ActionItemData?) = super<SnippetClickHandler>.handleV4Type2SnippetClick(accordionItemData)
    /**
     * The right icon of image-text type 13 goes to the superclass, though the snippet's own click
     * dispatches here.
     */
    override fun OnImageTextSnippet13RightIconClicked(clickAction: ActionItemData?) = super<SnippetClickHandler>.OnImageTextSnippet13RightIconClicked(clickAction)
    override fun onAccordionSnippetType12ItemClicked(accordionItemData: ActionItemData?) = super<SnippetClickHandler>.onAccordionSnippetType12ItemClicked(accordionItemData)
    override fun onBottomButtonClickHandled(clickAction: ActionItemData?) = super<SnippetClickHandler>.onBottomButtonClickHandled(clickAction)
    override fun handleMultilineTextSnippetType4ClickAction(clickAction: ActionItemData?) = super<SnippetClickHandler>.handleMultilineTextSnippetType4ClickAction(clickAction)
    /**
     * Shimmer-played notifications use the provider interface's body.
     */
    override fun onButtonShimmerAnimationPlayed(position: Int) = super<PaymentsSnippetInteractionProvider>.onButtonShimmerAnimationPlayed(position)
    /**
     * A Boolean query answered by the superclass; the matching setter,
     * setShownPureVegFleetCheckboxAnimation, is delegated the same way further down.
     */
    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean = super<SnippetClickHandler>.haveShownPureVegFleetCheckboxAnimation()
    /**
     * handleClickAction is a different member from the handleClickActionEvent overloads above, and
     * it goes to the superclass.
     */
    override fun handleClickAction(clickAction: ActionItemData?) = super<SnippetClickHandler>.handleClickAction(clickAction)
    /**
     * The V3 41 pills and res card type 3 click actions are left to the superclass.
     */
    override fun handleV341PillsClickAction(clickAction: ActionItemData?) = super<SnippetClickHandler>.handleV341PillsClickAction(clickAction)
    override fun handleResCardType3ClickActions(clickAction: ActionItemData?) = super<SnippetClickHandler>.handleResCardType3ClickActions(clickAction)
    /**
     * The query and the setter for the checkbox bottom-container animation flag both use the
     * provider interface's bodies; the setter is near the end.
     */
    override fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean = super<PaymentsSnippetInteractionProvider>.hasShownCheckBoxBottomContainerSizeChangeAnimation()
    /**
     * Selection config for V2 type 67 goes to the superclass.
     */
    override fun handleSelectionConfig(config: V2ImageTextSnippetType67Data?) = super<SnippetClickHandler>.handleSelectionConfig(config)
    /**
     * Carousel gallery action buttons, close icons and bottom right tags go to the superclass.
     */
    override fun onCarouselGalleryItemActionButtonClicked(actionItemData: ActionItemData?, itemData: SnippetItem?) = super<SnippetClickHandler>.onCarouselGalleryItemActionButtonClicked(actionItemData, itemData)
    override fun onCarouselCloseIconClicked(clickAction: ActionItemData?, itemData: ZCarouselGalleryRvData?) = super<SnippetClickHandler>.onCarouselCloseIconClicked(clickAction, itemData)
    override fun onCarouselBottomRightTagClicked(clickAction: ActionItemData?, pillData: ZCarouselGalleryRvData?, trackingData: UiTrackingData?) = super<SnippetClickHandler>.onCarouselBottomRightTagClicked(clickAction, pillData, trackingData)
    /**
     * Exceptions passed here are handled by the superclass's implementation.
     */
    override fun logAndPrintException(e: Exception?) = super<SnippetClickHandler>.logAndPrintException(e)
    /**
     * Accordion type 15 taps and right button taps go to the superclass.
     */
    override fun handleAccordionSnippetType15Tap(accordionDataType15: AccordionSnippetDataType15?) = super<SnippetClickHandler>.handleAccordionSnippetType15Tap(accordionDataType15)
    override fun handleAccordionSnippetType15RightButtonTap(accordionDataType15: AccordionSnippetDataType15?) = super<SnippetClickHandler>.handleAccordionSnippetType15RightButtonTap(accordionDataType15)
    /**
     * Keyboard back presses on a form field go to the superclass.
     */
    override fun handleKeyboardBackPressed(formField: FormField) = super<SnippetClickHandler>.handleKeyboardBackPressed(formField)
    /**
     * The offer collision check uses the provider interface's body; offer expand/collapse and
     * position reset, further down, do too.
     */
    override fun checkCrystalOfferCollisions(crystalOfferSnippetData: CrystalOfferSnippetData?) = super<PaymentsSnippetInteractionProvider>.checkCrystalOfferCollisions(crystalOfferSnippetData)
    /**
     * Bottom container buttons, dropdown clicks and add-rating type 2 callbacks go to the
     * superclass.
     */
    override fun onBottomContainerButtonClicked(actionItemData: ActionItemData?) = super<SnippetClickHandler>.onBottomContainerButtonClicked(actionItemData)
    override fun handleDropdownClick(atomDropdownData: ActionItemData?) = super<SnippetClickHandler>.handleDropdownClick(atomDropdownData)
    override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData?) = super<SnippetClickHandler>.onAddRatingSnippetType2BottomButtonClicked(clickAction)
    override fun onAddRattingSnippetType2RatingChanged(clickAction: ActionItemData?, rating: Int?) = super<SnippetClickHandler>.onAddRattingSnippetType2RatingChanged(clickAction, rating)
    /**
     * The image-text type 14 V2 click action helper goes to the superclass, separate from
     * onImageTextType14V2RightActionClick in this class.
     */
    override fun handleImageTextType14V2Clickaction(clickAction: ActionItemData?) = super<SnippetClickHandler>.handleImageTextType14V2Clickaction(clickAction)
    /**
     * Answered by the superclass; the matching setter,
     * setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation, is delegated the same way.
     */
    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean = super<SnippetClickHandler>.hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation()
    /**
     * The save-tip checkbox animation flag is read from the superclass; its setter is delegated
     * further down.
     */
    override fun haveShownSaveTipCheckboxAnimation(): Boolean = super<SnippetClickHandler>.haveShownSaveTipCheckboxAnimation()
    /**
     * Mast head clicks and mast head scratch card events go to the superclass.
     */
    override fun handleMastHeadClickAction(clickAction: ActionItemData?) = super<SnippetClickHandler>.handleMastHeadClickAction(clickAction)
    override fun handleMastHeadScratchCardClickEvent(clickAction: ActionItemData?, type: MastHeadScratchCardDataType1?) = super<SnippetClickHandler>.handleMastHeadScratchCardClickEvent(clickAction, type)
    /**
     * Returns the superclass's chosen action for V2 type 72 data, which may be null. The type 72
     * click handlers in this class dispatch the snippet's clickAction directly.
     */
    override fun getRequiredClickActionForV2Type72(data: V2ImageTextSnippetDataType72?): ActionItemData? = super<SnippetClickHandler>.getRequiredClickActionForV2Type72(data)
    /**
     * Add-rating type 1 changes, with rating and event name, go to the superclass.
     */
    override fun onAddRattingSnippetType1RatingChanged(clickActionData: ActionItemData?, rating: Int?, eventName: String?) = super<SnippetClickHandler>.onAddRattingSnippetType1RatingChanged(clickActionData, rating, eventName)
    /**
     * Deep links are handled by the superclass's implementation.
     */
    override fun fireDeeplink(link: String?) = super<SnippetClickHandler>.fireDeeplink(link)
    /**
     * Carousel gallery item clicks, views, button taps and touches go to the superclass.
     */
    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem?) = super<SnippetClickHandler>.onCarouselGalleryItemClicked(item)
    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) = super<SnippetClickHandler>.onCarouselGalleryViewed(data)
    override fun onCarouselItemButtonClicked(actionData: ActionItemData?) = super<SnippetClickHandler>.onCarouselItemButtonClicked(actionData)
    override fun onCarouselTouch() = super<SnippetClickHandler>.onCarouselTouch()
    /**
     * Carousel type 9 rating taps go to the superclass with their position.
     */
    override fun onCarouselType9ItemRatingClicked(position: Int, data: ActionItemData?) = super<SnippetClickHandler>.onCarouselType9ItemRatingClicked(position, data)
    /**
     * Cart item type 1 button, image and stepper callbacks go to the superclass.
     */
    override fun onCartItemSnippetType1ButtonClicked(actionData: ActionItemData?) = super<SnippetClickHandler>.onCartItemSnippetType1ButtonClicked(actionData)
    /**
     * The cart item type 1 click uses the provider interface's body instead.
     */
    override fun onCartItemSnippetType1Clicked(actionItemData: ActionItemData?) = super<PaymentsSnippetInteractionProvider>.onCartItemSnippetType1Clicked(actionItemData)
    override fun onCartItemSnippetType1HorizontalImageClicked(imageData: ActionItemData?) = super<SnippetClickHandler>.onCartItemSnippetType1HorizontalImageClicked(imageData)
    override fun onCartItemSnippetType1StepperDecrement(actionData: ActionItemData?) = super<SnippetClickHandler>.onCartItemSnippetType1StepperDecrement(actionData)
    override fun onCartItemSnippetType1StepperIncrement(actionData: ActionItemData?) = super<SnippetClickHandler>.onCartItemSnippetType1StepperIncrement(actionData)
    /**
     * Change-payment and checkbox 3 taps go to the superclass.
     */
    override fun onChangePaymentClicked(actionData: ActionItemData?) = super<SnippetClickHandler>.onChangePaymentClicked(actionData)
    override fun onCheckBox3Tapped(isChecked: Boolean, checkBoxData: ImageTextCheckBox3Data?) = super<SnippetClickHandler>.onCheckBox3Tapped(isChecked, checkBoxData)
    /**
     * Delivery instruction checkbox and pill callbacks use the provider interface's bodies, one
     * overload for DeliveryInstructionsV2Data and one for InstructionsV4Data.
     */
    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) = super<PaymentsSnippetInteractionProvider>.onCheckboxClick(data)
    override fun onCheckboxInstructionPillClicked(data: DeliveryInstructionsV2Data?, checkBoxData: ImageTextCheckBox3Data?, text: String?, actionContext: ActionContext?) = super<PaymentsSnippetInteractionProvider>.onCheckboxInstructionPillClicked(data, checkBoxData, text, actionContext)
    override fun onCheckboxInstructionPillClicked(data: InstructionsV4Data?, checkBoxData: ImageTextCheckBox3Data?, text: String?, actionContext: ActionContext?) = super<PaymentsSnippetInteractionProvider>.onCheckboxInstructionPillClicked(data, checkBoxData, text, actionContext)
    /**
     * Checkout clicks and generic click-action triggers go to the superclass.
     */
    override fun onCheckoutClicked(data: ActionItemData?) = super<SnippetClickHandler>.onCheckoutClicked(data)
    override fun onClickActionTriggered(actionItem: ActionItemData?) = super<SnippetClickHandler>.onClickActionTriggered(actionItem)
    /**
     * Collection interactions go to the superclass with their position.
     */
    override fun onCollectionsInteracted(data: Any?, position: Int) = super<SnippetClickHandler>.onCollectionsInteracted(data, position)
    /**
     * onComplete uses the provider interface's body, as does onStart further down.
     */
    override fun onComplete() = super<PaymentsSnippetInteractionProvider>.onComplete()
    /**
     * Copy taps and coupon type 1 clicks go to the superclass.
     */
    override fun onCopyTapped(type: ShareSnippetUiData) = super<SnippetClickHandler>.onCopyTapped(type)
    override fun onCouponSnippetType1Clicked(couponSnippetData: CouponSnippetData?) = super<SnippetClickHandler>.onCouponSnippetType1Clicked(couponSnippetData)
    /**
     * Crystal header banner, crystal type 5, 9 and 10 and crystal V2 type 2 callbacks go to the
     * superclass.
     */
    override fun onCrystalHeaderBannerRightIconClicked(data: ActionItemData?) = super<SnippetClickHandler>.onCrystalHeaderBannerRightIconClicked(data)
    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionItemData: ActionItemData?) = super<SnippetClickHandler>.onCrystalHeaderBannerSnippetType1ButtonClicked(actionItemData)
    override fun onCrystalHeaderBannerSnippetType1Clicked(actionItemData: ActionItemData?) = super<SnippetClickHandler>.onCrystalHeaderBannerSnippetType1Clicked(actionItemData)
    override fun onCrystalSnippetType10ImageClicked(data: ActionItemData?) = super<SnippetClickHandler>.onCrystalSnippetType10ImageClicked(data)
    override fun onCrystalSnippetType5Clicked(actionItemData: ActionItemData?) = super<SnippetClickHandler>.onCrystalSnippetType5Clicked(actionItemData)
    override fun onCrystalSnippetType5ExpandCollapseClick(crystalSnippetDataType5: CrystalSnippetDataType5, isExpand: Boolean?) = super<SnippetClickHandler>.onCrystalSnippetType5ExpandCollapseClick(crystalSnippetDataType5, isExpand)
    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData?) = super<SnippetClickHandler>.onCrystalSnippetType5ImageExpanded(actionItemData)
    override fun onCrystalSnippetType9ButtonClicked(data: ActionItemData?) = super<SnippetClickHandler>.onCrystalSnippetType9ButtonClicked(data)
    override fun onCrystalSnippetType9Clicked(data: ActionItemData?) = super<SnippetClickHandler>.onCrystalSnippetType9Clicked(data)
    override fun onCrystalSnippetType9RatingClicked(position: Int, data: ActionItemData?) = super<SnippetClickHandler>.onCrystalSnippetType9RatingClicked(position, data)
    override fun onCrystalSnippetV2Type2Clicked(actionItemData: ActionItemData?) = super<SnippetClickHandler>.onCrystalSnippetV2Type2Clicked(actionItemData)
    override fun onCrystalSnippetV2Type2RightIconClick(data: ActionItemData?) = super<SnippetClickHandler>.onCrystalSnippetV2Type2RightIconClick(data)
    /**
     * Crystal video type 1 clicks go to the superclass.
     */
    override fun onCrystalVideoSnippetType1Clicked(actionData: ActionItemData?) = super<SnippetClickHandler>.onCrystalVideoSnippetType1Clicked(actionData)
    /**
     * Custom tip card focus changes go to the superclass.
     */
    override fun onCustomCardEditTextFocusChanged(hasFocus: Boolean, data: ZTipPillViewData?, type: TipsSnippetDataType3?) = super<SnippetClickHandler>.onCustomCardEditTextFocusChanged(hasFocus, data, type)
    override fun onCustomCardTipAmountFocusChanged(hasFocus: Boolean, data: ZTipPillViewData?, type: TipsSnippetDataType3?) = super<SnippetClickHandler>.onCustomCardTipAmountFocusChanged(hasFocus, data, type)
    /**
     * Dropdown item clicks and error-state changes go to the superclass.
     */
    override fun onDropdownItemClicked(type: FormFieldDataType2?, data: ActionItemData?) = super<SnippetClickHandler>.onDropdownItemClicked(type, data)
    override fun onErrorStateChanged(isHavingError: Boolean) = super<SnippetClickHandler>.onErrorStateChanged(isHavingError)
    /**
     * Crystal offer expand/collapse uses the provider interface's body.
     */
    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) = super<PaymentsSnippetInteractionProvider>.onExpandCollapseTriggered(data)
    /**
     * Expandable form type 1 clicks and right button clicks go to the superclass.
     */
    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data) = super<SnippetClickHandler>.onExpandableFormSnippetType1Clicked(data)
    override fun onExpandableFormSnippetType1RightButtonClicked(buttonActionData: ActionItemData) = super<SnippetClickHandler>.onExpandableFormSnippetType1RightButtonClicked(buttonActionData)
    /**
     * Favourite interactions and feedback buttons go to the superclass.
     */
    override fun onFavInteracted(data: Any?, position: Int) = super<SnippetClickHandler>.onFavInteracted(data, position)
    override fun onFeedbackButtonClicked(data: ActionItemData?, feedback: Int?) = super<SnippetClickHandler>.onFeedbackButtonClicked(data, feedback)
    /**
     * Filter snippet and filter type 1 and 7 callbacks go to the superclass.
     */
    override fun onFilterSnippetItemClicked(data: FilterBaseData?) = super<SnippetClickHandler>.onFilterSnippetItemClicked(data)
    override fun onFilterType1Clicked(type: FilterDataType1?) = super<SnippetClickHandler>.onFilterType1Clicked(type)
    override fun onFilterType1RadioBoxClicked(type: FilterType1RadioItemData?, additionalData: String?) = super<SnippetClickHandler>.onFilterType1RadioBoxClicked(type, additionalData)
    override fun onFilterType1RightButtonClicked(buttonActionData: ActionItemData?) = super<SnippetClickHandler>.onFilterType1RightButtonClicked(buttonActionData)
    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, type: FilterDataType7?) = super<SnippetClickHandler>.onFilterType7CheckBoxChanged(isChecked, type)
    /**
     * The crystal type 2 first button goes to the superclass; its middle and second buttons do
     * too, further down.
     */
    override fun onFirstButtonClicked(data: CrystalSnippetDataType2?) = super<SnippetClickHandler>.onFirstButtonClicked(data)
    /**
     * Form field type 2 and 3 focus changes and interactions go to the superclass, although the
     * form callbacks near the top of the class return Unit.
     */
    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) = super<SnippetClickHandler>.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    override fun onFormFieldType2TextboxEditTextFocusChange(root: View?, textboxView: TextBoxSnippet, hasFocus: Boolean) = super<SnippetClickHandler>.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, hasFocus)
    override fun onFormFieldType3SnippetInteracted(item: FormFieldDataType3?) = super<SnippetClickHandler>.onFormFieldType3SnippetInteracted(item)
    /**
     * Full-screen video requests go to the superclass with the playback info.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) = super<SnippetClickHandler>.onFullScreenClicked(data, playbackInfo)
    /**
     * Header type 4 clicks go to the superclass.
     */
    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?) = super<SnippetClickHandler>.onHeaderType4Clicked(data)
    /**
     * Horizontal list action clicks, views and rail impressions go to the superclass.
     */
    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) = super<SnippetClickHandler>.onHorizontalListActionClicked(data)
    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) = super<SnippetClickHandler>.onHorizontalListActionViewed(data)
    override fun onHorizontalRailImpression(horizontalRvData: ItemListProvider, recyclerView: View?) = super<SnippetClickHandler>.onHorizontalRailImpression(horizontalRvData, recyclerView)
    /**
     * Clicks and impressions for image-text types 18, 21, 22 and 31 go to the superclass, unlike
     * the earlier types that this class dispatches itself.
     */
    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) = super<SnippetClickHandler>.onImageTextType18Click(type)
    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) = super<SnippetClickHandler>.onImageTextType18Impression(type)
    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) = super<SnippetClickHandler>.onImageTextType18OverlayImageClick(type)
    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) = super<SnippetClickHandler>.onImageTextType21Click(type)
    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) = super<SnippetClickHandler>.onImageTextType21Impression(type)
    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) = super<SnippetClickHandler>.onImageTextType22Click(type)
    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) = super<SnippetClickHandler>.onImageTextType22Impression(type)
    override fun onImageTextType26ItemViewed(type: ImageTextSnippetDataType26?) = super<SnippetClickHandler>.onImageTextType26ItemViewed(type)
    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) = super<SnippetClickHandler>.onImageTextType31Click(type)
    /**
     * Image-text type 11 clicks go to the superclass.
     */
    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) = super<SnippetClickHandler>.onImageTextSnippetType11Click(type)
    /**
     * Type 33's cross button and impressions go to the superclass.
     */
    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) = super<SnippetClickHandler>.onImageTextSnippetType33CrossButtonClicked(data)
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) = super<SnippetClickHandler>.onImageTextSnippetType33Impression(data)
    /**
     * Type 30's right button and right icon go to the superclass.
     */
    override fun onImageTextType30RightButtonClick(data: ImageTextSnippetDataType30?) = super<SnippetClickHandler>.onImageTextType30RightButtonClick(data)
    /**
     * Interactive type 4 dropdowns and interactive type 3 clicks go to the superclass.
     */
    override fun onInteractiveSnippetType4DropdownClicked(data: ActionItemData?) = super<SnippetClickHandler>.onInteractiveSnippetType4DropdownClicked(data)
    override fun onInteractiveSnippetType3Clicked(type: InteractiveSnippetDataType3?) = super<SnippetClickHandler>.onInteractiveSnippetType3Clicked(type)
    override fun onImageTextType30RightIconClick(data: ActionItemData?) = super<SnippetClickHandler>.onImageTextType30RightIconClick(data)
    /**
     * The type 33 button and type 5 top right icon go to the superclass.
     */
    override fun onImageTextType33ButtonClick(data: ActionItemData?) = super<SnippetClickHandler>.onImageTextType33ButtonClick(data)
    override fun onImageTextType5TopRightIconClick(data: ActionItemData?, view: WeakReference<View>?) = super<SnippetClickHandler>.onImageTextType5TopRightIconClick(data, view)
    /**
     * Instruction params updates go to the superclass.
     */
    override fun onInstructionParamsUpdated(params: String?) = super<SnippetClickHandler>.onInstructionParamsUpdated(params)
    /**
     * Info rail type 4's right icon goes to the superclass.
     */
    override fun onInfoRailType4RightIconClicked(data: ActionItemData?) = super<SnippetClickHandler>.onInfoRailType4RightIconClicked(data)
    /**
     * Pill type 2 focus, text and click callbacks go to the superclass.
     */
    override fun onPillSnippetType2InputFieldFocusChange(pillData: PillSnippetType2Data?) = super<SnippetClickHandler>.onPillSnippetType2InputFieldFocusChange(pillData)
    override fun onPillSnippetType2TextChanged(pillData: PillSnippetType2Data?, text: String) = super<SnippetClickHandler>.onPillSnippetType2TextChanged(pillData, text)
    override fun onPillSnippetType2Clicked(pillData: PillSnippetType2Data?, pillTag: PillSnippetType2Tag?) = super<SnippetClickHandler>.onPillSnippetType2Clicked(pillData, pillTag)
    /**
     * The crystal type 1 left image goes to the superclass; the right image and right info icon
     * return Unit near the end.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) = super<SnippetClickHandler>.onLeftImageClicked(data)
    /**
     * Metadata interface stepper decrements go to the superclass.
     */
    override fun onMetadataInterfaceStepperDecrementClicked(data: YProvider?) = super<SnippetClickHandler>.onMetadataInterfaceStepperDecrementClicked(data)
    /**
     * Add-stepper permission uses the provider interface's body; the other metadata interface
     * stepper callbacks go to the superclass.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed() = super<PaymentsSnippetInteractionProvider>.onMetadataInterfaceAddStepperActionAllowed()
    /**
     * Order history type 1 bottom containers and type 2 click handling go to the superclass.
     */
    override fun onOrderHistoryType1SnippetBottomContainerClicked(data: ActionItemData?) = super<SnippetClickHandler>.onOrderHistoryType1SnippetBottomContainerClicked(data)
    override fun onOrderHistoryType2HandleCLickAction(data: ActionItemData?) = super<SnippetClickHandler>.onOrderHistoryType2HandleCLickAction(data)
    /**
     * Plan widget type 4 bottom button impressions use the provider interface's body.
     */
    override fun onPlanWidgetSnippetType4BottomButtonImpression(view: View?, tooltipData: ZTooltipDataContainer?) = super<PaymentsSnippetInteractionProvider>.onPlanWidgetSnippetType4BottomButtonImpression(view, tooltipData)
    /**
     * The multiline type 3 button, OTP text changes and overlay animation clicks go to the
     * superclass.
     */
    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextType3Data?) = super<SnippetClickHandler>.onMultilineTextSnippetType3ButtonClicked(data)
    override fun onOtpTextChange(pos: Int, textLength: Int) = super<SnippetClickHandler>.onOtpTextChange(pos, textLength)
    override fun onOverlayAnimationClick(data: SnippetItem?) = super<SnippetClickHandler>.onOverlayAnimationClick(data)
    /**
     * Pill clicks and pill type 1 clicks go to the superclass.
     */
    override fun onPillClicked(data: GenericPillData?) = super<SnippetClickHandler>.onPillClicked(data)
    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?) = super<SnippetClickHandler>.onPillSnippetType1Clicked(data)
    /**
     * Radio button 4 to 8 selection changes, and radio button 5 button taps, go to the superclass.
     */
    override fun onRadioButtonSnippet5ButtonClicked(data: RadioButton5Data?) = super<SnippetClickHandler>.onRadioButtonSnippet5ButtonClicked(data)
    override fun onRadioButtonSnippet5SelectedChanged(data: RadioButton5Data?) = super<SnippetClickHandler>.onRadioButtonSnippet5SelectedChanged(data)
    /**
     * Overlay lottie completion and metadata item views go to the superclass.
     */
    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?) = super<SnippetClickHandler>.onOverlayLottieAnimationComplete(data)
    override fun onMetdataInterfaceItemViewed(data: YProvider?) = super<SnippetClickHandler>.onMetdataInterfaceItemViewed(data)
    override fun onRadioButtonSnippet4SelectedChanged(data: RadioButton4Extras?) = super<SnippetClickHandler>.onRadioButtonSnippet4SelectedChanged(data)
    override fun onMetadataInterfaceStepperTapped(data: YProvider?) = super<SnippetClickHandler>.onMetadataInterfaceStepperTapped(data)
    /**
     * Returns the superclass's Boolean for an increment attempt.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(data: YProvider?): Boolean = super<SnippetClickHandler>.onMetadataInterfaceStepperIncrementClicked(data)
    /**
     * Media header icon clicks and views go to the superclass.
     */
    override fun onMediaHeaderWithUIConfigIconClicked(actionData: ActionItemData?, id: String?) = super<SnippetClickHandler>.onMediaHeaderWithUIConfigIconClicked(actionData, id)
    override fun onMediaHeaderWithUIConfigViewed(mediaHeaderData: MediaHeaderWithUIConfigData?) = super<SnippetClickHandler>.onMediaHeaderWithUIConfigViewed(mediaHeaderData)
    /**
     * Multiline type 12 clicks go to the superclass.
     */
    override fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12?) = super<SnippetClickHandler>.onMultiLineTextSnippetType12Clicked(data)
    override fun onRadioButtonSnippet6SelectedChanged(data: RadioButton6RenderData?) = super<SnippetClickHandler>.onRadioButtonSnippet6SelectedChanged(data)
    override fun onRadioButtonSnippet7SelectedChanged(data: RadioButtonType7Data?) = super<SnippetClickHandler>.onRadioButtonSnippet7SelectedChanged(data)
    /**
     * Nudge visibility goes to the superclass with its anchor view.
     */
    override fun onNudgeVisible(anchorView: View?, nudgeInfoData: NudgeInfoData?) = super<SnippetClickHandler>.onNudgeVisible(anchorView, nudgeInfoData)
    override fun onRadioButtonSnippet8SelectedChanged(data: RadioButtonData2?) = super<SnippetClickHandler>.onRadioButtonSnippet8SelectedChanged(data)
    /**
     * Preference checkbox clicks go to the superclass.
     */
    override fun onPreferenceCheckBoxClick(isChecked: Boolean, type28Data: ActionItemData?, data: V3ImageTextSnippetDataType43?) = super<SnippetClickHandler>.onPreferenceCheckBoxClick(isChecked, type28Data, data)
    override fun onRadioButtonSnippet8TitleClicked(radioButtonData: RadioButtonData2?) = super<SnippetClickHandler>.onRadioButtonSnippet8TitleClicked(radioButtonData)
    /**
     * Rating selections and res top header callbacks go to the superclass.
     */
    override fun onRatingSelected(rating: Int, str: String?, data: ActionItemData?) = super<SnippetClickHandler>.onRatingSelected(rating, str, data)
    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?) = super<SnippetClickHandler>.onResTopHeaderSubtitleClicked(data)
    override fun onResTopHeaderViewed(data: ResTopHeaderData?) = super<SnippetClickHandler>.onResTopHeaderViewed(data)
    /**
     * OTP resend keeps its ActionContext and goes to the superclass.
     */
    override fun onResendOtpButtonClicked(data: ActionItemData?, actionContext: ActionContext?) = super<SnippetClickHandler>.onResendOtpButtonClicked(data, actionContext)
    /**
     * Tip reset taps go to the superclass.
     */
    override fun onResetTipButtonClicked(type: TipsSnippetDataType3?) = super<SnippetClickHandler>.onResetTipButtonClicked(type)
    /**
     * Both the tap and the long-press actions go to the superclass together with the snippet data.
     */
    override fun onRestaurantClick(snippetData: SnippetDataProvider?, tap: ActionItemData?, longpress: ActionItemData?) = super<SnippetClickHandler>.onRestaurantClick(snippetData, tap, longpress)
    /**
     * Right button interactions and text view right icons go to the superclass.
     */
    override fun onRightButtonInteracted(data: ButtonData?) = super<SnippetClickHandler>.onRightButtonInteracted(data)
    override fun onRightIconClicked(view: View?, data: ZTextViewSnippetData?) = super<SnippetClickHandler>.onRightIconClicked(view, data)
    /**
     * Search bar taps, slot selection and snackbar type 4 impressions go to the superclass.
     */
    override fun onSearchBarSnippetType1Tapped(data: ActionItemData?) = super<SnippetClickHandler>.onSearchBarSnippetType1Tapped(data)
    override fun onSlotSelectionMade() = super<SnippetClickHandler>.onSlotSelectionMade()
    override fun onSnackbarType4SnippetImpression(type: SnackbarSnippetDataType4?) = super<SnippetClickHandler>.onSnackbarType4SnippetImpression(type)
    /**
     * Dismissing a type 24 snippet goes to the superclass.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) = super<SnippetClickHandler>.onSnippetDismissed(data)
    /**
     * The type 32 bottom right button goes to the superclass, though its bottom button and click
     * dispatch in this class.
     */
    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) = super<SnippetClickHandler>.onSnippetType32BottomRightButtonClicked(data)
    /**
     * Type 37 timer ends go to the superclass.
     */
    override fun onSnippetType37TimerEnd(data: ActionItemData?) = super<SnippetClickHandler>.onSnippetType37TimerEnd(data)
    /**
     * Snippet header clicks use the provider interface's body, as does onStart.
     */
    override fun onSnippetHeaderClicked(data: ActionItemData?) = super<PaymentsSnippetInteractionProvider>.onSnippetHeaderClicked(data)
    override fun onStart() = super<PaymentsSnippetInteractionProvider>.onStart()
    /**
     * Interactive type 3 stepper icons go to the superclass.
     */
    override fun onStepperDecrementIconClicked(type: InteractiveSnippetDataType3?) = super<SnippetClickHandler>.onStepperDecrementIconClicked(type)
    override fun onStepperIncrementIconClicked(type: InteractiveSnippetDataType3?) = super<SnippetClickHandler>.onStepperIncrementIconClicked(type)
    /**
     * Subtitle icon clicks and switch clicks go to the superclass.
     */
    override fun onSubtitleIconClicked(data: ActionItemData?) = super<SnippetClickHandler>.onSubtitleIconClicked(data)
    override fun onSwitchClicked(view: View?, data: ActionSnippetType4Data?) = super<SnippetClickHandler>.onSwitchClicked(view, data)
    /**
     * Tab layout scrolling, text changes and text field focus go to the superclass.
     */
    override fun onTabLayoutScrolled(i: Int) = super<SnippetClickHandler>.onTabLayoutScrolled(i)
    override fun onTextChanged(text: String?) = super<SnippetClickHandler>.onTextChanged(text)
    override fun onTextFieldFocusChange(hasFocus: Boolean) = super<SnippetClickHandler>.onTextFieldFocusChange(hasFocus)
    /**
     * Text snippet type 15's bottom and tooltip buttons go to the superclass; its click, right and
     * title buttons dispatch in this class.
     */
    override fun onTextSnippetType15BottomButtonClicked(data: ActionItemData) = super<SnippetClickHandler>.onTextSnippetType15BottomButtonClicked(data)
    override fun onTextSnippetType15TooltipButtonClicked(data: ActionItemData, forwardedField: String) = super<SnippetClickHandler>.onTextSnippetType15TooltipButtonClicked(data, forwardedField)
    /**
     * Text snippet types 16, 20, 21 and 22 clicks go to the superclass.
     */
    override fun onTextSnippetType16Clicked(data: ActionItemData?) = super<SnippetClickHandler>.onTextSnippetType16Clicked(data)
    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) = super<SnippetClickHandler>.onTextSnippetType20Clicked(data)
    override fun onTextSnippetType21Clicked(data: ActionItemData?) = super<SnippetClickHandler>.onTextSnippetType21Clicked(data)
    /**
     * The text snippet type 21 right icon uses the provider interface's body, while the type 21
     * click goes to the superclass.
     */
    override fun onTextSnippetType21RightIconClicked(actionItemData: ActionItemData?) = super<PaymentsSnippetInteractionProvider>.onTextSnippetType21RightIconClicked(actionItemData)
    override fun onTextSnippetType22Clicked(data: ActionItemData?) = super<SnippetClickHandler>.onTextSnippetType22Clicked(data)
    /**
     * Textbox focus changes go to the superclass.
     */
    override fun onTextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) = super<SnippetClickHandler>.onTextboxEditTextFocusChange(root, textboxView, hasFocus)
    /**
     * Ticket types 5, 7, 11 and 12 callbacks go to the superclass.
     */
    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?) = super<SnippetClickHandler>.onTicketSnippetType11BottomButtonClicked(data)
    override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?) = super<SnippetClickHandler>.onTicketSnippetType11Clicked(data)
    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) = super<SnippetClickHandler>.onTicketSnippetType12Clicked(data)
    override fun onTicketSnippetType12RightTagClicked(data: ActionItemData?) = super<SnippetClickHandler>.onTicketSnippetType12RightTagClicked(data)
    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) = super<SnippetClickHandler>.onTicketSnippetType5BottomContainerButtonClicked(data)
    override fun onTicketSnippetType5Clicked(data: ActionItemData?) = super<SnippetClickHandler>.onTicketSnippetType5Clicked(data)
    override fun onTicketSnippetType5RightIconClicked(data: String?, view: View, data2: IconData?) = super<SnippetClickHandler>.onTicketSnippetType5RightIconClicked(data, view, data2)
    override fun onTicketSnippetType7Click(data: ActionItemData?) = super<SnippetClickHandler>.onTicketSnippetType7Click(data)
    /**
     * Timeline type 3 checkbox clicks go to the superclass.
     */
    override fun onTimelineType3CheckBoxClicked(data: TimelineData?, timelineSnippetData: TimelineSnippetData?) = super<SnippetClickHandler>.onTimelineType3CheckBoxClicked(data, timelineSnippetData)
    /**
     * Timer types 4, 5 and 6 callbacks go to the superclass, unlike onTimerFinish, which is empty.
     */
    override fun onTimerSnippetType4ButtonClicked(data: ActionItemData?) = super<SnippetClickHandler>.onTimerSnippetType4ButtonClicked(data)
    override fun onTimerSnippetType4TimerCompleted(data: ActionItemData?) = super<SnippetClickHandler>.onTimerSnippetType4TimerCompleted(data)
    override fun onTimerSnippetType5TimerCompleted(data: ActionItemData?) = super<SnippetClickHandler>.onTimerSnippetType5TimerCompleted(data)
    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?) = super<SnippetClickHandler>.onTimerSnippetDataType5Clicked(data)
    override fun onTimerType6TagClicked(data: ActionItemData?) = super<SnippetClickHandler>.onTimerType6TagClicked(data)
    /**
     * The tips type 2 and 3 callbacks and the tips type 1 checkbox, apply and keyboard callbacks
     * go to the superclass; tips type 1 clicks dispatch in this class.
     */
    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, scrollTo: String?) = super<SnippetClickHandler>.onTipsSnippetType2TipClicked(data, scrollTo)
    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) = super<SnippetClickHandler>.onTipsSnippetType1CheckBoxClick(isChecked, data)
    override fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, data: ActionItemData?, tipsSnippetDataType3: TipsSnippetDataType3?) = super<SnippetClickHandler>.onTipsSnippetType3CheckBoxClick(isChecked, data, tipsSnippetDataType3)
    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) = super<SnippetClickHandler>.onTipsSnippetType1ApplyClicked(data)
    override fun onTipsSnippetType1ToggleKeyboard(shouldShow: Boolean) = super<SnippetClickHandler>.onTipsSnippetType1ToggleKeyboard(shouldShow)
    override fun onTipsSnippetType2ToggleKeyboard(shouldShow: Boolean) = super<SnippetClickHandler>.onTipsSnippetType2ToggleKeyboard(shouldShow)
    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) = super<SnippetClickHandler>.onTipsSnippetType2ApplyClicked(data)
    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, isSelected: Boolean) = super<SnippetClickHandler>.onTipsSnippetType3CustomCardTipClicked(data, isSelected)
    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isSelected: Boolean) = super<SnippetClickHandler>.onTipsSnippetType3TipClicked(data, isSelected)
    override fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?, actionData: ActionItemData?) = super<SnippetClickHandler>.onTipsSnippetType3CustomCardAmountEntered(data, actionData)
    override fun onTipsSnippetType3ToggleKeyboard(shouldShow: Boolean, view: View, tipsSnippetDataType3: TipsSnippetDataType3?) = super<SnippetClickHandler>.onTipsSnippetType3ToggleKeyboard(shouldShow, view, tipsSnippetDataType3)
    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) = super<SnippetClickHandler>.onTipsSnippetType3SuffixIconClicked(data)
    /**
     * Toggle snippet type 1 changes go to the superclass.
     */
    override fun onToggleSnippetType1Toggled(snippetType1Data: ToggleSnippetDataType1?) = super<SnippetClickHandler>.onToggleSnippetType1Toggled(snippetType1Data)
    /**
     * Top right images and icons go to the superclass.
     */
    override fun onTopRightImageClicked(data: ImageData2?) = super<SnippetClickHandler>.onTopRightImageClicked(data)
    override fun onTopRightIconClicked(id: String?, data: ActionItemData?) = super<SnippetClickHandler>.onTopRightIconClicked(id, data)
    /**
     * Type 39 item clicks and right button clicks go to the superclass.
     */
    override fun onType39ItemClicked(data: ImageTextSnippetData?) = super<SnippetClickHandler>.onType39ItemClicked(data)
    /**
     * Type 39 info clicks use the provider interface's body.
     */
    override fun onType39InfoClicked(data: ImageTextSnippetData?) = super<PaymentsSnippetInteractionProvider>.onType39InfoClicked(data)
    override fun onType39RightButtonClicked(data: ImageTextSnippetData?, context: ActionContext?) = super<SnippetClickHandler>.onType39RightButtonClicked(data, context)
    /**
     * Type 29 items and buttons, and type 6 timer completions, go to the superclass.
     */
    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) = super<SnippetClickHandler>.onType29ItemClicked(data)
    override fun onType29ButtonClicked(buttonAction: ActionItemData?) = super<SnippetClickHandler>.onType29ButtonClicked(buttonAction)
    override fun onType6TimerComplete(data: ActionItemData?) = super<SnippetClickHandler>.onType6TimerComplete(data)
    /**
     * The type 27 button goes to the superclass, while type 27 item clicks dispatch in this class.
     */
    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?) = super<SnippetClickHandler>.onType27ButtonClicked(data)
    /**
     * Tooltip type 1, 3 and 4 clicks go to the superclass.
     */
    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) = super<SnippetClickHandler>.onTooltipSnippetType1Clicked(data)
    /**
     * Timeline type 3 clicks, long clicks, edits and buttons go to the superclass.
     */
    override fun onTimelineType3Clicked(data: TimelineSnippetData?) = super<SnippetClickHandler>.onTimelineType3Clicked(data)
    override fun onTimelineType3HeaderLongClicked(data: TimelineSnippetData?) = super<SnippetClickHandler>.onTimelineType3HeaderLongClicked(data)
    override fun onTimelineType3InstructionEdit(data: TimelineData?, timelineSnippetData: TimelineSnippetData?) = super<SnippetClickHandler>.onTimelineType3InstructionEdit(data, timelineSnippetData)
    override fun onTimelineType3RightButtonClicked(clickAction: ButtonData?) = super<SnippetClickHandler>.onTimelineType3RightButtonClicked(clickAction)
    override fun onTimelineType3RightIconClicked(data: TimelineData?, timelineSnippetData: TimelineSnippetData?) = super<SnippetClickHandler>.onTimelineType3RightIconClicked(data, timelineSnippetData)
    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?) = super<SnippetClickHandler>.onTooltipSnippetType3Clicked(data)
    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) = super<SnippetClickHandler>.onTooltipSnippetType4Clicked(data)
    /**
     * The V2 type 60 right button goes to the superclass with its ActionContext.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(buttonData: ButtonData?, actionContext: ActionContext?) = super<SnippetClickHandler>.onV2ImageTextSnippetType60RightButtonClicked(buttonData, actionContext)
    /**
     * V2 type 69 item views go to the superclass.
     */
    override fun onV2ImageTextSnippetType69ItemViewed(snippet: V2ImageTextSnippetDataType69?) = super<SnippetClickHandler>.onV2ImageTextSnippetType69ItemViewed(snippet)
    /**
     * V2 text type 83 and title-subtitle type 84 interactions go to the superclass.
     */
    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?) = super<SnippetClickHandler>.onV2TextSnippetType83Interaction(data)
    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?) = super<SnippetClickHandler>.onV2TitleSubtitleSnippetType84Interacted(data)
    /**
     * The V2 type 13 right button, type 28 items and type 72 right icon go to the superclass.
     */
    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, id: String?) = super<SnippetClickHandler>.onV2Type13RightButtonClicked(buttonData, id)
    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?) = super<SnippetClickHandler>.onV2Type28ItemClicked(data)
    override fun onV2Type72RightIconClicked(data: ActionItemData?) = super<SnippetClickHandler>.onV2Type72RightIconClicked(data)
    /**
     * V2 res card type 8 timer and tag callbacks go to the superclass; its click and story
     * callbacks dispatch in this class.
     */
    override fun onV2ResCardType8TimerComplete(data: ActionItemData?) = super<SnippetClickHandler>.onV2ResCardType8TimerComplete(data)
    override fun onV2ResCardType8TimerTagClicked(data: ActionItemData?) = super<SnippetClickHandler>.onV2ResCardType8TimerTagClicked(data)
    override fun onV2ResCartType8BottomTagClicked(data: ActionItemData?) = super<SnippetClickHandler>.onV2ResCartType8BottomTagClicked(data)
    /**
     * V3 types 30 and 31 callbacks go to the superclass.
     */
    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) = super<SnippetClickHandler>.onV3ImageTextSnippetType31Clicked(data)
    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30?, isLeft: Boolean) = super<SnippetClickHandler>.onV3ImageTextSnippetType30Clicked(item, isLeft)
    override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30?, value: Boolean) = super<SnippetClickHandler>.onV3ImageTextSnippetType30StepperClicked(item, value)
    override fun onV3ImageTextSnippetType30Decremented(item: V3ImageTextSnippetDataType30?) = super<SnippetClickHandler>.onV3ImageTextSnippetType30Decremented(item)
    override fun onV3ImageTextSnippetType30IncrementFailed(item: V3ImageTextSnippetDataType30?) = super<SnippetClickHandler>.onV3ImageTextSnippetType30IncrementFailed(item)
    override fun onV3ImageTextSnippetType30LeftButtonClicked(item: V3ImageTextSnippetDataType30?) = super<SnippetClickHandler>.onV3ImageTextSnippetType30LeftButtonClicked(item)
    override fun onV3ImageTextSnippetType30RightButtonClicked(item: V3ImageTextSnippetDataType30?) = super<SnippetClickHandler>.onV3ImageTextSnippetType30RightButtonClicked(item)
    /**
     * V2 type 68 video state and icon go to the superclass.
     */
    override fun onV2Type68VideoStateChange(isPlaying: Boolean) = super<SnippetClickHandler>.onV2Type68VideoStateChange(isPlaying)
    override fun onV2Type68BottomRightIconClicked(iconData: IconData?) = super<SnippetClickHandler>.onV2Type68BottomRightIconClicked(iconData)
    /**
     * V3 types 12, 16, 21, 22 and 24 callbacks here go to the superclass.
     */
    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) = super<SnippetClickHandler>.onV3ImageTextSnippetType12Subtitle4Expanded(data)
    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?) = super<SnippetClickHandler>.onV3ImageTextSnippetType22StepperDecrease(data)
    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?) = super<SnippetClickHandler>.onV3ImageTextSnippetType22StepperIncrease(data)
    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?) = super<SnippetClickHandler>.onV3ImageTextSnippetType22StepperIncrementFail(data)
    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) = super<SnippetClickHandler>.onV3ImageTextSnippetType21Decremented(data)
    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) = super<SnippetClickHandler>.onV3ImageTextSnippetType21IncrementFailed(data)
    override fun onV3ImageTextSnippetType21Clicked(data: V3ImageTextSnippetDataType21?, isLeft: Boolean) = super<SnippetClickHandler>.onV3ImageTextSnippetType21Clicked(data, isLeft)
    override fun onV3ImageTextSnippetType24BottomButtonClick(actionData: ActionItemData?) = super<SnippetClickHandler>.onV3ImageTextSnippetType24BottomButtonClick(actionData)
    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?) = super<SnippetClickHandler>.onV3ImageTextSnippetType16ButtonClick(data)
    /**
     * The V3 type 32 button goes to the superclass; its click and stepper callbacks dispatch in
     * this class.
     */
    override fun onV3ImageTextSnippetType32ButtonClick(actionItemData: ActionItemData?, data: ZV3ImageTextSnippetDataType32?) = super<SnippetClickHandler>.onV3ImageTextSnippetType32ButtonClick(actionItemData, data)
    /**
     * Circular icons on res cards 10 and 15 go to the superclass.
     */
    override fun onV2Res10TopRightCircularIconClicked(id: String?, anchorView: View, data: IconData?) = super<SnippetClickHandler>.onV2Res10TopRightCircularIconClicked(id, anchorView, data)
    override fun onV2Res15TopLeftImageClicked(data: ActionItemData?) = super<SnippetClickHandler>.onV2Res15TopLeftImageClicked(data)
    /**
     * Type 79's right image, right icon and left button go to the superclass; its other callbacks
     * are handled above in this class.
     */
    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) = super<SnippetClickHandler>.onV2ImageTextSnippetType79RightImageClicked(data)
    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) = super<SnippetClickHandler>.onV2ImageTextSnippetType79RightIconClicked(data)
    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) = super<SnippetClickHandler>.onV2ImageTextSnippetType79LeftButtonClicked(data)
    /**
     * V3 type 34's checkbox, second right button and tooltip go to the superclass, while its right
     * button, bottom button, right icon and click overrides above are empty.
     */
    override fun onV3ImageTextSnippetType34CheckboxChecked(opt: Boolean, data: V3ImageTextSnippetType34Data?) = super<SnippetClickHandler>.onV3ImageTextSnippetType34CheckboxChecked(opt, data)
    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data?) = super<SnippetClickHandler>.onV3ImageTextSnippetType34RightButton2Clicked(data)
    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?) = super<SnippetClickHandler>.onV3ImageTextSnippetType34TooltipButtonClicked(data)
    /**
     * V3 types 35 to 82 callbacks listed here, including steppers, go to the superclass.
     */
    override fun onV3ImageTextSnippetType35ButtonClicked(data: ActionItemData?) = super<SnippetClickHandler>.onV3ImageTextSnippetType35ButtonClicked(data)
    override fun onV3ImageTextSnippetType35Clicked(type: V3ImageTextSnippetDataType35?) = super<SnippetClickHandler>.onV3ImageTextSnippetType35Clicked(type)
    override fun onV3ImageTextSnippetType38Clicked(type: V3ImageTextSnippetDataType38?) = super<SnippetClickHandler>.onV3ImageTextSnippetType38Clicked(type)
    override fun onV3ImageTextSnippetType41Click(type: V3ImageTextSnippetDataType41?) = super<SnippetClickHandler>.onV3ImageTextSnippetType41Click(type)
    override fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45?) = super<SnippetClickHandler>.onV3ImageTextSnippetType45Subtitle3Expanded(data)
    override fun onV3ImageTextSnippetType48BottomButtonClick(data: ActionItemData?) = super<SnippetClickHandler>.onV3ImageTextSnippetType48BottomButtonClick(data)
    override fun onV3ImageTextSnippetType48Click(data: ActionItemData?) = super<SnippetClickHandler>.onV3ImageTextSnippetType48Click(data)
    override fun onV3ImageTextSnippetType49Clicked(data: V3ImageTextSnippetDataType49?, checked: Boolean) = super<SnippetClickHandler>.onV3ImageTextSnippetType49Clicked(data, checked)
    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?) = super<SnippetClickHandler>.onV3ImageTextSnippetType49Decremented(data)
    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?) = super<SnippetClickHandler>.onV3ImageTextSnippetType49IncrementFailed(data)
    override fun onV3ImageTextSnippetType66Click(data: ActionItemData?) = super<SnippetClickHandler>.onV3ImageTextSnippetType66Click(data)
    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?) = super<SnippetClickHandler>.onV3ImageTextSnippetType67Click(data)
    override fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74?) = super<SnippetClickHandler>.onV3ImageTextSnippetType74Clicked(data)
    override fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74?) = super<SnippetClickHandler>.onV3ImageTextSnippetType74Viewed(data)
    override fun onV3ImageTextSnippetType77ButtonClicked(data: ActionItemData?) = super<SnippetClickHandler>.onV3ImageTextSnippetType77ButtonClicked(data)
    override fun onV3ImageTextSnippetType77Clicked(data: ActionItemData?) = super<SnippetClickHandler>.onV3ImageTextSnippetType77Clicked(data)
    override fun onV3ImageTextSnippetType80ButtonClick(data: ButtonData?) = super<SnippetClickHandler>.onV3ImageTextSnippetType80ButtonClick(data)
    override fun onV3ImageTextSnippetType80Click(data: ZV3ImageTextSnippetDataType80) = super<SnippetClickHandler>.onV3ImageTextSnippetType80Click(data)
    override fun onV3ImageTextSnippetType80RightButtonClicked(data: ZV3ImageTextSnippetDataType80?) = super<SnippetClickHandler>.onV3ImageTextSnippetType80RightButtonClicked(data)
    override fun onV3ImageTextSnippetType80StepperDecrease(data: ZV3ImageTextSnippetDataType80?) = super<SnippetClickHandler>.onV3ImageTextSnippetType80StepperDecrease(data)
    override fun onV3ImageTextSnippetType80StepperIncrease(data: ZV3ImageTextSnippetDataType80?) = super<SnippetClickHandler>.onV3ImageTextSnippetType80StepperIncrease(data)
    override fun onV3ImageTextSnippetType80StepperIncrementFail(data: ZV3ImageTextSnippetDataType80?) = super<SnippetClickHandler>.onV3ImageTextSnippetType80StepperIncrementFail(data)
    override fun onV3ImageTextSnippetType81ButtonClicked(data: ActionItemData?) = super<SnippetClickHandler>.onV3ImageTextSnippetType81ButtonClicked(data)
    override fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82?) = super<SnippetClickHandler>.onV3ImageTextSnippetType82Clicked(data)
    override fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82?) = super<SnippetClickHandler>.onV3ImageTextSnippetType82RightTagClicked(data)
    /**
     * V3 types 47, 50, 51, 60 and 71 callbacks go to the superclass.
     */
    override fun onV3Type47Clicked(data: ActionItemData?) = super<SnippetClickHandler>.onV3Type47Clicked(data)
    override fun onV3Type50ButtonClicked(data: ActionItemData?) = super<SnippetClickHandler>.onV3Type50ButtonClicked(data)
    override fun onV3Type50Clicked(data: V3ImageTextSnippetData?) = super<SnippetClickHandler>.onV3Type50Clicked(data)
    override fun onV3Type51ButtonClicked(data: ActionItemData?) = super<SnippetClickHandler>.onV3Type51ButtonClicked(data)
    override fun onV3Type51Clicked(data: ActionItemData?) = super<SnippetClickHandler>.onV3Type51Clicked(data)
    override fun onV3Type51StepperDecrementClicked(data: ZV3ImageTextSnippetDataType51?) = super<SnippetClickHandler>.onV3Type51StepperDecrementClicked(data)
    override fun onV3Type51StepperIncrementClicked(data: ZV3ImageTextSnippetDataType51?, checked: Boolean) = super<SnippetClickHandler>.onV3Type51StepperIncrementClicked(data, checked)
    override fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51?) = super<SnippetClickHandler>.onV3Type51StepperIncrementFailedClicked(data)
    override fun onV3Type60BottomButtonClicked(data: ActionItemData?, d: ZV3ImageTextSnippetDataType60?) = super<SnippetClickHandler>.onV3Type60BottomButtonClicked(data, d)
    override fun onV3Type60Clicked(data: ActionItemData?) = super<SnippetClickHandler>.onV3Type60Clicked(data)
    override fun onV3Type71ButtonClick(data: ActionItemData?) = super<SnippetClickHandler>.onV3Type71ButtonClick(data)
    /**
     * Video text type 45 callbacks go to the superclass.
     */
    override fun onV3VideoTextSnippetType45CollectionInteracted(data: Any?, position: Int) = super<SnippetClickHandler>.onV3VideoTextSnippetType45CollectionInteracted(data, position)
    override fun onV3VideoTextSnippetType45FavInteracted(data: Any?, position: Int) = super<SnippetClickHandler>.onV3VideoTextSnippetType45FavInteracted(data, position)
    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45?) = super<SnippetClickHandler>.onV3VideoTextSnippetType45Subtitle3Expanded(data)
    /**
     * V4 types 4 to 18 callbacks go to the superclass.
     */
    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17?) = super<SnippetClickHandler>.onV4ImageTextSnippetDataType17Clicked(data)
    override fun onV4ImageTextSnippetType11Clicked(data: ActionItemData?) = super<SnippetClickHandler>.onV4ImageTextSnippetType11Clicked(data)
    override fun onV4ImageTextSnippetType14Clicked(type: V4ImageTextSnippetType14Data) = super<SnippetClickHandler>.onV4ImageTextSnippetType14Clicked(type)
    override fun onV4ImageTextSnippetType15BottomButtonClick(data: ActionItemData?) = super<SnippetClickHandler>.onV4ImageTextSnippetType15BottomButtonClick(data)
    override fun onV4ImageTextSnippetType15BottomTagClick(data: ActionItemData?) = super<SnippetClickHandler>.onV4ImageTextSnippetType15BottomTagClick(data)
    override fun onV4ImageTextSnippetType15Click(data: ActionItemData?) = super<SnippetClickHandler>.onV4ImageTextSnippetType15Click(data)
    override fun onV4ImageTextSnippetType15RightTagClick(data: ActionItemData?) = super<SnippetClickHandler>.onV4ImageTextSnippetType15RightTagClick(data)
    override fun onV4ImageTextSnippetType16ButtonClick(data: ButtonData) = super<SnippetClickHandler>.onV4ImageTextSnippetType16ButtonClick(data)
    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?) = super<SnippetClickHandler>.onV4ImageTextSnippetType16Click(data)
    override fun onV4ImageTextSnippetType18ButtonClicked(data: V4ImageTextSnippetDataType18?) = super<SnippetClickHandler>.onV4ImageTextSnippetType18ButtonClicked(data)
    override fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18?) = super<SnippetClickHandler>.onV4ImageTextSnippetType18Clicked(data)
    override fun onV4ImageTextSnippetType4Clicked(type: V4ImageTextSnippetDataType4?) = super<SnippetClickHandler>.onV4ImageTextSnippetType4Clicked(type)
    override fun onV4ImageTextSnippetType5Clicked(data: ActionItemData?, type: String?) = super<SnippetClickHandler>.onV4ImageTextSnippetType5Clicked(data, type)
    override fun onV4ImageTextSnippetType7Clicked(type: V4ImageTextSnippetDataType7?) = super<SnippetClickHandler>.onV4ImageTextSnippetType7Clicked(type)
    override fun onV4ImageTextSnippetType9Clicked(type: V4ImageTextSnippetType9Data?) = super<SnippetClickHandler>.onV4ImageTextSnippetType9Clicked(type)
    override fun onV4ImageTextSnippetType9StepperDecrement(type: V4ImageTextSnippetType9Data?) = super<SnippetClickHandler>.onV4ImageTextSnippetType9StepperDecrement(type)
    override fun onV4ImageTextSnippetType9StepperIncrement(type: V4ImageTextSnippetType9Data?) = super<SnippetClickHandler>.onV4ImageTextSnippetType9StepperIncrement(type)
    /**
     * Video carousel position changes and updates go to the superclass.
     */
    override fun onVideoCarouselPositionChange(videoId: String?, isViewed: Boolean, startTime: Long) = super<SnippetClickHandler>.onVideoCarouselPositionChange(videoId, isViewed, startTime)
    override fun onVideoCarouselPositionUpdate(videoId: String?, isViewed: Boolean, startTime: Long) = super<SnippetClickHandler>.onVideoCarouselPositionUpdate(videoId, isViewed, startTime)
    /**
     * Video completion goes to the superclass.
     */
    override fun onVideoCompleted(videoId: String, type: String) = super<SnippetClickHandler>.onVideoCompleted(videoId, type)
    /**
     * Returns the superclass's Boolean for this URL; videoPlaybackEnded above always returns true
     * instead.
     */
    override fun onVideoEnded(url: String?): Boolean = super<SnippetClickHandler>.onVideoEnded(url)
    override fun onVideoPlaybackEnded(url: String?) = super<SnippetClickHandler>.onVideoPlaybackEnded(url)
    /**
     * Video sound toggles go to the superclass and do not touch VideoPreferences from this class.
     */
    override fun onVideoSoundToggled(isMuted: Boolean) = super<SnippetClickHandler>.onVideoSoundToggled(isMuted)
    /**
     * View pager type 6 bottom buttons go to the superclass.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(data: ActionItemData?, viewPagerSnippetType6Data: ViewPagerSnippetType6Data?) = super<SnippetClickHandler>.onViewPagerSnippetType6BottomContainerButtonClicked(data, viewPagerSnippetType6Data)
    /**
     * Accordion type 10 callbacks and info rail type 18 callbacks go to the superclass.
     */
    override fun onZAccordionSnippetType10ContainerClicked(type: AccordionSnippetDataType10?) = super<SnippetClickHandler>.onZAccordionSnippetType10ContainerClicked(type)
    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData) = super<SnippetClickHandler>.onZAccordionSnippetType10ItemClicked(data)
    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) = super<SnippetClickHandler>.onZInfoRailType18RightButtonClicked(data)
    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) = super<SnippetClickHandler>.onZInfoRailType18Clicked(data)
    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10) = super<SnippetClickHandler>.onZAccordionSnippetType10Toggled(data)
    override fun onZAccordionSnippetType10TitleClicked(data: ActionItemData?) = super<SnippetClickHandler>.onZAccordionSnippetType10TitleClicked(data)
    override fun onZAccordionSnippetType10TooltipClicked(data: ActionItemData?) = super<SnippetClickHandler>.onZAccordionSnippetType10TooltipClicked(data)
    /**
     * Z V3 type 33 and type 12 callbacks go to the superclass.
     */
    override fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33?) = super<SnippetClickHandler>.onZV3ImageTextSnippetType33Click(data)
    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) = super<SnippetClickHandler>.onZV3ImageTextSnippetType33TopRightIconClick(data)
    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(data: ZV3ImageTextSnippetDataType33?) = super<SnippetClickHandler>.onZV3ImageTextSnippetType33ViewPagerImgClick(data)
    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) = super<SnippetClickHandler>.onZV3ImageTextSnippetType12Clicked(data)
    /**
     * Z V2 type 19 image clicks go to the superclass, while snippet clicks dispatch in this class.
     */
    override fun onZV2ImageTextSnippetType19ImageClicked(actionItemData: ActionItemData?) = super<SnippetClickHandler>.onZV2ImageTextSnippetType19ImageClicked(actionItemData)
    /**
     * Checkbox types 3 to 7 callbacks go to the superclass.
     */
    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) = super<SnippetClickHandler>.onZCheckBoxType5CheckboxToggled(data)
    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) = super<SnippetClickHandler>.onZCheckBoxType4Clicked(data)
    override fun onZCheckBoxType7CheckboxToggled(data: ActionItemData?) = super<SnippetClickHandler>.onZCheckBoxType7CheckboxToggled(data)
    override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?) = super<SnippetClickHandler>.onZCheckBoxType3SnippetClicked(data)
    override fun onZCheckBoxType3BottomButtonClicked(data: ActionItemData?) = super<SnippetClickHandler>.onZCheckBoxType3BottomButtonClicked(data)
    override fun onZCheckBoxType5Clicked(data: ActionItemData?) = super<SnippetClickHandler>.onZCheckBoxType5Clicked(data)
    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?) = super<SnippetClickHandler>.onZCheckBoxType6Clicked(data)
    override fun onZCheckBoxType5SuffixIconClicked(data: ActionItemData?) = super<SnippetClickHandler>.onZCheckBoxType5SuffixIconClicked(data)
    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?) = super<SnippetClickHandler>.onZCheckBoxType6Toggled(data)
    /**
     * Horizontal slider value changes go to the superclass.
     */
    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?) = super<SnippetClickHandler>.onZHorizontalSliderProgressValueChanged(data)
    override fun onZCheckBoxType7Clicked(data: ActionItemData?) = super<SnippetClickHandler>.onZCheckBoxType7Clicked(data)
    /**
     * The Z V2 type 40 button goes to the superclass with both its action and its ButtonData.
     */
    override fun onZV2ImageTextSnippetType40ButtonClicked(actionItemData: ActionItemData?, data: ButtonData?) = super<SnippetClickHandler>.onZV2ImageTextSnippetType40ButtonClicked(actionItemData, data)
    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) = super<SnippetClickHandler>.onZV3ImageTextSnippetType33ButtonClick(data)
    /**
     * Z V2 res types 12, 13, 16 and 18 callbacks go to the superclass.
     */
    override fun onZV2ResType12Impression(view: View?, data: ZTooltipDataContainer?) = super<SnippetClickHandler>.onZV2ResType12Impression(view, data)
    override fun onZV2ResCardType18Click(data: ZV2ResCardDataType18?) = super<SnippetClickHandler>.onZV2ResCardType18Click(data)
    override fun onZV2ResType13BottomItemButtonClicked(data: ActionItemData?) = super<SnippetClickHandler>.onZV2ResType13BottomItemButtonClicked(data)
    override fun onZV2ResType13BottomItemImpression(view: View?, data: ZTooltipDataContainer?) = super<SnippetClickHandler>.onZV2ResType13BottomItemImpression(view, data)
    override fun onZV2ResType13RightButtonClicked(data: ActionItemData?) = super<SnippetClickHandler>.onZV2ResType13RightButtonClicked(data)
    override fun onZV2ResType16TitleClicked(data: ActionItemData?) = super<SnippetClickHandler>.onZV2ResType16TitleClicked(data)
    override fun onZV2ResType16SubtitleClicked(data: ActionItemData?) = super<SnippetClickHandler>.onZV2ResType16SubtitleClicked(data)
    override fun onZV2ResType16RightButtonClicked(data: ActionItemData?) = super<SnippetClickHandler>.onZV2ResType16RightButtonClicked(data)
    override fun onZV2ResType16LeftTagContainerClicked(data: ActionItemData?) = super<SnippetClickHandler>.onZV2ResType16LeftTagContainerClicked(data)
    override fun onZV2ResType16InfoContainerClicked(data: ActionItemData?) = super<SnippetClickHandler>.onZV2ResType16InfoContainerClicked(data)
    override fun onZV2ResType16FloatingContainerClicked(data: ActionItemData?) = super<SnippetClickHandler>.onZV2ResType16FloatingContainerClicked(data)
    override fun onZV2ResType16FloatingContainerDismissed(data: ActionItemData?) = super<SnippetClickHandler>.onZV2ResType16FloatingContainerDismissed(data)
    override fun onZV2ResType16NudgeVisible(anchorView: View?, nudgeInfoData: NudgeInfoData?) = super<SnippetClickHandler>.onZV2ResType16NudgeVisible(anchorView, nudgeInfoData)
    /**
     * Text field type 6 focus, pill and right icon callbacks go to the superclass.
     */
    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) = super<SnippetClickHandler>.onZTextFieldType6InputFieldFocusChange(data)
    override fun onZTextFieldType6PillClicked(pillId: Int?, data: TextFieldSnippetType6Data.PillData?) = super<SnippetClickHandler>.onZTextFieldType6PillClicked(pillId, data)
    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) = super<SnippetClickHandler>.onZTextFieldType6RightIconClicked(data)
    /**
     * Calendar date changes, with the selected Date and the isSelected and isFinal flags, are
     * passed to the superclass unchanged.
     */
    override fun onZCalendarSnippetDateChanged(selectedDate: Date?, data: CalendarSnippetDataType1?, isSelected: Boolean, isFinal: Boolean) = super<SnippetClickHandler>.onZCalendarSnippetDateChanged(selectedDate, data, isSelected, isFinal)
    /**
     * Z V3 type 43 animation, keyboard, checkbox, focus and button callbacks go to the superclass.
     */
    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(id: String?) = super<SnippetClickHandler>.onZV3ImageTextSnippetType43BottomAnimationCompleted(id)
    override fun onZV3ImageTextSnippetType43KeyboardCancel(snippetData: V3ImageTextSnippetDataType43?) = super<SnippetClickHandler>.onZV3ImageTextSnippetType43KeyboardCancel(snippetData)
    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(shouldScrollDown: Boolean) = super<SnippetClickHandler>.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(shouldScrollDown)
    override fun onZV3ImageTextSnippetType43CheckboxToggled(isChecked: Boolean, data: V3ImageTextSnippetDataType43?, id: String?) = super<SnippetClickHandler>.onZV3ImageTextSnippetType43CheckboxToggled(isChecked, data, id)
    override fun onZV3ImageTextSnippetType43FocusChanged(hasFocus: Boolean, data: V3ImageTextSnippetDataType43?) = super<SnippetClickHandler>.onZV3ImageTextSnippetType43FocusChanged(hasFocus, data)
    /**
     * Switcher positions are kept by the superclass.
     */
    override fun updateCurrentSwitcherPosition(position: Int, id: String?) = super<SnippetClickHandler>.updateCurrentSwitcherPosition(position, id)
    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(data: V3ImageTextSnippetDataType43?, currentText: String?, callback: AtomicSnippetCallback?) = super<SnippetClickHandler>.onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(data, currentText, callback)
    override fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?) = super<SnippetClickHandler>.onZV3ImageTextSnippetType43TitleClicked(data)
    override fun onZV3ImageTextSnippetType43ButtonClickHandled(data: V3ImageTextSnippetDataType43?, id: String?) = super<SnippetClickHandler>.onZV3ImageTextSnippetType43ButtonClickHandled(data, id)
    /**
     * The checkbox animation completion and the pure-veg fleet animation setter go to the
     * superclass.
     */
    override fun setCheckboxAnimationComplete(id: String?) = super<SnippetClickHandler>.setCheckboxAnimationComplete(id)
    override fun onZV3ImageTextSnippetType42TagClicked(item: ZV3ImageTextSnippetDataType42?) = super<SnippetClickHandler>.onZV3ImageTextSnippetType42TagClicked(item)
    override fun setShownPureVegFleetCheckboxAnimation(boolean: Boolean) = super<SnippetClickHandler>.setShownPureVegFleetCheckboxAnimation(boolean)
    /**
     * Button state saves and updates go to the superclass.
     */
    override fun saveButtonState(animationComplete: Boolean, data: ZTipPillViewData?, isChecked: Boolean, rollbackPositionOnUnselectedCheckbox: Boolean) = super<SnippetClickHandler>.saveButtonState(animationComplete, data, isChecked, rollbackPositionOnUnselectedCheckbox)
    override fun setShownSaveTipCheckboxAnimation(boolean: Boolean) = super<SnippetClickHandler>.setShownSaveTipCheckboxAnimation(boolean)
    override fun updateButtonState(animationComplete: Boolean) = super<SnippetClickHandler>.updateButtonState(animationComplete)
    /**
     * Z V4 type 6 clicks and button clicks go to the superclass.
     */
    override fun onZV4ImageTextSnippetType6Clicked(it: ZV4ImageTextSnippetDataType6?) = super<SnippetClickHandler>.onZV4ImageTextSnippetType6Clicked(it)
    /**
     * The setter matching hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation above.
     */
    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(shownCheckboxAnimation: Boolean) = super<SnippetClickHandler>.setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(shownCheckboxAnimation)
    override fun onZV4ImageTextSnippetType6ButtonClicked(it: ZV4ImageTextSnippetDataType6?) = super<SnippetClickHandler>.onZV4ImageTextSnippetType6ButtonClicked(it)
    /**
     * Z V3 types 45, 46, 53, 57, 58, 59 and 63 callbacks go to the superclass.
     */
    override fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59?) = super<SnippetClickHandler>.onZV3ImageTextSnippetType59Clicked(data)
    /**
     * Video type 4 adapter impressions go to the superclass, though the video type 4 impression
     * callback in this class is empty.
     */
    override fun onZVideoSnippetType4AdapterImpression(videoData: VideoSnippetDataType4?) = super<SnippetClickHandler>.onZVideoSnippetType4AdapterImpression(videoData)
    override fun onZV3ImageTextSnippetType63BottomButtonClicked(data: ActionItemData?) = super<SnippetClickHandler>.onZV3ImageTextSnippetType63BottomButtonClicked(data)
    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?) = super<SnippetClickHandler>.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data)
    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?) = super<SnippetClickHandler>.onZV3ImageTextSnippetType59BottomButtonClicked(data)
    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58?) = super<SnippetClickHandler>.onZV3ImageTextSnippetType58Clicked(data)
    override fun onZV3ImageTextSnippetType46Clicked(data: ActionItemData?) = super<SnippetClickHandler>.onZV3ImageTextSnippetType46Clicked(data)
    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?) = super<SnippetClickHandler>.onZV3ImageTextSnippetType45Clicked(data)
    override fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?) = super<SnippetClickHandler>.onZV3ImageTextSnippetType53Clicked(data)
    override fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?) = super<SnippetClickHandler>.onZV3ImageTextSnippetType57Click(data)
    /**
     * The expand/collapse state for delivery instructions uses the provider interface's body.
     */
    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) = super<PaymentsSnippetInteractionProvider>.setExpandCollapseState(data)
    override fun onZV3ImageTextSnippetType57ButtonClick(data: ZV3ImageTextSnippetDataType57?) = super<SnippetClickHandler>.onZV3ImageTextSnippetType57ButtonClick(data)
    override fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?) = super<SnippetClickHandler>.onZV3VideoTextSnippetType45Clicked(data)
    /**
     * The setter matching hasShownCheckBoxBottomContainerSizeChangeAnimation; both use the
     * provider interface's bodies.
     */
    override fun setShownCheckBoxBottomContainerSizeChangeAnimation(shown: Boolean) = super<PaymentsSnippetInteractionProvider>.setShownCheckBoxBottomContainerSizeChangeAnimation(shown)
    /**
     * Carousel auto-scroll and current-item updates go to the superclass.
     */
    override fun toggleCarouselAutoScroll(data: ActionItemData?) = super<SnippetClickHandler>.toggleCarouselAutoScroll(data)
    override fun updateCarousalGalleryCurrentItemId(currentId: String?, isPlaying: Boolean?) = super<SnippetClickHandler>.updateCarousalGalleryCurrentItemId(currentId, isPlaying)
    /**
     * The two showTooltip overloads, chosen by tooltip data type, both go to the superclass;
     * showToolTip above is a separate empty member.
     */
    override fun showTooltip(tooltipData: TooltipActionData, position: Int, containerId: View?) = super<SnippetClickHandler>.showTooltip(tooltipData, position, containerId)
    override fun showTooltip(anchorView: View?, tooltipData: ZTooltipDataContainer?) = super<SnippetClickHandler>.showTooltip(anchorView, tooltipData)
    /**
     * Accordion type 7 taps go to the superclass.
     */
    override fun handleAccordionSnippetType7Tap(accordionDataType7: AccordionSnippetDataType7?) = super<SnippetClickHandler>.handleAccordionSnippetType7Tap(accordionDataType7)
    /**
     * The crystal type 2 second button goes to the superclass with its ActionContext.
     */
    override fun onSecondButtonClicked(data: CrystalSnippetDataType2, actionContext: ActionContext?) = super<SnippetClickHandler>.onSecondButtonClicked(data, actionContext)
    /**
     * Share button taps go to the superclass.
     */
    override fun onShareButtonTapped(shareData: ShareSnippetUiData?) = super<SnippetClickHandler>.onShareButtonTapped(shareData)
    /**
     * The ActionItemData overload of the V3 type 33 click; the ZV3 data overload goes to the
     * superclass too.
     */
    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) = super<SnippetClickHandler>.onZV3ImageTextSnippetType33Click(data)
    /**
     * The V3 and res card video 14 mute overloads go to the superclass.
     */
    override fun onMuteButtonClicked(data: V3ImageTextSnippetData?, isMuted: Boolean) = super<SnippetClickHandler>.onMuteButtonClicked(data, isMuted)
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData14, isMuted: Boolean) = super<SnippetClickHandler>.onMuteButtonClicked(data, isMuted)
    /**
     * Type 24 snippet clicks go to the superclass.
     */
    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType24) = super<SnippetClickHandler>.onSnippetClicked(snippetData)
    /**
     * Audio saved and deleted tracking and video showcase click tracking go to the superclass.
     */
    override fun trackAudioSaved(data: TrackingData?, audioDuration: Double?) = super<SnippetClickHandler>.trackAudioSaved(data, audioDuration)
    override fun trackAudioDeleted(data: TrackingData?) = super<SnippetClickHandler>.trackAudioDeleted(data)
    override fun trackVideoShowcaseClicked(trackingDataList: MutableList<TrackingData>?, currentTime: Long) = super<SnippetClickHandler>.trackVideoShowcaseClicked(trackingDataList, currentTime)
    /**
     * The Z V3 type 57 top right icon goes to the superclass with an untyped payload.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(data: Any?, payload: Any?) = super<SnippetClickHandler>.onZV3ImageTextSnippetType57TopRightIconClick(data, payload)
    /**
     * Crystal video type 1 tracking goes to the superclass.
     */
    override fun trackCrystalVideoSnippetType1(eventName: String, list: List<String?>?) = super<SnippetClickHandler>.trackCrystalVideoSnippetType1(eventName, list)
    /**
     * The V2 type 72 action after a permission grant goes to the superclass.
     */
    override fun triggerClickActionOnPermissionGrantedForV2Type72(actionData: ActionItemData?, tag: String?) = super<SnippetClickHandler>.triggerClickActionOnPermissionGrantedForV2Type72(actionData, tag)
    /**
     * Resetting offer positions on collapse uses the provider interface's body.
     */
    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) = super<PaymentsSnippetInteractionProvider>.resetOfferPositionsOnCollapse(data)

    /**
     * The delivery instructions right icon uses the provider interface's body; the
     * ZTextViewSnippetData overload goes to the superclass, and two more overloads return Unit.
     */
    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) = super<PaymentsSnippetInteractionProvider>.onRightIconClicked(data)
    /**
     * The type 33 top right button goes to the superclass.
     */
    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33?) = super<SnippetClickHandler>.onImageTextSnippetType33TopRightButtonClicked(data)
    /**
     * The order history type 2 right icon goes to the superclass with its id and view.
     */
    override fun onOrderHistoryType2RightIconClicked(iconId: String, data: ActionItemData, view: View) = super<SnippetClickHandler>.onOrderHistoryType2RightIconClicked(iconId, data, view)
    /**
     * V3 type 34 bottom container items go to the superclass.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(data: V3Type34BottomContainerItemData, str: String) = super<SnippetClickHandler>.onV3ImageTextSnippetType34BottomContainerItemClicked(data, str)
    /**
     * Video showcase buttons and tag layout 6 clicks go to the superclass.
     */
    override fun onVideoShowcaseButtonClicked(clickAction: ActionItemData, data: ZVideoShowcaseSnippetData) = super<SnippetClickHandler>.onVideoShowcaseButtonClicked(clickAction, data)
    override fun onZTagLayout6Clicked(data: TagLayoutDataType6?) = super<SnippetClickHandler>.onZTagLayout6Clicked(data)
    /**
     * Z V3 type 37 clicks go to the superclass.
     */
    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37?) = super<SnippetClickHandler>.onZV3ImageTextSnippetType37Click(data)

    // Callbacks the page does not react to: no-ops, like the other Unit handlers above.
    override fun onPlayerStateChanged(adapterPosition: Boolean?, playWhenReady: Int, playbackState: Int) = Unit
    /**
     * Image-text type 15 mute does nothing.
     */
    override fun onMuteButtonClicked(data: ImageTextSnippetDataType15?, isMuted: Boolean) = Unit
    /**
     * V4 type 15 snippet clicks do nothing; its button, tag and click callbacks that take
     * ActionItemData go to the superclass.
     */
    override fun onSnippetClicked(data: V4ImageTextSnippetDataType15?) = Unit
    /**
     * This trackSoundToggle overload takes a start position and returns Unit, like the other
     * overload above.
     */
    override fun trackSoundToggle(currentItem: BaseVideoData, startPosition: Long, isMuted: Boolean) = Unit
    /**
     * The crystal type 2 left image does nothing here.
     */
    override fun onLeftImageClicked(item: CrystalSnippetDataType2?) = Unit
    /**
     * Both of these onRightIconClicked overloads ignore their arguments.
     */
    override fun onRightIconClicked(adapterPosition: SnippetResponseData?, iconData: Int?) = Unit
    override fun onRightIconClicked(actionItemData: ActionItemData?, iconData: Boolean?) = Unit
    /**
     * The ActionItemData overload of the Z V3 type 57 click does nothing, while the data overload
     * goes to the superclass.
     */
    override fun onZV3ImageTextSnippetType57Click(actionItem: ActionItemData) = Unit
    /**
     * Info rail type 17 item clicks use the provider interface's body.
     */
    override fun onInfoRailType17ItemClicked(data: ActionItemData?, extraData: Map<String, List<SnippetItem>>?) = super<PaymentsSnippetInteractionProvider>.onInfoRailType17ItemClicked(data, extraData)
    /**
     * Type 39 impressions go to the superclass along with the view's weak reference.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetData) = super<SnippetClickHandler>.onType39ViewImpression(view, data)
    /**
     * The V3 type 34 bottom container right icon and switch items do nothing.
     */
    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(item: V3Type34BottomContainerItemData?, id: String?) = Unit
    override fun onV3ImageTextSnippetType34SwitchItemClicked(item: SwitchItemData?, id: String?) = Unit
    /**
     * No tooltip is shown for order history type 2 from this provider.
     */
    override fun showToolTipOnOrderHistorySnippetType2(tooltipKey: String?, rootView: View?, data: ZTooltipDataContainer?) = Unit

    // Callbacks the page does not react to: no-ops, like the other Unit handlers above.
    override fun onInfoIconClick(adapterPosition: SnippetResponseData?, snippetResponseData: Int?) = Unit
    /**
     * The type 26 info icon overload does nothing, while the ActionItemData overload further down
     * dispatches.
     */
    override fun onInfoIconClicked(data: ImageTextSnippetDataType26?) = Unit
    /**
     * Location updates and permission-settings requests cause nothing here.
     */
    override fun onLocationUpdated(actionItemData: ActionItemData?, data: DeliveryInstructionsV2Data?) = Unit
    override fun onOpenPermissionSettings() = Unit
    override fun onState3ButtonClicked(diningHelpTag: String?) = Unit
    /**
     * More-option taps, tab selections and ticket detail interactions are ignored.
     */
    override fun onMoreOptionCLick(actionItemData: ActionItemData?) = Unit
    override fun onTabSelected(position: Int) = Unit
    override fun onTicketDetailsInteracted(adapterPosition: Any?, tab: Int) = Unit
    /**
     * Rating snippet types 1, 5 and 41 changes are ignored here; the type 41 and 45 buttons
     * further down dispatch.
     */
    override fun onRatingSnippetType1Interaction(data: RatingSnippetType1Data?, interactionType: String?) = Unit
    override fun onRatingSnippetType5Interaction(actionItemData: ActionItemData?, isSelected: Boolean?) = Unit
    /**
     * Dropdown adapter data changes are ignored.
     */
    override fun onZDropdownAdapterDataSet(position: Int, dropdownData: DropdownData) = Unit
    override fun onState31ButtonClicked() = Unit
    /**
     * Instruction add, edit and remove taps, and interactive pill cancellations, cause nothing
     * here.
     */
    override fun onNewInstructionTapped(data: DeliveryInstructionsV2Data) = Unit
    override fun onInstructionsEdited() = Unit
    override fun onInteractivePillCancelled() = Unit
    /**
     * A different member from handleV2ImageTextSnippetType77Interaction, which dispatches.
     */
    override fun onV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?) = Unit
    override fun onRemoveInstructionTapped(data: DeliveryInstructionsV2Data, actionContext: ActionContext) = Unit
    /**
     * Likewise, this returns Unit while handleV2ImageTextSnippetType69Interaction dispatches
     * clickAction.
     */
    override fun onV2ImageTextSnippetType69Interaction(v3MenuDialogCheckboxTitleData: V2ImageTextSnippetDataType69?) = Unit
    /**
     * Menu dialog checkbox clicks are ignored.
     */
    override fun onMenuDialogCheckboxClick(v2ImageTextSnippetDataType67Data: V2ImageTextSnippetType67Data?) = Unit
    override fun onRatingSnippetType41NormalRatingChangeApplied(rating: Int) = Unit
    /**
     * Crystal type 1 right image and right info icon, crystal type 2 bottom text and the V2 type
     * 10 end button are ignored.
     */
    override fun onRightImageClicked(data: CrystalSnippetDataType1) = Unit
    override fun onRightInfoIconClicked(data: CrystalSnippetDataType1) = Unit
    override fun onBottomTextClicked(data: CrystalSnippetDataType2) = Unit
    override fun onEndButtonClicked(snippetData: V2ImageTextSnippetDataType10) = Unit
    /**
     * Horizontal rail item icons and views are ignored.
     */
    override fun onTypeHorizontalRvSnippetRightIconClicked(clickSource: RailItemsData) = Unit
    override fun onTypeHorizontalRvSnippetItemViewed(clickSource: RailItemsData, data: ItemListProvider?) = Unit
    override fun onNewTypeHorizontalRvSnippetItemViewed(clickSource: RailItemsData) = Unit
    /**
     * No static snippet data is fetched for the url.
     */
    override fun onFetchStaticSnippetData(url: String, ref: String?) = Unit
    /**
     * The transaction list is not changed by this provider.
     */
    override fun removeTransactionItem(data: TransactionItemData) = Unit

    // Clicks that carry an action: handled like the other click callbacks above.
    override fun onRequestPaymentAssistanceButtonClicked(actionItemData: ActionItemData?) {
        // Payment assistance requests dispatch their action.
        handleClickActionEvent(actionItemData)
    }
    override fun onSubtextLinkClicked(actionItemData: ActionItemData?, isSelected: Boolean?) {
        // isSelected is not used.
        handleClickActionEvent(actionItemData)
    }
    override fun onImageClicked(actionItemData: ActionItemData?, isSelected: Boolean?) {
        // Both onImageClicked overloads dispatch their action; this one ignores isSelected.
        handleClickActionEvent(actionItemData)
    }
    override fun onImageClicked(actionData: ActionItemData?) {
        handleClickActionEvent(actionData)
    }
    override fun onInfoIconClicked(actionItemData: ActionItemData) {
        // This overload takes a non-null action and dispatches it; the type 26 overload returns
        // Unit.
        handleClickActionEvent(actionItemData)
    }
    override fun onTemplateSelectionButtonClicked(actionItemData: ActionItemData?) {
        // Template selection and the image-text 18 right icon and edit button dispatch their
        // action.
        handleClickActionEvent(actionItemData)
    }
    override fun onImageTextSnippet18RightIconClicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }
    override fun onImageTextSnippet18EditButtonClicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }
    override fun onMastHeadScratchCardClickEvent(actionItemData: ActionItemData?) {
        // Mast head scratch card clicks dispatch here, while handleMastHeadScratchCardClickEvent
        // goes to the superclass.
        handleClickActionEvent(actionItemData)
    }
    override fun onInteractivePillClicked(data: ActionItemData?) {
        // Interactive pill taps dispatch, though their cancellation is ignored.
        handleClickActionEvent(data)
    }
    override fun onRatingSnippetType41BottomButtonClicked(clickAction: ActionItemData?) {
        // Rating type 41 bottom button, subtext and private feedback taps dispatch their action.
        handleClickActionEvent(clickAction)
    }
    override fun onRatingSnippetType41SubTextClicked(clickActionItem: ActionItemData?) {
        handleClickActionEvent(clickActionItem)
    }
    override fun onRatingSnippetType41PrivateFeedbackButtonClicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }
    override fun onRatingSnippetType45BottomButtonClicked(clickAction: ActionItemData?) {
        // The rating type 45 bottom button dispatches its action.
        handleClickActionEvent(clickAction)
    }
    override fun radioButtonSnippetType9ItemChecked(data: ActionItemData) {
        // Checking a radio type 9 item dispatches its action.
        handleClickActionEvent(data)
    }
    // The page keeps no audio player state of its own: the shared handler's answers.
    override fun setMuteState(isMuted: Boolean): ObservableBoolean = super<SnippetClickHandler>.setMuteState(isMuted)
    /**
     * The auto-play decision comes from the superclass.
     */
    override fun shouldAutoPlay(): Boolean = super<SnippetClickHandler>.shouldAutoPlay()
    /**
     * Scroll tracking goes to the superclass.
     */
    override fun handleScrollEventTracking(data: UiTrackingData?, snippetViewType: ViewPagerEventData?) = super<SnippetClickHandler>.handleScrollEventTracking(data, snippetViewType)
    override fun onItemAction(v2ImageTextType14Data: V2ImageTextSnippetDataType14, actionItemData: ActionItemData) {
        // V2 type 14 item actions dispatch the given action; the type 14 data is not used.
        handleClickActionEvent(actionItemData)
    }
    // One implementation for both SnippetClickHandler's and PaymentsSnippetInteractionProvider's member.
    override fun onInteractiveSnippetType3DropdownClicked(data: ActionItemData) = super<SnippetClickHandler>.onInteractiveSnippetType3DropdownClicked(data)
    /**
     * The crystal type 2 middle button goes to the superclass.
     */
    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2?) = super<SnippetClickHandler>.onMiddleButtonClicked(data)
    /**
     * Horizontal list item interactions go to the superclass.
     */
    override fun onHorizontalRVItemInteraction(s: String, data: ItemListProvider) = super<SnippetClickHandler>.onHorizontalRVItemInteraction(s, data)
    /**
     * The ticket type 9 button, tooltip type 2 and circular icons go to the superclass.
     */
    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData?) = super<SnippetClickHandler>.onTicketSnippetType9ButtonClicked(actionItemData)
    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data) = super<SnippetClickHandler>.onTooltipSnippetType2Clicked(data)
    override fun onTopRightCircularIconClicked(id: String?, anchorView: View?, data: IconData?) = super<SnippetClickHandler>.onTopRightCircularIconClicked(id, anchorView, data)
    override fun onV2Res17TopRightCircularIconClicked(id: String?, anchorView: View?, data: IconData?) = super<SnippetClickHandler>.onV2Res17TopRightCircularIconClicked(id, anchorView, data)
    /**
     * Title buttons and the Z V3 type 57 image pager go to the superclass.
     */
    override fun titleButtonClicked(item: TitleRvData?) = super<SnippetClickHandler>.titleButtonClicked(item)
    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(data: ZV3ImageTextSnippetDataType57) = super<SnippetClickHandler>.onZV3ImageTextSnippetType57ViewPagerImgClick(data)
    /**
     * Image zoom setup goes to the superclass.
     */
    override fun setImageZoomable(view: View?) = super<SnippetClickHandler>.setImageZoomable(view)
    /**
     * Tracking events go to the superclass.
     */
    override fun pushTrackingEvent(eventName: String?, trackingList: List<String>?) = super<SnippetClickHandler>.pushTrackingEvent(eventName, trackingList)
}
