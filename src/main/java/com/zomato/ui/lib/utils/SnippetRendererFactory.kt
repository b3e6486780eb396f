/*
 * Builds the ordered renderer lists, typed ArrayList<Any>, that snippet lists in this library are
 * given. Most entries are new objects built around the one SnippetTypeAggregate passed in.
 * buildSnippetRenderers fills the top-level list. Each container renderer that hosts child items
 * gets its own list from a fresh buildBaseRenderers call, so no built-in instance is shared
 * between two containers. The two cache flags, the lifecycle owner and the caller's extras reach
 * only the entries that take them. Nothing is stored between calls; after each list is filled, an
 * optional SharedAppState hook is handed the provider.
 */
package com.zomato.ui.lib.utils

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButtonViewRendererType4
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButtonType6VR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZButtonItemVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZCollapsibleButtonItemVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZRadioButtonType1VR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZRadioButtonType3VR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZRadioButtonType5VR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Renderer
import com.zomato.ui.lib.organisms.separator.verticalseparator.VerticalSeparatorItemVR
import com.zomato.ui.lib.organisms.snippets.SearchBarSnippet.type1.SearchBarSnippetVR
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetType15VR
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionType1ViewRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetType5VR
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetType7VR
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8VR
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1.AddRatingSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType2.AddRatingSnippetType2VR
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetType3VR
import com.zomato.ui.lib.organisms.snippets.calculation.CalculationSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.calendar.type1.CalendarSnippetViewRenderer
import com.zomato.ui.lib.organisms.snippets.cart.cartItem.CartItemSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.checkoutButtonSnippet.CheckoutButtonSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerViewRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.crystal.type10.CrystalSnippetType10VR
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5Renderer
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetViewRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2ViewRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetRenderer
import com.zomato.ui.lib.organisms.snippets.emptySnippet.EmptySnippetType2VR
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1VR
import com.zomato.ui.lib.organisms.snippets.filters.type2.FilterType2VR
import com.zomato.ui.lib.organisms.snippets.filters.type3.FilterType3VR
import com.zomato.ui.lib.organisms.snippets.filters.type4.FilterType4VR
import com.zomato.ui.lib.organisms.snippets.filters.type5.FilterType5VR
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterType6VR
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterType7VR
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2VR
import com.zomato.ui.lib.organisms.snippets.giftcard.GiftCardTransactionVR
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType4ViewRenderer
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType11VR
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType12VR
import com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet.HorizontalSliderSnippetVR
import com.zomato.ui.lib.organisms.snippets.image.type1.ImageSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionViewRendererType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetType2VR
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetType3VR
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType4.InteractiveSnippetType4VR
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailSnippetViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiScrollViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.V2ImageTextSnippetType41VR
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type43.V2ImageTextSnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.V3ImageTextViewRendererType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13.ZV3ImageTextViewRendererType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type14.V3ImageTextViewRendererType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type18.V3ImageTextViewRendererType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextViewRendererType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.V3ImageTextViewRendererType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.V3ImageTextViewRendererType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextViewRendererType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetType57ViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextViewRendererType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextViewRendererType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextViewRendererType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type17.V3ImageTextViewRendererType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type19.V3ImageTextViewRendererType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextViewRendererType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextViewRendererType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type23.V3ImageTextViewRendererType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextViewRendererType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type28.V3ImageTextViewRendererType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextViewRendererType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.V3ImageTextViewRendererType31
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.V3ImageTextViewRendererType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextViewRendererType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type36.V3ImageTextViewRendererType36
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextViewRendererType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextViewRendererType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.V3ImageTextViewRendererType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.V3ImageTextViewRendererType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextViewRendererType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.ZV3ImageTextViewRendererType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type44.V3ImageTextViewRendererType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.V3ImageTextViewRendererType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type46.V3mageTextSnippetType46VR
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type47.V3ImageTextViewRendererType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type48.V3ImageTextViewRendererType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextViewRendererType49
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextRendererType50
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.V3ImageTextViewRendererType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextViewRendererType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.ZV3ImageTextViewRendererType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.ZV3ImageTextSnippetViewRendererType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.V3ImageTextViewRendererType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type63.ZV3ImageTextSnippetViewRendererType63
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type66.V3ImageTextViewRendererType66
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type67.V3ImageTextViewRendererType67
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type68.V3ImageTextViewRendererType68
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type72.V3ImageTextSnippetViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextViewRendererType80
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type81.V3ImageTextViewRendererType81
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextViewRendererType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type1.ZV4ImageTextViewRendererType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type11.V4ImageTextViewRendererType11
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.ZV4ImageTextSnippetType14VR
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type15.V4ImageTextViewRendererType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type16.ZV4ImageTextViewRendererType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type17.V4ImageTextViewRendererType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type18.V4ImageTextViewRendererType18
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.inforail.type13.ZInfoRailType13VR
import com.zomato.ui.lib.organisms.snippets.inforail.type14.ZInfoRailType14VR
import com.zomato.ui.lib.organisms.snippets.inforail.type16.ZInfoRailType16VR
import com.zomato.ui.lib.organisms.snippets.inforail.type17.ZInfoRailType17VR
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18VR
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4ViewRenderer
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultiLineSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultilineTextSnippetType10ViewRenderer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultilineTextSnippetType11ViewRenderer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.MultiLineTextSnippetType12VR
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextType2Renderer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextType3Renderer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4Renderer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultiLineTextSnippetType5VR
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetType6VR
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetType7ViewRenderer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.MultilineTextSnippetRenderer
import com.zomato.ui.lib.organisms.snippets.notchSnippet.NotchSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.pill.PillSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillVR
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2VR
import com.zomato.ui.lib.organisms.snippets.planwidget.type2.ZPlanWidgetSnippetType2Renderer
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetType3VR
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.RestaurantCardType10ViewRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.ZV2ResCardCarouselRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ResCardType11VideoRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13Renderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.CarouselRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ResCardVideoRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.CarouselAndListRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.CarouselRecyclerRenderer15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.VideoRenderer15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type16.ResCardType16Renderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.V2RestaurantCardType17Renderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardType18ViewRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.tab.ZV2ResCard18TabVR
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.RestaurantCardType8ViewRenderer
import com.zomato.ui.lib.organisms.snippets.savings.type2.SavingSnippetType2Renderer
import com.zomato.ui.lib.organisms.snippets.separatorSnippet.SeparatorSnippetType2VR
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3VR
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetType4VR
import com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1.StaggeredRvType1ViewRenderer
import com.zomato.ui.lib.organisms.snippets.staggered_horizontal.StaggeredHorizontalRenderer
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonViewRendererType3
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.TextButtonSnippetType5VR
import com.zomato.ui.lib.organisms.snippets.textbutton.type6.TextButtonSnippetType6VR
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6VR
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16VR
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17VR
import com.zomato.ui.lib.organisms.snippets.textsnippet.type18.TextSnippetType18VR
import com.zomato.ui.lib.organisms.snippets.textsnippet.type19.TextSnippetType19VR
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20VR
import com.zomato.ui.lib.organisms.snippets.textsnippet.type21.TextSnippetType21VR
import com.zomato.ui.lib.organisms.snippets.textsnippet.type22.TextSnippetType22VR
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketSnippetType11Renderer
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketSnippetType12ViewRenderer
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6ViewRenderer
import com.zomato.ui.lib.organisms.snippets.ticket.type7.ZTicketSnippetType7ViewRenderer
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Renderer
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3Renderer
import com.zomato.ui.lib.organisms.snippets.timer.type4.TimerSnippetType4Renderer
import com.zomato.ui.lib.organisms.snippets.timer.type5.TimerSnippetType5Renderer
import com.zomato.ui.lib.organisms.snippets.timer.type6.TimerSnippetType6ViewRenderer
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetRenderer
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoType1ViewRenderer
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoViewRendererType2
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.VideoShowcaseVR
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ZViewPagerSnippetType1Renderer
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ZViewPagerSnippetType2Renderer
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6VR
import com.zomato.ui.lib.utils.rv.viewrenderer.AccordionSnippetType10VR
import com.zomato.ui.lib.utils.rv.viewrenderer.AccordionSnippetType11VR
import com.zomato.ui.lib.utils.rv.viewrenderer.AccordionSnippetType12VR
import com.zomato.ui.lib.utils.rv.viewrenderer.AccordionSnippetType13VR
import com.zomato.ui.lib.utils.rv.viewrenderer.AccordionSnippetVRType3
import com.zomato.ui.lib.utils.rv.viewrenderer.AccordionSnippetVRType9
import com.zomato.ui.lib.utils.rv.viewrenderer.ActionSnippetType3VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ActionSnippetType4Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.BaseGalleryVRType1
import com.zomato.ui.lib.utils.rv.viewrenderer.BillBoardType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.CarouselGalleryViewRendererType1
import com.zomato.ui.lib.utils.rv.viewrenderer.CheckBoxSnippetType4Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.CheckBoxSnippetType5Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.CheckBoxType6ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.CheckBoxType7ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.CounterSnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.FormSnippetType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.GenericSeparatorVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType18Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType20Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType21Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType26Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType27Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType37Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType38Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType39Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType40Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType42Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetV2Type53Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType10ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType11Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType13Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType15Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType16Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType17Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType23Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType24ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType25ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType28ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType29ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType33ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType36ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType39ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType41Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType43Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType4ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType5ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType6Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType71ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType74Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType77Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType7Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType9Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextV2Type2Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextV2Type30Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextV2Type34Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextV2Type69ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextV4Type5Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType12
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType14
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType21
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType30
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType32
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType35
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType37
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType38
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType40
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType42
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType8
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type10
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type13
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type14
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type15
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type16
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type17
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type18
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type19
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type20
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type22
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type27
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type29
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type38
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type40
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type44
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type52
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type6
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type74
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type77
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type9
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV3Type21
import com.zomato.ui.lib.utils.rv.viewrenderer.InfoRailSnippetType5VR
import com.zomato.ui.lib.utils.rv.viewrenderer.InfoRailSnippetType7VR
import com.zomato.ui.lib.utils.rv.viewrenderer.InfoRailSnippetType8VR
import com.zomato.ui.lib.utils.rv.viewrenderer.InfoRailSnippetType9VR
import com.zomato.ui.lib.utils.rv.viewrenderer.InputTextType4Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.InputTextViewRendererType5
import com.zomato.ui.lib.utils.rv.viewrenderer.InteractiveSnippetViewRendererType1
import com.zomato.ui.lib.utils.rv.viewrenderer.OrderHistorySnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.OrderHistorySnippetType2VR
import com.zomato.ui.lib.utils.rv.viewrenderer.PullToRefreshSnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.RestaurantCardType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ResCardCarouselRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SavingsViewRendererType1
import com.zomato.ui.lib.utils.rv.viewrenderer.ScratchCardType1ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ShareViewRendererType1
import com.zomato.ui.lib.utils.rv.viewrenderer.SimpleRestaurantCardType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetType7VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetType8ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetViewRendererType3
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetViewRendererType4
import com.zomato.ui.lib.utils.rv.viewrenderer.TabularSnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TabularSnippetType2VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TagLayoutVewRendererType1
import com.zomato.ui.lib.utils.rv.viewrenderer.TagLayoutVewRendererType2
import com.zomato.ui.lib.utils.rv.viewrenderer.TagLayoutViewRendererType5
import com.zomato.ui.lib.utils.rv.viewrenderer.TagLayoutViewRendererType6
import com.zomato.ui.lib.utils.rv.viewrenderer.TextFieldType2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextFieldViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextInputViewRendererType3
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType10VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType11VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType13Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType3VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType4VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType5ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType6VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType7VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType9VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TicketSnippetType4VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TicketSnippetType9VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TimelineType3VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType1
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType2
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType3
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleVR
import com.zomato.ui.lib.utils.rv.viewrenderer.TooltipSnippetType1ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TooltipSnippetType2Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TooltipSnippetType3Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TransactionTabsViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.Type48SnippetViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetDataType32VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType26VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType33Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType46VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType47VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType59VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType60VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType63VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType64VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType65VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType66VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType67VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType70VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType79VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType80VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType81VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType82VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType23VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType45ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType56ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType62ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType71ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType72Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType78ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType7ViewRenderer2
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextViewRendererType37
import com.zomato.ui.lib.utils.rv.viewrenderer.V2Type76SnippetViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2TextSnippetType83VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2TitleSubtitleSnippetType84VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V3ImageTextViewRendererType6
import com.zomato.ui.lib.utils.rv.viewrenderer.V3ImageTextViewRendererType8
import com.zomato.ui.lib.utils.rv.viewrenderer.V3ImageTextSnippetType34Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V4ImageTextSnippetType2Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V4ImageTextSnippetType4Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V4ImageTextSnippetType7VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V4ImageTextSnippetType9VR
import com.zomato.ui.lib.utils.rv.viewrenderer.VideoSnippet4Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.VideoSnippetType7VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZConnectingLinkSnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZHorizontalListActionRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZRadioButtonType9VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSectionHeaderType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSectionHeaderType5VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSeparatorWithTextVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType4V2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType7ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextSnippetType14VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTicketSnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTicketSnippetType2VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTicketType5ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZV2ResCardCarouselViewRenderer3
import com.zomato.ui.lib.utils.rv.viewrenderer.ZV2ResCardVideoRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZV4ImageTextSnippetType13VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZtextSnippetType15VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType22VR
import com.zomato.ui.lib.utils.rv.viewrenderer.base.HorizontalListRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.base.HorizontalRailRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.base.HorizontalOverlayVR
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.CircularViewSwitcherVR
import java.lang.ref.WeakReference

