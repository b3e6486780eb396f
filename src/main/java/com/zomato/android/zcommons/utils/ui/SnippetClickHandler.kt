/*
 * Turns snippet taps into click-action dispatches for one FragmentActivity, and leaves most other
 * listener callbacks empty so subclasses can override them. These include player events, steppers,
 * focus changes and animation flags. Taps end in one of several routes. handleClickActionEvent
 * forwards to the click handler that CommonsRegistry keeps for commonsKitTag. handleActionItemData
 * runs inside execute, so only while the activity is alive. handleClickAction has an empty body
 * here. The listener-level default handlers receive this instance as their listener. The activity
 * is held both directly, for handleClickActionEvent and defaultActionHandler, and through a weak
 * reference for execute; onProviderCleared empties the weak reference so later guarded taps are
 * dropped. A few callbacks also track a tap first, post secondary API calls through Retrofit, or
 * rewrite an API call's post body from carousel state before dispatching.
 */
package com.zomato.android.zcommons.utils.ui

import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type15.V4ImageTextSnippetDataType15
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.activity.ParcelAndStringHelpers
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import com.facebook.internal.security.SharedAppState
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.android.zcommons.utils.ApiBaseUrlProvider
import com.zomato.android.zcommons.utils.APIInterface
import com.zomato.android.zcommons.utils.NoOpApiCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResultListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.ZomatoAtomicSnippetInteractionListener
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetType77Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerEventData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback
import java.lang.ref.WeakReference
import androidx.media3.common.DeviceInfo
import androidx.media3.common.text.CueGroup
import com.application.services.partner.atomic.trackEvents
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
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetViewDataType55
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import com.zomato.ui.atomiclib.data.interfaces.SnippetActionDefaults
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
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
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Snippet
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Extras
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6RenderData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.video.VideoAutoPlayable
import com.zomato.ui.lib.data.TabSwitchData
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.media.MediaItemData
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
import com.zomato.ui.lib.organisms.snippets.rescards.CarouselProvider
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.utils.NudgeInfoData
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import androidx.media3.common.Timeline
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.SnippetType48Data
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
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
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineSnippetData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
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
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data2
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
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
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener.DefaultActionHandler
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonItem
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.MiddleContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.SnackBarListener
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * commonsKitTag picks the registered click handler, the API base URL and the Retrofit service; if
 * CommonsRegistry has no handler for that tag, every handleClickActionEvent call ends without
 * effect or error. The activity passed here is kept as a strong property and also wrapped weakly
 * below, and only the weak copy is checked for finishing or destroyed state.
 */
