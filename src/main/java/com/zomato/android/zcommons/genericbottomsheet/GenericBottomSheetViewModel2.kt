/*
 * Drives a bottom sheet from a GenericBottomSheetData. When the data already holds items and has
 * no api url, setData curates the items into SnippetItems, sets their spacing and posts the items,
 * buttons, texts, sheet config and auto-scroll settings to the LiveData fields the UI observes.
 * When an api url is set, fetchBottomSheetData requests the sheet, reports loading, success or
 * error through overlayData, and posts the parsed response through the same fields.
 * trackPageSuccess sends page and impression events at most once per data object. The class also
 * implements SnippetInteractionListener: most callbacks forward to the provider given at
 * construction, and the player-event callbacks do nothing.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericSnippetCurator
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ApiBaseUrlProvider
import com.zomato.android.zcommons.utils.RvPayload
import com.zomato.android.zcommons.utils.SpacingConfig
import com.zomato.android.zcommons.utils.isFollowSystemTheme
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ListUtils2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.ThemeMode
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ThemeConfig
import com.zomato.ui.atomiclib.utils.rv.data.SnippetData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Extras
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import android.view.View
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.BaseResponseContainer
import com.zomato.android.zcommons.utils.ClickActionApiHelper
import com.zomato.android.zcommons.utils.isFollowSystemTheme
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.NetworkResource
import com.zomato.commons.network.utils.GsonParserType
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResultListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ToggleAppAppearanceData
import com.zomato.ui.atomiclib.data.interfaces.ClickEventCallback
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ThemeState
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.textfield.CheckableFormField
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetType77Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerEventData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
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
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import java.lang.ref.WeakReference
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Snippet
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6RenderData
import com.zomato.ui.atomiclib.utils.video.VideoAutoPlayable
import com.zomato.ui.lib.data.TabSwitchData
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderWithUIConfigData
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
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.RadioButtonData2
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.SnippetType48Data
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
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
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type18.V4ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.V4ImageTextSnippetType9Data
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
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import java.util.Date
import android.widget.ImageView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.text.Cue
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
 * Holds the current sheet data in bottomSheetData, which setData and each parsed fetch response
 * replace. The UI observes the LiveData fields directly or through the interface getters, several
 * of which return a field under another name. snippetInteractionProvider gets the snippet events
 * this class passes on, through both the class-level by clause and the explicit overrides below.
 * An explicit override always takes precedence over the member the by clause would generate, and
 * both routes reach the same listener.
 */
