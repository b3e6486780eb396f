/*
 * Runs a payment options screen. It loads page data through the fetcher on background dispatchers,
 * switches to the main thread to apply it, and exposes every screen change as LiveData that the
 * host view observes. Taps on payment snippets are routed into handleClickAction, which dispatches
 * first on the action's data type (subtype, card, wallet, bank, VPA, reload request) and then on
 * its action type; most other snippet callbacks are forwarded unchanged to the injected snippet
 * interaction provider. Results from launched screens come back through handleActivityResult keyed
 * by request code, and each outcome either reloads the page in manage mode or posts a result for
 * the host to finish with in select and bottom-sheet modes. Several flows need state stored by an
 * earlier call (the selected option, the expanded snippet, the entered text, the add-wallet
 * response, the tokenisation popup), and starting a page load cancels any load still running.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.RvPayload
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.textfield.TextFieldData
import java.io.Serializable
import java.util.LinkedHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.request.ZomatoCard
import payments.zomato.paymentkit.common.PaymentMethodType
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.common.PaymentsCurator
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.deserializer.PaymentsSnippetResponseData
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.models.Response.TokenisationPopupWrapper
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsItem
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponse
import payments.zomato.paymentkit.paymentspagev5.data.PaymentsNavigationHeaderData
import payments.zomato.paymentkit.paymentspagev5.data.StickyHeader
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentszomato.utils.DeviceInfoUtils
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.upicollect.dto.response.AddVPAResponse
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.ZWallet
import com.amazon.apay.hardened.external.model.APayAuthResponse
import com.amazon.apay.hardened.external.model.APayError
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZRadioButtonType3VR
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.paymentdetails.LinkAmazonPayWalletData
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsResponseWrapper
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponseWrapper
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse
import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.network.APIResponseContainer
import payments.zomato.paymentkit.paymentdetails.ReloadPaymentScreenData
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionResultListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.SnippetInteractionListener
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import androidx.media3.common.AudioAttributes
import androidx.media3.common.Player
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetType77Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerEventData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import androidx.media3.common.DeviceInfo
import androidx.media3.common.text.CueGroup
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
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
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderData
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetViewDataType55
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import okhttp3.Request
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.utils.video.VideoAutoPlayable
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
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
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.utils.NudgeInfoData
import java.lang.ref.WeakReference
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Snippet
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Extras
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6RenderData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.lib.data.TabSwitchData
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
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
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Data
import androidx.media3.common.Timeline
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.SnippetType48Data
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
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import com.zomato.ui.atomiclib.data.image.ImageData2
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextV2Type30Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data2
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetDataType49
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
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
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import java.util.Date
import com.zomato.ui.atomiclib.snippets.AtomicSnippetCallback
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
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.utils.SnackBarListener
import android.widget.ImageView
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * View model that drives the payment options page.
 */