/**
 * Declares no fields, so the only state any call reads besides its own arguments is
 * SharedAppState.uiInitProvider. Every call to either builder creates a brand-new ArrayList and
 * brand-new built-in renderer instances. A caller that wants to reuse renderers across screens
 * must keep the returned list itself, because calling a builder again never hands back the same
 * objects.
 */
object SnippetRendererFactory {

    @JvmOverloads
    @JvmStatic
    fun buildSnippetRenderers(
        snippetInteractionProvider: SnippetTypeAggregate,
        extraRenderers: List<Any>? = null,
        baseExtras: List<Any>? = null,
        utiliseCachedViews: Boolean? = false,
        shouldUtiliseCachedViews: Boolean? = false,
        lifecycleOwner: LifecycleOwner? = null
    ): ArrayList<Any> {
        // Filled strictly in statement order. The result therefore starts with
        // ImageTextSnippetType1VR and ends with ZV4ImageTextViewRendererType1, with any caller
        // extras placed partway through, after TextSnippetType18VR. Entries are held as Any, so
        // the compiler never checks that an added object is a renderer.
        val rendererList = ArrayList<Any>()

        // Top-level entries like this one take the provider with no width argument, unlike their
        // counterparts in buildBaseRenderers, which pass 2 as an extra constructor argument. For
        // example, ImageTextSnippetType1VR(provider) here pairs with
        // ImageTextSnippetType1VR(provider, 2) in the base list. The two are separate instances.
        rendererList += ImageTextSnippetType1VR(snippetInteractionProvider)
        // V3ImageTextRendererType50 is also built in buildBaseRenderers, there with the extra
        // argument 2. The same class is therefore present both at top level and inside every
        // container's child list, each time as a distinct object.
        rendererList += V3ImageTextRendererType50(snippetInteractionProvider)
        rendererList += ImageTextSnippetType20Renderer(snippetInteractionProvider)
        rendererList += ImageTextType3ViewRenderer(snippetInteractionProvider)
        rendererList += ImageTextType4ViewRenderer(snippetInteractionProvider)
        rendererList += ImageTextType5ViewRenderer(snippetInteractionProvider)
        rendererList += ImageTextType6Renderer(snippetInteractionProvider)
        rendererList += ImageTextType7Renderer(snippetInteractionProvider)
        // HorizontalSliderSnippetVR takes only the provider and has no counterpart in the base
        // list. It is one of the many top-level entries that exist only once per build.
        rendererList += HorizontalSliderSnippetVR(snippetInteractionProvider)
        rendererList += ImageTextViewRendererType37(snippetInteractionProvider)
        rendererList += GiftCardTransactionVR(snippetInteractionProvider)
        rendererList += ImageTextType23Renderer(snippetInteractionProvider)
        // Passed by the name interaction here. In buildBaseRenderers the same class is called
        // positionally as V2ImageTextSnippetType46VR(2, provider), which shows its constructor
        // accepts the integer as the first argument and the interaction as the second. Type47 just
        // below follows the same pattern in both lists.
        rendererList += V2ImageTextSnippetType46VR(interaction = snippetInteractionProvider)
        rendererList += V2ImageTextSnippetType47VR(interaction = snippetInteractionProvider)
        // CrystalSnippetType1VR and CrystalSnippetType5Renderer take the provider alone and appear
        // only at top level. The Crystal renderers that do take an integer are handled further
        // down.
        rendererList += CrystalSnippetType1VR(snippetInteractionProvider)
        rendererList += CrystalSnippetType5Renderer(snippetInteractionProvider)
        // Unlike most top-level entries, CrystalSnippetType2ViewRenderer is given 2 as a second
        // argument even here, the same value the base list passes to its entries. This class is
        // not built in buildBaseRenderers at all.
        rendererList += CrystalSnippetType2ViewRenderer(snippetInteractionProvider, 2)
        rendererList += ImageTextViewRendererType8(snippetInteractionProvider)
        rendererList += ImageTextType9Renderer(snippetInteractionProvider)
        rendererList += InfoRailSnippetViewRenderer(snippetInteractionProvider)
        rendererList += V3ImageTextViewRendererType45(snippetInteractionProvider)
        // InputTextViewRendererType5 takes only the provider. It differs from
        // InputTextType4Renderer further down, which receives a child list containing a
        // HorizontalListVR.
        rendererList += InputTextViewRendererType5(snippetInteractionProvider)
        // ZTicketSnippetType7ViewRenderer is built here with the provider alone and again in the
        // base list with 2. The same split applies to the ticket renderers Type6, Type8 and Type12
        // a few entries below.
        rendererList += ZTicketSnippetType7ViewRenderer(snippetInteractionProvider)
        rendererList += ImageTextType10ViewRenderer(snippetInteractionProvider)
        rendererList += ZV4ImageTextViewRendererType6(snippetInteractionProvider)
        rendererList += ImageTextViewRendererType32(snippetInteractionProvider)
        rendererList += RatingSnippetType1VR(snippetInteractionProvider)
        rendererList += ActionSnippetType3VR(snippetInteractionProvider)
        rendererList += ActionSnippetType4Renderer(snippetInteractionProvider)
        rendererList += ImageTextType39ViewRenderer(snippetInteractionProvider)
        rendererList += ImageTextType15Renderer(snippetInteractionProvider)
        rendererList += V3ImageTextViewRendererType44(snippetInteractionProvider)
        // shouldUtiliseCachedViews is passed by the name reuseViews. The parameter is Boolean?, so
        // a caller passing null forwards null unchanged rather than having it turned into false
        // here. In the base list the same class gets the flag positionally, after 2.
        rendererList += ImageTextType13Renderer(snippetInteractionProvider, reuseViews = shouldUtiliseCachedViews)
        // This top-level CarouselGalleryViewRendererType1 is separate from the one built as a
        // child of ZInfoRailType16VR further down. Each takes only the provider.
        rendererList += CarouselGalleryViewRendererType1(snippetInteractionProvider)
        rendererList += V3ImageTextViewRendererType66(snippetInteractionProvider)
        rendererList += V3ImageTextViewRendererType67(snippetInteractionProvider)
        // V3ImageTextViewRendererType68 is constructed with no arguments, so it receives no
        // reference to snippetInteractionProvider from this factory. The same holds for the other
        // no-argument entries, such as MultiLineTextSnippetType6VR, TextSnippetType4VR,
        // TabularSnippetType1VR and SeparatorSnippetType2VR.
        rendererList += V3ImageTextViewRendererType68()
        rendererList += V3ImageTextSnippetViewRenderer(snippetInteractionProvider)
        // CalendarSnippetViewRenderer gets its own child list of three: a
        // ZV3ImageTextViewRendererType25 and a ZTextViewItemVR with no width argument, and a
        // HorizontalListVR over the first base list built in this call. The cast to
        // List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>> is unchecked because
        // generic types are erased at runtime. Every element put in this list must therefore
        // really be such a renderer; otherwise the failure appears later, as a ClassCastException
        // where the element is used.
        rendererList += CalendarSnippetViewRenderer(
            snippetInteractionProvider,
            listOf(
                ZV3ImageTextViewRendererType25(snippetInteractionProvider),
                ZTextViewItemVR(snippetInteractionProvider),
                HorizontalListVR(
                    buildBaseRenderers(snippetInteractionProvider, baseExtras, shouldUtiliseCachedViews),
                    snippetInteractionProvider, null, null, utiliseCachedViews
                )
            ) as List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>
        )
        // VideoSnippet4Renderer appears here with just the provider and again in
        // buildBaseRenderers with 2, as a separate instance.
        rendererList += VideoSnippet4Renderer(snippetInteractionProvider)
        rendererList += ImageTextType36ViewRenderer(snippetInteractionProvider)
        rendererList += TagLayoutVewRendererType1(snippetInteractionProvider)
        // This top-level V2ImageTextSnippetRenderer takes the provider alone. The one inside
        // ZInfoRailType13VR just below, and the one in the base list, are separate instances built
        // with 2.
        rendererList += V2ImageTextSnippetRenderer(snippetInteractionProvider)
        rendererList += ZV3ImageTextViewRendererType42(snippetInteractionProvider)
        rendererList += ZV3ImageTextViewRendererType58(snippetInteractionProvider)
        rendererList += FormSnippetType1Renderer(snippetInteractionProvider)
        rendererList += ShareViewRendererType1(snippetInteractionProvider)
        rendererList += SavingsViewRendererType1(snippetInteractionProvider)
        rendererList += MultiScrollViewRenderer(snippetInteractionProvider)
        rendererList += ZTicketType5ViewRenderer(snippetInteractionProvider)
        // The three ticket renderers here take only the provider. Their base-list counterparts
        // take the provider and 2, so a change to a constructor signature has to be made in both
        // lists.
        rendererList += TicketSnippetType6ViewRenderer(snippetInteractionProvider)
        rendererList += TicketSnippetType8Renderer(snippetInteractionProvider)
        rendererList += TicketSnippetType12ViewRenderer(snippetInteractionProvider)
        rendererList += TooltipSnippetType1ViewRenderer(snippetInteractionProvider)
        // ZInfoRailType13VR receives a mutableListOf<Any> rather than a typed list, so no cast is
        // needed. Its two children are a HorizontalListVR over the second base list built in this
        // call, and a V2ImageTextSnippetRenderer built with 2.
        rendererList += ZInfoRailType13VR(mutableListOf<Any>(
            HorizontalListVR(
                buildBaseRenderers(snippetInteractionProvider, baseExtras, shouldUtiliseCachedViews),
                snippetInteractionProvider, null, null, utiliseCachedViews
            ),
            V2ImageTextSnippetRenderer(snippetInteractionProvider, 2)
        ))
        rendererList += ImageTextType24ViewRenderer(snippetInteractionProvider)
        rendererList += ImageTextType25ViewRenderer(snippetInteractionProvider)
        rendererList += ImageTextType16Renderer(snippetInteractionProvider)
        rendererList += ImageTextViewRendererType12(snippetInteractionProvider)
        rendererList += ImageTextSnippetType26Renderer(snippetInteractionProvider)
        rendererList += ImageTextSnippetType27Renderer(snippetInteractionProvider)
        rendererList += ImageTextType28ViewRenderer(snippetInteractionProvider)
        rendererList += ImageTextType29ViewRenderer(snippetInteractionProvider)
        rendererList += ImageTextType17Renderer(snippetInteractionProvider)
        rendererList += ErrorType1Renderer(snippetInteractionProvider)
        // SectionHeaderVR takes the provider and is distinct from the ZSectionHeader renderers
        // added after the restaurant-card block, which are built with no arguments or with a named
        // handler.
        rendererList += SectionHeaderVR(snippetInteractionProvider)
        rendererList += RestaurantCardType1Renderer(snippetInteractionProvider)
        // ResCardCarouselRenderer and ZV2ResCardCarouselViewRenderer3 take the provider wrapped in
        // WeakReference<RestaurantInteraction?>, so the provider must also be a
        // RestaurantInteraction for this to compile. get() on that reference returns null once the
        // provider is no longer strongly reachable elsewhere. Both also receive
        // shouldUtiliseCachedViews as their second argument.
        rendererList += ResCardCarouselRenderer(WeakReference<RestaurantInteraction?>(snippetInteractionProvider), shouldUtiliseCachedViews)
        // ZV2ResCardVideoRenderer and the carousel and video renderers that follow, through
        // VideoRenderer15, all get shouldUtiliseCachedViews as their second argument.
        // utiliseCachedViews is passed to none of them. With the default call each receives false.
        rendererList += ZV2ResCardVideoRenderer(snippetInteractionProvider, shouldUtiliseCachedViews)
        rendererList += ZV2ResCardCarouselViewRenderer3(WeakReference<RestaurantInteraction?>(snippetInteractionProvider), shouldUtiliseCachedViews)
        // RestaurantCardType8ViewRenderer is the only restaurant card in this run that takes the
        // provider alone, with no cache flag and no weak reference.
        rendererList += RestaurantCardType8ViewRenderer(snippetInteractionProvider)
        rendererList += ZV2ResCardCarouselRenderer(snippetInteractionProvider, shouldUtiliseCachedViews)
        rendererList += ResCardType11VideoRenderer(snippetInteractionProvider, shouldUtiliseCachedViews)
        rendererList += CarouselRenderer(snippetInteractionProvider, shouldUtiliseCachedViews)
        rendererList += ResCardVideoRenderer(snippetInteractionProvider, shouldUtiliseCachedViews)
        rendererList += CarouselRecyclerRenderer15(snippetInteractionProvider, shouldUtiliseCachedViews)
        // CarouselAndListRenderer is given snippetInteractionProvider twice, as its first and
        // third arguments, with the cache flag between them. Both parameters therefore refer to
        // the same object, and editing one argument without the other would make them refer to
        // different objects.
        rendererList += CarouselAndListRenderer(snippetInteractionProvider, shouldUtiliseCachedViews, snippetInteractionProvider)
        rendererList += VideoRenderer15(snippetInteractionProvider, shouldUtiliseCachedViews)
        // ZSectionHeaderType3ViewRenderer is built with no arguments and gets no provider. The
        // four header renderers after it take the provider by name: three use interaction and
        // ZSectionHeaderType5VR uses interactionHandler.
        rendererList += ZSectionHeaderType3ViewRenderer()
        rendererList += ZSnippetHeaderType2ViewRenderer(interaction = snippetInteractionProvider)
        rendererList += ZSnippetHeaderType3ViewRenderer(interaction = snippetInteractionProvider)
        rendererList += ZSnippetHeaderType4V2ViewRenderer(interaction = snippetInteractionProvider)
        rendererList += ZSectionHeaderType5VR(interactionHandler = snippetInteractionProvider)
        // MultiLineTextSnippetType5VR takes the provider, while MultiLineTextSnippetType6VR just
        // below takes nothing. Among the multiline renderers, only
        // MultilineTextSnippetType11ViewRenderer is built in the base list.
        rendererList += MultiLineTextSnippetType5VR(snippetInteractionProvider)
        rendererList += MultiLineTextSnippetType6VR()
        rendererList += MultilineTextSnippetRenderer(snippetInteractionProvider)
        rendererList += SavingSnippetType2Renderer(snippetInteractionProvider)
        rendererList += ImageTextViewRendererV2Type17(snippetInteractionProvider)
        // VideoShowcaseVR also takes shouldUtiliseCachedViews as its second argument. It is the
        // last top-level entry before the HorizontalListVR calls to receive that flag
        // positionally.
        rendererList += VideoShowcaseVR(snippetInteractionProvider, shouldUtiliseCachedViews)
        rendererList += ImageTextType33ViewRenderer(snippetInteractionProvider)
        // TitleVR is added here as a top-level entry. It is also built again, as separate
        // instances, inside the child lists of RestaurantCardType10ViewRenderer,
        // V2RestaurantCardType17Renderer and ZInfoRailType16VR.
        rendererList += TitleVR(snippetInteractionProvider)
        rendererList += SimpleRestaurantCardType1Renderer(snippetInteractionProvider)
        // RestaurantCardType10ViewRenderer gets ten child renderers in the order shown, plus the
        // provider wrapped in WeakReference<RestaurantInteraction>. This list is passed without a
        // cast. Its HorizontalListVR wraps the third base list built in this call. Its
        // V2ImageTextSnippetType23VR, V3ImageTextViewRendererType32 and
        // V3ImageTextViewRendererType49 are built without the 2 their base-list counterparts take.
        rendererList += RestaurantCardType10ViewRenderer(listOf(
            HorizontalListVR(
                buildBaseRenderers(snippetInteractionProvider, baseExtras, shouldUtiliseCachedViews),
                snippetInteractionProvider, null, null, utiliseCachedViews
            ),
            V2ImageTextSnippetType23VR(snippetInteractionProvider),
            V3ImageTextViewRendererType32(snippetInteractionProvider),
            V3ImageTextViewRendererType49(snippetInteractionProvider),
            V3ImageTextViewRendererType22(snippetInteractionProvider),
            TitleVR(snippetInteractionProvider),
            V2ImageTextSnippetType79VR(snippetInteractionProvider),
            V4ImageTextSnippetType9VR(snippetInteractionProvider),
            ZCollapsibleButtonItemVR(snippetInteractionProvider),
            ZButtonItemVR(snippetInteractionProvider)
        ), WeakReference<RestaurantInteraction>(snippetInteractionProvider))
        // V2RestaurantCardType17Renderer receives seven children. They are a subset of the ten
        // given to RestaurantCardType10ViewRenderer, leaving out V2ImageTextSnippetType23VR,
        // V3ImageTextViewRendererType32 and V3ImageTextViewRendererType49. Unlike that list, this
        // one is cast to the typed renderer list, with the same erasure caveat as the calendar
        // list. Its HorizontalListVR wraps the fourth base list.
        rendererList += V2RestaurantCardType17Renderer(listOf(
            HorizontalListVR(
                buildBaseRenderers(snippetInteractionProvider, baseExtras, shouldUtiliseCachedViews),
                snippetInteractionProvider, null, null, utiliseCachedViews
            ),
            V3ImageTextViewRendererType22(snippetInteractionProvider),
            TitleVR(snippetInteractionProvider),
            V2ImageTextSnippetType79VR(snippetInteractionProvider),
            V4ImageTextSnippetType9VR(snippetInteractionProvider),
            ZCollapsibleButtonItemVR(snippetInteractionProvider),
            ZButtonItemVR(snippetInteractionProvider)
        ) as List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>, WeakReference<RestaurantInteraction>(snippetInteractionProvider))
        // ZV2ResCardType18ViewRenderer takes an untyped list of three children first and the
        // provider second. Its ZV4ImageTextSnippetType13VR and ZV2ResCard18TabVR are built with no
        // arguments, whereas the base list builds ZV4ImageTextSnippetType13VR(2). Its
        // HorizontalListVR wraps the fifth base list.
        rendererList += ZV2ResCardType18ViewRenderer(mutableListOf<Any>(
            HorizontalListVR(
                buildBaseRenderers(snippetInteractionProvider, baseExtras, shouldUtiliseCachedViews),
                snippetInteractionProvider, null, null, utiliseCachedViews
            ),
            ZV4ImageTextSnippetType13VR(),
            ZV2ResCard18TabVR()
        ), snippetInteractionProvider)
        rendererList += ImageTextViewRendererType14(snippetInteractionProvider)
        rendererList += ImageTextViewRendererType40(snippetInteractionProvider)
        rendererList += ImageTextViewRendererType38(snippetInteractionProvider)
        // V2ImageTextSnippetType23VR, V3ImageTextViewRendererType49 and ZCollapsibleButtonItemVR
        // here are top-level copies of classes also built as children of the restaurant cards
        // above. Adding them here does not make the nested copies available to the top level, or
        // the reverse.
        rendererList += V2ImageTextSnippetType23VR(snippetInteractionProvider)
        rendererList += V3ImageTextViewRendererType49(snippetInteractionProvider)
        rendererList += ZCollapsibleButtonItemVR(snippetInteractionProvider)
        // This is the only HorizontalListVR that is not inside another renderer's child list. Like
        // the nested ones, it gets its own base list, the sixth of this call, and
        // utiliseCachedViews as its last argument. Its two null arguments match every other
        // HorizontalListVR built in this file.
        rendererList += HorizontalListVR(
            buildBaseRenderers(snippetInteractionProvider, baseExtras, shouldUtiliseCachedViews),
            snippetInteractionProvider, null, null, utiliseCachedViews
        )
        // HorizontalListRenderer takes the same first four arguments as HorizontalListVR but no
        // cache flag, so utiliseCachedViews does not reach it. Its base list, the seventh, is
        // still built with shouldUtiliseCachedViews.
        rendererList += HorizontalListRenderer(
            buildBaseRenderers(snippetInteractionProvider, baseExtras, shouldUtiliseCachedViews),
            snippetInteractionProvider, null, null
        )
        // HorizontalRailRenderer's fifth argument is the lifecycle owner, not a cache flag, so
        // with the default call it receives null. It is one of five entries given lifecycleOwner;
        // the others are InteractiveSnippetViewRendererType1, V2Type76SnippetViewRenderer,
        // TimerSnippetType4Renderer and VideoSnippetType7VR.
        rendererList += HorizontalRailRenderer(
            buildBaseRenderers(snippetInteractionProvider, baseExtras, shouldUtiliseCachedViews),
            snippetInteractionProvider, null, null, lifecycleOwner
        )
        // HorizontalOverlayVR.createRenderers returns a collection rather than one renderer, so
        // addAll splices every result in here, in the order it returns them. createRenderers is
        // handed one base list, the ninth built in this call, together with the provider.
        rendererList.addAll(HorizontalOverlayVR
            .createRenderers(
                buildBaseRenderers(snippetInteractionProvider, baseExtras, shouldUtiliseCachedViews),
                snippetInteractionProvider
            ))
        rendererList += StaggeredRvType1ViewRenderer(snippetInteractionProvider)
        // StaggeredHorizontalRenderer takes only a base list, the tenth, cast to the typed
        // renderer list, and no provider of its own. The provider reaches the built-in entries of
        // that list through their own constructors.
        rendererList += StaggeredHorizontalRenderer(buildBaseRenderers(snippetInteractionProvider, baseExtras, shouldUtiliseCachedViews) as List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>)
        // ZButtonItemVR and ZTextViewItemVR are top-level here. They are also built separately as
        // children: ZTextViewItemVR inside the calendar renderer, and ZButtonItemVR inside the two
        // restaurant-card renderers above.
        rendererList += ZButtonItemVR(snippetInteractionProvider)
        rendererList += ZTextViewItemVR(snippetInteractionProvider)
        rendererList += VideoViewRendererType2()
        rendererList += TextButtonSnippetType5VR(snippetInteractionProvider)
        rendererList += TextSnippetType2ViewRenderer(snippetInteractionProvider)
        rendererList += ImageTextViewRendererType30(snippetInteractionProvider)
        rendererList += ImageTextSnippetType38Renderer(snippetInteractionProvider)
        rendererList += ImageTextViewRendererType35(snippetInteractionProvider)
        rendererList += ImageTextV2Type30Renderer(snippetInteractionProvider)
        rendererList += V2ImageTextViewRendererType37(snippetInteractionProvider)
        // VideoType1ViewRenderer takes only the provider. VideoViewRendererType2 just above takes
        // nothing, so the two video renderers differ in what this factory gives them.
        rendererList += VideoType1ViewRenderer(snippetInteractionProvider)
        rendererList += ZViewPagerSnippetType1Renderer(snippetInteractionProvider)
        rendererList += ZViewPagerSnippetType2Renderer(snippetInteractionProvider)
        // ZPlanWidgetSnippetType2Renderer exists only at top level. PlanWidgetSnippetType3VR is
        // built here with the provider and again in the base list with 2.
        rendererList += ZPlanWidgetSnippetType2Renderer(snippetInteractionProvider)
        rendererList += PlanWidgetSnippetType3VR(snippetInteractionProvider)
        rendererList += TipsSnippetViewRendererType1(snippetInteractionProvider)
        rendererList += V2ImageTextSnippetType1Renderer(snippetInteractionProvider)
        rendererList += ImageTextV2Type2Renderer(snippetInteractionProvider)
        rendererList += V2ImageTextType3ViewRenderer(snippetInteractionProvider)
        rendererList += ImageTextViewRendererV2Type6(snippetInteractionProvider)
        rendererList += V2ImageTextType7ViewRenderer2(snippetInteractionProvider)
        rendererList += ImageTextViewRendererV2Type18(snippetInteractionProvider)
        rendererList += ImageTextType41Renderer(snippetInteractionProvider)
        // SnippetHeaderType4ViewRenderer is built with exactly the same argument, the provider
        // alone, here and in buildBaseRenderers. It is one of the few classes whose two instances
        // take identical arguments.
        rendererList += SnippetHeaderType4ViewRenderer(snippetInteractionProvider)
        // ZInfoRailType16VR takes the provider positionally and its children by the name
        // renderers. The children are a HorizontalListVR over the eleventh base list, a TitleVR
        // and a CarouselGalleryViewRendererType1, all behind the same unchecked cast as the
        // calendar list.
        rendererList += ZInfoRailType16VR(snippetInteractionProvider, renderers = listOf(
            HorizontalListVR(
                buildBaseRenderers(snippetInteractionProvider, baseExtras, shouldUtiliseCachedViews),
                snippetInteractionProvider, null, null, utiliseCachedViews
            ),
            TitleVR(snippetInteractionProvider),
            CarouselGalleryViewRendererType1(snippetInteractionProvider)
        ) as List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>)
        // ZInfoRailType17VR's only child is an InfoRailType4ViewRenderer built with 2. The
        // top-level InfoRailType4ViewRenderer added later takes the provider alone, and
        // buildBaseRenderers builds yet another with 2. No base list is built for this container.
        rendererList += ZInfoRailType17VR(snippetInteractionProvider, listOf(
            InfoRailType4ViewRenderer(snippetInteractionProvider, 2)
        ))
        // Interactive types 2 and 4 appear only here. Type3 is also built in buildBaseRenderers,
        // where it is given 3 instead of the 2 used by most base entries.
        rendererList += InteractiveSnippetType2VR(snippetInteractionProvider)
        rendererList += InteractiveSnippetType3VR(snippetInteractionProvider)
        rendererList += InteractiveSnippetType4VR(snippetInteractionProvider)
        // ZInfoRailType14VR receives its children by the name viewRenderers, in an untyped mutable
        // list. They are a HorizontalListVR over the twelfth base list and a
        // V2ImageTextSnippetType79VR built without the 2 used for that class in the base list.
        rendererList += ZInfoRailType14VR(snippetInteractionProvider, viewRenderers = mutableListOf(
            HorizontalListVR(
                buildBaseRenderers(snippetInteractionProvider, baseExtras, shouldUtiliseCachedViews),
                snippetInteractionProvider, null, null, utiliseCachedViews
            ),
            V2ImageTextSnippetType79VR(snippetInteractionProvider)
        ))
        // Like ZInfoRailType17VR, ZInfoRailType18VR has no HorizontalListVR among its children, so
        // no base list is built for it. Its list, passed by the name list, holds a
        // TextSnippetType22VR and a VerticalSeparatorItemVR. Both classes are added again at top
        // level later, as separate instances.
        rendererList += ZInfoRailType18VR(snippetInteractionProvider, list = mutableListOf(
            TextSnippetType22VR(snippetInteractionProvider),
            VerticalSeparatorItemVR()
        ))
        rendererList += ImageTextType43Renderer(snippetInteractionProvider)
        rendererList += TextSnippetType3VR(snippetInteractionProvider)
        rendererList += ImageTextViewRendererV2Type13(snippetInteractionProvider)
        // V3mageTextSnippetType46VR takes interaction by name here. The base list instead passes 2
        // positionally before the provider, so the parameter order there is integer first.
        rendererList += V3mageTextSnippetType46VR(interaction = snippetInteractionProvider)
        rendererList += TextSnippetType4VR()
        rendererList += ZtextSnippetType15VR(snippetInteractionProvider)
        rendererList += ImageTextViewRendererV2Type9(snippetInteractionProvider)
        rendererList += TextButtonViewRendererType3(snippetInteractionProvider)
        rendererList += TextFieldViewRenderer(snippetInteractionProvider)
        rendererList += TextFieldType2ViewRenderer(snippetInteractionProvider)
        rendererList += TextFieldSnippetType6VR(snippetInteractionProvider)
        rendererList += ImageTextSnippetType42Renderer(snippetInteractionProvider)
        rendererList += ImageTextViewRendererV2Type15(snippetInteractionProvider)
        // ImageTextViewRendererV2Type16 here, and ImageTextViewRendererV2Type19 two entries below,
        // take the cache flag by the name shouldUtiliseCachedViews. In buildBaseRenderers they
        // receive it positionally after 2, from that method's utiliseCachedViews parameter.
        rendererList += ImageTextViewRendererV2Type16(snippetInteractionProvider, shouldUtiliseCachedViews = shouldUtiliseCachedViews)
        rendererList += ImageTextV2Type69ViewRenderer(snippetInteractionProvider)
        rendererList += ImageTextViewRendererV2Type19(snippetInteractionProvider, shouldUtiliseCachedViews = shouldUtiliseCachedViews)
        rendererList += ImageTextViewRendererV2Type22(snippetInteractionProvider)
        rendererList += ImageTextViewRendererV2Type27(snippetInteractionProvider)
        rendererList += TextSnippetType5ViewRenderer(snippetInteractionProvider)
        rendererList += TabSnippetViewRendererType3(snippetInteractionProvider)
        // TabSnippetType8ViewRenderer is given an explicit null second argument. The other tab
        // renderers here, Type3, Type4 and Type7, take only the provider.
        rendererList += TabSnippetType8ViewRenderer(snippetInteractionProvider, null)
        rendererList += TextSnippetType6VR(snippetInteractionProvider)
        rendererList += TextSnippetType7VR(snippetInteractionProvider)
        rendererList += TextSnippetType9VR(snippetInteractionProvider)
        rendererList += TextSnippetType11VR(snippetInteractionProvider)
        rendererList += TextSnippetType13Renderer(snippetInteractionProvider)
        rendererList += TextSnippetType10VR(snippetInteractionProvider)
        rendererList += TextSnippetType16VR(snippetInteractionProvider)
        rendererList += V3ImageTextViewRendererType51(snippetInteractionProvider)
        rendererList += ZV3ImageTextViewRendererType53(snippetInteractionProvider)
        rendererList += V3ImageTextViewRendererType54(snippetInteractionProvider)
        rendererList += ViewPagerSnippetType6VR(snippetInteractionProvider)
        rendererList += CircularViewSwitcherVR(snippetInteractionProvider)
        rendererList += ImageTextSnippetType37Renderer(snippetInteractionProvider)
        rendererList += CalculationSnippetType1VR(snippetInteractionProvider)
        rendererList += MultiLineSnippetType1VR(snippetInteractionProvider)
        rendererList += ImageTextViewRendererV2Type10(snippetInteractionProvider)
        rendererList += ImageTextViewRendererV2Type14(snippetInteractionProvider)
        rendererList += AccordionSnippetVRType3(snippetInteractionProvider)
        rendererList += AccordionSnippetType7VR(snippetInteractionProvider)
        rendererList += AccordionSnippetType8VR(snippetInteractionProvider)
        rendererList += AccordionSnippetType15VR(snippetInteractionProvider)
        // AccordionSnippetVRType9 is built with no arguments, as are AccordionSnippetType11VR and
        // AccordionSnippetType13VR later. The other accordion entries take the provider, and none
        // of them is built in the base list.
        rendererList += AccordionSnippetVRType9()
        rendererList += ToggleSnippetRenderer(snippetInteractionProvider)
        rendererList += SearchBarSnippetVR(snippetInteractionProvider)
        rendererList += OrderHistorySnippetType1VR(snippetInteractionProvider)
        rendererList += TabularSnippetType1VR()
        rendererList += ImageTextSnippetType18Renderer(snippetInteractionProvider)
        rendererList += TextInputViewRendererType3(snippetInteractionProvider)
        rendererList += AccordionType1ViewRenderer(snippetInteractionProvider)
        rendererList += V2ImageTextSnippetDataType32VR(snippetInteractionProvider)
        rendererList += AccordionSnippetType5VR(snippetInteractionProvider)
        rendererList += ImageTextViewRendererV2Type40(snippetInteractionProvider)
        rendererList += ImageTextViewRendererV2Type74(snippetInteractionProvider)
        rendererList += ImageTextViewRendererV2Type77(snippetInteractionProvider)
        rendererList += V2ImageTextSnippetType41VR(snippetInteractionProvider)
        rendererList += MultilineTextType2Renderer(snippetInteractionProvider)
        rendererList += ScratchCardType1ViewRenderer(snippetInteractionProvider)
        rendererList += TabSnippetViewRendererType4(snippetInteractionProvider)
        rendererList += TabSnippetType7VR(snippetInteractionProvider)
        rendererList += ImageTextViewRendererV2Type44(snippetInteractionProvider)
        rendererList += V2ImageTextType45ViewRenderer(snippetInteractionProvider)
        rendererList += Type48SnippetViewRenderer(snippetInteractionProvider)
        rendererList += OrderHistorySnippetType2VR(snippetInteractionProvider)
        rendererList += ImageTextSnippetV2Type53Renderer(snippetInteractionProvider)
        // InteractiveSnippetViewRendererType1 gets the same LifecycleOwner reference as
        // HorizontalRailRenderer. No entry in buildBaseRenderers receives a lifecycle owner, so
        // children inside containers never get one from this factory.
        rendererList += InteractiveSnippetViewRendererType1(snippetInteractionProvider, lifecycleOwner)
        rendererList += V3ImageTextViewRendererType16(snippetInteractionProvider)
        rendererList += V3ImageTextViewRendererType17()
        rendererList += V3ImageTextViewRendererType18()
        rendererList += V3ImageTextViewRendererType19()
        rendererList += V3ImageTextViewRendererType23()
        rendererList += V3ImageTextViewRendererType30(snippetInteractionProvider)
        rendererList += V3ImageTextViewRendererType38(snippetInteractionProvider)
        rendererList += ImageTextViewRendererV2Type29(snippetInteractionProvider)
        rendererList += V2ImageTextType56ViewRenderer(snippetInteractionProvider)
        rendererList += ZRadioButtonType1VR(snippetInteractionProvider)
        rendererList += MultilineTextType3Renderer(interaction = snippetInteractionProvider)
        rendererList += V2ImageTextSnippetType59VR(snippetInteractionProvider)
        rendererList += V2ImageTextSnippetType60VR(snippetInteractionProvider)
        rendererList += V2ImageTextSnippetType63VR(snippetInteractionProvider)
        rendererList += InfoRailSnippetType5VR(snippetInteractionProvider)
        rendererList += InfoRailSnippetType7VR(snippetInteractionProvider)
        // This top-level InfoRailType4ViewRenderer takes the provider alone. The child of
        // ZInfoRailType17VR and the base-list instance both take 2, so three instances of the
        // class exist per build.
        rendererList += InfoRailType4ViewRenderer(snippetInteractionProvider)
        rendererList += ZRadioButtonType3VR(snippetInteractionProvider)
        rendererList += ZRadioButtonType5VR(snippetInteractionProvider)
        rendererList += ImageTextSnippetType21Renderer(snippetInteractionProvider)
        rendererList += V2ImageTextSnippetType64VR(snippetInteractionProvider)
        rendererList += BillBoardType1VR(snippetInteractionProvider)
        rendererList += V2ImageTextSnippetType67VR(snippetInteractionProvider)
        rendererList += V2ImageTextSnippetType70VR(snippetInteractionProvider)
        // V2ImageTextSnippetType79VR and V4ImageTextSnippetType9VR are each built several times
        // per build: here, inside both restaurant-card child lists (V2ImageTextSnippetType79VR
        // also inside ZInfoRailType14VR), and in every base list with 2.
        rendererList += V2ImageTextSnippetType79VR(snippetInteractionProvider)
        rendererList += V4ImageTextSnippetType9VR(snippetInteractionProvider)
        rendererList += ZV4ImageTextSnippetType14VR(snippetInteractionProvider)
        rendererList += ZTicketSnippetType1VR(snippetInteractionProvider)
        rendererList += ZTicketSnippetType2VR(snippetInteractionProvider)
        rendererList += FooterSnippetType2VR(snippetInteractionProvider)
        rendererList += V2Type76SnippetViewRenderer(snippetInteractionProvider, lifecycleOwner)
        rendererList += ZSeparatorWithTextVR()
        rendererList += ImageTextViewRendererType42(snippetInteractionProvider)
        rendererList += V2ImageTextSnippetType65VR(snippetInteractionProvider)
        rendererList += InfoRailSnippetType8VR(snippetInteractionProvider)
        rendererList += TabularSnippetType2VR(snippetInteractionProvider)
        rendererList += InfoRailSnippetType9VR(snippetInteractionProvider)
        rendererList += V3ImageTextViewRendererType28(snippetInteractionProvider)
        rendererList += V3ImageTextViewRendererType31(snippetInteractionProvider)
        // V3ImageTextViewRendererType32 is built here with the provider alone. It is also built
        // inside RestaurantCardType10ViewRenderer's children and in the base list with 2.
        rendererList += V3ImageTextViewRendererType32(snippetInteractionProvider)
        rendererList += V3ImageTextViewRendererType40(snippetInteractionProvider)
        rendererList += V3ImageTextViewRendererType48(snippetInteractionProvider)
        rendererList += ZV3ImageTextViewRendererType43(snippetInteractionProvider)
        rendererList += V3ImageTextViewRendererType41(snippetInteractionProvider)
        rendererList += ImageTimerSnippetType1VR(snippetInteractionProvider)
        rendererList += TimerSnippetDataType3Renderer(snippetInteractionProvider)
        // TimerSnippetType4Renderer is the only timer renderer given the lifecycle owner.
        // TimerSnippetDataType3Renderer, Type5 and Type6 take only the provider.
        rendererList += TimerSnippetType4Renderer(snippetInteractionProvider, lifecycleOwner)
        rendererList += TimerSnippetType5Renderer(snippetInteractionProvider)
        rendererList += ImageCollectionViewRendererType1(snippetInteractionProvider)
        rendererList += ImageTextViewRendererV2Type38(snippetInteractionProvider)
        rendererList += V2ImageTextType71ViewRenderer(snippetInteractionProvider)
        rendererList += V2ImageTextType72Renderer(snippetInteractionProvider)
        rendererList += ImageTextViewRendererV2Type20(snippetInteractionProvider)
        rendererList += V2ImageTextType78ViewRenderer(snippetInteractionProvider)
        rendererList += ZTextSnippetType14VR()
        rendererList += MultilineTextSnippetType7ViewRenderer(snippetInteractionProvider)
        rendererList += MultilineTextSnippetType10ViewRenderer(snippetInteractionProvider)
        rendererList += ImageSnippetType1VR()
        rendererList += PullToRefreshSnippetType1VR()
        rendererList += CounterSnippetType1VR(snippetInteractionProvider)
        // VideoSnippetType7VR receives lifecycleOwner as its second argument.
        // VideoSnippet4Renderer and VideoType1ViewRenderer do not, so the owner reaches only this
        // one of the video renderers.
        rendererList += VideoSnippetType7VR(snippetInteractionProvider, lifecycleOwner)
        rendererList += ZSnippetHeaderType7ViewRenderer(interaction = snippetInteractionProvider)
        rendererList += V2ImageTextSnippetType26VR()
        rendererList += ImageTextSnippetType39Renderer(snippetInteractionProvider)
        rendererList += ImageTextSnippetType40Renderer(snippetInteractionProvider)
        rendererList += TicketSnippetType4VR()
        rendererList += V2ImageTextSnippetType66VR()
        rendererList += MultilineTextSnippetType4Renderer(snippetInteractionProvider)
        rendererList += TransactionTabsViewRenderer(snippetInteractionProvider)
        rendererList += V2ImageTextType62ViewRenderer(snippetInteractionProvider)
        rendererList += V2ImageTextSnippetType80VR()
        rendererList += V2ImageTextSnippetType81VR()
        // V2ImageTextSnippetType33Renderer is a top-level entry that still takes 2 and
        // shouldUtiliseCachedViews. These are the same values its base-list counterpart gets,
        // since every buildBaseRenderers call here fills utiliseCachedViews with
        // shouldUtiliseCachedViews.
        rendererList += V2ImageTextSnippetType33Renderer(snippetInteractionProvider, 2, shouldUtiliseCachedViews)
        // ImageTextV2Type34Renderer is likewise built with 2 at top level, matching its base-list
        // entry argument for argument.
        rendererList += ImageTextV2Type34Renderer(snippetInteractionProvider, 2)
        rendererList += TagLayoutViewRendererType5(snippetInteractionProvider)
        rendererList += TagLayoutViewRendererType6(snippetInteractionProvider)
        rendererList += V3ImageTextViewRendererType10(snippetInteractionProvider)
        rendererList += ZV3ImageTextViewRendererType25(snippetInteractionProvider)
        rendererList += V3ImageTextViewRendererType15(snippetInteractionProvider)
        rendererList += V4ImageTextViewRendererType15(snippetInteractionProvider)
        rendererList += ZV4ImageTextViewRendererType16(snippetInteractionProvider)
        rendererList += V4ImageTextViewRendererType17(snippetInteractionProvider)
        // V4ImageTextViewRendererType18 takes 2 both here and as the last built-in base entry, so
        // the two instances are constructed with identical arguments.
        rendererList += V4ImageTextViewRendererType18(snippetInteractionProvider, 2)
        rendererList += ZV3ImageTextViewRendererType80(snippetInteractionProvider)
        // InputTextType4Renderer takes its untyped child list first and the provider second. The
        // list holds a single HorizontalListVR over a fresh base list, the thirteenth and last
        // base list built during one buildSnippetRenderers call.
        rendererList += InputTextType4Renderer(
            mutableListOf<Any>(
                HorizontalListVR(
                    buildBaseRenderers(snippetInteractionProvider, baseExtras, shouldUtiliseCachedViews),
                    snippetInteractionProvider, null, null, utiliseCachedViews
                )
            ),
            snippetInteractionProvider
        )
        rendererList += SeparatorSnippetType2VR()
        // V3ImageTextViewRendererType22 is also built inside both restaurant-card child lists, but
        // it is not part of buildBaseRenderers. Containers that hold only a base list therefore
        // have no instance of it.
        rendererList += V3ImageTextViewRendererType22(snippetInteractionProvider)
        rendererList += ImageTextViewRendererV3Type21(snippetInteractionProvider)
        rendererList += V3ImageTextViewRendererType24(snippetInteractionProvider)
        rendererList += V3ImageTextViewRendererType37(snippetInteractionProvider)
        rendererList += SnackbarSnippetType3VR()
        rendererList += SnackbarSnippetType4VR(snippetInteractionProvider)
        rendererList += V3ImageTextViewRendererType6(snippetInteractionProvider)
        rendererList += V3ImageTextViewRendererType8(snippetInteractionProvider)
        rendererList += FormFieldType2ViewRenderer(snippetInteractionProvider)
        rendererList += FormFieldType3ViewRenderer(snippetInteractionProvider)
        rendererList += V3ImageTextViewRendererType14()
        rendererList += EmptySnippetType2VR()
        rendererList += NotchSnippetType1VR()
        rendererList += ZV3ImageTextViewRendererType82(snippetInteractionProvider)
        rendererList += ZV3ImageTextViewRendererType13(snippetInteractionProvider)
        rendererList += TextButtonSnippetType6VR(snippetInteractionProvider)
        rendererList += TextSnippetType17VR(snippetInteractionProvider)
        rendererList += TextSnippetType18VR()
        // Caller extras are spliced in here rather than appended at the end. If extraRenderers is
        // null nothing runs. If it is empty, takeIf yields null and return@let leaves the block
        // before addAll. Otherwise every element is added in the caller's order right after
        // TextSnippetType18VR, ahead of the 80 built-in entries that follow. With two extras, for
        // example, they occupy the two slots just before V2ImageTextSnippetType82VR. Element types
        // are not checked.
        extraRenderers?.let { rendererList.addAll(it.takeIf { it.isNotEmpty() } ?: return@let) }
        // V2ImageTextSnippetType82VR opens the block of 80 built-ins that always follows the
        // extras. Its base-list counterpart is built with 2.
        rendererList += V2ImageTextSnippetType82VR(snippetInteractionProvider)
        rendererList += V2TextSnippetType83VR(snippetInteractionProvider)
        rendererList += V2TitleSubtitleSnippetType84VR(snippetInteractionProvider)
        rendererList += TimelineType3VR(snippetInteractionProvider)
        rendererList += V3ImageTextViewRendererType29(interaction = snippetInteractionProvider)
        rendererList += ZV2ResCardType13Renderer(snippetInteractionProvider)
        rendererList += ResCardType16Renderer(snippetInteractionProvider)
        // viewWidth = 1 here versus viewWidth = 2 for the same class in buildBaseRenderers. Of the
        // eleven entries from here on that take an integer, nine pass 1; the two add-rating
        // renderers pass 2. The value is only forwarded and is never read by this factory.
        rendererList += V3ImageTextViewRendererType33(snippetInteractionProvider, viewWidth = 1)
        rendererList += ZV3ImageTextSnippetType57ViewRenderer(snippetInteractionProvider, 1)
        rendererList += V3ImageTextSnippetType34Renderer(snippetInteractionProvider)
        rendererList += V3ImageTextViewRendererType35(snippetInteractionProvider, 1)
        rendererList += TipsSnippetViewRendererType2(snippetInteractionProvider)
        // V3ImageTextViewRendererType36 takes only the integer 1 and no provider, so it gets no
        // interaction reference from this factory.
        rendererList += V3ImageTextViewRendererType36(1)
        rendererList += V3ImageTextViewRendererType47(snippetInteractionProvider, 1)
        rendererList += TipsSnippetViewRendererType3(snippetInteractionProvider)
        rendererList += ProgressSnippetType1VR(interaction = snippetInteractionProvider)
        // CrystalSnippetViewRenderer takes 1 here and 2 in the base list. CrystalSnippetType10VR,
        // on the next line, takes 1 and has no base-list counterpart.
        rendererList += CrystalSnippetViewRenderer(snippetInteractionProvider, 1)
        rendererList += CrystalSnippetType10VR(snippetInteractionProvider, 1)
        rendererList += CheckBoxSnippetType4Renderer(snippetInteractionProvider)
        rendererList += TextSnippetType19VR()
        rendererList += TextSnippetType20VR(snippetInteractionProvider)
        rendererList += TextSnippetType21VR(snippetInteractionProvider)
        // This TextSnippetType22VR is separate from the one inside ZInfoRailType18VR, and
        // VerticalSeparatorItemVR below is likewise a second instance of that container's other
        // child.
        rendererList += TextSnippetType22VR(snippetInteractionProvider)
        rendererList += TooltipSnippetType2Renderer(snippetInteractionProvider)
        rendererList += TooltipSnippetType3Renderer(snippetInteractionProvider)
        rendererList += TooltipSnippetType4Renderer(snippetInteractionProvider)
        rendererList += AccordionSnippetType10VR(snippetInteractionProvider)
        rendererList += AccordionSnippetType11VR()
        rendererList += AccordionSnippetType12VR(snippetInteractionProvider)
        rendererList += GenericSeparatorVR()
        rendererList += VerticalSeparatorItemVR()
        rendererList += CrystalVideoSnippetRenderer(snippetInteractionProvider)
        rendererList += CartItemSnippetType1VR(snippetInteractionProvider)
        rendererList += TicketSnippetType9VR(snippetInteractionProvider)
        rendererList += ZRadioButtonType6VR(snippetInteractionProvider)
        rendererList += ZConnectingLinkSnippetType1VR(interaction = snippetInteractionProvider)
        rendererList += V3ImageTextViewRendererType26(snippetInteractionProvider)
        // CrystalHeaderBannerViewRenderer follows the same split as CrystalSnippetViewRenderer: 1
        // at top level, 2 in the base list.
        rendererList += CrystalHeaderBannerViewRenderer(snippetInteractionProvider, 1)
        rendererList += ZV3ImageTextSnippetViewRendererType59(snippetInteractionProvider)
        rendererList += V3ImageTextViewRendererType60(snippetInteractionProvider)
        rendererList += ZV3ImageTextSnippetViewRendererType63(snippetInteractionProvider)
        rendererList += PillSnippetType1VR(snippetInteractionProvider)
        rendererList += PillSnippetType2VR(snippetInteractionProvider)
        rendererList += ZHeaderSnippetType11VR()
        rendererList += ZHeaderSnippetType12VR()
        rendererList += ImageTextType71ViewRenderer(snippetInteractionProvider)
        rendererList += ZRadioButtonType9VR(snippetInteractionProvider)
        rendererList += ImageTextType74Renderer(snippetInteractionProvider)
        rendererList += ImageTextType77Renderer(snippetInteractionProvider)
        rendererList += V3ImageTextViewRendererType81(snippetInteractionProvider)
        rendererList += V4ImageTextViewRendererType11(snippetInteractionProvider)
        rendererList += MultiLineTextSnippetType12VR(snippetInteractionProvider)
        rendererList += OtpFieldSnippetType1VR(snippetInteractionProvider)
        rendererList += CheckBoxSnippetType5Renderer(snippetInteractionProvider)
        rendererList += CheckBoxType6ViewRenderer(snippetInteractionProvider)
        rendererList += AddRatingSnippetType1VR(snippetInteractionProvider)
        // Both add-rating renderers that take an integer are given 2 even at top level, matching
        // buildBaseRenderers exactly. AddRatingSnippetType1VR gets only the provider here and 2 in
        // the base list, and AddRatingSnippetType3VR receives no provider in either list.
        rendererList += AddRatingSnippetType2VR(snippetInteractionProvider, 2)
        rendererList += AddRatingSnippetType3VR(2)
        rendererList += FilterType1VR(snippetInteractionProvider)
        rendererList += FilterType2VR(snippetInteractionProvider)
        // FilterType3VR is the only filter renderer given an integer at top level, and it gets 1.
        // In buildBaseRenderers, FilterType2VR through FilterType5VR get 2, while FilterType1VR,
        // FilterType6VR and FilterType7VR appear only here.
        rendererList += FilterType3VR(snippetInteractionProvider, 1)
        rendererList += FilterType4VR(snippetInteractionProvider)
        rendererList += FilterType5VR(snippetInteractionProvider)
        rendererList += FilterType6VR(snippetInteractionProvider)
        rendererList += FilterType7VR(snippetInteractionProvider)
        rendererList += V4ImageTextSnippetType2Renderer(snippetInteractionProvider)
        rendererList += V4ImageTextSnippetType4Renderer(snippetInteractionProvider)
        rendererList += V4ImageTextSnippetType7VR(snippetInteractionProvider)
        rendererList += AccordionSnippetType13VR()
        rendererList += TicketSnippetType11Renderer(snippetInteractionProvider)
        rendererList += BaseGalleryVRType1(snippetInteractionProvider)
        rendererList += ImageTextV4Type5Renderer(snippetInteractionProvider)
        // ZV4ImageTextSnippetType13VR is built with no arguments here and inside
        // ZV2ResCardType18ViewRenderer, but with 2 in the base list.
        rendererList += ZV4ImageTextSnippetType13VR()
        rendererList += CouponSnippetRenderer(snippetInteractionProvider)
        rendererList += CheckoutButtonSnippetType1VR(snippetInteractionProvider)
        rendererList += TimerSnippetType6ViewRenderer(snippetInteractionProvider)
        rendererList += GenericPillVR(snippetInteractionProvider)
        rendererList += RadioButtonViewRendererType4(snippetInteractionProvider)
        rendererList += CheckBoxType7ViewRenderer(snippetInteractionProvider)
        // Last built-in entry, built with no arguments. Nothing follows it except what the
        // SharedAppState block might add.
        rendererList += ZV4ImageTextViewRendererType1()
        // This block runs only when SharedAppState.uiInitProvider is non-null. In that case, setCallback is given the
        // provider before the list is returned. When SharedAppState.uiInitProvider is null, the list is returned
        // unchanged.
        SharedAppState.uiInitProvider?.run {
            // setCallback receives the provider only after all thirteen buildBaseRenderers calls
            // above have returned. When uiInitProvider is non-null, every setPageListener call for
            // this build has therefore already run.
            setCallback(snippetInteractionProvider)
            emptyList<Nothing>().forEach {
                rendererList.add(it)
            }
        }

        // Returns a mutable ArrayList that the caller owns. Because nothing is cached in the
        // object, each call yields distinct built-in renderer instances, and changes to one
        // returned list do not affect another.
        return rendererList
    }