class GenericBottomSheetViewModel2(
    var bottomSheetData: GenericBottomSheetData?,
    private val snippetInteractionProvider: SnippetInteractionListener
) : BaseCommonsKitViewModel(), SnippetInteractionListener by snippetInteractionProvider,
    GenericBottomSheetViewModel {

    /**
     * The same object as snippetInteractionProvider, kept as a public field. The explicit
     * overrides call it by this name, so they reach the same listener that the by clause covers
     * for members not overridden here.
     */
    val delegate: SnippetInteractionListener = snippetInteractionProvider

    /**
     * Set to true whenever loaded data has a bottomButton2, by setData or by a parsed fetch.
     * Nothing in this class sets it back to false, so it stays true after a later load without a
     * second button. isCompactLayout returns it.
     */
    var expanded = false
    /**
     * Holds the curated and spaced snippet items; dismissLiveData returns this same object. It is
     * null until a load posts, and fetchBottomSheetData shows the loading overlay only while it is
     * still null. A load posts null when the shared uiInitProvider is absent, because curation
     * then does not run.
     */
    val itemsLiveData: MutableLiveData<List<SnippetItem>> = MutableLiveData()
    /**
     * Holds data.bottomButton as loaded, possibly null. In setData its click action may already
     * have been rewritten to the current app appearance before it is posted.
     */
    val primaryButtonLiveData: MutableLiveData<ButtonData> = MutableLiveData()
    /**
     * Holds bottomButton2. A non-null value also raises expanded in the same load.
     */
    val secondaryButtonLiveData: MutableLiveData<ButtonData> = MutableLiveData()
    /**
     * Built from bottomText with the same factory arguments both loads use. errorLiveData returns
     * this same object.
     */
    val textLiveData: MutableLiveData<TextData3?> = MutableLiveData()
    /**
     * Built from bottomText1, and only setData writes it. bottomTextLiveData returns it.
     */
    val subtitleData: MutableLiveData<TextData3> = MutableLiveData()
    /**
     * Holds the data's snackBarData; buttonLiveData returns this same object.
     */
    val snackBarData: MutableLiveData<GenericBottomSheetData.SnackBarData> = MutableLiveData()
    /**
     * Receives the objects from buildOverlayData for loading, success and error. getFooterLiveData
     * returns it.
     */
    val overlayData: MutableLiveData<NitroOverlayData?> = MutableLiveData()

    init {
        // Created and not kept
        MutableLiveData<Any?>()
    }

    /**
     * JvmName renames the generated getter so it does not clash on the JVM with the
     * getAutoScrollEvent() override further down, which returns this same event. setData posts
     * only a config with a non-empty snippetId. A parsed fetch posts whatever config the response
     * carries, including null.
     */
    @get:JvmName("getAutoScrollEventField")
    val autoScrollEvent: SingleLiveEvent<GenericBottomSheetData.AutoScrollConfig?> = SingleLiveEvent()

    init {
        // Created and not kept
        Pair(null, null)
    }

    /**
     * Holds bottomSheetConfigData from the latest load; getOverlayLiveData returns it.
     */
    val bottomSheetConfig: MutableLiveData<GenericBottomSheetData.BottomSheetConfigData?> =
        MutableLiveData()
    /**
     * Becomes true once data with a bottomButton is loaded, and autoScrollEnabled reads it back.
     * Like expanded, nothing here resets it.
     */
    var hasPrimaryButton = false
    val footerData: MutableLiveData<RvPayload> = MutableLiveData()
    /**
     * Holds horizontalBottomButtons from the latest load; getCrossButtonLiveData returns it.
     */
    val horizontalBottomButtonsLiveData: MutableLiveData<GenericBottomSheetData.HorizontalBottomButtons> =
        MutableLiveData()
    /**
     * Only a parsed fetch writes this, and only when the response has a non-null header. setData
     * leaves it unchanged. headerDataLD returns it.
     */
    val headerData: MutableLiveData<GenericBottomSheetData.Header> = MutableLiveData()
    /**
     * Receives null at the end of each successful load, after the items and buttons are posted.
     * getDismissEvent returns it.
     */
    val closeEvent: SingleLiveEvent<Void?> = SingleLiveEvent()
    /**
     * Holds heightRatio, a Double, from the latest load; retryLiveData returns it.
     */
    val durationLiveData = MutableLiveData<Double>()

    /**
     * Mutates the layout and spacing fields of the given items in place and returns nothing, so
     * callers must post the same list afterwards. It picks values by the runtime type of each item
     * and, for some types, by the previous item or by the item's position. Kotlin's when runs only
     * the first matching branch, so an item that matches two branches gets only the earlier one's
     * values. Items of other types are left as the curator built them, but they still become
     * prevSnippet for the next item.
     */
    fun applySnippetSpacing(items: List<SnippetItem>) {
        // When the data asks to skip custom curation, items keep their spacing from the curator
        // and nothing below runs. A null bottomSheetData counts as false, so spacing is then
        // applied.
        val isEdgeToEdge = bottomSheetData?.shouldSkipCustomCuration ?: false
        if (isEdgeToEdge) return

        // The item before the current one, null for index 0. Only the
        // MultilineTextSnippetDataType1 branch reads it.
        var prevSnippet: SnippetItem? = null
        items.forEachIndexed { index, item ->
            when (item) {
                is ZTextViewSnippetData -> {
                    // The primary text gets page-side start and end padding and a page-side top
                    // margin. Like most values in this method, these are R.dimen ids, not pixel
                    // sizes.
                    item.textViewItemData.layoutConfigData.apply {
                        paddingStart =
                            R.dimen.sushi_spacing_page_side
                        paddingEnd =
                            R.dimen.sushi_spacing_page_side
                        marginTop = R.dimen.sushi_spacing_page_side
                    }
                    // The secondary text is optional and skipped when null. When present it gets
                    // the same horizontal padding but only a micro top margin, which keeps it
                    // close under the primary text.
                    item.secondaryTextViewItemData?.layoutConfigData?.apply {
                        paddingStart =
                            R.dimen.sushi_spacing_page_side
                        paddingEnd =
                            R.dimen.sushi_spacing_page_side
                        marginTop = R.dimen.sushi_spacing_micro
                    }
                }

                is V2ImageTextSnippetDataType14 -> {
                    // Assigns a new LayoutConfigData with page-side padding on all four sides. Any
                    // layoutConfig the item carried before is replaced, not merged.
                    item.layoutConfig =
                        LayoutConfigData().apply {
                            paddingTop =
                                R.dimen.sushi_spacing_page_side
                            paddingBottom =
                                R.dimen.sushi_spacing_page_side
                            paddingEnd =
                                R.dimen.sushi_spacing_page_side
                            paddingStart =
                                R.dimen.sushi_spacing_page_side
                        }
                }

                is ImageTextSnippetDataType37 -> {
                    // Also a fresh config: page-side top margin, base bottom margin and page-side
                    // start and end padding. Values sent by the server for this type are replaced.
                    item.layoutConfig =
                        LayoutConfigData().apply {
                            marginTop = R.dimen.sushi_spacing_page_side
                            marginBottom = R.dimen.sushi_spacing_base
                            paddingStart = R.dimen.sushi_spacing_page_side
                            paddingEnd = R.dimen.sushi_spacing_page_side
                        }
                }

                is V2ImageTextSnippetDataType10 -> {
                    when {
                        item is V2ImageTextSnippetDataType10 -> {
                            // Replaces the config with base margins on all four sides and no
                            // padding.
                            item.layoutConfig =
                                LayoutConfigData().apply {
                                    marginTop = R.dimen.sushi_spacing_base
                                    marginStart = R.dimen.sushi_spacing_base
                                    marginEnd = R.dimen.sushi_spacing_base
                                    marginBottom = R.dimen.sushi_spacing_base
                                }
                        }

                        ListUtils2.getItemAt(index + 1, items) is TextSnippetType10Data -> {
                            item.layoutConfig =
                                LayoutConfigData().apply {
                                    paddingTop = R.dimen.sushi_spacing_mini
                                    paddingBottom = R.dimen.sushi_spacing_mini
                                    marginTop = R.dimen.sushi_spacing_page_side
                                    marginBottom = R.dimen.sushi_spacing_page_side
                                    marginEnd = R.dimen.sushi_spacing_page_side
                                    marginStart = R.dimen.sushi_spacing_page_side
                                }
                        }
                    }
                }

                is SnippetData2 -> {
                    // Looks only at the container's first child. When that child is a
                    // PlanWidgetSnippetType3Data, the container gets page-side right spacing. When
                    // the child is null or of another type, the `is` check is false and the
                    // container's spacing is left unchanged.
                    val planSnippet = ListUtils2.getItemAt(0, item.items)
                    if (planSnippet is PlanWidgetSnippetType3Data) {
                        item.spacing =
                            ApiBaseUrlProvider.createSpacing(
                                right = R.dimen.sushi_spacing_page_side
                            )
                    }
                }

                is PlanWidgetSnippetType3Data -> {
                    // All four positional SpacingConfig arguments are page-side, so this widget
                    // has the same spacing wherever it sits in the list.
                    item.spacingConfiguration =
                        SpacingConfig(
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side
                        )
                }

                is MultilineTextSnippetDataType1 -> {
                    // The second argument depends on the previous item. For items [multiline A,
                    // multiline B], A gets page_side because prevSnippet is null, and B gets extra
                    // because A comes right before it. For [multiline A, header, multiline B], B
                    // gets page_side again, because the header becomes prevSnippet.
                    item.spacingConfiguration =
                        ApiBaseUrlProvider.createSpacing(
                            R.dimen.sushi_spacing_page_side,
                            if (prevSnippet is MultilineTextSnippetDataType1) {
                                R.dimen.sushi_spacing_extra
                            } else {
                                R.dimen.sushi_spacing_page_side
                            },
                            R.dimen.sushi_spacing_page_side
                        )
                }

                is AccordionSnippetDataType1 -> {
                    // Three values are fixed and isLastItem depends on position. With 4 items, an
                    // accordion at index 3 (items.size - 1) gets loose, and one at index 1 gets
                    // femto. A single-item list gives its only accordion loose.
                    item.spacingConfiguration =
                        SpacingConfig(
                            isFirstItem = R.dimen.sushi_spacing_page_side,
                            topSpacing = R.dimen.sushi_spacing_page_side,
                            bottomSpacing = R.dimen.sushi_spacing_extra,
                            isLastItem =
                                if (index == items.size - 1) {
                                    R.dimen.sushi_spacing_loose
                                } else {
                                    R.dimen.sushi_spacing_femto
                                }
                        )
                }

                is ImageTextSnippetDataType30 -> {
                    // Width and height are resolved to pixel sizes through
                    // ResourceUtils.getDimensionPixelSize. Every other value this method assigns
                    // is a raw R.dimen id, so the two kinds must not be swapped.
                    item.imageWidth = ResourceUtils.getDimensionPixelSize(R.dimen.size_44)
                    item.imageHeight = ResourceUtils.getDimensionPixelSize(R.dimen.size_44)
                    // Same position rule as the accordion branch, with different values. With 2
                    // items, the snippet at index 1 gets alone and the one at index 0 gets femto.
                    // Top and first-item spacing are extra, and bottom spacing is loose.
                    item.spacingConfiguration =
                        SpacingConfig(
                            isFirstItem = R.dimen.sushi_spacing_extra,
                            topSpacing = R.dimen.sushi_spacing_extra,
                            bottomSpacing = R.dimen.sushi_spacing_loose,
                            isLastItem =
                                if (index == items.size - 1) {
                                    R.dimen.sushi_spacing_alone
                                } else {
                                    R.dimen.sushi_spacing_femto
                                }
                        )
                }

                is CheckboxItemData -> {
                    // Checkbox items get page-side right and top spacing, passed to createSpacing
                    // by name. The sides that are not named keep createSpacing's defaults.
                    item.spacingConfiguration =
                        ApiBaseUrlProvider.createSpacing(
                            right = R.dimen.sushi_spacing_page_side,
                            top = R.dimen.sushi_spacing_page_side
                        )
                }

                is AccordionSnippetDataType14 -> {
                    // Accordion type 14 gets a new LayoutConfigData with page-side padding on all
                    // four sides, built through named constructor arguments rather than apply.
                    item.layoutConfigData =
                        LayoutConfigData(
                            paddingStart = R.dimen.sushi_spacing_page_side,
                            paddingEnd = R.dimen.sushi_spacing_page_side,
                            paddingTop = R.dimen.sushi_spacing_page_side,
                            paddingBottom = R.dimen.sushi_spacing_page_side
                        )
                }

                is RadioButton4Extras -> {
                    // Sets selected from the theme state, and the string comparisons are
                    // case-sensitive. If the app follows the system theme, only an item whose
                    // adaptiveListItem equals ThemeMode.DEFAULT.value is selected. If it does not,
                    // only an item equal to ThemeConfig.selectedTheme is selected. Any other item
                    // is deselected. So with items for default, light and dark and the system
                    // theme followed, only the default item ends up selected.
                    if (isFollowSystemTheme() &&
                        item.adaptiveListItem.equals(ThemeMode.DEFAULT.value, ignoreCase = false)
                    ) {
                        item.selected = true
                    } else if (!isFollowSystemTheme()) {
                        item.selected = item.adaptiveListItem.equals(ThemeConfig.selectedTheme, ignoreCase = false)
                    } else {
                        item.selected = false
                    }
                }
            }
            // Runs after the when for every item, whatever its type, so the next item always sees
            // its true predecessor.
            prevSnippet = item
        }
    }

    /**
     * Returns horizontalBottomButtonsLiveData under the interface's name.
     */
    override fun getCrossButtonLiveData(): MutableLiveData<GenericBottomSheetData.HorizontalBottomButtons> =
        horizontalBottomButtonsLiveData

    override val topImageLiveData = MutableLiveData<RvPayload>()

    /**
     * Derived from hasPrimaryButton. It is never null here and turns true once data with a
     * bottomButton has been loaded.
     */
    override val autoScrollEnabled: Boolean?
        get() = hasPrimaryButton

    /**
     * Returns bottomSheetData as it stands now. A parsed fetch replaces it with the response
     * payload, so this may differ from the object passed to setData.
     */
    override val data: GenericBottomSheetData?
        get() = bottomSheetData

    /**
     * The same object as headerData, which only a fetch fills.
     */
    override val headerDataLD: MutableLiveData<GenericBottomSheetData.Header>
        get() = headerData

    /**
     * Stores the data, then takes one of two paths. With non-empty items and a null api url, it
     * renders at once. With a non-empty api url, it fetches instead, even if items are also
     * present. For example, data with three items and apiData null is posted immediately, while
     * data with items and a url is replaced by the response. Null data, or data with no items and
     * no url, only updates the stored reference.
     */
    override fun setData(data: GenericBottomSheetData?) {
        bottomSheetData = data

        // Items already present and no api to call: render them directly
        if (data != null && !data.items.isNullOrEmpty() && data.apiData?.url == null) {
            // Snippet items are data.items curated, and are null when the UI kit's provider is
            // absent. In that case itemsLiveData is set to null.
            val snippetItems = com.facebook.internal.security.SharedAppState.uiInitProvider?.let { HomeListGenericSnippetCurator().curate(data.items) }
            // Spacing is applied before the list is posted, so observers never get the items
            // without their spacing.
            if (snippetItems != null) {
                applySnippetSpacing(snippetItems)
            }
            // A bottom button whose action type is exactly update_app_appearance gets new action
            // data holding the current appearance: follow_system when the app follows the system
            // theme, otherwise ThemeState.selectedAppearance. The match is case-sensitive, and a
            // null click action or action type never matches. The button object is modified in
            // place before it is posted.
            val bottomButton = data.bottomButton
            if (bottomButton != null) {
                if (bottomButton.clickAction?.actionType.equals("update_app_appearance", false)) {
                    bottomButton.clickAction?.actionData =
                        if (isFollowSystemTheme()) {
                            ToggleAppAppearanceData("follow_system")
                        } else {
                            ToggleAppAppearanceData(ThemeState.selectedAppearance)
                        }
                }
                // Set for any non-null bottom button, whatever its action type.
                hasPrimaryButton = true
            }
            // bottomButton2 alone decides expanded. When it is absent, the flag keeps its earlier
            // value.
            if (data.bottomButton2 != null) {
                expanded = true
            }
            // The items are posted first, before the buttons, texts and config, and may be null
            // when curation did not run.
            itemsLiveData.value = snippetItems
            data.bottomButton?.text
            primaryButtonLiveData.value = data.bottomButton
            secondaryButtonLiveData.value = data.bottomButton2
            horizontalBottomButtonsLiveData.value = data.horizontalBottomButtons
            // Builds the text with the factory arguments the fetch path also uses: 22, the data's
            // bottomText and the sushi_red_500 colour resource.
            textLiveData.value = TextData3.TextDataFactory.fromTextModel(
                22,
                data.bottomText,
                textColorRes = com.application.services.partner.R.color.sushi_red_500
            )
            // Only this path builds subtitleData, from bottomText1 with the same 22 and red colour
            // as the error text.
            subtitleData.value = TextData3.TextDataFactory.fromTextModel(
                22,
                data.bottomText1,
                textColorRes = com.application.services.partner.R.color.sushi_red_500
            )
            snackBarData.value = data.snackBarData
            bottomSheetConfig.value = data.bottomSheetConfigData
            // The Double heightRatio goes into durationLiveData, which retryLiveData also returns.
            durationLiveData.value = data.heightRatio
            // Null is written to closeEvent only after everything else is posted, so its observers
            // run after the sheet's content is in place.
            closeEvent.value = null
            // Sends the page events for this data object. The object's isTracked flag stops a
            // second send if the same object is loaded again.
            trackPageSuccess(data)
            // The config is posted only when it exists and has a non-empty snippetId.
            // TextUtils.isEmpty treats a null id as empty, so such a config is never posted from
            // here.
            if (null != data.autoScrollConfig && !TextUtils.isEmpty(data.autoScrollConfig?.snippetId)) {
                autoScrollEvent.value = data.autoScrollConfig
            }
            return
        }
        // Reached when there are no items or the url is non-null. Only a non-empty url starts a
        // fetch, and a null data or apiData makes the check false instead of throwing.
        if (data?.apiData?.url?.isNotEmpty() == true) {
            fetchBottomSheetData()
        }
    }

    /**
     * Returns snackBarData under the interface's name.
     */
    override val buttonLiveData: MutableLiveData<GenericBottomSheetData.SnackBarData>
        get() = snackBarData

    /**
     * Returns itemsLiveData, the curated snippet list.
     */
    override val dismissLiveData: MutableLiveData<List<SnippetItem>>
        get() = itemsLiveData

    /**
     * Refetches with the current bottomSheetData.apiData. Like any fetch, it needs bottomSheetData
     * and its apiData to be non-null at call time.
     */
    override fun retry() = fetchBottomSheetData()

    /**
     * Requests the sheet from bottomSheetData.apiData, handles the result in the callback, and
     * publishes it through the same LiveData fields setData uses. The overlay states come in a
     * fixed order: loading, but only while no items have been posted; success on any response;
     * error if the response cannot be parsed. A failed request goes straight to error. The loading
     * overlay's retry listener also calls this method, so repeated taps start repeated requests.
     */
    fun fetchBottomSheetData() {
        // A refetch while items are already shown skips the loading overlay, so the sheet keeps
        // its current content until the response arrives.
        if (itemsLiveData.value == null) overlayData.value =
            buildOverlayData(
                NetworkResource.Status.LOADING
            )
        // bottomSheetData and its apiData must be non-null here, or the !! throws a
        // NullPointerException before any request is made. The network tag is read from
        // AppGlobals.commons and may be null.
        ClickActionApiHelper.fetchData(
            kotlin.jvm.internal.AppGlobals.commons?.networkTag,
            bottomSheetData?.apiData!!,
            object : NetworkCallback<Any?> {
                // Any failure posts only the error overlay. Items, buttons and texts keep their
                // previous values.
                override fun onFailure(throwable: Throwable?) {
                    overlayData.value = buildOverlayData(
                        NetworkResource.Status.ERROR
                    )
                }

                override fun onSuccess(genericBottomSheetResponse: Any?) {
                    // Success is posted before parsing, so a parse failure below replaces it with
                    // the error overlay.
                    overlayData.value = buildOverlayData(
                        NetworkResource.Status.SUCCESS
                    )
                    // The TypeToken keeps the generic argument, so Gson builds a
                    // GenericBottomSheetData inside the container and not a generic map.
                    val type = object : TypeToken<BaseResponseContainer<GenericBottomSheetData>>() {}.type
                    // Turns the untyped response into a JSON tree and reads it back into the typed
                    // container with the app's Gson. A missing commons object throws inside the
                    // try, so it is logged like any parse error and gives a null container.
                    // Exceptions are logged only when the shared uiInitProvider exists.
                    val container: BaseResponseContainer<*>? = try {
                        val communicator = kotlin.jvm.internal.AppGlobals.commons
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property communicator has not been initialized"
                            )
                        val gson = BaseGsonParser.getGson(GsonParserType.APP, communicator.appIdentifier)
                        gson.fromJson<BaseResponseContainer<*>?>(
                            gson.toJsonTree(genericBottomSheetResponse),
                            type
                        )
                    } catch (e: Exception) {
                        com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
                        null
                    }
                    if (container != null) {
                        // Applies to the response's items the same curation and spacing as
                        // setData, with the same null result when the provider is absent.
                        val snippetItems = com.facebook.internal.security.SharedAppState.uiInitProvider?.let { HomeListGenericSnippetCurator().curate((container.data as GenericBottomSheetData?)?.items) }
                        if (snippetItems != null) {
                            applySnippetSpacing(snippetItems)
                        }
                        // These flags are only ever raised here, never cleared, so a response
                        // without buttons keeps values set by an earlier load.
                        if ((container.data as GenericBottomSheetData?)?.bottomButton != null) {
                            hasPrimaryButton = true
                        }
                        if ((container.data as GenericBottomSheetData?)?.bottomButton2 != null) {
                            expanded = true
                        }
                        (container.data as GenericBottomSheetData?)?.header?.let {
                            headerData.value = it
                        }
                        // Items are posted before bottomSheetData is replaced. An observer that
                        // reads the data property while this value is delivered still gets the
                        // previous sheet.
                        itemsLiveData.value = snippetItems
                        // The response payload becomes the current data. A null payload makes
                        // bottomSheetData null, and the data getter then returns null.
                        bottomSheetData =
                            container.data as GenericBottomSheetData?

                        bottomSheetData
                            ?.items?.filter { item: SnippetResponseData ->
                                (item.snippetConfig?.shouldHide != true)
                            }
                            ?.forEach { snippetResponseData: SnippetResponseData ->
                                if (snippetResponseData.snippetData is SnippetItemListResponse<*>) {
                                    (snippetResponseData.snippetData as? SnippetItemListResponse<*>)?.items
                                        ?.filterIsInstance<FormFieldData>()
                                        ?.forEach { formFieldData: FormFieldData ->
                                            (formFieldData.payload as? FormField)?.let {
                                                // Only snippets whose shouldHide is not true, and
                                                // whose snippetData is a SnippetItemListResponse,
                                                // are scanned. Each FormFieldData whose payload is a
                                                // FormField goes through handleFormField to the
                                                // provider, and other payloads are skipped. For a
                                                // list holding two form fields and one label, the
                                                // provider gets two calls.
                                                handleFormField(
                                                    it
                                                )
                                            }
                                        }
                                    (snippetResponseData.snippetData as? SnippetItemListResponse<*>)?.items
                                        ?.filterIsInstance<CheckableFormField>()?.forEach { checkable ->
                                            if (checkable.isCheckEnabled() && checkable.isSelected) {
                                                // Checkable fields in the same list go through only
                                                // when they are both check-enabled and selected, and
                                                // only after all the FormFieldData items of that
                                                // list. A checkbox that is not selected is not
                                                // reported.
                                                handleFormField(checkable)
                                            }
                                        }
                                }
                            }
                        (container.data as GenericBottomSheetData?)?.bottomButton?.text
                        // Button, snackbar and horizontal button values come straight from the
                        // response payload and may be null. bottomButton gets no appearance
                        // rewrite on this path.
                        primaryButtonLiveData.value =
                            (container.data as GenericBottomSheetData?)?.bottomButton
                        secondaryButtonLiveData.value =
                            (container.data as GenericBottomSheetData?)?.bottomButton2
                        snackBarData.value =
                            (container.data as GenericBottomSheetData?)?.snackBarData
                        horizontalBottomButtonsLiveData.value =
                            (container.data as GenericBottomSheetData?)?.horizontalBottomButtons
                        // The error text is rebuilt from the new bottomSheetData. subtitleData is
                        // not rebuilt on this path and keeps whatever setData last put there.
                        textLiveData.value = TextData3.TextDataFactory.fromTextModel(
                            22,
                            bottomSheetData?.bottomText,
                            textColorRes = com.application.services.partner.R.color.sushi_red_500
                        )
                        bottomSheetConfig.value = bottomSheetData?.bottomSheetConfigData
                        durationLiveData.value = bottomSheetData?.heightRatio
                        closeEvent.value = null
                        // The cast depends on GenericBottomSheetData being a BaseTrackingData,
                        // which setData's own call to trackPageSuccess also depends on.
                        trackPageSuccess(container.data as BaseTrackingData?)
                        // Unlike setData, this posts the config with no snippetId check, and even
                        // when it is null.
                        autoScrollEvent.value =
                            (container.data as GenericBottomSheetData?)?.autoScrollConfig
                    } else {
                        // A null container means parsing failed. The error overlay replaces the
                        // success overlay posted above, and every other field keeps its earlier
                        // value.
                        overlayData.value = buildOverlayData(
                            NetworkResource.Status.ERROR
                        )
                    }
                }
            }
        )
    }

    /**
     * Returns a new overlay object for each call, chosen by the ordinal of the status, not its
     * name. Only the else branch checks connectivity and sets a retry listener.
     */
    private fun buildOverlayData(status: NetworkResource.Status): NitroOverlayData {
        val data = NitroOverlayData()
        // Ordinals follow the declaration order of NetworkResource.Status
        when (status.ordinal) {
            // Ordinals 0 and 2 only copy their own number into bottomOffset. noContentData,
            // clickListener and spanCount keep the defaults of a new NitroOverlayData.
            0 -> data.bottomOffset = 0
            2 -> data.bottomOffset = 2
            else -> {
                // With no application context this throws UninitializedPropertyAccessException,
                // and this method does not catch it.
                val context: Context = kotlin.jvm.internal.AppGlobals.appContext
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property application has not been initialized"
                    )
                // The connectivity system service is looked up by its string name.
                // activeNetworkInfo is null when there is no active network, and that case is
                // handled as offline.
                val activeNetworkInfo =
                    (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                // Connected gives noContentData type 1 and offline gives type 0. Both branches set
                // a listener that calls fetchBottomSheetData again, so tapping the overlay retries
                // either way.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    data.noContentData.type = 1
                    data.clickListener = ViewClickListener { fetchBottomSheetData() }
                } else {
                    data.noContentData.type = 0
                    data.clickListener = ViewClickListener { fetchBottomSheetData() }
                }
                // Every ordinal other than 0 and 2 gets spanCount 5 and bottomOffset 1, after the
                // connectivity-dependent fields are set.
                data.spanCount = 5
                data.bottomOffset = 1
            }
        }
        return data
    }

    /**
     * Sends the page success event and then any impression events for a data object, at most once
     * per object. Null data, or data already marked tracked, does nothing.
     */
    private fun trackPageSuccess(data: BaseTrackingData?) {
        if (data != null && !data.isTracked) {
            val provider = com.facebook.internal.security.SharedAppState.uiInitProvider
            if (provider != null) {
                // page_success is sent through PartnerAtomicTracker only when the shared
                // uiInitProvider exists.
                provider.getTracker()
                PartnerAtomicTracker.trackEvent(data, "page_success")
            }
            val impressionProvider = com.facebook.internal.security.SharedAppState.uiInitProvider
            if (impressionProvider != null) {
                impressionProvider.getTracker()
                val trackingDataList = data.trackingDataList
                if (trackingDataList != null) {
                    // Impressions are sent in a GlobalScope coroutine on Dispatchers.Default. They
                    // run off the caller's thread and are not cancelled when this view model is
                    // cleared. A null trackingDataList sends nothing.
                    GlobalScope.launch(kotlinx.coroutines.Dispatchers.Default) {
                        PartnerAtomicTracker.trackEvents(trackingDataList, "impression", null)
                    }
                }
            }
            // The object is marked tracked even when no provider was present, so no later call
            // sends its events.
            data.isTracked = true
        }
    }

    /**
     * From here on, most overrides pass their arguments to delegate. None of the forwarding
     * overrides writes the LiveData fields above, so a snippet event changes what the sheet shows
     * only if the provider acts on it. This one passes the refresh block flag; this class keeps no
     * refresh state.
     */
    override fun blockRefresh(block: Boolean) {
        delegate.blockRefresh(block)
    }

    /**
     * Cancelling is left to the provider. This class holds no pending options request to cancel.
     */
    override fun cancelFetchOptionsData(clickActionData: ApiCallActionData?) {
        delegate.cancelFetchOptionsData(clickActionData)
    }

    /**
     * Whether the input snippet has a pinned bottom button is reported to the provider.
     * primaryButtonLiveData is not changed here.
     */
    override fun changeZInputType4BottomButtonState(hasPinnedButton: Boolean) {
        delegate.changeZInputType4BottomButtonState(hasPinnedButton)
    }

    /**
     * The provider fetches the dropdown options, getting the dropdown, its anchor and the search
     * text unchanged. The results do not pass through this view model.
     */
    override fun fetchOptionsData(
        tag: DropdownData?,
        dropdownAnchor: ZDropdownLayoutData?,
        searchText: String?
    ) {
        delegate.fetchOptionsData(tag, dropdownAnchor, searchText)
    }

    override fun fireAction(clickActionData: ActionItemData?, receiver: BaseTrackingData?) {
        delegate.fireAction(clickActionData, null)
    }

    /**
     * A deeplink string is passed on as is, null included. This class opens nothing itself.
     */
    override fun fireDeeplink(deeplink: String?) {
        delegate.fireDeeplink(deeplink)
    }

    /**
     * Returns whatever action the provider picks for the type 72 snippet, possibly null.
     */
    override fun getRequiredClickActionForV2Type72(type: V2ImageTextSnippetDataType72?): ActionItemData? {
        return delegate.getRequiredClickActionForV2Type72(type)
    }

    /**
     * Read from the provider on every access. Nothing is cached here, so a change in the
     * provider's interval shows up at once.
     */
    override val throttledClickInterval: Long?
        get() = delegate.throttledClickInterval

    /**
     * The accordion tap callbacks hand their snippet to the provider. applySnippetSpacing is the
     * only place this class changes accordion data, and only its spacing.
     */
    override fun handleAccordionSnippetType15RightButtonTap(type: AccordionSnippetDataType15?) {
        delegate.handleAccordionSnippetType15RightButtonTap(type)
    }

    override fun handleAccordionSnippetType15Tap(type: AccordionSnippetDataType15?) {
        delegate.handleAccordionSnippetType15Tap(type)
    }

    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        delegate.handleAccordionSnippetType3Tap(type)
    }

    override fun handleAccordionSnippetType5Tap(type: AccordionSnippetDataType5?) {
        delegate.handleAccordionSnippetType5Tap(type)
    }

    override fun handleAccordionSnippetType7Tap(type: AccordionSnippetDataType7?) {
        delegate.handleAccordionSnippetType7Tap(type)
    }

    /**
     * Button presses go to the provider. The button objects in primaryButtonLiveData and
     * secondaryButtonLiveData are not changed by this class.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        delegate.handleButtonClickInteraction(actionItemData)
    }

    /**
     * Click actions go to the provider unchanged. This includes the update_app_appearance action
     * whose data setData may have rewritten.
     */
    override fun handleClickAction(clickAction: ActionItemData?) {
        delegate.handleClickAction(clickAction)
    }

    override fun handleClickActionEvent(
        clickAction: ActionItemData?,
        snippetInteractionProvider: SnippetClickHandlerData?,
        clickActionProvider: ActionContext?,
        actionResultListener: ActionResultListener?,
        interactionListener: ClickEventCallback?,
        itemView: View?
    ) {
        delegate.handleClickActionEvent(
            clickAction,
            snippetInteractionProvider,
            clickActionProvider,
            null,
            null,
            itemView
        )
    }

    /**
     * Also the target of the form-field scan in fetchBottomSheetData. Each visible FormField
     * payload and each selected checkable field in a fetched sheet reaches the provider through
     * this method, as well as direct calls from snippets.
     */
    override fun handleFormField(formField: FormField?) {
        delegate.handleFormField(formField)
    }

    override fun handleImageTextType14V2Clickaction(actionItemData: ActionItemData?) {
        delegate.handleImageTextType14V2Clickaction(actionItemData)
    }

    override fun OnImageTextSnippet13RightIconClicked(rightImageClickAction: ActionItemData?) {
        delegate.OnImageTextSnippet13RightIconClicked(rightImageClickAction)
    }

    override fun OnImageTextSnippetClicked13(item: ImageTextSnippetDataType13?) {
        delegate.OnImageTextSnippetClicked13(item)
    }

    /**
     * Returns subtitleData, which only setData fills, from bottomText1.
     */
    override val bottomTextLiveData: MutableLiveData<TextData3>
        get() = subtitleData

    override fun onCouponSnippetType1Clicked(data: CouponSnippetData?) {
        delegate.onCouponSnippetType1Clicked(data)
    }

    /**
     * The dismiss flag is passed on as received. This class does not post to closeEvent in
     * response.
     */
    override fun onActionItemClicked(data: ActionItemData?, andDismissBottomSheet: Boolean) {
        delegate.onActionItemClicked(data, andDismissBottomSheet)
    }

    override fun onCartItemSnippetType1ButtonClicked(actionItemData: ActionItemData?) {
        delegate.onCartItemSnippetType1ButtonClicked(actionItemData)
    }

    override fun onCartItemSnippetType1StepperIncrement(data: ActionItemData?) {
        delegate.onCartItemSnippetType1StepperIncrement(data)
    }

    override fun onCartItemSnippetType1StepperDecrement(data: ActionItemData?) {
        delegate.onCartItemSnippetType1StepperDecrement(data)
    }

    override fun onCartItemSnippetType1HorizontalImageClicked(data: ActionItemData?) {
        delegate.onCartItemSnippetType1HorizontalImageClicked(data)
    }

    /**
     * Animation completion ids go to the provider; no animation state is kept here.
     */
    override fun onAnimationComplete(id: String?) {
        delegate.onAnimationComplete(id)
    }

    override fun handleMultilineTextSnippetType4ClickAction(item: ActionItemData?) {
        delegate.handleMultilineTextSnippetType4ClickAction(item)
    }

    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?) {
        delegate.onActionSnippetType3ButtonClick(actionItemData)
    }

    override fun handleInputTypeClickAction(item: ActionItemData?, actionContext: ActionContext?) {
        delegate.handleInputTypeClickAction(item, actionContext)
    }

    /**
     * A keyboard back press on a form field is passed on with the non-null field it was given.
     */
    override fun handleKeyboardBackPressed(item: FormField) {
        delegate.handleKeyboardBackPressed(item)
    }

    /**
     * Exceptions raised by snippets are logged by the provider. This class's own parse errors go
     * through uiInitProvider instead.
     */
    override fun logAndPrintException(exception: Exception?) {
        delegate.logAndPrintException(exception)
    }

    override fun handleInputTypeBottomButtonClickAction(
        item: ActionItemData?,
        actionContext: ActionContext?
    ) {
        delegate.handleInputTypeBottomButtonClickAction(item, actionContext)
    }

    /**
     * The interactive type 1 callbacks that follow pass their ids, states and flags to the
     * provider, which holds any animation or button state these snippets need.
     */
    override fun interactiveSnippetType1ButtonClick(
        actionItemData: InteractiveSnippetDataType1?,
        id: String?,
        state: Boolean
    ) {
        delegate.interactiveSnippetType1ButtonClick(actionItemData, id, state)
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
        delegate.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        delegate.interactiveSnippetType1TailRadioButtonClick()
    }

    override fun interactiveSnippetType1AnimationEnd(id: ActionItemData?) {
        delegate.interactiveSnippetType1AnimationEnd(id)
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String?) {
        delegate.interactiveSnippetType1UpdateButtonState(state)
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(state: Boolean) {
        delegate.interactiveSnippetType1UpdateAnimationPlayedFlag(state)
    }

    override fun interactiveSnippetType1UpdatePauseState(state: Boolean) {
        delegate.interactiveSnippetType1UpdatePauseState(false)
    }

    override fun interactiveSnippetType1UpdateFallback(state: Boolean) {
        delegate.interactiveSnippetType1UpdateFallback(state)
    }

    /**
     * The Boolean answer comes from the provider. This class does not decide whether a radio
     * snippet may change its value.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(item: Boolean): Boolean {
        return delegate.isRadioButtonSnippet3NewSelectedValueAllowed(item)
    }

    /**
     * Same as the type 3 check, for radio snippet type 4. Its initial selection was set by
     * applySnippetSpacing from the theme state.
     */
    override fun isRadioButtonSnippet4NewSelectedValueAllowed(item: Boolean): Boolean {
        return delegate.isRadioButtonSnippet4NewSelectedValueAllowed(item)
    }

    /**
     * Carousel closes, views and item clicks pass their action and gallery data unchanged. The
     * carousel's content is not changed here.
     */
    override fun onCarouselCloseIconClicked(
        actionItemData: ActionItemData?,
        data: ZCarouselGalleryRvData?
    ) {
        delegate.onCarouselCloseIconClicked(actionItemData, data)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        delegate.onCarouselGalleryViewed(data)
    }

    override fun onCarouselBottomRightTagClicked(
        actionItemData: ActionItemData?,
        item: ZCarouselGalleryRvData?,
        uiTrackingData: UiTrackingData?
    ) {
        delegate.onCarouselBottomRightTagClicked(actionItemData, item, uiTrackingData)
    }

    override fun onCarouselItemButtonClicked(data: ActionItemData?) {
        delegate.onCarouselItemButtonClicked(data)
    }

    override fun onCarouselTouch() {
        delegate.onCarouselTouch()
    }

    /**
     * The rating value is passed on with its action; this class does not check its range.
     */
    override fun onCarouselType9ItemRatingClicked(ratingValue: Int, data: ActionItemData?) {
        delegate.onCarouselType9ItemRatingClicked(ratingValue, data)
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem?) {
        delegate.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        actionData: ActionItemData?,
        data: SnippetItem?
    ) {
        delegate.onCarouselGalleryItemActionButtonClicked(actionData, data)
    }

    override fun onAddRatingSnippetType2BottomButtonClicked(actionData: ActionItemData?) {
        delegate.onAddRatingSnippetType2BottomButtonClicked(actionData)
    }

    override fun onAddRattingSnippetType2RatingChanged(data: ActionItemData?, ratingValue: Int?) {
        delegate.onAddRattingSnippetType2RatingChanged(data, ratingValue)
    }

    override fun onAddRattingSnippetType1RatingChanged(
        data: ActionItemData?,
        ratingValue: Int?,
        source: String?
    ) {
        delegate.onAddRattingSnippetType1RatingChanged(data, ratingValue, source)
    }

    override fun onBottomContainerButtonClicked(actionData: ActionItemData?) {
        delegate.onBottomContainerButtonClicked(actionData)
    }

    override fun onBottomButtonClickHandled(actionData: ActionItemData?) {
        delegate.onBottomButtonClickHandled(actionData)
    }

    override fun onButtonClicked(actionData: ActionItemData?, type: TimerSnippetDataType2?) {
        delegate.onButtonClicked(actionData, type)
    }

    /**
     * Calculation snippet clicks go to the provider with their snippet data.
     */
    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        delegate.onCalculationItemClick(data)
    }

    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?) {
        delegate.onCounterSnippetType1ButtonClicked(data)
    }

    override fun onClickActionTriggered(actionData: ActionItemData?) {
        delegate.onClickActionTriggered(actionData)
    }

    override fun onActionItem1Clicked(actionData: ActionItemData?) {
        delegate.onActionItem1Clicked(actionData)
    }

    override fun onActionItem2Clicked(actionData: ActionItemData?) {
        delegate.onActionItem2Clicked(actionData)
    }

    /**
     * Checkbox state changes are reported only through the provider. The form-field scan in
     * fetchBottomSheetData reads selection only once, when a response is parsed.
     */
    override fun onCheckboxStateChanged(actionData: ActionItemData?) {
        delegate.onCheckboxStateChanged(actionData)
    }

    override fun onCollapsibleItemClicked(actionData: ZCollapsibleButtonRendererData?) {
        delegate.onCollapsibleItemClicked(actionData)
    }

    override fun onBGActionButtonClicked(actionData: ActionItemData?) {
        delegate.onBGActionButtonClicked(actionData)
    }

    override fun handlePreSelectedRadioButtonSnippet7(texData: RadioButtonType7Data?) {
        delegate.handlePreSelectedRadioButtonSnippet7(texData)
    }

    override fun handleResCardType3ClickActions(data: ActionItemData?) {
        delegate.handleResCardType3ClickActions(data)
    }

    override fun handleV4Type2SnippetClick(data: ActionItemData?) {
        delegate.handleV4Type2SnippetClick(data)
    }

    /**
     * Media request counting is kept entirely by the provider.
     */
    override fun incrementMediaRequestCount() {
        delegate.incrementMediaRequestCount()
    }

    override fun handleV2ImageTextSnippetType16Tap(item: ZV2ImageTextSnippetDataType16?) {
        delegate.handleV2ImageTextSnippetType16Tap(item)
    }

    override fun handleMastHeadClickAction(data: ActionItemData?) {
        delegate.handleMastHeadClickAction(data)
    }

    /**
     * Sound toggles pass both the new state and the masthead snippet to the provider.
     */
    override fun handleSoundStateChanged(shouldEnable: Boolean, type: MastHeadVideoSnippetDataType1?) {
        delegate.handleSoundStateChanged(shouldEnable, type)
    }

    /**
     * Scroll and video-duration tracking go through the provider. Page success and impressions go
     * through trackPageSuccess instead.
     */
    override fun handleScrollEventTracking(
        uiTrackingData: UiTrackingData?,
        viewPagerEventData: ViewPagerEventData?
    ) {
        delegate.handleScrollEventTracking(uiTrackingData, viewPagerEventData)
    }

    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {
        delegate.handleSelectionConfig(data)
    }

    override fun handleVideoDurationTracking(
        uiTrackingData: UiTrackingData?,
        pageNumber: Int,
        duration: Long?
    ) {
        delegate.handleVideoDurationTracking(uiTrackingData, pageNumber, duration)
    }

    override fun handleV341PillsClickAction(item: ActionItemData?) {
        delegate.handleV341PillsClickAction(item)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        cta: ActionItemData?,
        type: ZV2ImageTextSnippetDataType27?
    ) {
        delegate.handleZV2ImageTextSnippetType27ViewClick(cta, type)
    }

    /**
     * Expanding a type 1 accordion does not change the spacing applySnippetSpacing gave it. The
     * provider gets the non-null snippet as received.
     */
    override fun onAccordionSnippetType1ExpandClicked(type: AccordionSnippetDataType1) {
        delegate.onAccordionSnippetType1ExpandClicked(type)
    }

    override fun onAccordionSnippetType12ItemClicked(actionData: ActionItemData?) {
        delegate.onAccordionSnippetType12ItemClicked(actionData)
    }

    override fun onAccordion8ExpandCollapseButtonClicked(expanded: Boolean?) {
        delegate.onAccordion8ExpandCollapseButtonClicked(expanded)
    }

    override fun onAccordion8TitleButtonClicked(actionData: ActionItemData?) {
        delegate.onAccordion8TitleButtonClicked(actionData)
    }

    override fun onAccordion8RightButtonClicked(actionData: ActionItemData?) {
        delegate.onAccordion8RightButtonClicked(actionData)
    }

    override fun onAccordion8BottomButtonClicked(actionData: ActionItemData?) {
        delegate.onAccordion8BottomButtonClicked(actionData)
    }

    /**
     * The checked state and the checkbox data are passed in the order received.
     */
    override fun onCheckBox3Tapped(checked: Boolean, data: ImageTextCheckBox3Data?) {
        delegate.onCheckBox3Tapped(checked, data)
    }

    override fun handleOtpTypeTextChange(
        otpComponentSnippetDataType1: ActionItemData?,
        actionContext: ActionContext?,
        otp: String?,
        editType: Int,
        requestMap: Map<String, Any>?,
        otpCallback: BaseTrackingData?,
        snippetTime: Map<String, String>?
    ) {
        delegate.handleOtpTypeTextChange(
            otpComponentSnippetDataType1,
            null,
            otp,
            editType,
            requestMap,
            otpCallback,
            snippetTime
        )
    }

    /**
     * The two OTP bottom-button callbacks pass the action context unchanged.
     */
    override fun handleOtpTypeBottomButton1ClickAction(
        item: ActionItemData?,
        actionContext: ActionContext?
    ) {
        delegate.handleOtpTypeBottomButton1ClickAction(item, actionContext)
    }

    override fun handleOtpTypeBottomButton2ClickAction(
        item: ActionItemData?,
        actionContext: ActionContext?
    ) {
        delegate.handleOtpTypeBottomButton2ClickAction(item, actionContext)
    }

    override fun handleMastHeadScratchCardClickEvent(
        actionItemData: ActionItemData?,
        mastHeadScratchCardDataType1: MastHeadScratchCardDataType1?
    ) {
        delegate.handleMastHeadScratchCardClickEvent(actionItemData, mastHeadScratchCardDataType1)
    }

    /**
     * Focus changes of the custom tip card pass the focus flag, the pill and the type 3 tips
     * snippet together.
     */
    override fun onCustomCardTipAmountFocusChanged(
        hasFocus: Boolean,
        item: ZTipPillViewData?,
        dataType3: TipsSnippetDataType3?
    ) {
        delegate.onCustomCardTipAmountFocusChanged(hasFocus, item, dataType3)
    }

    override fun onCustomCardEditTextFocusChanged(
        hasFocus: Boolean,
        item: ZTipPillViewData?,
        dataType3: TipsSnippetDataType3?
    ) {
        delegate.onCustomCardEditTextFocusChanged(hasFocus, item, dataType3)
    }

    override fun onCheckoutClicked(item: ActionItemData?) {
        delegate.onCheckoutClicked(item)
    }

    override fun onChangePaymentClicked(item: ActionItemData?) {
        delegate.onChangePaymentClicked(item)
    }

    override fun onApplyPromoClicked(data: PromoCardData?) {
        delegate.onApplyPromoClicked(data)
    }

    /**
     * Returns the provider's stored flag for this animation. The matching setter near the end of
     * the class also forwards, so the provider owns the value.
     */
    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean {
        return  delegate.hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation()
    }

    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetType77Data?) {
        delegate.handleV2ImageTextSnippetType77Interaction(data)
    }

    override fun onCrystalSnippetType10ImageClicked(data: ActionItemData?) {
        delegate.onCrystalSnippetType10ImageClicked(data)
    }

    /**
     * Expression bodies like this one return the provider's value directly.
     */
    override fun haveShownSaveTipCheckboxAnimation() = delegate.haveShownSaveTipCheckboxAnimation()

    override fun haveShownPureVegFleetCheckboxAnimation() = delegate.haveShownPureVegFleetCheckboxAnimation()

    /**
     * Copy taps carry the non-null share data. This class does no clipboard work.
     */
    override fun onCopyTapped(zvShareSnippetUiData: ShareSnippetUiData) {
        delegate.onCopyTapped(zvShareSnippetUiData)
    }

    /**
     * All five audio instruction values are passed on in order. The play/pause flag comes first.
     */
    override fun onAudioInstructionUpdated(
        changePlayPause: Boolean,
        data: InstructionsV4Data?,
        instructionId: String?,
        value: String?,
        actionContext: ActionContext?
    ) {
        delegate.onAudioInstructionUpdated(changePlayPause, data, instructionId, value, actionContext)
    }

    override fun onCrystalVideoSnippetType1Clicked(actionData: ActionItemData?) {
        delegate.onCrystalVideoSnippetType1Clicked(actionData)
    }

    override fun onDetailPageAnimationCompleted() {
        delegate.onDetailPageAnimationCompleted()
    }

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionData: ActionItemData?) {
        delegate.onCrystalHeaderBannerSnippetType1ButtonClicked(actionData)
    }

    override fun onCrystalHeaderBannerSnippetType1Clicked(actionData: ActionItemData?) {
        delegate.onCrystalHeaderBannerSnippetType1Clicked(actionData)
    }

    override fun onCrystalHeaderBannerRightIconClicked(actionData: ActionItemData?) {
        delegate.onCrystalHeaderBannerRightIconClicked(actionData)
    }

    override fun onCrystalSnippetV2Type2Clicked(actionData: ActionItemData?) {
        delegate.onCrystalSnippetV2Type2Clicked(actionData)
    }

    override fun onCrystalSnippetV2Type2RightIconClick(actionData: ActionItemData?) {
        delegate.onCrystalSnippetV2Type2RightIconClick(actionData)
    }

    override fun onCrystalSnippetType5ExpandCollapseClick(
        type: CrystalSnippetDataType5,
        expanded: Boolean?
    ) {
        delegate.onCrystalSnippetType5ExpandCollapseClick(type, expanded)
    }

    override fun onCrystalSnippetType5Clicked(actionData: ActionItemData?) {
        delegate.onCrystalSnippetType5Clicked(actionData)
    }

    override fun onCrystalSnippetType5ImageExpanded(actionData: ActionItemData?) {
        delegate.onCrystalSnippetType5ImageExpanded(actionData)
    }

    /**
     * The crystal snippet callbacks pass their non-null snippet and any action data unchanged.
     */
    override fun onCrystalSnippet1Clicked(item: CrystalSnippetDataType1) {
        delegate.onCrystalSnippet1Clicked(item)
    }

    /**
     * The click type Int goes through unread.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        actionData: ActionItemData,
        crystalSnippetDataType1: CrystalSnippetDataType1,
        clickType: Int
    ) {
        delegate.onCrystalSnippet1RatingViewClicked(actionData, crystalSnippetDataType1, clickType)
    }

    override fun onCrystalSnippet1RatingStarBarClicked(
        postOrderReviewActionData: PostOrderReviewActionData?,
        data: CrystalSnippetDataType1?,
        startBarPos: Int
    ) {
        delegate.onCrystalSnippet1RatingStarBarClicked(postOrderReviewActionData, data, startBarPos)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        delegate.onBottomButtonClicked(data)
    }

    override fun onCrystalSnippetType9Clicked(actionData: ActionItemData?) {
        delegate.onCrystalSnippetType9Clicked(actionData)
    }

    override fun onCrystalSnippetType9ButtonClicked(buttonData: ActionItemData?) {
        delegate.onCrystalSnippetType9ButtonClicked(buttonData)
    }

    override fun onCrystalSnippetType9RatingClicked(ratingValue: Int, actionData: ActionItemData?) {
        delegate.onCrystalSnippetType9RatingClicked(ratingValue, actionData)
    }

    override fun handleV2ImageTextSnippetType69Interaction(type: V2ImageTextSnippetDataType69?) {
        delegate.handleV2ImageTextSnippetType69Interaction(type)
    }

    /**
     * Returns expanded, which is true once data with a bottomButton2 has been loaded. It is never
     * null, even though the type allows it.
     */
    override fun isCompactLayout(): Boolean? {
        return expanded
    }

    /**
     * Billboard page selection and clicks pass the page number with the view pager data.
     */
    override fun onBillBoardType1PageSelected(pageNumber: Int, data: ViewPagerV2Data?) {
        delegate.onBillBoardType1PageSelected(pageNumber, data)
    }

    override fun onBillBoardType1Clicked(pageNumber: Int, data: ViewPagerV2Data?) {
        delegate.onBillBoardType1Clicked(pageNumber, data)
    }

    override fun onAudioPillClick(audioData: LocationAudioData?) {
        delegate.onAudioPillClick(audioData)
    }

    override fun onCheckboxInstructionPillClicked(
        instructionData: InstructionsV4Data?,
        checkBox: ImageTextCheckBox3Data?,
        instructionId: String?,
        actionContext: ActionContext?
    ) {
        delegate.onCheckboxInstructionPillClicked(instructionData, checkBox, instructionId, actionContext)
    }

    override fun onAudioPillCancelled(audioData: ActionItemData?) {
        delegate.onAudioPillCancelled(audioData)
    }

    /**
     * Collection interactions pass an untyped item and its Int unchanged.
     */
    override fun onCollectionsInteracted(collectionsData: Any?, position: Int) {
        delegate.onCollectionsInteracted(collectionsData, position)
    }

    /**
     * This and the other player callbacks with empty bodies ignore their events. The view model
     * does not track playback state. Video tracking calls such as trackPlay further down are
     * forwarded instead.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) { }

    override fun onCues(cueGroup: CueGroup) { }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) { }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) { }

    /**
     * Returns closeEvent, written with null after each successful load.
     */
    override fun getDismissEvent(): SingleLiveEvent<Void?> = closeEvent

    /**
     * Returns overlayData, which carries the loading, success and error overlays from
     * buildOverlayData.
     */
    override fun getFooterLiveData(): MutableLiveData<NitroOverlayData?> {
        return overlayData
    }

    /**
     * Returns bottomSheetConfig, the sheet configuration from the latest load.
     */
    override fun getOverlayLiveData(): MutableLiveData<GenericBottomSheetData.BottomSheetConfigData?> {
        return bottomSheetConfig
    }

    /**
     * Returns the same event object as the autoScrollEvent property.
     */
    override fun getAutoScrollEvent(): SingleLiveEvent<GenericBottomSheetData.AutoScrollConfig?> {
        return autoScrollEvent
    }

    /**
     * From here, several overrides are single-expression bodies that return whatever the provider
     * returns, with the same arguments.
     */
    override fun onDropdownItemClicked(type: FormFieldDataType2?, data: ActionItemData?) = delegate.onDropdownItemClicked(type, data)

    override fun onEditButtonClick(data: ActionItemData?) = delegate.onEditButtonClick(data)

    override fun onErrorButtonClicked(data: ButtonData?) = delegate.onErrorButtonClicked(data)

    override fun onErrorStateChanged(isError: Boolean) = delegate.onErrorStateChanged(isError)

    /**
     * Player event batches are dropped; the expression body returns Unit.
     */
    override fun onEvents(player: Player, events: Player.Events) = Unit

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data) = delegate.onExpandableFormSnippetType1Clicked(data)

    override fun onExpandableFormSnippetType1RightButtonClicked(data: ActionItemData) = delegate.onExpandableFormSnippetType1RightButtonClicked(data)

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data) = delegate.onExpandableTextClicked(data)

    /**
     * Favourite interactions pass an untyped item and its position.
     */
    override fun onFavInteracted(item: Any?, position: Int) = delegate.onFavInteracted(item, position)

    override fun onFeedbackButtonClicked(data: ActionItemData?, position: Int?) = delegate.onFeedbackButtonClicked(data, position)

    override fun onFilterSnippetItemClicked(data: FilterBaseData?) = delegate.onFilterSnippetItemClicked(data)

    override fun onFilterType1Clicked(type: FilterDataType1?) = delegate.onFilterType1Clicked(type)

    override fun onFilterType1RadioBoxClicked(data: FilterType1RadioItemData?, value: String?) = delegate.onFilterType1RadioBoxClicked(data, value)

    override fun onFilterType1RightButtonClicked(data: ActionItemData?) = delegate.onFilterType1RightButtonClicked(data)

    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, type: FilterDataType7?) = delegate.onFilterType7CheckBoxChanged(isChecked, type)

    override fun onFirstButtonClicked(type: CrystalSnippetDataType2?) = delegate.onFirstButtonClicked(type)

    override fun onFocusChange(hasFocus: Boolean) = delegate.onFocusChange(hasFocus)

    override fun onFooterType3Clicked(data: ActionItemData?) = delegate.onFooterType3Clicked(data)

    /**
     * The form action button passes the form data, the current text and the view together.
     */
    override fun onFormActionButtonClicked(type: ZFormSnippetDataType1?, s: CharSequence?, view: View?) = delegate.onFormActionButtonClicked(type, s, view)

    override fun onFormFieldType2FocusClear(hasFocus: Boolean) = delegate.onFormFieldType2FocusClear(hasFocus)

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) = delegate.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)

    override fun onFormFieldType2SnippetInteracted(type: FormFieldDataType2?, data: ActionItemData?, snippetList: List<ActionItemData>?) = delegate.onFormFieldType2SnippetInteracted(type, data, snippetList)

    override fun onFormFieldType2TextboxEditTextFocusChange(root: View?, textboxView: TextBoxSnippet, hasFocus: Boolean) = delegate.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, hasFocus)

    override fun onFormFieldType3SnippetInteracted(item: FormFieldDataType3?) = delegate.onFormFieldType3SnippetInteracted(item)

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) = delegate.onFormSnippetEditTextHasFocus(type)

    /**
     * A full-screen request passes the video data and its playback info, both non-null.
     */
    override fun onFullScreenClicked(videoData: BaseVideoData, playbackInfo: PlaybackInfo) = delegate.onFullScreenClicked(videoData, playbackInfo)

    override fun onGiftCardsTransactionClicked(clickData: TransactionItemData) = delegate.onGiftCardsTransactionClicked(clickData)

    override fun onHeaderSnippetType7BottomContainerButtonClicked(type: HeaderSnippetDataType7?) = delegate.onHeaderSnippetType7BottomContainerButtonClicked(type)

    override fun onHeaderType2Clicked(headerData: SnippetHeaderType2Data?) = delegate.onHeaderType2Clicked(headerData)

    override fun onHeaderType2RightButtonClicked(headerData: SnippetHeaderType2Data?) = delegate.onHeaderType2RightButtonClicked(headerData)

    override fun onHeaderType3Clicked(headerData: SnippetHeaderType3Data?) = delegate.onHeaderType3Clicked(headerData)

    override fun onHeaderType4Clicked(v: SnippetHeaderType4DataV2?) = delegate.onHeaderType4Clicked(v)

    override fun onHorizontalListActionClicked(type: ZHorizontalListActionData?) = delegate.onHorizontalListActionClicked(type)

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) = delegate.onHorizontalListActionViewed(data)

    /**
     * The button text and the list provider are passed in the order received.
     */
    override fun onHorizontalRVItemInteraction(buttonText: String, clickAction: ItemListProvider) = delegate.onHorizontalRVItemInteraction(buttonText, clickAction)

    override fun onHorizontalRailImpression(horizontalRvData: ItemListProvider, view: View?) = delegate.onHorizontalRailImpression(horizontalRvData, view)

    override fun onImageTextSnippetDataType32ActionButtonClicked(snippetData: ImageTextSnippetType32Data?) = delegate.onImageTextSnippetDataType32ActionButtonClicked(snippetData)

    override fun onImageTextSnippetDataType32Clicked(snippetData: ImageTextSnippetType32Data?) = delegate.onImageTextSnippetDataType32Clicked(snippetData)

    override fun onImageTextSnippetDataType32Image2Clicked(snippetData: ImageTextSnippetType32Data?) = delegate.onImageTextSnippetDataType32Image2Clicked(snippetData)

    override fun onImageTextSnippetDataType33Clicked(type: V2ImageTextSnippetDataType33?) = delegate.onImageTextSnippetDataType33Clicked(type)

    override fun onImageTextSnippetDataType34BottomContainerClicked(
        bottomContainer: V2ImageTextSnippetDataType34BottomContainer?
    ) = delegate.onImageTextSnippetDataType34BottomContainerClicked(bottomContainer)

    override fun onImageTextSnippetDataType34Clicked(type: V2ImageTextSnippetDataType34?) = delegate.onImageTextSnippetDataType34Clicked(type)

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) = delegate.onImageTextSnippetType11Click(type)

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) = delegate.onImageTextSnippetType33Clicked(data)

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) = delegate.onImageTextSnippetType33CrossButtonClicked(data)

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) = delegate.onImageTextSnippetType33Impression(data)

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33?) = delegate.onImageTextSnippetType33TopRightButtonClicked(data)

    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) = delegate.onImageTextType10BottomButtonClick(type)

    /**
     * Clicks and impressions of V2ImageTextSnippetDataType14 go to the provider. The four-sided
     * padding those snippets show was set in applySnippetSpacing.
     */
    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) = delegate.onImageTextType14V2Impression(type)

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) = delegate.onImageTextType14V2RightActionClick(type)

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) = delegate.onImageTextType15V2ActionClick(type)

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) = delegate.onImageTextType15V2BottomActionClick(type)

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) = delegate.onImageTextType15V2RightActionClick(type)

    override fun onImageTextType16Click(type: ImageTextSnippetDataType16?) = delegate.onImageTextType16Click(type)

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) = delegate.onImageTextType17Click(type)

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) = delegate.onImageTextType18Click(type)

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) = delegate.onImageTextType18Impression(type)

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) = delegate.onImageTextType18OverlayImageClick(data)

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) = delegate.onImageTextType1Click(type)

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) = delegate.onImageTextType1V2Click(type)

    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) = delegate.onImageTextType21Click(type)

    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) = delegate.onImageTextType21Impression(type)

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) = delegate.onImageTextType22Click(type)

    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) = delegate.onImageTextType22Impression(type)

    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) = delegate.onImageTextType23Click(type)

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) = delegate.onImageTextType25Click(type)

    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) = delegate.onImageTextType26ItemClicked(type)

    override fun onImageTextType26ItemViewed(type: ImageTextSnippetDataType26?) = delegate.onImageTextType26ItemViewed(type)

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) = delegate.onImageTextType2Click(type)

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) = delegate.onImageTextType2V2Click(type)

    /**
     * Taps on ImageTextSnippetDataType30 go to the provider. The pixel image size and the
     * position-based spacing these snippets display were set in applySnippetSpacing.
     */
    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) = delegate.onImageTextType30Click(type)

    override fun onImageTextType30RightButtonClick(type: ImageTextSnippetDataType30?) = delegate.onImageTextType30RightButtonClick(type)

    override fun onImageTextType30RightIconClick(data: ActionItemData?) = delegate.onImageTextType30RightIconClick(data)

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) = delegate.onImageTextType31Click(data)

    override fun onImageTextType33ButtonClick(data: ActionItemData?) = delegate.onImageTextType33ButtonClick(data)

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) = delegate.onImageTextType35Click(type)

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) = delegate.onImageTextType3Click(type)

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) = delegate.onImageTextType3V2Click(type)

    override fun onImageTextType41Click(type: ImageTextSnippetDataType41?) = delegate.onImageTextType41Click(type)

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) = delegate.onImageTextType42Click(type)

    override fun onImageTextType43ButtonClick(clickAction: ButtonData?, type: ImageTextSnippetDataType43?) = delegate.onImageTextType43ButtonClick(clickAction, type)

    override fun onImageTextType43Click(clickAction: ActionItemData?, type: ImageTextSnippetDataType43?) = delegate.onImageTextType43Click(clickAction, type)

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) = delegate.onImageTextType4Click(type)

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) = delegate.onImageTextType5Click(type)

    /**
     * The view is passed inside a WeakReference, and this class keeps no copy of it.
     */
    override fun onImageTextType5TopRightIconClick(data: ActionItemData?, viewWeakReference: WeakReference<View>?) = delegate.onImageTextType5TopRightIconClick(data, viewWeakReference)

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) = delegate.onImageTextType6Click(type)

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) = delegate.onImageTextType6V2Click(type)

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) = delegate.onImageTextType7Click(type)

    /**
     * Actions on V2ImageTextSnippetDataType10 reach the provider. The margins these snippets show
     * came from applySnippetSpacing.
     */
    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) = delegate.onImageTextType7V10ActionClick(type)

    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) = delegate.onImageTextType7V2Click(type)

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) = delegate.onImageTextType8Click(data)

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) = delegate.onImageTextType9Click(data)

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) = delegate.onImageTextType9V2Click(type)

    override fun onImageTimerSnippetType1Clicked(data: ActionItemData?) = delegate.onImageTimerSnippetType1Clicked(data)

    /**
     * The filter map of snippet lists is passed on unchanged, without curation or spacing.
     */
    override fun onInfoRailType16FilterItemClicked(clickAction: ActionItemData?, itemList: Map<String, List<SnippetItem>>?) = delegate.onInfoRailType16FilterItemClicked(clickAction, itemList)

    override fun onInfoRailType3Clicked(actionItemData: ActionItemData?, uiTrackingData: UiTrackingData?) = delegate.onInfoRailType3Clicked(actionItemData, uiTrackingData)

    override fun onInfoRailType4Clicked(clickAction: ActionItemData?) = delegate.onInfoRailType4Clicked(clickAction)

    override fun onInfoRailType4RightIconClicked(clickAction: ActionItemData?) = delegate.onInfoRailType4RightIconClicked(clickAction)

    /**
     * The info rail type 5 animation start and finish events let the provider track the animation.
     * No state is kept here.
     */
    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        delegate.onInfoRailType5AnimationFinished(data)
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        delegate.onInfoRailType5AnimationStarted(data)
    }

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        delegate.onInfoRailType5ButtonClicked(data)
    }

    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?) {
        delegate.onInfoRailType7BottomViewClick(data)
    }

    override fun onInfoRailType8ButtonClick(data: ButtonData?, id: String?) {
        delegate.onInfoRailType8ButtonClick(data, id)
    }

    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        delegate.onInfoRailType9ButtonClick(data)
    }

    override fun onInfoType7ButtonClicked(data: ButtonData?) {
        delegate.onInfoType7ButtonClicked(data)
    }

    override fun onInstructionParamsUpdated(params: String?) {
        delegate.onInstructionParamsUpdated(params)
    }

    override fun onInteractiveSnippetType2Clicked(data: InteractiveSnippetDataType2?) {
        delegate.onInteractiveSnippetType2Clicked(data)
    }

    override fun onInteractiveSnippetType2RightImageClicked(data: InteractiveSnippetDataType2?) {
        delegate.onInteractiveSnippetType2RightImageClicked(data)
    }

    override fun onInteractiveSnippetType3Clicked(data: InteractiveSnippetDataType3?) {
        delegate.onInteractiveSnippetType3Clicked(data)
    }

    override fun onInteractiveSnippetType3DropdownClicked(data: ActionItemData) {
        delegate.onInteractiveSnippetType3DropdownClicked(data)
    }

    override fun onInteractiveSnippetType4DropdownClicked(data: ActionItemData?) {
        delegate.onInteractiveSnippetType4DropdownClicked(data)
    }

    /**
     * Loading-state changes from the player are ignored, like the other player callbacks.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onItemClicked(item: RailItemsData?) {
        delegate.onItemClicked(item)
    }

    override fun onKnowMoreClicked(data: PromoCardData?, action: SnippetItem?) {
        delegate.onKnowMoreClicked(data, action)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        delegate.onLeftImageClicked(data)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    /**
     * The metadata stepper callbacks pass the YProvider unchanged.
     */
    override fun onMaxQuantityAdded(metaData: YProvider?) {
        delegate.onMaxQuantityAdded(metaData)
    }

    override fun onMediaHeaderWithUIConfigIconClicked(action: ActionItemData?, id: String?) {
        delegate.onMediaHeaderWithUIConfigIconClicked(action, id)
    }

    override fun onMediaHeaderWithUIConfigViewed(item: MediaHeaderWithUIConfigData?) {
        delegate.onMediaHeaderWithUIConfigViewed(item)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {
        delegate.onMenuItemDescriptionExpanded(data)
    }

    override fun onMetadata(metadata: Metadata) {
    }

    override fun onMetadataInterfaceStepperDecrementClicked(metaData: YProvider?) {
        delegate.onMetadataInterfaceStepperDecrementClicked(metaData)
    }

    /**
     * Returns the provider's Boolean for the increment. This class does not decide whether the
     * increment is accepted.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(metaData: YProvider?): Boolean {
        return delegate.onMetadataInterfaceStepperIncrementClicked(metaData)
    }

    override fun onMetadataInterfaceStepperTapped(metaData: YProvider?) {
        delegate.onMetadataInterfaceStepperTapped(metaData)
    }

    override fun onMetdataInterfaceItemViewed(metaData: YProvider?) {
        delegate.onMetdataInterfaceItemViewed(metaData)
    }

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2?) {
        delegate.onMiddleButtonClicked(data)
    }

    override fun onMultiImageClicked(item: ActionItemData?) {
        delegate.onMultiImageClicked(item)
    }

    override fun onMultiLineTextSnippetType10BottomTagClicked(action: ActionItemData) {
        delegate.onMultiLineTextSnippetType10BottomTagClicked(action)
    }

    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10) {
        delegate.onMultiLineTextSnippetType10Clicked(data)
    }

    override fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11) {
        delegate.onMultiLineTextSnippetType11Clicked(data)
    }

    override fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12?) {
        delegate.onMultiLineTextSnippetType12Clicked(data)
    }

    /**
     * Button and snippet clicks on MultilineTextSnippetDataType1 go to the provider. The extra or
     * page-side spacing those snippets got in applySnippetSpacing is not changed.
     */
    override fun onMultilineButtonClicked(action: ActionItemData?, data: MultilineTextSnippetDataType1?) {
        delegate.onMultilineButtonClicked(action, data)
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        delegate.onMultilineTextSnippet1Clicked(data)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(multilineTextType3Data: MultilineTextType3Data?) {
        delegate.onMultilineTextSnippetType3ButtonClicked(multilineTextType3Data)
    }

    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?) {
        delegate.onMultilineTextSnippetType7Button1Click(data)
    }

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?) {
        delegate.onMultilineTextSnippetType7Button2Click(data)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?) {
        delegate.onMultilineTextSnippetType9ButtonClicked(buttonData)
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        delegate.onMultilineType2BottomContainerButtonClick(data)
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        delegate.onMultilineType2SnippetClick(data)
    }

    override fun onMultilineType4ButtonClicked(data: ButtonData) {
        delegate.onMultilineType4ButtonClicked(data)
    }

    /**
     * Mute toggles pass the playable item and the new muted state. The single-argument overload
     * near the end also forwards.
     */
    override fun onMuteButtonClicked(data: VideoAutoPlayable?, isMuted: Boolean) {
        delegate.onMuteButtonClicked(data, isMuted)
    }

    override fun onNudgeVisible(view: View?, data: NudgeInfoData?) {
        delegate.onNudgeVisible(view, data)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(item: ActionItemData?) {
        delegate.onOrderHistoryType1SnippetBottomContainerClicked(item)
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetStatusClicked(data)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    /**
     * The order history type 2 callbacks pass the snippet data and action data in the order
     * received.
     */
    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, itemData: ActionItemData?) {
        delegate.onOrderHistoryType2ButtonClicked(data, itemData)
    }

    override fun onOrderHistoryType2HandleCLickAction(item: ActionItemData?) {
        delegate.onOrderHistoryType2HandleCLickAction(item)
    }

    /**
     * The rating Int is passed on without a range check.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        itemData: ActionItemData?,
        rating: Int,
    ) {
        delegate.onOrderHistoryType2RatingChanged(data, itemData, rating)
    }

    override fun onOrderHistoryType2RightIconClicked(state: String, itemData: ActionItemData, view: View) {
        delegate.onOrderHistoryType2RightIconClicked(state, itemData, view)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data) {
        delegate.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data) {
        delegate.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, itemData: ActionItemData?) {
        delegate.onOrderHistoryType2TopRightButtonClicked(data, itemData)
    }

    /**
     * OTP text changes pass the length and index only.
     */
    override fun onOtpTextChange(length: Int, index: Int) {
        delegate.onOtpTextChange(length, index)
    }

    override fun onOverlayAnimationClick(data: SnippetItem?) {
        delegate.onOverlayAnimationClick(data)
    }

    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?) {
        delegate.onOverlayLottieAnimationComplete(data)
    }

    override fun onPillClicked(item: GenericPillData?) {
        delegate.onPillClicked(item)
    }

    override fun onPillSnippetType1Clicked(item: PillSnippetType1Data?) {
        delegate.onPillSnippetType1Clicked(item)
    }

    override fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, tag: PillSnippetType2Tag?) {
        delegate.onPillSnippetType2Clicked(data, tag)
    }

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?) {
        delegate.onPillSnippetType2InputFieldFocusChange(data)
    }

    override fun onPillSnippetType2TextChanged(data: PillSnippetType2Data?, text: String) {
        delegate.onPillSnippetType2TextChanged(data, text)
    }

    /**
     * Plan widget clicks pass the view with the data. The page-side spacing the widget shows came
     * from applySnippetSpacing.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetType3Data?) {
        delegate.onPlanWidgetSnippetType3Click(view, data)
    }

    /**
     * Play-when-ready changes from the player are ignored.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(reason: Int) {
    }

    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    /**
     * The previous position parameter is passed on under its own spelling.
     */
    override fun onPositionSelected(position: Int, previousPostion: Int, item: TabSwitchData?) {
        delegate.onPositionSelected(position, previousPostion, item)
    }

    override fun onPreferenceCheckBoxClick(isChecked: Boolean, data: ActionItemData?, itemData: V3ImageTextSnippetDataType43?) {
        delegate.onPreferenceCheckBoxClick(isChecked, data, itemData)
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        delegate.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        delegate.onProgressSnippetType1RightButtonClicked(data)
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: RadioButton3Snippet?) {
        delegate.onRadioButtonSnippet3ButtonClicked(data)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: RadioButton3Snippet?) {
        delegate.onRadioButtonSnippet3SelectedChanged(data)
    }

    /**
     * Changes on RadioButton4Extras go to the provider. The initial selected values came from the
     * theme check in applySnippetSpacing, and this class does not update them after a change.
     */
    override fun onRadioButtonSnippet4SelectedChanged(data: RadioButton4Extras?) {
        delegate.onRadioButtonSnippet4SelectedChanged(data)
    }

    override fun onRadioButtonSnippet5ButtonClicked(data: RadioButton5Data?) {
        delegate.onRadioButtonSnippet5ButtonClicked(data)
    }

    override fun onRadioButtonSnippet5SelectedChanged(data: RadioButton5Data?) {
        delegate.onRadioButtonSnippet5SelectedChanged(data)
    }

    override fun onRadioButtonSnippet6SelectedChanged(data: RadioButton6RenderData?) {
        delegate.onRadioButtonSnippet6SelectedChanged(data)
    }

    override fun onRadioButtonSnippet7SelectedChanged(data: RadioButtonType7Data?) {
        delegate.onRadioButtonSnippet7SelectedChanged(data)
    }

    override fun onRadioButtonSnippet8SelectedChanged(data: RadioButtonData2?) {
        delegate.onRadioButtonSnippet8SelectedChanged(data)
    }

    override fun onRadioButtonSnippet8TitleClicked(data: RadioButtonData2?) {
        delegate.onRadioButtonSnippet8TitleClicked(data)
    }

    override fun onRatingInfoClicked(info: ActionItemData?) {
        delegate.onRatingInfoClicked(info)
    }

    /**
     * The rating, id and action are passed in the order received.
     */
    override fun onRatingSelected(rating: Int, id : String? , item: ActionItemData?) {
        delegate.onRatingSelected(rating, id, item)
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onResTopHeaderSubtitleClicked(subtitle: ResTopHeaderData?) {
        delegate.onResTopHeaderSubtitleClicked(subtitle)
    }

    override fun onResTopHeaderViewed(subtitle: ResTopHeaderData?) {
        delegate.onResTopHeaderViewed(subtitle)
    }

    override fun onResendOtpButtonClicked(data: ActionItemData?, actionContext: ActionContext?) {
        delegate.onResendOtpButtonClicked(data, actionContext)
    }

    override fun onResetTipButtonClicked(data: TipsSnippetDataType3?) {
        delegate.onResetTipButtonClicked(data)
    }

    /**
     * Restaurant clicks pass the data provider and both action items in order.
     */
    override fun onRestaurantClick(data: SnippetDataProvider?, info1: ActionItemData?, info2: ActionItemData?) {
        delegate.onRestaurantClick(data, info1, info2)
    }

    override fun onRightActionClicked(item: SectionHeaderVR.SectionHeaderItem?) {
        delegate.onRightActionClicked(item)
    }

    override fun onRightButtonClicked(data: ButtonData?) {
        delegate.onRightButtonClicked(data)
    }

    override fun onRightButtonInteracted(data: ButtonData?) {
        delegate.onRightButtonInteracted(data)
    }

    /**
     * Icon and text clicks on ZTextViewSnippetData go to the provider. Their padding and margins
     * were set in applySnippetSpacing.
     */
    override fun onRightIconClicked(view: View?, data: ZTextViewSnippetData?) {
        delegate.onRightIconClicked(view, data)
    }

    override fun onRightTextTapped(action: ActionItemData?) {
        delegate.onRightTextTapped(action)
    }

    override fun onSavingsSnippetBottomContainerClicked(actionItemData: ActionItemData?, data: ZSavingSnippetDataType1?) {
        delegate.onSavingsSnippetBottomContainerClicked(actionItemData, data)
    }

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1ButtonClicked(data)
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1Clicked(data)
    }

    override fun onSearchBarSnippetType1Tapped(action: ActionItemData?) {
        delegate.onSearchBarSnippetType1Tapped(action)
    }

    override fun onSecondButtonClicked(data: CrystalSnippetDataType2, actionContext: ActionContext?) {
        delegate.onSecondButtonClicked(data, actionContext)
    }

    override fun onShareButtonTapped(shareSnippetUiData: ShareSnippetUiData?) {
        delegate.onShareButtonTapped(shareSnippetUiData)
    }

    /**
     * Shuffle-mode changes are ignored, like the other player callbacks.
     */
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onSingleImageClicked(item: ActionItemData?) {
        delegate.onSingleImageClicked(item)
    }

    override fun onSingleTagItemClicked(action: ActionItemData?) {
        delegate.onSingleTagItemClicked(action)
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onSlotSelectionMade() {
        delegate.onSlotSelectionMade()
    }

  /**
   * Search text changes are not passed to the provider. The body is empty.
   */
  override fun handleSearchTextChange(query: String) {}

  override fun onSnackbarType4SnippetImpression(type: SnackbarSnippetDataType4?) {
    delegate.onSnackbarType4SnippetImpression(type)
  }

  override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
    delegate.onSnippet37BottomButtonClicked(data)
  }

  override fun onSnippetClicked(data: ActionItemData?) {
    delegate.onSnippetClicked(data)
  }

  override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
    delegate.onSnippetDismissed(data)
  }

  override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
    delegate.onSnippetType32BottomButtonClicked(data)
  }

  override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
    delegate.onSnippetType32BottomRightButtonClicked(data)
  }

  override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
    delegate.onSnippetType32Clicked(data)
  }

  override fun onSnippetType37Clicked(actionData: ActionItemData, data: ImageTextSnippetDataType37) {
    delegate.onSnippetType37Clicked(actionData, data)
  }

  override fun onSnippetType37RightButtonClicked(data: ActionItemData, snippetData: ImageTextSnippetDataType37) {
    delegate.onSnippetType37RightButtonClicked(data, snippetData)
  }

  override fun onSnippetType37TimerEnd(data: ActionItemData?) {
    delegate.onSnippetType37TimerEnd(data)
  }

  /**
   * The optional callback goes to the provider as given. This class never calls it.
   */
  override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callback: ((Boolean) -> Unit)?) {
    delegate.onSnippetType37ToggleButtonClicked(data, callback)
  }

  override fun onSnippetType48Clicked(data: ActionItemData?, snippetData: SnippetType48Data?) {
    delegate.onSnippetType48Clicked(data, snippetData)
  }

  override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
    delegate.onStaggeredRvSnippetType1itemClicked(data)
  }

  override fun onStepperDecrementIconClicked(type: InteractiveSnippetDataType3?) {
    delegate.onStepperDecrementIconClicked(type)
  }

  override fun onStepperIncrementIconClicked(type: InteractiveSnippetDataType3?) {
    delegate.onStepperIncrementIconClicked(type)
  }

  override fun onSubtitleButtonClicked(data: ActionItemData?) {
    delegate.onSubtitleButtonClicked(data)
  }

  override fun onSubtitleIconClicked(data: ActionItemData?) {
    delegate.onSubtitleIconClicked(data)
  }

  /**
   * Suffix button clicks pass the TextData2 directly, not an action.
   */
  override fun onSuffixButtonClicked(data: TextData2?) {
    delegate.onSuffixButtonClicked(data)
  }

  /**
   * Surface size changes from the player are ignored.
   */
  override fun onSurfaceSizeChanged(width: Int, height: Int) {
  }

  override fun onSwitchClicked(view: View?, data: ActionSnippetType4Data?) {
    delegate.onSwitchClicked(view, data)
  }

  override fun onTabLayoutScrolled(position: Int) {
    delegate.onTabLayoutScrolled(position)
  }

  /**
   * The position is nullable and is passed on as received.
   */
  override fun onTabSnippetItemClicked(tabData: TabSnippetData?, item: TabSnippetItemData?, position: Int?) {
    delegate.onTabSnippetItemClicked(tabData, item, position)
  }

  override fun onTabSnippetItemUnSelected(tabData: TabSnippetData?, item: TabSnippetItemData?) {
    delegate.onTabSnippetItemUnSelected(tabData, item)
  }

  override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
    delegate.onTagLayoutType1Clicked(data)
  }

  override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
    delegate.onTagLayoutType2Clicked(data)
  }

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

  override fun onTextChanged(text: String?) {
    delegate.onTextChanged(text)
  }

  override fun onTextClicked(view: View, data: ZTextViewSnippetData) {
    delegate.onTextClicked(view, data)
  }

  override fun onTextFieldFocusChange(hasFocus: Boolean) {
    delegate.onTextFieldFocusChange(hasFocus)
  }

  override fun onTextParentClicked(view: View?, data: ZTextViewSnippetData?) {
    delegate.onTextParentClicked(view, data)
  }

  /**
   * Clicks on TextSnippetType10Data go to the provider with their data.
   */
  override fun onTextSnippetType10Clicked(data: TextSnippetType10Data?) {
    delegate.onTextSnippetType10Clicked(data)
  }

  override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
    delegate.onTextSnippetType13Clicked(data)
  }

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
   * The tooltip button passes its non-null action and the tooltip text together.
   */
  override fun onTextSnippetType15TooltipButtonClicked(data: ActionItemData, text: String) {
    delegate.onTextSnippetType15TooltipButtonClicked(data, text)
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

  override fun onTextSnippetType3RightIconClick(data: ActionItemData?, context: ActionContext?) {
    delegate.onTextSnippetType3RightIconClick(data, context)
  }

  override fun onTextSnippetType5Clicked(data: ActionItemData?) {
    delegate.onTextSnippetType5Clicked(data)
  }

  override fun onTextSnippetType9RatingChanged(data: TextSnippetType9Data2?, rating: Int) {
    delegate.onTextSnippetType9RatingChanged(data, rating)
  }

  override fun onTextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) {
    delegate.onTextboxEditTextFocusChange(root, textboxView, hasFocus)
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
   * The id, the anchor view and the icon data are passed in order. This class does not hold the
   * view.
   */
  override fun onTicketSnippetType5RightIconClicked(id: String?, view: View, iconData: IconData?) {
    delegate.onTicketSnippetType5RightIconClicked(id, view, iconData)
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
   * Timeline changes from the player are ignored.
   */
  override fun onTimelineChanged(timeline: Timeline, reason: Int) {
  }

  /**
   * The timeline type 3 callbacks pass the timeline data and the snippet data in the order
   * received.
   */
  override fun onTimelineType3CheckBoxClicked(timelineData: TimelineData?, snippetData: TimelineSnippetData?) {
    delegate.onTimelineType3CheckBoxClicked(timelineData, snippetData)
  }

  override fun onTimelineType3Clicked(snippetData: TimelineSnippetData?) {
    delegate.onTimelineType3Clicked(snippetData)
  }

  override fun onTimelineType3HeaderLongClicked(snippetData: TimelineSnippetData?) {
    delegate.onTimelineType3HeaderLongClicked(snippetData)
  }

  override fun onTimelineType3InstructionEdit(timelineData: TimelineData?, snippetData: TimelineSnippetData?) {
    delegate.onTimelineType3InstructionEdit(timelineData, snippetData)
  }

  override fun onTimelineType3RightButtonClicked(buttonData: ButtonData?) {
    delegate.onTimelineType3RightButtonClicked(buttonData)
  }

  override fun onTimelineType3RightIconClicked(timelineData: TimelineData?, snippetData: TimelineSnippetData?) {
    delegate.onTimelineType3RightIconClicked(timelineData, snippetData)
  }

  override fun onTimerFinish(data: ActionItemData?) {
    delegate.onTimerFinish(data)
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
   * Tip selections, keyboard toggles and reset taps for the tips snippets go to the provider. The
   * amounts are not stored here.
   */
  override fun onTipsSnippetType1ApplyClicked(tipData: ZTipPillViewData?) {
    delegate.onTipsSnippetType1ApplyClicked(tipData)
  }

  override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
    delegate.onTipsSnippetType1CheckBoxClick(isChecked, data)
  }

  override fun onTipsSnippetType1Click(tipData: ZTipPillViewData?, text: String?) {
    delegate.onTipsSnippetType1Click(tipData, text)
  }

  override fun onTipsSnippetType1ResetClick(buttonData: ButtonData?) {
    delegate.onTipsSnippetType1ResetClick(buttonData)
  }

  override fun onTipsSnippetType1ToggleKeyboard(show: Boolean) {
    delegate.onTipsSnippetType1ToggleKeyboard(show)
  }

  override fun onTipsSnippetType2ApplyClicked(tipData: ZTipPillViewData?) {
    delegate.onTipsSnippetType2ApplyClicked(tipData)
  }

  override fun onTipsSnippetType2TipClicked(tipData: ZTipPillViewData?, text: String?) {
    delegate.onTipsSnippetType2TipClicked(tipData, text)
  }

  override fun onTipsSnippetType2ToggleKeyboard(show: Boolean) {
    delegate.onTipsSnippetType2ToggleKeyboard(show)
  }

  override fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, data: ActionItemData?, snippetData: TipsSnippetDataType3?) {
    delegate.onTipsSnippetType3CheckBoxClick(isChecked, data, snippetData)
  }

  override fun onTipsSnippetType3CustomCardAmountEntered(tipData: ZTipPillViewData?, data: ActionItemData?) {
    delegate.onTipsSnippetType3CustomCardAmountEntered(tipData, data)
  }

  override fun onTipsSnippetType3CustomCardTipClicked(tipData: ZTipPillViewData?, isSelected: Boolean) {
    delegate.onTipsSnippetType3CustomCardTipClicked(tipData, isSelected)
  }

  override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) {
    delegate.onTipsSnippetType3SuffixIconClicked(data)
  }

  override fun onTipsSnippetType3TipClicked(tipData: ZTipPillViewData?, isSelected: Boolean) {
    delegate.onTipsSnippetType3TipClicked(tipData, isSelected)
  }

  /**
   * The keyboard toggle passes the non-null view with the snippet data.
   */
  override fun onTipsSnippetType3ToggleKeyboard(show: Boolean, view: View, snippetData: TipsSnippetDataType3?) {
    delegate.onTipsSnippetType3ToggleKeyboard(show, view, snippetData)
  }

  /**
   * The source id is non-null in this signature, and it is passed on with the toggle data and
   * view.
   */
  override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {
    delegate.onToggleInteracted(data, sourceId, view)
  }

  override fun onToggleSnippetType1Toggled(data: ToggleSnippetDataType1?) {
    delegate.onToggleSnippetType1Toggled(data)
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

  override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data) {
    delegate.onTooltipSnippetType2Clicked(data)
  }

  override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?) {
    delegate.onTooltipSnippetType3Clicked(data)
  }

  override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) {
    delegate.onTooltipSnippetType4Clicked(data)
  }

  override fun onTopRightButtonClicked(buttonData: ButtonData?) {
    delegate.onTopRightButtonClicked(buttonData)
  }

  override fun onTopRightCircularIconClicked(id: String?, view: View?, iconData: IconData?) {
    delegate.onTopRightCircularIconClicked(id, view, iconData)
  }

  override fun onTopRightIconClicked(id: String?, data: ActionItemData?) {
    delegate.onTopRightIconClicked(id, data)
  }

  override fun onTopRightImageClicked(imageData: ImageData2?) {
    delegate.onTopRightImageClicked(imageData)
  }

  /**
   * Track selection parameter changes from the player are ignored.
   */
  override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
  }

  override fun onTracksChanged(tracks: Tracks) {
  }

  override fun onTransactionTabSelected(categoryData: TransactionCategoryData, emptyStateData: TabsEmptyStateData?) {
    delegate.onTransactionTabSelected(categoryData, emptyStateData)
  }

  /**
   * The type 14 item is untyped and passed on as received.
   */
  override fun onType14ItemClicked(item: Any?) {
    delegate.onType14ItemClicked(item)
  }

  override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?) {
    delegate.onType27ButtonClicked(data)
  }

  override fun onType27ItemClicked(data: ImageTextSnippetDataType27?) {
    delegate.onType27ItemClicked(data)
  }

  override fun onType28ItemClicked(data: ImageTextSnippetDataType28) {
    delegate.onType28ItemClicked(data)
  }

    override fun onV2ResCartType8BottomTagClicked(data: ActionItemData?) {
        delegate.onV2ResCartType8BottomTagClicked(data)
    }

    override fun onV2TextSnippetType83Interaction(
        item: V2TextSnippetDataType83?
    ) {
        delegate.onV2TextSnippetType83Interaction(item)
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(item: V2TitleSubtitleSnippetDataType84?) {
        delegate.onV2TitleSubtitleSnippetType84Interacted(item)
    }

    override fun onType40ItemClicked(item: ImageTextSnippetDataType40) {
        delegate.onType40ItemClicked(item)
    }

    override fun onType39ItemClicked(item: ImageTextSnippetData?) {
        delegate.onType39ItemClicked(item)
    }

    override fun onType39RightButtonClicked(item: ImageTextSnippetData?, actionContext: ActionContext?) {
        delegate.onType39RightButtonClicked(item,actionContext)
    }

    /**
     * The impression view is passed inside a WeakReference with the non-null item.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, item: ImageTextSnippetData) {
        delegate.onType39ViewImpression(view, item)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(item: ZV3ImageTextSnippetDataType12?) {
        delegate.onV3ImageTextSnippetType12Subtitle4Expanded(item)
    }

    override fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?) {
        delegate.onType38ItemIncrementFailed(item)
    }

    override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?) {
        delegate.onType38ItemDecremented(item)
    }

    override fun onType38ItemClicked(item: ImageTextSnippetDataType38?) {
        delegate.onType38ItemClicked(item)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(item: V2ImageTextSnippetDataType38?) {
        delegate.onV2ImageTextSnippetType38ItemClicked(item)
    }

    override fun onType36ItemIncrementFailed(item: ImageTextSnippetDataType36?) {
        delegate.onType36ItemIncrementFailed(item)
    }

    override fun onType36ItemDecremented(item: ImageTextSnippetDataType36?) {
        delegate.onType36ItemDecremented(item)
    }

    override fun onType36ItemIncremented(item: ImageTextSnippetDataType36?) {
        delegate.onType36ItemIncremented(item)
    }

    /**
     * The action, the snippet and the checked flag are passed in order.
     */
    override fun onType36ItemClicked(item: ActionItemData?, type: ImageTextSnippetDataType36?, isChecked: Boolean) {
        delegate.onType36ItemClicked(item, type, isChecked)
    }

    override fun onType29ItemClicked(item: ImageTextSnippetDataType29?) {
        delegate.onType29ItemClicked(item)
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        delegate.onV2Type29ItemClicked(data)
    }

    override fun onType29ButtonClicked(button: ActionItemData?) {
        delegate.onType29ButtonClicked(button)
    }

    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?) {
        delegate.onV2Type28ItemClicked(data)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        delegate.onV2ImageTextSnippetType10StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        delegate.onV2ImageTextSnippetType10TopButtonClicked(data)
    }

    override fun onV2Res10TopRightCircularIconClicked(id: String?, anchorView: View, iconData: IconData?) {
        // Named arguments pass id as the provider's postbackData, and anchorView and iconData
        // under their own names. Renaming those provider parameters would break this call.
        delegate.onV2Res10TopRightCircularIconClicked(
            postbackData = id,
            anchorView = anchorView,
            iconData = iconData,
        )
    }

    override fun onV2Type68BottomRightIconClicked(iconData: IconData?) {
        delegate.onV2Type68BottomRightIconClicked(iconData)
    }

    /**
     * Video play state changes for type 68 are passed to the provider, unlike the player callbacks
     * above, which are ignored.
     */
    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        delegate.onV2Type68VideoStateChange(isPlaying)
    }

    override fun onV2Res15TopLeftImageClicked(data: ActionItemData?) {
        delegate.onV2Res15TopLeftImageClicked(data)
    }

    override fun onV2ResCardType8Clicked(data: ActionItemData?) {
        delegate.onV2ResCardType8Clicked(data)
    }

    override fun onV2ResCardType8TimerTagClicked(data: ActionItemData?) {
        delegate.onV2ResCardType8TimerTagClicked(data)
    }

    override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?) {
        delegate.onV2ResCardType8StoryOpenClicked(data)
    }

    override fun onV2ResCardType8TimerComplete(data: ActionItemData?) {
        delegate.onV2ResCardType8TimerComplete(data)
    }

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?) {
        delegate.onV2Type71SnippetClick(data)
    }

    override fun onV2Type71ButtonClick(data: ActionItemData?) {
        delegate.onV2Type71ButtonClick(data)
    }

    override fun onV2Res17TopRightCircularIconClicked(id: String?, view: View?, iconData: IconData?) {
        delegate.onV2Res17TopRightCircularIconClicked(id, view, iconData)
    }

    /**
     * The tap and subtitle tail button of V2ImageTextSnippetDataType14 go to the provider.
     */
    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        delegate.onV2ImageTextSnippetType14Clicked(data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        delegate.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    override fun onType6TimerComplete(button: ActionItemData?) {
        delegate.onType6TimerComplete(button)
    }

    override fun onType7SnippetStepperIncrease(item: TextSnippetType7Data2?) {
        delegate.onType7SnippetStepperIncrease(item)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?) {
        delegate.onV3ImageTextSnippetType16ButtonClick(data)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        delegate.onV2Type72CheckBoxOrSnippetClicked(data)
    }

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        delegate.onV2Type72BottomButtonClicked(data)
    }

    override fun onV2Type72RightIconClicked(iconData: ActionItemData?) {
        delegate.onV2Type72RightIconClicked(iconData)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(
        item: V2ImageTextSnippetDataType59?
    ) {
        delegate.onV2ImageTextSnippetDataType59Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(item: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59RightButtonClicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(item: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59RightIcon1Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(item: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59RightIcon2Clicked(item)
    }

    /**
     * The checked flag is passed on as received, unlike the type 30 callbacks further down.
     */
    override fun onV3ImageTextSnippetType21Clicked(
        item: V3ImageTextSnippetDataType21?,
        isChecked: Boolean
    ) {
        delegate.onV3ImageTextSnippetType21Clicked(item, isChecked)
    }

    override fun onV3ImageTextSnippetType21Decremented(item: V3ImageTextSnippetDataType21?) {
        delegate.onV3ImageTextSnippetType21Decremented(item)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(item: V3ImageTextSnippetDataType21?) {
        delegate.onV3ImageTextSnippetType21IncrementFailed(item)
    }

    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetType15Data?) {
        delegate.onV3ImageTextSnippetType15Click(data)
    }

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
        delegate.onV2ImageTextSnippetType46Clicked(data)
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(item: V2ImageTextSnippetDataType23?, isChecked: Boolean) {
        delegate.onV2ImageTextSnippetType23ButtonClicked(item, isChecked)
    }

    override fun onV2ImageTextSnippetType23Decremented(item: V2ImageTextSnippetDataType23?) {
        delegate.onV2ImageTextSnippetType23Decremented(item)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(item: V2ImageTextSnippetDataType23?) {
        delegate.onV2ImageTextSnippetType23IncrementFailed(item)
    }

    /**
     * Like the type23 button callback above, this one forwards isChecked unchanged.
     */
    override fun onV2ImageTextSnippetType23Clicked(item: V2ImageTextSnippetDataType23?, isChecked: Boolean) {
        delegate.onV2ImageTextSnippetType23Clicked(item, isChecked)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(button: ActionItemData?) {
        delegate.onV2ImageTextSnippetType30ButtonClicked(button)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ImageTextV2Type30Data?) {
        delegate.onV2ImageTextSnippetType30Clicked(data)
    }

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        delegate.onV2Type13ItemClicked(data)
    }

    override fun onV2Type13RightButtonClicked(action: ButtonData?, id: String?) {
        delegate.onV2Type13RightButtonClicked(action, id)
    }

    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) {
        delegate.onV2ImageTextType10RightAction2Click(data)
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, actionContext: ActionContext?) {
        delegate.onV2ImageTextSnippetType60RightButtonClicked(data, actionContext)
    }

    override fun onV2ImageTextSnippetType43Clicked(button: ActionItemData?) {
        delegate.onV2ImageTextSnippetType43Clicked(button)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?) {
        delegate.onV3ImageTextSnippetType22ButtonClick(buttonData)
    }

    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22Click(data)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType22RightIconClick(data)
    }

    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22StepperIncrementFail(data)
    }

    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?) {
        delegate.onV2ImageTextSnippetType82Click(data)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?) {
        delegate.onV2ImageTextSnippetType82ButtonClick(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        delegate.onV2ImageTextSnippetType64Clicked(data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        delegate.onV2ImageTextSnippetType76Clicked(data)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        delegate.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79IncrementFail(data)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79StepperDecrement(data)
    }

    /**
     * Each timer tick passes the id, the remaining milliseconds and the text. This class keeps no
     * timer.
     */
    override fun onV2ImageTextSnippetType79TimerTick(id: String?, millisUntilFinished: Long, text: String?) {
        delegate.onV2ImageTextSnippetType79TimerTick(id, millisUntilFinished, text)
    }

    override fun onV2ImageTextSnippetType79TimerEnd() {
        delegate.onV2ImageTextSnippetType79TimerEnd()
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79Clicked(data)
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79RightIconClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79RightImageClicked(data)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        delegate.onV2ImageTextSnippetType60Clicked(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        delegate.onV2ImageTextSnippetType17ItemClicked(data)
    }

    override fun onType7SnippetStepperDecrease(item: TextSnippetType7Data2?) {
        delegate.onType7SnippetStepperDecrease(item)
    }

    override fun onV2ImageTextSnippetType70Clicked(snippetData: ImageTextSnippetType70Data?) {
        delegate.onV2ImageTextSnippetType70Clicked(snippetData)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(item: V2ImageTextSnippetDataType69?) {
        delegate.onV2ImageTextSnippetType69ItemViewed(item)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(item: V2ImageTextSnippetDataType69?) {
        delegate.onV2ImageTextSnippetType69StepperIncrease(item)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(item: V2ImageTextSnippetDataType69?) {
        delegate.onV2ImageTextSnippetType69StepperDecrease(item)
    }

    /**
     * Both type 65 callbacks take a non-null button and nullable data, passed in that order.
     */
    override fun onV2ImageTextSnippetType65Clicked(button: ActionItemData, data: ZV2ImageTextSnippetType65Data?) {
        delegate.onV2ImageTextSnippetType65Clicked(button, data)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(snippetData: ZV2ImageTextSnippetDataType16?) {
        delegate.onV2ImageTextSnippetType16StepperIncrement(snippetData)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(button: ActionItemData, data: ZV2ImageTextSnippetType65Data?) {
        delegate.onV2ImageTextSnippetType65ButtonClicked(button, data)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(item: V2ImageTextSnippetDataType37?, data: ActionItemData?) {
        delegate.onV2ImageTextSnippetType37RightButtonClicked(item, data)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        delegate.onV2ImageTextSnippetType37SnippetClicked(data)
    }

    override fun onV2ImageTextSnippetType63Clicked(type: V2ImageTextSnippetType63Data?) {
        delegate.onV2ImageTextSnippetType63Clicked(type)
    }

    /**
     * The page position is passed with the snippet data.
     */
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, snippetData: V2ImageTextSnippetType67Data?) {
        delegate.onV2ImageTextSnippetType67PageSelected(position, snippetData)
    }

    /**
     * This callback and the three type 16 callbacks after it have empty bodies, so impressions and
     * button or carousel clicks of V3ImageTextSnippetDataType16 do not reach the provider from
     * here. Its other button click, forwarded further up, does.
     */
    override fun onV3ImageTextSnippetType16Impression(data: V3ImageTextSnippetDataType16?) {

    }

    override fun onV3ImageTextSnippetType16BottomButtonClick(data: V3ImageTextSnippetDataType16) {
    }

    override fun onV3ImageTextSnippetType16CarouselImageClick(data: V3ImageTextSnippetDataType16) {
    }

    override fun onV3ImageTextSnippetType16BottomButtonFullWidthClick(data: V3ImageTextSnippetDataType16?) {

    }

    /**
     * Register and unregister calls are ignored. The only listener this class uses is the one
     * given at construction.
     */
    override fun registerSnippetInteractionListener(listener: SnippetInteractionListener?) {

    }

    override fun unregisterSnippetInteractionListener(listener: SnippetInteractionListener?) {

    }

    /**
     * The type 24 callbacks pass their action or snippet data on unchanged.
     */
    override fun onV3ImageTextSnippetType24BottomButtonClick(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType24BottomButtonClick(data)
    }

    override fun onV3ImageTextSnippetType24Click(type: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24Click(type)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(type: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24LeftButtonClick(type)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(type: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24RightButtonClick(type)
    }

    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType28Click(data)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?) {
        delegate.onV3ImageTextSnippetType29BottomButtonClicked(buttonData)
    }

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?) {
        delegate.onV3ImageTextSnippetType29IconClicked(iconData)
    }

    override fun onV3ImageTextSnippetType30Clicked(data: V3ImageTextSnippetDataType30?, flag: Boolean) {
        // The incoming flag is ignored; true is always forwarded
        delegate.onV3ImageTextSnippetType30Clicked(data, true)
    }

    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30Decremented(data)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType30LeftButtonClicked(data: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30LeftButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(data: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30RightButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType30StepperClicked(data: V3ImageTextSnippetDataType30?, flag: Boolean) {
        // The incoming flag is ignored; true is always forwarded
        delegate.onV3ImageTextSnippetType30StepperClicked(data, true)
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType31Clicked(data)
    }

    override fun onV3ImageTextSnippetType32ButtonClick(data: ActionItemData?, type: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32ButtonClick(data, type)
    }

    override fun onV3ImageTextSnippetType32Click(data: ActionItemData?, type: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32Click(data, type)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType32StepperIncrementFail(data: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperIncrementFail(data)
    }

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34BottomButtonClicked(data)
    }

    /**
     * Bottom container items pass the non-null item and parent id. The right-icon variant below
     * allows both to be null.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(
        item: V3Type34BottomContainerItemData,
        parentId: String
    ) {
        delegate.onV3ImageTextSnippetType34BottomContainerItemClicked(item, parentId)
    }

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(
        item: V3Type34BottomContainerItemData?,
        parentId: String?
    ) {
        delegate.onV3ImageTextSnippetType34BottomContainerRightIconClicked(item, parentId)
    }

    override fun onV3ImageTextSnippetType34CheckboxChecked(
        isChecked: Boolean,
        item: V3ImageTextSnippetType34Data?
    ) {
        delegate.onV3ImageTextSnippetType34CheckboxChecked(isChecked, item)
    }

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34Clicked(data)
    }

    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34RightButton2Clicked(data)
    }

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34RightButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34RightIconClicked(data)
    }

    override fun onV3ImageTextSnippetType34SwitchItemClicked(switchItem: SwitchItemData?, parentId: String?) {
        delegate.onV3ImageTextSnippetType34SwitchItemClicked(switchItem, parentId)
    }

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34TooltipButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType35ButtonClicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType35ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType35Clicked(type: V3ImageTextSnippetDataType35?) {
        delegate.onV3ImageTextSnippetType35Clicked(type)
    }

    override fun onV3ImageTextSnippetType38Clicked(type: V3ImageTextSnippetDataType38?) {
        delegate.onV3ImageTextSnippetType38Clicked(type)
    }

    override fun onV3ImageTextSnippetType40Click(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType40Click(data)
    }

    override fun onV3ImageTextSnippetType41Click(type: V3ImageTextSnippetDataType41?) {
        delegate.onV3ImageTextSnippetType41Click(type)
    }

    override fun onV3ImageTextSnippetType44Click(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType44Click(data)
    }

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(type: ZV3ImageTextSnippetDataType45?) {
        delegate.onV3ImageTextSnippetType45Subtitle3Expanded(type)
    }

    override fun onV3ImageTextSnippetType48BottomButtonClick(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType48BottomButtonClick(data)
    }

    override fun onV3ImageTextSnippetType48Click(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType48Click(data)
    }

    /**
     * The flag is passed on as received here, unlike the type 30 click and stepper callbacks.
     */
    override fun onV3ImageTextSnippetType49Clicked(data: V3ImageTextSnippetDataType49?, flag: Boolean) {
        delegate.onV3ImageTextSnippetType49Clicked(data, flag)
    }

    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?) {
        delegate.onV3ImageTextSnippetType49Decremented(data)
    }

    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?) {
        delegate.onV3ImageTextSnippetType49IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType54ButtonClicked(data: ActionItemData?, type: V3ImageTextSnippetDataType54?) {
        delegate.onV3ImageTextSnippetType54ButtonClicked(data, type)
    }

    override fun onV3ImageTextSnippetType66Click(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType66Click(data)
    }

    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType67Click(data)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(
        actionItemData: ActionItemData?,
        snippetDataType6: V3ImageTextSnippetType6Data?
    ) {
        delegate.onV3ImageTextSnippetType6ButtonClicked(actionItemData, snippetDataType6)
    }

    override fun onV3ImageTextSnippetType74Clicked(type: V3ImageTextSnippetDataType74?) {
        delegate.onV3ImageTextSnippetType74Clicked(type)
    }

    override fun onV3ImageTextSnippetType74Viewed(type: V3ImageTextSnippetDataType74?) {
        delegate.onV3ImageTextSnippetType74Viewed(type)
    }

    override fun onV3ImageTextSnippetType77ButtonClicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType77ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType77Clicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType77Clicked(data)
    }

    override fun onV3ImageTextSnippetType80ButtonClick(data: ButtonData?) {
        delegate.onV3ImageTextSnippetType80ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType80Click(data: ZV3ImageTextSnippetDataType80) {
        delegate.onV3ImageTextSnippetType80Click(data)
    }

    override fun onV3ImageTextSnippetType80RightButtonClicked(data: ZV3ImageTextSnippetDataType80?) {
        delegate.onV3ImageTextSnippetType80RightButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType80StepperDecrease(data: ZV3ImageTextSnippetDataType80?) {
        delegate.onV3ImageTextSnippetType80StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType80StepperIncrease(data: ZV3ImageTextSnippetDataType80?) {
        delegate.onV3ImageTextSnippetType80StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType80StepperIncrementFail(data: ZV3ImageTextSnippetDataType80?) {
        delegate.onV3ImageTextSnippetType80StepperIncrementFail(data)
    }

    override fun onV3ImageTextSnippetType81ButtonClicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType81ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82?) {
        delegate.onV3ImageTextSnippetType82Clicked(data)
    }

    override fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82?) {
        delegate.onV3ImageTextSnippetType82RightTagClicked(data)
    }

    override fun onV3ImageTextSnippetType8ItemButtonClicked(data: ButtonData?) {
        delegate.onV3ImageTextSnippetType8ItemButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType8ItemClicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType8ItemClicked(data)
    }

    override fun onV3ImageTextType26AddIconClick(data: ActionItemData?) {
        delegate.onV3ImageTextType26AddIconClick(data)
    }

    override fun onV3ImageTextType26BottomButtonClicked(data: ActionItemData?) {
        delegate.onV3ImageTextType26BottomButtonClicked(data)
    }

    override fun onV3ImageTextType26Click(data: V3ImageTextSnippetDataType26?) {
        delegate.onV3ImageTextType26Click(data)
    }

    override fun onV3Type47Clicked(data: ActionItemData?) {
        delegate.onV3Type47Clicked(data)
    }

    override fun onV3Type50ButtonClicked(data: ActionItemData?) {
        delegate.onV3Type50ButtonClicked(data)
    }

    override fun onV3Type50Clicked(data: V3ImageTextSnippetData?) {
        delegate.onV3Type50Clicked(data)
    }

    override fun onV3Type51ButtonClicked(data: ActionItemData?) {
        delegate.onV3Type51ButtonClicked(data)
    }

    override fun onV3Type51Clicked(data: ActionItemData?) {
        delegate.onV3Type51Clicked(data)
    }

    override fun onV3Type51StepperDecrementClicked(data: ZV3ImageTextSnippetDataType51?) {
        delegate.onV3Type51StepperDecrementClicked(data)
    }

    /**
     * The increment flag is passed unchanged with the snippet data.
     */
    override fun onV3Type51StepperIncrementClicked(data: ZV3ImageTextSnippetDataType51?, flag: Boolean) {
        delegate.onV3Type51StepperIncrementClicked(data, flag)
    }

    override fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51?) {
        delegate.onV3Type51StepperIncrementFailedClicked(data)
    }

    override fun onV3Type60BottomButtonClicked(data: ActionItemData?, snippetData: ZV3ImageTextSnippetDataType60?) {
        delegate.onV3Type60BottomButtonClicked(data, snippetData)
    }

    override fun onV3Type60Clicked(data: ActionItemData?) {
        delegate.onV3Type60Clicked(data)
    }

    override fun onV3Type71ButtonClick(data: ActionItemData?) {
        delegate.onV3Type71ButtonClick(data)
    }

    /**
     * Both values are passed on in the order received.
     */
    override fun onV3VideoTextSnippetType45CollectionInteracted(
        type: Any?,
        type1: Int
    ) {
        delegate.onV3VideoTextSnippetType45CollectionInteracted(type, type1)
    }

    override fun onV3VideoTextSnippetType45FavInteracted(type: Any?, type1: Int) {
        delegate.onV3VideoTextSnippetType45FavInteracted(type, type1)
    }

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(type: ZV3VideoTextSnippetDataType45?) {
        delegate.onV3VideoTextSnippetType45Subtitle3Expanded(type)
    }

    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17?) {
        delegate.onV4ImageTextSnippetDataType17Clicked(data)
    }

    override fun onV4ImageTextSnippetType11Clicked(data: ActionItemData?) {
        delegate.onV4ImageTextSnippetType11Clicked(data)
    }

    override fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data) {
        delegate.onV4ImageTextSnippetType14Clicked(data)
    }

    override fun onV4ImageTextSnippetType15BottomButtonClick(data: ActionItemData?) {
        delegate.onV4ImageTextSnippetType15BottomButtonClick(data)
    }

    override fun onV4ImageTextSnippetType15BottomTagClick(data: ActionItemData?) {
        delegate.onV4ImageTextSnippetType15BottomTagClick(data)
    }

    override fun onV4ImageTextSnippetType15Click(data: ActionItemData?) {
        delegate.onV4ImageTextSnippetType15Click(data)
    }

    override fun onV4ImageTextSnippetType15RightTagClick(data: ActionItemData?) {
        delegate.onV4ImageTextSnippetType15RightTagClick(data)
    }

    override fun onV4ImageTextSnippetType16ButtonClick(data: ButtonData) {
        delegate.onV4ImageTextSnippetType16ButtonClick(data)
    }

    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?) {
        delegate.onV4ImageTextSnippetType16Click(data)
    }

    override fun onV4ImageTextSnippetType18ButtonClicked(snippetType18: V4ImageTextSnippetDataType18?) {
        delegate.onV4ImageTextSnippetType18ButtonClicked(snippetType18)
    }

    override fun onV4ImageTextSnippetType18Clicked(snippetType18: V4ImageTextSnippetDataType18?) {
        delegate.onV4ImageTextSnippetType18Clicked(snippetType18)
    }

    override fun onV4ImageTextSnippetType4Clicked(type: V4ImageTextSnippetDataType4?) {
        delegate.onV4ImageTextSnippetType4Clicked(type)
    }

    override fun onV4ImageTextSnippetType5Clicked(data: ActionItemData?, parentId: String?) {
        delegate.onV4ImageTextSnippetType5Clicked(data, parentId)
    }

    override fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7?) {
        delegate.onV4ImageTextSnippetType7Clicked(data)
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

    override fun onVideoCarouselPositionChange(
        videoId: String?,
        isPlaying: Boolean,
        duration: Long
    ) {
        delegate.onVideoCarouselPositionChange(videoId, isPlaying, duration)
    }

    override fun onVideoCarouselPositionUpdate(
        videoId: String?,
        isPlaying: Boolean,
        duration: Long
    ) {
        delegate.onVideoCarouselPositionUpdate(videoId, isPlaying, duration)
    }

    override fun onVideoCompleted(videoId: String, playerType: String) {
        delegate.onVideoCompleted(videoId, playerType)
    }

    /**
     * Returns the provider's Boolean for the ended video.
     */
    override fun onVideoEnded(uniqueId: String?): Boolean {
        return delegate.onVideoEnded(uniqueId)
    }

    override fun onVideoPlaybackEnded(uniqueId: String?) {
        delegate.onVideoPlaybackEnded(uniqueId)
    }

    override fun onVideoShowcaseButtonClicked(actionItemData: ActionItemData, data: ZVideoShowcaseSnippetData) {
        delegate.onVideoShowcaseButtonClicked(actionItemData, data)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onVideoSnippetType4Clicked(data: ActionItemData?, id: String?) {
        delegate.onVideoSnippetType4Clicked(data, id)
    }

    override fun onVideoSnippetType4Impression(data: ActionItemData?, id: String?) {
        delegate.onVideoSnippetType4Impression(data, id)
    }

    override fun onVideoSoundToggled(isMuted: Boolean) {
        delegate.onVideoSoundToggled(isMuted)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        data: ActionItemData?,
        dataItem: ViewPagerSnippetType6Data?
    ) {
        delegate.onViewPagerSnippetType6BottomContainerButtonClicked(data, dataItem)
    }

    override fun onVolumeChanged(volume: Float) {
    }

    override fun onZAccordionSnippetType10ContainerClicked(type: AccordionSnippetDataType10?) {
        delegate.onZAccordionSnippetType10ContainerClicked(type)
    }

    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData) {
        delegate.onZAccordionSnippetType10ItemClicked(data)
    }

    override fun onZAccordionSnippetType10TitleClicked(item: ActionItemData?) {
        delegate.onZAccordionSnippetType10TitleClicked(item)
    }

    override fun onZAccordionSnippetType10Toggled(type: AccordionSnippetDataType10) {
        delegate.onZAccordionSnippetType10Toggled(type)
    }

    override fun onZAccordionSnippetType10TooltipClicked(clickAction: ActionItemData?) {
        delegate.onZAccordionSnippetType10TooltipClicked(clickAction)
    }

    /**
     * The date and the check-in and check-out flags are passed with the calendar data.
     */
    override fun onZCalendarSnippetDateChanged(
        date: Date?,
        data: CalendarSnippetDataType1?,
        isCheckInDate: Boolean,
        isCheckOutDate: Boolean
    ) {
        delegate.onZCalendarSnippetDateChanged(date, data, isCheckInDate, isCheckOutDate)
    }

    override fun onZCheckBoxType3BottomButtonClicked(data: ActionItemData?) {
        delegate.onZCheckBoxType3BottomButtonClicked(data)
    }

    override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?) {
        delegate.onZCheckBoxType3SnippetClicked(data)
    }

    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {
        delegate.onZCheckBoxType4Clicked(data)
    }

    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) {
        delegate.onZCheckBoxType5CheckboxToggled(data)
    }

    override fun onZCheckBoxType5Clicked(data: ActionItemData?) {
        delegate.onZCheckBoxType5Clicked(data)
    }

    override fun onZCheckBoxType5SuffixIconClicked(suffixIconClickAction: ActionItemData?) {
        delegate.onZCheckBoxType5SuffixIconClicked(suffixIconClickAction)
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
     * The id, the validation tooltip action and the input data are passed in order.
     */
    override fun onZInputType5TextChanged(
        id: String,
        errorValidationTooltip: ActionItemData?,
        data: InputTextSnippetType5Data?
    ) {
        delegate.onZInputType5TextChanged(id, errorValidationTooltip, data)
    }

    /**
     * The tab id is non-null and the footer id is nullable, both passed as received.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData?,
        tabId: String,
        footerCtaId: String?
    ) {
        delegate.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, footerCtaId)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(
        tabId: String,
        cardItemId: String?
    ) {
        delegate.onZPlanWidgetSnippetType2ItemSelected(tabId, cardItemId)
    }

    override fun onZRadioButtonChecked(item: RadioButtonItem, position: Int) {
        delegate.onZRadioButtonChecked(item, position)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(bottomButtonData: ActionItemData) {
        delegate.onZSavingSnippetType2BottomButtonClicked(bottomButtonData)
    }

    override fun onZSavingSnippetType2RightButtonClicked(rightButtonData: ActionItemData?) {
        delegate.onZSavingSnippetType2RightButtonClicked(rightButtonData)
    }

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {
        delegate.onZTagLayout5Clicked(data)
    }

    override fun onZTagLayout6Clicked(type: TagLayoutDataType6?) {
        delegate.onZTagLayout6Clicked(type)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(item: ActionItemData?) {
        delegate.onZTextButtonSnippetType6LeftButtonClicked(item)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(item: ActionItemData?) {
        delegate.onZTextButtonSnippetType6RightButtonClicked(item)
    }

    override fun onZTextButtonSnippetType6TitleClicked(item: ActionItemData?) {
        delegate.onZTextButtonSnippetType6TitleClicked(item)
    }

    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) {
        delegate.onZTextFieldType6InputFieldFocusChange(data)
    }

    /**
     * The nullable position and pill data are passed in order.
     */
    override fun onZTextFieldType6PillClicked(
        position: Int?,
        pillData: TextFieldSnippetType6Data.PillData?
    ) {
        delegate.onZTextFieldType6PillClicked(position, pillData)
    }

    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) {
        delegate.onZTextFieldType6RightIconClicked(data)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData?) {
        delegate.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun onZTickerSnippetType2Click(data: TickerSnippetType2Data?) {
        delegate.onZTickerSnippetType2Click(data)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        delegate.onZTicketSnippetType1Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(actionItemData: ActionItemData?) {
        delegate.onZTicketSnippetType2BottomButton2Clicked(actionItemData)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        delegate.onZTicketSnippetType2BottomButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        delegate.onZV2ImageTextSnippetType18Clicked(data)
    }

    override fun onZV2ImageTextSnippetType19Clicked(
        data: V2ImageTextSnippetDataType19?,
        view: View?
    ) {
        delegate.onZV2ImageTextSnippetType19Clicked(data, view)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?) {
        delegate.onZV2ImageTextSnippetType19ImageClicked(data)
    }

    override fun onZV2ImageTextSnippetType20Clicked(view: View?, data: V2ImageTextSnippetDataType20?) {
        delegate.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        delegate.onZV2ImageTextSnippetType20CopyIconClicked(data)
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
        actionItemData: ActionItemData?,
        buttonData: ButtonData?
    ) {
        delegate.onZV2ImageTextSnippetType40ButtonClicked(actionItemData, buttonData)
    }

    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        data: V2ImageTextSnippetDataType40?
    ) {
        delegate.onZV2ImageTextSnippetType40Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType41ButtonClicked(data: ButtonData?) {
        delegate.onZV2ImageTextSnippetType41ButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        delegate.onZV2ImageTextSnippetType45Clicked(data)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        delegate.onZV2ImageTextSnippetType47ResCardClick(data)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47TopContainerClick(data)
    }

    override fun onZV2ImageTextSnippetType74Clicked(
        view: View,
        item: V2ImageTextSnippetDataType74
    ) {
        delegate.onZV2ImageTextSnippetType74Clicked(view, item)
    }

    override fun onZV2ImageTextType52Click(data: ActionItemData?) {
        delegate.onZV2ImageTextType52Click(data)
    }

    override fun onZV2ResCardType18Click(data: ZV2ResCardDataType18?) {
        delegate.onZV2ResCardType18Click(data)
    }

    override fun onZV2ResType12AdditionalInfoClicked(data: ActionItemData?) {
        delegate.onZV2ResType12AdditionalInfoClicked(data)
    }

    override fun onZV2ResType12BottomContainerClicked(data: ActionItemData?) {
        delegate.onZV2ResType12BottomContainerClicked(data)
    }

    /**
     * The view and tooltip container are passed on for impression handling.
     */
    override fun onZV2ResType12Impression(view: View?, d: ZTooltipDataContainer?) {
        delegate.onZV2ResType12Impression(view, d)
    }

    override fun onZV2ResType12RightButtonClicked(data: ActionItemData?, view: View?) {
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

    override fun onZV2ResType13BottomItemImpression(view: View?, d: ZTooltipDataContainer?) {
        delegate.onZV2ResType13BottomItemImpression(view, d)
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

    override fun onZV2ResType16NudgeVisible(view: View?, data: NudgeInfoData?) {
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

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) {
        delegate.onZV3ImageTextSnippetType12Clicked(data)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType13ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType13Click(data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {
        delegate.onZV3ImageTextSnippetType25Clicked(data)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(actionItemData: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33ButtonClick(actionItemData)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33TopRightIconClick(data)
    }

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(data: ZV3ImageTextSnippetDataType33?) {
        delegate.onZV3ImageTextSnippetType33ViewPagerImgClick(data)
    }

    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37?) {
        delegate.onZV3ImageTextSnippetType37Click(data)
    }

    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?) {
        delegate.onZV3ImageTextSnippetType42Clicked(data)
    }

    override fun onZV3ImageTextSnippetType42TagClicked(data: ZV3ImageTextSnippetDataType42?) {
        delegate.onZV3ImageTextSnippetType42TagClicked(data)
    }

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(sourceId: String?) {
        delegate.onZV3ImageTextSnippetType43BottomAnimationCompleted(sourceId)
    }

    /**
     * Both arguments are passed in the order received.
     */
    override fun onZV3ImageTextSnippetType43ButtonClickHandled(
        isAccepted: V3ImageTextSnippetDataType43?,
        sourceId: String?
    ) {
        delegate.onZV3ImageTextSnippetType43ButtonClickHandled(isAccepted, sourceId)
    }

    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        toggle: Boolean,
        isAccepted: V3ImageTextSnippetDataType43?,
        sourceId: String?
    ) {
        delegate.onZV3ImageTextSnippetType43CheckboxToggled(toggle, isAccepted, sourceId)
    }

    /**
     * Private. loadingLiveData returns it.
     */
    private val secondaryButtonStateLiveData = MutableLiveData<ButtonData?>()

    /**
     * Returns the private secondaryButtonStateLiveData.
     */
    override val loadingLiveData: MutableLiveData<ButtonData?>
        get() = secondaryButtonStateLiveData

    /**
     * Returns textLiveData, the red text built from bottomText.
     */
    override val errorLiveData: MutableLiveData<TextData3?>
        get() = textLiveData

    /**
     * Returns durationLiveData, which holds the data's heightRatio.
     */
    override val retryLiveData: MutableLiveData<Double>
        get() = durationLiveData

    /**
     * This six-argument overload is forwarded, while the Int-only onPlaybackStateChanged above is
     * ignored. Kotlin tells them apart by parameter list.
     */
    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        playerView: PlayerView?,
        item: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int
    ) = delegate.onPlaybackStateChanged(bgImage, playerView, item, player, mediaSource, playbackState)

    /**
     * Discontinuities with old and new positions are ignored, like the single-reason overload.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) = Unit

    override fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?) =
        delegate.onZV3ImageTextSnippetType57Click(data)

    /**
     * Anchors a tooltip at the given point, and the provider decides whether to animate. The
     * two-argument showTooltip overload near the end also forwards.
     */
    override fun showTooltip(
        tooltipData: TooltipActionData,
        point: Int,
        animate: View?
    ) = delegate.showTooltip(tooltipData, point, animate)

    /**
     * This overload takes a position, id and action and is separate from the crystal snippet
     * onBottomButtonClicked above.
     */
    override fun onBottomButtonClicked(position: Int?, id: String?, data: ActionItemData?) =
        delegate.onBottomButtonClicked(position, id, data)

    override fun onMuteButtonClicked(isMuted: Boolean) =
        delegate.onMuteButtonClicked(isMuted)

    override fun onZV3ImageTextSnippetType43FocusChanged(
        hasFocus: Boolean,
        data: V3ImageTextSnippetDataType43?
    ) = delegate.onZV3ImageTextSnippetType43FocusChanged(hasFocus, data)

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isFocused: Boolean) =
        delegate.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isFocused)

    override fun onZV3ImageTextSnippetType43KeyboardCancel(data: V3ImageTextSnippetDataType43?) =
        delegate.onZV3ImageTextSnippetType43KeyboardCancel(data)

    /**
     * The callback is handed to the provider, which decides when to call it.
     */
    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        data: V3ImageTextSnippetDataType43?,
        id: String?,
        callback: AtomicSnippetCallback?
    ) = delegate.onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(data, id, callback)

    override fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?) =
        delegate.onZV3ImageTextSnippetType43TitleClicked(data)

    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?) =
        delegate.onZV3ImageTextSnippetType45Clicked(data)

    override fun onZV3ImageTextSnippetType46Clicked(data: ActionItemData?) =
        delegate.onZV3ImageTextSnippetType46Clicked(data)

    override fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?) =
        delegate.onZV3ImageTextSnippetType53Clicked(data)

    override fun onZV3ImageTextSnippetType57ButtonClick(data: ZV3ImageTextSnippetDataType57?) =
        delegate.onZV3ImageTextSnippetType57ButtonClick(data)

    override fun onZV3ImageTextSnippetType57TopRightIconClick(v: Any?, actionItemData: Any?) =
        delegate.onZV3ImageTextSnippetType57TopRightIconClick(v, actionItemData)

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(data: ZV3ImageTextSnippetDataType57) =
        delegate.onZV3ImageTextSnippetType57ViewPagerImgClick(data)

    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58?) =
        delegate.onZV3ImageTextSnippetType58Clicked(data)

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?) =
        delegate.onZV3ImageTextSnippetType59BottomButtonClicked(data)

    override fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59?) =
        delegate.onZV3ImageTextSnippetType59Clicked(data)

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?) =
        delegate.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data)

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(data: ActionItemData?) =
        delegate.onZV3ImageTextSnippetType63BottomButtonClicked(data)

    override fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?) =
        delegate.onZV3VideoTextSnippetType45Clicked(data)

    override fun onZV4ImageTextSnippetType6ButtonClicked(data: ZV4ImageTextSnippetDataType6?) =
        delegate.onZV4ImageTextSnippetType6ButtonClicked(data)

    override fun onZV4ImageTextSnippetType6Clicked(data: ZV4ImageTextSnippetDataType6?) =
        delegate.onZV4ImageTextSnippetType6Clicked(data)

    override fun onZVideoSnippetType4AdapterImpression(callback: VideoSnippetDataType4?) =
        delegate.onZVideoSnippetType4AdapterImpression(callback)

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) =
        delegate.onZViewPagerSnippetType1ItemClicked(data)

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData?,
        tabId: String,
        switcherChildId: String?
    ) = delegate.onZViewPagerSnippetType2ButtonTapped(data, tabId, switcherChildId)

    override fun onZViewPagerSnippetType2ItemSelected(
        tabId: String,
        switcherChildId: String?
    ) = delegate.onZViewPagerSnippetType2ItemSelected(tabId, switcherChildId)

    /**
     * Tracking events from snippets go through the provider. This class sends its own events only
     * through trackPageSuccess.
     */
    override fun pushTrackingEvent(eventName: String?, trackingValues: List<String>?) =
        delegate.pushTrackingEvent(eventName, trackingValues)

    override fun resolveClickAction(data: PromoCardData?, actionItemData: ActionItemData?) =
        delegate.resolveClickAction(data, actionItemData)

    /**
     * All four flags and the tip data are passed in order.
     */
    override fun saveButtonState(
        tag: Boolean,
        data: ZTipPillViewData?,
        add: Boolean,
        bottomButtonShoudShow: Boolean
    ) = delegate.saveButtonState(tag, data, add, bottomButtonShoudShow)

    override fun setCheckboxAnimationComplete(orderId: String?) =
        delegate.setCheckboxAnimationComplete(orderId)

    override fun setImageZoomable(imageView: View?) =
        delegate.setImageZoomable(imageView)

    /**
     * This setter and the other animation-flag setters pass values on. The matching getters read
     * the same provider state.
     */
    override fun setShownPureVegFleetCheckboxAnimation(isPureVegFleetCheckboxAnimationShown: Boolean) {
        delegate.setShownPureVegFleetCheckboxAnimation(isPureVegFleetCheckboxAnimationShown)
    }

    override fun setShownSaveTipCheckboxAnimation(isSaveTipCheckboxAnimationShown: Boolean) =
        delegate.setShownSaveTipCheckboxAnimation(isSaveTipCheckboxAnimationShown)

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(
        isV3ImageTextSnippetType43CheckboxAnimationShown: Boolean
    ) {
        delegate.setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(isV3ImageTextSnippetType43CheckboxAnimationShown)
    }

    /**
     * Returns the provider's answer for the given order id.
     */
    override fun shouldAnimateCheckboxAnimation(orderId: String?): Boolean {
        return delegate.shouldAnimateCheckboxAnimation(orderId)
    }

    override fun showToolTip(
        text: String?,
        animate: View?,
        tooltipActionData: ZTooltipDataContainer?,
        listener: SnackBarListener?
    ) = delegate.showToolTip(text, animate, tooltipActionData, listener)

    override fun showToolTipOnOrderHistorySnippetType2(
        text: String?,
        imageView: View?,
        tooltipContainer: ZTooltipDataContainer?
    ) = delegate.showToolTipOnOrderHistorySnippetType2(text, imageView, tooltipContainer)

    override fun showTooltip(
        imageView: View?,
        stringData: ZTooltipDataContainer?
    ) = delegate.showTooltip(imageView, stringData)

    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) =
        delegate.startCountryCodeSelection(data)

    override fun titleButtonClicked(data: TitleRvData?) =
        delegate.titleButtonClicked(data)

    override fun toggleCarouselAutoScroll(stopAutoScroll: ActionItemData?) =
        delegate.toggleCarouselAutoScroll(stopAutoScroll)

    override fun trackAudioDeleted(data: TrackingData?) =
        delegate.trackAudioDeleted(data)

    override fun trackAudioSaved(data: TrackingData?, duration: Double?) =
        delegate.trackAudioSaved(data, duration)

    override fun trackCrystalVideoSnippetType1(eventName: String, trackingValues: List<String?>?) =
        delegate.trackCrystalVideoSnippetType1(eventName, trackingValues)

    override fun trackError(data: BaseVideoData) =
        delegate.trackError(data)

    /**
     * Video tracking calls pass every timing value and flag unchanged. This class does no playback
     * tracking of its own.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        playbackPosition: Long,
        timeElapsed: Long,
        userInitiated: Boolean,
        skipTracking: Boolean
    ) = delegate.trackPause(videoData, playbackPosition, timeElapsed, userInitiated, skipTracking)

    /**
     * The elapsed and playback values keep the order of this signature.
     */
    override fun trackPlay(
        videoData: BaseVideoData,
        elapsed: Long,
        playback: Long,
        userInitiated: Boolean,
        skipTracking: Boolean
    ) = delegate.trackPlay(videoData, elapsed, playback, userInitiated, skipTracking)

    override fun trackSoundToggle(
        data: BaseVideoData,
        muted: Boolean,
        timeElapsed: Long
    ) = delegate.trackSoundToggle(data, muted, timeElapsed)

    override fun trackVideoLag(data: BaseVideoData, elapsed: Long, resolution: String) =
        delegate.trackVideoLag(data, elapsed, resolution)

    override fun trackVideoShowcaseClicked(trackingDataList: MutableList<TrackingData>?, duration: Long) =
        delegate.trackVideoShowcaseClicked(trackingDataList, duration)

    override fun triggerClickActionOnPermissionGrantedForV2Type72(
        data: ActionItemData?,
        actionType: String?
    ) = delegate.triggerClickActionOnPermissionGrantedForV2Type72(data, actionType)

    /**
     * Button enable state goes to the provider. primaryButtonLiveData is not touched.
     */
    override fun updateButtonState(enabled: Boolean) =
        delegate.updateButtonState(enabled)

    override fun updateCarousalGalleryCurrentItemId(id: String?, key: Boolean?) =
        delegate.updateCarousalGalleryCurrentItemId(id, key)

    override fun updateCurrentSwitcherPosition(position: Int, switcherId: String?) =
        delegate.updateCurrentSwitcherPosition(position, switcherId)

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) =
        delegate.v2ImageTextSnippetType44SnippetClick(data)

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) =
        delegate.v2ImageTextSnippetType53SnippetClick(data)

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) =
        delegate.v2ImageTextSnippetType56SnippetClick(data)

    override fun v2ImageTextSnippetType58ButtonClick(actionItemData: ButtonData) =
        delegate.v2ImageTextSnippetType58ButtonClick(actionItemData)

    override fun v2ImageTextSnippetType58Click(actionData: V2ImageTextSnippetDataType58) =
        delegate.v2ImageTextSnippetType58Click(actionData)

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) =
        delegate.v2ImageTextSnippetType62ButtonClick(data)

    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data?) =
        delegate.v2ImageTextSnippetType68Clicked(data)

    /**
     * Returns whatever the provider returns for the end of video playback.
     */
    override fun videoPlaybackEnded() = delegate.videoPlaybackEnded()

    /**
     * Builds the view model from the data and listener captured when the factory is made. The same
     * two objects go into every instance it creates.
     */
    class GenericBottomSheetViewModelFactory(
        private val bottomSheetData: GenericBottomSheetData?,
        private val snippetInteractionProvider: SnippetInteractionListener
    ) : ViewModelProvider.NewInstanceFactory() {
        // modelClass is not checked. The result is always a new GenericBottomSheetViewModel2, cast
        // to the requested type.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GenericBottomSheetViewModel2(
                bottomSheetData,
                snippetInteractionProvider
            ) as T
        }
    }
}