class PaymentsOptionsViewModelImpl(
    internal val fetcher: PaymentOptionsFetcher,
    val initModel: PaymentOptionsInitModel,
    private val snippetInteractionProvider: PaymentsSnippetInteractionProvider,
) :
    ViewModel(), CoroutineScope, PaymentOptionsVM, PaymentsSnippetInteractionProvider by snippetInteractionProvider {
    /**
     * Page response that onBottomButtonClicked and updateLastExpandedSnippet read. While it is
     * null, the bottom button passes null to handleClickAction and does nothing, and no snippet is
     * treated as expanded.
     */
    var currentPageData: PaymentOptionsPageResponse? = null
    /**
     * Joins viewModelScope's context, so every launch here is a child of its SupervisorJob and is
     * cancelled when the view model is cleared. Swapping the dispatcher to Default means a bare
     * launch starts off the main thread, so each method must hop to Main itself before setting
     * LiveData with value.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Default
    /**
     * Shared by fetchPageData and fetchPaymentsBottomSheetResponse: whichever starts later cancels
     * the other's running job first, so an older load is told to stop before a newer one begins.
     */
    private var fetchPageDataJob: Job? = null
    /**
     * Current list shown in the recycler view. handlePaymentSnippetRadioButtonToggled reads it and
     * addresses items by their index in this list, so its payload indices only match the adapter
     * while it shows this same list.
     */
    override val rvItemsLD = MutableLiveData<List<SnippetItem>>()
    override val stickyHeaderLD = MutableLiveData<StickyHeader?>()
    override val headerLD = MutableLiveData<PaymentsNavigationHeaderData?>()
    /**
     * Set to true by loadingState and to false by displayErrorState; the overlay is visible in
     * both cases, so this flag is what tells the view whether it is loading or in error.
     */
    override val loadingOrErrorStateLD = MutableLiveData<Boolean>()
    /**
     * True while the full-screen overlay is up, during a first or bottom-sheet load and in the
     * error state, and false once dataLoadedState runs after an API call action.
     */
    override val overlayVisibilityStateLD = MutableLiveData<Boolean>()
    /**
     * Set true by refreshLoadingState, which every refresh and action request calls, and by
     * exceptionHandler when an action request throws; set false by dataLoadedState and
     * displayErrorState.
     */
    override val refreshContainerVisibilityStateLD = MutableLiveData<Boolean>()
    /**
     * Holds nullable text: several paths forward a server message that may be absent, and
     * handleWalletResult sets null outright when no wallet is found, so observers must handle
     * null.
     */
    override val showToastLD = MutableLiveData<String?>()
    /**
     * Receives the previously expanded payment container when a different one is toggled, so the
     * view can collapse it; handlePaymentsSnippetContainerToggled decides when.
     */
    override val collapsePaymentSnippetItem = MutableLiveData<PaymentSnippetType1Data>()
    /**
     * Fed by the custom_alert branch of handleClickAction with the AlertData carried inside the
     * action; posted, so it can be reached from any thread.
     */
    override val openAlertPopupLD = MutableLiveData<AlertData>()
    /**
     * Receives the fetcher's all-wallets result from fetchAllWallets, posted directly from the IO
     * dispatcher without any mapping here.
     */
    override val updateItemsFromGetAllWalletsResponse =
        MutableLiveData<List<GetAllWalletsItem>>()
    override val bottomContainerLD =
        MutableLiveData<PaymentOptionsPageResponse.BottomContainerData?>()
    /**
     * Enabled state of the page's bottom button: checkBottomButtonEnabledState computes it from
     * the item list, and a payment radio toggle forces it to true.
     */
    override val bottomButtonEnabledStateLD = MutableLiveData<Boolean?>()

    /**
     * Partial recycler updates: the radio toggle handler posts one ChangeItem per payment snippet
     * it unchecks, instead of posting a new item list.
     */
    override val payloadsLD = MutableLiveData<List<RvPayload>>()
    /**
     * Re-emits the single shared overlayData object after each state change; observers receive the
     * same instance with its fields mutated, not a fresh copy.
     */
    override val overlayLD = MutableLiveData<NitroOverlayData>()
    /**
     * Read once at construction from the global environment data, with a built-in fallback when
     * none is set; a later change to the global store does not reach an existing view model.
     */
    private val baseUrl: String =
        PaymentsGlobalStore.globalEnvironmentData?.paymentsBaseUrl
            ?: "https://payments.example/v2/sdk/"
    /**
     * One mutable overlay object reused for every state: loadingState sets bottomOffset to 2,
     * setErrorOverlayData sets it to 1 and dataLoadedState sets it to 0, and each then posts this
     * same instance to overlayLD.
     */
    private val overlayData = NitroOverlayData().apply {
        bottomOffset = 2
        spanCount = 5
        topOffset = 1
        // The labelled this is needed because inside apply the receiver is the overlay data; a tap
        // on the overlay goes to onOverlayDataClick with this view model, the same path the
        // companion's handleOverlayClick takes.
        clickListener = ViewClickListener { view ->
            onOverlayDataClick(this@PaymentsOptionsViewModelImpl, view)
        }
    }
    /**
     * Installed on the action requests (add VPA, add or link wallet, remove card, VPA or wallet,
     * bank status, all wallets). A thrown failure there only makes the refresh container visible
     * and never shows the error overlay, so the page already on screen stays.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, _ ->
            refreshContainerVisibilityStateLD.postValue(true)
        }

    /**
     * Installed on the two page loads: any failure other than cancellation replaces the page with
     * the error overlay. Cancelling fetchPageDataJob for a newer load does not reach this handler,
     * since coroutine cancellation is not reported to exception handlers.
     */
    private val fetchPageDataExceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, _ ->
            displayErrorState()
        }

    /**
     * The bundle carries only the city id from the payment method request; posted by the
     * open_zcredits_page branch of handleClickAction.
     */
    override val openZCreditsPage = MutableLiveData<Bundle>()
    override val openPpiWalletPage = MutableLiveData<Bundle>()
    /**
     * Posted for link-wallet subtypes that match neither special branch of
     * handleLinkWalletClickAction, with a bundle built from the subtype, the entered text and the
     * payment method request.
     */
    override val openLinkWalletPage = MutableLiveData<Bundle>()
    /**
     * Pair of the page type's enum name and the card, posted when a ZCard action has the
     * verify_card action type.
     */
    override val startVerifyCardFlow = MutableLiveData<Pair<String, Serializable?>>()
    /**
     * Pair of the selected card's id as text, empty when no card is stored, and the make-payment
     * response; posted when that response's status is anything but failed.
     */
    override val openTokenizationFlow = MutableLiveData<Pair<String, Serializable?>>()

    /**
     * Fallback for every action type that handleClickAction's second pass does not consume.
     * Actions whose data was already handled by type, such as a ZCard with remove_card, also end
     * up here.
     */
    override val resolveClickAction =
        MutableLiveData<ActionItemData>()
    override val startActivityForResult =
        MutableLiveData<Pair<Intent, Int>>()
    /**
     * Receives popups from the page response and the tokenisation success or failure states; the
     * value may be null when tokenisationPopup was never set.
     */
    override val openAlertBoxType2Fragment =
        MutableLiveData<Popup>()

    /**
     * Final choice handed back in select and bottom-sheet modes, as ResultData of the chosen item
     * and a kind string: saved_card, upi_collect, saved_bank, bank_transfer or linked_wallet.
     */
    override val setResultAndFinish =
        MutableLiveData<PaymentOptionsUtils.ResultData>()

    /**
     * Written by checkBottomButtonEnabledState and by select_payment_option actions, read by
     * onBottomButtonClicked to stamp the bottom button's action. It is never cleared in this
     * class, so the last choice outlives a reload until another replaces it.
     */
    private var currentlySelectedPaymentOption: PaymentMethodType? = null

    /**
     * Wallet from the last successful add-wallet response; handleWalletResult falls back to it
     * when the launched screen returns no linked_wallet extra.
     */
    private var walletData: ZWallet? = null
    /**
     * The payment container taken to be expanded. Toggles and updateLastExpandedSnippet set it,
     * and a toggle compares against it with == to tell a repeat tap from a tap on another snippet.
     */
    private var lastExpandedPaymentSnippetData: PaymentSnippetType1Data? = null

    /**
     * Parameters collected on the page. A LinkedHashMap keeps insertion order, so getPostParams
     * emits keys in the order first written; the only write in this class is in
     * handleReloadPaymentScreen, and values persist across refreshes for the view model's life.
     */
    private var postParams: MutableMap<String, Any?> = LinkedHashMap()
    /**
     * Null until addWallet stores the device info map. From then on every fetchPageData request is
     * built with it, because makeRequest receives this field.
     */
    internal var additionalHeadersMap: Map<String, String>? = null
    /**
     * Card taken from an add-card result in the tokenisation flow; handleMakePaymentResponse uses
     * its cardId to label the tokenisation flow it starts.
     */
    private var currentlySelectedCard: ZCard? = null
    /**
     * Popup taken from each make-payment response before that response is handled.
     * handleMakePaymentResponse and handleTokenisationFlowFinishResult read its failure and
     * success states, so it must be stored before either runs.
     */
    private var tokenisationPopup: TokenisationPopupWrapper? = null
    override var clickActionOnBackpress: ActionItemData? = null
    /**
     * Text field of the last type-2 expanded snippet whose bottom button was pressed. add_vpa and
     * the link-wallet branches read its text, falling back to an empty string, and it keeps its
     * value until the next such press.
     */
    private var currentlySelectedTextFieldData: TextFieldData? = null
    /**
     * Last successful add-wallet response. The APay link result handler reads its action data as
     * link-wallet data when it builds the link request.
     */
    private var addWalletResponse: GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer? = null

    /**
     * Sends the VPA on IO. handleAddVpaResponse then runs on that IO thread, which is why it posts
     * its values and launches on Main before reloading.
     */
    private fun addVpa(vpa: String) {
        // refreshLoadingState sets its LiveData with value, so addVpa, like the other request
        // starters below, has to be called on the main thread.
        refreshLoadingState()
        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                handleAddVpaResponse(fetcher.addVpa(vpa))
            }
        }
    }

    /**
     * Posts an add-wallet form on IO and hands the parsed body to handleAddWalletResponse on Main,
     * with errorMsg as the toast used when the server sends no message of its own.
     */
    private fun addWallet(body: FormBody, errorMsg: String) {
        refreshLoadingState()
        // Stores device info as extra headers. Because the field keeps them, every page load after
        // the first add-wallet attempt sends them too.
        additionalHeadersMap = DeviceInfoUtils.getDeviceInfoMap()
        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                // A null response is treated as failure and shows errorMsg. Any response is
                // handled on the main thread by handleAddWalletResponse.
                val response = fetcher.addWallet(body, additionalHeadersMap).body()
                withContext(Dispatchers.Main) {
                    handleAddWalletResponse(response, errorMsg)
                }
            }
        }
    }

    /**
     * Scans the items for checked payment snippets. The button is enabled when at least one is
     * checked, and the last checked one in list order becomes currentlySelectedPaymentOption.
     * Example: [A checked, B unchecked, C checked] gives true and C's option; a null or empty list
     * gives false and leaves the previous option as it was. It sets value, so call it on the main
     * thread.
     */
    fun checkBottomButtonEnabledState(items: List<SnippetItem?>?) {
        var isBottomButtonEnabled = false
        items?.forEach {
            if (it is PaymentSnippetType1Data) {
                if (it.radioButtonData?.isSelected == true) {
                    currentlySelectedPaymentOption =
                        (((it as? PaymentSnippetType1Data)?.clickAction?.actionData as? ActionItemData)?.actionData as? PaymentMethodType)
                    isBottomButtonEnabled = true
                }
            }
        }
        bottomButtonEnabledStateLD.value = isBottomButtonEnabled
    }

    /**
     * Hides both the overlay and the refresh container and resets bottomOffset to 0. Every write
     * is a post, so it can be called from any thread, and if several posts land before dispatch
     * only the latest value of each is seen.
     */
    fun dataLoadedState() {
        overlayVisibilityStateLD.postValue(false)
        refreshContainerVisibilityStateLD.postValue(false)
        overlayData.bottomOffset = 0
        overlayLD.postValue(overlayData)
    }

    /**
     * Shows the overlay in its error form: loadingOrErrorStateLD false tells the view this is an
     * error rather than loading. setErrorOverlayData runs first, so the posted instance already
     * carries the no-content data; posting lets the IO page loads call this directly.
     */
    fun displayErrorState() {
        overlayVisibilityStateLD.postValue(true)
        loadingOrErrorStateLD.postValue(false)
        refreshContainerVisibilityStateLD.postValue(false)
        setErrorOverlayData()
        overlayLD.postValue(overlayData)
    }

    /**
     * Loads all wallets on IO and posts the fetcher's result as it is. No loading state is shown,
     * and a thrown failure goes to exceptionHandler, which only shows the refresh container.
     */
    fun fetchAllWallets() {
        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                updateItemsFromGetAllWalletsResponse.postValue(fetcher.getAllWallets())
            }
        }
    }

    /**
     * Converts response snippets to recycler items with PaymentsCurator, passing an identity
     * transform so each converted item is kept unchanged.
     */
    fun getCuratedDataFromResults(list: List<PaymentsSnippetResponseData>): List<SnippetItem> {
        return PaymentsCurator.convertSnippetListTo(list, transform = { it })
    }

    /**
     * Handles the add-card screen's result; anything other than RESULT_OK is ignored. A
     * tokenisation result carries a card and a make-payment response; otherwise the page type
     * chooses between reloading the list and finishing with the new card.
     */
    private fun handleAddCardResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            val isTokenizationFlow = data?.extras?.getBoolean("is_tokenisation_flow") == true
            if (isTokenizationFlow) {
                // The card is stored first because handleMakePaymentResponse reads its cardId when
                // it starts the tokenisation flow.
                currentlySelectedCard =
                    (data?.extras?.getSerializable("tokenisation_card_object") as? ZCard)
                val makePaymentResponse =
                    data?.extras?.getSerializable("make_payment_response") as? MakePaymentResponse

                makePaymentResponse?.let {
                    // The popup is stored before the response is handled, so the failure branch of
                    // handleMakePaymentResponse and the later finish result can both show it.
                    tokenisationPopup = it.tokenisationPopup
                    handleMakePaymentResponse(it)
                }
            } else {
                // In manage mode the new card only needs to appear in the reloaded list; in select
                // and bottom-sheet modes the card itself is the result handed back.
                when (initModel.pageType) {
                    PaymentOptionsPageType.MANAGE -> {
                        refreshPage()
                    }

                    PaymentOptionsPageType.SELECT, PaymentOptionsPageType.BOTTOMSHEET -> {
                        // The serialized card extra is mapped to a ZCard by PaymentUtils; nothing
                        // is posted when the mapping gives null.
                        val zomatoCard = (data?.extras?.getSerializable("card") as ZomatoCard)
                            .let { PaymentUtils.mapZomatoCardToZCard(it) }
                        zomatoCard?.let { card ->
                            setResultAndFinish.postValue(
                                PaymentOptionsUtils.ResultData(
                                    card,
                                    "saved_card"
                                )
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Runs on the IO thread inside addVpa. Success needs all three of a container, a status of
     * exactly "success" and a non-null upiCollect; missing any of them takes the failure branch,
     * which toasts the server message or a fallback string and records SDKAddVpaFailure.
     */
    fun handleAddVpaResponse(response: AddVPAResponse.Container?) {
        val upiResponseContainer = response?.responseContainer
        if (upiResponseContainer != null && "success" == upiResponseContainer.status && upiResponseContainer.upiCollect != null) {
            showToastLD.postValue(upiResponseContainer.message)
            when (initModel.pageType) {
                PaymentOptionsPageType.MANAGE -> {
                    // refreshPage leads to fetchPageData, which sets LiveData with value and so
                    // needs the main thread; launching on Main moves it off the IO thread this
                    // runs on.
                    launch(Dispatchers.Main) { refreshPage() }
                }

                PaymentOptionsPageType.SELECT, PaymentOptionsPageType.BOTTOMSHEET -> {
                    // Posted rather than set, because this still runs on IO.
                    setResultAndFinish.postValue(
                        PaymentOptionsUtils.ResultData(
                            upiResponseContainer.upiCollect,
                            "upi_collect"
                        )
                    )
                }

                else -> {}
            }
        } else {
            showToastLD.postValue(
                upiResponseContainer?.message ?: ResourceUtils.getString(R.string.payments_failed_to_add_upi_id)
            )
            track("SDKAddVpaFailure")
        }
    }

    /**
     * Handles the APay link screen's result. RESULT_CANCELED is only tracked. Otherwise an
     * APayError in the intent is tracked with its code and message and ends the handling without a
     * toast; with no error, the APayAuthResponse status decides: SUCCESS starts the link request,
     * CANCEL and FAILURE toast the could-not-link text, and any other or null status is only
     * tracked.
     */
    private fun handleAmazonPayLinkResult(resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_CANCELED) {
            val apayError = APayError.fromIntent(data)
            // Looked up once and shared by the link request's fallback message and the cancel and
            // failure toasts.
            val couldNotLinkMessage = ResourceUtils.getString(R.string.payments_account_could_not_be_linked)
            if (apayError != null) {
                track(
                    "AmazonPaySDKLinkFlowCompleted",
                    "amazon sdk error",
                    apayError.getCode(),
                    apayError.getMessage()
                )
                return
            } else {
                val response = APayAuthResponse.fromIntent(data)
                when (response?.getStatus()) {
                    APayAuthResponse.Status.SUCCESS -> {
                        track("AmazonPaySDKLinkFlowCompleted", "success")
                        // The link body combines the auth response with the link data from the
                        // last successful add-wallet response; if none was stored, or its action
                        // data has another type, null goes in for that part.
                        val body = PaymentOptionsUtils.makeLinkAmazonPayRequest(
                            response!!, addWalletResponse
                                ?.let {addWalletResponse ->
                                    addWalletResponse.addWalletResponse?.actionItemData?.actionData as? LinkAmazonPayWalletData
                                }
                        )
                        linkWallet(body, couldNotLinkMessage)
                    }
                    APayAuthResponse.Status.CANCEL -> {
                        track("AmazonPaySDKLinkFlowCompleted", "cancel")
                        // value is set directly, so this result must arrive on the main thread, as
                        // activity results from the host normally do.
                        showToastLD.value = couldNotLinkMessage
                    }
                    APayAuthResponse.Status.FAILURE -> {
                        track("AmazonPaySDKLinkFlowCompleted", "failure")
                        showToastLD.value = couldNotLinkMessage
                    }
                    else -> {
                        track("AmazonPaySDKLinkFlowCompleted", "unknown")
                    }
                }
            }
        } else {
            track("AmazonPaySDKLinkFlowCompleted", "canceled by user")
        }
    }

    /**
     * Result of the add-VPA screen, ignored unless RESULT_OK. Manage mode reloads the list; select
     * and bottom-sheet modes finish with the linked_vpa extra as an upi_collect result.
     */
    private fun handleAddVpaResult(
        resultCode: Int,
        data: Intent?
    ) {
        if (resultCode == Activity.RESULT_OK) {
            when (initModel.pageType) {
                PaymentOptionsPageType.MANAGE -> {
                    refreshPage()
                }
                PaymentOptionsPageType.BOTTOMSHEET,
                PaymentOptionsPageType.SELECT -> {
                    val vpa = data?.extras?.getSerializable("linked_vpa") as ZUPICollect
                    setResultAndFinish.value = PaymentOptionsUtils.ResultData(vpa, "upi_collect")
                }
            }
        }
    }

    /**
     * The outcome depends only on which extras the intent carries. In manage mode each bank
     * present is sent to the server with an add action, so both requests run when both extras
     * exist; in select and bottom-sheet modes each present bank becomes the result, and with both
     * present the bank_transfer result is set last.
     */
    private fun handleBanksListResult(
        resultCode: Int,
        data: Intent?
    ) {
        val savedBank = data?.extras?.getSerializable("saved_bank")
        val bankTransfer = data?.extras?.getSerializable("bank_transfer")
        when (initModel.pageType) {
            PaymentOptionsPageType.MANAGE -> {
                if (savedBank != null) {
                    updateBankStatus(savedBank as ZBank, "netbanking", "add")
                }
                if (bankTransfer != null) {
                    updateBankStatus(bankTransfer as ZBank, "bank_transfer", "add")
                }
            }
            PaymentOptionsPageType.BOTTOMSHEET,
            PaymentOptionsPageType.SELECT -> {
                if (savedBank != null) {
                    setResultAndFinish.value = PaymentOptionsUtils.ResultData(savedBank as ZBank, "saved_bank")
                }
                if (bankTransfer != null) {
                    setResultAndFinish.value = PaymentOptionsUtils.ResultData(bankTransfer as ZBank, "bank_transfer")
                }
            }
        }
    }

    /**
     * Hops to Main before applyAllWalletsResponse, so a caller on IO can pass the response
     * straight in.
     */
    internal suspend fun handleAllWalletsResponseData(response: GetAllWalletsResponseWrapper?): Unit =
        withContext(Dispatchers.Main) {
            applyAllWalletsResponse(response)
        }

    /**
     * Same hop for the page response: applyPageData always runs on the main thread, whichever
     * dispatcher fetchPageData was on.
     */
    internal suspend fun handlePageData(response: PaymentOptionsPageResponseWrapper?) {
        withContext(Dispatchers.Main) {
            applyPageData(response)
        }
    }

    /**
     * Same hop for the bottom-sheet response, whose load runs entirely on IO.
     */
    private suspend fun handlePaymentsBottomSheetResponseData(paymentOptionsBottomSheetResponse: PaymentOptionsPageResponseWrapper?) {
        withContext(Dispatchers.Main) {
            applyBottomSheetResponse(paymentOptionsBottomSheetResponse)
        }
    }

    /**
     * Called on Main by addWallet. On success it keeps the whole response for a later APay link
     * result, keeps its wallet as the fallback for handleWalletResult, and runs the response's own
     * action through handleClickAction, so the next step of the add flow comes from the response.
     * Any other status, including a null response, toasts the server message or the given
     * fallback.
     */
    internal fun handleAddWalletResponse(addWalletResponse: GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer?, message: String?) {

        if (addWalletResponse?.addWalletResponse?.status == "success") {
            this.addWalletResponse = addWalletResponse
            walletData = addWalletResponse.addWalletResponse?.getzWallet()
            handleClickAction(addWalletResponse.addWalletResponse?.actionItemData)
        } else {
            showToastLD.value = addWalletResponse?.addWalletResponse?.message ?: message
        }
    }

    /**
     * Switches to Main itself, so the IO link request can call it. On success it tracks the wallet
     * id and status, then reloads in manage mode or, in select and bottom-sheet modes, finishes
     * with the wallet as linked_wallet, tracking a failure instead when the wallet object is
     * missing. Any other status tracks and toasts the server message or the fallback.
     */
    internal suspend fun handleLinkWalletResponse(linkWalletResponse : GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer?, message: String?): Unit = withContext(Dispatchers.Main) {
        if (linkWalletResponse?.linkWalletResponse?.status == "success") {
            track("SDKLinkWalletSuccess", linkWalletResponse.linkWalletResponse?.wallet?.wallet_id?.toString(), linkWalletResponse.linkWalletResponse?.status)
            when (initModel.pageType) {
                PaymentOptionsPageType.MANAGE -> {
                    refreshPage()
                }
                PaymentOptionsPageType.BOTTOMSHEET,
                PaymentOptionsPageType.SELECT -> {
                    linkWalletResponse.linkWalletResponse?.wallet?.let {
                        setResultAndFinish.value = PaymentOptionsUtils.ResultData(it, "linked_wallet")
                    } ?: track("SDKLinkWalletFailure", "wallet object is null")
                }
            }
        }
        else {
            track("SDKLinkWalletFailure", linkWalletResponse?.linkWalletResponse?.message)
            showToastLD.value = linkWalletResponse?.linkWalletResponse?.message ?: message
        }
    }

    /**
     * Only remove_bank is acted on, and the bank's own type is sent as the bank type of the
     * removal.
     */
    private fun handleBankActionData(actionType: String?, bank: ZBank) {
        if (actionType == "remove_bank") {
            updateBankStatus(bank, bank.type, "remove")
        }
    }

    /**
     * Toasts the returned message even when it is null and reloads only on status "success", so a
     * failed add or remove leaves the list as it was.
     */
    internal suspend fun handleBankStatusResponse(bankStatusResponse: GSONGenericResponseObject.GsonGenericResponseContainer?): Unit = withContext(Dispatchers.Main) {
        showToastLD.value = bankStatusResponse?.responseContainer?.message
        if (bankStatusResponse?.responseContainer?.status == "success") {
            refreshPage()
        }
    }

    /**
     * Picks one of three link paths by subtype. The first special type goes through addWallet with
     * a request built from the subtype alone. A second type, only at version "2", also goes
     * through addWallet but adds the entered text (empty if none) and the subtype's addWalletData.
     * Every other subtype opens the link-wallet page instead of calling the server here.
     */
    private fun handleLinkWalletClickAction(subtype: Subtype)
    {
        if(subtype.type == "amazon_pay"){
            val body = PaymentOptionsUtils.makeAddWalletRequest(
                    subtype
            )
            val couldNotLinkMessage = ResourceUtils.getString(R.string.payments_account_could_not_be_linked)
            addWallet(body, couldNotLinkMessage)
        }
        else if (subtype.type == "simpl" && subtype.version == "2") {
            addWallet(
                    PaymentOptionsUtils.makeAddWalletRequest(subtype, currentlySelectedTextFieldData?.text?.text
                    ?: "",subtype.addWalletData),
                    ResourceUtils.getString(R.string.payments_account_could_not_be_linked)
            )
        }
        else {
            openLinkWalletPage.value = PaymentOptionsUtils.makeLinkWalletRequest(
                    subtype,
                    currentlySelectedTextFieldData?.text?.text ?: "",
                    initModel.paymentMethodRequest
            )
        }
    }

    /**
     * Any status other than "failed", including null, starts the tokenisation flow. Example: a
     * stored card with cardId 42 gives the pair ("42", response); with no card stored the id text
     * is empty. A failed status shows tokenisationPopup's failure state instead, which is null
     * when no popup was stored.
     */
    private fun handleMakePaymentResponse(response: MakePaymentResponse) {
        if (response.status != "failed") {
            openTokenizationFlow.value = Pair((currentlySelectedCard?.cardId ?: "").toString(), response)
        } else {
            openAlertBoxType2Fragment.value = tokenisationPopup?.failureState
        }
    }

    /**
     * Makes the tapped payment radio button the only checked one. It enables the bottom button and
     * runs the snippet's click action first, then walks the current list and unchecks every other
     * enabled payment snippet, both in its data and through a ChangeItem payload at its index.
     */
    private fun handlePaymentSnippetRadioButtonToggled(data: PaymentSnippetType1Data?) {
        bottomButtonEnabledStateLD.postValue(true)
        handleClickAction(data?.clickAction)
        // Payload indices refer to rvItemsLD's current list; only its top-level items are visited.
        val items = rvItemsLD.value
        val payloads = ArrayList<RvPayload>()
        // Example: list [header, A, B checked, C disabled], tap on A: only index 2 (B) gets a
        // payload. C is skipped because disabled buttons are left alone, and A because its id
        // matches; two snippets whose ids are both null also count as the same and are skipped.
        items?.forEachIndexed { index, item ->
            if (item is PaymentSnippetType1Data && item.radioButtonData?.id != data?.radioButtonData?.id) {
                // Unselect every other radio button that is not disabled
                if (item.radioButtonData?.isDisabled != true) {
                    val payload = ZRadioButtonType3VR.CheckedPayload(false)
                    item.radioButtonData?.isSelected = false
                    payloads.add(RvPayload.ChangeItem(index, payload))
                }
            }
        }
        // Set with value, so this runs on the main thread; an empty list is still posted when
        // nothing needed unchecking.
        payloadsLD.value = payloads
    }

    /**
     * Tracks which payment container is expanded so only one stays open. A toggle on the tracked
     * snippet keeps it if it is now expanded and clears it otherwise; a toggle on another snippet
     * posts the tracked one, if any, for collapse and tracks the new one. Example: A is open and B
     * is tapped, so A is posted and B tracked; B is tapped again and now collapsed, so tracking
     * drops to null.
     */
    private fun handlePaymentsSnippetContainerToggled(lastExpandedPaymentSnippetData: PaymentSnippetType1Data?) {
        // The parameter shadows the field, so this. names the stored snippet and the bare name the
        // toggled one; == calls equals, so two equal but distinct data objects count as the same
        // snippet.
        if (this.lastExpandedPaymentSnippetData == lastExpandedPaymentSnippetData) {
            if (lastExpandedPaymentSnippetData != null && lastExpandedPaymentSnippetData.isExpanded == true) {
                this.lastExpandedPaymentSnippetData = lastExpandedPaymentSnippetData
            } else {
                this.lastExpandedPaymentSnippetData = null
            }
            return
        }
        if (this.lastExpandedPaymentSnippetData != null) {
            collapsePaymentSnippetItem.value = this.lastExpandedPaymentSnippetData
            this.lastExpandedPaymentSnippetData = lastExpandedPaymentSnippetData
        } else {
            this.lastExpandedPaymentSnippetData = lastExpandedPaymentSnippetData
        }
    }

    /**
     * Fills a payment method's postParams before its action runs. The type's additionalParams are
     * the default; if the page has collected any parameters, their JSON replaces them. Example: a
     * type with additionalParams X and an empty page map keeps X; once handleReloadPaymentScreen
     * has stored a value, the type gets the page map's JSON and X is dropped. A null type does
     * nothing.
     */
    private fun handlePostParams(type: PaymentMethodType?) {
        if (type != null) {
            type.additionalParams?.let { additionalParams ->
                type.postParams = additionalParams
            }
            // Non-empty page post params take precedence over the additional params
            if (!postParams.isNullOrEmpty()) {
                type.postParams = getPostParams()
            }
        }
    }

    /**
     * Merges new balance parameters into the payment method request and reloads. Existing
     * parameters are added first and the postBody's second, so a key in both takes the new value:
     * {a=1, b=2} merged with {b=3} gives {a=1, b=3}. The merged map is stored back as its toString
     * text.
     */
    private fun handleReloadPaymentScreen(data: ReloadPaymentScreenData, executeAction: Boolean? = null) {
        data.postBody?.let {
            val map: Map<String, String?> = PaymentOptionsUtils.getParamsMap(it)
            val paymentParams = mutableMapOf<String, String?>()
            paymentParams.putAll(PaymentOptionsUtils.getParamsMap(initModel.paymentMethodRequest.applyZomatoBalanceData))
            paymentParams.putAll(map)
            initModel.paymentMethodRequest.applyZomatoBalanceData = paymentParams.toString()
        }

        // A non-null executeAction, which the type-5 checkbox handler passes, is saved in
        // postParams, so every later handlePostParams call sends it as well.
        executeAction?.run {
            postParams["apply_zomato_balance"] = this
        }

        // Reloads whether or not a postBody was present.
        refreshPage()
    }

    // Called from the IO request: the page's state is set on the main thread.
    internal suspend fun handleRemoveCardResponse(response: APIResponseContainer<CardResponse>?): Unit = withContext(Dispatchers.Main) {
        // Success toasts the message when present and reloads; "failed" only toasts a present
        // message; any other or missing status, including a null response, shows the generic
        // remove-card failure text.
        val message: String? = response?.responseContainer?.message

        val status: String? = response?.responseContainer?.status

        when {
            "success".equals(status) -> {
                message?.let {
                    showToastLD.value = it
                }

                refreshPage()
            }
            "failed".equals(status) ->
                message?.let {
                    showToastLD.value = it
                }
            else ->
                showToastLD.value = ResourceUtils.getString(R.string.payments_failed_to_remove_card)
        }
    }

    /**
     * Toasts the returned message even when it is null and reloads only on status "success".
     */
    internal suspend fun handleRemoveVpaResponse(response: GSONGenericResponseObject.GsonGenericResponseContainer?): Unit = withContext(Dispatchers.Main) {
        showToastLD.value = response?.responseContainer?.message

        val status: String? = response?.responseContainer?.status
        if ("success".equals(status)) {
            refreshPage()
        }
    }

    /**
     * Same pattern for a removed wallet: the message is always posted and the list reloads only on
     * "success".
     */
    internal suspend fun handleRemoveWalletResponse(response: GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer?): Unit = withContext(Dispatchers.Main) {
        showToastLD.value = response?.removeWalletResponse?.message

        val status: String? = response?.removeWalletResponse?.status
        if ("success".equals(status)) {
            refreshPage()
        }
    }

    /**
     * add_card only stamps the current page type onto the subtype; handleClickAction then posts
     * the whole action to resolveClickAction, so whatever resolves it sees the stamped subtype.
     * link_wallet starts a link path; other action types do nothing here.
     */
    private fun handleSubtypeActionData(actionType: String?, subtype: Subtype) {
        when (actionType) {
            "add_card" -> subtype.apply { pageType = initModel.pageType }
            "link_wallet" -> handleLinkWalletClickAction(subtype)
        }
    }

    /**
     * Ends the tokenisation flow. RESULT_OK shows the success popup only when the status extra is
     * exactly "success" and the failure popup otherwise; RESULT_CANCELED shows the failure popup.
     * Both then reload the page; any other result code is ignored.
     */
    private fun handleTokenisationFlowFinishResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                val status: String? = data?.extras?.getString("status")
                if ("success" == status) {
                    openAlertBoxType2Fragment.value = tokenisationPopup?.successState
                } else {
                    openAlertBoxType2Fragment.value = tokenisationPopup?.failureState
                }
                refreshPage()
            }

            Activity.RESULT_CANCELED -> {
                openAlertBoxType2Fragment.value = tokenisationPopup?.failureState
                refreshPage()
            }
        }
    }

    /**
     * On RESULT_OK, a make-payment response in the extras has its popup stored and is handled as
     * in the add-card tokenisation path; other codes or a missing response do nothing.
     */
    private fun handleTokenisationFlowResult(resultCode: Int, data: Intent?) {
        when(resultCode) {
            Activity.RESULT_OK -> {
                val makePaymentResponse = data?.extras?.getSerializable("make_payment_response")
                (makePaymentResponse as? MakePaymentResponse)?.let {
                    tokenisationPopup = it.tokenisationPopup

                    handleMakePaymentResponse(it)
                }
            }
        }
    }

    /**
     * Accepts RESULT_OK and result code 999 alike and tracks the linking with the service and page
     * type. In select and bottom-sheet modes the linked_wallet extra is preferred and walletData
     * from the add-wallet step is the fallback; with neither, showToastLD is set to null. Manage
     * mode reloads.
     */
    private fun handleWalletResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK || resultCode == 999) {
            track("SDKWalletLinkingSuccess", PaymentsGlobalStore.globalServiceType, PaymentOptionsUtils.getVarFromPageType(initModel.pageType))
            when(initModel.pageType) {
                PaymentOptionsPageType.BOTTOMSHEET,
                PaymentOptionsPageType.SELECT -> {
                    val wallet = data?.extras?.getSerializable("linked_wallet") ?: walletData
                    wallet?.let {
                        setResultAndFinish.value = PaymentOptionsUtils.ResultData(it as ZWallet, "linked_wallet")
                    } ?: run {
                        showToastLD.value = null
                    }
                }
                PaymentOptionsPageType.MANAGE -> refreshPage()
                else -> {}
             }
        }
    }

    /**
     * remove_card sends the card's id for removal; verify_card asks the view to start verification
     * with the page type's enum name and the card.
     */
    private fun handleZCardActionData(actionType: String?, card: ZCard) {
        when (actionType) {
            "remove_card" -> removeCard(card.cardId)
            "verify_card" -> startVerifyCardFlow.value = Pair(initModel.pageType.name, card)
        }
    }

    /**
     * Only remove_vpa is handled, by the VPA's id.
     */
    private fun handleZUPICollect(actionType: String?, vpa: ZUPICollect) {
        when (actionType) {
            "remove_vpa" -> removeVpa(vpa.vpaID)
        }
    }

    /**
     * remove_wallet removes the wallet by its id; other action types are ignored here.
     */
    private fun handleZWalletActionData(actionType: String?, subData: ZWallet) {
        when (actionType) {
            "remove_wallet" -> removeWallet(subData.type, subData.wallet_id)
        }
    }

    /**
     * Tracks the start, shows the refresh container and runs linkWalletRequest on IO with the
     * message to use when the response has none. Call it on the main thread, since
     * refreshLoadingState sets value.
     */
    private fun linkWallet(formBody: FormBody, errorMessage: String) {
        track("SDKLinkWalletStarted")
        refreshLoadingState()

        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                linkWalletRequest(formBody, errorMessage)
            }
        }
    }

    /**
     * Full-screen loading: flags loading, shows the overlay and puts bottomOffset back to 2 after
     * a loaded or error state changed it. It sets value, so it must run on the main thread, which
     * is where both page loads call it before launching.
     */
    private fun loadingState() {
        loadingOrErrorStateLD.value = true
        overlayVisibilityStateLD.value = true
        overlayData.bottomOffset = 2
        overlayLD.value = overlayData
    }

    /**
     * Lighter indicator used for refreshes and action requests; it leaves the current page and
     * overlay as they are. It sets value, so it needs the main thread.
     */
    private fun refreshLoadingState() {
        refreshContainerVisibilityStateLD.value = true
    }

    /**
     * Every reload here is a refresh rather than a first load, so it shows the refresh container
     * instead of the full overlay.
     */
    private fun refreshPage() {
        fetchPageData(true)
    }

    /**
     * Shows the refresh container, then runs the removal on IO under exceptionHandler.
     */
    private fun removeCard(cardId: Int) {
        refreshLoadingState()

        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                removeCardRequest(cardId)
            }
        }
    }

    /**
     * Same pattern as removeCard, keyed by the VPA id.
     */
    private fun removeVpa(vpaId: Int) {
        refreshLoadingState()

        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                removeVpaRequest(vpaId)
            }
        }
    }

    /**
     * Same pattern; the request is keyed by walletId.
     */
    private fun removeWallet(wallet: String?, walletId: Int) {
        refreshLoadingState()

        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                removeWalletRequest(walletId)
            }
        }
    }

    /**
     * Prepares the shared overlay for its error form: bottomOffset 1 and no-content view data from
     * PaymentOptionsUtils.
     */
    private fun setErrorOverlayData() {
        overlayData.apply {
            bottomOffset = 1
            noContentData = PaymentOptionsUtils.getNoContentViewData()
        }
    }

    /**
     * Runs a bank add or remove request on IO with bankType and actionType as given, for example
     * ("netbanking", "add") from a banks-list result or (bank.type, "remove") from a remove_bank
     * action.
     */
    private fun updateBankStatus(bank: ZBank?, bankType: String?, actionType: String?) {
        refreshLoadingState()

        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                updateBankStatusRequest(bank, bankType, actionType)
            }
        }
    }

    /**
     * Headers stored by addWallet; null before any add-wallet attempt.
     */
    fun getAdditionalHeadersMap(): Map<String, String>? {
        return additionalHeadersMap
    }

    /**
     * Wallet from the last successful add-wallet response, null before one.
     */
    fun getWalletData(): ZWallet? {
        return walletData
    }

    /**
     * Loads the page. A running load is cancelled first so a stale response is stopped before the
     * new request starts; isRefresh picks the refresh container over the full overlay. The request
     * is built from initModel and the current additionalHeadersMap, and the call must start on the
     * main thread because the loading states set value.
     */
    override fun fetchPageData(isRefresh: Boolean) {
        fetchPageDataJob?.run {
            if (isActive) {
                fetchPageDataJob?.cancel()
            }
        }

        if (isRefresh) {
            refreshLoadingState()
        } else {
            loadingState()
        }

        fetchPageDataJob =
            launch(fetchPageDataExceptionHandler) {
                withContext(Dispatchers.IO) {
                    val paymentOptionsResponse = fetcher.fetchPaymentOptionsPageData(
                        PaymentOptionsUtils.makeRequest(
                            baseUrl = baseUrl,
                            pageType = initModel.pageType,
                            paymentMethodRequest = initModel.paymentMethodRequest,
                            showDashboard = initModel.showDashboard,
                            additionalHeadersMap = additionalHeadersMap
                        )
                    )

                    // An invalid response shows the error overlay; displayErrorState posts its
                    // values, so it can be called from this IO block.
                    if (PaymentOptionsUtils.isResponseInvalid(paymentOptionsResponse)) {
                        displayErrorState()
                        return@withContext
                    }

                    // A popup in the body takes precedence over the page: it is shown and the page
                    // data is not applied. Example: a body with both items and a popup only opens
                    // the popup.
                    paymentOptionsResponse?.body()?.popup.takeIf { it != null }?.let { popup ->
                        openAlertBoxType2Fragment.postValue(popup)
                        return@withContext
                    }

                    // A null body ends the load here without applying anything.
                    val pageResponse = paymentOptionsResponse?.body() ?: return@withContext
                    // handlePageData switches to Main before the response is applied.
                    handlePageData(pageResponse)
                }
            }
    }

    /**
     * Bottom-sheet form of the page load. It shares fetchPageDataJob with fetchPageData, always
     * uses the full loading overlay, and calls baseUrl plus initModel.endpoint, or baseUrl alone
     * when the endpoint is null. Unlike fetchPageData, its request carries no additional headers
     * and a popup in the body is not checked here.
     */
    override fun fetchPaymentsBottomSheetResponse() {
        fetchPageDataJob?.run {
            if (isActive) {
                fetchPageDataJob?.cancel()
            }
        }

        loadingState()
        // Runs entirely on IO. Failures go to fetchPageDataExceptionHandler and show the error state.
        fetchPageDataJob = launch(Dispatchers.IO + fetchPageDataExceptionHandler) {
            val paymentOptionsBottomSheetResponse =
                fetcher.fetchPaymentOptionsBottomSheetData(
                    url = baseUrl + initModel.endpoint.orEmpty(),
                    requestData = PaymentOptionsUtils.makeGetPaymentOptionsRequest(
                        initModel.pageType,
                        initModel.paymentMethodRequest
                    )
                )
            if (PaymentOptionsUtils.isResponseInvalid(paymentOptionsBottomSheetResponse)) {
                displayErrorState()
                return@launch
            }

            val paymentOptionsPageResponseWrapper =
                paymentOptionsBottomSheetResponse.body()

            // The body is passed on even if null; handlePaymentsBottomSheetResponseData switches
            // to Main and applyBottomSheetResponse receives it as is.
            handlePaymentsBottomSheetResponseData(paymentOptionsPageResponseWrapper)
        }
    }

    /**
     * Re-derives the tracked expanded snippet from currentPageData, taking the last expanded
     * payment snippet in list order. Example: [A expanded, B collapsed, C expanded] tracks C; no
     * page data or no expanded item tracks null, so the next toggle collapses nothing.
     */
    fun updateLastExpandedSnippet() {
        lastExpandedPaymentSnippetData = run {
            val expandedSnippet = currentPageData?.items?.lastOrNull { snippetItem ->
                (snippetItem.snippetData as? PaymentSnippetType1Data)?.isExpanded == true
            }?.snippetData

            expandedSnippet as? PaymentSnippetType1Data
        }
    }

    /**
     * Read from the provider on every access rather than cached.
     */
    override val throttledClickInterval: Long? get() {
        return snippetInteractionProvider.throttledClickInterval
    }

    /**
     * Routes results from screens this page launched; request codes not listed are ignored. Codes
     * 2, 8 and 1234 share the wallet handler, and 4, 5, 6, 9 and 19993 only reload when the result
     * is RESULT_OK.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Raw request codes of the screens started from this page
        when (requestCode) {
            1 -> handleAddVpaResult(resultCode, data)
            3 -> handleBanksListResult(resultCode, data)
            // An add-card result may start the tokenisation flow, whose own results return under
            // codes 10 and 11.
            7 -> handleAddCardResult(resultCode, data)
            5 -> refreshPage(resultCode, data)
            2,
            8,
            1234 -> handleWalletResult(resultCode, data)
            10 -> handleTokenisationFlowResult(resultCode, data)
            11 -> handleTokenisationFlowFinishResult(
                resultCode,
                data
            )
            // This result needs the add-wallet response stored earlier by handleAddWalletResponse
            // to build its link request.
            14 -> handleAmazonPayLinkResult(resultCode, data)
            4,
            6,
            9 -> refreshPage(resultCode, data)
            19993 -> refreshPage(resultCode, data)
        }
    }

    override fun fireAction(action: ActionItemData?, baseTrackingData: BaseTrackingData?) {
        // Goes straight to the provider, so actions fired this way skip handleClickAction's
        // payment routing and post-param handling.
        snippetInteractionProvider.fireAction(action, baseTrackingData)
    }

    override fun handleClickActionEvent(
        data: ActionItemData?,
        clickHandlerData: SnippetClickHandlerData?,
        eventActionContext: ActionContext?,
        actionResultListener: ActionResultListener?,
        eventTrackingListener: SnippetInteractionListener?,
        view: View?
    ) {
        // All six arguments are forwarded unchanged; this path also bypasses the local
        // handleClickAction.
        snippetInteractionProvider.handleClickActionEvent(
            data,
            clickHandlerData,
            eventActionContext,
            actionResultListener,
            eventTrackingListener,
            view
        )
    }

    override fun cancelFetchOptionsData(clickActionData: ApiCallActionData?) {
        // Dropdown option loading belongs to the provider and is independent of fetchPageDataJob.
        snippetInteractionProvider.cancelFetchOptionsData(clickActionData)
    }

    override fun fetchOptionsData(
        clickActionData: DropdownData?,
        clickHandlerData: ZDropdownLayoutData?,
        inputText: String?
    ) {
        // Forwarded as is; the input text is not stored in currentlySelectedTextFieldData.
        snippetInteractionProvider.fetchOptionsData(clickActionData, clickHandlerData, inputText)
    }

    override fun handleClickAction(clickAction: ActionItemData?) {
        // The single-argument form passes no checked state, so a ReloadPaymentScreenData action
        // arriving this way leaves postParams unchanged.
        handleClickAction(clickAction, null)
    }

    override fun fireDeeplink(deeplinkUrl: String?) {
        // Deeplinks are opened by the provider; no loading state is shown here.
        snippetInteractionProvider.fireDeeplink(deeplinkUrl)
    }

    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
        // Offer collision checks are the provider's; this class keeps no offer state.
        snippetInteractionProvider.checkCrystalOfferCollisions(data)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        // Goes to the provider rather than handleClickAction, so a button action reaching this
        // path gets no payment routing.
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(data)
    }

    override fun handleAccordionSnippetType15Tap(data: AccordionSnippetDataType15?) {
        snippetInteractionProvider.handleAccordionSnippetType15Tap(data)
    }

    override fun handleAccordionSnippetType15RightButtonTap(data: AccordionSnippetDataType15?) {
        snippetInteractionProvider.handleAccordionSnippetType15RightButtonTap(data)
    }

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(data)
    }

    override fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?) {
        snippetInteractionProvider.handleAccordionSnippetType7Tap(data)
    }

    override fun getRequiredClickActionForV2Type72(data: V2ImageTextSnippetDataType72?): ActionItemData? {
        // The provider chooses the action; a null result means it gave none.
        return snippetInteractionProvider.getRequiredClickActionForV2Type72(data)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13?) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.OnImageTextSnippet13RightIconClicked(data)
    }

    override fun changeZInputType4BottomButtonState(enable: Boolean) {
        // The provider owns this input bottom button; bottomButtonEnabledStateLD is not changed
        // here.
        snippetInteractionProvider.changeZInputType4BottomButtonState(enable)
    }

    override fun getPostParams(): String {
        // Serializes the page's postParams with BaseGsonParser; handlePostParams only calls this
        // when the map is non-empty.
        return BaseGsonParser.toJson(postParams, "payments")
    }

    override fun blockRefresh(block: Boolean) {
        // Forwarded only; refreshContainerVisibilityStateLD is not changed by this call.
        snippetInteractionProvider.blockRefresh(block)
    }

    override fun handleDropdownClick(data: ActionItemData?) {
        snippetInteractionProvider.handleDropdownClick(data)
    }

    override fun handleFormField(formField: FormField?) {
        // Form fields are handled by the provider; nothing here reads the field.
        snippetInteractionProvider.handleFormField(formField)
    }

    override fun handleImageTextType14V2Clickaction(data: ActionItemData?) {
        snippetInteractionProvider.handleImageTextType14V2Clickaction(data)
    }

    override fun handleKeyboardBackPressed(formField: FormField) {
        snippetInteractionProvider.handleKeyboardBackPressed(formField)
    }

    override fun handleMastHeadClickAction(data: ActionItemData?) {
        snippetInteractionProvider.handleMastHeadClickAction(data)
    }

    override fun handleMastHeadScratchCardClickEvent(data: ActionItemData?, type: MastHeadScratchCardDataType1?) {
        snippetInteractionProvider.handleMastHeadScratchCardClickEvent(data, type)
    }

    override fun handleMultilineTextSnippetType4ClickAction(data: ActionItemData?) {
        snippetInteractionProvider.handleMultilineTextSnippetType4ClickAction(data)
    }

    override fun handlePreSelectedRadioButtonSnippet7(radioButtonData: RadioButtonType7Data?) {
        snippetInteractionProvider.handlePreSelectedRadioButtonSnippet7(radioButtonData)
    }

    override fun handleResCardType3ClickActions(data: ActionItemData?) {
        snippetInteractionProvider.handleResCardType3ClickActions(data)
    }

    override fun handleScrollEventTracking(trackingData: UiTrackingData?, eventData: ViewPagerEventData?) {
        snippetInteractionProvider.handleScrollEventTracking(trackingData, eventData)
    }

    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.handleSelectionConfig(data)
    }

    override fun handleSoundStateChanged(isSoundOn: Boolean, type: MastHeadVideoSnippetDataType1?) {
        snippetInteractionProvider.handleSoundStateChanged(isSoundOn, type)
    }

    override fun handleV2ImageTextSnippetType16Tap(snippetData: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(snippetData)
    }

    override fun handleV2ImageTextSnippetType69Interaction(type: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType69Interaction(type)
    }

    override fun handleV2ImageTextSnippetType77Interaction(snippetData: V2ImageTextSnippetType77Data?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType77Interaction(snippetData)
    }

    override fun handleV341PillsClickAction(data: ActionItemData?) {
        snippetInteractionProvider.handleV341PillsClickAction(data)
    }

    override fun handleV4Type2SnippetClick(data: ActionItemData?) {
        snippetInteractionProvider.handleV4Type2SnippetClick(data)
    }

    override fun handleVideoDurationTracking(trackingDataProvider: UiTrackingData?, durationPlayed: Int, totalDuration: Long?) {
        snippetInteractionProvider.handleVideoDurationTracking(trackingDataProvider, durationPlayed, totalDuration)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(data: ActionItemData?, type: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(data, type)
    }

    override fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean {
        // The provider's answer is returned unchanged; this view model keeps no animation flags of
        // its own.
        return snippetInteractionProvider.hasShownCheckBoxBottomContainerSizeChangeAnimation()
    }

    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean {
        return snippetInteractionProvider.hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation()
    }

    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean {
        return snippetInteractionProvider.haveShownPureVegFleetCheckboxAnimation()
    }

    override fun haveShownSaveTipCheckboxAnimation(): Boolean {
        return snippetInteractionProvider.haveShownSaveTipCheckboxAnimation()
    }

    override fun incrementMediaRequestCount() {
        // The count lives in the provider; this class keeps none.
        snippetInteractionProvider.incrementMediaRequestCount()
    }

    override fun interactiveSnippetType1AnimationEnd(data: ActionItemData?) {
        snippetInteractionProvider.interactiveSnippetType1AnimationEnd(data)
    }

    override fun interactiveSnippetType1ButtonClick(type: InteractiveSnippetDataType1?, buttonId: String?, isChecked: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1ButtonClick(type, buttonId, isChecked)
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1TailRadioButtonClick()
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isPlayed: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateAnimationPlayedFlag(isPlayed)
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String?) {
        snippetInteractionProvider.interactiveSnippetType1UpdateButtonState(state)
    }

    override fun interactiveSnippetType1UpdateFallback(isFallback: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateFallback(isFallback)
    }

    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdatePauseState(isPaused)
    }

    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newIsChecked: Boolean): Boolean {
        // The provider decides whether the new checked value is allowed; the payment radio buttons
        // go through their own handler and do not consult this.
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(newIsChecked)
    }

    override fun isRadioButtonSnippet4NewSelectedValueAllowed(newIsChecked: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet4NewSelectedValueAllowed(newIsChecked)
    }

    override fun logAndPrintException(e: Exception?) {
        // The exception, possibly null, is passed on unchanged.
        snippetInteractionProvider.logAndPrintException(e)
    }

    override fun onAccordion8BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8BottomButtonClicked(data)
    }

    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?) {
        snippetInteractionProvider.onAccordion8ExpandCollapseButtonClicked(isExpanded)
    }

    override fun onAccordion8RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8RightButtonClicked(data)
    }

    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8TitleButtonClicked(data)
    }

    override fun onAccordionSnippetType12ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordionSnippetType12ItemClicked(data)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(data)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData?, isEnabled: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, isEnabled)
    }

    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(data)
    }

    override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onAddRatingSnippetType2BottomButtonClicked(clickAction)
    }

    override fun onAddRattingSnippetType1RatingChanged(clickAction: ActionItemData?, newRating: Int?, hideSnippetId: String?) {
        snippetInteractionProvider.onAddRattingSnippetType1RatingChanged(clickAction, newRating, hideSnippetId)
    }

    override fun onAddRattingSnippetType2RatingChanged(clickAction: ActionItemData?, newRating: Int?) {
        snippetInteractionProvider.onAddRattingSnippetType2RatingChanged(clickAction, newRating)
    }

    override fun onAnimationComplete(animationId: String?) {
        snippetInteractionProvider.onAnimationComplete(animationId)
    }

    /**
     * Audio attribute changes are ignored.
     */
    override fun onAudioAttributesChanged(attributes: AudioAttributes) {
    }

    override fun onAudioInstructionUpdated(isEnabled: Boolean, data: InstructionsV4Data?, firstText: String?, secondText: String?, actionContext: ActionContext?) {
        snippetInteractionProvider.onAudioInstructionUpdated(isEnabled, data, firstText, secondText, actionContext)
    }

    override fun onAudioPillCancelled(data: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(data)
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(data)
    }

    /**
     * Audio session changes are ignored too.
     */
    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }

    /**
     * Available player commands are not used.
     */
    override fun onAvailableCommandsChanged(commands: Player.Commands) {
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(data)
    }

    override fun onBillBoardType1Clicked(index: Int, viewPagerData: ViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(index, viewPagerData)
    }

    override fun onBillBoardType1PageSelected(index: Int, viewPagerData: ViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(index, viewPagerData)
    }

    override fun onBottomButtonClickHandled(data: ActionItemData?) {
        // Forwarded only; the page's bottom button is run by the no-argument
        // onBottomButtonClicked, not here.
        snippetInteractionProvider.onBottomButtonClickHandled(data)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomContainerButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBottomContainerButtonClicked(data)
    }

    override fun onBottomRightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBottomRightButtonClicked(data)
    }

    override fun onButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    override fun onButtonShimmerAnimationPlayed(index: Int) {
        snippetInteractionProvider.onButtonShimmerAnimationPlayed(index)
    }

    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(type)
    }

    override fun onCarouselBottomRightTagClicked(data: ActionItemData?, galleryData: ZCarouselGalleryRvData?, trackingData: UiTrackingData?) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(data, galleryData, trackingData)
    }

    override fun onCarouselCloseIconClicked(data: ActionItemData?, galleryData: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselCloseIconClicked(data, galleryData)
    }

    override fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, snippetItem: SnippetItem?) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(data, snippetItem)
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem?) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(data)
    }

    override fun onCarouselItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCarouselItemButtonClicked(data)
    }

    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    override fun onCarouselType9ItemRatingClicked(index: Int, data: ActionItemData?) {
        snippetInteractionProvider.onCarouselType9ItemRatingClicked(index, data)
    }

    override fun onCartItemSnippetType1ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1ButtonClicked(data)
    }

    override fun onCartItemSnippetType1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1Clicked(data)
    }

    override fun onCartItemSnippetType1HorizontalImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1HorizontalImageClicked(data)
    }

    override fun onCartItemSnippetType1StepperDecrement(data: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1StepperDecrement(data)
    }

    override fun onCartItemSnippetType1StepperIncrement(data: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1StepperIncrement(data)
    }

    override fun onChangePaymentClicked(data: ActionItemData?) {
        // A change-payment tap is handled by the provider and does not pass through
        // handleClickAction.
        snippetInteractionProvider.onChangePaymentClicked(data)
    }

    override fun onCheckBox3Tapped(isChecked: Boolean, data: ImageTextCheckBox3Data?) {
        snippetInteractionProvider.onCheckBox3Tapped(isChecked, data)
    }

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onCheckboxClick(data)
    }

    override fun onCheckboxInstructionPillClicked(data: DeliveryInstructionsV2Data?, checkBoxData: ImageTextCheckBox3Data?, text: String?, actionContext: ActionContext?) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(data, checkBoxData, text, actionContext)
    }

    override fun onCheckboxStateChanged(data: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(data)
    }

    override fun onCheckoutClicked(data: ActionItemData?) {
        // Checkout taps go to the provider; currentlySelectedPaymentOption is not applied to them.
        snippetInteractionProvider.onCheckoutClicked(data)
    }

    override fun onClickActionTriggered(data: ActionItemData?) {
        // Forwarded; the action is not routed by its data type here.
        snippetInteractionProvider.onClickActionTriggered(data)
    }

    override fun onCollapsibleItemClicked(collapsibleData: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(collapsibleData)
    }

    override fun onCollectionsInteracted(item: Any?, index: Int) {
        snippetInteractionProvider.onCollectionsInteracted(item, index)
    }

    override fun onComplete() {
        snippetInteractionProvider.onComplete()
    }

    override fun onCopyTapped(shareData: ShareSnippetUiData) {
        snippetInteractionProvider.onCopyTapped(shareData)
    }

    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onCounterSnippetType1ButtonClicked(data)
    }

    override fun onCouponSnippetType1Clicked(couponData: CouponSnippetData?) {
        snippetInteractionProvider.onCouponSnippetType1Clicked(couponData)
    }

    override fun onCrystalHeaderBannerRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerRightIconClicked(data)
    }

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerSnippetType1ButtonClicked(data)
    }

    override fun onCrystalHeaderBannerSnippetType1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerSnippetType1Clicked(data)
    }

    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, clickAction: ActionItemData) {
        snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(data, clickAction)
    }

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onCrystalOfferSnippetToggleStates(data)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    override fun onCrystalSnippet1RatingStarBarClicked(data: PostOrderReviewActionData?, type: CrystalSnippetDataType1?, index: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(data, type, index)
    }

    override fun onCrystalSnippet1RatingViewClicked(data: ActionItemData, type: CrystalSnippetDataType1, index: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(data, type, index)
    }

    override fun onCrystalSnippetType10ImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType10ImageClicked(data)
    }

    override fun onCrystalSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType5Clicked(data)
    }

    override fun onCrystalSnippetType5ExpandCollapseClick(data: CrystalSnippetDataType5, isExpanded: Boolean?) {
        snippetInteractionProvider.onCrystalSnippetType5ExpandCollapseClick(data, isExpanded)
    }

    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType5ImageExpanded(actionItemData)
    }

    override fun onCrystalSnippetType9ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9ButtonClicked(data)
    }

    override fun onCrystalSnippetType9Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9Clicked(data)
    }

    override fun onCrystalSnippetType9RatingClicked(rating: Int, data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9RatingClicked(rating, data)
    }

    override fun onCrystalSnippetV2Type2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(data)
    }

    override fun onCrystalSnippetV2Type2RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2RightIconClick(data)
    }

    override fun onCrystalVideoSnippetType1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalVideoSnippetType1Clicked(data)
    }

    override fun onCues(cues: CueGroup) {
        // No implementation
    }

    override fun onCustomCardEditTextFocusChanged(hasFocus: Boolean, data: ZTipPillViewData?, type: TipsSnippetDataType3?) {
        snippetInteractionProvider.onCustomCardEditTextFocusChanged(hasFocus, data, type)
    }

    override fun onCustomCardTipAmountFocusChanged(hasFocus: Boolean, data: ZTipPillViewData?, type: TipsSnippetDataType3?) {
        snippetInteractionProvider.onCustomCardTipAmountFocusChanged(hasFocus, data, type)
    }

    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        // No implementation
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        // No implementation
    }

    override fun onDropdownItemClicked(data: FormFieldDataType2?, actionData: ActionItemData?) {
        snippetInteractionProvider.onDropdownItemClicked(data, actionData)
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(data)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData?) {
        // Forwarded only; it does not start fetchPageData.
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    override fun onErrorStateChanged(error: Boolean) {
        // Forwarded; it does not call displayErrorState or touch the overlay.
        snippetInteractionProvider.onErrorStateChanged(error)
    }

    override fun onEvents(player: Player, events: Player.Events) {
        // No implementation
    }

    override fun onExpandCollapseTriggered(actionData: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onExpandCollapseTriggered(actionData)
    }

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data) {
        snippetInteractionProvider.onExpandableFormSnippetType1Clicked(data)
    }

    override fun onExpandableFormSnippetType1RightButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onExpandableFormSnippetType1RightButtonClicked(data)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    override fun onFailure(result: ApiCallActionResponse?, request: Request?) {
        // The PaymentOptionsVM default runs first, then dataLoadedState hides the overlay and
        // refresh container, so a failed API call action does not leave a loading indicator up.
        super<PaymentOptionsVM>.onFailure(result, request)
        dataLoadedState()
    }

    override fun onFavInteracted(data: Any?, position: Int) {
        snippetInteractionProvider.onFavInteracted(data, position)
    }

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(data)
    }

    override fun onFeedbackButtonClicked(actionItemData: ActionItemData?, newRating: Int?) {
        snippetInteractionProvider.onFeedbackButtonClicked(actionItemData, newRating)
    }

    override fun onFilterSnippetItemClicked(data: FilterBaseData?) {
        snippetInteractionProvider.onFilterSnippetItemClicked(data)
    }

    override fun onFilterType1Clicked(filterData: FilterDataType1?) {
        snippetInteractionProvider.onFilterType1Clicked(filterData)
    }

    override fun onFilterType1RadioBoxClicked(data: FilterType1RadioItemData?, selectedId: String?) {
        snippetInteractionProvider.onFilterType1RadioBoxClicked(data, selectedId)
    }

    override fun onFilterType1RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onFilterType1RightButtonClicked(data)
    }

    override fun onFilterType7CheckBoxChanged(checked: Boolean, data: FilterDataType7?) {
        snippetInteractionProvider.onFilterType7CheckBoxChanged(checked, data)
    }

    override fun onFirstButtonClicked(data: CrystalSnippetDataType2?) {
        snippetInteractionProvider.onFirstButtonClicked(data)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        // Focus changes are passed on; no text field state is stored here.
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onFooterType3Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onFooterType3Clicked(data)
    }

    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, inputFieldText: CharSequence?, view: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(data, inputFieldText, view)
    }

    override fun onFormFieldType2FocusClear(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(hasFocus)
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }

    override fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2?, actionData: ActionItemData?, provider: List<ActionItemData>?) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(data, actionData, provider)
    }

    override fun onFormFieldType2TextboxEditTextFocusChange(root: View?, textboxView: TextBoxSnippet, hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, hasFocus)
    }

    override fun onFormFieldType3SnippetInteracted(data: FormFieldDataType3?) {
        snippetInteractionProvider.onFormFieldType3SnippetInteracted(data)
    }

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(type)
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    override fun onGiftCardsTransactionClicked(data: TransactionItemData) {
        snippetInteractionProvider.onGiftCardsTransactionClicked(data)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(data)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?) {
        snippetInteractionProvider.onHeaderSnippetType7BottomContainerButtonClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetType9Data?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(data)
    }

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?) {
        snippetInteractionProvider.onHeaderType4Clicked(data)
    }

    override fun onHeaderType5ShareButtonClicked(data: SnippetHeaderData?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(data)
    }

    override fun onHorizontalRVItemInteraction(data: String, actionData: ItemListProvider) {
        snippetInteractionProvider.onHorizontalRVItemInteraction(data, actionData)
    }

    override fun onHorizontalRailImpression(horizontalRvData: ItemListProvider, itemView: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, itemView)
    }

    override fun onImageTextSnippet55BottomButtonClicked(data: V2ImageTextSnippetViewDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55BottomButtonClicked(data)
    }

    override fun onImageTextSnippet55RightButtonClicked(data: V2ImageTextSnippetViewDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55RightButtonClicked(data)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: ImageTextSnippetType32Data?) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextSnippetDataType32Clicked(data: ImageTextSnippetType32Data?) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: ImageTextSnippetType32Data?) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onImageTextSnippetDataType33Clicked(data)
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?) {
        snippetInteractionProvider.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?) {
        snippetInteractionProvider.onImageTextSnippetDataType34Clicked(data)
    }

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(data)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(data)
    }

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(data)
    }

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(data)
    }

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(data)
    }

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(data)
    }

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(data)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(data)
    }

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(data)
    }

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(data)
    }

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(data)
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(type)
    }

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(data)
    }

    override fun onImageTextType21Click(imageTextSnippetDataType21: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(imageTextSnippetDataType21)
    }

    override fun onImageTextType21Impression(imageTextSnippetDataType21: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(imageTextSnippetDataType21)
    }

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(data)
    }

    override fun onImageTextType22Impression(imageTextSnippetDataType22: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(imageTextSnippetDataType22)
    }

    override fun onImageTextType23Click(imageTextSnippetDataType23: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(imageTextSnippetDataType23)
    }

    override fun onImageTextType25Click(item: ImageTextSnippetDataType25?) {
        // Forwarded; the blank line after the call has no effect.
        snippetInteractionProvider.onImageTextType25Click(item)

    }

    override fun onImageTextType26ItemClicked(imageTextSnippetDataType26: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(imageTextSnippetDataType26)
    }

    override fun onImageTextType26ItemViewed(imageTextSnippetDataType26: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemViewed(imageTextSnippetDataType26)
    }

    override fun onImageTextType2Click(item: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(item)
    }

    override fun onImageTextType2V2Click(item: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(item)
    }

    override fun onImageTextType30Click(item: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(item)
    }

    override fun onImageTextType30RightButtonClick(item: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30RightButtonClick(item)
    }

    override fun onImageTextType30RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType30RightIconClick(data)
    }

    override fun onImageTextType31Click(item: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(item)
    }

    override fun onImageTextType33ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType33ButtonClick(data)
    }

    override fun onImageTextType3Click(item: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(item)
    }

    override fun onImageTextType35Click(item: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(item)
    }

    override fun onImageTextType3V2Click(item: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(item)
    }

    override fun onImageTextType41Click(item: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(item)
    }

    override fun onImageTextType42Click(item: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(item)
    }

    override fun onImageTextType43ButtonClick(clickedData: ButtonData?, item: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43ButtonClick(clickedData, item)
    }

    override fun onImageTextType43Click(clickedData: ActionItemData?, item: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43Click(clickedData, item)
    }

    override fun onImageTextType4Click(item: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(item)
    }

    override fun onImageTextType5Click(item: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(item)
    }

    override fun onImageTextType5TopRightIconClick(
        item: ActionItemData?,
        view: WeakReference<View>?
    ) {
        snippetInteractionProvider.onImageTextType5TopRightIconClick(item, view)

    }

    override fun onImageTextType6Click(item: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(item)
    }

    override fun onImageTextType6V2Click(item: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(item)
    }

    override fun onImageTextType7Click(item: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(item)
    }

    override fun onImageTextType7V10ActionClick(item: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(item)
    }

    override fun onImageTextType7V2Click(item: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(item)
    }

    override fun onImageTextType8Click(item: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(item)
    }

    override fun onImageTextType9Click(item: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(item)
    }

    override fun onImageTextType9V2Click(item: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(item)
    }

    override fun onImageTimerSnippetType1Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onImageTimerSnippetType1Clicked(actionItemData)
    }

    override fun onInfoRailType10TabChanged(item: InfoRailType10ItemData) {
        snippetInteractionProvider.onInfoRailType10TabChanged(item)
    }

    override fun onInfoRailType16FilterItemClicked(
        itemData: ActionItemData?,
        map: Map<String, List<SnippetItem>>?
    ) {
        snippetInteractionProvider.onInfoRailType16FilterItemClicked(itemData, map)
    }

    override fun onInfoRailType17ItemClicked(
        itemData: ActionItemData?,
        map: Map<String, List<SnippetItem>>?
    ) {
        snippetInteractionProvider.onInfoRailType17ItemClicked(itemData, map)

    }

    override fun onInfoRailType3Clicked(
        itemData: ActionItemData?,
        uiTrackingData: UiTrackingData?
    ) {
        snippetInteractionProvider.onInfoRailType3Clicked(itemData, uiTrackingData)

    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)

    }

    override fun onInfoRailType4RightIconClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4RightIconClicked(actionData)
    }

    override fun onInfoRailType5AnimationFinished(item: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(item)
    }

    override fun onInfoRailType5AnimationStarted(item: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(item)
    }

    override fun onInfoRailType5ButtonClicked(item: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(item)

    }

    override fun onInfoRailType7BottomViewClick(item: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onInfoRailType7BottomViewClick(item)

    }

    override fun onInfoRailType8ButtonClick(clickDate: ButtonData?, id: String?) {
        snippetInteractionProvider.onInfoRailType8ButtonClick(clickDate, id)

    }

    override fun onInfoRailType9ButtonClick(item: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(item)

    }

    override fun onInfoType7ButtonClicked(item: ButtonData?) {
        snippetInteractionProvider.onInfoType7ButtonClicked(item)
    }

    override fun onInstructionParamsUpdated(instruction: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(instruction)
    }

    override fun onInteractiveSnippetType2Clicked(item: InteractiveSnippetDataType2?) {
        snippetInteractionProvider.onInteractiveSnippetType2Clicked(item)
    }

    override fun onInteractiveSnippetType2RightImageClicked(item: InteractiveSnippetDataType2?) {
        snippetInteractionProvider.onInteractiveSnippetType2RightImageClicked(item)
    }

    override fun onInteractiveSnippetType3Clicked(item: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onInteractiveSnippetType3Clicked(item)
    }

    override fun onInteractiveSnippetType3DropdownClicked(dropData: ActionItemData) {
        snippetInteractionProvider.onInteractiveSnippetType3DropdownClicked(dropData)

    }

    override fun onInteractiveSnippetType4DropdownClicked(dropData: ActionItemData?) {
        snippetInteractionProvider.onInteractiveSnippetType4DropdownClicked(dropData)
    }

    /**
     * Player loading changes are ignored.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        //no op
    }

    override fun onItemClicked(itemData: RailItemsData?) {
        snippetInteractionProvider.onItemClicked(itemData)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * Marked Deprecated to match the deprecated declaration it overrides; the body stays empty.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
        //no op
    }

    override fun onMaxQuantityAdded(item: YProvider?) {
        snippetInteractionProvider.onMaxQuantityAdded(item)

    }

    /**
     * Seek limits are not used here.
     */
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    override fun onMediaHeaderWithUIConfigIconClicked(item: ActionItemData?, key: String?) {
        snippetInteractionProvider.onMediaHeaderWithUIConfigIconClicked(item, key)
    }

    override fun onMediaHeaderWithUIConfigViewed(mediaHeaderWithUIConfigData: MediaHeaderWithUIConfigData?) {
        snippetInteractionProvider.onMediaHeaderWithUIConfigViewed(mediaHeaderWithUIConfigData)
    }

    /**
     * Media item transitions are ignored.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onMenuItemDescriptionExpanded(imageTextSnippetDataType36: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(imageTextSnippetDataType36)
    }

    override fun onMetadata(metadata: Metadata) {
    }

    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean {
        // The provider's answer is returned as is.
        return snippetInteractionProvider.onMetadataInterfaceAddStepperActionAllowed()
    }

    override fun onMetadataInterfaceStepperDecrementClicked(metdataItem: YProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperDecrementClicked(metdataItem)
    }

    override fun onMetadataInterfaceStepperIncrementClicked(metdataItem: YProvider?): Boolean {
        // The provider reports whether the increment took; the result is returned unchanged.
        return snippetInteractionProvider.onMetadataInterfaceStepperIncrementClicked(metdataItem)
    }

    override fun onMetadataInterfaceStepperTapped(metadataItem: YProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperTapped(metadataItem)

    }

    override fun onMetdataInterfaceItemViewed(metdataItem: YProvider?) {
        snippetInteractionProvider.onMetdataInterfaceItemViewed(metdataItem)
    }

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2?) {
        snippetInteractionProvider.onMiddleButtonClicked(data)
    }

    override fun onMultiImageClicked(item: ActionItemData?) {
        snippetInteractionProvider.onMultiImageClicked(item)
    }

    override fun onMultiLineTextSnippetType10BottomTagClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onMultiLineTextSnippetType10BottomTagClicked(actionItemData)
    }

    override fun onMultiLineTextSnippetType10Clicked(item: MultilineTextSnippetDataType10) {
        snippetInteractionProvider.onMultiLineTextSnippetType10Clicked(item)
    }

    override fun onMultiLineTextSnippetType11Clicked(item: MultilineTextSnippetDataType11) {
        snippetInteractionProvider.onMultiLineTextSnippetType11Clicked(item)
    }

    override fun onMultiLineTextSnippetType12Clicked(item: ZMultilineTextSnippetDataType12?) {
        snippetInteractionProvider.onMultiLineTextSnippetType12Clicked(item)
    }

    override fun onMultilineButtonClicked(item: ActionItemData?, position: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(item, position)
    }

    override fun onMultilineTextSnippet1Clicked(item: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(item)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextType3Data?) {
        snippetInteractionProvider.onMultilineTextSnippetType3ButtonClicked(data)

    }

    override fun onMultilineTextSnippetType7Button1Click(item: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(item)

    }

    override fun onMultilineTextSnippetType7Button2Click(item: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(item)

    }

    override fun onMultilineTextSnippetType9ButtonClicked(item: ButtonData?) {
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(item)
    }

    override fun onMultilineType2BottomContainerButtonClick(item: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(item)

    }

    override fun onMultilineType2SnippetClick(item: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(item)
    }

    override fun onMultilineType4ButtonClicked(item: ButtonData) {
        snippetInteractionProvider.onMultilineType4ButtonClicked(item)
    }

    override fun onMuteButtonClicked(item: VideoAutoPlayable?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(item, isMuted)

    }

    override fun onNudgeVisible(anchorView: View?, nudgeInfoData: NudgeInfoData?) {
        snippetInteractionProvider.onNudgeVisible(anchorView, nudgeInfoData)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(item: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetBottomContainerClicked(item)
    }

    override fun onOrderHistoryType1SnippetClicked(item: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(item)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(item)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(item: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(item)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(item: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(item)

    }

    override fun onOrderHistoryType2ButtonClicked(
        item: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(item, actionData)

    }

    override fun onOrderHistoryType2HandleCLickAction(item: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2HandleCLickAction(item)

    }

    override fun onOrderHistoryType2RatingChanged(
        item: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?,
        rating: Int
    ) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(item, actionData, rating)
    }

    override fun onOrderHistoryType2RightIconClicked(
        id: String,
        data: ActionItemData,
        view: View
    ) {
        snippetInteractionProvider.onOrderHistoryType2RightIconClicked(id, data, view)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?,
    ) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, actionData)
    }

    override fun onOtpTextChange(index: Int, count: Int) {
        snippetInteractionProvider.onOtpTextChange(index, count)
    }

    override fun onOverlayAnimationClick(data: SnippetItem?) {
        snippetInteractionProvider.onOverlayAnimationClick(data)
    }

    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?) {
        snippetInteractionProvider.onOverlayLottieAnimationComplete(data)
    }

    override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) {
        // From here the payment snippet callbacks are handled locally through handleClickAction
        // instead of going to the provider; a null button or action makes it return.
        handleClickAction(data?.clickAction)
    }

    override fun onPaymentSnippetType1CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data?) {
        // Unlike the type-5 checkbox, this one goes to the provider and does not carry its checked
        // state into handleClickAction.
        snippetInteractionProvider.onPaymentSnippetType1CheckBoxClicked(isChecked, data)
    }

    override fun onPaymentSnippetType1SubtitleRightIconClicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
        // A container tap runs its click action but changes neither radio selection nor the bottom
        // button; only the radio callback below does that.
        handleClickAction(data?.clickAction)
    }

    override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {
        // The only local path that unchecks the other payment radio buttons and forces the bottom
        // button on.
        handlePaymentSnippetRadioButtonToggled(data)
    }

    override fun onPaymentSnippetType2ContainerClicked(data: PaymentSnippetType2Data?) {
        handleClickAction(data?.clickAction)
    }

    override fun onPaymentSnippetType2ContainerToggled(data: PaymentSnippetType2Data?) {
        // Container toggles of types 2 to 5 all share one tracker, so opening a container of one
        // type collapses an open container of another.
        handlePaymentsSnippetContainerToggled(data)
    }

    override fun onPaymentSnippetType2ExpandedBottomButtonClicked(data: PaymentSnippetType2Data?) {
        // Nothing happens without a click action. The text field is stored before the action runs
        // because add_vpa and the link-wallet branches read it.
        data?.expandedContainerData?.buttonData?.clickAction?.let {
            currentlySelectedTextFieldData = data.expandedContainerData?.textFieldData
            handleClickAction(it)
        }
    }

    override fun onPaymentSnippetType3ExpandedRightButtonClicked(data: ButtonData?) {
        // Expanded buttons of type 3 run their action through the same router as the containers.
        handleClickAction(data?.clickAction)
    }

    override fun onPaymentSnippetType3ExpandedLeftButtonClicked(data: ButtonData?) {
        handleClickAction(data?.clickAction)
    }

    override fun onPaymentSnippetType3ContainerClicked(data: PaymentSnippetType3Data?) {
        handleClickAction(data?.clickAction)
    }

    override fun onPaymentSnippetType3ContainerToggled(data: PaymentSnippetType3Data?) {
        handlePaymentsSnippetContainerToggled(data)
    }

    override fun onPaymentSnippetType4ItemClicked(data: PaymentSnippetType1Data?) {
        // Items inside type-4 containers are handled like any other payment action, without the
        // radio toggle logic.
        handleClickAction(data?.clickAction)
    }

    override fun onPaymentSnippetType4ContainerClicked(data: PaymentSnippetType4Data?) {
        handleClickAction(data?.clickAction)
    }

    override fun onPaymentSnippetType4ContainerToggled(data: PaymentSnippetType4Data?) {
        handlePaymentsSnippetContainerToggled(data)
    }

    override fun onPaymentSnippetType5ItemClicked(data: PaymentSnippetType1Data?) {
        handleClickAction(data?.clickAction)
    }

    override fun onPaymentSnippetType5ContainerRightButtonClicked(data: ButtonData?) {
        handleClickAction(data?.clickAction)
    }

    override fun onPaymentSnippetType5CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data?) {
        // The payment callback that passes a checked state: for a ReloadPaymentScreenData action
        // the state is saved in postParams before the reload.
        handleClickAction(data?.checkBoxData?.clickActionData, isChecked)
    }

    override fun onPaymentSnippetType5ContainerClicked(data: PaymentSnippetType5Data?) {
        handleClickAction(data?.clickAction)
    }

    override fun onPaymentSnippetType5ContainerToggled(data: PaymentSnippetType5Data?) {
        handlePaymentsSnippetContainerToggled(data)
    }

    /*---------------- Implements PaymentsSnippetInteractionProvider ----------------*/
    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {
        // Explicit forwards like this one behave as the class's delegation to
        // snippetInteractionProvider would; an explicit override takes precedence over the
        // delegated one, which is how the payment callbacks above replace the provider's handling.
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    override fun onRatingSelected(rating: Int, commentText: String?, data: ActionItemData?) {
        snippetInteractionProvider.onRatingSelected(rating, commentText, data)
    }

    override fun onResV2Type7BottomItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onResV2Type7BottomItemClicked(data)
    }

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?) {
        snippetInteractionProvider.onPillSnippetType1Clicked(data)
    }

    override fun onRestaurantClick(snippet: SnippetDataProvider?, data: ActionItemData?, actionData: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(snippet, data, actionData)
    }

    override fun onSnippetClicked(data: ActionItemData?) {
        // Generic snippet taps go to the provider, not to handleClickAction.
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onPillSnippetType2TextChanged(data: PillSnippetType2Data?, text: String) {
        snippetInteractionProvider.onPillSnippetType2TextChanged(data, text)
    }

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?) {
        snippetInteractionProvider.onPillSnippetType2InputFieldFocusChange(data)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetType3Data?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, data)
    }

    override fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, snippetsTag: PillSnippetType2Tag?) {
        snippetInteractionProvider.onPillSnippetType2Clicked(data, snippetsTag)
    }

    override fun onSecondButtonClicked(
        data: CrystalSnippetDataType2,
        actionContext: ActionContext?,
    ) {
        snippetInteractionProvider.onSecondButtonClicked(data, actionContext)
    }

    override fun onSnippetDismissed(snippetData: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(snippetData)
    }

    override fun onSearchBarSnippetType1Tapped(clickActionData: ActionItemData?) {
        snippetInteractionProvider.onSearchBarSnippetType1Tapped(clickActionData)
    }

    override fun onResetTipButtonClicked(data: TipsSnippetDataType3?) {
        snippetInteractionProvider.onResetTipButtonClicked(data)
    }

    override fun onRetryClicked() {
        // Only the provider reacts; this class does not start fetchPageData from a retry tap.
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onSavingsSnippetBottomContainerClicked(
        clickAction: ActionItemData?,
        savingsSnippetData: ZSavingSnippetDataType1?,
    ) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(clickAction, savingsSnippetData)
    }

    override fun onSnippetHeaderClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(clickAction)
    }

    override fun onRightIconClicked(view: View?, data: ZTextViewSnippetData?) {
        snippetInteractionProvider.onRightIconClicked(view, data)
    }

    override fun onRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightButtonInteracted(data: ButtonData?) {
        snippetInteractionProvider.onRightButtonInteracted(data)
    }

    override fun onResendOtpButtonClicked(data: ActionItemData?, actionContext: ActionContext?) {
        snippetInteractionProvider.onResendOtpButtonClicked(data, actionContext)
    }

    override fun onPlanWidgetSnippetType4BottomButtonImpression(view: View?, data: ZTooltipDataContainer?) {
        snippetInteractionProvider.onPlanWidgetSnippetType4BottomButtonImpression(view, data)
    }

    // Player callbacks are not needed by this view model.
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onPlaybackStateChanged(playbackState: Int) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    /**
     * Player errors are dropped; nothing reaches the page's error overlay.
     */
    override fun onPlayerError(error: PlaybackException) {}

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    /**
     * Deprecated override kept empty, matching its deprecated declaration.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {}

    /**
     * No first-frame handling in this view model.
     */
    override fun onRenderedFirstFrame() {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onSnippetType32BottomButtonClicked(snippetData: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(snippetData)
    }

    override fun onSnippetType32BottomRightButtonClicked(snippetData: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(snippetData)
    }

    override fun onSnippetType32Clicked(snippetData: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(snippetData)
    }

    override fun onPreferenceCheckBoxClick(
        isChecked: Boolean,
        actionData: ActionItemData?,
        snippetData: V3ImageTextSnippetDataType43?,
    ) {
        snippetInteractionProvider.onPreferenceCheckBoxClick(isChecked, actionData, snippetData)
    }

    override fun onPillClicked(data: GenericPillData?) {
        snippetInteractionProvider.onPillClicked(data)
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData?) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    override fun onShareButtonTapped(data: ShareSnippetUiData?) {
        snippetInteractionProvider.onShareButtonTapped(data)
    }

    override fun onSingleImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSingleImageClicked(data)
    }

    override fun onPositionSelected(selectedIndex: Int, sectionIndex: Int, data: TabSwitchData?) {
        snippetInteractionProvider.onPositionSelected(selectedIndex, sectionIndex, data)
    }

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(data)
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onScratchCardSnippetType1ButtonClicked(clickAction: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(clickAction)
    }

    override fun onScratchCardSnippetType1Clicked(clickAction: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(clickAction)
    }

    override fun onRightActionClicked(viewModelHashCode: SectionHeaderVR.SectionHeaderItem?) {
        snippetInteractionProvider.onRightActionClicked(viewModelHashCode)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun onResTopHeaderSubtitleClicked(resTopHeaderData: ResTopHeaderData?) {
        snippetInteractionProvider.onResTopHeaderSubtitleClicked(resTopHeaderData)
    }

    override fun onResTopHeaderViewed(resTopHeaderData: ResTopHeaderData?) {
        snippetInteractionProvider.onResTopHeaderViewed(resTopHeaderData)
    }

    override fun onSlotSelectionMade() {
        snippetInteractionProvider.onSlotSelectionMade()
    }

    override fun onSnippetType37Clicked(clickAction: ActionItemData, data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippetType37Clicked(clickAction, data)
    }

    override fun onSnippetType37RightButtonClicked(data: ActionItemData, snippetData: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(data, snippetData)
    }

    override fun onSnackbarType4SnippetImpression(data: SnackbarSnippetDataType4?) {
        snippetInteractionProvider.onSnackbarType4SnippetImpression(data)
    }

    override fun onRadioButtonSnippet3ButtonClicked(clickAction: RadioButton3Snippet?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(clickAction)
    }

    override fun onRadioButtonSnippet3SelectedChanged(clickAction: RadioButton3Snippet?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(clickAction)
    }

    override fun onRadioButtonSnippet4SelectedChanged(requestData: RadioButton4Extras?) {
        snippetInteractionProvider.onRadioButtonSnippet4SelectedChanged(requestData)
    }

    override fun onProviderCleared() {
        // Forwarded only; none of this view model's own fields are reset.
        snippetInteractionProvider.onProviderCleared()
    }

    override fun onRadioButtonSnippet5SelectedChanged(requestData: RadioButton5Data?) {
        snippetInteractionProvider.onRadioButtonSnippet5SelectedChanged(requestData)
    }

    override fun onRadioButtonSnippet5ButtonClicked(data: RadioButton5Data?) {
        snippetInteractionProvider.onRadioButtonSnippet5ButtonClicked(data)
    }

    override fun onRadioButtonSnippet6SelectedChanged(data: RadioButton6RenderData?) {
        // Generic radio snippets go to the provider; they do not update
        // currentlySelectedPaymentOption or bottomButtonEnabledStateLD.
        snippetInteractionProvider.onRadioButtonSnippet6SelectedChanged(data)
    }

    override fun onRadioButtonSnippet7SelectedChanged(data: RadioButtonType7Data?) {
        snippetInteractionProvider.onRadioButtonSnippet7SelectedChanged(data)
    }

    override fun onRadioButtonSnippet8SelectedChanged(data: RadioButtonData2?) {
        snippetInteractionProvider.onRadioButtonSnippet8SelectedChanged(data)
    }

    override fun onRadioButtonSnippet8TitleClicked(clickAction: RadioButtonData2?) {
        snippetInteractionProvider.onRadioButtonSnippet8TitleClicked(clickAction)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(data)
    }

    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: ((Boolean) -> Unit)?) {
        // The callback is handed to the provider; this class never invokes it.
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }

    override fun onSnippetType48Clicked(data: ActionItemData?, snippetData: SnippetType48Data?) {
        snippetInteractionProvider.onSnippetType48Clicked(data, snippetData)
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(data)
    }

    override fun onStart() {
        // Unlike onStarted below, this only forwards and sets no loading state.
        snippetInteractionProvider.onStart()
    }

    override fun onStarted() {
        // After the PaymentOptionsVM default, shows the refresh container; it sets value, so the
        // callback must arrive on the main thread.
        super<PaymentOptionsVM>.onStarted()
        refreshLoadingState()
    }

    override fun onStepperDecrementIconClicked(type: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onStepperDecrementIconClicked(type)
    }

    override fun onStepperIncrementIconClicked(type: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onStepperIncrementIconClicked(type)
    }

    override fun onSubItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSubItemButtonClicked(data)
    }

    override fun onSubtitleIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSubtitleIconClicked(data)
    }

    override fun onSuccess(response: ApiCallActionResponse?) {
        // The PaymentOptionsVM default runs first, then dataLoadedState hides the overlay and
        // refresh container once the API call action succeeds.
        super<PaymentOptionsVM>.onSuccess(response)
        dataLoadedState()
    }

    override fun onSuffixButtonClicked(textData: TextData2?) {
        snippetInteractionProvider.onSuffixButtonClicked(textData)
    }

    override fun onSurfaceSizeChanged(
        clientSurfaceHorizontalInsetPx: Int,
        clientSurfaceVerticalInsetPx: Int
    ) {
    }

    override fun onSwitchClicked(view: View?, data: ActionSnippetType4Data?) {
        // The view reference is passed through and not kept here.
        snippetInteractionProvider.onSwitchClicked(view, data)
    }

    override fun onTabLayoutScrolled(scrolledPercentage: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(scrolledPercentage)
    }

    override fun onTabSnippetItemClicked(
        baseTabSnippetData: TabSnippetData?,
        data: TabSnippetItemData?,
        position: Int?
    ) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, data, position)
    }

    override fun onTabSnippetItemUnSelected(
        baseTabSnippetData: TabSnippetData?,
        data: TabSnippetItemData?
    ) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, data)
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(data)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(data)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(data)
    }

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonSnippetType5Clicked(data)
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(data)
    }

    override fun onTextChanged(currentText: String?) {
        // Typing reaches the provider only; currentlySelectedTextFieldData is set by the type-2
        // expanded button, not here.
        snippetInteractionProvider.onTextChanged(currentText)
    }

    override fun onTextClicked(view: View, data: ZTextViewSnippetData) {
        snippetInteractionProvider.onTextClicked(view, data)
    }

    override fun onTextFieldFocusChange(hasFocus: Boolean) {
        // Focus is not tracked locally; the provider receives it.
        snippetInteractionProvider.onTextFieldFocusChange(hasFocus)
    }

    override fun onTextParentClicked(view: View?, data: ZTextViewSnippetData?) {
        snippetInteractionProvider.onTextParentClicked(view, data)
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data?) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    override fun onTextSnippetType13Clicked(textSnippetType13Data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(textSnippetType13Data)
    }

    override fun onTextSnippetType15BottomButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType15BottomButtonClicked(data)
    }

    override fun onTextSnippetType15Clicked(textSnippetType15Data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15Clicked(textSnippetType15Data)
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data) {
        snippetInteractionProvider.onTextSnippetType15RightButtonClicked(data)
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType15TitleButtonClicked(data)
    }

    override fun onTextSnippetType15TooltipButtonClicked(data: ActionItemData, tooltipTitle: String) {
        snippetInteractionProvider.onTextSnippetType15TooltipButtonClicked(data, tooltipTitle)
    }

    override fun onTextSnippetType16Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType16Clicked(data)
    }

    override fun onTextSnippetType17ItemClicked(data: TextSnippetType17Item?) {
        snippetInteractionProvider.onTextSnippetType17ItemClicked(data)
    }

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
        snippetInteractionProvider.onTextSnippetType20Clicked(data)
    }

    override fun onTextSnippetType21Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType21Clicked(data)
    }

    override fun onTextSnippetType21RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType21RightIconClicked(data)
    }

    override fun onTextSnippetType22Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType22Clicked(data)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, actionContext: ActionContext?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(data, actionContext)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(data)
    }

    override fun onTextSnippetType9RatingChanged(textSnippetData: TextSnippetType9Data2?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(textSnippetData, rating)
    }

    override fun onTextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) {
        snippetInteractionProvider.onTextboxEditTextFocusChange(root, textboxView, hasFocus)
    }

    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?) {
        snippetInteractionProvider.onTicketSnippetType11BottomButtonClicked(data)
    }

    override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?) {
        snippetInteractionProvider.onTicketSnippetType11Clicked(data)
    }

    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) {
        snippetInteractionProvider.onTicketSnippetType12Clicked(data)
    }

    override fun onTicketSnippetType12RightTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType12RightTagClicked(data)
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        snippetInteractionProvider.onTicketSnippetType3Click(data)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5BottomContainerButtonClicked(data)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5Clicked(data)
    }

    override fun onTicketSnippetType5RightIconClicked(actionId: String?, view: View, data: IconData?) {
        snippetInteractionProvider.onTicketSnippetType5RightIconClicked(actionId, view, data)
    }

    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?) {
        snippetInteractionProvider.onTicketSnippetType6BottomButtonClicked(data)
    }

    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?) {
        snippetInteractionProvider.onTicketSnippetType6Clicked(data)
    }

    override fun onTicketSnippetType7Click(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType7Click(data)
    }

    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?) {
        snippetInteractionProvider.onTicketSnippetType8Clicked(data)
    }

    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType9ButtonClicked(actionItemData)
    }

    /**
     * Timeline changes are ignored.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    override fun onTimelineType3CheckBoxClicked(data: TimelineData?, snippetData: TimelineSnippetData?) {
        snippetInteractionProvider.onTimelineType3CheckBoxClicked(data, snippetData)
    }

    override fun onTimelineType3Clicked(snippetData: TimelineSnippetData?) {
        snippetInteractionProvider.onTimelineType3Clicked(snippetData)
    }

    override fun onTimelineType3HeaderLongClicked(snippetData: TimelineSnippetData?) {
        snippetInteractionProvider.onTimelineType3HeaderLongClicked(snippetData)
    }

    override fun onTimelineType3InstructionEdit(data: TimelineData?, snippetData: TimelineSnippetData?) {
        snippetInteractionProvider.onTimelineType3InstructionEdit(data, snippetData)
    }

    override fun onTimelineType3RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineType3RightButtonClicked(data)
    }

    override fun onTimelineType3RightIconClicked(data: TimelineData?, snippetData: TimelineSnippetData?) {
        snippetInteractionProvider.onTimelineType3RightIconClicked(data, snippetData)
    }

    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }

    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetDataType5Clicked(data)
    }

    override fun onTimerSnippetType4ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType4ButtonClicked(data)
    }

    override fun onTimerSnippetType4TimerCompleted(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType4TimerCompleted(data)
    }

    override fun onTimerSnippetType5TimerCompleted(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType5TimerCompleted(data)
    }

    override fun onTimerType6TagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerType6TagClicked(data)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, pillId: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, pillId)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    override fun onTipsSnippetType1ToggleKeyboard(openKeyboard: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(openKeyboard)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(data)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, selectedTip: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(data, selectedTip)
    }

    override fun onTipsSnippetType2ToggleKeyboard(openKeyboard: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(openKeyboard)
    }

    override fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, data: ActionItemData?, snippetData: TipsSnippetDataType3?) {
        snippetInteractionProvider.onTipsSnippetType3CheckBoxClick(isChecked, data, snippetData)
    }

    override fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?, amountData: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType3CustomCardAmountEntered(data, amountData)
    }

    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, isClicked: Boolean) {
        snippetInteractionProvider.onTipsSnippetType3CustomCardTipClicked(data, isClicked)
    }

    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType3SuffixIconClicked(data)
    }

    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isClicked: Boolean) {
        snippetInteractionProvider.onTipsSnippetType3TipClicked(data, isClicked)
    }

    override fun onTipsSnippetType3ToggleKeyboard(openKeyboard: Boolean, view: View, data: TipsSnippetDataType3?) {
        snippetInteractionProvider.onTipsSnippetType3ToggleKeyboard(openKeyboard, view, data)
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId, view)
    }

    override fun onToggleSnippetType1Toggled(data: ToggleSnippetDataType1?) {
        snippetInteractionProvider.onToggleSnippetType1Toggled(data)
    }

    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData?) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
        snippetInteractionProvider.onTooltipSnippetType1Clicked(data)
    }

    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data) {
        snippetInteractionProvider.onTooltipSnippetType2Clicked(data)
    }

    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?) {
        snippetInteractionProvider.onTooltipSnippetType3Clicked(data)
    }

    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) {
        snippetInteractionProvider.onTooltipSnippetType4Clicked(data)
    }

    override fun onTopRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTopRightButtonClicked(data)
    }

    override fun onTopRightCircularIconClicked(type: String?, anchorView: View?, iconData: IconData?) {
        snippetInteractionProvider.onTopRightCircularIconClicked(type, anchorView, iconData)
    }

    override fun onTopRightIconClicked(type: String?, clickAction: ActionItemData?) {
        snippetInteractionProvider.onTopRightIconClicked(type, clickAction)
    }

    override fun onTopRightImageClicked(clickAction: ImageData2?) {
        snippetInteractionProvider.onTopRightImageClicked(clickAction)
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onTracksChanged(tracks: Tracks) {}

    override fun onTransactionTabSelected(
        tabData: TransactionCategoryData,
        data: TabsEmptyStateData?
    ) {
        snippetInteractionProvider.onTransactionTabSelected(tabData, data)
    }

    override fun onType14ItemClicked(clickAction: Any?) {
        snippetInteractionProvider.onType14ItemClicked(clickAction)
    }

    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ButtonClicked(data)
    }

    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ItemClicked(data)
    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28) {
        snippetInteractionProvider.onType28ItemClicked(type)
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(data)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(data)
    }

    override fun onType36ItemClicked(clickAction: ActionItemData?, type: ImageTextSnippetDataType36?, callDecrement: Boolean) {
        snippetInteractionProvider.onType36ItemClicked(clickAction, type, callDecrement)
    }

    override fun onType36ItemDecremented(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(type)
    }

    override fun onType36ItemIncrementFailed(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(type)
    }

    override fun onType36ItemIncremented(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(type)
    }

    override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(type)
    }

    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(type)
    }

    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(type)
    }

    override fun onType39InfoClicked(data: ImageTextSnippetData?) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetData?) {
        snippetInteractionProvider.onType39ItemClicked(data)
    }

    override fun onType39RightButtonClicked(data: ImageTextSnippetData?, clickAction: ActionContext?) {
        snippetInteractionProvider.onType39RightButtonClicked(data, clickAction)
    }

    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetData) {
        // The weak reference is passed through unchanged, so this class holds no strong reference
        // to the view.
        snippetInteractionProvider.onType39ViewImpression(view, data)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40) {
        snippetInteractionProvider.onType40ItemClicked(type)
    }

    override fun onType6TimerComplete(data: ActionItemData?) {
        snippetInteractionProvider.onType6TimerComplete(data)
    }

    override fun onType7SnippetStepperDecrease(type: TextSnippetType7Data2?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(type)
    }

    override fun onType7SnippetStepperIncrease(type: TextSnippetType7Data2?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(type)
    }

    override fun onV2ImageTextSnippet55Clicked(data: V2ImageTextSnippetViewDataType55?) {
        snippetInteractionProvider.onV2ImageTextSnippet55Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(data)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(type)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(type)
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(type: V2ImageTextSnippetDataType23?, callDecrement: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(type, callDecrement)
    }

    override fun onV2ImageTextSnippetType23Clicked(type: V2ImageTextSnippetDataType23?, callDecrement: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(type, callDecrement)
    }

    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(type)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(type)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ImageTextV2Type30Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(data)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(type: V2ImageTextSnippetDataType37?, data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(type, data)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(data)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(type: V2ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV2ImageTextSnippetType38ItemClicked(type)
    }

    override fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType43Clicked(data)
    }

    override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(type)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, clickAction: ActionContext?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(data, clickAction)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(clickAction: ActionItemData, data: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(clickAction, data)
    }

    override fun onV2ImageTextSnippetType65Clicked(clickAction: ActionItemData, data: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(clickAction, data)
    }

    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(data)
    }

    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69ItemViewed(data)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(type: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperDecrease(type)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(type: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperIncrease(type)
    }

    override fun onV2ImageTextSnippetType70Clicked(data: ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70Clicked(data)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76Clicked(data)
    }

    override fun onV2ImageTextSnippetType79Clicked(type: V2ImageTextSnippetType79Data?) {
        // Handled locally: the snippet's click action goes through handleClickAction, so payment
        // data in it gets the same routing as the payment snippets; the other type-79 callbacks go
        // to the provider.
        handleClickAction(type?.clickAction)
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79IncrementFail(data)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightIconClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightImageClicked(data)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(type: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperDecrement(type)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(type: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperIncrement(type)
    }

    override fun onV2ImageTextSnippetType79TimerEnd() {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerEnd()
    }

    override fun onV2ImageTextSnippetType79TimerTick(id: String?, secondsLeft: Long, buttonTitle: String?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(id, secondsLeft, buttonTitle)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(type: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82ButtonClick(type)
    }

    override fun onV2ImageTextSnippetType82Click(type: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82Click(type)
    }

    override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(type)
    }

    override fun onV2Res10TopRightCircularIconClicked(type: String?, anchorView: View, iconData: IconData?) {
        snippetInteractionProvider.onV2Res10TopRightCircularIconClicked(type, anchorView, iconData)
    }

    override fun onV2Res15TopLeftImageClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2Res15TopLeftImageClicked(clickAction)
    }

    override fun onV2Res17TopRightCircularIconClicked(type: String?, anchorView: View?, iconData: IconData?) {
        snippetInteractionProvider.onV2Res17TopRightCircularIconClicked(type, anchorView, iconData)
    }

    override fun onV2ResCardType8Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8Clicked(clickAction)
    }

    override fun onV2ResCardType8StoryOpenClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8StoryOpenClicked(clickAction)
    }

    override fun onV2ResCardType8TimerComplete(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8TimerComplete(clickAction)
    }

    override fun onV2ResCardType8TimerTagClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8TimerTagClicked(clickAction)
    }

    override fun onV2ResCartType8BottomTagClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ResCartType8BottomTagClicked(clickAction)
    }

    override fun onV2TextSnippetType83Interaction(type: V2TextSnippetDataType83?) {
        snippetInteractionProvider.onV2TextSnippetType83Interaction(type)
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(type: V2TitleSubtitleSnippetDataType84?) {
        snippetInteractionProvider.onV2TitleSubtitleSnippetType84Interacted(type)
    }

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(type)
    }

    /* -------------------------------------------
       Plain handler pass-throughs with one or two parameters.
       Each method simply delegates to the snippet interaction provider. */

    override fun onV3ImageTextSnippetType6ButtonClicked(
        data: ActionItemData?,
        typeData: V3ImageTextSnippetType6Data?
    ) {
        // Both arguments are forwarded unchanged.
        snippetInteractionProvider.onV3ImageTextSnippetType6ButtonClicked(data, typeData)
    }

    override fun onV3ImageTextSnippetType21Clicked(
        data: V3ImageTextSnippetDataType21?,
        b: Boolean
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Clicked(data, b)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Decremented(data)
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(item: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30RightButtonClicked(item)
    }

    override fun onV3ImageTextSnippetType30LeftButtonClicked(item: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30LeftButtonClicked(item)
    }

    override fun onV3ImageTextSnippetType30Clicked(
        item: V3ImageTextSnippetDataType30?,
        b: Boolean
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Clicked(item, b)
    }

    override fun onV3ImageTextSnippetType30StepperClicked(
        item: V3ImageTextSnippetDataType30?,
        b: Boolean
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(item, b)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Decremented(data)
    }

    override fun onV3ImageTextSnippetType80ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType80RightButtonClicked(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80RightButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType80Click(data: ZV3ImageTextSnippetDataType80) {
        snippetInteractionProvider.onV3ImageTextSnippetType80Click(data)
    }

    override fun onV3ImageTextSnippetType80StepperIncrementFail(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80StepperIncrementFail(data)
    }

    override fun onV3ImageTextSnippetType80StepperDecrease(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType80StepperIncrease(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80StepperIncrease(data)
    }

    /* -------------------------------------------
       More pass-through handlers:
       These simply forward the data/action to the provider. */

    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onV2Type28ItemClicked(data)
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(data)
    }

    override fun onV2Type71ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV2Type71ButtonClick(data)
    }

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?) {
        snippetInteractionProvider.onV2Type71SnippetClick(data)
    }

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72BottomButtonClicked(data)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72CheckBoxOrSnippetClicked(data)
    }

    override fun onV2Type72RightIconClicked(rightIconClickedData: ActionItemData?) {
        snippetInteractionProvider.onV2Type72RightIconClicked(rightIconClickedData)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12Subtitle4Expanded(data)
    }

    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetType15Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType15Click(data)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV3ImageTextSnippetType16ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22Click(data)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(data)
    }

    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperIncrementFail(data)
    }

    override fun onV3ImageTextSnippetType24BottomButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24BottomButtonClick(data)
    }

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24Click(data)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24LeftButtonClick(data)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24RightButtonClick(data)
    }

    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType28Click(data)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29BottomButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29IconClicked(data)
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType31Clicked(data)
    }

    override fun onV3ImageTextSnippetType32ButtonClick(
        data: ActionItemData?,
        type: ZV3ImageTextSnippetDataType32?
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType32ButtonClick(data, type)
    }

    override fun onV3ImageTextSnippetType32Click(
        data: ActionItemData?,
        type: ZV3ImageTextSnippetDataType32?
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType32Click(data, type)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType32StepperIncrementFail(data: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrementFail(data)
    }

    override fun onV3Type50ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type50ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onV3ImageTextSnippetType45Subtitle3Expanded(data)
    }

    override fun onV3ImageTextSnippetType35ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType35ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onV3ImageTextSnippetType35Clicked(data)
    }

    override fun onV3ImageTextSnippetType38Clicked(
        data: V3ImageTextSnippetDataType38?
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType38Clicked(data)
    }

    override fun onV3ImageTextType26BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextType26BottomButtonClicked(data)
    }

    override fun onV3ImageTextType26AddIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextType26AddIconClick(data)
    }

    override fun onV3ImageTextType26Click(data: V3ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onV3ImageTextType26Click(data)
    }

    override fun onV3ImageTextSnippetType40Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType40Click(data)
    }

    override fun onV3ImageTextSnippetType41Click(
        data: V3ImageTextSnippetDataType41?
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType41Click(data)
    }

    override fun onV3ImageTextSnippetType44Click(
        data: ActionItemData?
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType44Click(data)
    }

    override fun onV3ImageTextSnippetType49Clicked(data: V3ImageTextSnippetDataType49?, b: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType49Clicked(data, b)
    }

    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?) {
        snippetInteractionProvider.onV3ImageTextSnippetType49IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?) {
        snippetInteractionProvider.onV3ImageTextSnippetType49Decremented(data)
    }

    override fun onV3ImageTextSnippetType54ButtonClicked(
        actionItemData: ActionItemData?,
        snippetData: V3ImageTextSnippetDataType54?
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType54ButtonClicked(
            actionItemData,
            snippetData
        )
    }

    override fun onV3ImageTextSnippetType66Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType66Click(data)
    }

    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType67Click(data)
    }

    override fun onV3ImageTextSnippetType48Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType48Click(data)
    }

    override fun onV3ImageTextSnippetType48BottomButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType48BottomButtonClick(data)
    }

    override fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onV3ImageTextSnippetType74Clicked(data)
    }

    override fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onV3ImageTextSnippetType74Viewed(data)
    }

    override fun onV3ImageTextSnippetType77ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType77ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType77Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType77Clicked(data)
    }

    override fun onV3ImageTextSnippetType81ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType81ButtonClicked(data)
    }

    override fun onV2Type68BottomRightIconClicked(data: IconData?) {
        snippetInteractionProvider.onV2Type68BottomRightIconClicked(data)
    }

    override fun onV2Type68VideoStateChange(pause: Boolean) {
        snippetInteractionProvider.onV2Type68VideoStateChange(pause)
    }

    override fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV3ImageTextSnippetType82Clicked(data)
    }

    override fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV3ImageTextSnippetType82RightTagClicked(data)
    }

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34Clicked(data)
    }

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType34CheckboxChecked(
        isChecked: Boolean,
        data: V3ImageTextSnippetType34Data?
    ) {
        // The checked state is passed on; no post params are changed here, unlike the type-5
        // payment checkbox.
        snippetInteractionProvider.onV3ImageTextSnippetType34CheckboxChecked(isChecked,data)
    }

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34RightIconClicked(data)
    }

    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34RightButton2Clicked(data)
    }

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34RightButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType34SwitchItemClicked(
        item: SwitchItemData?,
        snippetType: String?
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType34SwitchItemClicked(item,snippetType)
    }

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34TooltipButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(data: V3Type34BottomContainerItemData, snippetType: String) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomContainerItemClicked(data, snippetType)
    }

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(data: V3Type34BottomContainerItemData?, snippetData: String?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomContainerRightIconClicked(data, snippetData)
    }

    override fun onV3Type47Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type47Clicked(data)
    }

    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, snippetType: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(buttonData, snippetType)
    }

    override fun onV3ImageTextSnippetType8ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType8ItemClicked(data)
    }

    override fun onV3ImageTextSnippetType8ItemButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType8ItemButtonClicked(buttonData)
    }

    override fun onVideoCarouselPositionChange(name: String?,status: Boolean,duration: Long){
        snippetInteractionProvider.onVideoCarouselPositionChange(name,status,duration)
        // The explicit return adds nothing; the method ends after forwarding.
        return
     }

    override fun onVideoPlaybackEnded(url: String?){
        snippetInteractionProvider.onVideoPlaybackEnded(url)
        return
    }

    override fun onVideoCarouselPositionUpdate(name: String?,isPlaying: Boolean,duration: Long, ) {
      snippetInteractionProvider.onVideoCarouselPositionUpdate(name, isPlaying, duration)
    }

    override fun onV3Type50Clicked(data: V3ImageTextSnippetData?) {
        snippetInteractionProvider.onV3Type50Clicked(data)
    }

    override fun onV3Type60Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type60Clicked(data)
    }

    override fun onV3Type51Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type51Clicked(data)
    }

    override fun onVideoShowcaseButtonClicked(actionItemData: ActionItemData, videoShowcaseSnippetData: ZVideoShowcaseSnippetData){
        snippetInteractionProvider.onVideoShowcaseButtonClicked(actionItemData,videoShowcaseSnippetData)
    }

    override fun onV3Type51ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type51ButtonClicked(data)
    }

    override fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51?) {
        snippetInteractionProvider.onV3Type51StepperIncrementFailedClicked(data)

    }

    override fun onV3Type51StepperDecrementClicked(data: ZV3ImageTextSnippetDataType51?) {
        snippetInteractionProvider.onV3Type51StepperDecrementClicked(data)

    }

    override fun onV3Type51StepperIncrementClicked(
        data: ZV3ImageTextSnippetDataType51?,
        bottomButtonClicked: Boolean
    ) {
        snippetInteractionProvider.onV3Type51StepperIncrementClicked(data,bottomButtonClicked)

    }

    override fun onV3Type60BottomButtonClicked(
        data: ActionItemData?,
        snippet: ZV3ImageTextSnippetDataType60?
    ) {
        snippetInteractionProvider.onV3Type60BottomButtonClicked(data,snippet)

    }

    override fun onV4ImageTextSnippetType11Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType11Clicked(actionItemData)

    }

    override fun onV3Type71ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type71ButtonClick(data)
    }

    override fun onV4ImageTextSnippetType4Clicked(data: V4ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onV4ImageTextSnippetType4Clicked(data)
    }

    override fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onV4ImageTextSnippetType7Clicked(data)
    }

    override fun onVideoCompleted(videoUrl: String,videoType: String): Unit{
        snippetInteractionProvider.onVideoCompleted(videoUrl,videoType)
    }

    override fun onVideoEnded(url : String?): Boolean {
        // Returns the provider's answer unchanged.
        return snippetInteractionProvider.onVideoEnded(url)
    }

    override fun onVideoSoundToggled(isMuted : Boolean) {
        snippetInteractionProvider.onVideoSoundToggled(isMuted)
    }

    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV4ImageTextSnippetDataType17Clicked(data)
    }

    override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType3SnippetClicked(data)
    }

    override fun onZCheckBoxType3BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType3BottomButtonClicked(data)
    }

    override fun onZTagLayout6Clicked(data: TagLayoutDataType6?) {
        snippetInteractionProvider.onZTagLayout6Clicked(data)
    }

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {
        snippetInteractionProvider.onZTagLayout5Clicked(data)

    }

    override fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data) {
        snippetInteractionProvider.onV4ImageTextSnippetType14Clicked(data)

    }

    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) {
        snippetInteractionProvider.onZTextFieldType6RightIconClicked(data)
    }

    override fun onV4ImageTextSnippetType15RightTagClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15RightTagClick(data)
    }

    override fun onV4ImageTextSnippetType15BottomTagClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15BottomTagClick(data)
    }

    override fun onV4ImageTextSnippetType15Click(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15Click(data)
    }

    override fun onV4ImageTextSnippetType15BottomButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15BottomButtonClick(data)
    }

    override fun onV4ImageTextSnippetType16ButtonClick(data: ButtonData) {
        snippetInteractionProvider.onV4ImageTextSnippetType16ButtonClick(data)
    }

    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16Click(data)
    }

    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData) {
       snippetInteractionProvider.onZAccordionSnippetType10ItemClicked(data)
    }

    override fun onV4ImageTextSnippetType5Clicked(data: ActionItemData?, type: String?) {
        snippetInteractionProvider.onV4ImageTextSnippetType5Clicked(data, type)
    }

    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9Clicked(data)
    }

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9StepperDecrement(data)
    }

    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9StepperIncrement(data)
   }

    override fun onZImageCollectionSnippetType1ContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZImageCollectionSnippetType1ContainerClicked(data)
    }

    override fun onZV2ImageTextSnippetType20Clicked(view: View?, data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data : V2ImageTextSnippetDataType18?){
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(data)
    }

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?, overlayView: View?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(data, overlayView)
    }

    override fun onV3VideoTextSnippetType45CollectionInteracted(data: Any?, snippetIndex: Int) {
        snippetInteractionProvider.onV3VideoTextSnippetType45CollectionInteracted(data, snippetIndex)
    }

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45?) {
        snippetInteractionProvider.onV3VideoTextSnippetType45Subtitle3Expanded(data)
    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(data)
    }

    override fun onV3VideoTextSnippetType45FavInteracted(data: Any?, snippetIndex: Int) {
        snippetInteractionProvider.onV3VideoTextSnippetType45FavInteracted(data, snippetIndex)
    }

    override fun onZInfoRailType14Clicked(data: InfoRailType14Data?) {
        snippetInteractionProvider.onZInfoRailType14Clicked(data)
    }

    override fun onZRadioButtonChecked(data: RadioButtonItem, isContinuationRadioButton: Int) {
        // Forwarded; it does not touch the payment radio state or the bottom button.
        snippetInteractionProvider.onZRadioButtonChecked(data, isContinuationRadioButton)
    }

    /**
     * Video size changes are ignored.
     */
    override fun onVideoSizeChanged(size: VideoSize) {
    }

    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?) {
        snippetInteractionProvider.onZInfoRailType14BottomContainerClicked(data)
    }

    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) {
        snippetInteractionProvider.onZInfoRailType18RightButtonClicked(data)
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData?, tabId: String, description: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(
                data,
                tabId,
                description
        )
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, description: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, description)
    }

    override fun onVideoSnippetType4Clicked(data: ActionItemData?, type: String?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(data, type)
    }

    override fun onVideoSnippetType4Impression(data: ActionItemData?, type: String?) {
        snippetInteractionProvider.onVideoSnippetType4Impression(data, type)
    }

    override fun onZTickerSnippetType2Click(data: TickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onZSavingSnippetType2BottomButtonClicked(data)
    }

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2RightButtonClicked(data)
    }

    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {
        snippetInteractionProvider.onZCheckBoxType4Clicked(data)
    }

    override fun onZCheckBoxType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType5Clicked(data)
    }

    override fun onZCheckBoxType5SuffixIconClicked(suffixActionData: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType5SuffixIconClicked(suffixActionData)
    }

    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) {
        snippetInteractionProvider.onZCheckBoxType5CheckboxToggled(data)
    }

    override fun onZHorizontalSliderProgressValueChanged(horizontalSliderSnippetData: HorizontalSliderSnippetData?) {
        snippetInteractionProvider.onZHorizontalSliderProgressValueChanged(horizontalSliderSnippetData)
    }

    override fun onV4ImageTextSnippetType18ButtonClicked(data: V4ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onV4ImageTextSnippetType18ButtonClicked(data)
    }

    override fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onV4ImageTextSnippetType18Clicked(data)
    }

    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?) {
        snippetInteractionProvider.onZCheckBoxType6Clicked(data)
    }

    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?) {
        snippetInteractionProvider.onZAccordionSnippetType10ContainerClicked(data)
    }

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10) {
        snippetInteractionProvider.onZAccordionSnippetType10Toggled(data)
    }

    override fun onZAccordionSnippetType10TooltipClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZAccordionSnippetType10TooltipClicked(data)
    }

    override fun onZAccordionSnippetType10TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZAccordionSnippetType10TitleClicked(data)
    }

    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(data)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        data: ActionItemData?,
        viewPagerData: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(data, viewPagerData)
    }

    override fun onZInputType5FocusChanged(hasFocus: Boolean?) {
        snippetInteractionProvider.onZInputType5FocusChanged(hasFocus)
    }

    override fun onZTextFieldType6PillClicked(position: Int?, pillData: TextFieldSnippetType6Data.PillData?) {
        snippetInteractionProvider.onZTextFieldType6PillClicked(position, pillData)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6LeftButtonClicked(data)
    }

    override fun onZCheckBoxType7CheckboxToggled(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType7CheckboxToggled(data)
    }

    override fun onZCheckBoxType7Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType7Clicked(data)
    }

    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) {
        snippetInteractionProvider.onZTextFieldType6InputFieldFocusChange(data)
    }

    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?) {
        snippetInteractionProvider.onZCheckBoxType6Toggled(data)
    }

    override fun onZInputType5TextChanged(text: String, data: ActionItemData?, inputData: InputTextSnippetType5Data?) {
        snippetInteractionProvider.onZInputType5TextChanged(text, data, inputData)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6RightButtonClicked(data)
    }

    override fun onZCalendarSnippetDateChanged(selectedDate: Date?, data: CalendarSnippetDataType1?, shouldIgnoreCallback: Boolean, isDeeplinkValid: Boolean) {
        snippetInteractionProvider.onZCalendarSnippetDateChanged(selectedDate, data, shouldIgnoreCallback, isDeeplinkValid)
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6TitleClicked(data)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        snippetInteractionProvider.onZTicketSnippetType1Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButton2Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButtonClicked(data)
    }

    override fun onVideoThresholdReached(videoType : ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(videoType)
    }

    /**
     * Volume changes are ignored.
     */
    override fun onVolumeChanged(currentVolume: Float) {
    }

    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) {
        snippetInteractionProvider.onZInfoRailType18Clicked(data)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(data)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(data)
    }

    override fun onZV2ImageTextSnippetType40ButtonClicked(data: ActionItemData?, buttonData: ButtonData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40ButtonClicked(data, buttonData)
    }

    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType41ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType41ButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(data)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(data)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(data)
    }

    override fun onZV2ImageTextSnippetType74Clicked(view: View, data: V2ImageTextSnippetDataType74) {
        snippetInteractionProvider.onZV2ImageTextSnippetType74Clicked(view, data)
    }

    override fun onZV2ImageTextType52Click(clickAction: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextType52Click(clickAction)
    }

    override fun onZV2ResCardType18Click(item: ZV2ResCardDataType18?) {
        snippetInteractionProvider.onZV2ResCardType18Click(item)
    }

    override fun onZV2ResType12SubtitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12SubtitleClicked(data)
    }

    override fun onZV2ResType12RightButtonClicked(data: ActionItemData?, view:  View?) {
        snippetInteractionProvider.onZV2ResType12RightButtonClicked(data, view)
    }

    override fun onZV2ResType12BottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12BottomContainerClicked(data)
    }

    override fun onZV2ResType12Impression(data: View?, tooltipData: ZTooltipDataContainer?) {
        snippetInteractionProvider.onZV2ResType12Impression(data, tooltipData)
    }

    override fun onZV2ResType12AdditionalInfoClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12AdditionalInfoClicked(data)
    }

    override fun onZV2ResType12TopContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12TopContainerClicked(data)
    }

    override fun onZV2ResType13RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13RightButtonClicked(data)
    }

    override fun onZV2ResType13BottomItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13BottomItemButtonClicked(data)
    }

    override fun onZV2ResType16NudgeVisible(anchorView: View?, nudgeInfoData: NudgeInfoData?) {
        snippetInteractionProvider.onZV2ResType16NudgeVisible(anchorView, nudgeInfoData)
    }

    override fun onZV3ImageTextSnippetType10Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType10Clicked(item)
    }

    override fun onZV2ResType13BottomItemImpression(data: View?, tooltipData: ZTooltipDataContainer?) {
        snippetInteractionProvider.onZV2ResType13BottomItemImpression(data, tooltipData)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType10BottomButtonClicked(data)
    }

    override fun onZV2ResType16RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16RightButtonClicked(data)
    }

    override fun onZV2ResType16TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16TitleClicked(data)
    }

    override fun onZV2ResType16SubtitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16SubtitleClicked(data)
    }

    override fun onZV2ResType16LeftTagContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16LeftTagContainerClicked(data)
    }

    override fun onZV2ResType16InfoContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16InfoContainerClicked(data)
    }

    override fun onZV2ResType16FloatingContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16FloatingContainerClicked(data)
    }

    override fun showTooltip(anchorView: View?, tooltipData: ZTooltipDataContainer?) {
        // Tooltips are shown by the provider; the anchor view is not stored.
        snippetInteractionProvider.showTooltip(anchorView, tooltipData)
    }

    override fun showToolTipOnOrderHistorySnippetType2(
        tooltipId: String?,
        view: View?,
        toolTipDataContainer: ZTooltipDataContainer?,
    ) {
        snippetInteractionProvider.showToolTipOnOrderHistorySnippetType2(tooltipId, view, toolTipDataContainer)
    }

    override fun onZV2ResType16FloatingContainerDismissed(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16FloatingContainerDismissed(data)
    }

    override fun onZV2RestaurantCardType17BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType17BottomButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType12Clicked(item: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType12Clicked(item)
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13Click(data)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13ButtonClick(data)
    }

    override fun setShownSaveTipCheckboxAnimation(value: Boolean) {
        // The setter and the matching has-shown getter both go to the provider, so they stay
        // consistent without any state here.
        snippetInteractionProvider.setShownSaveTipCheckboxAnimation(value)
    }

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.setExpandCollapseState(data)
    }

    override fun setImageZoomable(view: View?) {
        snippetInteractionProvider.setImageZoomable(view)
    }

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.resetOfferPositionsOnCollapse(data)
    }

    override fun pushTrackingEvent(eventName: String?, tags: List<String>?) {
        // Goes through the provider, unlike the track calls earlier in this class, which are made
        // directly.
        snippetInteractionProvider.pushTrackingEvent(eventName, tags)
    }

    override fun setShownPureVegFleetCheckboxAnimation(value: Boolean) {
        snippetInteractionProvider.setShownPureVegFleetCheckboxAnimation(value)
    }

    override fun saveButtonState(isLiked: Boolean, t: ZTipPillViewData?, isDisliked: Boolean, isEnabled: Boolean) {
        snippetInteractionProvider.saveButtonState(isLiked, t, isDisliked, isEnabled)
    }

    override fun showToolTip(
        context: String?,
        data: View?,
        toolTipDataContainer: ZTooltipDataContainer?,
        it: SnackBarListener?,
    ) {
        snippetInteractionProvider.showToolTip(context, data, toolTipDataContainer, it)
    }

    override fun onZVideoSnippetType4AdapterImpression(video: VideoSnippetDataType4?) {
        snippetInteractionProvider.onZVideoSnippetType4AdapterImpression(video)
    }

    override fun onZViewPagerSnippetType1ItemClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(clickAction)
    }

    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType37Click(data)
    }

    override fun onZV3ImageTextSnippetType57Click(data: ActionItemData) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57Click(data)
    }

    override fun onZV3ImageTextSnippetType42Clicked(item: ZV3ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType42Clicked(item)
    }

    override fun onZV3ImageTextSnippetType45Clicked(item: ZV3ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType45Clicked(item)
    }

    override fun onZV3VideoTextSnippetType45Clicked(item: ZV3VideoTextSnippetDataType45?) {
        snippetInteractionProvider.onZV3VideoTextSnippetType45Clicked(item)
    }

    override fun onZV3ImageTextSnippetType42TagClicked(item: ZV3ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType42TagClicked(item)
    }

    override fun onZV3ImageTextSnippetType46Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType46Clicked(clickAction)
    }

    override fun onZV4ImageTextSnippetType6Clicked(item: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6Clicked(item)
    }

    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType58Clicked(data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(item: ZV3ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(item)
    }

    override fun onZV3ImageTextSnippetType53Clicked(item: ZV3ImageTextSnippetDataType53?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType53Clicked(item)
    }

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(top: ZV3ImageTextSnippetDataType57) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57ViewPagerImgClick(top)
    }

    override fun onZV3ImageTextSnippetType57ButtonClick(top: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57ButtonClick(top)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(clickableView: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(clickableView)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(top: ZV3ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ViewPagerImgClick(top)
    }

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType63BottomButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType57TopRightIconClick(
        clickableView: Any?,
        pageAdapterCallback: Any?,
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57TopRightIconClick(clickableView, pageAdapterCallback)
    }

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(value: Boolean) {
        snippetInteractionProvider.setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(value)
    }

    override fun shouldAnimateCheckboxAnimation(id: String?): Boolean {
        // The provider tracks per-id animation state; setCheckboxAnimationComplete below writes
        // the same store.
        return snippetInteractionProvider.shouldAnimateCheckboxAnimation(id)
    }

    override fun setShownCheckBoxBottomContainerSizeChangeAnimation(value: Boolean) {
        snippetInteractionProvider.setShownCheckBoxBottomContainerSizeChangeAnimation(value)
    }

    override fun setCheckboxAnimationComplete(id: String?) {
        snippetInteractionProvider.setCheckboxAnimationComplete(id)
    }

    override fun onZV3ImageTextSnippetType43TitleClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43TitleClicked(clickAction)
    }

    override fun onZV3ImageTextSnippetType43KeyboardCancel(data: V3ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardCancel(data)
    }

    override fun onZV3ImageTextSnippetType43FocusChanged(isFocussed: Boolean, data: V3ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43FocusChanged(isFocussed, data)
    }

    override fun onZV3ImageTextSnippetType43ButtonClickHandled(
        data: V3ImageTextSnippetDataType43?,
        valueFromKeyboard: String?,
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43ButtonClickHandled(data, valueFromKeyboard)
    }

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(actionTapped: Boolean) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(actionTapped)
    }

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(animationId: String?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43BottomAnimationCompleted(animationId)
    }

    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        isChecked: Boolean,
        data: V3ImageTextSnippetDataType43?,
        eventName: String?,
    ) {
        // Named arguments bind by name, so the call keeps each value on its parameter regardless
        // of order.
        snippetInteractionProvider.onZV3ImageTextSnippetType43CheckboxToggled(
            isChecked = isChecked,
            data = data,
            eventName = eventName,
        )
    }

    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        data: V3ImageTextSnippetDataType43?,
        keyboardPayload: String?,
        snippetCallback: AtomicSnippetCallback?,
    ) {
        // Same named-argument form; the snippet callback is passed on, not invoked here.
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
            data = data,
            keyboardPayload = keyboardPayload,
            snippetCallback = snippetCallback,
        )
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData?,
        tabId: String,
        elementSubItemId: String?,
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, elementSubItemId)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, elementSubItemId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, elementSubItemId)
    }

    override fun onZV4ImageTextSnippetType6ButtonClicked(item: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6ButtonClicked(item)
    }

    override fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59Clicked(data)
    }

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59BottomButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data)
    }

    /**
     * Deprecated list form of onCues, left empty like the CueGroup form.
     */
    @Deprecated("Deprecated in Java")
    override fun onCues(cues: List<Cue>) {}

    /**
     * The three-argument discontinuity callback is left empty too.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(data)
    }

    override fun v2ImageTextSnippetType53SnippetClick(v2ImageText53Data: V2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(v2ImageText53Data)
    }

    override fun updateCarousalGalleryCurrentItemId(id: String?, autoScroll: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(id, autoScroll)
    }

    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData) {
        snippetInteractionProvider.v2ImageTextSnippetType58ButtonClick(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24) {
        // One of several onSnippetClicked overloads; Kotlin picks the overload from the argument's
        // static type, and each forwards to the provider overload of the same type.
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, id)
    }

    override fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57Click(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    override fun trackPause(
        videoData: BaseVideoData,
        position: Long,
        duration: Long,
        isAutoPlay: Boolean,
        isMuted: Boolean,
    ) {
        snippetInteractionProvider.trackPause(videoData, position, duration, isAutoPlay, isMuted)
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        position: Long,
        duration: Long,
        isAutoPlay: Boolean,
        isMuted: Boolean,
    ) {
        snippetInteractionProvider.trackPlay(videoData, position, duration, isAutoPlay, isMuted)
    }

    override fun showTooltip(tooltipData: TooltipActionData, size: Int, view: View?) {
        snippetInteractionProvider.showTooltip(tooltipData, size, view)
    }

    override fun trackVideoLag(data: BaseVideoData, presentationTimeUs: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, presentationTimeUs, resolution)
    }

    override fun triggerClickActionOnPermissionGrantedForV2Type72(clickAction: ActionItemData?, savedActionType: String?) {
        snippetInteractionProvider.triggerClickActionOnPermissionGrantedForV2Type72(clickAction, savedActionType)
    }

    override fun onMenuItemDescriptionExpanded(itemData: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(itemData)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, shouldMute: Boolean) {
        // Mute overloads work the same way, each keyed to one video data type.
        snippetInteractionProvider.onMuteButtonClicked(data, shouldMute)
    }

    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, shouldMute: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, shouldMute)
    }

    override fun onMuteButtonClicked(data: V3ImageTextSnippetData?, shouldMute: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, shouldMute)
    }

    override fun trackCrystalVideoSnippetType1(eventName: String, nudges: List<String?>?) {
        snippetInteractionProvider.trackCrystalVideoSnippetType1(eventName, nudges)
    }

    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {
        snippetInteractionProvider.startCountryCodeSelection(data)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType2?) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun onRightIconClicked(clickAction: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(clickAction)
    }

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(data)
    }

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(data)
    }

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58) {
        snippetInteractionProvider.v2ImageTextSnippetType58Click(data)
    }

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) {
        snippetInteractionProvider.v2ImageTextSnippetType62ButtonClick(data)
    }

    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data?) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(t)
    }

    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    override fun trackVideoShowcaseClicked(seldata: MutableList<TrackingData>?, position: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(seldata, position)
    }

    override fun onButtonClicked(data: ActionItemData?, item: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(data, item)
    }

    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    override fun onMuteButtonClicked(isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(isMuted)
    }

    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView?,
        videoData: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int,
    ) {
        // The image, player view, player and media source are all passed through; this view model
        // keeps none of them.
        snippetInteractionProvider.onPlaybackStateChanged(bgImage, view, videoData, player, mediaSource, playbackState)
    }

    override fun trackSoundToggle(data: BaseVideoData, muted: Boolean, presentationTimeUs: Long) {
        snippetInteractionProvider.trackSoundToggle(data, muted, presentationTimeUs)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData14, shouldMute: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, shouldMute)
    }

    override fun updateButtonState(isEnabled: Boolean) {
        // Forwarded; bottomButtonEnabledStateLD is not changed by this call.
        snippetInteractionProvider.updateButtonState(isEnabled)
    }

    override fun onCheckboxInstructionPillClicked(
        snippet: InstructionsV4Data?,
        item: ImageTextCheckBox3Data?,
        snippetId: String?,
        actionContext: ActionContext?,
    ) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(snippet, item, snippetId, actionContext)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData15, shouldMute: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, shouldMute)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, shouldMute: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, shouldMute)
    }

    override fun trackAudioDeleted(data: TrackingData?) {
        snippetInteractionProvider.trackAudioDeleted(data)
    }

    override fun trackAudioSaved(trackingData: TrackingData?, recordingTime: Double?) {
        snippetInteractionProvider.trackAudioSaved(trackingData, recordingTime)
    }

    override fun handleSoundStateChanged(isMuted: Boolean, headerData: ResTopHeaderData?) {
        snippetInteractionProvider.handleSoundStateChanged(isMuted, headerData)
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun onItemClicked(data: V3ImageTextSnippetDataType2) {
        snippetInteractionProvider.onItemClicked(data)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.SectionHeaderItem) {
        // Typed onBottomButtonClicked overloads go to the provider; only the no-argument overload
        // further down runs the page's own bottom button.
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(
        data: DeliveryInstructionsV2Data?,
        snippetId: String?,
        actionContext: ActionContext?,
    ) {
        snippetInteractionProvider.onBottomButtonClicked(data, snippetId, actionContext)
    }

    override fun onBottomButtonClicked(rating: Int?, id: String?, clickAction: ActionItemData?) {
        snippetInteractionProvider.onBottomButtonClicked(rating, id, clickAction)
    }

    override fun titleButtonClicked(item: TitleRvData?) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    // Reloads the page only when the launched screen reports success.
    private fun refreshPage(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            refreshPage()
        }
    }

    /**
     * Central router for payment actions, run in two independent passes. First handlePostParams
     * fills a PaymentMethodType's post params, then the action's data type picks a handler; the
     * second pass switches on actionType, and any type it does not recognise is posted to
     * resolveClickAction. Example: a ZCard with remove_card starts the removal and is also posted
     * to resolveClickAction.
     */
    override fun handleClickAction(clickAction: ActionItemData?, isChecked: Boolean?) {
        // A null action returns at once, so callers may pass data?.clickAction without checks.
        clickAction ?: return
        handlePostParams(clickAction.actionData as? PaymentMethodType)

        when (val actionData = clickAction.actionData) {
            is Subtype -> {
                handleSubtypeActionData(clickAction.actionType, actionData)
            }

            is ZCard -> {
                handleZCardActionData(clickAction.actionType, actionData)
            }

            is ZWallet -> {
                handleZWalletActionData(clickAction.actionType, actionData)
            }

            is ZBank -> {
                handleBankActionData(clickAction.actionType, actionData)
            }

            is ZUPICollect -> {
                handleZUPICollect(clickAction.actionType, actionData)
            }

            is ReloadPaymentScreenData -> {
                // isChecked reaches only this branch; the other data types ignore it.
                handleReloadPaymentScreen(actionData, isChecked)
            }
        }

        when (clickAction.actionType) {
            "select_payment_option" -> {
                // The chosen option is nested: this action's data is another ActionItemData whose
                // data is the PaymentMethodType; any other shape stores null.
                val data = clickAction.actionData as? ActionItemData
                currentlySelectedPaymentOption = data?.actionData as? PaymentMethodType
            }

            "custom_alert" -> {
                // A missing or different data type ends the call without showing anything.
                val data = clickAction.actionData as? AlertData ?: return
                openAlertPopupLD.postValue(data)
            }

            "add_vpa" -> {
                // Reads the text stored by the last type-2 expanded button; with nothing stored,
                // an empty VPA is sent.
                val vpaString = currentlySelectedTextFieldData?.text?.text.orEmpty()
                addVpa(vpaString)
            }

            "open_zcredits_page" -> {
                openZCreditsPage.postValue(
                    Bundle().apply {
                        putString("city_id", initModel.paymentMethodRequest.cityId)
                    },
                )
            }

            else -> {
                // Action types not matched above go to the view through resolveClickAction;
                // posting lets this run from any thread, and only the latest value survives if
                // several are posted before dispatch.
                resolveClickAction.postValue(clickAction)
            }
        }
    }

    override fun onBottomButtonClicked() {
        // Attach the selected payment option to the bottom button's action before resolving it.
        currentlySelectedPaymentOption?.let {
            // This changes the stored page data, so the choice stays attached to the button's
            // action for later taps as well; with no selection, the action data from the response
            // is kept.
            currentPageData?.bottomContainerData?.buttonData?.clickAction?.actionData = it
        }

        // handleClickAction then sees a PaymentMethodType and fills its post params before
        // dispatching the button's action type; with no page data, container or button, it does
        // nothing.
        handleClickAction(currentPageData?.bottomContainerData?.buttonData?.clickAction)
    }

    /**
     * Lets a caller holding only the view model route an overlay tap; it passes straight to
     * onOverlayDataClick, the same target as overlayData's listener.
     */
    companion object {
        /** A tap on [viewModel]'s loading or error overlay ([onOverlayDataClick]). */
        fun handleOverlayClick(viewModel: PaymentsOptionsViewModelImpl, view: View?) =
            onOverlayDataClick(viewModel, view)
    }
}
