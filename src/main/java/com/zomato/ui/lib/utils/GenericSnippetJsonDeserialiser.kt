/*
 * Turns one snippet's JSON into a typed model object. The snippet's type string is lowercased and
 * looked up in a large table that yields either a Class or a generic Type, and the matching JSON
 * subtree is then handed to the shared Gson instance from AtomicLibUtils. The class is abstract
 * and leaves JsonDeserializer's deserialize method to its subclasses, while the public
 * deserializeJson holds all the mapping and parsing. Before a supported type is parsed, the first
 * use of each distinct type string is reported through SharedAppState.uiInitProvider, and the
 * reported strings are kept in a per-instance set. Types marked unsupported are logged on every
 * call and yield null without being tracked or parsed.
 */
package com.zomato.ui.lib.utils

import com.application.services.partner.ui.snippet.model.MultiLineTextSnippetType2Data
import com.facebook.internal.security.SharedAppState
import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.data.GameSnippetType1Data
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.lib.data.connectingLink.ConnectingLinkSnippetType1Data
import com.zomato.ui.lib.data.dates.DatePickerType1Data
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.SearchBarSnippet.type1.SearchBarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type11.AccordionSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.accordion.type13.AccordionSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type3.AccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.accordion.type9.AccordionSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseOneSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.data.DishRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RiderRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type10.CrystalSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type4.CrystalSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.emptySnippet.EmptySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type2.FilterDataType2
import com.zomato.ui.lib.organisms.snippets.filters.type3.FilterDataType3
import com.zomato.ui.lib.organisms.snippets.filters.type4.FilterDataType4
import com.zomato.ui.lib.organisms.snippets.filters.type5.FilterDataType5
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterDataType6
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.headers.AnimatedImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet.HorizontalSliderSnippetData
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType4.InteractiveSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.V2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type26.V2ImageTextSnippetType26Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.V2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.V2ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.V2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.V2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type11.V2ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.V2ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.V2ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type43.V2ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.V2ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type51.V2ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.V2ImageTextSnippetDataType52
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.V2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetDataType78
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type80.V2ImageTextSnippetType80Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type81.V2ImageTextSnippetType81Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.V3ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.V3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13.V3ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type14.V3ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type18.V3ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.V3ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.V3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.V3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.V3ImageTextSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type17.V3ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type19.V3ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type23.V3ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type28.V3ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type3.V3ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.V3ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.V3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type36.V3ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type4.V3ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.V3ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.V3ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type44.V3ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.V3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type47.V3ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type48.V3ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetDataType49
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.V3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.V3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type63.V3ImageTextSnippetDataType63
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type66.V3ImageTextSnippetDataType66
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type68.V3ImageTextSnippetDataType68
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type71.V3ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type72.V3ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.V3ImageTextSnippetDataType73
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type77.V3ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type1.V4ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type11.V4ImageTextSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type12.V4ImageTextSnippetType12Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type13.V4ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.V4ImageTextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type15.V4ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type16.V4ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type17.V4ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type18.V4ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type2.V4ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type5.V4ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.V4ImageTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10Data
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.inforail.type16.InfoRailType16Data
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.inforail.type7.InfoRailType7Data
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4
import com.zomato.ui.lib.organisms.snippets.mapViewSnippet.type3.MapSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.models.TabsResponseData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.notchSnippet.NotchSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.onboarding.OnboardingSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type2.PlanWidgetSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3.PromoSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.ratingBar.histogramsnippet.type1.HistogramSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.V2RestaurantCardType10Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.V2RestaurantCardDataType11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.V2RestaurantCardDataType12
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.V2RestaurantCardDataType13
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.V2RestaurantCardDataType14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.V2RestaurantCardDataType15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type16.V2RestaurantCardDataType16
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.V2RestaurantCardType17Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.V2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardDataType7
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8
import com.zomato.ui.lib.organisms.snippets.rescards.v2type9.V2RestaurantCardDataType9
import com.zomato.ui.lib.organisms.snippets.rescards.vtype2.V2RestaurantCardDataType2
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.TabularSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.textbutton.type4.TextButtonSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.TextButtonSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.textbutton.type6.TextButtonSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.TextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type18.TextSnippetType18Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type19.TextSnippetType19Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type21.TextSnippetType21Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type22.TextSnippetType22Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type10.TicketSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketSnippetType12Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.ticket.type4.TicketSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.ticket.type5.TicketSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticket.type7.TicketSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.ticket.type9.TicketSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timer.type1.TimerSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.timer.type4.TimerSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.timer.type6.TimerSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.uploadPhotosSnippet.UploadPhotosSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType3
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType5DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import java.lang.reflect.Type

/**
 * Holds one piece of state, the set of already reported type strings, so duplicate suppression is
 * per instance. Two separate deserializer objects that both see "tab_snippet_type_1" each report
 * it once, for two reports in total. The type parameter T only binds the JsonDeserializer
 * interface, because deserializeJson itself returns Any?. Whoever uses that value has to cast it,
 * and the cast must agree with the Class or Type the table picks for the type string.
 */
abstract class GenericSnippetJsonDeserialiser<T> : JsonDeserializer<T> {
    /**
     * Exact type strings already reported by sendSnippetUsedTracking, stored as received rather
     * than lowercased, so each differently cased spelling of one type takes its own entry. Entries
     * are only ever added in this class. The set therefore grows by one for every new spelling
     * seen over the life of the instance and is never emptied. mutableSetOf gives an
     * insertion-ordered set, though nothing here reads the order.
     */
    private val snippetSet = mutableSetOf<String>()

    /**
     * Reports the first use of a type string on this instance and stays silent for repeats. It is
     * private, and its only caller is deserializeJson, which reaches it just after a real Class or
     * Type has been picked, so unknown and unsupported types never get here. A failure while
     * reporting is logged and swallowed, so reporting cannot stop the parse that follows it.
     */
    private fun sendSnippetUsedTracking(snippet: String?) {
        // A null string ends the method at once without touching the set. Coming from
        // deserializeJson this never happens: a null type lowercases to a null subject, falls to
        // the else branch and returns before tracking. The guard only covers the nullable
        // parameter type.
        snippet ?: return
        // The try wraps both the set insertion and the report. Catching Throwable means errors as
        // well as exceptions are caught, and the method then returns normally so deserializeJson
        // goes on to parse. If the string was added but trackSnippetUsed then threw, the string
        // stays in the set, and that type is not reported again on this instance.
        try {
            // add returns true only when the string was not yet present, which is what limits
            // reporting to once per spelling. Worked example: calls with "tab_snippet_type_1",
            // then "TAB_SNIPPET_TYPE_1", then "tab_snippet_type_1" again give true, true, false.
            // Two reports are sent, because the set compares strings exactly while the lookup
            // table ignores case.
            if (snippetSet.add(snippet)) {
                // trackSnippetUsed is called with no argument, so the receiver learns that some
                // new type string was seen but not which one. When uiInitProvider is null the call
                // is skipped, yet the string has already gone into the set. If a provider is
                // attached later, it is never told about the types this instance saw before.
                SharedAppState.uiInitProvider?.trackSnippetUsed()
            }
        } catch (e: Throwable) {
            // The failure is handed to the same nullable provider, and if that provider is null
            // the throwable is dropped with no trace. Anything thrown by logThrowable itself is
            // outside the try, so it propagates out of this method and out of deserializeJson.
            SharedAppState.uiInitProvider?.logThrowable(e)
        }
    }

