package com.zomato.android.zcommons.baseinterface

import com.zomato.android.zcommons.v2_filters.viewmodel.FilterRequestParamsData
import com.zomato.android.zcommons.utils.ui.ChefRestaurantSectionHeaderData
import com.zomato.android.zcommons.utils.ui.FavouriteListData
import com.zomato.android.zcommons.utils.ui.PromoVideoSnippetItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.ZV2ImageTextSnippetType31Data
import androidx.media3.common.Player
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerEventData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.utils.SnippetTypeAggregate
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import android.view.View
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResultListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.interfaces.ZomatoAtomicSnippetInteractionListener
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonItem
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Snippet
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Extras
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6RenderData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.snippets.AtomicSnippetCallback
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.video.VideoAutoPlayable
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.TabSwitchData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.calendar.type1.CalendarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet.HorizontalSliderSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.SnippetType48Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextV2Type30Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetType77Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SwitchItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34BottomContainerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.V3ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetDataType49
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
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
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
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
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.RadioButtonData2
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data2
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data2
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketSnippetType12Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineSnippetData
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.SnackBarListener
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import java.lang.ref.WeakReference
import java.util.Date
import androidx.databinding.ObservableBoolean
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * every snippet type (SnippetTypeAggregate) and, for the video snippets, the player's events.
 * SnippetClickHandler implements it; the view models pass it on to their delegate.
 */