    /**
     * Builds the child-renderer list placed inside container renderers such as HorizontalListVR.
     * Unlike buildSnippetRenderers it has no defaults and no lifecycle owner, and its single flag
     * is forwarded only to the four entries that take one. buildSnippetRenderers calls it thirteen
     * times per build, always passing baseExtras and shouldUtiliseCachedViews.
     */
    @JvmStatic
    fun buildBaseRenderers(
        snippetInteractionProvider: SnippetTypeAggregate,
        extraRenderers: List<Any>?,
        utiliseCachedViews: Boolean?
    ): ArrayList<Any> {
        // A new list per call. Built-in instances are never shared between two containers' base
        // lists; only caller extras can be.
        val rendererList = ArrayList<Any>()

        // Most entries here pass 2 as a second constructor argument where their top-level
        // counterparts pass nothing or 1. The factory only forwards the number and never reads it.
        rendererList += V3ImageTextRendererType50(snippetInteractionProvider, 2)
        rendererList += V2ImageTextSnippetType33Renderer(snippetInteractionProvider, 2, utiliseCachedViews)
        rendererList += ImageTextV2Type34Renderer(snippetInteractionProvider, 2)
        // MultilineTextSnippetType11ViewRenderer, ImageTextType11Renderer,
        // ImageTextViewRendererType21, ImageTextSnippetType22VR, ImageTextViewRendererV2Type52,
        // TagLayoutVewRendererType2 and ZHorizontalListActionRenderer are not added directly by
        // buildSnippetRenderers. They reach its result only inside the containers that receive a
        // base list.
        rendererList += MultilineTextSnippetType11ViewRenderer(snippetInteractionProvider, 2)
        rendererList += ImageTextSnippetType1VR(snippetInteractionProvider, 2)
        rendererList += ZV4ImageTextSnippetType14VR(snippetInteractionProvider, 2)
        rendererList += ImageTextSnippetType20Renderer(snippetInteractionProvider, 2)
        rendererList += VideoSnippet4Renderer(snippetInteractionProvider, 2)
        rendererList += ImageTextType3ViewRenderer(snippetInteractionProvider, 2)
        // Positional order here is integer first, then provider, the reverse of most base entries.
        // The same applies to V2ImageTextSnippetType46VR and V2ImageTextSnippetType47VR further
        // down.
        rendererList += V3mageTextSnippetType46VR(2, snippetInteractionProvider)
        // Type48SnippetViewRenderer is built with the provider alone, exactly like its top-level
        // instance. ImageTextViewRendererType30, V3ImageTextViewRendererType41,
        // V3ImageTextViewRendererType45 and V3ImageTextViewRendererType26 are the other base
        // entries whose arguments match their top-level instances.
        rendererList += Type48SnippetViewRenderer(snippetInteractionProvider)
        rendererList += ImageTextType4ViewRenderer(snippetInteractionProvider, 2)
        rendererList += ImageTextType5ViewRenderer(snippetInteractionProvider, 2)
        rendererList += ImageTextViewRendererType35(snippetInteractionProvider, 2)
        // V2ImageTextSnippetType66VR takes only viewWidth, by name, and no provider. Its top-level
        // instance is built with no arguments at all.
        rendererList += V2ImageTextSnippetType66VR(viewWidth = 2)
        rendererList += ImageTextViewRendererV2Type52(snippetInteractionProvider, 2)
        rendererList += ImageTextType6Renderer(snippetInteractionProvider, 2)
        rendererList += ImageTextType7Renderer(snippetInteractionProvider, 2)
        rendererList += TicketSnippetType6ViewRenderer(snippetInteractionProvider, 2)
        rendererList += TicketSnippetType12ViewRenderer(snippetInteractionProvider, 2)
        rendererList += TicketSnippetType8Renderer(snippetInteractionProvider, 2)
        rendererList += ImageTextViewRendererV3Type21(snippetInteractionProvider, 2)
        rendererList += ImageTextViewRendererType8(snippetInteractionProvider, 2)
        rendererList += ImageTextType10ViewRenderer(snippetInteractionProvider, 2)
        rendererList += ImageTextViewRendererType32(snippetInteractionProvider, 2)
        rendererList += ImageTextType39ViewRenderer(snippetInteractionProvider, 2)
        rendererList += ImageTextType9Renderer(snippetInteractionProvider, 2)
        rendererList += ImageTextType11Renderer(snippetInteractionProvider, 2)
        rendererList += ImageTextType17Renderer(snippetInteractionProvider, 2)
        rendererList += ImageTextSnippetType18Renderer(snippetInteractionProvider, 2)
        rendererList += ImageTextViewRendererType21(snippetInteractionProvider, 2)
        rendererList += ImageTextSnippetType22VR(snippetInteractionProvider, 2)
        rendererList += ZV4ImageTextViewRendererType6(snippetInteractionProvider, 2)
        rendererList += ImageTextType23Renderer(snippetInteractionProvider, 2)
        rendererList += ImageTextType25ViewRenderer(snippetInteractionProvider, 2)
        rendererList += ImageTextSnippetType26Renderer(snippetInteractionProvider, 2)
        rendererList += ImageTextType29ViewRenderer(snippetInteractionProvider, 2)
        rendererList += V2ImageTextType72Renderer(snippetInteractionProvider, 2)
        rendererList += V2ImageTextSnippetType79VR(snippetInteractionProvider, 2)
        rendererList += V4ImageTextSnippetType9VR(snippetInteractionProvider, 2)
        rendererList += ImageTextViewRendererType30(snippetInteractionProvider)
        rendererList += V2ImageTextSnippetType46VR(2, snippetInteractionProvider)
        rendererList += V2ImageTextSnippetType47VR(2, snippetInteractionProvider)
        rendererList += ZHorizontalListActionRenderer(snippetInteractionProvider)
        rendererList += InfoRailSnippetViewRenderer(snippetInteractionProvider, 2)
        rendererList += ImageTextViewRendererV2Type17(snippetInteractionProvider, 2)
        rendererList += V2ImageTextSnippetType1Renderer(snippetInteractionProvider, 2)
        rendererList += V2ImageTextSnippetType60VR(snippetInteractionProvider, 2)
        rendererList += V2ImageTextSnippetRenderer(snippetInteractionProvider, 2)
        rendererList += V2ImageTextSnippetType70VR(snippetInteractionProvider, 2)
        rendererList += ImageTextV2Type2Renderer(snippetInteractionProvider, 2)
        rendererList += V2ImageTextType3ViewRenderer(snippetInteractionProvider, 2)
        rendererList += V2ImageTextType7ViewRenderer2(snippetInteractionProvider, 2)
        rendererList += ImageTextViewRendererV2Type18(snippetInteractionProvider, 2)
        rendererList += ImageTextType41Renderer(snippetInteractionProvider, 2)
        rendererList += TagLayoutVewRendererType2(snippetInteractionProvider)
        rendererList += ImageTextType43Renderer(snippetInteractionProvider, 2)
        rendererList += ImageTextViewRendererV2Type9(snippetInteractionProvider, 2)
        // One of four base entries given utiliseCachedViews, always positionally after 2. The
        // others are V2ImageTextSnippetType33Renderer at the top of this list,
        // ImageTextType13Renderer and ImageTextViewRendererV2Type19. No other base entry receives
        // it.
        rendererList += ImageTextViewRendererV2Type16(snippetInteractionProvider, 2, utiliseCachedViews)
        rendererList += ImageTextV2Type69ViewRenderer(snippetInteractionProvider, 2)
        rendererList += PlanWidgetSnippetType3VR(snippetInteractionProvider, 2)
        rendererList += ImageTextType13Renderer(snippetInteractionProvider, 2, utiliseCachedViews)
        rendererList += ImageTextViewRendererType12(snippetInteractionProvider, 2)
        rendererList += ImageTextViewRendererV2Type19(snippetInteractionProvider, 2, utiliseCachedViews)
        rendererList += ImageTextViewRendererV2Type22(snippetInteractionProvider, 2)
        rendererList += ImageTextType33ViewRenderer(snippetInteractionProvider, 2)
        rendererList += ZTicketType5ViewRenderer(snippetInteractionProvider, 2)
        rendererList += V3ImageTextViewRendererType41(snippetInteractionProvider)
        rendererList += ImageTextViewRendererV2Type29(snippetInteractionProvider, 2)
        rendererList += V2ImageTextType45ViewRenderer(snippetInteractionProvider, 2)
        rendererList += ImageTextType36ViewRenderer(snippetInteractionProvider, 2)
        rendererList += V3ImageTextViewRendererType51(snippetInteractionProvider, 2)
        rendererList += V2ImageTextSnippetType59VR(snippetInteractionProvider, 2)
        rendererList += V3ImageTextViewRendererType60(snippetInteractionProvider, 2)
        rendererList += InfoRailType4ViewRenderer(snippetInteractionProvider, 2)
        rendererList += ImageTextSnippetType21Renderer(snippetInteractionProvider, 2)
        rendererList += ImageTextViewRendererV2Type27(snippetInteractionProvider, 2)
        rendererList += V3ImageTextViewRendererType32(snippetInteractionProvider, 2)
        rendererList += V3ImageTextViewRendererType40(snippetInteractionProvider, 2)
        rendererList += ZV3ImageTextViewRendererType43(snippetInteractionProvider, 2)
        rendererList += V3ImageTextViewRendererType54(snippetInteractionProvider, 2)
        rendererList += V3ImageTextViewRendererType44(snippetInteractionProvider, 2)
        rendererList += ImageTextViewRendererV2Type13(snippetInteractionProvider, 2)
        rendererList += V2ImageTextSnippetType64VR(snippetInteractionProvider, 2)
        rendererList += V2ImageTextSnippetType23VR(snippetInteractionProvider, 2)
        rendererList += V3ImageTextViewRendererType66(snippetInteractionProvider, 2)
        rendererList += V3ImageTextViewRendererType49(snippetInteractionProvider, 2)
        rendererList += ImageTextViewRendererType42(snippetInteractionProvider, 2)
        rendererList += V2ImageTextSnippetType65VR(snippetInteractionProvider, 2)
        rendererList += V3ImageTextViewRendererType67(snippetInteractionProvider, 2)
        rendererList += ImageTextViewRendererV2Type40(snippetInteractionProvider, 2)
        rendererList += ImageTextViewRendererV2Type74(snippetInteractionProvider, 2)
        rendererList += ImageTextViewRendererV2Type77(snippetInteractionProvider, 2)
        rendererList += ImageTextV2Type30Renderer(snippetInteractionProvider, 2)
        // V2ImageTextSnippetType26VR takes no arguments here or at top level, so both instances
        // are built identically and neither gets the provider.
        rendererList += V2ImageTextSnippetType26VR()
        rendererList += ZV3ImageTextViewRendererType42(snippetInteractionProvider, 2)
        rendererList += ZV3ImageTextViewRendererType58(snippetInteractionProvider, 2)
        rendererList += ZV3ImageTextViewRendererType25(snippetInteractionProvider, 2)
        // Passed 2 positionally. The top-level instance and the one inside
        // ZV2ResCardType18ViewRenderer are built with no arguments.
        rendererList += ZV4ImageTextSnippetType13VR(2)
        rendererList += ImageTextSnippetType39Renderer(snippetInteractionProvider, 2)
        rendererList += V2ImageTextType78ViewRenderer(snippetInteractionProvider, 2)
        rendererList += V3ImageTextViewRendererType24(snippetInteractionProvider, 2)
        rendererList += V2ImageTextSnippetType82VR(snippetInteractionProvider, 2)
        // ZV3ImageTextViewRendererType13 takes the provider alone, as at top level, even though
        // the surrounding base entries take 2.
        rendererList += ZV3ImageTextViewRendererType13(snippetInteractionProvider)
        rendererList += V3ImageTextViewRendererType45(snippetInteractionProvider)
        rendererList += CartItemSnippetType1VR(snippetInteractionProvider, 2)
        rendererList += V3ImageTextViewRendererType33(snippetInteractionProvider, viewWidth = 2)
        rendererList += ZV3ImageTextSnippetType57ViewRenderer(snippetInteractionProvider, 2)
        rendererList += V3ImageTextViewRendererType35(snippetInteractionProvider, 2)
        rendererList += V3ImageTextViewRendererType30(snippetInteractionProvider, 2)
        rendererList += V3ImageTextViewRendererType37(snippetInteractionProvider, 2)
        rendererList += V3ImageTextViewRendererType47(snippetInteractionProvider, 2)
        rendererList += V3ImageTextViewRendererType48(snippetInteractionProvider, 2)
        rendererList += ImageTextType74Renderer(snippetInteractionProvider, 2)
        rendererList += V3ImageTextViewRendererType81(snippetInteractionProvider, 2)
        rendererList += V4ImageTextViewRendererType11(snippetInteractionProvider, 2)
        rendererList += CrystalSnippetViewRenderer(snippetInteractionProvider, 2)
        rendererList += ZTicketSnippetType7ViewRenderer(snippetInteractionProvider, 2)
        // CarouselRenderer and ResCardVideoRenderer are built with named arguments, widthRatio = 2
        // and viewWidth = 2. This skips the cache-flag position they fill at top level, so neither
        // receives utiliseCachedViews here and whatever default their constructors declare
        // applies.
        rendererList += CarouselRenderer(snippetInteractionProvider, widthRatio = 2)
        rendererList += ResCardVideoRenderer(snippetInteractionProvider, viewWidth = 2)
        rendererList += V3ImageTextViewRendererType26(snippetInteractionProvider)
        rendererList += SnippetHeaderType4ViewRenderer(snippetInteractionProvider)
        rendererList += CrystalHeaderBannerViewRenderer(snippetInteractionProvider, 2)
        rendererList += PillSnippetType1VR(snippetInteractionProvider)
        rendererList += FilterType2VR(snippetInteractionProvider, 2)
        rendererList += FilterType3VR(snippetInteractionProvider, 2)
        rendererList += FilterType4VR(snippetInteractionProvider, 2)
        rendererList += FilterType5VR(snippetInteractionProvider, 2)
        rendererList += AddRatingSnippetType1VR(snippetInteractionProvider, 2)
        rendererList += AddRatingSnippetType2VR(snippetInteractionProvider, 2)
        rendererList += AddRatingSnippetType3VR(2)
        rendererList += TicketSnippetType11Renderer(snippetInteractionProvider, 2)
        rendererList += ImageTextSnippetType42Renderer(snippetInteractionProvider, 2)
        rendererList += ImageTextV4Type5Renderer(snippetInteractionProvider, 2)
        rendererList += GenericPillVR(snippetInteractionProvider)
        // InteractiveSnippetType3VR is given 3 rather than the 2 used by most base entries. At top
        // level it takes the provider alone.
        rendererList += InteractiveSnippetType3VR(snippetInteractionProvider, 3)
        rendererList += V4ImageTextViewRendererType18(snippetInteractionProvider, 2)
        // Extras go after every built-in base entry, and null or empty leaves the list unchanged.
        // buildSnippetRenderers passes the same baseExtras to all thirteen calls, so the same
        // extra objects are added by reference to every container's base list. The built-ins, by
        // contrast, are new on each call.
        extraRenderers?.takeIf { it.isNotEmpty() }?.let { rendererList.addAll(it) }
        // This block runs only when SharedAppState.uiInitProvider is non-null. In that case, setPageListener is given the
        // provider. When SharedAppState.uiInitProvider is null, the base list is returned unchanged.
        SharedAppState.uiInitProvider?.run {
            // Called once per base list. A single buildSnippetRenderers call with a non-null
            // uiInitProvider therefore invokes setPageListener thirteen times with the same
            // provider.
            setPageListener(snippetInteractionProvider)
            emptyList<Nothing>().forEach {
                rendererList.add(it!!)
            }
        }

        // Returned to a container constructor, either directly or through a cast. This method
        // keeps no reference to the list after returning it.
        return rendererList
    }
}