    /**
     * Maps the snippet type to its data type and parses the snippet's "data" field
     * (or the field named after the type) with the shared Gson instance.
     */
    fun deserializeJson(
        jsonObject: JsonObject?,
        type: String?
    ): Any? {
        // Kotlin's lowercase() converts using the invariant locale, so the match ignores case and
        // does not depend on the device language: "V2_RES_SNIPPET_TYPE_1" and
        // "v2_res_snippet_type_1" hit the same branch. A null type makes the subject null, which
        // matches no string and falls to else. Branch values are either a plain ::class.java or
        // the type property of a holder object built fresh on each call, which can describe a
        // generic target that a Class alone cannot. Several keys share a target, such as
        // rest_card_type_1, rest_card_type_2 and restaurant_card. If a key were ever written
        // twice, only the first branch would match.
        val classType: Type? = when (type?.lowercase()) {
            // snippet start with add_rating_snippet_*
            "add_rating_snippet_type_1" -> AddRatingSnippetType1().type
            "add_rating_snippet_type_2" -> AddRatingSnippetType2().type
            "add_rating_snippet_type_3" -> AddRatingSnippetType3Data::class.java

            // snippet start with v4_image_text_snippet_*
            "v4_image_text_snippet_type_11" -> V4ImageTextSnippetType11Data::class.java
            "v4_image_text_snippet_type_12" -> V4ImageTextSnippetType12Data::class.java
            "v4_image_text_snippet_type_13" -> V4ImageTextSnippetDataType13::class.java
            "v4_image_text_snippet_type_14" -> V4ImageTextSnippetType14Data::class.java
            "v4_image_text_snippet_type_15" -> V4ImageTextSnippetDataType15::class.java
            "v4_image_text_snippet_type_16" -> V4ImageTextSnippetDataType16::class.java
            "v4_image_text_snippet_type_17" -> V4ImageTextSnippetDataType17::class.java
            "v4_image_text_snippet_type_18" -> V4ImageTextSnippetDataType18::class.java

            // snippet start with v2_res_snippet_*
            "v2_res_snippet_type_1" -> V2RestaurantCardDataType1::class.java
            "v2_res_snippet_type_2" -> V2RestaurantCardDataType2::class.java
            "v2_res_snippet_type_3" -> V2RestaurantCardDataType3::class.java
            "v2_res_snippet_type_4" -> V2RestaurantCardDataType4::class.java
            "v2_res_snippet_type_7" -> V2RestaurantCardDataType7::class.java
            "v2_res_snippet_type_8" -> V2RestaurantCardDataType8::class.java
            "v2_res_snippet_type_9" -> V2RestaurantCardDataType9::class.java

            // snippet start with counter_snippet_*
            "counter_snippet_type_1" -> CounterSnippetDataType1::class.java

            // snippet start with text_field_snippet_*
            "text_field_snippet_type_3" -> TextFieldSnippetType3Data::class.java

            // snippet start with transaction_details_view
            "transaction_details_view" -> TransactionDetailsView().type

            // snippet start with calculation_snippet_*
            "calculation_snippet_type_1" -> CalculationSnippetType1().type

            // snippet start with crystal_offer_snippet*
            "crystal_offer_snippet" -> CrystalOfferSnippetData::class.java

            // snippet start with media_snippet_*
            "media_snippet_type_1" -> MediaSnippetType1Data::class.java

            // snippet start with order_cart_recommendation_snippet_*
            "order_cart_recommendation_snippet_type_1" -> OrderCartRecommendationSnippetType1().type

            // snippet start with v3_image_text_snippet_*
            "v3_image_text_snippet_type_10" -> V3ImageTextSnippetDataType10::class.java
            "v3_image_text_snippet_type_11" -> V3ImageTextSnippetType11().type
            "v3_image_text_snippet_type_12" -> V3ImageTextSnippetDataType12::class.java
            "v3_image_text_snippet_type_13" -> V3ImageTextSnippetDataType13::class.java
            "v3_image_text_snippet_type_14" -> V3ImageTextSnippetDataType14::class.java
            "v3_image_text_snippet_type_15" -> V3ImageTextSnippetType15Data::class.java
            "v3_image_text_snippet_type_16" -> V3ImageTextType16ListTypeToken().type
            "v3_image_text_snippet_type_17" -> V3ImageTextSnippetDataType17::class.java
            "v3_image_text_snippet_type_18" -> V3ImageTextSnippetDataType18::class.java
            "v3_image_text_snippet_type_19" -> V3ImageTextSnippetDataType19::class.java
            "v3_image_text_snippet_type_60" -> V3ImageTextSnippetDataType60::class.java
            "v3_image_text_snippet_type_63" -> V3ImageTextSnippetDataType63::class.java
            "v3_image_text_snippet_type_77" -> V3ImageTextSnippetDataType77::class.java

            // snippet start with empty_snippet_*
            "empty_snippet_type_2" -> EmptySnippetType2Data::class.java

            // snippet start with form_snippet_*
            "form_snippet_type_1" -> FormSnippetType1().type

            // snippet start with radio_button_snippet_*
            "radio_button_snippet_type_1" -> RadioButtonSnippetType1().type

            // these snippet types are only reported, not parsed
            "feed_post_type_1" -> {
                // Nothing is parsed for feed_post_type_1; the type is only logged through
                // logUnsupportedSnippet under its lowercase spelling, whatever casing arrived. An
                // input of "Feed_Post_Type_1" is logged as "feed_post_type_1". If uiInitProvider
                // is null, the log call is skipped and the branch still yields null. This call
                // sits outside any try, so an exception from it leaves deserializeJson at once,
                // unlike failures during usage tracking.
                SharedAppState.uiInitProvider?.logUnsupportedSnippet("feed_post_type_1")
                // null is the block's last expression and so becomes classType. The early return
                // after the when then ends the call, so the snippet's data is never read and the
                // type never enters snippetSet or reaches trackSnippetUsed.
                null
            }

            // snippet start with crystal_video_snippet_*
            "crystal_video_snippet_type_1" -> CrystalVideoSnippetDataType1::class.java

            // snippet start with v2_image_text_snippet_*

            "v2_image_text_snippet_type_20" -> V2ImageTextSnippetDataType20::class.java
            "v2_image_text_snippet_type_30" -> V2ImageTextSnippetType30().type
            "v2_image_text_snippet_type_60" -> V2ImageTextSnippetType60Data::class.java
            "v2_image_text_snippet_type_74" -> V2ImageTextSnippetDataType74::class.java
            "v2_image_text_snippet_type_75" -> V2ImageTextSnippetType70Or75().type
            "v2_image_text_snippet_type_76" -> V2ImageTextSnippetType76Data::class.java
            "v2_image_text_snippet_type_77" -> V2ImageTextSnippetDataType77::class.java
            "v2_image_text_snippet_type_78" -> V2ImageTextSnippetDataType78::class.java
            "v2_image_text_snippet_type_79" -> V2ImageTextSnippetType79Data::class.java
            "v2_image_text_snippet_type_80" -> V2ImageTextSnippetType80Data::class.java
            "v2_image_text_snippet_type_81" -> V2ImageTextSnippetType81Data::class.java
            "v2_image_text_snippet_type_82" -> V2ImageTextSnippetDataType82::class.java

            // snippet start with order_cart_*
            "order_cart_pill_snippet_type_1" -> OrderCartPillSnippetType1().type

            "plan_widget_snippet_type_1", "view_pager_type_2" -> PlanWidgetSnippetType1OrViewPagerType2().type

            "feed_snippet_type_8", "feed_snippet_type_10" -> {
                // One branch handles two keys, so the logged name is rebuilt by lowercasing type
                // again and comparing it. Only lowercased values equal to one of the two keys get
                // here, so the comparison picks the right literal. For example,
                // "FEED_SNIPPET_TYPE_10" lowercases to "feed_snippet_type_10", fails the equality
                // with the _8 key, and logs "feed_snippet_type_10". The logged text therefore
                // always equals the lowercased key, never the caller's original casing.
                SharedAppState.uiInitProvider?.logUnsupportedSnippet(if (type?.lowercase() == "feed_snippet_type_8") "feed_snippet_type_8" else "feed_snippet_type_10")
                // Yields null for both keys, so a caller gets the same null for
                // feed_snippet_type_8 and feed_snippet_type_10 as for a type the table does not
                // list at all. Only the log tells the two situations apart.
                null
            }

            // snippet start with plan_widget_snippet_*
            "plan_widget_snippet_type_2" -> PlanWidgetSnippetType2Data::class.java
            "plan_widget_snippet_type_3" -> PlanWidgetSnippetDataType3::class.java
            "plan_widget_snippet_type_4" -> PlanWidgetSnippetDataType4::class.java

            // snippet start with animated_image_text_type_*
            "animated_image_text_type_1" -> AnimatedImageTextSnippetDataType1::class.java

            // snippet start with coupon_snippet_*
            "coupon_snippet_type_1" -> CouponSnippetData::class.java

            // snippet start with cart_item_header_snippet_*
            "cart_item_header_snippet_type_1" -> CartHeaderSnippetTypeToken().type

            // snippet start with masthead_video_snippet_*
            "masthead_video_snippet_1" -> MastheadVideoSnippet1().type

            // snippet start with crystal_snippet_*
            "crystal_snippet_type_10" -> CrystalSnippetType10Data::class.java

            // snippet start with choose_one_snippet_*
            "choose_one_snippet_type_1" -> ChooseOneSnippetType1Data::class.java

            // snippet start with interactive_snippet_*
            "interactive_snippet_type_1" -> InteractiveSnippetDataType1::class.java
            "interactive_snippet_type_2" -> InteractiveSnippetDataType2::class.java
            "interactive_snippet_type_3" -> InteractiveType3ListTypeToken().type
            "interactive_snippet_type_4" -> InteractiveSnippetDataType4::class.java

            // snippet start with restaurant_card
            "restaurant_card" -> SimpleRestaurantCardType1::class.java

            // snippet start with form_field_snippet_*
            "form_field_snippet_type_1" -> FormFieldSnippetType1().type
            "form_field_snippet_type_2" -> FormFieldSnippetType2().type
            "form_field_snippet_type_3" -> FormFieldSnippetType3().type

            // snippet start with separator_snippet_*
            "separator_snippet" -> SeparatorSnippet().type

            // snippet start with histogram_snippet_*
            "histogram_snippet_type_1" -> HistogramSnippetType1Data::class.java

            // snippet start with audio_instruction*
            "audio_instruction" -> AudioInstruction().type

            // snippet start with timer_snippet_*
            "timer_snippet_type_1" -> TimerSnippetDataType1::class.java
            "timer_snippet_type_2" -> TimerSnippetDataType2::class.java
            "timer_snippet_type_3" -> TimerSnippetDataType3::class.java
            "timer_snippet_type_4" -> TimerSnippetDataType4::class.java
            "timer_snippet_type_5" -> TimerSnippetType5().type
            "timer_snippet_type_6" -> TimerSnippetType6Data::class.java

            // snippet start with tool_tip_snippet_*
            "tool_tip_snippet_type_1" -> TooltipSnippetType1Data::class.java
            "tool_tip_snippet_type_2" -> TooltipSnippetType2Data::class.java
            "tool_tip_snippet_type_3" -> TooltipSnippetType3Data::class.java
            "tool_tip_snippet_type_4" -> TooltipSnippetType4Data::class.java

            // snippet start with crystal_snippet_*
            "crystal_snippet_type_1" -> CrystalSnippetDataType1::class.java
            "crystal_snippet_type_2" -> CrystalSnippetDataType2::class.java
            "crystal_snippet_type_3" -> CrystalSnippetDataType3::class.java
            "crystal_snippet_type_4" -> CrystalSnippetDataType4::class.java
            "crystal_snippet_type_5" -> CrystalSnippetDataType5::class.java
            "crystal_snippet_type_6" -> CrystalSnippetDataType6::class.java
            "crystal_snippet_type_7" -> CrystalSnippetType7().type
            "crystal_snippet_type_8" -> CrystalSnippetType8().type
            "crystal_snippet_type_9" -> CrystalSnippetType9ListTypeToken().type

            // snippet start with promo_snippet_*
            "promo_snippet_type_1" -> PromoSnippetType1().type
            "promo_snippet_type_2" -> {
                // promo_snippet_type_2 is logged rather than parsed, while its neighbours 1, 3, 4,
                // 6 and 7 each map to a model, so a response mixing them gets parsed objects for
                // those and null for this one. The log fires on every occurrence: three type 2
                // snippets give three log calls. Unlike usage tracking, no set remembers what was
                // already logged.
                SharedAppState.uiInitProvider?.logUnsupportedSnippet("promo_snippet_type_2")
                // Returning null here means the JSON under "data" is ignored entirely, even when
                // it is well formed, and the snippet is never counted as used.
                null
            }

            "promo_snippet_type_3" -> PromoSnippetDataType3::class.java
            "promo_snippet_type_4" -> PromoSnippetType4().type
            "promo_snippet_type_5" -> {
                // promo_snippet_type_5 gets the same treatment as type 2. The logged name is a
                // literal written separately from the branch key, so changing the key means
                // changing this string as well. Otherwise the log would report a name different
                // from the one matched.
                SharedAppState.uiInitProvider?.logUnsupportedSnippet("promo_snippet_type_5")
                // Because classType is null, jsonObject is never touched, so this type returns
                // null whether or not a snippet object was passed in.
                null
            }
            "promo_snippet_type_6" -> PromoSnippetType6().type
            "promo_snippet_type_7" -> PromoSnippetType7().type

            // snippet start with masthead_story_snippet_1
            "masthead_story_snippet_1" -> MastheadStorySnippet1().type

            // snippet start with sticky_snippet_*
            "sticky_snippet_type_1" -> StickySnippetType1Data::class.java

            // snippet start with v2_image_text_snippet_*
            "v2_image_text_snippet_type_1" -> V2ImageTextSnippetDataType1::class.java
            "v2_image_text_snippet_type_2" -> V2ImageTextSnippetDataType2::class.java
            "v2_image_text_snippet_type_3" -> V2ImageTextSnippetDataType3::class.java
            "v2_image_text_snippet_type_4" -> V2ImageTextSnippetType4().type
            "v2_image_text_snippet_type_6" -> V2ImageTextSnippetDataType6::class.java
            "v2_image_text_snippet_type_7" -> V2ImageTextSnippetDataType7::class.java
            "v2_image_text_snippet_type_8" -> V2ImageTextSnippetType8().type
            "v2_image_text_snippet_type_9" -> V2ImageTextSnippetDataType9::class.java

            // snippet start with tabular_snippet_*
            "tabular_snippet_type_1" -> TabularSnippetType1Data::class.java
            "tabular_snippet_type_2" -> TabularSnippetDataType2::class.java

            // snippet start with instruction_snippet_*
            "instruction_snippet_type_1" -> {
                // instruction_snippet_type_1 and _2 are logged as unsupported and _4 is parsed. No
                // branch names instruction_snippet_type_3, so that value falls to else and returns
                // null with no log call at all. Logging happens while classType is being chosen,
                // so it comes before anything that reads the JSON.
                SharedAppState.uiInitProvider?.logUnsupportedSnippet("instruction_snippet_type_1")
                // This null, like every null branch in the table, makes the method return null
                // right after the when, before tracking and before Gson is fetched.
                null
            }

            "instruction_snippet_type_2" -> {
                // instruction_snippet_type_2 is reported under this fixed lowercase name. The
                // provider receives only that string and not the snippet body, so no part of the
                // payload reaches the log.
                SharedAppState.uiInitProvider?.logUnsupportedSnippet("instruction_snippet_type_2")
                // Yields null. For this type to be parsed, the block would have to produce a Class
                // or Type instead; the type would then be tracked on first use and its data fed to
                // Gson like any other supported entry.
                null
            }

            "instruction_snippet_type_4" -> InstructionSnippetType4().type

            // snippet start with search_bar_snippet_*
            "search_bar_snippet_type_1" -> SearchBarSnippetDataType1::class.java

            // snippet start with order_history_snippet_*
            "order_history_snippet_type_1" -> OrderHistorySnippetType1Data::class.java
            "order_history_snippet_type_2" -> OrderHistorySnippetType2Data::class.java

            // snippet start with feed_snippet_*
            "feed_snippet_type_11" -> {
                // feed_snippet_type_11 through _14 each sit in their own block and are logged by
                // name on every call. Together with the blocks for _1 and _3 through _10, they
                // cover every numbered feed type from _1 to _14 except _2. That one has no branch,
                // so it reaches else and returns null silently. feed_snippet_type_separator, by
                // contrast, is parsed.
                SharedAppState.uiInitProvider?.logUnsupportedSnippet("feed_snippet_type_11")
                // null makes feed_snippet_type_11 look the same to the caller as an unknown type,
                // a missing Gson instance or a null payload; all four come back as null from
                // deserializeJson.
                null
            }

            "feed_snippet_type_12" -> {
                // feed_snippet_type_12 is logged with uiInitProvider read afresh here. If the
                // provider has not been set, no log is written and nothing else records that this
                // type was seen.
                SharedAppState.uiInitProvider?.logUnsupportedSnippet("feed_snippet_type_12")
                // The branch value is typed as Type? because the when mixes Class objects, generic
                // Type values and these nulls. null is what steers the method to its early return.
                null
            }

            "feed_snippet_type_13" -> {
                // feed_snippet_type_13 is logged each time it is matched, so the number of log
                // calls equals the number of such snippets deserialized. Tracking for supported
                // types, by contrast, fires once per distinct spelling per instance.
                SharedAppState.uiInitProvider?.logUnsupportedSnippet("feed_snippet_type_13")
                // No model class is named, so no Gson adapter is built or looked up for this type.
                // The method returns before AtomicLibUtils.getGson is called.
                null
            }

            "feed_snippet_type_14" -> {
                // Case differences in the input never change the text logged:
                // "FEED_SNIPPET_TYPE_14" and "feed_snippet_type_14" both reach this block and both
                // log the literal shown.
                SharedAppState.uiInitProvider?.logUnsupportedSnippet("feed_snippet_type_14")
                // Returning null here also skips the fallback lookup of a member named after the
                // type. Even a payload stored under "feed_snippet_type_14" instead of "data" is
                // left unread.
                null
            }

            // snippet start with image_collection_snippet_*
            "image_collection_snippet_type_1" -> ImageCollectionSnippetType1Data::class.java

            // snippet start with image_timer_snippet_*
            "image_timer_snippet_type_1" -> ImageTimerSnippetType1Data::class.java

            // snippet start with multi_line_text_snippet_*
            "multi_line_text_snippet_type_10" -> MultiLineTextSnippetType10().type
            "multi_line_text_snippet_type_11" -> MultiLineTextSnippetType11().type
            "multi_line_text_snippet_type_12" -> MultiLineTextSnippetType12().type

            // snippet start with filter_type_*
            "filter_type_1" -> FilterDataType1::class.java
            "filter_type_2" -> FilterDataType2::class.java
            "filter_type_3" -> FilterDataType3::class.java
            "filter_type_4" -> FilterDataType4::class.java
            "filter_type_5" -> FilterDataType5::class.java
            "filter_type_6" -> FilterDataType6::class.java
            "filter_type_7" -> FilterDataType7::class.java

            // snippet start with cooking_instructions_snippet_*
            "cooking_instructions_snippet_type_1" -> CookingInstructionsSnippetType1().type

            // snippet start with cart_item_snippet_*
            "cart_item_snippet_type_1" -> CartItemSnippetType1().type

            // snippet feed_snippet_*
            "feed_snippet_type_1" -> {
                // feed_snippet_type_1 is logged, not parsed. Exceptions from logging are not
                // caught in this method, so if logUnsupportedSnippet throws, the caller of
                // deserializeJson receives that exception instead of null.
                SharedAppState.uiInitProvider?.logUnsupportedSnippet("feed_snippet_type_1")
                // The null ends the when for this key and leaves snippetSet unchanged. If this
                // type later gained a model, its first use on an existing instance would still be
                // reported.
                null
            }

            "feed_snippet_type_3" -> {
                // feed_snippet_type_3 follows the same log-and-null path. feed_snippet_type_2,
                // between _1 and _3, has no branch, so it is the one numbered feed type in this
                // range that returns null without any log entry.
                SharedAppState.uiInitProvider?.logUnsupportedSnippet("feed_snippet_type_3")
                // Yields null for classType, which the elvis return right after the when turns
                // into the method's null result.
                null
            }

            "feed_snippet_type_4" -> {
                // Matching and logging both use the lowercase spelling, so the log never shows the
                // caller's casing. An input "Feed_Snippet_Type_4" is matched here and logged as
                // "feed_snippet_type_4".
                SharedAppState.uiInitProvider?.logUnsupportedSnippet("feed_snippet_type_4")
                // null: the jsonObject argument is ignored for this type, including any "data"
                // member it holds.
                null
            }

            "feed_snippet_type_5" -> {
                SharedAppState.uiInitProvider?.logUnsupportedSnippet("feed_snippet_type_5")
                // Branch result null. No tracking call follows, because sendSnippetUsedTracking is
                // reached only after the null check on classType.
                null
            }

            "feed_snippet_type_6" -> {
                // feed_snippet_type_6 is logged through the provider held by SharedAppState. The
                // same holder is used for usage tracking and for logging tracking failures, so all
                // three kinds of report depend on that one nullable field being set.
                SharedAppState.uiInitProvider?.logUnsupportedSnippet("feed_snippet_type_6")
                // Returns null as the Type for this key and leaves Gson untouched for this
                // snippet.
                null
            }

            "feed_snippet_type_7" -> {
                // feed_snippet_type_7 is logged with its own literal. Each of these feed blocks
                // repeats the same two statements, so changing how unsupported types are reported
                // means editing every such block, or grouping keys with commas as the
                // feed_snippet_type_8, feed_snippet_type_10 branch does.
                SharedAppState.uiInitProvider?.logUnsupportedSnippet("feed_snippet_type_7")
                // The final null is the block's value. Without it, the block's value would be the
                // result of the log call, which is not a Type, and the when would no longer
                // type-check as Type?.
                null
            }

            "feed_snippet_type_9" -> {
                // feed_snippet_type_9 is the last of the logged feed types. It is reported on each
                // call and never added to snippetSet.
                SharedAppState.uiInitProvider?.logUnsupportedSnippet("feed_snippet_type_9")
                // Null result for feed_snippet_type_9, so deserializeJson returns null for it
                // without reading the JSON.
                null
            }

            // snippet starts with tips_snippet_*
            "tips_snippet_type_1" -> TipsSnippetDataType1::class.java
            "tips_snippet_type_2" -> TipsSnippetDataType2::class.java
            "tips_snippet_type_3" -> TipsSnippetDataType3::class.java

            // snippet starts with ticket_snippet_*
            "ticket_snippet_type_1" -> TicketSnippetType1Data::class.java
            "ticket_snippet_type_2" -> TicketSnippetType2Data::class.java
            "ticket_snippet_type_3" -> TicketSnippetType3Data::class.java
            "ticket_snippet_type_4" -> TicketSnippetType4Data::class.java
            "ticket_snippet_type_5" -> TicketSnippetType5Data::class.java
            "ticket_snippet_type_6" -> TicketSnippetType6Data::class.java
            "ticket_snippet_type_7" -> TicketSnippetType7Data::class.java
            "ticket_snippet_type_8" -> TicketSnippetType8Data::class.java
            "ticket_snippet_type_9" -> TicketSnippetType9Data::class.java

            // snippet starts with view_pager_*
            "view_pager_type_1" -> ViewPagerSnippetType1TypeToken().type

            // snippet starts with image_text_snippet_*
            "image_text_snippet_type_1" -> ImageTextSnippetDataType1::class.java
            "image_text_snippet_type_2" -> ImageTextSnippetDataType2::class.java
            "image_text_snippet_type_3" -> ImageTextSnippetDataType3::class.java
            "image_text_snippet_type_4" -> ImageTextSnippetDataType4::class.java
            "image_text_snippet_type_5" -> ImageTextSnippetDataType5::class.java
            "image_text_snippet_type_6" -> ImageTextSnippetDataType6::class.java
            "image_text_snippet_type_7" -> ImageTextSnippetDataType7::class.java
            "image_text_snippet_type_8" -> ImageTextSnippetDataType8::class.java
            "image_text_snippet_type_9" -> ImageTextSnippetDataType9::class.java

            // snippet starts with section_header_*
            "section_header_type_1" -> SectionHeaderData::class.java
            "section_header_type_2" -> SectionHeaderData::class.java
            "section_header_type_3" -> com.zomato.ui.lib.organisms.snippets.headers.SectionHeaderType3::class.java
            "section_header_type_4" -> SnippetHeaderType4DataV2::class.java
            "section_header_type_5" -> SectionHeaderType5Data::class.java

            // snippet starts with header_snippet_*
            "header_snippet_type_1" -> HeaderSnippetType1Data::class.java
            "header_snippet_type_5" -> HeaderSnippetType5().type
            "header_snippet_type_6" -> HeaderSnippetDataType6::class.java
            "header_snippet_type_7" -> HeaderSnippetDataType7::class.java
            "header_snippet_type_8" -> HeaderSnippetDataType8::class.java
            "header_snippet_type_9" -> HeaderSnippetDataType9::class.java

            // snippet starts with order_item_card_
            "order_item_card_type_1" -> OrderItemCardType1().type

            // snippet starts with transaction_top_view
            "transaction_top_view" -> TransactionTopView().type

            // snippet starts with image_snippet
            "image_snippet_type_1" -> ImageSnippetType1().type

            // snippet starts with text_button_snippet_*
            "text_button_snippet_type_2" -> TextButtonType2TypeToken().type
            "text_button_snippet_type_3" -> TextButtonSnippetDataType3::class.java
            "text_button_snippet_type_4" -> TextButtonSnippetDataType4::class.java
            "text_button_snippet_type_5" -> TextButtonSnippetType5Data::class.java
            "text_button_snippet_type_6" -> TextButtonSnippetType6Data::class.java

            // snippet starts with calendar_snippet_type_*
            "calendar_snippet_type_1" -> CalendarSnippetType1TypeToken().type

            // snippet starts with video_text_snippet_*
            "video_text_snippet_type_1" -> VideoTextSnippetType1().type
            "video_text_snippet_type_2" -> VideoTextSnippetDataType2::class.java
            "video_text_snippet_type_3" -> VideoTextSnippetDataType3::class.java
            "video_text_snippet_type_4" -> VideoTextSnippetType4().type
            "video_text_snippet_type_7" -> VideoTextSnippetType7().type

            // snippet starts with super_power_share
            "super_power_share" -> SuperPowerShare().type

            // snippet starts with horizontal_slider_snippet
            "horizontal_slider_snippet" -> HorizontalSliderSnippetData::class.java

            // snippet starts with v3_image_text_snippet_*
            "v3_image_text_snippet_type_1" -> V3ImageTextSnippetType1Data::class.java
            "v3_image_text_snippet_type_2" -> V3ImageTextSnippetDataType2::class.java
            "v3_image_text_snippet_type_3" -> V3ImageTextSnippetDataType3::class.java
            "v3_image_text_snippet_type_4" -> V3ImageTextSnippetDataType4::class.java
            "v3_image_text_snippet_type_6" -> V3ImageTextSnippetType6Data::class.java
            "v3_image_text_snippet_type_8" -> V3ImageTextSnippetType8Data::class.java

            // snippet start with multiselect_dropdown_checkbox_*
            "multiselect_dropdown_checkbox_snippet" -> MultiselectDropdownCheckboxSnippet().type

            // snippet starts with game_snippet_*
            "game_snippet_type_1" -> GameSnippetType1Data::class.java

            // snippet start with textfield_snippet_*
            "textfield_snippet_type_1" -> TextfieldSnippetType1().type
            "textfield_snippet_type_2" -> TextfieldSnippetType2().type
            "textfield_snippet_type_4" -> TextfieldSnippetType4().type
            "textfield_snippet_type_5" -> TextfieldSnippetType5().type
            "textfield_snippet_type_6" -> TextfieldSnippetType6().type

            // snippet start with savings_snippet_*
            "savings_snippet_type_1" -> SavingsSnippetType1().type
            "savings_snippet_type_2" -> SavingsSnippetType2().type

            // snippet start with scratch_card_snippet_*
            "scratch_card_snippet_type_1" -> ScratchCardSnippetType1TypeToken().type

            // snippet start with crystal_header_banner_type_*
            "crystal_header_banner_type_1" -> CrystalHeaderBannerDataType1::class.java

            // snippet start with notch_snippet_*
            "notch_snippet_type_1" -> NotchSnippetType1Data::class.java

            // snippet start with rating_snippet.
            "rating_snippet_type_1" -> RatingSnippetType1Data::class.java

            // snippet start with timeline_type_
            "timeline_type_1" -> TimelineDataType1::class.java
            "timeline_type_2" -> {
                // timeline_type_2 is logged as unsupported, while timeline_type_1 maps to a class
                // and timeline_type_3 to a holder's type. Within this one family, the caller gets
                // models for types 1 and 3 and null for type 2.
                SharedAppState.uiInitProvider?.logUnsupportedSnippet("timeline_type_2")
                // This null, like the other logged branches, has the same outcome as the else
                // branch, except that a log call was made first.
                null
            }

            "timeline_type_3" -> TimelineType3().type

            // snippet start with tag_layout_*
            "tag_layout_type_1" -> TagLayoutDataType1::class.java
            "tag_layout_type_2" -> TagLayoutType2().type
            "tag_layout_type_3" -> TagLayoutItemDataType3::class.java
            "tag_layout_type_5" -> TagLayoutDataType5::class.java

            // snippet starts with masthead_image_snippet_*
            "masthead_image_snippet_1" -> MastHeadSnippetType1TypeToken().type

            // snippet starts with onboarding_snippet_*
            "onboarding_snippet_type_1" -> OnboardingSnippetType1Data::class.java

            // snippet starts with rider_rating_snippet
            "rider_rating_snippet" -> RiderRatingSnippetData::class.java

            // snippet starts with ticket_snippet_type_1*
            "ticket_snippet_type_10" -> TicketSnippetType10Data::class.java
            "ticket_snippet_type_11" -> TicketSnippetType11Data::class.java
            "ticket_snippet_type_12" -> TicketSnippetType12Data::class.java

            // snippets starts with accordion_snippet_type_*
            "accordion_snippet_type_1" -> AccordionSnippetDataType1::class.java
            "accordion_snippet_type_2" -> AccordionSnippetType2Data::class.java
            "accordion_snippet_type_3" -> AccordionSnippetDataType3::class.java
            "accordion_snippet_type_5" -> AccordionSnippetDataType5::class.java
            "accordion_snippet_type_6" -> AccordionSnippetType6Data::class.java
            "accordion_snippet_type_7" -> AccordionSnippetDataType7::class.java
            "accordion_snippet_type_8" -> AccordionSnippetDataType8::class.java
            "accordion_snippet_type_9" -> AccordionSnippetDataType9::class.java

            // snippets starts with separator_snippet_type_
            "separator_snippet_type_2" -> SeparatorSnippetType2().type

            // snippet starts with feed_snippet_type_separator
            "feed_snippet_type_separator" -> FeedSnippetTypeSeparator().type

            // snippet starts with ticker_snippet_type_
            "ticker_snippet_type_1" -> TickerSnippetType1().type
            "ticker_snippet_type_2" -> TickerSnippetType2Data::class.java

            // snippets starts with text_snippet_*
            "text_snippet_type_10" -> TextSnippetType10Data::class.java
            "text_snippet_type_11" -> com.zomato.ui.lib.organisms.snippets.textsnippet.type11.TextSnippetType11Data::class.java
            "text_snippet_type_13" -> com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data::class.java
            "text_snippet_type_14" -> TextSnippetType14Data::class.java
            "text_snippet_type_15" -> TextSnippetType15Data::class.java
            "text_snippet_type_16" -> TextSnippetType16Data::class.java
            "text_snippet_type_17" -> TextSnippetType17Data::class.java
            "text_snippet_type_18" -> TextSnippetType18Data::class.java
            "text_snippet_type_19" -> TextSnippetType19Data::class.java
            "text_snippet_type_20" -> TextSnippetType20Data::class.java
            "text_snippet_type_21" -> TextSnippetType21Data::class.java
            "text_snippet_type_22" -> TextSnippetType22Data::class.java

            // snippets starts with snackbar_snippet_type_
            "snackbar_snippet_type_1" -> SnackbarSnippetDataType1::class.java
            "snackbar_snippet_type_2" -> SnackbarSnippetDataType2::class.java
            "snackbar_snippet_type_3" -> SnackbarSnippetDataType3::class.java
            "snackbar_snippet_type_4" -> SnackbarSnippetDataType4::class.java

            // snippets starts with v2_res_snippet_type_
            "v2_res_snippet_type_10" -> V2RestaurantCardType10Data::class.java
            "v2_res_snippet_type_11" -> V2RestaurantCardDataType11::class.java
            "v2_res_snippet_type_12" -> V2RestaurantCardDataType12::class.java
            "v2_res_snippet_type_13" -> V2RestaurantCardDataType13::class.java
            "v2_res_snippet_type_14" -> V2RestaurantCardDataType14::class.java
            "v2_res_snippet_type_15" -> V2RestaurantCardDataType15::class.java
            "v2_res_snippet_type_16" -> V2RestaurantCardDataType16::class.java
            "v2_res_snippet_type_17" -> V2RestaurantCardType17Data::class.java
            "v2_res_snippet_type_18" -> V2ResCardDataType18::class.java

            // snippet starts with pull_refresh_snippet_*
            "pull_refresh_snippet_type_1" -> PullRefreshSnippetType1().type

            // snippet starts with progress_snippet_*
            "progress_snippet_type_1" -> ProgressSnippetType1Data::class.java

            // snippet starts with info_rail_*
            "info_rail_type_10" -> InfoRailType10Data::class.java
            "info_rail_type_13" -> InfoRailType13().type
            "info_rail_type_14" -> InfoRailType14Data::class.java
            "info_rail_type_16" -> InfoRailType16Data::class.java
            "info_rail_type_17" -> InfoRailType17().type
            "info_rail_type_18" -> InfoRailType18TypeToken().type

            // snippet starts with date_picker_*
            "date_picker_type_1" -> DatePickerType1Data::class.java

            // snippet starts with masthead_scratch_card_snippet_*
            "masthead_scratch_card_snippet_1" -> MastheadScratchCardSnippet1().type

            // snippet starts with custom_form_snippet_type_
            "custom_form_snippet_type_1" -> {
                // custom_form_snippet_type_1 is logged and dropped, while form_snippet_type_1,
                // form_field_snippet_type_1 to _3 and expandable_form_snippet_type_1 are parsed.
                // Similar names give no hint here; only the table decides.
                SharedAppState.uiInitProvider?.logUnsupportedSnippet("custom_form_snippet_type_1")
                // Returning null keeps this type out of snippetSet. The set only ever holds types
                // that went on to a Gson parse attempt.
                null
            }

            // snippet starts with otp_field_snippet_type_
            "otp_field_snippet_type_1" -> OtpFieldSnippetType1Data::class.java

            // snippets start with text_snippet_*
            "text_snippet_type_1" -> TextSnippetType1Data::class.java
            "text_snippet_type_2" -> TextSnippetType2Data::class.java
            "text_snippet_type_3" -> TextSnippetType3Data::class.java
            "text_snippet_type_4" -> TextSnippetType4Data::class.java
            "text_snippet_type_5" -> TextSnippetType5Data::class.java
            "text_snippet_type_6" -> TextSnippetType6Data::class.java
            "text_snippet_type_7" -> com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data::class.java
            "text_snippet_type_9" -> com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data::class.java

            // snippet starts with res_rating_snippet
            "res_rating_snippet" -> ResRatingSnippet().type

            // snippet starts with v4_image_text_snippet_*
            "v4_image_text_snippet_type_1" -> V4ImageTextSnippetDataType1::class.java
            "v4_image_text_snippet_type_2" -> V4ImageTextSnippetDataType2::class.java
            "v4_image_text_snippet_type_3" -> V4ImageTextSnippetType3().type
            "v4_image_text_snippet_type_4" -> V4ImageTextSnippetDataType4::class.java
            "v4_image_text_snippet_type_5" -> V4ImageTextSnippetDataType5::class.java
            "v4_image_text_snippet_type_6" -> V4ImageTextSnippetType6().type
            "v4_image_text_snippet_type_7" -> V4ImageTextSnippetDataType7::class.java
            "v4_image_text_snippet_type_9" -> V4ImageTextSnippetType9Data::class.java

            // snippet starts with upload_photos_snippet_type_
            "upload_photos_snippet_type_1" -> UploadPhotosSnippetType1Data::class.java

            // multi line text snippets
            "multi_line_text_snippet_type_1" -> MultiLineTextSnippetType1().type
            "multi_line_text_snippet_type_2" -> MultiLineTextSnippetType2Data::class.java
            "multi_line_text_snippet_type_3" -> MultiLineTextSnippetType3().type
            "multi_line_text_snippet_type_4" -> MultiLineTextSnippetType4().type
            "multi_line_text_snippet_type_5" -> MultiLineTextSnippetType5().type
            "multi_line_text_snippet_type_6" -> MultiLineTextSnippetDataType6::class.java
            "multi_line_text_snippet_type_7" -> MultilineTextSnippetDataType7::class.java
            "multi_line_text_snippet_type_8" -> MultiLineTextSnippetType8().type
            "multi_line_text_snippet_type_9" -> MultiLineTextSnippetType9().type

            // pill snippets
            "pill_snippet_type_1" -> PillSnippetType1ListTypeToken().type
            "pill_snippet_type_2" -> PillSnippetType2Data::class.java

            // accordion snippet
            "accordion_snippet_type_10" -> AccordionSnippetDataType10::class.java
            "accordion_snippet_type_11" -> AccordionSnippetDataType11::class.java
            "accordion_snippet_type_12" -> AccordionSnippetDataType12::class.java
            "accordion_snippet_type_13" -> AccordionSnippetDataType13::class.java
            "accordion_snippet_type_14" -> AccordionSnippetDataType14::class.java
            "accordion_snippet_type_15" -> AccordionSnippetDataType15::class.java

            // snippet starts with checkbox_snippet_type_
            "checkbox_snippet_type_1" -> com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxItemData::class.java
            "checkbox_snippet_type_3" -> com.zomato.ui.lib.organisms.snippets.instructions.v2.data.ImageTextCheckBox3DataTypeToken().type
            "checkbox_snippet_type_4" -> CheckboxSnippetType4().type
            "checkbox_snippet_type_5" -> CheckboxSnippetType5().type
            "checkbox_snippet_type_6" -> CheckboxSnippetType6().type
            "checkbox_snippet_type_7" -> CheckboxSnippetType7().type

            // snippet starts with image_text_snippet*
            "image_text_snippet_type_10" -> ImageTextSnippetDataType10::class.java
            "image_text_snippet_type_11" -> ImageTextSnippetDataType11::class.java
            "image_text_snippet_type_12" -> ImageTextSnippetDataType12::class.java
            "image_text_snippet_type_13" -> ImageTextSnippetDataType13::class.java
            "image_text_snippet_type_14" -> ImageTextSnippetDataType14::class.java
            "image_text_snippet_type_15" -> ImageTextSnippetDataType15::class.java
            "image_text_snippet_type_16" -> ImageTextSnippetDataType16::class.java
            "image_text_snippet_type_17" -> ImageTextSnippetDataType17::class.java
            "image_text_snippet_type_18" -> ImageTextSnippetDataType18::class.java
            "image_text_snippet_type_19" -> ImageTextSnippetDataType19::class.java
            "image_text_snippet_type_20" -> ImageTextSnippetDataType20::class.java
            "image_text_snippet_type_21" -> ImageTextSnippetDataType21::class.java
            "image_text_snippet_type_22" -> ImageTextSnippetDataType22::class.java
            "image_text_snippet_type_23" -> ImageTextSnippetDataType23::class.java
            "image_text_snippet_type_24" -> ImageTextSnippetDataType24::class.java
            "image_text_snippet_type_25" -> ImageTextSnippetDataType25::class.java
            "image_text_snippet_type_26" -> ImageTextSnippetDataType26::class.java
            "image_text_snippet_type_27" -> ImageTextSnippetDataType27::class.java
            "image_text_snippet_type_28" -> ImageTextSnippetDataType28::class.java
            "image_text_snippet_type_29" -> ImageTextSnippetDataType29::class.java
            "image_text_snippet_type_30" -> ImageTextSnippetDataType30::class.java
            "image_text_snippet_type_31" -> ImageTextSnippetDataType31::class.java
            "image_text_snippet_type_32" -> ImageTextSnippetType32Data::class.java
            "image_text_snippet_type_33" -> ImageTextSnippetDataType33::class.java
            "image_text_snippet_type_35" -> ImageTextSnippetDataType35::class.java
            "image_text_snippet_type_36" -> ImageTextSnippetDataType36::class.java
            "image_text_snippet_type_37" -> ImageTextType37ListTypeToken().type
            "image_text_snippet_type_38" -> ImageTextSnippetDataType38::class.java
            "image_text_snippet_type_39" -> ImageTextSnippetType39().type
            "image_text_snippet_type_40" -> ImageTextSnippetDataType40::class.java
            "image_text_snippet_type_41" -> ImageTextSnippetDataType41::class.java
            "image_text_snippet_type_42" -> ImageTextSnippetDataType42::class.java
            "image_text_snippet_type_43" -> ImageTextSnippetDataType43::class.java
            "image_text_snippet_type_45" -> ImageTextSnippetData::class.java
            "image_text_snippet_type_48" -> ImageTextSnippetType48().type

            // snippet starts with expandable_form_snippet_type_
            "expandable_form_snippet_type_1" -> ExpandableFormSnippetType1Data::class.java

            // snippet starts with v2_text_snippet_*
            "v2_text_snippet_type_83" -> V2TextSnippetDataType83::class.java

            // snippet starts with connecting_snippet_type_*
            "connecting_snippet_type_1" -> ConnectingLinkSnippetType1Data::class.java

            "rider_tip_snippet" -> CrystalDataTypeToken().type

            "snippet_header_type_2" -> SnippetHeaderType2Data::class.java
            "snippet_header_type_3" -> SnippetHeaderType3Data::class.java
            "snippet_header_type_4" -> SnippetHeaderType4DataV2::class.java
            "snippet_header_type_5" -> SnippetHeaderType5DataV2::class.java

            // snippet starts with input_text_type*
            "input_text_type_3" -> InputTextType3TypeToken().type
            "input_text_type_4" -> InputTextDataType4::class.java
            "input_text_type_5" -> InputTextType5().type

            // snippet starts with info_rail_*
            "info_rail_type_1" -> InfoRailSnippetDataType1::class.java
            "info_rail_type_2" -> InfoRailType2().type
            "info_rail_type_3" -> InfoRailType3Data::class.java
            "info_rail_type_4" -> InfoRailType4ListTypeToken().type
            "info_rail_type_5" -> InfoRailType5Data::class.java
            "info_rail_type_6" -> InfoRailSnippetDataType6::class.java
            "info_rail_type_7" -> InfoRailType7Data::class.java
            "info_rail_type_8" -> InfoRailType8Data::class.java
            "info_rail_type_9" -> InfoRailType9TypeToken().type

            "checkout_button_snippet_type_1" -> CheckoutButtonSnippetType1().type

            // snippet starts with v2_title_subtitle_snippet*
            "v2_title_subtitle_snippet_type_84" -> V2TitleSubtitleSnippetDataType84::class.java

            "empty_snippet" -> EmptySnippetData::class.java

            "radio_button_snippet_type_10" -> RadioButtonSnippetType10().type

            "location_instruction_snippet_type_1" -> LocationInstructionSnippetType1().type

            // snippet start with dish_rating_snippet
            "dish_rating_snippet" -> DishRatingSnippetData::class.java

            "res_unrated_orders_snippet" -> {
                // res_unrated_orders_snippet is logged every time it arrives, while the nearby
                // dish_rating_snippet and map_snippet_type_1 and _3 are parsed. As with every
                // logged branch, the text passed is the lowercase key, not the caller's string.
                SharedAppState.uiInitProvider?.logUnsupportedSnippet("res_unrated_orders_snippet")
                // Yields null. The snippet's JSON is not inspected, so a malformed payload under
                // this type cannot make the method throw from Gson.
                null
            }

            "map_snippet_type_1" -> MapSnippetType1().type
            "map_snippet_type_3" -> MapSnippetType3Data::class.java

            // snippet starts with cart_timed_offer_snippet_*
            "cart_timed_offer_snippet_type_1" -> CartTimedOfferSnippetType1().type

            // snippet starts with footer_snippet_*
            "footer_snippet_type_1" -> FooterSnippetType1Data::class.java
            "footer_snippet_type_2" -> FooterSnippetType2Data::class.java

            // snippet start with tab_snippet_*
            "tab_snippet_type_1" -> TabsResponseData::class.java
            "tab_snippet_type_3" -> TabSnippetType3Data::class.java
            "tab_snippet_type_4" -> TabSnippetDataType4::class.java
            "tab_snippet_type_5" -> TabSnippetType5Data::class.java
            "tab_snippet_type_6" -> TabSnippetDataType6::class.java
            "tab_snippet_type_7" -> TabSnippetType7Data::class.java
            "tab_snippet_type_8" -> TabSnippetType8Data::class.java

            // snippet start with error_card_*
            "error_card_type_1" -> ErrorType1Data::class.java

            // snippet starts with share_snippet_*
            "share_snippet_type_1" -> ShareSnippetDataType1::class.java
            "toggle_snippet_type_1" -> ToggleSnippetDataType1::class.java

            "rest_card_type_1" -> SimpleRestaurantCardType1::class.java

            "rest_card_type_2" -> SimpleRestaurantCardType1::class.java

            "v2_image_text_snippet_type_22" -> V2ImageTextSnippetDataType22::class.java
            "v2_image_text_snippet_type_23" -> V2ImageTextSnippetDataType23::class.java
            "v2_image_text_snippet_type_24" -> V2ImageTextSnippetDataType24::class.java
            "v2_image_text_snippet_type_26" -> V2ImageTextSnippetType26Data::class.java
            "v2_image_text_snippet_type_27" -> V2ImageTextSnippetDataType27::class.java
            "v2_image_text_snippet_type_28" -> V2ImageTextSnippetDataType28::class.java
            "v2_image_text_snippet_type_29" -> V2ImageTextType29ListTypeToken().type
            "v2_image_text_snippet_type_32" -> V2ImageTextSnippetType32().type
            "v2_image_text_snippet_type_33" -> V2ImageTextSnippetDataType33::class.java
            "v2_image_text_snippet_type_34" -> V2ImageTextSnippetDataType34::class.java
            "v2_image_text_snippet_type_37" -> V2ImageTextSnippetDataType37::class.java
            "v2_image_text_snippet_type_38" -> V2ImageTextSnippetDataType38::class.java
            "v2_image_text_snippet_type_39" -> V2ImageTextSnippetDataType39::class.java
            "v2_image_text_snippet_type_40" -> V2ImageTextSnippetDataType40::class.java
            "v2_image_text_snippet_type_41" -> V2ImageTextSnippetDataType41::class.java
            "v2_image_text_snippet_type_43" -> V2ImageTextSnippetDataType43::class.java
            "v2_image_text_snippet_type_44" -> V2ImageTextSnippetDataType44::class.java
            "v2_image_text_snippet_type_45" -> V2ImageTextSnippetDataType45::class.java
            "v2_image_text_snippet_type_46" -> V2ImageTextSnippetDataType46::class.java
            "v2_image_text_snippet_type_47" -> V2ImageTextSnippetDataType47::class.java
            "v2_image_text_snippet_type_48" -> V2ImageTextSnippetDataType48::class.java
            "v2_image_text_snippet_type_51" -> V2ImageTextSnippetDataType51::class.java
            "v2_image_text_snippet_type_52" -> V2ImageTextSnippetDataType52::class.java
            "v2_image_text_snippet_type_53" -> V2ImageTextSnippetDataType53::class.java
            "v2_image_text_snippet_type_54" -> V2ImageTextSnippetType54().type
            "v2_image_text_snippet_type_55" -> V2ImageTextSnippetDataType55::class.java
            "v2_image_text_snippet_type_56" -> V2ImageTextSnippetDataType56::class.java
            "v2_image_text_snippet_type_57" -> V2ImageTextSnippetDataType57::class.java
            "v2_image_text_snippet_type_58" -> V2ImageTextType58ListTypeToken().type
            "v2_image_text_snippet_type_59" -> V2ImageTextSnippetDataType59::class.java
            "v2_image_text_snippet_type_62" -> V2ImageTextSnippetDataType62::class.java
            "v2_image_text_snippet_type_63" -> V2ImageTextSnippetType63Data::class.java
            "v2_image_text_snippet_type_64" -> V2ImageTextSnippetType64Data::class.java
            "v2_image_text_snippet_type_65" -> V2ImageTextSnippetType65Data::class.java
            "v2_image_text_snippet_type_66" -> V2ImageTextSnippetType66Data::class.java
            "v2_image_text_snippet_type_67" -> V2ImageTextSnippetType67Data::class.java
            "v2_image_text_snippet_type_68" -> V2ImageTextSnippetType68Data::class.java
            "v2_image_text_snippet_type_69" -> V2ImageTextSnippetDataType69::class.java
            "v2_image_text_snippet_type_70" -> V2ImageTextSnippetType70Or75().type
            "v2_image_text_snippet_type_71" -> V2ImageTextSnippetDataType71::class.java
            "v2_image_text_snippet_type_72" -> V2ImageTextSnippetDataType72::class.java

            "v3_image_text_snippet_type_50" -> V3ImageTextSnippetType50().type
            "v3_image_text_snippet_type_51" -> V3ImageTextSnippetDataType51::class.java
            "v3_image_text_snippet_type_52" -> V3ImageTextSnippetType52().type
            "v3_image_text_snippet_type_53" -> V3ImageTextSnippetType53().type
            "v3_image_text_snippet_type_54" -> V3ImageTextSnippetDataType54::class.java
            "v3_image_text_snippet_type_57" -> V3ImageTextSnippetDataType57::class.java
            "v3_image_text_snippet_type_58" -> V3ImageTextSnippetDataType58::class.java
            "v3_image_text_snippet_type_59" -> V3ImageTextSnippetDataType59::class.java
            "v3_image_text_snippet_type_66" -> V3ImageTextSnippetDataType66::class.java
            "v3_image_text_snippet_type_67" -> V3ImageTextSnippetType67().type
            "v3_image_text_snippet_type_68" -> V3ImageTextSnippetDataType68::class.java
            "v3_image_text_snippet_type_71" -> V3ImageTextSnippetDataType71::class.java
            "v3_image_text_snippet_type_72" -> V3ImageTextSnippetDataType72::class.java
            "v3_image_text_snippet_type_73" -> V3ImageTextSnippetDataType73::class.java
            "v3_image_text_snippet_type_74" -> V3ImageTextSnippetDataType74::class.java
            "v3_image_text_snippet_type_75" -> V3ImageTextSnippetType75().type
            "v3_image_text_snippet_type_80" -> V3ImageTextSnippetType80().type
            "v3_image_text_snippet_type_81" -> V3ImageTextSnippetType81().type
            "v3_image_text_snippet_type_82" -> V3ImageTextSnippetType82().type

            "purchase_widget_snippet_1" -> PurchaseWidgetSnippet1().type
            "purchase_widget_snippet_2" -> PurchaseWidgetSnippet2().type
            "radio_button_snippet_type_3" -> RadioButtonSnippetType3().type
            "radio_button_snippet_type_4" -> RadioButtonSnippetType4().type
            "radio_button_snippet_type_5" -> RadioButtonSnippetType5().type
            "radio_button_snippet_type_6" -> RadioButtonSnippetType6().type
            "radio_button_snippet_type_7" -> RadioButtonSnippetType7().type
            "radio_button_snippet_type_8" -> RadioButtonSnippetType8().type
            "radio_button_snippet_type_9" -> RadioButtonSnippetType9().type

            "v2_image_text_snippet_type_10" -> V2ImageTextSnippetDataType10::class.java
            "v2_image_text_snippet_type_11" -> V2ImageTextSnippetDataType11::class.java
            "v2_image_text_snippet_type_13" -> V2ImageTextSnippetDataType13::class.java
            "v2_image_text_snippet_type_14" -> V2ImageTextSnippetDataType14::class.java
            "v2_image_text_snippet_type_15" -> V2ImageTextSnippetDataType15::class.java
            "v2_image_text_snippet_type_16" -> V2ImageTextSnippetDataType16::class.java
            "v2_image_text_snippet_type_17" -> V2ImageTextSnippetDataType17::class.java
            "v2_image_text_snippet_type_18" -> V2ImageTextSnippetDataType18::class.java
            "v2_image_text_snippet_type_19" -> V2ImageTextSnippetDataType19::class.java

            "action_snippet_type_1" -> ActionSnippetType1Data::class.java
            "action_snippet_type_2" -> com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data::class.java
            "action_snippet_type_3" -> ActionSnippetType3Data::class.java
            "action_snippet_type_4" -> ActionSnippetType4Data::class.java
            "header_snippet_type_11" -> HeaderSnippetDataType11::class.java
            "header_snippet_type_12" -> HeaderSnippetDataType12::class.java

            "v3_image_text_snippet_type_21" -> V3ImageTextSnippetDataType21::class.java
            "v3_image_text_snippet_type_22" -> V3ImageTextSnippetDataType22::class.java
            "v3_image_text_snippet_type_23" -> V3ImageTextSnippetDataType23::class.java
            "v3_image_text_snippet_type_24" -> V3ImageTextSnippetDataType24::class.java
            "v3_image_text_snippet_type_25" -> V3ImageTextSnippetType25().type
            "v3_image_text_snippet_type_26" -> V3ImageTextSnippetDataType26::class.java
            "v3_image_text_snippet_type_27" -> V3ImageTextSnippetDataType27::class.java
            "v3_image_text_snippet_type_28" -> V3ImageTextSnippetDataType28::class.java
            "v3_image_text_snippet_type_29" -> V3ImageTextSnippetDataType29::class.java
            "v3_image_text_snippet_type_30" -> V3ImageTextSnippetDataType30::class.java
            "v3_image_text_snippet_type_31" -> V3ImageTextSnippetDataType31::class.java
            "v3_image_text_snippet_type_32" -> V3ImageTextSnippetDataType32::class.java
            "v3_image_text_snippet_type_33" -> V3ImageTextSnippetDataType33::class.java
            "v3_image_text_snippet_type_34" -> V3ImageTextSnippetType34Data::class.java
            "v3_image_text_snippet_type_35" -> V3ImageTextSnippetDataType35::class.java
            "v3_image_text_snippet_type_36" -> V3ImageTextSnippetDataType36::class.java
            "v3_image_text_snippet_type_37" -> V3ImageTextSnippetType37().type
            "v3_image_text_snippet_type_38" -> V3ImageTextSnippetDataType38::class.java
            "v3_image_text_snippet_type_40" -> V3ImageTextSnippetDataType40::class.java
            "v3_image_text_snippet_type_41" -> V3ImageTextSnippetDataType41::class.java
            "v3_image_text_snippet_type_42" -> V3ImageTextSnippetType42().type
            "v3_image_text_snippet_type_43" -> V3ImageTextSnippetDataType43::class.java
            "v3_image_text_snippet_type_44" -> V3ImageTextSnippetDataType44::class.java
            "v3_image_text_snippet_type_45" -> V3ImageTextSnippetDataType45::class.java
            "v3_image_text_snippet_type_46" -> V3ImageTextSnippetType46().type
            "v3_image_text_snippet_type_47" -> V3ImageTextSnippetDataType47::class.java
            "v3_image_text_snippet_type_48" -> V3ImageTextSnippetDataType48::class.java
            "v3_image_text_snippet_type_49" -> V3ImageTextSnippetDataType49::class.java

            else -> null
        }
        // A null classType covers three cases: a null type, a string with no branch, and a branch
        // that logged the type as unsupported. All three return null before any tracking or
        // parsing, so only types that resolved to a Class or Type count as used.
        classType ?: return null
        // Tracking runs before the parse and is given the original type string, not the lowercased
        // one. A type therefore counts as used even when the parse that follows returns null or
        // throws. "Timer_Snippet_Type_1" and "timer_snippet_type_1" are reported separately,
        // although they select the same class. type is non-null here, since a null type never gets
        // past the table.
        sendSnippetUsedTracking(type)
        // The payload is taken from the "data" member. Only when that member is absent does the
        // lookup fall back to a member named by the original, non-lowercased type string, so the
        // fallback needs exact case: input "tag_layout_type_1" finds {"tag_layout_type_1": {...}},
        // but input "Tag_Layout_Type_1" does not. A "data" member holding JSON null comes back
        // from Gson's JsonObject as a JsonNull element rather than null, so the fallback is not
        // tried. A null jsonObject gives null data.
        val data = jsonObject?.get("data") ?: jsonObject?.get(type)

        // getGson() is called through a safe call, so a null Gson makes the result null. Gson's
        // fromJson(JsonElement, Type) returns null for a null element, and for object and list
        // targets a JsonNull element also reads back as null. When the JSON shape does not fit the
        // chosen type, Gson throws a JsonParseException subclass, which nothing here catches. The
        // result is typed Any?. Its runtime type follows classType: an instance of the class for
        // ::class.java entries, or whatever a holder's type describes, so the caller must cast to
        // match.
        return AtomicLibUtils.getGson()?.fromJson(data, classType)
    }
}