interface SnippetInteractionListener : SnippetTypeAggregate, Player.Listener,
    com.zomato.ui.lib.organisms.snippets.interactions.ActionItem1Interaction, com.zomato.ui.lib.organisms.snippets.interactions.ActionItem2Listener,
    com.zomato.ui.atomiclib.data.interfaces.SnippetInteractionListener {
    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58?)
    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(data: V3ImageTextSnippetDataType43?, text: String?, callback: AtomicSnippetCallback?)
    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(id: String?)
    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?)
    override fun onZV3ImageTextSnippetType10Clicked(container: ActionItemData?)
    fun onZV2RestaurantCardType17BottomButtonClicked(data: ActionItemData?)
    fun onZV2ResType12Impression(view: View?, data: ZTooltipDataContainer?)
    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?)
    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?)
    override fun onZInfoRailType14Clicked(infoRailItem: InfoRailType14Data?)
    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?)
    override fun onZCalendarSnippetDateChanged(selectedDate: Date?, data: CalendarSnippetDataType1?, showTick: Boolean, txnSnippetDataType2: Boolean)
    fun onV3VideoTextSnippetType45Subtitle3Expanded(snippet: ZV3VideoTextSnippetDataType45?)
    override fun onV3ImageTextSnippetType81ButtonClicked(actionItemData: ActionItemData?)
    override fun onV3ImageTextSnippetType77Clicked(actionItemData: ActionItemData?)
    override fun onV3ImageTextSnippetType77ButtonClicked(actionItemData: ActionItemData?)
    fun onV2Res10TopRightCircularIconClicked(postbackData: String?, anchorView: View, iconData: IconData?)
    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType23IncrementFailed(item: V2ImageTextSnippetDataType23?)
    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(item: V2ImageTextSnippetDataType59?)
    fun onType36ItemIncremented(snippetItem: ImageTextSnippetDataType36?)
    override fun onType36ItemClicked(data: ActionItemData?, type: ImageTextSnippetDataType36?, state: Boolean)
    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, selectedTip: Boolean)
    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?)
    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, selectedTip: Boolean)
    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, selectedTip: String?)
    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?)
    override fun onTipsSnippetType1ResetClick(data: ButtonData?)
    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, tick: String?)
    override fun onTimerSnippetType4TimerCompleted(clickAction: ActionItemData?)
    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?)
    fun onSingleTagItemClicked(tagClickAction: ActionItemData?)
    override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?)
    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?)
    override fun onRatingInfoClicked(actionData: ActionItemData?)
    fun onRadioButtonSnippet7SelectedChanged(actionData: RadioButtonType7Data?)
    fun onPreferenceCheckBoxClick(isChecked: Boolean, adapterPosition: ActionItemData?, snippetDataType43: V3ImageTextSnippetDataType43?)
    override fun onMultilineType2SnippetClick(snippetDataType2: MultilineTextSnippetDataType2?)
    fun onInstructionParamsUpdated(updatedParams: String?)
    override fun onInfoType7ButtonClicked(buttonData: ButtonData?)
    override fun onInfoRailType3Clicked(actionItemData: ActionItemData?, uiTrackingData: UiTrackingData?)
    override fun onImageTextType43ButtonClick(button: ButtonData?, item: ImageTextSnippetDataType43?)
    override fun onImageTextSnippetType11Click(item: ImageTextSnippetDataType11?)
    override fun onCartItemSnippetType1StepperIncrement(clickAction: ActionItemData?)
    override fun onCartItemSnippetType1ButtonClicked(clickAction: ActionItemData?)
    fun onApplyPromoClicked(promoData: PromoCardData?)
    override fun onActionItem2Clicked(clickAction: ActionItemData?)
    override fun onActionItem1Clicked(clickAction: ActionItemData?)
    fun onAccordionSnipppetType10ItemClicked(data: ActionItemData?) {}
    fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean
    fun handlePreSelectedRadioButtonSnippet7(selectedItem: RadioButtonType7Data?)
    fun handleOtpTypeTextChange(clickAction: ActionItemData?, extraData: ActionContext?, text: String?, index: Int, additionalData: Map<String, Any>?, trackingData: BaseTrackingData?, headers: Map<String, String>?)
    fun handleOtpTypeBottomButton1ClickAction(clickAction: ActionItemData?, extraData: ActionContext?)
    override fun handleMastHeadScratchCardClickEvent(actionItem: ActionItemData?, snippetData: MastHeadScratchCardDataType1?)
    override fun handleMastHeadClickAction(actionItem: ActionItemData?)
    override fun handleClickAction(actionItemData: ActionItemData?)
    fun handleClickActionEvent(actionItemData: ActionItemData?, snippetClickedCallback: SnippetClickHandlerData? = null, actionContext: ActionContext? = null, actionResultListener: ActionResultListener? = null, appSnippetInteractionListener: ZomatoAtomicSnippetInteractionListener? = null, snippetItem: View? = null)
    fun fireAction(data: ActionItemData?, model: BaseTrackingData?)
    fun onButtonClicked(actionItem: ActionItemData?, zimageRightData: TimerSnippetDataType2?)
    override fun onBottomButtonClickHandled(bottomButtonAction: ActionItemData?)
    override fun onCounterSnippetType1ButtonClicked(clickAction: ButtonData?)
    override fun onCartItemSnippetType1StepperDecrement(clickAction: ActionItemData?)
    override fun onCartItemSnippetType1HorizontalImageClicked(clickAction: ActionItemData?)
    fun onCheckboxStateChanged(clickAction: ActionItemData?)
    override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData?)
    fun onAddRattingSnippetType1RatingChanged(clickAction: ActionItemData?, rating: Int?, ratingProgressDBdata: String?)
    fun onAddRattingSnippetType2RatingChanged(clickAction: ActionItemData?, priorityCode: Int?)
    override fun onCouponSnippetType1Clicked(couponData: CouponSnippetData?)
    fun handleResCardType3ClickActions(clickAction: ActionItemData?)
    fun blockRefresh(value: Boolean)
    override fun haveShownSaveTipCheckboxAnimation(): Boolean
    fun handleInputTypeClickAction(clickAction: ActionItemData?, extraData: ActionContext?)
    override fun handleImageTextType14V2Clickaction(clickAction: ActionItemData?)
    fun handleInputTypeBottomButtonClickAction(clickAction: ActionItemData?, extraData: ActionContext?)
    fun handleOtpTypeBottomButton2ClickAction(clickAction: ActionItemData?, extraData: ActionContext?)
    override fun handleSoundStateChanged(mute: Boolean, data: MastHeadVideoSnippetDataType1?)
    override fun handleScrollEventTracking(uiTrackingData: UiTrackingData?, data: ViewPagerEventData?)
    override fun handleVideoDurationTracking(trackingData: UiTrackingData?, progressState: Int, currentTime: Long?)
    fun handleAccordionSnippetType15RightButtonTap(snippetData: AccordionSnippetDataType15?)
    override fun handleAccordionSnippetType15Tap(snippetData: AccordionSnippetDataType15?)
    override fun onActionSnippetType3ButtonClick(clickAction: ActionItemData?)
    fun onAudioInstructionUpdated(isMuted: Boolean, data: InstructionsV4Data?, voiceoverLang: String?, moduleName: String?, model: ActionContext?)
    fun onCheckboxInstructionPillClicked(data: InstructionsV4Data?, checkboxData: ImageTextCheckBox3Data?, moduleName: String?, model: ActionContext?) {}
    override fun onCalculationItemClick(snippetData: ZCalculationsSnippetDataType1?)
    fun onAudioPillClick(data: LocationAudioData?)
    fun onAudioPillCancelled(data: ActionItemData?)
    fun handleButtonClickInteraction(actionItemData: ActionItemData)
    override fun fireDeeplink(actionUrl: String?)
    override fun onCustomCardEditTextFocusChanged(isFocused: Boolean, item: ZTipPillViewData?, sender: TipsSnippetDataType3?)
    override fun onCustomCardTipAmountFocusChanged(isFocused: Boolean, item: ZTipPillViewData?, sender: TipsSnippetDataType3?)
    override fun onErrorButtonClicked(item: ButtonData?)
    fun onErrorStateChanged(hasError: Boolean)
    override fun onFilterType1Clicked(item: FilterDataType1?)
    override fun onFilterType1RadioBoxClicked(type: FilterType1RadioItemData?, id: String?)
    override fun onFilterType1RightButtonClicked(item: ActionItemData?)
    fun onFooterType3Clicked(item: ActionItemData?)
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, value: CharSequence?, view: View?)
    fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)
    override fun onImageTextType10BottomButtonClick(item: ImageTextSnippetDataType10?)
    override fun onImageTextType14V2Impression(item: V2ImageTextSnippetDataType14?)
    override fun onImageTextType15V2ActionClick(item: V2ImageTextSnippetDataType15?)
    override fun onImageTextType15V2BottomActionClick(item: V2ImageTextSnippetDataType15?)
    override fun onImageTextType15V2RightActionClick(item: V2ImageTextSnippetDataType15?)
    override fun onImageTextType16Click(item: ImageTextSnippetDataType16?)
    override fun onImageTextType17Click(item: ImageTextSnippetDataType17?)
    override fun onImageTextType18Click(item: ImageTextSnippetDataType18?)
    override fun onImageTextType18Impression(item: ImageTextSnippetDataType18?)
    override fun onImageTextType18OverlayImageClick(item: ImageTextSnippetDataType18?)
    override fun onImageTextType1Click(item: ImageTextSnippetDataType1?)
    override fun onImageTextType22Impression(item: ImageTextSnippetDataType22?)
    override fun onImageTextType23Click(item: ImageTextSnippetDataType23?)
    override fun onImageTextType26ItemClicked(item: ImageTextSnippetDataType26?)
    override fun onImageTextType26ItemViewed(item: ImageTextSnippetDataType26?)
    fun onImageTextType2Click(item: ImageTextSnippetDataType2?)
    override fun onImageTextType2V2Click(item: V2ImageTextSnippetDataType2?)
    override fun onImageTextType30Click(item: ImageTextSnippetDataType30?)
    override fun onImageTextType30RightButtonClick(item: ImageTextSnippetDataType30?)
    fun onImageTextType30RightIconClick(data: ActionItemData?)
    override fun onImageTextType31Click(item: ImageTextSnippetDataType31?)
    override fun onImageTextType3V2Click(item: V2ImageTextSnippetDataType3?)
    override fun onImageTextType41Click(item: ImageTextSnippetDataType41?)
    override fun onImageTextType42Click(item: ImageTextSnippetDataType42?)
    override fun onImageTextType43Click(actionData: ActionItemData?, snippet: ImageTextSnippetDataType43?)
    override fun onImageTextType4Click(snippet: ImageTextSnippetDataType4?)
    override fun onImageTextType5Click(snippet: ImageTextSnippetDataType5?)
    override fun onImageTextType5TopRightIconClick(p0: ActionItemData?, p1: WeakReference<View>?)
    override fun onImageTextType7V10ActionClick(snippet: V2ImageTextSnippetDataType10?)
    override fun onImageTextType9Click(snippet: ImageTextSnippetDataType9?)
    fun onInfoRailType7BottomViewClick(item: V2RestaurantCardDataType4?)
    fun onKnowMoreClicked(data: PromoCardData?, snippetType: SnippetItem?)
    fun onMediaHeaderWithUIConfigIconClicked(data: ActionItemData?, mediaId: String?)
    fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData?)
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?)
    override fun onMetdataInterfaceItemViewed(observedItem: YProvider?)
    override fun onMultilineTextSnippetType7Button1Click(actionData: MultilineTextSnippetDataType7?)
    override fun onMultilineTextSnippetType7Button2Click(actionData: MultilineTextSnippetDataType7?)
    override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?)
    fun onNudgeVisible(view: View?, data: NudgeInfoData?)
    override fun onOverlayAnimationClick(item: SnippetItem?)
    fun onPositionSelected(groupPosition: Int, itemPosition: Int, slideData: TabSwitchData?)
    override fun onRadioButtonSnippet5ButtonClicked(snippet: RadioButton5Data?)
    override fun onRadioButtonSnippet5SelectedChanged(snippet: RadioButton5Data?)
    override fun onResTopHeaderViewed(data: ResTopHeaderData?)
    override fun onResetTipButtonClicked(data: TipsSnippetDataType3?)
    fun onRightTextTapped(clickAction: ActionItemData?)
    override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?)
    fun onSlotSelectionMade()
    override fun onSnippetClicked(actionItem: ActionItemData?)
    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?)
    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?)
    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?)
    fun onSubtitleButtonClicked(action: ActionItemData?)
    fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)
    override fun onTextSnippetType16Clicked(data: ActionItemData?)
    override fun onTextSnippetType21Clicked(data: ActionItemData?)
    override fun onTextSnippetType22Clicked(data: ActionItemData?)
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?)
    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, actionContext: ActionContext?)
    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?)
    fun onTicketSnippetType3Click(data: TicketSnippetType3Data?)
    override fun onTicketSnippetType7Click(data: ActionItemData?)
    override fun onTicketSnippetType9ButtonClicked(data: ActionItemData?)
    override fun onTimelineType3CheckBoxClicked(data: TimelineData?, snippetData: TimelineSnippetData?)
    override fun onTimelineType3Clicked(data: TimelineSnippetData?)
    override fun onTimelineType3HeaderLongClicked(data: TimelineSnippetData?)
    override fun onTimelineType3InstructionEdit(item: TimelineData?, data: TimelineSnippetData?)
    override fun onTimelineType3RightButtonClicked(data: ButtonData?)
    override fun onTimelineType3RightIconClicked(item: TimelineData?, data: TimelineSnippetData?)
    override fun onTimerFinish(clickAction: ActionItemData?)
    override fun onTimerSnippetDataType5Clicked(clickAction: ActionItemData?)
    override fun onTimerSnippetType4ButtonClicked(clickAction: ActionItemData?)
    override fun onTimerSnippetType5TimerCompleted(clickAction: ActionItemData?)
    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?)
    override fun onTipsSnippetType1CheckBoxClick(checked: Boolean, data: ActionItemData?)
    override fun onTipsSnippetType1ToggleKeyboard(toggle: Boolean)
    override fun onTipsSnippetType2ToggleKeyboard(toggle: Boolean)
    override fun onTipsSnippetType3CheckBoxClick(checked: Boolean, data: ActionItemData?, snippetData: TipsSnippetDataType3?)
    override fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?, amount: ActionItemData?)
    override fun onTipsSnippetType3ToggleKeyboard(toggle: Boolean, view: View, data: TipsSnippetDataType3?)
    override fun onToggleVoteSnippetLeftButtonClicked(actionItem: ActionItemData?)
    fun onType36ItemDecremented(snippetItem: ImageTextSnippetDataType36?)
    fun onType36ItemIncrementFailed(snippetItem: ImageTextSnippetDataType36?)
    fun onV2Res17TopRightCircularIconClicked(postbackData: String?, iconView: View?, iconData: IconData?)
    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?)
    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?)
    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?)
    fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?)
    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?)
    fun onV2Type68VideoStateChange(isPlaying: Boolean)
    fun onV2Type68BottomRightIconClicked(bottomRightIconData: IconData?)
    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?)
    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?)
    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?)
    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79TimerTick(snippetId: String?, millis: Long, formattedString: String?)
    override fun onV2ImageTextSnippetType79TimerEnd()
    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?)
    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?)
    override fun onV2ImageTextSnippetType70Clicked(data: ImageTextSnippetType70Data?)
    override fun onV2ImageTextSnippetType30Clicked(data: ImageTextV2Type30Data?)
    override fun onV2ImageTextSnippetType30ButtonClicked(actionItemData: ActionItemData?)
    override fun onV2ImageTextSnippetType23Decremented(item: V2ImageTextSnippetDataType23?)
    override fun onV2ImageTextSnippetDataType59RightButtonClicked(item: V2ImageTextSnippetDataType59?)
    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(item: V2ImageTextSnippetDataType59?)
    override fun onV2ImageTextSnippetDataType59Clicked(item: V2ImageTextSnippetDataType59?)
    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData?)
    fun onTopRightCircularIconClicked(id: String?, view: View?, data: IconData?)
    override fun onTopRightImageClicked(data: ImageData2?)
    fun onTopRightButtonClicked(data: ButtonData?)
    fun onV3ImageTextSnippetType12Subtitle4Expanded(snippet: ZV3ImageTextSnippetDataType12?)
    fun onV3ImageTextSnippetType15Click(type15Data: V3ImageTextSnippetType15Data?)
    override fun onV3ImageTextSnippetType16ButtonClick(snippetItem: V3ImageTextSnippetDataType16?)
    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?)
    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?)
    override fun onV3ImageTextSnippetType30Clicked(snippetItem: V3ImageTextSnippetDataType30?, isStepperClick: Boolean)
    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?)
    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?)
    override fun onV3ImageTextSnippetType30LeftButtonClicked(snippetItem: V3ImageTextSnippetDataType30?)
    override fun onV3ImageTextSnippetType30RightButtonClicked(snippetItem: V3ImageTextSnippetDataType30?)
    override fun onV3ImageTextSnippetType30StepperClicked(snippetItem: V3ImageTextSnippetDataType30?, isStepperClick: Boolean)
    override fun onV3ImageTextSnippetType48BottomButtonClick(actionItem: ActionItemData?)
    override fun onV3ImageTextSnippetType48Click(actionItem: ActionItemData?)
    override fun onV3ImageTextSnippetType67Click(snippetItem: ActionItemData?)
    override fun onV3ImageTextSnippetType74Clicked(snippetDataType74: V3ImageTextSnippetDataType74?)
    override fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74?)
    override fun onV3ImageTextType26AddIconClick(actionItem: ActionItemData?)
    override fun onV3ImageTextType26BottomButtonClicked(actionItem: ActionItemData?)
    override fun onV3ImageTextType26Click(item: V3ImageTextSnippetDataType26?)
    override fun onV3Type47Clicked(actionItem: ActionItemData?)
    override fun onV3Type71ButtonClick(actionItem: ActionItemData?)
    fun onV3VideoTextSnippetType45CollectionInteracted(snippet: Any?, position: Int)
    fun onV3VideoTextSnippetType45FavInteracted(snippet: Any?, position: Int)
    override fun onV4ImageTextSnippetType11Clicked(actionItem: ActionItemData?)
    fun onV4ImageTextSnippetType15BottomButtonClick(actionItemData: ActionItemData?)
    override fun onV4ImageTextSnippetType15BottomTagClick(actionItemData: ActionItemData?)
    fun onV4ImageTextSnippetType15Click(actionData: ActionItemData?)
    fun onV4ImageTextSnippetType15RightTagClick(actionData: ActionItemData?)
    fun onAccordionSnipppetType12Clicked(data: ActionItemData?) {}
    fun onAdjustmentRailType1Clicked(data: ActionItemData?) {}
    fun onV4ImageTextSnippetType18ButtonClicked(type: V4ImageTextSnippetDataType18?)
    fun onV4ImageTextSnippetType18Clicked(type: V4ImageTextSnippetDataType18?)
    override fun onVideoSnippetType4Impression(data: ActionItemData?, text: String?)
    override fun onVideoSnippetType4Clicked(data: ActionItemData?, id: String?)
    fun onChefRestaurantHeaderBackButtonClicked() {}
    fun onChefRestaurantHeaderShareButtonClicked() {}
    fun onChefRestaurantInfoRailType3RatingClicked() {}
    fun onChefRestaurantResSnippetClicked() {}
    fun onChefSnippetButtonClicked(data: ButtonData?) {}
    fun onBackButtonClicked() {}
    fun onSavedColletionItemClicked(data: ActionItemData?) {}
    override fun onZV2ImageTextType52Click(data: ActionItemData?)
    fun onZV2ResType12RightButtonClicked(item: ActionItemData?, view: View?)
    fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?)
    fun onZV2ResType12BottomContainerClicked(itemData: ActionItemData?)
    fun onZV2ResType12AdditionalInfoClicked(itemData: ActionItemData?)
    fun onZV2ResType12SubtitleClicked(itemData: ActionItemData?)
    fun onZV2ResType12TopContainerClicked(itemData: ActionItemData?)
    fun onZV3ImageTextSnippetType12Clicked(container: ZV3ImageTextSnippetDataType12?)
    override fun onZV3ImageTextSnippetType13ButtonClick(item: ActionItemData?)
    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?)
    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?)
    override fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33?) {}
    fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?) {}
    override fun onZV3ImageTextSnippetType13Click(container: ActionItemData?)
    override fun onZImageCollectionSnippetType1ContainerClicked(data: ActionItemData?)
    override fun onZInfoRailType14BottomContainerClicked(infoRailItem: InfoRailType14Data?)
    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?)
    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?)
    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?)
    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?)
    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?)
    override fun onZTextFieldType6PillClicked(pillPosition: Int?, data: TextFieldSnippetType6Data.PillData?)
    fun onZTickerSnippetType2Click(data: TickerSnippetType2Data?)
    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?)
    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?)
    fun onHomeCheckBoxType6HeaderClicked(data: CheckBoxSnippetType6Data) {}
    fun onSubToVideoListClicked() {}
    fun onUnSubToVideoListClicked() {}
    override fun titleButtonClicked(data: TitleRvData?)
    fun setImageZoomable(parent: View?)
    fun showToolTip(text: String?, anchorView: View?, data: ZTooltipDataContainer?, listener: SnackBarListener?)
    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?)
    fun resolveClickAction(clickAction: PromoCardData?, extraData: ActionItemData?)
    override fun setShownSaveTipCheckboxAnimation(isShown: Boolean)
    fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(isShown: Boolean)
    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?)
    override fun onZV3ImageTextSnippetType43ButtonClickHandled(data: V3ImageTextSnippetDataType43?, text: String?)
    override fun onZV3ImageTextSnippetType43CheckboxToggled(isChecked: Boolean, data: V3ImageTextSnippetDataType43?, id: String?)
    override fun onZV3ImageTextSnippetType43FocusChanged(hasFocus: Boolean, data: V3ImageTextSnippetDataType43?)
    fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isTapped: Boolean)
    fun onZV3ImageTextSnippetType43KeyboardCancel(data: V3ImageTextSnippetDataType43?)
    override fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?)
    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData?, tabId: String, id: String?)
    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, id: String?)
    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(data: ZV3ImageTextSnippetDataType33?)
    override fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetDataType4?)
    fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?)
    fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data?)
    override fun saveButtonState(enabled: Boolean, data: ZTipPillViewData?, isChecked: Boolean, isRemoveTip: Boolean)
    fun trackSoundToggle(data: BaseVideoData, isSoundMuted: Boolean, currentPos: Long)
    fun trackAudioDeleted(voiceAssociateData: TrackingData?)
    fun trackAudioSaved(voiceAssociateData: TrackingData?, timeTaken: Double?)
    override fun onRatingChanged(data: ActionItemData?, rating: Float?) {}
    fun onZomatoLeadingIconTap(baseSnippetData: SnippetConfig?) {}
    fun onRadioButtonHeaderClicked(clickAction: ActionItemData?, radioButton: ZV2ImageTextSnippetDataType16?) {}
    fun onLeftRightImageValueChange(data: ActionItemData?, value: Int?) {}
    fun saveHasShownZV3ImageTextSnippetType43BottomCheckboxAnimation(hasShownAnimation: Boolean) {}
    fun handleSearchTextChange(query: String) {}
    fun onV3ImageTextSnippetType16Impression(data: V3ImageTextSnippetDataType16?) {}
    fun onV3ImageTextSnippetType16BottomButtonClick(data: V3ImageTextSnippetDataType16) {}
    fun onV3ImageTextSnippetType16CarouselImageClick(data: V3ImageTextSnippetDataType16) {}
    fun onV3ImageTextSnippetType16BottomButtonFullWidthClick(data: V3ImageTextSnippetDataType16?) {}
    fun registerSnippetInteractionListener(listener: SnippetInteractionListener?) {}
    fun unregisterSnippetInteractionListener(listener: SnippetInteractionListener?) {}
    override fun onPlaybackStateChanged(bgImage: ImageView, playerView: PlayerView?, item: VideoSnippetDataType7?, player: ExoPlayer?, mediaSource: MediaSource, playbackState: Int) {}
    override fun trackCrystalVideoSnippetType1(eventName: String, trackingValues: List<String?>?) {}
    override fun handleSoundStateChanged(isSoundOn: Boolean, data: ResTopHeaderData?) {}
    fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMuted: Boolean) {}

    /**
     * Hands a click action to a listener's [handleClickActionEvent] with the action alone.
     * defaultsMask marks the parameters left at their defaults (62: every one after the action).
     */
    /**
     * A handler that knows the fragment tag and activity it acts for (SnippetClickHandler makes
     * one from its constructor arguments); handleAction sends an action to a listener.
     */
    abstract class DefaultActionHandler {
        abstract fun getTag(): String

        abstract fun getActivity(): FragmentActivity

        companion object {
            @JvmStatic
            fun handleAction(
                handler: SnippetInteractionListener?,
                actionItemData: ActionItemData?,
                snippetClickHandlerData: SnippetClickHandlerData?,
                defaultsMask: Int
            ) {
                handler?.handleClickActionEvent(actionItemData, snippetClickHandlerData)
            }
        }
    }

    // Callbacks of the snippets the payment pages render (PaymentsSnippetInteractionProvider overrides them);
    // a listener that does not handle one ignores it. setMuteState hands back the asked mute state;
    // audio does not autoplay unless a listener says so.
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {}
    fun onRequestPaymentAssistanceButtonClicked(actionItemData: ActionItemData?) {}
    fun onSubtextLinkClicked(actionItemData: ActionItemData?, isSelected: Boolean?) {}
    fun onImageClicked(actionItemData: ActionItemData?, isSelected: Boolean?) {}
    fun onInfoIconClick(adapterPosition: SnippetResponseData?, snippetResponseData: Int?) {}
    fun onRightIconClicked(adapterPosition: SnippetResponseData?, iconData: Int?) {}
    fun onRightIconClicked(actionItemData: ActionItemData?, iconData: Boolean?) {}
    fun onInfoIconClicked(data: ImageTextSnippetDataType26?) {}
    fun onLocationUpdated(actionItemData: ActionItemData?, data: DeliveryInstructionsV2Data?) {}
    fun onOpenPermissionSettings() {}
    fun onState3ButtonClicked(diningHelpTag: String?) {}
    fun onMoreOptionCLick(actionItemData: ActionItemData?) {}
    fun onTabSelected(position: Int) {}
    fun onTicketDetailsInteracted(adapterPosition: Any?, tab: Int) {}
    fun onTemplateSelectionButtonClicked(actionItemData: ActionItemData?) {}
    fun onImageClicked(actionData: ActionItemData?) {}
    fun onImageTextSnippet18RightIconClicked(actionItemData: ActionItemData?) {}
    fun onImageTextSnippet18EditButtonClicked(actionItemData: ActionItemData?) {}
    fun onRatingSnippetType1Interaction(data: RatingSnippetType1Data?, interactionType: String?) {}
    fun onRatingSnippetType5Interaction(actionItemData: ActionItemData?, isSelected: Boolean?) {}
    fun onPlayerStateChanged(adapterPosition: Boolean?, playWhenReady: Int, playbackState: Int) {}
    fun onZDropdownAdapterDataSet(position: Int, dropdownData: DropdownData) {}
    fun setMuteState(isMuted: Boolean): ObservableBoolean = ObservableBoolean(isMuted)
    fun shouldAutoPlay(): Boolean = false
    fun onState31ButtonClicked() {}
    fun onNewInstructionTapped(data: DeliveryInstructionsV2Data) {}
    fun onMastHeadScratchCardClickEvent(actionItemData: ActionItemData?) {}
    fun onInstructionsEdited() {}
    fun onInteractivePillCancelled() {}
    fun onInteractivePillClicked(data: ActionItemData?) {}
    fun onV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetType77Data?) {}
    fun onRemoveInstructionTapped(data: DeliveryInstructionsV2Data, actionContext: ActionContext) {}
    fun onV2ImageTextSnippetType69Interaction(v3MenuDialogCheckboxTitleData: V2ImageTextSnippetDataType69?) {}
    fun onMenuDialogCheckboxClick(v2ImageTextSnippetDataType67Data: V2ImageTextSnippetType67Data?) {}
    fun onInfoIconClicked(actionItemData: ActionItemData) {}
    fun onRatingSnippetType41BottomButtonClicked(clickAction: ActionItemData?) {}
    fun onRatingSnippetType41SubTextClicked(clickActionItem: ActionItemData?) {}
    fun onRatingSnippetType41NormalRatingChangeApplied(rating: Int) {}
    fun onRatingSnippetType41PrivateFeedbackButtonClicked(actionItemData: ActionItemData?) {}
    fun onRatingSnippetType45BottomButtonClicked(clickAction: ActionItemData?) {}
    fun onItemClicked(data: V3ImageTextSnippetDataType2) {}
    fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isMuted: Boolean) {}
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, isMuted: Boolean) {}
    fun onMuteButtonClicked(data: ImageTextSnippetDataType15?, isMuted: Boolean) {}
    fun onSnippetClicked(data: ImageTextSnippetDataType12?) {}
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {}
    // Callbacks of the page snippets that PaymentsSnippetInteractionProviderImpl handles.
    fun onOnActionBGColorChanged(actionItemData: ActionItemData?) {}
    fun onAccordion2SnippetType1PerformAction(action: ActionItemData?, title: String?, id: String?, searchTerm: String?) {}
    fun onTransactionRowSnippetClicked(data: ActionItemData?) {}
    fun onRepeatVideoClicked() {}
    fun onMinimizeButtonInteracted(isMinimized: Boolean) {}
    fun onPlayerExpandCollapseToggle(expandCollapse: Boolean) {}
    fun onVideoErrorInteracted() {}
    fun onCuration2PlaybackComplete() {}
    fun onCurationV2VolumeToggled() {}
    fun onReceiptSnippetType1InteractionHappened(interactionData: ActionItemData?) {}
    fun onCustomImageTextSnippetClicked(data: ActionItemData?) {}
    fun onCustomImageTextSnippetSelected(data: ActionItemData?) {}
    fun onCustomImageTextSnippetCheckModeChanged(data: ActionItemData?) {}
    fun onCollapseHeaderType5BreadcrumbClick(data: ActionItemData?) {}
    fun onCollapseHeader5HowItWorksButtonClicked(data: ActionItemData?) {}
    fun onUSPScrolled(actionItemData: ActionItemData?) {}
    fun onWebViewError(isError: Boolean) {}
    fun onWebViewEventTriggered(url: String?) {}
    fun onLogoutButtonClicked() {}
    fun onCrystalSnippet1(data: PostOrderReviewActionData?) {}
    fun onItemAction(v2ImageTextType14Data: V2ImageTextSnippetDataType14, actionItemData: ActionItemData) {}
    fun handleV2ImageTextSnippetType31SnippetInteracted(type: ZV2ImageTextSnippetType31Data?, data: ActionItemData?, list: MutableList<ActionItemData?>?) {}
    fun onRefreshMediaRequested(actionItemData: ActionItemData?) {}
    fun onVideoDurationTracking(data: UiTrackingData?, videoPlayedDuration: Int, videoTotalDuration: Long?) {}
    fun onTooltipAnimationEnded(tooltipType: String) {}
    fun onTooltipClicked(tooltipType: String) {}
    fun onSnippetImageClicked(text: String?, clickAction: ActionItemData?, image: View?) {}

    /**
     * Whether the page that opened a filters page must be updated after this request: not unless
     * the listener asks for it.
     */
    fun needsParentUpdate(params: FilterRequestParamsData): Boolean = false

    /**
     * The new list for the page that opened a filters page; ignored unless the listener shows one.
     */
    fun notifyVCUpdate(items: List<Any>?) {}

    // Taps of page snippets that only some hosts show (promo video save, chef restaurant section
    // headers, favourites); ignored unless the listener handles them.
    fun onSaveButtonClicked(item: PromoVideoSnippetItemData) {}

    fun onPremiumMenuButtonClicked(data: ChefRestaurantSectionHeaderData?) {}

    fun onChefRestaurantSectionHeaderClicked(data: ChefRestaurantSectionHeaderData?) {}

    fun onFavouriteClicked(data: FavouriteListData) {}
}