open class SnippetClickHandler(
    private val commonsKitTag: String,
    private val activity: FragmentActivity,
    private val interactionSource: String,
    private val pageType: String? = null,
    private val scrollToItemInteraction: AutoScrollCallback? = null
) : SnippetInteractionListener {

    // Use WeakReference to hold the activity
    private val activityWeakReference: WeakReference<FragmentActivity> = WeakReference(activity)

    /**
     * Runs the block with the activity as receiver and argument only if the weak reference still resolves and
     * the activity is neither finishing nor destroyed. Otherwise the call is dropped silently,
     * with no error and no retry.
     */
    private fun execute(block: (FragmentActivity).(FragmentActivity) -> Unit) {
        // The activity is passed both as receiver and as argument, so a block can use it as this
        // or as it. Inside a lambda written in a member of this class, this is therefore the
        // activity, and reaching the handler needs this@SnippetClickHandler.
        getCurrentActivity()?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { it.block(it) }
    }

    private fun getCurrentActivity(): FragmentActivity? {
        // Returns null once the reference has been cleared, as onProviderCleared does; execute
        // then treats the call like one for a finished activity and drops it.
        return activityWeakReference.get()
    }

    /**
     * Empty here; none of the five arguments is read, so audio-instruction updates have no effect
     * unless a subclass overrides this.
     */
    override fun onAudioInstructionUpdated(
        addInstructions: Boolean,
        data: InstructionsV4Data?,
        responseSnippetId: String?,
        sourceSnippetId: String?,
        actionContext: ActionContext?
    ) {
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
    }

    override fun onAudioPillCancelled(clickAction: ActionItemData?) {
    }

    override fun handleSoundStateChanged(isSoundOn: Boolean, data: MastHeadVideoSnippetDataType1?) {
    }

    override fun onRatingChanged(data: ActionItemData?, rating: Float?) {
        // Defers to the body that SnippetInteractionListener provides; naming the supertype in
        // super<> selects that interface's implementation explicitly.
        super<SnippetInteractionListener>.onRatingChanged(data, rating)
    }

    /**
     * Returning null means this handler supplies no throttle interval of its own; a subclass
     * returns a value to set one.
     */
    override val throttledClickInterval: Long? get() {
        return null
    }

    override fun blockRefresh(isBlock: Boolean) {
    }

    override fun onAnimationComplete(id: String?) {
    }

    override fun handleVideoDurationTracking(data: UiTrackingData?, totalDurationInMillis: Int, durationInMillis: Long?) {
    }

    override fun onZomatoLeadingIconTap(baseSnippetData: SnippetConfig?) {
    }

    override fun incrementMediaRequestCount() {
    }

    override fun onActionSnippetType3ButtonClick(clickAction: ActionItemData?) {
        // Only the action is passed; the other parameters take the defaults declared on
        // SnippetInteractionListener, because a Kotlin override cannot declare its own defaults.
        handleClickActionEvent(clickAction)
    }

    override fun onAccordion8BottomButtonClicked(accordionItemData: ActionItemData?) {
    }

    override fun onAccordion8RightButtonClicked(accordionItemData: ActionItemData?) {
    }

    override fun fetchOptionsData(dropdownData: DropdownData?, zDropdownLayoutData: ZDropdownLayoutData?, pageId: String?) {
    }

    override fun handlePreSelectedRadioButtonSnippet7(clickData: RadioButtonType7Data?) {
    }

    override fun cancelFetchOptionsData(postBodyParams: ApiCallActionData?) {
    }

    override fun onAccordion8TitleButtonClicked(accordionItemData: ActionItemData?) {
        // The accordion title tap goes to the registered click handler; a null item is still
        // forwarded as null.
        handleClickActionEvent(accordionItemData)
    }

    override fun onAccordion8ExpandCollapseButtonClicked(isSectionExpanded: Boolean?) {
    }

    override fun onRadioButtonHeaderClicked(clickAction: ActionItemData?, radioButton: ZV2ImageTextSnippetDataType16?) {
        super<SnippetInteractionListener>.onRadioButtonHeaderClicked(clickAction, radioButton)
    }

    override fun onLeftRightImageValueChange(data: ActionItemData?, value: Int?) {
        super<SnippetInteractionListener>.onLeftRightImageValueChange(data, value)
    }

    override fun handleV4Type2SnippetClick(accordionItemData: ActionItemData?) {
        // Uses the same route as the accordion title tap above, through the handler registered for
        // commonsKitTag.
        handleClickActionEvent(accordionItemData)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData?, isSelected: Boolean) {
        // isSelected is not forwarded, so selecting and deselecting send the same action.
        handleClickActionEvent(actionItemData)
    }

    override fun onActionItem2Clicked(clickAction: ActionItemData?) {
        // Second action-item slot; handled exactly like the first below, with no distinction
        // between the two.
        handleClickActionEvent(clickAction)
    }

    override fun onActionItem1Clicked(clickAction: ActionItemData?) {
        // First action-item slot; dispatched straight to the registered click handler with default
        // context.
        handleClickActionEvent(clickAction)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13?) {
        // A null snippet gives a null action, which still reaches the registered handler.
        handleClickActionEvent(data?.clickAction)
    }

    override fun OnImageTextSnippet13RightIconClicked(clickAction: ActionItemData?) {
        // The right icon's action is already resolved by the caller, so it is forwarded unchanged.
        handleClickActionEvent(clickAction)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
    }

    override fun onAccordionSnippetType12ItemClicked(accordionItemData: ActionItemData?) {
        // The accordion item's action is dispatched without an action context or result listener.
        handleClickActionEvent(accordionItemData)
    }

    override fun onBottomButtonClickHandled(clickAction: ActionItemData?) {
    }

    override fun handleOtpTypeTextChange(
        clickAction: ActionItemData?,
        actionContext: ActionContext?,
        text: String?,
        maxCharLimit: Int,
        jsonData: Map<String, Any>?,
        extraData: BaseTrackingData?,
        headers: Map<String, String>?
    ) {
    }

    override fun handleOtpTypeBottomButton1ClickAction(clickAction: ActionItemData?, actionContext: ActionContext?) {
    }

    override fun handleOtpTypeBottomButton2ClickAction(clickAction: ActionItemData?, actionContext: ActionContext?) {
    }

    override fun handleMultilineTextSnippetType4ClickAction(clickAction: ActionItemData?) {
    }

    open fun onButtonShimmerAnimationPlayed(snippetType: Int) {
    }

    override fun handleInputTypeClickAction(clickAction: ActionItemData?, actionContext: ActionContext?) {
    }

    override fun handleInputTypeBottomButtonClickAction(clickAction: ActionItemData?, actionContext: ActionContext?) {
    }

    override fun changeZInputType4BottomButtonState(isEnabled: Boolean) {
    }

    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean {
        // Always false because nothing here records that the animation played;
        // setShownPureVegFleetCheckboxAnimation is empty, so a subclass must override both to keep
        // the flag.
        return false
    }

    /**
     * Empty here, yet many callbacks below route into it, including timers, tooltips, toggle
     * votes, several type 29 to type 60 snippets and the permission-granted path. Those taps
     * therefore do nothing unless a subclass overrides this method. It is separate from
     * handleClickActionEvent, which does reach the registered handler.
     */
    override fun handleClickAction(clickAction: ActionItemData?) {
    }

    override fun handleV341PillsClickAction(clickAction: ActionItemData?) {
    }

    override fun handleResCardType3ClickActions(clickAction: ActionItemData?) {
    }

    open fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean {
        // Reports false every time; setShownCheckBoxBottomContainerSizeChangeAnimation is empty,
        // so the value never changes unless both are overridden.
        return false
    }

    override fun handleSelectionConfig(config: V2ImageTextSnippetType67Data?) {
    }

    override fun onCarouselGalleryItemActionButtonClicked(actionItemData: ActionItemData?, itemData: SnippetItem?) {
        // The gallery item itself is not read; only the button's action is dispatched.
        handleClickActionEvent(actionItemData)
    }

    override fun onCarouselCloseIconClicked(clickAction: ActionItemData?, itemData: ZCarouselGalleryRvData?) {
    }

    override fun onCarouselBottomRightTagClicked(clickAction: ActionItemData?, pillData: ZCarouselGalleryRvData?, trackingData: UiTrackingData?) {
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    }

    override fun logAndPrintException(e: Exception?) {
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
    }

    override fun handleAccordionSnippetType15Tap(accordionDataType15: AccordionSnippetDataType15?) {
    }

    override fun handleAccordionSnippetType15RightButtonTap(accordionDataType15: AccordionSnippetDataType15?) {
    }

    override fun handleAccordionSnippetType5Tap(accordionDataType5: AccordionSnippetDataType5?) {
    }

    override fun handleFormField(formField: FormField?) {
    }

    override fun handleKeyboardBackPressed(formField: FormField) {
    }

    override fun handleAccordionSnippetType7Tap(accordionDataType7: AccordionSnippetDataType7?) {
    }

    override fun handleAccordionSnippetType3Tap(accordionDataType3: ZAccordionSnippetDataType3?) {
    }

    open fun checkCrystalOfferCollisions(offerSnippets: CrystalOfferSnippetData?) {
    }

    override fun onBottomContainerButtonClicked(actionItemData: ActionItemData?) {
    }

    override fun handleDropdownClick(atomDropdownData: ActionItemData?) {
    }

    override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData?) {
        handleClickActionEvent(clickAction)
    }

    override fun onAddRattingSnippetType2RatingChanged(clickAction: ActionItemData?, rating: Int?) {
        handleClickActionEvent(clickAction)
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
    }

    override fun handleImageTextType14V2Clickaction(clickAction: ActionItemData?) {
        handleClickActionEvent(clickAction)
    }

    override fun onBillBoardType1PageSelected(position: Int, viewPagerV2Data: ViewPagerV2Data?) {
    }

    override fun onBillBoardType1Clicked(position: Int, viewPagerV2Data: ViewPagerV2Data?) {
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
    }

    override fun interactiveSnippetType1ButtonClick(type: InteractiveSnippetDataType1?, tag: String?, isSingleCtaButtonClick: Boolean) {
    }

    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) {
    }

    override fun interactiveSnippetType1AnimationEnd(clickAction: ActionItemData?) {
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isPlayed: Boolean) {
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String?) {
    }

    override fun interactiveSnippetType1UpdateFallback(isFallback: Boolean) {
    }

    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelected: Boolean): Boolean {
        // Accepts every new selection whether isSelected is true or false; a subclass overrides
        // this to veto a change.
        return true
    }

    override fun isRadioButtonSnippet4NewSelectedValueAllowed(isSelected: Boolean): Boolean {
        // Same permissive default as the type 3 radio button: every new value is allowed.
        return true
    }

    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean {
        // Always false, since setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation below is
        // empty and nothing stores the flag.
        return false
    }

    override fun saveHasShownZV3ImageTextSnippetType43BottomCheckboxAnimation(hasShownAnimation: Boolean) {
        // Passes the flag to the interface's default body rather than storing it here.
        super<SnippetInteractionListener>.saveHasShownZV3ImageTextSnippetType43BottomCheckboxAnimation(hasShownAnimation)
    }

    override fun haveShownSaveTipCheckboxAnimation(): Boolean {
        // Always false; setShownSaveTipCheckboxAnimation is empty, so nothing can flip it without
        // an override.
        return false
    }

    override fun handleScrollEventTracking(trackingData: UiTrackingData?, scrollEventData: ViewPagerEventData?) {
    }

    override fun handleMastHeadClickAction(clickAction: ActionItemData?) {
        // The masthead's action goes straight to the registered click handler, without the
        // activity liveness check.
        handleClickActionEvent(clickAction)
    }

    override fun fireAction(clickAction: ActionItemData?, trackingData: BaseTrackingData?) {
        // trackingData is not used here; only the click action is dispatched, so any tracking must
        // happen in the caller or the registered handler.
        handleClickActionEvent(clickAction)
    }

    override fun handleMastHeadScratchCardClickEvent(clickAction: ActionItemData?, type: MastHeadScratchCardDataType1?) {
    }

    override fun onBGActionButtonClicked(clickAction: ActionItemData?) {
        // The background action button is forwarded as is, with default context and no result
        // listener.
        handleClickActionEvent(clickAction)
    }

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        // Inside execute the receiver is the activity, so this is the FragmentActivity that
        // handleActionItemData takes as its Context.
        execute { handleActionItemData(this, data?.actionItemData) }
    }

    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?) {
        // A null snippet yields a null action that is still forwarded to the registered handler.
        handleClickActionEvent(data?.clickAction)
    }

    override fun getRequiredClickActionForV2Type72(data: V2ImageTextSnippetDataType72?): ActionItemData? {
        // Returns the snippet's own action unchanged; a null snippet gives null.
        return data?.clickAction
    }

    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetType77Data?) {
        // The block uses only the outer handler's handleClickActionEvent, not the activity, but
        // sitting in execute means the tap is dropped when the activity is finishing or destroyed.
        execute {
            handleClickActionEvent(data?.clickAction)
        }
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(clickAction: ActionItemData?, clickActionData: ZV2ImageTextSnippetDataType27?) {
        // Only clickAction is used; the snippet data in clickActionData is ignored. The activity
        // becomes the Context through this inside the guard.
        execute {
            handleActionItemData(this, clickAction)
        }
    }

    override fun onButtonClicked(buttonData: ActionItemData?, data: TimerSnippetDataType2?) {
    }

    private fun handleActionItemData(context: Context, actionItemData: ActionItemData?) {
        // A null action item does nothing. Otherwise the context is handed on, and the action
        // item itself is dispatched through the click handler.
        if (actionItemData != null) {
            // initialize receives the context before every non-null dispatch and is skipped
            // silently when SharedAppState.uiInitProvider is null; the dispatch on the next line
            // happens either way.
            SharedAppState.uiInitProvider?.initialize(context)
            handleClickActionEvent(actionItemData)
        }
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        // ButtonClickAction is run by execute with the activity as receiver and argument, so the
        // button action is dropped when the activity is finishing or destroyed.
        execute(ButtonClickAction(actionItemData))
    }

    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        snippetClickedCallback: SnippetClickHandlerData?,
        actionContext: ActionContext?,
        actionResultListener: ActionResultListener?,
        appSnippetInteractionListener: ZomatoAtomicSnippetInteractionListener?,
        snippetItem: View?
    ) {
        // Looks up the handler registered for commonsKitTag and forwards to it; with no registered
        // handler the call ends here. The constructor activity is passed directly, without
        // execute's finishing check. The two nulls fill the positions between actionContext and
        // the flow type, and every call from this class uses FLOW_TYPE_ACTION_ITEM_RESOLVER.
        CommonsRegistry.clickActionHandlerFor(commonsKitTag)?.handleClickAction(
            actionItemData, activity, actionContext
            , null, null, ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER, snippetClickedCallback, appSnippetInteractionListener, snippetItem, actionResultListener
        )
    }

    private fun <T : Activity> T.runSafely(block: T.() -> Unit) {
        // The same liveness test as execute, applied to an Activity receiver already in hand
        // rather than to the weak reference.
        if (!isFinishing && !isDestroyed) {
            block()
        }
    }

    private fun handleSecondaryActions(secondaryClickActionsProvider: SecondaryActionsProvider?) {
        // Walks the secondary actions in list order; a null provider or null list does nothing.
        // API-call actions are posted asynchronously while the others are dispatched at once, so a
        // later non-API action can run before an earlier API call completes.
        secondaryClickActionsProvider?.secondaryClickActions?.forEach { clickAction ->
            // API call actions are posted directly; everything else goes through the click handler
            (clickAction?.actionData as? ApiCallActionData)?.let {
                // Reuses the handler's tag so the base URL and the Retrofit service come from the
                // same configuration as the click handler.
                val tag = commonsKitTag
                val params = HashMap<String, Any?>()
                // The whole postParams value goes under this one key; the request body built here
                // carries no other fields.
                params["postback_params"] = it.postParams
                // The base URL for the tag and the action's own url are joined by
                // ParcelAndStringHelpers.concat into the request URL.
                val url = ParcelAndStringHelpers.concat(ApiBaseUrlProvider.getBaseUrl(tag), it.url)
                // enqueue runs the call asynchronously and hands the result to a NoOpApiCallback,
                // so neither response nor failure comes back to this class.
                RetrofitHelper.createService(APIInterface::class.java, tag).callApiOnTap(url, params).enqueue(NoOpApiCallback())
            } ?: run {
                // Non-API actions, and null entries in the list, go through the registered click
                // handler; a null entry is forwarded as null.
                handleClickActionEvent(clickAction)
            }
        }
    }

    /**
     * The argument order is fixed as pageType, resId, dishId. Null entries are sent as empty
     * strings rather than removed, so positions stay stable for the receiver.
     */
    private fun trackDishSearchAddClicked(dishName: String, pageType: String?, resId: String?, dishId: String?) {
        // The list is filled in a fixed order because the receiver reads the values by position.
        val args: MutableList<String?> = ArrayList()
        args.add(pageType)
        args.add(resId)
        args.add(dishId)
        // Example: pageType "menu", resId null and dishId "42" become ["menu", "", "42"]. Nothing
        // is sent when SharedAppState.uiInitProvider is null.
        SharedAppState.uiInitProvider?.setOptions(dishName, args.mapTo(ArrayList()) { it.orEmpty() })
    }

    private fun hitDeepLinkEvent(
        url: String?,
        pageType: String? = "",
        itemId: String? = "",
        trackId: String? = "",
        trackData: DeeplinkActionData? = null
    ) {
        // A null or empty url stops here, before any action object is built.
        if (!url.isNullOrEmpty()) {
            // DeepLinkEventAction gets the tracking fields, this handler and the url, and execute
            // runs it only while the activity is alive.
            execute(
                DeepLinkEventAction(
                    pageType,
                    itemId,
                    this,
                    trackId,
                    trackData,
                    url
                )
            )
        }
    }

    override fun onAddRattingSnippetType1RatingChanged(clickActionData: ActionItemData?, rating: Int?, eventName: String?) {
        // rating and eventName are not forwarded; the action is expected to carry whatever the
        // rating change needs.
        handleClickActionEvent(clickActionData)
    }

    override fun fireDeeplink(link: String?) {
        // Only the link is passed, so pageType, itemId and trackId take their empty-string
        // defaults and trackData stays null.
        hitDeepLinkEvent(link)
    }

    override fun onApplyPromoClicked(actionItemData: PromoCardData?) {
    }

    open fun onBottomRightButtonClicked(actionItemData: ActionItemData?) {
        // Open so subclasses can change it; the default dispatches through the registered click
        // handler.
        handleClickActionEvent(actionItemData)
    }

    open fun onBottomButtonClicked(instructionsData: DeliveryInstructionsV2Data?, eventName: String?, actionContext: ActionContext?) {
    }

    companion object {
        /**
         * These are compile-time constants, inlined wherever they are read, so code compiled
         * against an earlier value keeps that value until it is rebuilt.
         */
        const val EVENT_VIDEO_COMPLETED = "O2HomeVideoCardWatchedCompletely"
        const val KEY_IMAGE_URL = "image_url"
        const val KEY_INTERACTION_SOURCE = "key_interaction_source"
        const val KEY_SNIPPET_IMAGE_URL = "key_snippet_image_url"
        const val KEY_SNIPPET_TITLE = "key_snippet_title"
        const val KEY_SNIPPET_RESPONSE_DATA = "SNIPPET_RESPONSE_DATA"
        const val KEY_SNIPPET_ID = "source_snippet_id"

        const val KEY_POST_BODY = "post_body"
        const val QUERY_PARAM_NO_CROP = "no_crop"
        const val KEY_ENTITY_ID = "ENTITY_ID"
        const val KEY_MESSAGE = "message"
        const val KEY_INTERACTION_DEEPLINK_PARAMS = "key_interaction_deeplink_params"

        const val INIT_SOURCE_DEEPLINK = "init_source_deeplink"

        const val ITEM_VIEW_ADDRESS_COLLECTION_SNIPPET_TYPE_1 = "image_text_snippet_type_1"
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem?) {
        // A null item or a null type returns at once, without tracking or dispatch.
        val type = item?.type ?: return
        val itemData = item?.itemData
        // Each type string selects the data class expected for it. If itemData is some other
        // class, the safe cast yields null and the tap is ignored, as is any type not listed.
        // Example: "type_31" with ImageTextSnippetDataType31 data uses getActionItemData() instead
        // of a clickAction field.
        val action = when (type) {
            "type_12" -> (itemData as? ImageTextSnippetDataType12)?.clickAction
            "type_16" -> (itemData as? ImageTextSnippetDataType16)?.clickAction
            "type_19" -> (itemData as? ImageTextSnippetDataType19)?.clickAction
            "type_31" -> (itemData as? ImageTextSnippetDataType31)?.getActionItemData()
            "type_32" -> (itemData as? ImageTextSnippetDataType32)?.clickAction
            "media_image_1" -> (itemData as? MediaSnippetType1Data)?.clickAction
            "crystal_type_1" -> (itemData as? CrystalSnippetDataType1)?.clickAction
            else -> null
        }
        // Tracking and dispatch both need a resolved action, so items without one are neither
        // tracked nor handled.
        if (action != null) {
            // Send tap tracking for the item before handling its action
            val provider = com.facebook.internal.security.SharedAppState.uiInitProvider
            // Tracking needs the SharedAppState provider and item data that implements
            // UiTrackingData with a tracking list; if either is missing, tracking is skipped but
            // the dispatch below still runs.
            if (provider != null) {
                provider.getTracker()
                (itemData as? UiTrackingData)?.trackingDataList?.let { trackingDataList ->
                    GlobalScope.launch(Dispatchers.Default) {
                        // Launched on GlobalScope with Dispatchers.Default, so the tracking call
                        // is not tied to the activity's lifecycle and can finish after the
                        // dispatch below.
                        trackEvents(trackingDataList, "tap")
                    }
                }
            }
            // Dispatch happens on the calling thread right after the tracking job is launched,
            // without waiting for it.
            handleClickActionEvent(action)
        }
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
    }

    override fun onCarouselItemButtonClicked(actionData: ActionItemData?) {
        // Guarded by execute, so a tap that arrives while the activity is finishing or destroyed
        // is dropped rather than dispatched.
        execute {
            handleClickActionEvent(actionData)
        }

    }

    override fun onCarouselTouch() {
    }

    override fun onCarouselType9ItemRatingClicked(position: Int, data: ActionItemData?) {
    }

    override fun onCartItemSnippetType1ButtonClicked(actionData: ActionItemData?) {
    }

    open fun onCartItemSnippetType1Clicked(actionData: ActionItemData?) {
    }

    override fun onCartItemSnippetType1HorizontalImageClicked(imageData: ActionItemData?) {
    }

    override fun onCartItemSnippetType1StepperDecrement(actionData: ActionItemData?) {
    }

    override fun onCartItemSnippetType1StepperIncrement(actionData: ActionItemData?) {
    }

    override fun onChangePaymentClicked(actionData: ActionItemData?) {
    }

    override fun onCheckBox3Tapped(isChecked: Boolean, checkBoxData: ImageTextCheckBox3Data?) {
    }

    open fun onCheckboxClick(item: DeliveryInstructionsV2Data?) {
    }

    open fun onCheckboxInstructionPillClicked(
        type: DeliveryInstructionsV2Data?,
        submitData: ImageTextCheckBox3Data?,
        status: String?,
        header: ActionContext?
    ) {
    }

    override fun onCheckboxStateChanged(data: ActionItemData?) {
        // The checkbox state change is sent as a click action; the new checked value is not passed
        // separately.
        handleClickActionEvent(data)
    }

    override fun onCheckoutClicked(data: ActionItemData?) {
    }

    override fun onClickActionTriggered(actionItem: ActionItemData?) {
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        // A null renderer data gives a null action, still forwarded to the registered handler.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onCollectionsInteracted(data: Any?, position: Int) {
    }

    open fun onComplete() {
    }

    override fun onCopyTapped(type: ShareSnippetUiData) {
    }

    override fun onCounterSnippetType1ButtonClicked(clickedButtonData: ButtonData?) {
        // Only the tapped button's action is used; the counter value is not sent.
        handleClickActionEvent(clickedButtonData?.clickAction)
    }

    override fun onCouponSnippetType1Clicked(couponSnippetData: CouponSnippetData?) {
        // The coupon snippet's clickAction is dispatched; a null snippet forwards null.
        handleClickActionEvent(couponSnippetData?.clickAction)

    }

    override fun onCrystalHeaderBannerRightIconClicked(data: ActionItemData?) {
    }

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionItemData: ActionItemData?) {
    }

    override fun onCrystalHeaderBannerSnippetType1Clicked(actionItemData: ActionItemData?) {
    }

    open fun onCrystalOfferSnippetButtonTapped(rvData: CrystalOfferSnippetData?, clickAction: ActionItemData) {
    }

    open fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        // data is declared non-null, so no null check is needed before reading clickAction.
        handleClickActionEvent(data.clickAction)
    }

    override fun onCrystalSnippet1RatingStarBarClicked(
        postOrderReviewActionData: PostOrderReviewActionData?,
        crystalSnippetDataType1: CrystalSnippetDataType1?,
        s: Int
    ) {
    }

    override fun onCrystalSnippet1RatingViewClicked(
        actionData: ActionItemData,
        data: CrystalSnippetDataType1,
        s: Int) {
        // The rating s and the snippet data are not forwarded; only actionData reaches the
        // handler.
        handleClickActionEvent(actionData)
    }

    override fun onCrystalSnippetType10ImageClicked(data: ActionItemData?) {
    }

    override fun onCrystalSnippetType5Clicked(actionItemData: ActionItemData?) {
    }

    override fun onCrystalSnippetType5ExpandCollapseClick(
        crystalSnippetDataType5: CrystalSnippetDataType5,
        isExpand: Boolean?
    ) {
    }

    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData?) {
    }

    override fun onCrystalSnippetType9ButtonClicked(data: ActionItemData?) {
    }

    override fun onCrystalSnippetType9Clicked(data: ActionItemData?) {
    }

    override fun onCrystalSnippetType9RatingClicked(
        position: Int, data: ActionItemData?
    ) {
    }

    override fun onCrystalSnippetV2Type2Clicked(actionItemData: ActionItemData?) {
    }

    override fun onCrystalSnippetV2Type2RightIconClick(data: ActionItemData?) {
    }

    override fun onCrystalVideoSnippetType1Clicked(actionData: ActionItemData?) {
    }

    override fun onCues(cueGroup: CueGroup) {
    }

    override fun onCustomCardEditTextFocusChanged(
        hasFocus: Boolean,
        data: ZTipPillViewData?,
        type: TipsSnippetDataType3?
    ) {
    }

    override fun onCustomCardTipAmountFocusChanged(
        hasFocus: Boolean,
        data: ZTipPillViewData?,
        type: TipsSnippetDataType3?
    ) {
    }

    open fun onDateRangeNegativeButtonClicked(id: String) {
    }

    open fun onDateRangePositiveButtonClicked(
        id: String,
        startDate: String?,
        endDate: String?
    ) {
    }

    override fun onDetailPageAnimationCompleted() {
    }

    override fun onDeviceInfoChanged(type: DeviceInfo) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    override fun onDropdownItemClicked(type: FormFieldDataType2?, data: ActionItemData?) {
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        // The edit action is dispatched as given, with default context.
        handleClickActionEvent(data)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData?) {
        // The error button's action goes to the registered handler; a null button gives a null
        // action.
        handleClickActionEvent(buttonData?.clickAction)
    }

    override fun onErrorStateChanged(isHavingError: Boolean) {
    }

    override fun onEvents(player: Player, eventsS: Player.Events) {
    }

    open fun onExpandCollapseTriggered(offerSnippetData: CrystalOfferSnippetData?) {
    }

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data) {
        // The expandable form's own action is dispatched; its fields are not sent alongside it.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onExpandableFormSnippetType1RightButtonClicked(buttonActionData: ActionItemData) {
        // The right button's action is already resolved by the caller.
        handleClickActionEvent(buttonActionData)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data) {
    }

    override fun onFavInteracted(data: Any?, position: Int) {
    }

    open fun onFavoriteIconClicked(type: ImageTextSnippetDataType38?) {
    }

    override fun onFeedbackButtonClicked(data: ActionItemData?, feedback: Int?) {
        // feedback is not forwarded; the same action is sent whatever the feedback value.
        handleClickActionEvent(data)
    }

    override fun onFilterSnippetItemClicked(data: FilterBaseData?) {
        // Any FilterBaseData subtype is handled the same way, through its clickAction.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onFilterType1Clicked(type: FilterDataType1?) {
        // The filter's action is dispatched; its selected state is not passed separately.
        handleClickActionEvent(type?.clickAction)
    }

    override fun onFilterType1RadioBoxClicked(
        type: FilterType1RadioItemData?,
        additionalData: String?
    ) {
        // additionalData is not forwarded; only the radio item's action is.
        handleClickActionEvent(type?.clickAction)
    }

    override fun onFilterType1RightButtonClicked(buttonActionData: ActionItemData?) {
        // Passes the right button's action with default context.
        handleClickActionEvent(buttonActionData)
    }

    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, type: FilterDataType7?) {
        // isChecked is not forwarded, so the same action is sent on check and uncheck.
        handleClickActionEvent(type?.clickAction)
    }

    override fun onFirstButtonClicked(data: CrystalSnippetDataType2?) {
    }

    override fun onFocusChange(hasFocus: Boolean) {
    }

    override fun onFooterType3Clicked(data: ActionItemData?) {
        // The footer action is forwarded unchanged.
        handleClickActionEvent(data)
    }

    override fun onFormActionButtonClicked(type: ZFormSnippetDataType1?, inputFieldText: CharSequence?, str: View?) {
    }

    override fun onFormFieldType2FocusClear(isFocused: Boolean) {
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
    }

    override fun onFormFieldType2SnippetInteracted(
        type: FormFieldDataType2?,
        clickAction: ActionItemData?,
        listAction: List<ActionItemData>?
    ) {
    }

    override fun onFormFieldType2TextboxEditTextFocusChange(
        root: View?,
        textboxView: TextBoxSnippet,
        hasFocus: Boolean
    ) {
    }

    override fun onFormFieldType3SnippetInteracted(item: FormFieldDataType3?) {
    }

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
    }

    override fun onGiftCardsTransactionClicked(data: TransactionItemData) {
        // The transaction item's action is dispatched; a null item cannot occur since the
        // parameter is non-null, but the safe call still permits it.
        handleClickActionEvent(data?.clickAction)
    }

    open fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        // Reads the right button of the bottom container; a missing container or button gives a
        // null action, which is still passed on.
        handleClickActionEvent(data?.bottomContainer?.rightButton?.clickAction)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?) {
        // Uses the snippet's actionItemData rather than a bottom-container field.
        handleClickActionEvent(data?.actionItemData)
    }

    open fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetType9Data?) {
        // The bottom container's own action, not a button inside it, is dispatched.
        handleClickActionEvent(data?.bottomContainer?.clickAction)
    }

    open fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        // The button data is passed in directly, so only its action is read.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        // A header tap sends the header's action; a null header forwards null.
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * Written as an expression body that returns execute's Unit; inside the block it is the
     * activity, which handleActionItemData takes as its Context.
     */
    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) =
        execute { handleActionItemData(it, data?.rightButton?.clickAction) }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
    // Dispatched directly, without the activity guard used for the type 2 right button above.
    handleClickActionEvent(data?.clickAction)
    }

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?) {

    }

    open fun onHeaderType5ShareButtonClicked(data: SnippetHeaderData?) {
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        // The horizontal list's action is forwarded; a null list forwards null.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
    }

    override fun onHorizontalRVItemInteraction(s: String, data: ItemListProvider) {
    }

    override fun onHorizontalRailImpression(
        horizontalRvData: ItemListProvider,
        recyclerView: View?
    ) {
    }

    open fun onImageTextSnippet55BottomButtonClicked(data: V2ImageTextSnippetViewDataType55?) {
    }

    open fun onImageTextSnippet55RightButtonClicked(data: V2ImageTextSnippetViewDataType55?) {
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: ImageTextSnippetType32Data?) {
        // Only the action button's action is sent, not the snippet's own clickAction.
        handleClickActionEvent(data?.button?.clickAction)
    }

    override fun onImageTextSnippetDataType32Clicked(data: ImageTextSnippetType32Data?) {
        // Tapping the snippet body sends its clickAction, separate from the button handler above.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        // Routes through SnippetActionDefaults.DefaultActionHandler with this handler as listener,
        // not through handleClickActionEvent directly; the image-text type click handlers below
        // follow the same pattern.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        // The view event goes to the UI tracker before the liveness check, so it is recorded even
        // when execute then drops the tap; a missing bottom button reaches trackView as null.
        val tracker = AtomicLibUtils.getProviders()?.getUiTracker()
        tracker?.trackView(data?.getBottomButton())
        execute {
            // it is the live activity supplied by execute, used as the Context for
            // handleActionItemData.
            handleActionItemData(it, data?.getBottomButton()?.clickAction)
        }
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16?) {
        // Same default-handler route as the other image-text types; a null snippet passes a null
        // action.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, dataType16?.clickAction)
    }

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {}

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {}

    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) {}

    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {}

    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {}

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {}

    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) {}

    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {
        // Handled by the default handler with this handler as listener.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) {
        // Item taps on type 26 reach the default handler; item views are ignored below.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextType26ItemViewed(type: ImageTextSnippetDataType26?) {}

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        // Type 31 exposes its action through getActionItemData() rather than a clickAction field.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.getActionItemData())
    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        // A null snippet still calls the default handler, with a null action.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?) {
        // Guarded: dropped when the activity is finishing or destroyed.
        execute { handleActionItemData(it, data?.clickAction) }
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?) {
        // The bottom container has its own clickAction, separate from the snippet's.
        execute { handleActionItemData(it, data?.clickAction) }
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {}

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        // The snippet is non-null here, so its clickAction is read directly.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data.clickAction)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {}

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {}

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33?) {}

    override fun onInfoRailType3Clicked(data: ActionItemData?, trackingData: UiTrackingData?) {
        // trackingData is not forwarded to the default handler.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) {
        // The info rail action is handed off unchanged.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, actionItemData)
    }

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        // Only the button's action is used; the rail itself is not dispatched.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.buttonData?.clickAction)
    }

    override fun onInfoRailType8ButtonClick(data: ButtonData?, text: String?) {
        // text is not forwarded; only the button's action is.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.clickAction)
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        // Runs under execute, so the tap needs a live activity.
        execute { handleActionItemData(it, data?.clickAction) }
    }

    override fun onImageTextType30RightButtonClick(data: ImageTextSnippetDataType30?) {
        // The right button's action is reached through getRightButton().
        execute { handleActionItemData(it, data?.getRightButton()?.clickAction) }
    }

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        // Same default route as the v1 image-text types.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) {
        // Guarded and dispatched through handleActionItemData, so uiInitProvider is initialized
        // first.
        execute { handleActionItemData(it, data?.actionItemData) }
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        // The primary action is handed off first, then each secondary action. The snippet itself
        // serves as the SecondaryActionsProvider, and a null snippet makes handleSecondaryActions
        // do nothing.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
        handleSecondaryActions(type)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        // This snippet's action field is named actionitemData.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.actionitemData)
    }

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        // Guarded by execute, unlike the unguarded v2 type 2 handler above.
        execute { handleActionItemData(it, data?.actionItemData) }
    }

    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        // The right button's action is sent; the snippet's own action is not.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.rightButton?.clickAction)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        // Uses the bottom button's action.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.bottomButton?.clickAction)
    }

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {}

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        // Only the button on the right side is handled; impressions above are ignored.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.button?.clickAction)
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {}

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        // Only the bottom action is handled; the other two type 15 callbacks are empty.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.bottomButton?.clickAction)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {}

    override fun onInfoRailType7BottomViewClick(type: V2RestaurantCardDataType4?) {
        // The restaurant card's clickAction goes to the default handler.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        // Only the button's action is read.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.clickAction)
    }

    open fun onInfoRailType10TabChanged(data: InfoRailType10ItemData) {}

    override fun onInfoRailType16FilterItemClicked(data: ActionItemData?, filters: Map<String, List<SnippetItem>>?) {
        // filters is not forwarded.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onInteractiveSnippetType4DropdownClicked(data: ActionItemData?) {
        // The dropdown action is handed off unchanged.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    open fun onInfoRailType17ItemClicked(data: ActionItemData?, filters: Map<String, List<SnippetItem>>?) {

    }

    override fun onImageTextType41Click(type: ImageTextSnippetDataType41?) {
        // A null snippet passes a null action to the default handler.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        // Same route as type 41.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33?) {
        // Guarded by execute.
        execute { handleActionItemData(it, data?.clickAction) }
    }

    override fun onImageTextType43Click(data: ActionItemData?, type: ImageTextSnippetDataType43?) {
        // type is not read; the caller has already resolved the action.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onImageTextType43ButtonClick(data: ButtonData?, type: ImageTextSnippetDataType43?) {
        // The button's action is used, not the snippet's.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.clickAction)
    }

    override fun onInteractiveSnippetType2Clicked(type: InteractiveSnippetDataType2?) {
        // The snippet body's action is sent.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onInteractiveSnippetType2RightImageClicked(type: InteractiveSnippetDataType2?) {
        // The right image has its own clickAction, separate from the snippet's.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.rightImage?.clickAction)
    }

    override fun onInteractiveSnippetType3DropdownClicked(data: ActionItemData) {
    }

    override fun onInteractiveSnippetType3Clicked(type: InteractiveSnippetDataType3?) {
        // Type 3 taps take the default-handler route; its dropdown callback above is empty.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, type?.clickAction)
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {}

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {}

    override fun onImageTimerSnippetType1Clicked(data: ActionItemData?) {
        // The timer snippet's action is handed off unchanged.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onImageTextType30RightIconClick(data: ActionItemData?) {

    }

    override fun onImageTextType33ButtonClick(data: ActionItemData?) {

    }

    override fun onImageTextType5TopRightIconClick(data: ActionItemData?, view: WeakReference<View>?) {
        // The view reference is not used here.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onInfoType7ButtonClicked(data: ButtonData?) {
        // The action is handed off before the tap is tracked, the opposite order from
        // onTopRightButtonClicked.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.clickAction)
        val tracker = AtomicLibUtils.getProviders()?.getUiTracker()
        // "tap" is sent with a null third argument.
        tracker?.track(data, "tap", null)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }

    override fun onIsLoadingChanged(isLoading: Boolean) {

    }

    override fun onInstructionParamsUpdated(params: String?) {

    }

    override fun onInfoRailType4RightIconClicked(data: ActionItemData?) {
        // The right icon's action goes to the default handler.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: ImageTextSnippetType32Data?) {
        // Reads the action from imageData2, the second image.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.imageData2?.clickAction)
    }

    override fun onKnowMoreClicked(promoCardData: PromoCardData?, snippetItem: SnippetItem?) {}

    override fun onPillSnippetType2InputFieldFocusChange(pillData: PillSnippetType2Data?) {}

    override fun onPillSnippetType2TextChanged(pillData: PillSnippetType2Data?, text: String) {}

    override fun onPillSnippetType2Clicked(pillData: PillSnippetType2Data?, pillTag: PillSnippetType2Tag?) {
    }

    override fun onItemClicked(data: RailItemsData?) {
        // The rail item's action goes to the registered click handler.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2?) {
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
    }

    override fun onMetadataInterfaceStepperDecrementClicked(data: YProvider?) {
    }

    open fun onMetadataInterfaceAddStepperActionAllowed(): Boolean {
        // Allows every add by default; a subclass overrides this to block adds.
        return true
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
    }

    override fun onMultilineButtonClicked(actionData: ActionItemData?, type: MultilineTextSnippetDataType1?) {
        // The lambda names the activity explicitly instead of using it; it is the live activity
        // from execute.
        execute { activity -> handleActionItemData(activity, actionData) }
    }

    override fun onMultiImageClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onMultiLineTextSnippetType10BottomTagClicked(data: ActionItemData) {
        handleClickActionEvent(data)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(data: ActionItemData?) {
        // Guarded by execute.
        execute { activity -> handleActionItemData(activity, data) }
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        // The status tap sends the whole snippet's clickAction, the same as a snippet tap below.
        execute { activity -> handleActionItemData(activity, data?.clickAction) }
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        // OrderHistoryTitleLongPressAction runs only if the activity is alive.
        execute(OrderHistoryTitleLongPressAction(data))
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        // Guarded and dispatched through handleActionItemData.
        execute { activity -> handleActionItemData(activity, data?.clickAction) }
    }

    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?) {
        // The snippet data is not forwarded; only actionData is.
        handleClickActionEvent(actionData)
    }

    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?, rating: Int) {
        // rating is not forwarded.
        handleClickActionEvent(actionData)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?) {
        // Same route as the type 2 button above.
        handleClickActionEvent(actionData)
    }

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
    }

    override fun onOrderHistoryType2HandleCLickAction(data: ActionItemData?) {
        // Forwards the action unchanged.
        handleClickActionEvent(data)
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: RadioButton3Snippet?) {
        // The radio button's own button action is used.
        handleClickActionEvent(data?.buttonData?.clickAction)
    }

    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetType3Data?) {
        // Picks the action configured for the widget's current state by looking up data.state in
        // stateConfig; an unknown state or missing map gives null, which is still forwarded.
        handleClickActionEvent(data?.stateConfig?.get(data.state)?.clickAction)
    }

    open fun onPlanWidgetSnippetType4BottomButtonImpression(view: View?, container: ZTooltipDataContainer?) {
    }

    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextType3Data?) {
        // Only the button's action is sent.
        handleClickActionEvent(data?.button?.clickAction)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data) {
        // The parameter is non-null; its clickAction is dispatched.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data) {
        // The top container's action wins, and without one the whole snippet's action is used.
        // Example: a null topContainer falls back to data.clickAction.
        handleClickActionEvent(data?.topContainer?.clickAction ?: data?.clickAction)
    }

    override fun onMuteButtonClicked(videoAutoPlayable: VideoAutoPlayable?, muted: Boolean) {
    }

    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?) {
        // Reads the first button inside the bottom container.
        handleClickActionEvent(data?.bottomContainer?.button1?.clickAction)
    }

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?) {
        // Reads the second button inside the bottom container.
        handleClickActionEvent(data?.bottomContainer?.button2?.clickAction)
    }

    override fun onOtpTextChange(pos: Int, textLength: Int) {
    }

    override fun onOverlayAnimationClick(data: SnippetItem?) {
    }

    override fun onPillClicked(data: GenericPillData?) {
    }

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?) {
        // The pill's clickAction is dispatched.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        // Guarded by execute.
        execute { activity -> handleActionItemData(activity, data?.clickAction) }
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        // Guarded; the button's action is used.
        execute { activity -> handleActionItemData(activity, data?.clickAction) }
    }

    override fun onMultilineType4ButtonClicked(data: ButtonData) {
        // Unguarded, unlike the type 2 handlers just above.
        handleClickActionEvent(data?.clickAction)
    }

    open fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        // Open with a guarded default; subclasses may replace it.
        execute { activity -> handleActionItemData(activity, data) }
    }

    override fun onRadioButtonSnippet5ButtonClicked(data: RadioButton5Data?) {
    }

    override fun onRadioButtonSnippet5SelectedChanged(data: RadioButton5Data?) {
    }

    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?) {
        // Only the button's action is dispatched.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onMetdataInterfaceItemViewed(data: YProvider?) {
    }

    override fun onRadioButtonSnippet4SelectedChanged(data: RadioButton4Extras?) {
    }

    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onMetadataInterfaceStepperTapped(data: YProvider?) {
    }

    override fun onMetadataInterfaceStepperIncrementClicked(data: YProvider?): Boolean {
        // Returns false for every increment; a subclass overrides this to report a different
        // result to the caller.
        return false
    }

    override fun onOrderHistoryType2RightIconClicked(iconId: String, data: ActionItemData, view: View) {
    }

    override fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11) {
        // Type 11's action goes to the registered handler.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10) {
        // Type 10's action goes to the registered handler.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {
    }

    override fun onPositionSelected(currentItemPosition: Int, lastItemPosition: Int, data: TabSwitchData?) {
    }

    override fun onMediaHeaderWithUIConfigIconClicked(actionData: ActionItemData?, id: String?) {
    }

    override fun onMediaHeaderWithUIConfigViewed(mediaHeaderData: MediaHeaderWithUIConfigData?) {
    }

    override fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12?) {
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: RadioButton3Snippet?) {
    }

    override fun onRadioButtonSnippet6SelectedChanged(data: RadioButton6RenderData?) {
    }

    override fun onRadioButtonSnippet7SelectedChanged(data: RadioButtonType7Data?) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onNudgeVisible(anchorView: View?, nudgeInfoData: NudgeInfoData?) {
    }

    override fun onRadioButtonSnippet8SelectedChanged(data: RadioButtonData2?) {
    }

    override fun onMaxQuantityAdded(data: YProvider?) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onPreferenceCheckBoxClick(isChecked: Boolean, type28Data: ActionItemData?, data: V3ImageTextSnippetDataType43?) {
    }

    open fun onPromoCodeTapped(promoCardData: PromoCardData?) {
    }

    open fun onProviderCleared() {
        // Clearing the weak reference makes later execute calls, and the inline check in
        // onViewPagerSnippetType6BottomContainerButtonClicked, find no activity and drop the tap.
        // handleClickActionEvent and defaultActionHandler use the constructor activity and are not
        // affected.
        activityWeakReference.clear()
    }

    open fun onPopupMenuItemClicked(
        actionData: ActionItemData?,
        trackingData: UiTrackingData?,
        id: String?,
        adapter: ItemAdapter,
        recyclerView: RecyclerView?
    ) {
        // The click is tracked first for every popup item, whether or not its action is an API
        // call.
        AtomicLibUtils.provider?.getUiTracker()?.trackClick(trackingData)
        // IntRef carries the matched adapter position into PopupMenuActionCallback. It stays -1
        // when the action is not an API call or when no item has the given id.
        val positionRef = Ref.IntRef()
        positionRef.element = -1
        val apiCallActionData = actionData?.actionData as? ApiCallActionData
        if (apiCallActionData != null) {
            val items = adapter.items
            // Only items that implement Identifiable are compared, and the first id match wins;
            // indexOfFirst returns -1 when nothing matches, and takeIf turns that into null.
            items.indexOfFirst { it is Identifiable && it.id == id }.takeIf { it >= 0 }?.let { position ->
                positionRef.element = position
                (getOrNull(position, items) as? CarouselProvider)?.let { carouselProvider ->
                    // Adds the media currently shown in the carousel to the API call's body
                    val postBody = apiCallActionData.postBody
                    // An existing post body is parsed and extended. A body that is not valid JSON
                    // makes the JSONObject constructor throw JSONException, and nothing here
                    // catches it.
                    val jsonObject = if (postBody != null) JSONObject(postBody) else JSONObject()
                    // The item count has a floor of 1 so the modulo below never divides by zero; a
                    // null list counts as 1.
                    val size = (carouselProvider.carouselGalleryRvData?.items?.size ?: 1).coerceAtLeast(1)
                    // Wraps the carousel position into the list. With 3 items and position 7, the
                    // index is 7 % 3 = 1, the second item. A null position gives index 0.
                    val currentIndex = carouselProvider.currentCarouselPosition?.let { it % size } ?: 0
                    val galleryItem = getOrNull(currentIndex, carouselProvider.carouselGalleryRvData?.items)
                    // Only MediaItemData items contribute; any other item leaves mediaData null.
                    val mediaData = galleryItem?.itemData as? MediaItemData
                    // With a null mediaData both values below are null, and JSONObject.put with a
                    // null value removes the key, so any id or type already in the body is
                    // dropped.
                    jsonObject.put("id", mediaData?.id)
                    jsonObject.put("type", mediaData?.type)
                    // Writes back into the action's own ApiCallActionData, so the change stays on
                    // that object and is seen by any later use of the same action.
                    apiCallActionData.postBody = jsonObject.toString()
                }
            }
        }
        // This is the only call in the class that passes an ActionResultListener. It carries the
        // recycler view, this handler, the position ref and the adapter so the result can be
        // applied to the matched row.
        handleClickActionEvent(actionData, actionResultListener = PopupMenuActionCallback(recyclerView, this, positionRef, adapter))
    }

    override fun onRadioButtonSnippet8TitleClicked(radioButtonData: RadioButtonData2?) = Unit

    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {
        execute {
            // Guarded by execute; it is the live activity.
            handleActionItemData(it,actionItemData)
        }
    }

    override fun onRatingSelected(rating: Int, str: String?, data: ActionItemData?) = Unit

    override fun onRenderedFirstFrame() = Unit

    override fun onRepeatModeChanged(i: Int) = Unit

    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?) = Unit

    override fun onResTopHeaderViewed(data: ResTopHeaderData?) = Unit

    open fun onResV2Type7BottomItemClicked(data: ActionItemData?) {
        // Open, with a default that dispatches the bottom item's action.
        handleClickActionEvent(data)
    }

    override fun onResendOtpButtonClicked(data: ActionItemData?, actionContext: ActionContext?) = Unit

    override fun onResetTipButtonClicked(type: TipsSnippetDataType3?) = Unit

    override fun onRestaurantClick(snippetData: SnippetDataProvider?, tap: ActionItemData?, longpress: ActionItemData?) {
        // The tap action wins; only when it is null does the snippet's own clickAction apply.
        // longpress is never read.
        var data = tap
        if (data == null) {
            data = snippetData?.clickAction
        }
        handleClickActionEvent(data)
    }

    open fun onRetryClicked() = Unit

    open fun onRiderTipAmountClicked(data: ActionItemData?, data2: ZTipPillViewData?) = Unit

    override fun onRightActionClicked(rightItem: SectionHeaderVR.SectionHeaderItem?) {
        // Reads the right image's action from the section header item; any missing link gives
        // null.
        handleClickActionEvent(rightItem?.data?.rightImage?.clickAction)
    }

    override fun onRightButtonClicked(data: ButtonData?) = Unit

    override fun onRightButtonInteracted(data: ButtonData?) {
        // The button's action is forwarded.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onRightIconClicked(view: View?, data: ZTextViewSnippetData?) = Unit

    override fun onRightTextTapped(actionItemData: ActionItemData?) {
        // The right text's action is forwarded as given.
        handleClickActionEvent(actionItemData)
    }

    override fun onSavingsSnippetBottomContainerClicked(actionItemData: ActionItemData?, type: ZSavingSnippetDataType1?) {
        execute {
            // Guarded; type is not read.
            handleActionItemData(it,actionItemData)
        }
    }

    override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) {
        execute {
            // The scratch card's button action is used, reached through getButton(), and only
            // while the activity is alive.
            handleClickActionEvent(type?.getButton()?.clickAction)
        }
    }

    override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) {
        // A snippet tap is dispatched directly, without the guard used for the button above.
        handleClickActionEvent(type?.clickAction)
    }

    override fun onSearchBarSnippetType1Tapped(data: ActionItemData?) = Unit

    override fun onSecondButtonClicked(data: CrystalSnippetDataType2, actionContext: ActionContext?) = Unit

    override fun onShareButtonTapped(shareData: ShareSnippetUiData?) = Unit

    override fun onShuffleModeEnabledChanged(b: Boolean) {

    }

    override fun onSingleImageClicked(data: ActionItemData?) {
        // The single image's action is forwarded unchanged.
        handleClickActionEvent(data)
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData?) {
        // The tag's action is forwarded unchanged.
        handleClickActionEvent(extraData)
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) = Unit

    override fun onSlotSelectionMade() = Unit

    override fun onSnackbarType4SnippetImpression(type: SnackbarSnippetDataType4?) = Unit

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        // The snippet's clickAction serves for the bottom button here.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onSnippetClicked(data: ActionItemData?) = Unit

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) = Unit

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        // Only the bottom button's action is sent.
        handleClickActionEvent(data?.bottomButton?.clickAction)
    }

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) = Unit

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        // The snippet body's action is sent.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onSnippetType37Clicked(actionItemData: ActionItemData, data: ImageTextSnippetDataType37) {
        // The snippet data is not forwarded; only the resolved action is.
        handleClickActionEvent(actionItemData)
    }

    override fun onSnippetType37RightButtonClicked(data: ActionItemData, snippetData: ImageTextSnippetDataType37) {
        // Forwards the right button's action; snippetData is ignored.
        handleClickActionEvent(data)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) = Unit

    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?) = Unit

    override fun onSnippetType48Clicked(data: ActionItemData?, snippetType48Data: SnippetType48Data?) {
        // snippetType48Data is not forwarded.
        handleClickActionEvent(data)
    }

    open fun onSnippetHeaderClicked(data: ActionItemData?) = Unit

    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?) {
        execute {
            // Guarded by execute.
            handleClickActionEvent(actionItemData)
        }
    }

    open fun onStart() = Unit

    override fun onStepperDecrementIconClicked(type: InteractiveSnippetDataType3?) = Unit

    override fun onStepperIncrementIconClicked(type: InteractiveSnippetDataType3?) = Unit

    open fun onSubItemButtonClicked(data: ActionItemData?) {
        execute {
            // Guarded default; subclasses may override.
            handleClickActionEvent(data)
        }
    }

    override fun onSubtitleButtonClicked(data: ActionItemData?) = Unit

    override fun onSubtitleIconClicked(data: ActionItemData?) = Unit

    /**
     * Only the suffix button's action is used. Text data without a button produces a null
     * action.
     */
    override fun onSuffixButtonClicked(data: TextData2?) {
        // A null TextData2 or missing button gives null, which still reaches the registered
        // handler.
        handleClickActionEvent(data?.button?.clickAction)
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }

    override fun onSwitchClicked(view: View?, data: ActionSnippetType4Data?) = Unit

    override fun onTabLayoutScrolled(i: Int) = Unit

    override fun onTabSnippetItemClicked(baseTabSnippetData: TabSnippetData?, tabSnippetItemData: TabSnippetItemData?, pInt: Int?) = Unit

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: TabSnippetData?, tabSnippetItemData: TabSnippetItemData?) = Unit

    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        // The tag's clickAction is dispatched directly.
        handleClickActionEvent(type?.clickAction)
    }

    override fun onTagLayoutType2Clicked(type: ZTagLayoutItemDataType2?) {
        execute {
            // This type exposes its action as actionItemData.
            val data = type?.actionItemData
            // it is the live activity from execute.
            handleActionItemData(it,data)
        }
    }

    override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) {
        // Only the right button's action is used.
        handleClickActionEvent(
            type?.rightButton?.clickAction
        )
    }

    override fun onTextButtonSnippetType5Clicked(actionItemData: ActionItemData?) {
        // Guarded by execute.
        execute {
            handleClickActionEvent(actionItemData)
        }
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        // The button and the body of this text button type send the actions they are given through
        // the same route.
        handleClickActionEvent(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        // Same route as the button above.
        handleClickActionEvent(data)
    }

    override fun onTextChanged(text: String?) = Unit

    override fun onTextClicked(view: View, data: ZTextViewSnippetData) = Unit

    override fun onTextFieldFocusChange(hasFocus: Boolean) {

    }

    override fun onTextParentClicked(view: View?, data: ZTextViewSnippetData?) = Unit

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data?) {
        // Uses actionItemData, the field name for this text snippet type.
        handleClickActionEvent(data?.actionItemData)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        // A null snippet forwards a null action.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTextSnippetType15BottomButtonClicked(data: ActionItemData) {
        // The bottom button's action arrives already resolved.
        handleClickActionEvent(data)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        // The snippet's own action is sent.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data) {
        // The right button's action is read from rightButtonData.
        handleClickActionEvent(data?.rightButtonData?.clickAction)
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData) {
        // The title button's action is forwarded as given.
        handleClickActionEvent(data)
    }

    override fun onTextSnippetType15TooltipButtonClicked(data: ActionItemData, forwardedField: String) {
        // forwardedField is not used here.
        handleClickActionEvent(data)
    }

    override fun onTextSnippetType16Clicked(data: ActionItemData?) = Unit

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {
        // The item's action is sent; a null item forwards null.
        handleClickActionEvent(item?.clickAction)
    }

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
        // A null snippet forwards a null action.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTextSnippetType21Clicked(data: ActionItemData?) {
        // Forwarded unchanged.
        handleClickActionEvent(data)
    }

    open fun onTextSnippetType21RightIconClicked(data: ActionItemData?) = Unit

    override fun onTextSnippetType22Clicked(data: ActionItemData?) {
        // Forwarded unchanged.
        handleClickActionEvent(data)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData?) {
        // Forwarded unchanged.
        handleClickActionEvent(actionItemData)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        // A null snippet forwards a null action.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, actionContext: ActionContext?) {
        // actionContext is passed by name, so the result listener and the other optional
        // parameters keep their interface defaults.
        handleClickActionEvent(data, actionContext = actionContext)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        // Forwarded unchanged.
        handleClickActionEvent(data)
    }

    override fun onTextSnippetType9RatingChanged(snippet: TextSnippetType9Data2?, rating: Int) {
        // rating is not forwarded; the snippet's clickAction is sent for any rating.
        execute {
            val data = snippet?.clickAction
            handleActionItemData(it,data)
        }
    }

    override fun onTextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) = Unit

    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?) {
        // The bottom button's action is read from bottomButtonData.
        handleClickActionEvent(data?.bottomButtonData?.clickAction)
    }

    override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?) {
        // The ticket's own action is sent.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) {
        // The ticket's own action is sent.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTicketSnippetType12RightTagClicked(data: ActionItemData?) {
        // The right tag's action arrives already resolved.
        handleClickActionEvent(data)
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        // A null snippet forwards a null action.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        // Forwarded unchanged.
        handleClickActionEvent(data)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        // Forwarded unchanged.
        handleClickActionEvent(data)
    }

    override fun onTicketSnippetType5RightIconClicked(data: String?, view: View, data2: IconData?) = Unit

    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?) {
        // Reads the button inside bottomContainerData.
        handleClickActionEvent(data?.bottomContainerData?.button?.clickAction)
    }

    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?) {
        // The ticket's own action is sent.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTicketSnippetType7Click(data: ActionItemData?) = Unit

    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?) {
        // The ticket's own action is sent.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData?) = Unit

    override fun onTimelineChanged(timeline: Timeline, reason: Int) = Unit

    open fun onTimelineContainerButtonClicked(data: ButtonData?) = Unit

    open fun onTimelineFooterRightIconClicked(data: ActionItemData?) = Unit

    open fun onTimelineType1RightIconClicked(
        data: ActionItemData?,
        data2: TimelineDataType1?,
        toggleText: Boolean,
        selectedButton: String?,
    ) = Unit

    override fun onTimelineType3CheckBoxClicked(data: TimelineData?, timelineSnippetData: TimelineSnippetData?) = Unit

    override fun onTimerSnippetType4ButtonClicked(data: ActionItemData?) {
        // Timer button taps and timer completions route to handleClickAction, which is empty in
        // this class, so they have no effect until a subclass overrides it.
        handleClickAction(data)
    }

    override fun onTimerSnippetType4TimerCompleted(data: ActionItemData?) {
        // Completion sends the same kind of action as a tap, through the same empty hook.
        handleClickAction(data)
    }

    override fun onTimerSnippetType5TimerCompleted(data: ActionItemData?) {
        // Routes to the empty handleClickAction as well.
        handleClickAction(data)
    }

    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?) {
        // Routes to the empty handleClickAction as well.
        handleClickAction(data)
    }

    override fun onTimerType6TagClicked(data: ActionItemData?) {
        // Routes to the empty handleClickAction as well.
        handleClickAction(data)
    }

    override fun onTimerFinish(data: ActionItemData?) {
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, scrollTo: String?) {
        // scrollTo is not used; the tip pill's action is sent under the activity guard.
        execute { handleActionItemData(it, data?.clickAction) }
    }

    open fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        // Guarded default for custom tips.
        execute { handleActionItemData(it, data) }
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, scrollTo: String?) {
        // Unlike the type 1 tip handler, this goes to handleClickAction, empty here.
        handleClickAction(data?.clickAction)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
    }

    override fun onTipsSnippetType3CheckBoxClick(
        isChecked: Boolean,
        data: ActionItemData?,
        tipsSnippetDataType3: TipsSnippetDataType3?
    ) {
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
    }

    override fun onTipsSnippetType1ToggleKeyboard(shouldShow: Boolean) {
    }

    override fun onTipsSnippetType2ToggleKeyboard(shouldShow: Boolean) {
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
    }

    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, isSelected: Boolean) {
    }

    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isSelected: Boolean) {
    }

    override fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?, actionData: ActionItemData?) {
    }

    override fun onTipsSnippetType3ToggleKeyboard(
        shouldShow: Boolean,
        view: View,
        tipsSnippetDataType3: TipsSnippetDataType3?
    ) {
    }

    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) {
    }

    override fun onToggleSnippetType1Toggled(snippetType1Data: ToggleSnippetDataType1?) {
    }

    override fun onToggleVoteSnippetLeftButtonClicked(clickAction: ActionItemData?) {
        // Goes to handleClickAction, so nothing happens without an override.
        handleClickAction(clickAction)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData?) {
        // The right button's action goes to the same empty hook.
        handleClickAction(data?.rightButton?.clickAction)
    }

    override fun onTrackSelectionParametersChanged(trackSelectionParameters: TrackSelectionParameters) {
    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    override fun onType7SnippetStepperIncrease(data: TextSnippetType7Data2?) {
        // Increase and decrease send the same stepperData.clickAction; the direction is not told
        // apart here.
        execute { handleActionItemData(it, data?.stepperData?.clickAction) }
    }

    override fun onType7SnippetStepperDecrease(data: TextSnippetType7Data2?) {
        // Same action as the increase handler above.
        execute { handleActionItemData(it, data?.stepperData?.clickAction) }
    }

    override fun onTransactionTabSelected(tabData: TransactionCategoryData, tabsEmptyStateData: TabsEmptyStateData?) {
    }

    override fun onTopRightButtonClicked(data: ButtonData?) {
        // Tracking runs before the action, and the action goes to handleClickAction, which is
        // empty here.
        AtomicLibUtils.getProviders()?.getUiTracker()?.track(data, "tap", null)
        handleClickAction(data?.clickAction)
    }

    override fun onTopRightImageClicked(data: ImageData2?) {
    }

    override fun onTopRightIconClicked(id: String?, data: ActionItemData?) {
    }

    override fun onTopRightCircularIconClicked(id: String?, anchorView: View?, data: IconData?) {
        // id and anchorView are not used; the icon's action goes to the empty handleClickAction.
        handleClickAction(data?.clickAction)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetData?) {
        // Goes to handleClickAction.
        handleClickAction(data?.clickAction)
    }

    open fun onType39InfoClicked(data: ImageTextSnippetData?) {
    }

    override fun onType39RightButtonClicked(data: ImageTextSnippetData?, context: ActionContext?) {
        // The right button uses handleClickActionEvent, unlike the item tap above, and passes the
        // action context by name.
        handleClickActionEvent(data?.rightButton?.clickAction, actionContext = context)
    }

    override fun onType39ViewImpression(view: WeakReference<View>, type39Data: ImageTextSnippetData) {
    }

    override fun onType36ItemClicked(
        actionItemData: ActionItemData?,
        snippetData: ImageTextSnippetDataType36?,
        isChecked: Boolean
    ) {
    }

    override fun onType36ItemIncremented(snippetData: ImageTextSnippetDataType36?) {
    }

    override fun onType36ItemDecremented(snippetData: ImageTextSnippetDataType36?) {
    }

    override fun onType36ItemIncrementFailed(snippetData: ImageTextSnippetDataType36?) {
    }

    override fun onType38ItemDecremented(snippetData: ImageTextSnippetDataType38?) {
    }

    override fun onType38ItemIncrementFailed(snippetData: ImageTextSnippetDataType38?) {
    }

    override fun onType38ItemClicked(snippetData: ImageTextSnippetDataType38?) {
    }

    override fun onType40ItemClicked(snippetData: ImageTextSnippetDataType40) {
        // Goes to handleClickAction.
        handleClickAction(snippetData?.clickAction)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        // Goes to handleClickAction.
        handleClickAction(data?.clickAction)
    }

    override fun onType29ButtonClicked(buttonAction: ActionItemData?) {
        // Goes to handleClickAction.
        handleClickAction(buttonAction)
    }

    override fun onType14ItemClicked(snippetData: Any?) {
        // snippetData is typed Any?, so anything other than ImageTextSnippetDataType14 casts to
        // null and handleClickAction receives null.
        handleClickAction((snippetData as? ImageTextSnippetDataType14)?.clickAction)
    }

    override fun onType28ItemClicked(snippetData: ImageTextSnippetDataType28) {
        // Goes to handleClickAction.
        handleClickAction(snippetData?.clickAction)
    }

    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?) {
        // Goes to handleClickAction.
        handleClickAction(data?.clickAction)
    }

    override fun onType6TimerComplete(data: ActionItemData?) {
        // Timer completion goes to handleClickAction.
        handleClickAction(data)
    }

    override fun onTipsSnippetType1ResetClick(resetData: ButtonData?) {
        // Guarded; the reset button's action goes through handleActionItemData.
        execute { handleActionItemData(it, resetData?.clickAction) }
    }

    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?) {
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(snippetData: V2ImageTextSnippetDataType10?) {
        // Guarded by execute, then handed to the empty handleClickAction.
        execute { handleClickAction(snippetData?.topButtonData?.clickAction) }
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(snippetData: V2ImageTextSnippetDataType10?) {
        // Guarded stepper increment; reaches the same empty hook.
        execute { handleClickAction(snippetData?.stepperData?.clickAction) }
    }

    override fun onV2ImageTextSnippetType17ItemClicked(type17Data: V2ImageTextSnippetDataType17?) {
        // Goes to handleClickAction.
        handleClickAction(type17Data?.clickAction)
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(type23Data: V2ImageTextSnippetDataType23?, isChecked: Boolean) {
    }

    override fun onV2ImageTextSnippetType23Clicked(type23Data: V2ImageTextSnippetDataType23?, isChecked: Boolean) {
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(type23Data: V2ImageTextSnippetDataType23?) {
    }

    override fun onV2ImageTextSnippetType23Decremented(type23Data: V2ImageTextSnippetDataType23?) {
    }

    override fun onV2ImageTextSnippetType60Clicked(type60Data: V2ImageTextSnippetType60Data?) {
        // Goes to handleClickAction.
        handleClickAction(type60Data?.clickAction)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(type16Data: ZV2ImageTextSnippetDataType16?) {
        // Guarded stepper increment handed to handleClickAction.
        execute { handleClickAction(type16Data?.stepper?.clickAction) }
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        // Goes to handleClickAction.
        handleClickAction(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
    }

    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?) {
        // Goes to handleClickAction.
        handleClickAction(data?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        // Goes to handleClickAction.
        handleClickAction(data?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        // The button's action is read from buttonData.
        handleClickAction(data?.buttonData?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        // The first right icon's action.
        handleClickAction(data?.rightIcon1?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        // The second right icon's action.
        handleClickAction(data?.rightIcon2?.clickAction)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        // Goes to handleClickAction.
        handleClickAction(data)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(data: V2ImageTextSnippetDataType37?, clickAction: ActionItemData?) {
        // data is not read; the caller supplies the action.
        handleClickAction(clickAction)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ImageTextV2Type30Data?) {
        // Guarded, then handed to handleClickAction.
        execute { handleClickAction(data?.clickAction) }
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(actionData: ActionItemData?) {
        // Guarded, then handed to handleClickAction.
        execute { handleClickAction(actionData) }
    }

    override fun onToggleInteracted(toggleButtonData: ToggleButtonData?, sourceId: String, view: View?) {
    }

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
        // Goes to handleClickAction.
        handleClickAction(data?.clickAction)
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
    }

    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data) {
    }

    override fun onTimelineType3Clicked(data: TimelineSnippetData?) {
    }

    override fun onTimelineType3HeaderLongClicked(data: TimelineSnippetData?) {
    }

    override fun onTimelineType3InstructionEdit(data: TimelineData?, timelineSnippetData: TimelineSnippetData?) {
    }

    override fun onTimelineType3RightButtonClicked(clickAction: ButtonData?) {
    }

    override fun onTimelineType3RightIconClicked(data: TimelineData?, timelineSnippetData: TimelineSnippetData?) {
    }

    override fun onV2ImageTextSnippetType43Clicked(clickAction: ActionItemData?) {
        // Goes to handleClickAction.
        handleClickAction(clickAction)
    }

    // override this function
    open fun onTipRiderButtonClicked(isSelected: Boolean?) {
    }

    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?) {
        // Goes to handleClickAction.
        handleClickAction(data?.clickAction)
    }

    open fun onV2ImageTextSnippet55Clicked(data: V2ImageTextSnippetViewDataType55?) {
        // Open; the default hands the action to handleClickAction.
        handleClickAction(data?.clickAction)
    }

    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) {
        // Goes to handleClickAction.
        handleClickAction(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(
        buttonData: ButtonData?,
        actionContext: ActionContext?,
    ) {
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        // Back on the default-handler route with this handler as listener.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.clickAction)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        // Same default-handler route.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.clickAction)
    }

    override fun onV2ImageTextSnippetType65Clicked(
        data: ActionItemData,
        snippet: ZV2ImageTextSnippetType65Data?,
    ) {
        // snippet is not read.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(
        data: ActionItemData,
        snippet: ZV2ImageTextSnippetType65Data?,
    ) {
        // The button and the body share this route; snippet is not read.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    open fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        // Open default on the default-handler route.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        data: V2ImageTextSnippetType67Data?,
    ) {
    }

    override fun onV2ImageTextSnippetType69ItemViewed(snippet: V2ImageTextSnippetDataType69?) {}

    override fun onV2ImageTextSnippetType69StepperIncrease(snippet: V2ImageTextSnippetDataType69?) {}

    override fun onV2ImageTextSnippetType69StepperDecrease(snippet: V2ImageTextSnippetDataType69?) {}

    override fun onV2ImageTextSnippetType70Clicked(snippetData: ImageTextSnippetType70Data?) {
        // A null snippet passes a null action.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, snippetData?.clickAction)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        // Only the right button's action is used.
        SnippetActionDefaults.DefaultActionHandler.handleAction(
            this,
            data?.rightButton?.clickAction
        )
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        // The snippet body's action is sent.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.clickAction)
    }

    override fun onV2ImageTextSnippetType82Click(snippet: V2ImageTextSnippetDataType82?) {
        // The snippet body's action is sent.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, snippet?.clickAction)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(snippet: V2ImageTextSnippetDataType82?) {
        // Only the button's action is used.
        SnippetActionDefaults.DefaultActionHandler.handleAction(
            this,
            snippet?.button?.clickAction
        )
    }

    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?) {
        // The snippet's action goes to the default handler.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.clickAction)
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?) {
        // The snippet's action goes to the default handler.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.clickAction)
    }

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        // Tracking uses redesignAtomicTracker and runs only when the snippet has a button.
        data?.button?.let {
            val tracker = AtomicLibUtils.getProviders()?.redesignAtomicTracker
            tracker?.trackEvent(it, "tap")
        }

        // The action also comes from the button, so a snippet without one hands off a null action.
        val actionData = data?.button?.clickAction
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, actionData)
    }

    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, id: String?) {
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        // The snippet's action goes to the default handler.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.clickAction)
    }

    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?) {
    }

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        // Only the bottom button's action is used.
        SnippetActionDefaults.DefaultActionHandler.handleAction(
            this,
            data?.bottomButton?.clickAction
        )
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        // A checkbox tap and a snippet tap send the same action.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.clickAction)
    }

    override fun onV2Type72RightIconClicked(data: ActionItemData?) {
        // Forwarded unchanged.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onV2ResCardType8Clicked(data: ActionItemData?) {
        // Forwarded unchanged.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?) {
        // Forwarded unchanged.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onV2ResCardType8TimerComplete(data: ActionItemData?) {
        // A null action is not handed off at all, unlike onV2ResCardType8Clicked, which passes
        // null through.
        if (data != null)
            SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onV2ResCardType8TimerTagClicked(data: ActionItemData?) {
        // The same null filter as timer completion.
        if (data != null)
            SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onV2ResCartType8BottomTagClicked(data: ActionItemData?) {
        // Forwarded unchanged.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onV2Type71ButtonClick(data: ActionItemData?) {
        // Forwarded unchanged.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?) {
        // The snippet body's action is sent.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.clickAction)
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {
        // Forwarded unchanged.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onV2ImageTextType10RightAction2Click(snippetData: V2ImageTextSnippetDataType10?) {
        execute {
            val rightButton2Action = snippetData?.rightButton2Data?.clickAction
            // Inside execute this is the activity, so the listener is named as
            // this@SnippetClickHandler.
            SnippetActionDefaults.DefaultActionHandler.handleAction(this@SnippetClickHandler, rightButton2Action)
        }
    }

    override fun onV3ImageTextSnippetType30Clicked(
        item: V3ImageTextSnippetDataType30?,
        isLeft: Boolean
    ) {
    }

    override fun onV3ImageTextSnippetType30StepperClicked(
        item: V3ImageTextSnippetDataType30?,
        value: Boolean
    ) {
    }

    override fun onV3ImageTextSnippetType30Decremented(item: V3ImageTextSnippetDataType30?) {
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(item: V3ImageTextSnippetDataType30?) {
    }

    override fun onV3ImageTextSnippetType30LeftButtonClicked(item: V3ImageTextSnippetDataType30?) {
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(item: V3ImageTextSnippetDataType30?) {
    }

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?) {
        // Tracks the icon tap through redesignAtomicTracker before handing off its action.
        val tracker = AtomicLibUtils.getProviders()?.redesignAtomicTracker
        tracker?.track(iconData, "tap", null)

        val actionData = iconData?.clickAction
        // A null icon gives a null action, still passed to the default handler.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, actionData)
    }

    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {}

    override fun onV2Type68BottomRightIconClicked(iconData: IconData?) {
        // Only the bottom right icon's action is used.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, iconData?.clickAction)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?) {
        // The same track-then-handle order as the type 29 icon above.
        val tracker = AtomicLibUtils.getProviders()?.redesignAtomicTracker
        tracker?.track(buttonData, "tap", null)

        val actionData = buttonData?.clickAction
        // A null button gives a null action.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, actionData)
    }

    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?) {
    }

    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?) {
    }

    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?) {
        // The button's action goes to the default handler.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, buttonData?.clickAction)
    }

    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?) {
    }

    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?) {
        // The snippet body's action is sent.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.clickAction)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        // Forwarded unchanged.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        // On a failed increment the stepper's limit-config action is used, not the stepper's own
        // action.
        SnippetActionDefaults.DefaultActionHandler.handleAction(
            this,
            data?.rightContainer?.stepperData?.limitConfigData?.clickAction
        )
    }

    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) {
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) {
    }

    override fun onV3ImageTextSnippetType21Clicked(
        data: V3ImageTextSnippetDataType21?,
        isLeft: Boolean
    ) {
    }

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?) {
        // Guarded by execute.
        execute {
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?) {
        // Guarded; the left button's action is used.
        execute {
            handleActionItemData(it, data?.leftButton?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?) {
        // Guarded; the right button's action is used.
        execute {
            handleActionItemData(it, data?.rightButton?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType24BottomButtonClick(actionData: ActionItemData?) {
        // Guarded; the action is passed in already resolved.
        execute {
            handleActionItemData(it, actionData)
        }
    }

    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetType15Data?) {
        execute {
            // Named through this@SnippetClickHandler because this is the activity inside the
            // block.
            SnippetActionDefaults.DefaultActionHandler.handleAction(this@SnippetClickHandler, data?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?) {
        // The button's action comes first, with the snippet's clickAction as fallback when the
        // button or its action is missing.
        val actionData = data?.buttonData?.clickAction ?: data?.clickAction
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, actionData)
    }

    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {
        // Forwarded unchanged.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onV3ImageTextSnippetType32ButtonClick(
        actionItemData: ActionItemData?,
        data: ZV3ImageTextSnippetDataType32?
    ) {
        // data is not read; the caller supplies the action.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, actionItemData)
    }

    override fun onV3ImageTextSnippetType32Click(
        actionItemData: ActionItemData?,
        data: ZV3ImageTextSnippetDataType32?
    ) {
        // Same route as the button handler above.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, actionItemData)
    }

    override fun onV2Res10TopRightCircularIconClicked(
        id: String?,
        anchorView: View,
        data: IconData?
    ) {
    }

    override fun onV2Res15TopLeftImageClicked(data: ActionItemData?) {
    }

    override fun onV2Res17TopRightCircularIconClicked(
        id: String?,
        anchorView: View?,
        data: IconData?
    ) {
    }

    override fun onV2ImageTextSnippetType79TimerEnd() {
    }

    override fun onV2ImageTextSnippetType79TimerTick(
        id: String?,
        millis: Long,
        timerText: String?
    ) {
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        // Increment and decrement send the same stepper clickAction.
        SnippetActionDefaults.DefaultActionHandler.handleAction(
            this,
            data?.rightContainer?.stepperData?.clickAction
        )
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        // Same action as the increment handler above.
        SnippetActionDefaults.DefaultActionHandler.handleAction(
            this,
            data?.rightContainer?.stepperData?.clickAction
        )
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        // The snippet body's action is sent.
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.clickAction)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        // Reads the button inside the right container.
        SnippetActionDefaults.DefaultActionHandler.handleAction(
            this,
            data?.rightContainer?.buttonData?.clickAction
        )
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        // Reads the image inside the right container.
        SnippetActionDefaults.DefaultActionHandler.handleAction(
            this,
            data?.rightContainer?.image?.clickAction
        )
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        // Reads the icon inside the right container.
        SnippetActionDefaults.DefaultActionHandler.handleAction(
            this,
            data?.rightContainer?.icon?.clickAction
        )
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(type: ZV3ImageTextSnippetDataType32?) {
        // Decrease, increase and failed increase each use a stepper action; the first two share
        // clickAction.
        val clickAction = type?.stepperData?.clickAction
        handleClickActionEvent(clickAction)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(type: ZV3ImageTextSnippetDataType32?) {
        // Same action as the decrease handler above.
        val clickAction = type?.stepperData?.clickAction
        handleClickActionEvent(clickAction)
    }

    override fun onV3ImageTextSnippetType32StepperIncrementFail(type: ZV3ImageTextSnippetDataType32?) {
        // A failed increment sends the limit-config action instead.
        val clickAction = type?.stepperData?.limitConfigData?.clickAction
        handleClickActionEvent(clickAction)
    }

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) {
    }

    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(data: V3Type34BottomContainerItemData, str: String) {
    }

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(data: V3Type34BottomContainerItemData?, str: String?) {
    }

    override fun onV3ImageTextSnippetType34CheckboxChecked(opt: Boolean, data: V3ImageTextSnippetType34Data?) {
    }

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?) {
    }

    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data?) {
    }

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) {
    }

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) {
    }

    override fun onV3ImageTextSnippetType34SwitchItemClicked(item: SwitchItemData?, str: String?) {
    }

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?) {
        // Reads the right button of the bottom tooltip; any missing part gives null.
        val rightButtonClickAction = data?.bottomToolTipData?.rightButtonData?.clickAction
        handleClickActionEvent(rightButtonClickAction)
    }

    override fun onV3ImageTextSnippetType35ButtonClicked(data: ActionItemData?) {
        // Forwarded unchanged.
        handleClickActionEvent(data)
    }

    override fun onV3ImageTextSnippetType35Clicked(type: V3ImageTextSnippetDataType35?) {
        // The snippet's action is sent; a null snippet sends null.
        val clickAction = type?.clickAction
        handleClickActionEvent(clickAction)
    }

    override fun onV3ImageTextSnippetType38Clicked(type: V3ImageTextSnippetDataType38?) {
        // The snippet's action is sent; a null snippet sends null.
        val clickAction = type?.clickAction
        handleClickActionEvent(clickAction)
    }

    override fun onV3ImageTextSnippetType40Click(data: ActionItemData?) {
        // Forwarded unchanged.
        handleClickActionEvent(data)
    }

    override fun onV3ImageTextSnippetType41Click(type: V3ImageTextSnippetDataType41?) {
        // The snippet's action is sent; a null snippet sends null.
        val clickAction = type?.clickAction
        handleClickActionEvent(clickAction)
    }

    override fun onV3ImageTextSnippetType44Click(data: ActionItemData?) {
        // Forwarded unchanged.
        handleClickActionEvent(data)
    }

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45?) {
    }

    override fun onV3ImageTextSnippetType48BottomButtonClick(data: ActionItemData?) {
    }

    override fun onV3ImageTextSnippetType48Click(data: ActionItemData?) {
    }

    override fun onV3ImageTextSnippetType49Clicked(
        data: V3ImageTextSnippetDataType49?,
        checked: Boolean
    ) {
    }

    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?) {
    }

    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?) {
    }

    override fun onV3ImageTextSnippetType54ButtonClicked(
        data: ActionItemData?,
        d: V3ImageTextSnippetDataType54?
    ) {
        // d is not read.
        handleClickActionEvent(data)
    }

    override fun onV3ImageTextSnippetType66Click(data: ActionItemData?) {
        // Forwarded unchanged.
        handleClickActionEvent(data)
    }

    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?) {
        // Forwarded unchanged.
        handleClickActionEvent(data)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(
        actionItemData: ActionItemData?,
        data: V3ImageTextSnippetType6Data?
    ) {
        // data is not read; the action is passed in resolved.
        handleClickActionEvent(actionItemData)
    }

    override fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74?) {
    }

    override fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74?) {
    }

    override fun onV3ImageTextSnippetType77ButtonClicked(data: ActionItemData?) {
        // Forwarded unchanged.
        handleClickActionEvent(data)
    }

    override fun onV3ImageTextSnippetType77Clicked(data: ActionItemData?) {
        // Forwarded unchanged.
        handleClickActionEvent(data)
    }

    override fun onV3ImageTextSnippetType80ButtonClick(data: ButtonData?) {
        // The button's action is used.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV3ImageTextSnippetType80Click(data: ZV3ImageTextSnippetDataType80) {
        // The parameter is non-null, so the safe call never skips here.
        val clickAction = data?.clickAction
        handleClickActionEvent(clickAction)
    }

    override fun onV3ImageTextSnippetType80RightButtonClicked(data: ZV3ImageTextSnippetDataType80?) {
        // Sends the snippet's own clickAction, the same action as a tap on the snippet body.
        val clickAction = data?.clickAction
        handleClickActionEvent(clickAction)
    }

    override fun onV3ImageTextSnippetType80StepperDecrease(data: ZV3ImageTextSnippetDataType80?) {
        // Decrease, increase and failed increase all send stepper.clickAction, with no separate
        // limit action for this type.
        val clickAction = data?.stepper?.clickAction
        handleClickActionEvent(clickAction)
    }

    override fun onV3ImageTextSnippetType80StepperIncrease(data: ZV3ImageTextSnippetDataType80?) {
        // Same stepper action as the decrease handler above.
        val clickAction = data?.stepper?.clickAction
        handleClickActionEvent(clickAction)
    }

    override fun onV3ImageTextSnippetType80StepperIncrementFail(data: ZV3ImageTextSnippetDataType80?) {
        // Same stepper action even when the increment fails.
        val clickAction = data?.stepper?.clickAction
        handleClickActionEvent(clickAction)
    }

    override fun onV3ImageTextSnippetType81ButtonClicked(data: ActionItemData?) {
        // Forwarded unchanged.
        handleClickActionEvent(data)
    }

    override fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82?) {
        // The snippet's action is sent.
        val clickAction = data?.clickAction
        handleClickActionEvent(clickAction)
    }

    override fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82?) {
        // The right tag's action is used.
        handleClickActionEvent(data?.rightTag?.clickAction)
    }

    override fun onV3ImageTextSnippetType8ItemButtonClicked(data: ButtonData?) {
        // The item button's action is used.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV3ImageTextSnippetType8ItemClicked(data: ActionItemData?) {
        // Forwarded unchanged.
        handleClickActionEvent(data)
    }

    override fun onV3ImageTextType26AddIconClick(data: ActionItemData?) {
        // Forwarded unchanged.
        handleClickActionEvent(data)
    }

    override fun onV3ImageTextType26BottomButtonClicked(data: ActionItemData?) {
        // Forwarded unchanged.
        handleClickActionEvent(data)
    }

    override fun onV3ImageTextType26Click(type: V3ImageTextSnippetDataType26?) {
        // The snippet's action is sent.
        handleClickActionEvent(type?.clickAction)
    }

    override fun onV3Type47Clicked(data: ActionItemData?) {
    }

    override fun onV3Type50ButtonClicked(data: ActionItemData?) {
        // Forwarded unchanged.
        handleClickActionEvent(data)
    }

    override fun onV3Type50Clicked(data: V3ImageTextSnippetData?) {
        // A null snippet forwards a null action.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV3Type51ButtonClicked(data: ActionItemData?) {
        // Forwarded unchanged.
        handleClickActionEvent(data)
    }

    override fun onV3Type51Clicked(data: ActionItemData?) {
        // Forwarded unchanged.
        handleClickActionEvent(data)
    }

    override fun onV3Type51StepperDecrementClicked(data: ZV3ImageTextSnippetDataType51?) {
    }

    override fun onV3Type51StepperIncrementClicked(
        data: ZV3ImageTextSnippetDataType51?,
        checked: Boolean
    ) {
        // checked is not used; the increment is dropped when the activity is finishing or
        // destroyed.
        execute {
            val clickAction = data?.stepper?.clickAction
            handleClickActionEvent(clickAction)
        }
    }

    override fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51?) {
    }

    override fun onV3Type60BottomButtonClicked(data: ActionItemData?, d: ZV3ImageTextSnippetDataType60?) {
        // d is not read.
        handleClickActionEvent(data)
    }

    override fun onV3Type60Clicked(data: ActionItemData?) {
        // Forwarded unchanged.
        handleClickActionEvent(data)
    }

    override fun onV3Type71ButtonClick(data: ActionItemData?) {
        // Forwarded unchanged.
        handleClickActionEvent(data)
    }

    override fun onV3VideoTextSnippetType45CollectionInteracted(data: Any?, position: Int) {
    }

    override fun onV3VideoTextSnippetType45FavInteracted(data: Any?, position: Int) {
    }

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45?) {
    }

    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17?) {
    }

    override fun onV4ImageTextSnippetType11Clicked(data: ActionItemData?) {
        // Forwarded unchanged.
        handleClickActionEvent(data)
    }

    override fun onV4ImageTextSnippetType14Clicked(type: V4ImageTextSnippetType14Data) {
        // The parameter is non-null; its action is sent.
        handleClickActionEvent(type?.clickAction)
    }

    override fun onV4ImageTextSnippetType15BottomButtonClick(data: ActionItemData?) {
        // Null actions are filtered out before the call, so the registered handler never receives
        // null from this snippet's four callbacks.
        data?.let {
            handleClickActionEvent(it)
        }
    }

    override fun onV4ImageTextSnippetType15BottomTagClick(data: ActionItemData?) {
        // Same null filter as the bottom button.
        data?.let {
            handleClickActionEvent(it)
        }
    }

    override fun onV4ImageTextSnippetType15Click(data: ActionItemData?) {
        // Same null filter as the bottom button.
        data?.let {
            handleClickActionEvent(it)
        }
    }

    override fun onV4ImageTextSnippetType15RightTagClick(data: ActionItemData?) {
        // Same null filter as the bottom button.
        data?.let {
            handleClickActionEvent(it)
        }
    }

    override fun onV4ImageTextSnippetType16ButtonClick(data: ButtonData) {
    }

    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?) {
    }

    override fun onV4ImageTextSnippetType18ButtonClicked(data: V4ImageTextSnippetDataType18?) {
        data?.let { type18 ->
            val buttonClickAction = type18.button?.clickAction
            // handleClickAction is called only when at least one action exists, and the button's
            // action takes priority. Either way the call ends in the empty handleClickAction
            // unless a subclass overrides it.
            if (buttonClickAction != null || type18.clickAction != null) {
                this.handleClickAction(buttonClickAction ?: type18.clickAction)
            }
        }
    }

    override fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18?) {
        // A null snippet or null action skips the call.
        data?.let { snippetData ->
            snippetData.clickAction?.let { clickAction ->
                this.handleClickAction(clickAction)
            }
        }
    }

    override fun onV4ImageTextSnippetType4Clicked(type: V4ImageTextSnippetDataType4?) {
        // The snippet's action is sent.
        handleClickActionEvent(type?.clickAction)
    }

    override fun onV4ImageTextSnippetType5Clicked(data: ActionItemData?, type: String?) {
    }

    override fun onV4ImageTextSnippetType7Clicked(type: V4ImageTextSnippetDataType7?) {
        // The snippet's action is sent.
        handleClickActionEvent(type?.clickAction)
    }

    override fun onV4ImageTextSnippetType9Clicked(type: V4ImageTextSnippetType9Data?) {
        // The snippet's action is sent.
        handleClickActionEvent(type?.clickAction)
    }

    override fun onV4ImageTextSnippetType9StepperDecrement(type: V4ImageTextSnippetType9Data?) {
        val stepper = type?.rightContainerData?.stepper
        // The stepper's generic clickAction takes priority; decrementAction is used only when
        // clickAction is null.
        val clickAction = stepper?.clickAction ?: stepper?.decrementAction
        handleClickActionEvent(clickAction)
    }

    override fun onV4ImageTextSnippetType9StepperIncrement(type: V4ImageTextSnippetType9Data?) {
        val stepper = type?.rightContainerData?.stepper
        // Same priority with incrementAction as the fallback.
        val clickAction = stepper?.clickAction ?: stepper?.incrementAction
        handleClickActionEvent(clickAction)
    }

    override fun onVideoCarouselPositionChange(videoId: String?, isViewed: Boolean, startTime: Long) {
    }

    override fun onVideoCarouselPositionUpdate(videoId: String?, isViewed: Boolean, startTime: Long) {
    }

    override fun onVideoCompleted(videoId: String, type: String) {
    }

    override fun onVideoEnded(url: String?): Boolean {
        // Returns false for every url; a subclass overrides this to report the end as handled.
        return false
    }

    override fun onVideoPlaybackEnded(url: String?) {
    }

    override fun onVideoShowcaseButtonClicked(clickAction: ActionItemData, data: ZVideoShowcaseSnippetData) {
        // data is not read.
        handleClickActionEvent(clickAction)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onVideoSnippetType4Clicked(videoId: ActionItemData?, str: String?) {
        // The parameter named videoId is the action that gets forwarded; str is ignored.
        handleClickActionEvent(videoId)
    }

    override fun onVideoSnippetType4Impression(videoId: ActionItemData?, str: String?) {
    }

    override fun onVideoSoundToggled(isMuted: Boolean) {
    }

    open fun onVideoThresholdReached(videoId: ActionItemData?) {
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        data: ActionItemData?,
        viewPagerSnippetType6Data: ViewPagerSnippetType6Data?
    ) {
        // Tracks the bottom button's tap whenever the button exists, whatever data is and before
        // the activity check.
        viewPagerSnippetType6Data
            ?.bottomContainer
            ?.button
            ?.let { buttonData ->
                val uiTracker = AtomicLibUtils.provider?.provideTrackingInterface()
                if (uiTracker != null) {
                    uiTracker.trackEvent(buttonData, "tap")
                }
            }

        // Repeats execute's liveness test inline. `or` evaluates both sides, which gives the same
        // result as execute's check.
        getCurrentActivity()
            ?.takeIf { !(it.isFinishing or it.isDestroyed) }
            ?.let { activity ->
                handleActionItemData(activity, data)
            }
    }

    override fun onVolumeChanged(volume: Float) {
    }

    override fun onZAccordionSnippetType10ContainerClicked(type: AccordionSnippetDataType10?) {
    }

    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData) {
    }

    override fun onZImageCollectionSnippetType1ContainerClicked(actionItemData: ActionItemData?) {
        // The listener-level DefaultActionHandler receives this handler, no context and the
        // constant 62; every call of this form in the class passes the same 62.
        DefaultActionHandler.handleAction(this, actionItemData, null, 62)
    }

    override fun onZInfoRailType14Clicked(data: InfoRailType14Data?) {
        // Same DefaultActionHandler call with the rail's clickAction.
        DefaultActionHandler.handleAction(this, data?.clickAction, null, 62)
    }

    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?) {
        // Uses the bottom container's action.
        DefaultActionHandler.handleAction(this, data?.bottomContainer?.clickAction, null, 62)
    }

    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) {
        // Uses the right button's action.
        DefaultActionHandler.handleAction(this, data?.rightButton?.clickAction, null, 62)
    }

    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) {
        // Uses the rail's own action.
        DefaultActionHandler.handleAction(this, data?.clickAction, null, 62)
    }

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {
        execute {
            // Secondary actions go first and the tag's own click action second, both inside the
            // liveness guard; onImageTextType1V2Click runs them in the opposite order and
            // unguarded.
            handleSecondaryActions(data?.tagData)
            handleActionItemData(it, data?.tagData?.clickAction)
        }
    }

    override fun onZTagLayout6Clicked(data: TagLayoutDataType6?) {
        // no op
    }

    override fun onZRadioButtonChecked(
        data: RadioButtonItem,
        index: Int,
    ) {
        // no op
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        // Same DefaultActionHandler call with the snippet's action.
        DefaultActionHandler.handleAction(this, data?.clickAction, null, 62)
    }

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10) {
        // no op
    }

    override fun onZAccordionSnippetType10TitleClicked(data: ActionItemData?) {
        // no op
    }

    override fun onZAccordionSnippetType10TooltipClicked(data: ActionItemData?) {
        // no op
    }

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {
        // Same DefaultActionHandler call.
        DefaultActionHandler.handleAction(this, data?.clickAction, null, 62)
    }

    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?) {
        // Same DefaultActionHandler call.
        DefaultActionHandler.handleAction(this, data?.clickAction, null, 62)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33?) {
        // no op
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        // Forwarded unchanged to DefaultActionHandler.
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        // Snippet taps and button taps of type 13 share this route.
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) {
        // Same route as the type 13 tap.
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        // Forwarded unchanged to DefaultActionHandler.
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(data: ZV3ImageTextSnippetDataType33?) {
    }

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        // The snippet's action goes to DefaultActionHandler.
        DefaultActionHandler.handleAction(this, data?.clickAction, null, 62)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(type: V2ImageTextSnippetDataType47?) {
        // Uses the top container's action.
        DefaultActionHandler.handleAction(this, type?.topContainer?.clickAction, null, 62)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(type: V2ImageTextSnippetDataType47?) {
        // Uses the bottom button's action.
        DefaultActionHandler.handleAction(this, type?.bottomButton?.clickAction, null, 62)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(type: V2ImageTextSnippetDataType2?) {
        // The embedded restaurant card's actionitemData is used.
        DefaultActionHandler.handleAction(this, type?.actionitemData, null, 62)
    }

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) {
    }

    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37?) {
        // The snippet's action goes to DefaultActionHandler.
        DefaultActionHandler.handleAction(this, data?.clickAction, null, 62)
    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22) {
        // Guarded and dispatched through handleActionItemData, not DefaultActionHandler.
        execute { handleActionItemData(it, data?.clickAction) }
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        // Reads the copy icon inside the copy container.
        DefaultActionHandler.handleAction(this, data?.copyContainer?.copyIcon?.clickAction, null, 62)
    }

    override fun onZV2ImageTextSnippetType20Clicked(
        view: View?,
        data: V2ImageTextSnippetDataType20?,
    ) {
        // view is not used.
        DefaultActionHandler.handleAction(this, data?.clickAction, null, 62)
    }

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?, view: View?) {
        // view is not used.
        DefaultActionHandler.handleAction(this, data?.clickAction, null, 62)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(actionItemData: ActionItemData?) {
        // The image's action arrives already resolved.
        DefaultActionHandler.handleAction(this, actionItemData, null, 62)
    }

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        // Forwarded unchanged.
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData) {
        // Forwarded unchanged.
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    open fun onZInputType3TimerEnd(data: ActionItemData?) {
        // Open default; the expiry action goes to DefaultActionHandler.
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        // The title and both buttons of text button type 6 share this route.
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        // Same route as the title.
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        // Same route as the title.
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZInputType5TextChanged(
        text: String,
        actionItemData: ActionItemData?,
        inputTextSnippetType5Data: InputTextSnippetType5Data?,
    ) {
    }

    override fun onZInputType5FocusChanged(hasFocus: Boolean?) {
    }

    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) {
    }

    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {
    }

    override fun onZCheckBoxType7CheckboxToggled(data: ActionItemData?) {
    }

    override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?) {
    }

    override fun onZCheckBoxType3BottomButtonClicked(data: ActionItemData?) {
    }

    override fun onZCheckBoxType5Clicked(data: ActionItemData?) {
    }

    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?) {
    }

    override fun onZCheckBoxType5SuffixIconClicked(data: ActionItemData?) {
    }

    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?) {
    }

    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?) {
    }

    override fun onZCheckBoxType7Clicked(data: ActionItemData?) {
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData?,
        tabId: String,
        itemParentId: String?,
    ) {
        // tabId and itemParentId are not forwarded.
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(
        tabId: String,
        itemParentId: String?,
    ) {
    }

    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        data: V2ImageTextSnippetDataType40?,
    ) {
        execute {
            // The snippet's action comes first, then the bottom container button's action as
            // fallback. It runs under execute and names the listener through
            // this@SnippetClickHandler because this is the activity inside the block.
            DefaultActionHandler.handleAction(
                this@SnippetClickHandler,
                data?.clickAction ?: data?.bottomContainer?.buttonData?.clickAction,
                null,
                62,
            )
        }
    }

    override fun onZV2ImageTextSnippetType40ButtonClicked(
        actionItemData: ActionItemData?,
        data: ButtonData?,
    ) {
    }

    override fun onZV2ImageTextSnippetType41ButtonClicked(data: ButtonData?) {
        // The button's action goes to DefaultActionHandler.
        DefaultActionHandler.handleAction(this, data?.clickAction, null, 62)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        // Forwarded unchanged.
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        // Increase and decrease send the same stepper action under the guard.
        execute { handleActionItemData(it, data?.stepper?.clickAction) }
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        // Same action as the increase handler above.
        execute { handleActionItemData(it, data?.stepper?.clickAction) }
    }

    override fun onZV2ImageTextSnippetType74Clicked(
        view: View,
        data: V2ImageTextSnippetDataType74,
    ) {
        // Guarded; view is not used.
        execute { DefaultActionHandler.handleAction(this@SnippetClickHandler, data?.clickAction, null, 62) }
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        // Forwarded unchanged.
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV2RestaurantCardType17BottomButtonClicked(data: ActionItemData?) {
        // Forwarded unchanged.
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV2ImageTextType52Click(data: ActionItemData?) {
        // Forwarded unchanged.
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV2ResType12TopContainerClicked(data: ActionItemData?) {
        // The top container, subtitle, bottom container, right button and additional info of res
        // type 12 all take this route.
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV2ResType12SubtitleClicked(data: ActionItemData?) {
        // Same route as the top container.
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV2ResType12Impression(
        view: View?,
        data: ZTooltipDataContainer?,
    ) {
    }

    override fun onZV2ResType12BottomContainerClicked(data: ActionItemData?) {
        // Same route as the top container.
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV2ResType12RightButtonClicked(
        data: ActionItemData?,
        view: View?,
    ) {
        // view is not used.
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV2ResCardType18Click(data: ZV2ResCardDataType18?) {
    }

    override fun onZV2ResType12AdditionalInfoClicked(data: ActionItemData?) {
        // Same route as the top container.
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV2ResType13BottomItemButtonClicked(data: ActionItemData?) {
        // Forwarded unchanged.
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV2ResType13BottomItemImpression(
        view: View?,
        data: ZTooltipDataContainer?,
    ) {
    }

    override fun onZV2ResType13RightButtonClicked(data: ActionItemData?) {
        // Forwarded unchanged.
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV2ResType16TitleClicked(data: ActionItemData?) {
    }

    override fun onZV2ResType16SubtitleClicked(data: ActionItemData?) {
    }

    override fun onZV2ResType16RightButtonClicked(data: ActionItemData?) {
    }

    override fun onZV2ResType16LeftTagContainerClicked(data: ActionItemData?) {
    }

    override fun onZV2ResType16InfoContainerClicked(data: ActionItemData?) {
    }

    override fun onZV2ResType16FloatingContainerClicked(data: ActionItemData?) {
    }

    override fun onZV2ResType16FloatingContainerDismissed(data: ActionItemData?) {
    }

    override fun onZV2ResType16NudgeVisible(
        anchorView: View?,
        nudgeInfoData: NudgeInfoData?,
    ) {
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        // The ticket's action goes to DefaultActionHandler.
        DefaultActionHandler.handleAction(this, data?.clickAction, null, 62)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        // The second bottom button's action arrives already resolved.
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        // Reads the button inside the bottom container.
        DefaultActionHandler.handleAction(this, data?.bottomContainer?.button?.clickAction, null, 62)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData?) {
        // Guarded by execute.
        execute { handleActionItemData(it, actionItemData) }
    }

    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) {
    }

    override fun onZTextFieldType6PillClicked(
        pillId: Int?,
        data: TextFieldSnippetType6Data.PillData?,
    ) {
    }

    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) {
        // The right icon's action is used.
        DefaultActionHandler.handleAction(this, data?.rightIcon?.clickAction, null, 62)
    }

    override fun onZTickerSnippetType2Click(data: TickerSnippetType2Data?) {
        // The ticker button's action is used.
        DefaultActionHandler.handleAction(this, data?.button?.clickAction, null, 62)
    }

    override fun onZCalendarSnippetDateChanged(
        selectedDate: Date?,
        data: CalendarSnippetDataType1?,
        isSelected: Boolean,
        isFinal: Boolean,
    ) {
    }

    /**
     * An anonymous DefaultActionHandler bound to this handler's tag and constructor activity;
     * getActivity returns the strong reference, so it does not pass through execute's check.
     */
    private val defaultActionHandler = object : DefaultActionHandler() {
        override fun getTag(): String = commonsKitTag

        override fun getActivity(): FragmentActivity = this@SnippetClickHandler.activity
    }

    override fun startCountryCodeSelection(dataValue: SelectCountryCodeActionData?) {
    }

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(id: String?) {

    }

    override fun onZV3ImageTextSnippetType43KeyboardCancel(snippetData: V3ImageTextSnippetDataType43?) {

    }

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(shouldScrollDown: Boolean) {

    }

    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        isChecked: Boolean,
        data: V3ImageTextSnippetDataType43?,
        id: String?
    ) {

    }

    override fun onZV3ImageTextSnippetType43FocusChanged(hasFocus: Boolean, data: V3ImageTextSnippetDataType43?) {

    }

    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {

    }

    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        data: V3ImageTextSnippetDataType43?,
        currentText: String?,
        callback: AtomicSnippetCallback?
    ) {
    }

    override fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?) {
    }

    override fun onZV3ImageTextSnippetType43ButtonClickHandled(
        data: V3ImageTextSnippetDataType43?,
        id: String?
    ) {

    }

    override fun resolveClickAction(data: PromoCardData?, clickAction: ActionItemData?) {
    }

    override fun titleButtonClicked(item: TitleRvData?) {
        // The title button's action goes to handleClickAction.
        handleClickAction(item?.buttonData?.clickAction)
    }

    override fun setCheckboxAnimationComplete(id: String?) {

    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData?,
        tabId: String,
        weatherData: String?
    ) {
        // tabId and weatherData are not forwarded; the action goes to handleClickAction.
        handleClickAction(data)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, id: String?) {

    }

    override fun onZV3ImageTextSnippetType42TagClicked(item: ZV3ImageTextSnippetDataType42?) {
        // The right tag's action goes to handleClickAction.
        handleClickAction(item?.rightTag?.clickAction)
    }

    override fun shouldAnimateCheckboxAnimation(id: String?): Boolean {
        // Animates every checkbox; the id is not consulted.
        return true
    }

    override fun setShownPureVegFleetCheckboxAnimation(boolean: Boolean) {

    }

    override fun saveButtonState(
        animationComplete: Boolean,
        data: ZTipPillViewData?,
        isChecked: Boolean,
        rollbackPositionOnUnselectedCheckbox: Boolean
    ) {

    }

    override fun setShownSaveTipCheckboxAnimation(boolean: Boolean) {

    }

    override fun updateButtonState(animationComplete: Boolean) {

    }

    override fun onZV4ImageTextSnippetType6Clicked(it: ZV4ImageTextSnippetDataType6?) {
        // Goes to handleClickAction.
        handleClickAction(it?.clickAction)
    }

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(
        shownCheckboxAnimation: Boolean
    ) {

    }

    override fun onZV4ImageTextSnippetType6ButtonClicked(it: ZV4ImageTextSnippetDataType6?) {
        // The button's action goes to handleClickAction.
        handleClickAction(it?.button?.clickAction)
    }

    override fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59?) {
        // Goes to handleClickAction.
        handleClickAction(data?.clickAction)
    }

    override fun onZVideoSnippetType4AdapterImpression(videoData: VideoSnippetDataType4?) {
    }

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(data: ActionItemData?) {
        // Goes to handleClickAction.
        handleClickAction(data)
    }

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?) {
        // Reads the button in the middle container.
        handleClickAction(data?.middleContainer?.button?.clickAction)
    }

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?) {
        // Reads the bottom button.
        handleClickAction(data?.bottomButton?.clickAction)
    }

    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58?) {
        // Goes to handleClickAction.
        handleClickAction(data?.clickAction)
    }

    override fun onZV3ImageTextSnippetType46Clicked(data: ActionItemData?) {
        // Goes to handleClickAction.
        handleClickAction(data)
    }

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {
        // Goes to handleClickAction.
        handleClickAction(data?.clickAction)
    }

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        // Goes to handleClickAction.
        handleClickAction(data?.clickAction)
    }

    override fun v2ImageTextSnippetType58ButtonClick(buttonData: ButtonData) {
        // buttonData is non-null, so the safe call never skips.
        handleClickAction(buttonData?.clickAction)
    }

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58) {
        // Goes to handleClickAction.
        handleClickAction(data?.clickAction)
    }

    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data?) {
        // Goes to handleClickAction.
        handleClickAction(t?.clickAction)
    }

    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?) {
    }

    override fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?) {
    }

    override fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?) {
    }

    open fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
    }

    open fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
    }

    override fun onZV3ImageTextSnippetType57ButtonClick(data: ZV3ImageTextSnippetDataType57?) {
    }

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(data: ZV3ImageTextSnippetDataType57) {
    }

    override fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    override fun setImageZoomable(view: View?) {

    }

    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView?,
        videoData: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int
    ) {

    }

    open fun setShownCheckBoxBottomContainerSizeChangeAnimation(boolean: Boolean) {

    }

    override fun pushTrackingEvent(eventName: String?, trackingList: List<String>?) {

    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
    }

    override fun updateCarousalGalleryCurrentItemId(currentId: String?, isPlaying: Boolean?) {

    }

    open fun trackRightIconClick(tooltip: IconData?, isShown: Boolean) {
    }

    override fun showTooltip(anchorView: View?, tooltipData: ZTooltipDataContainer?) {
    }

    override fun showToolTipOnOrderHistorySnippetType2(
        anchorView: String?,
        toolTip: View?,
        toolTipDataContainer: ZTooltipDataContainer?
    ) {

    }

    override fun trackAudioSaved(
        data: TrackingData?,
        audioDuration: Double?
    ) {

    }

    override fun trackAudioDeleted(data: TrackingData?) {

    }

    override fun trackVideoShowcaseClicked(trackingDataList: MutableList<TrackingData>?, currentTime: Long) {

    }

    override fun v2ImageTextSnippetType44SnippetClick(text: V2ImageTextSnippetDataType44?) {
        // Guarded by execute, then handed to handleClickAction.
        execute { handleClickAction(text?.clickAction)}
    }

    override fun showToolTip(
        id: String?,
        viewById: View?,
        toolTipDataContainer: ZTooltipDataContainer?,
        snackBarListener: SnackBarListener?
    ) {

    }

    override fun showTooltip(tooltipData: TooltipActionData, position: Int, containerId: View?) {
    }

    override fun onZViewPagerSnippetType1ItemClicked(item: ActionItemData?) {
        // Goes to handleClickAction.
        handleClickAction(item)
    }

    override fun v2ImageTextSnippetType62ButtonClick(it: V2ImageTextSnippetDataType62?) {
        // The button's action goes to handleClickAction.
        handleClickAction(it?.button?.clickAction)
    }

    override fun onZV3ImageTextSnippetType57TopRightIconClick(
        data: Any?,
        payload: Any?
    ) {

    }

    override fun onMuteButtonClicked(isVideoMuted: Boolean) {

    }

    override fun trackVideoLag(data: BaseVideoData, duration: Long, resolution: String) {

    }

    override fun trackPlay(
        videoData: BaseVideoData,
        positionMs: Long,
        durationMs: Long,
        isOfflineVideo: Boolean,
        isAutoPlay: Boolean
    ) {

    }

    override fun trackPause(
        videoData: BaseVideoData,
        positionMs: Long,
        durationMs: Long,
        isOfflineVideo: Boolean,
        isAutoPlay: Boolean
    ) {

    }

    override fun trackError(data: BaseVideoData) {

    }

    override fun trackSoundToggle(data: BaseVideoData, mute: Boolean, timestamp: Long) {

    }

    override fun videoPlaybackEnded(): Boolean {
        // Returns true on every playback end, unlike onVideoEnded, which returns false.
        return true

    }

    override fun trackCrystalVideoSnippetType1(eventName: String, list: List<String?>?) {

    }

    override fun triggerClickActionOnPermissionGrantedForV2Type72(
        actionData: ActionItemData?,
        tag: String?
    ) {
        // The permission-granted path uses handleClickAction, which is empty here; tag is not
        // used.
        handleClickAction(actionData)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        // The bottom button's action goes to handleClickAction.
        handleClickAction(data.bottomButton?.clickAction)
    }

    open fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
        // No implementation
    }

    /**
     * Gives subclasses the tag, since the constructor property is private.
     */
    protected fun getTag() = commonsKitTag

    open fun onButtonClicked(actionData: ActionItemData?) {
        // A null action is dropped before any guard; non-null ones go through
        // handleButtonClickInteraction and so through execute.
        actionData?.let {
            handleButtonClickInteraction(it)
        }
    }

    /*
     * Callbacks of snippet interactions that SnippetInteractionListener takes in through the
     * snippet views' interfaces. Taps carrying a click action dispatch it like the other snippet
     * taps above; the rest are left to subclasses, as the neighbouring video, stepper and
     * expansion callbacks are.
     */
    override fun onBottomButtonClicked(position: Int?, itemId: String?, actionItemData: ActionItemData?) {
        // position and itemId are not forwarded.
        handleClickActionEvent(actionItemData)
    }

    override fun onBottomButtonClicked(sectionHeaderItem: SectionHeaderVR.SectionHeaderItem) = Unit

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) = Unit

    override fun onLeftImageClicked(item: CrystalSnippetDataType2?) = Unit

    override fun onMuteButtonClicked(itemData: ZV2ResCardVideoData15, isMuted: Boolean) = Unit

    override fun onMuteButtonClicked(data: V3ImageTextSnippetData?, isMuted: Boolean) = Unit

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData14, isMuted: Boolean) = Unit

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) = Unit

    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) = Unit

    override fun onRightButtonClicked(snippetDataType1: CrystalSnippetDataType1) {
        // The right button's action is used.
        handleClickActionEvent(snippetDataType1.rightButton?.clickAction)
    }

    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType24) {
        // The snippet's action is sent.
        handleClickActionEvent(snippetData.clickAction)
    }

    override fun onSnippetClicked(data: V4ImageTextSnippetDataType15?) {
        // A null snippet forwards a null action.
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * The callback is not invoked, as in the one-argument form this forwards to.
     */
    override fun onSnippetType37ToggleButtonClicked(toggleButtonData: ToggleButtonData?, callback: ((Boolean) -> Unit)?) =
        onSnippetType37ToggleButtonClicked(toggleButtonData)

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        // This overload takes the action directly and sends it to DefaultActionHandler, while the
        // ZV3ImageTextSnippetDataType33 overload above is empty.
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV3ImageTextSnippetType57Click(actionItem: ActionItemData) {
        // This overload takes the action directly, while the data overload above is empty.
        DefaultActionHandler.handleAction(this, actionItem, null, 62)
    }

    /**
     * The video tracker's argument order; forwarded to the form above.
     */
    override fun trackSoundToggle(currentItem: BaseVideoData, startPosition: Long, isMuted: Boolean) =
        trackSoundToggle(currentItem, isMuted, startPosition)

    override fun onSnippetClick(data: FooterSnippetType2Data?) {
        // The footer's action is sent.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onClicked(tag: TagSnippetData) {
        // The tag's action is sent.
        handleClickActionEvent(tag.clickAction)
    }

    override fun onClicked(button: ButtonData) {
        // The button's action is sent.
        handleClickActionEvent(button.clickAction)
    }
}
