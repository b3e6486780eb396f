package com.zomato.ui.lib.utils

import com.facebook.internal.security.a_2
import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.init.AtomicLibInitializer
import com.zomato.ui.lib.data.connectingLink.ConnectingLinkSnippetType1Data
import com.zomato.ui.lib.data.dates.DatePickerType1Data
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type11.AccordionSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.headers.AnimatedImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.models.TabsResponseData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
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
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.textbutton.type4.TextButtonSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.TextButtonSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type21.TextSnippetType21Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type22.TextSnippetType22Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType6Data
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
 * Base for Gson deserialisers of snippet payloads. Subclasses decide how the type string and JSON
 * object are pulled out, then call deserializeJson to turn the payload into a typed data object.
 */
abstract class GenericSnippetJsonDeserialiser<T> : JsonDeserializer<T> {
    /**
     * Holds each distinct type string seen by this instance, so usage tracking fires at most once
     * per type per deserialiser. Entries are never removed. The set is a plain mutable set with no
     * locking.
     */
    private val snippetSet = mutableSetOf<String>()

    /**
     * Reports a snippet type as used the first time this instance sees it. Repeat sightings are
     * dropped.
     */
    private fun sendSnippetUsedTracking(snippet: String?) {
        // A null type has nothing to record.
        snippet ?: return
        // Any error thrown while recording usage is logged and swallowed, so tracking can never
        // stop a snippet from being parsed.
        try {
            // add returns true only when the string was not already in the set. That is the
            // dedupe: a second "text_snippet_type_1" adds nothing and reports nothing.
            if (snippetSet.add(snippet)) {
                a_2.T?.trackSnippetUsed()
            }
        } catch (e: Throwable) {
            // Catches Throwable rather than Exception, so errors are logged here as well instead
            // of escaping.
            a_2.T?.logException(e)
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
        // Matching ignores case, so "Text_Snippet_Type_1" selects the same branch as
        // "text_snippet_type_1". A null type falls through to the else branch and yields null.
        // Each branch yields either a plain class via ::class.java or the type property of a
        // freshly built helper object; both end up as a java.lang.reflect.Type for Gson.
        val classType: Type? = when (type?.lowercase()) {
            // snippet start with add_rating_snippet_*
            "add_rating_snippet_type_1" -> AddRatingSnippetType1().type
            "add_rating_snippet_type_2" -> AddRatingSnippetType2().type
            "add_rating_snippet_type_3" -> AddRatingSnippetType3().type

            // snippet start with v4_image_text_snippet_*
            "v4_image_text_snippet_type_11" -> V4ImageTextSnippetType11().type
            "v4_image_text_snippet_type_12" -> V4ImageTextSnippetType12().type
            "v4_image_text_snippet_type_13" -> V4ImageTextSnippetType13().type
            "v4_image_text_snippet_type_14" -> V4ImageTextSnippetType14().type
            "v4_image_text_snippet_type_15" -> V4ImageTextSnippetType15().type
            "v4_image_text_snippet_type_16" -> V4ImageTextSnippetType16().type
            "v4_image_text_snippet_type_17" -> V4ImageTextSnippetType17().type
            "v4_image_text_snippet_type_18" -> V4ImageTextSnippetType18().type

            // snippet start with v2_res_snippet_*
            "v2_res_snippet_type_1" -> V2RestaurantCardDataType1::class.java
            "v2_res_snippet_type_2" -> V2RestaurantCardDataType2::class.java
            "v2_res_snippet_type_3" -> V2RestaurantCardDataType3::class.java
            "v2_res_snippet_type_4" -> V2RestaurantCardDataType4::class.java
            "v2_res_snippet_type_7" -> V2RestaurantCardDataType7::class.java
            "v2_res_snippet_type_8" -> V2RestaurantCardDataType8::class.java
            "v2_res_snippet_type_9" -> V2RestaurantCardDataType9::class.java

            // snippet start with counter_snippet_*
            "counter_snippet_type_1" -> CounterSnippetType1().type

            // snippet start with text_field_snippet_*
            "text_field_snippet_type_3" -> TextFieldSnippetType3().type

            // snippet start with transaction_details_view
            "transaction_details_view" -> TransactionDetailsView().type

            // snippet start with calculation_snippet_*
            "calculation_snippet_type_1" -> CalculationSnippetType1().type

            // snippet start with crystal_offer_snippet*
            "crystal_offer_snippet" -> CrystalOfferSnippet().type

            // snippet start with media_snippet_*
            "media_snippet_type_1" -> MediaSnippetType1().type

            // snippet start with order_cart_recommendation_snippet_*
            "order_cart_recommendation_snippet_type_1" -> OrderCartRecommendationSnippetType1().type

            // snippet start with v3_image_text_snippet_*
            "v3_image_text_snippet_type_10" -> V3ImageTextSnippetType10().type
            "v3_image_text_snippet_type_11" -> V3ImageTextSnippetType11().type
            "v3_image_text_snippet_type_12" -> V3ImageTextSnippetType12().type
            "v3_image_text_snippet_type_13" -> V3ImageTextSnippetType13().type
            "v3_image_text_snippet_type_14" -> V3ImageTextSnippetType14().type
            "v3_image_text_snippet_type_15" -> V3ImageTextSnippetType15().type
            "v3_image_text_snippet_type_16" -> V3ImageTextSnippetType16().type
            "v3_image_text_snippet_type_17" -> V3ImageTextSnippetType17().type
            "v3_image_text_snippet_type_18" -> V3ImageTextSnippetType18().type
            "v3_image_text_snippet_type_19" -> V3ImageTextSnippetType19().type
            "v3_image_text_snippet_type_60" -> V3ImageTextSnippetType60().type
            "v3_image_text_snippet_type_63" -> V3ImageTextSnippetType63().type
            "v3_image_text_snippet_type_77" -> V3ImageTextSnippetType77().type

            // snippet start with empty_snippet_*
            "empty_snippet_type_2" -> EmptySnippetType2().type

            // snippet start with form_snippet_*
            "form_snippet_type_1" -> FormSnippetType1().type

            // snippet start with radio_button_snippet_*
            "radio_button_snippet_type_1" -> RadioButtonSnippetType1().type

            // these snippet types are only reported, not parsed
            "feed_post_type_1" -> {
                // Known but unparsed types are logged on every occurrence, not deduplicated like
                // usage tracking. The null result makes the method return before any tracking or
                // parsing.
                a_2.T?.logUnsupportedSnippet("feed_post_type_1")
                // A null here has the same effect as an unknown type: the caller gets null.
                null
            }

            // snippet start with crystal_video_snippet_*
            "crystal_video_snippet_type_1" -> CrystalVideoSnippetType1().type

            // snippet start with v2_image_text_snippet_*

            "v2_image_text_snippet_type_20" -> V2ImageTextSnippetType20().type
            "v2_image_text_snippet_type_30" -> V2ImageTextSnippetType30().type
            "v2_image_text_snippet_type_60" -> V2ImageTextSnippetType60().type
            "v2_image_text_snippet_type_74" -> V2ImageTextSnippetType74().type
            "v2_image_text_snippet_type_75" -> V2ImageTextSnippetType70Or75().type
            "v2_image_text_snippet_type_76" -> V2ImageTextSnippetType76().type
            "v2_image_text_snippet_type_77" -> V2ImageTextSnippetType77().type
            "v2_image_text_snippet_type_78" -> V2ImageTextSnippetType78().type
            "v2_image_text_snippet_type_79" -> V2ImageTextSnippetType79().type
            "v2_image_text_snippet_type_80" -> V2ImageTextSnippetType80().type
            "v2_image_text_snippet_type_81" -> V2ImageTextSnippetType81().type
            "v2_image_text_snippet_type_82" -> V2ImageTextSnippetType82().type

            // snippet start with order_cart_*
            "order_cart_pill_snippet_type_1" -> OrderCartPillSnippetType1().type

            "plan_widget_snippet_type_1", "view_pager_type_2" -> PlanWidgetSnippetType1OrViewPagerType2().type

            "feed_snippet_type_8", "feed_snippet_type_10" -> {
                // Both keys in this branch share one body, so they are handled identically.
                a_2.T?.logUnsupportedSnippet("feed_snippet_type_10")
                // Returning null skips usage tracking and Gson parsing for both keys of this
                // branch.
                null
            }

            // snippet start with plan_widget_snippet_*
            "plan_widget_snippet_type_2" -> PlanWidgetSnippetType2().type
            "plan_widget_snippet_type_3" -> PlanWidgetSnippetType3().type
            "plan_widget_snippet_type_4" -> PlanWidgetSnippetType4().type

            // snippet start with animated_image_text_type_*
            "animated_image_text_type_1" -> AnimatedImageTextSnippetDataType1::class.java

            // snippet start with coupon_snippet_*
            "coupon_snippet_type_1" -> CouponSnippetType1().type

            // snippet start with cart_item_header_snippet_*
            "cart_item_header_snippet_type_1" -> CartItemHeaderSnippetType1().type

            // snippet start with masthead_video_snippet_*
            "masthead_video_snippet_1" -> MastheadVideoSnippet1().type

            // snippet start with crystal_snippet_*
            "crystal_snippet_type_10" -> CrystalSnippetType10().type

            // snippet start with choose_one_snippet_*
            "choose_one_snippet_type_1" -> ChooseOneSnippetType1().type

            // snippet start with interactive_snippet_*
            "interactive_snippet_type_1" -> InteractiveSnippetType1().type
            "interactive_snippet_type_2" -> InteractiveSnippetType2().type
            "interactive_snippet_type_3" -> InteractiveSnippetType3().type
            "interactive_snippet_type_4" -> InteractiveSnippetType4().type

            // snippet start with restaurant_card
            "restaurant_card" -> SimpleRestaurantCardType1::class.java

            // snippet start with form_field_snippet_*
            "form_field_snippet_type_1" -> FormFieldSnippetType1().type
            "form_field_snippet_type_2" -> FormFieldSnippetType2().type
            "form_field_snippet_type_3" -> FormFieldSnippetType3().type

            // snippet start with separator_snippet_*
            "separator_snippet" -> SeparatorSnippet().type

            // snippet start with histogram_snippet_*
            "histogram_snippet_type_1" -> HistogramSnippetType1().type

            // snippet start with audio_instruction*
            "audio_instruction" -> AudioInstruction().type

            // snippet start with timer_snippet_*
            "timer_snippet_type_1" -> TimerSnippetType1().type
            "timer_snippet_type_2" -> TimerSnippetType2().type
            "timer_snippet_type_3" -> TimerSnippetType3().type
            "timer_snippet_type_4" -> TimerSnippetType4().type
            "timer_snippet_type_5" -> TimerSnippetType5().type
            "timer_snippet_type_6" -> TimerSnippetType6().type

            // snippet start with tool_tip_snippet_*
            "tool_tip_snippet_type_1" -> TooltipSnippetType1Data::class.java
            "tool_tip_snippet_type_2" -> TooltipSnippetType2Data::class.java
            "tool_tip_snippet_type_3" -> TooltipSnippetType3Data::class.java
            "tool_tip_snippet_type_4" -> TooltipSnippetType4Data::class.java

            // snippet start with crystal_snippet_*
            "crystal_snippet_type_1" -> CrystalSnippetType1().type
            "crystal_snippet_type_2" -> CrystalSnippetType2().type
            "crystal_snippet_type_3" -> CrystalSnippetType3().type
            "crystal_snippet_type_4" -> CrystalSnippetType4().type
            "crystal_snippet_type_5" -> CrystalSnippetType5().type
            "crystal_snippet_type_6" -> CrystalSnippetType6().type
            "crystal_snippet_type_7" -> CrystalSnippetType7().type
            "crystal_snippet_type_8" -> CrystalSnippetType8().type
            "crystal_snippet_type_9" -> CrystalSnippetType9().type

            // snippet start with promo_snippet_*
            "promo_snippet_type_1" -> PromoSnippetType1().type
            "promo_snippet_type_2" -> {
                // Logged on every occurrence and then skipped; no data object is produced.
                a_2.T?.logUnsupportedSnippet("promo_snippet_type_2")
                null
            }

            "promo_snippet_type_3" -> PromoSnippetType3().type
            "promo_snippet_type_4" -> PromoSnippetType4().type
            "promo_snippet_type_5" -> {
                // Same as the other unparsed types: logged each time, null returned.
                a_2.T?.logUnsupportedSnippet("promo_snippet_type_5")
                null
            }
            "promo_snippet_type_6" -> PromoSnippetType6().type
            "promo_snippet_type_7" -> PromoSnippetType7().type

            // snippet start with masthead_story_snippet_1
            "masthead_story_snippet_1" -> MastheadStorySnippet1().type

            // snippet start with sticky_snippet_*
            "sticky_snippet_type_1" -> StickySnippetType1().type

            // snippet start with v2_image_text_snippet_*
            "v2_image_text_snippet_type_1" -> V2ImageTextSnippetType1().type
            "v2_image_text_snippet_type_2" -> V2ImageTextSnippetType2().type
            "v2_image_text_snippet_type_3" -> V2ImageTextSnippetType3().type
            "v2_image_text_snippet_type_4" -> V2ImageTextSnippetType4().type
            "v2_image_text_snippet_type_6" -> V2ImageTextSnippetType6().type
            "v2_image_text_snippet_type_7" -> V2ImageTextSnippetType7().type
            "v2_image_text_snippet_type_8" -> V2ImageTextSnippetType8().type
            "v2_image_text_snippet_type_9" -> V2ImageTextSnippetType9().type

            // snippet start with tabular_snippet_*
            "tabular_snippet_type_1" -> TabularSnippetType1().type
            "tabular_snippet_type_2" -> TabularSnippetType2().type

            // snippet start with instruction_snippet_*
            "instruction_snippet_type_1" -> {
                // Logged and skipped; instruction_snippet_type_4 below is still parsed.
                a_2.T?.logUnsupportedSnippet("instruction_snippet_type_1")
                null
            }

            "instruction_snippet_type_2" -> {
                // Logged and skipped like instruction_snippet_type_1.
                a_2.T?.logUnsupportedSnippet("instruction_snippet_type_2")
                null
            }

            "instruction_snippet_type_4" -> InstructionSnippetType4().type

            // snippet start with search_bar_snippet_*
            "search_bar_snippet_type_1" -> SearchBarSnippetType1().type

            // snippet start with order_history_snippet_*
            "order_history_snippet_type_1" -> OrderHistorySnippetType1().type
            "order_history_snippet_type_2" -> OrderHistorySnippetType2().type

            // snippet start with feed_snippet_*
            "feed_snippet_type_11" -> {
                // The feed_snippet_type_11 to 14 entries are only logged; none reaches Gson.
                a_2.T?.logUnsupportedSnippet("feed_snippet_type_11")
                null
            }

            "feed_snippet_type_12" -> {
                a_2.T?.logUnsupportedSnippet("feed_snippet_type_12")
                null
            }

            "feed_snippet_type_13" -> {
                a_2.T?.logUnsupportedSnippet("feed_snippet_type_13")
                null
            }

            "feed_snippet_type_14" -> {
                a_2.T?.logUnsupportedSnippet("feed_snippet_type_14")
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
            "filter_type_1" -> FilterType1().type
            "filter_type_2" -> FilterType2().type
            "filter_type_3" -> FilterType3().type
            "filter_type_4" -> FilterType4().type
            "filter_type_5" -> FilterType5().type
            "filter_type_6" -> FilterType6().type
            "filter_type_7" -> FilterType7().type

            // snippet start with cooking_instructions_snippet_*
            "cooking_instructions_snippet_type_1" -> CookingInstructionsSnippetType1().type

            // snippet start with cart_item_snippet_*
            "cart_item_snippet_type_1" -> CartItemSnippetType1().type

            // snippet feed_snippet_*
            "feed_snippet_type_1" -> {
                // The feed_snippet_type_1 to 9 entries here are only logged and return null.
                // feed_snippet_type_separator further down is parsed normally.
                a_2.T?.logUnsupportedSnippet("feed_snippet_type_1")
                null
            }

            "feed_snippet_type_3" -> {
                a_2.T?.logUnsupportedSnippet("feed_snippet_type_3")
                null
            }

            "feed_snippet_type_4" -> {
                a_2.T?.logUnsupportedSnippet("feed_snippet_type_4")
                null
            }

            "feed_snippet_type_5" -> {
                a_2.T?.logUnsupportedSnippet("feed_snippet_type_5")
                null
            }

            "feed_snippet_type_6" -> {
                a_2.T?.logUnsupportedSnippet("feed_snippet_type_6")
                null
            }

            "feed_snippet_type_7" -> {
                a_2.T?.logUnsupportedSnippet("feed_snippet_type_7")
                null
            }

            "feed_snippet_type_9" -> {
                a_2.T?.logUnsupportedSnippet("feed_snippet_type_9")
                null
            }

            // snippet starts with tips_snippet_*
            "tips_snippet_type_1" -> TipsSnippetType1().type
            "tips_snippet_type_2" -> TipsSnippetType2().type
            "tips_snippet_type_3" -> TipsSnippetType3().type

            // snippet starts with ticket_snippet_*
            "ticket_snippet_type_1" -> TicketSnippetType1().type
            "ticket_snippet_type_2" -> TicketSnippetType2().type
            "ticket_snippet_type_3" -> TicketSnippetType3().type
            "ticket_snippet_type_4" -> TicketSnippetType4().type
            "ticket_snippet_type_5" -> TicketSnippetType5().type
            "ticket_snippet_type_6" -> TicketSnippetType6().type
            "ticket_snippet_type_7" -> TicketSnippetType7().type
            "ticket_snippet_type_8" -> TicketSnippetType8().type
            "ticket_snippet_type_9" -> TicketSnippetType9().type

            // snippet starts with view_pager_*
            "view_pager_type_1" -> ViewPagerType1().type

            // snippet starts with image_text_snippet_*
            "image_text_snippet_type_1" -> ImageTextSnippetType1().type
            "image_text_snippet_type_2" -> ImageTextSnippetType2().type
            "image_text_snippet_type_3" -> ImageTextSnippetType3().type
            "image_text_snippet_type_4" -> ImageTextSnippetType4().type
            "image_text_snippet_type_5" -> ImageTextSnippetType5().type
            "image_text_snippet_type_6" -> ImageTextSnippetType6().type
            "image_text_snippet_type_7" -> ImageTextSnippetType7().type
            "image_text_snippet_type_8" -> ImageTextSnippetType8().type
            "image_text_snippet_type_9" -> ImageTextSnippetType9().type

            // snippet starts with section_header_*
            "section_header_type_1" -> SectionHeaderData::class.java
            "section_header_type_2" -> SectionHeaderData::class.java
            "section_header_type_3" -> com.zomato.ui.lib.organisms.snippets.headers.SectionHeaderType3Data::class.java
            "section_header_type_4" -> SnippetHeaderType4DataV2::class.java
            "section_header_type_5" -> SectionHeaderType5Data::class.java

            // snippet starts with header_snippet_*
            "header_snippet_type_1" -> HeaderSnippetType1().type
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
            "text_button_snippet_type_2" -> TextButtonSnippetType2().type
            "text_button_snippet_type_3" -> TextButtonSnippetDataType3::class.java
            "text_button_snippet_type_4" -> TextButtonSnippetDataType4::class.java
            "text_button_snippet_type_5" -> TextButtonSnippetType5Data::class.java
            "text_button_snippet_type_6" -> TextButtonSnippetType6().type

            // snippet starts with calendar_snippet_type_*
            "calendar_snippet_type_1" -> CalendarSnippetType1().type

            // snippet starts with video_text_snippet_*
            "video_text_snippet_type_1" -> VideoTextSnippetType1().type
            "video_text_snippet_type_2" -> VideoTextSnippetType2().type
            "video_text_snippet_type_3" -> VideoTextSnippetType3().type
            "video_text_snippet_type_4" -> VideoTextSnippetType4().type
            "video_text_snippet_type_7" -> VideoTextSnippetType7().type

            // snippet starts with super_power_share
            "super_power_share" -> SuperPowerShare().type

            // snippet starts with horizontal_slider_snippet
            "horizontal_slider_snippet" -> HorizontalSliderSnippet().type

            // snippet starts with v3_image_text_snippet_*
            "v3_image_text_snippet_type_1" -> V3ImageTextSnippetType1().type
            "v3_image_text_snippet_type_2" -> V3ImageTextSnippetType2().type
            "v3_image_text_snippet_type_3" -> V3ImageTextSnippetType3().type
            "v3_image_text_snippet_type_4" -> V3ImageTextSnippetType4().type
            "v3_image_text_snippet_type_6" -> V3ImageTextSnippetType6().type
            "v3_image_text_snippet_type_8" -> V3ImageTextSnippetType8().type

            // snippet start with multiselect_dropdown_checkbox_*
            "multiselect_dropdown_checkbox_snippet" -> MultiselectDropdownCheckboxSnippet().type

            // snippet starts with game_snippet_*
            "game_snippet_type_1" -> GameSnippetType1().type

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
            "scratch_card_snippet_type_1" -> ScratchCardSnippetType1().type

            // snippet start with crystal_header_banner_type_*
            "crystal_header_banner_type_1" -> CrystalHeaderBannerType1().type

            // snippet start with notch_snippet_*
            "notch_snippet_type_1" -> NotchSnippetType1().type

            // snippet start with rating_snippet.
            "rating_snippet_type_1" -> RatingSnippetType1().type

            // snippet start with timeline_type_
            "timeline_type_1" -> TimelineType1().type
            "timeline_type_2" -> {
                // timeline_type_1 and timeline_type_3 are parsed, while this one is only logged.
                a_2.T?.logUnsupportedSnippet("timeline_type_2")
                null
            }

            "timeline_type_3" -> TimelineType3().type

            // snippet start with tag_layout_*
            "tag_layout_type_1" -> TagLayoutType1().type
            "tag_layout_type_2" -> TagLayoutType2().type
            "tag_layout_type_3" -> TagLayoutItemDataType3::class.java
            "tag_layout_type_5" -> TagLayoutType5().type

            // snippet starts with masthead_image_snippet_*
            "masthead_image_snippet_1" -> MastheadImageSnippet1().type

            // snippet starts with onboarding_snippet_*
            "onboarding_snippet_type_1" -> OnboardingSnippetType1().type

            // snippet starts with rider_rating_snippet
            "rider_rating_snippet" -> RiderRatingSnippet().type

            // snippet starts with ticket_snippet_type_1*
            "ticket_snippet_type_10" -> TicketSnippetType10().type
            "ticket_snippet_type_11" -> TicketSnippetType11().type
            "ticket_snippet_type_12" -> TicketSnippetType12().type

            // snippets starts with accordion_snippet_type_*
            "accordion_snippet_type_1" -> AccordionSnippetType1().type
            "accordion_snippet_type_2" -> AccordionSnippetType2().type
            "accordion_snippet_type_3" -> AccordionSnippetType3().type
            "accordion_snippet_type_5" -> AccordionSnippetType5().type
            "accordion_snippet_type_6" -> AccordionSnippetType6().type
            "accordion_snippet_type_7" -> AccordionSnippetType7().type
            "accordion_snippet_type_8" -> AccordionSnippetType8().type
            "accordion_snippet_type_9" -> AccordionSnippetType9().type

            // snippets starts with separator_snippet_type_
            "separator_snippet_type_2" -> SeparatorSnippetType2().type

            // snippet starts with feed_snippet_type_separator
            "feed_snippet_type_separator" -> FeedSnippetTypeSeparator().type

            // snippet starts with ticker_snippet_type_
            "ticker_snippet_type_1" -> TickerSnippetType1().type
            "ticker_snippet_type_2" -> TickerSnippetType2().type

            // snippets starts with text_snippet_*
            "text_snippet_type_10" -> TextSnippetType10().type
            "text_snippet_type_11" -> com.zomato.ui.lib.organisms.snippets.textsnippet.type11.TextSnippetType11Data::class.java
            "text_snippet_type_13" -> com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data::class.java
            "text_snippet_type_14" -> TextSnippetType14().type
            "text_snippet_type_15" -> TextSnippetType15().type
            "text_snippet_type_16" -> TextSnippetType16().type
            "text_snippet_type_17" -> TextSnippetType17().type
            "text_snippet_type_18" -> TextSnippetType18().type
            "text_snippet_type_19" -> TextSnippetType19().type
            "text_snippet_type_20" -> TextSnippetType20Data::class.java
            "text_snippet_type_21" -> TextSnippetType21Data::class.java
            "text_snippet_type_22" -> TextSnippetType22Data::class.java

            // snippets starts with snackbar_snippet_type_
            "snackbar_snippet_type_1" -> SnackbarSnippetType1().type
            "snackbar_snippet_type_2" -> SnackbarSnippetType2().type
            "snackbar_snippet_type_3" -> SnackbarSnippetType3().type
            "snackbar_snippet_type_4" -> SnackbarSnippetType4().type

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
            "progress_snippet_type_1" -> ProgressSnippetType1().type

            // snippet starts with info_rail_*
            "info_rail_type_10" -> InfoRailType10().type
            "info_rail_type_13" -> InfoRailType13().type
            "info_rail_type_14" -> InfoRailType14().type
            "info_rail_type_16" -> InfoRailType16().type
            "info_rail_type_17" -> InfoRailType17().type
            "info_rail_type_18" -> InfoRailType18().type

            // snippet starts with date_picker_*
            "date_picker_type_1" -> DatePickerType1Data::class.java

            // snippet starts with masthead_scratch_card_snippet_*
            "masthead_scratch_card_snippet_1" -> MastheadScratchCardSnippet1().type

            // snippet starts with custom_form_snippet_type_
            "custom_form_snippet_type_1" -> {
                // Logged and skipped; no form data is built for this type.
                a_2.T?.logUnsupportedSnippet("custom_form_snippet_type_1")
                null
            }

            // snippet starts with otp_field_snippet_type_
            "otp_field_snippet_type_1" -> OtpFieldSnippetType1().type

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
            "v4_image_text_snippet_type_1" -> V4ImageTextSnippetType1().type
            "v4_image_text_snippet_type_2" -> V4ImageTextSnippetType2().type
            "v4_image_text_snippet_type_3" -> V4ImageTextSnippetType3().type
            "v4_image_text_snippet_type_4" -> V4ImageTextSnippetType4().type
            "v4_image_text_snippet_type_5" -> V4ImageTextSnippetType5().type
            "v4_image_text_snippet_type_6" -> V4ImageTextSnippetType6().type
            "v4_image_text_snippet_type_7" -> V4ImageTextSnippetType7().type
            "v4_image_text_snippet_type_9" -> V4ImageTextSnippetType9().type

            // snippet starts with upload_photos_snippet_type_
            "upload_photos_snippet_type_1" -> UploadPhotosSnippetType1().type

            // multi line text snippets
            "multi_line_text_snippet_type_1" -> MultiLineTextSnippetType1().type
            "multi_line_text_snippet_type_2" -> MultiLineTextSnippetType2().type
            "multi_line_text_snippet_type_3" -> MultiLineTextSnippetType3().type
            "multi_line_text_snippet_type_4" -> MultiLineTextSnippetType4().type
            "multi_line_text_snippet_type_5" -> MultiLineTextSnippetType5().type
            "multi_line_text_snippet_type_6" -> MultiLineTextSnippetType6().type
            "multi_line_text_snippet_type_7" -> MultilineTextSnippetDataType7::class.java
            "multi_line_text_snippet_type_8" -> MultiLineTextSnippetType8().type
            "multi_line_text_snippet_type_9" -> MultiLineTextSnippetType9().type

            // pill snippets
            "pill_snippet_type_1" -> PillSnippetType1().type
            "pill_snippet_type_2" -> PillSnippetType2().type

            // accordion snippet
            "accordion_snippet_type_10" -> AccordionSnippetDataType10::class.java
            "accordion_snippet_type_11" -> AccordionSnippetDataType11::class.java
            "accordion_snippet_type_12" -> AccordionSnippetDataType12::class.java
            "accordion_snippet_type_13" -> AccordionSnippetType13().type
            "accordion_snippet_type_14" -> AccordionSnippetType14().type
            "accordion_snippet_type_15" -> AccordionSnippetType15().type

            // snippet starts with checkbox_snippet_type_
            "checkbox_snippet_type_1" -> com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxSnippetType1Data::class.java
            "checkbox_snippet_type_3" -> CheckboxSnippetType3().type
            "checkbox_snippet_type_4" -> CheckboxSnippetType4().type
            "checkbox_snippet_type_5" -> CheckboxSnippetType5().type
            "checkbox_snippet_type_6" -> CheckboxSnippetType6().type
            "checkbox_snippet_type_7" -> CheckboxSnippetType7().type

            // snippet starts with image_text_snippet*
            "image_text_snippet_type_10" -> ImageTextSnippetType10().type
            "image_text_snippet_type_11" -> ImageTextSnippetType11().type
            "image_text_snippet_type_12" -> ImageTextSnippetType12().type
            "image_text_snippet_type_13" -> ImageTextSnippetType13().type
            "image_text_snippet_type_14" -> ImageTextSnippetType14().type
            "image_text_snippet_type_15" -> ImageTextSnippetType15().type
            "image_text_snippet_type_16" -> ImageTextSnippetType16().type
            "image_text_snippet_type_17" -> ImageTextSnippetType17().type
            "image_text_snippet_type_18" -> ImageTextSnippetType18().type
            "image_text_snippet_type_19" -> ImageTextSnippetType19().type
            "image_text_snippet_type_20" -> ImageTextSnippetType20().type
            "image_text_snippet_type_21" -> ImageTextSnippetType21().type
            "image_text_snippet_type_22" -> ImageTextSnippetType22().type
            "image_text_snippet_type_23" -> ImageTextSnippetType23().type
            "image_text_snippet_type_24" -> ImageTextSnippetType24().type
            "image_text_snippet_type_25" -> ImageTextSnippetType25().type
            "image_text_snippet_type_26" -> ImageTextSnippetType26().type
            "image_text_snippet_type_27" -> ImageTextSnippetType27().type
            "image_text_snippet_type_28" -> ImageTextSnippetType28().type
            "image_text_snippet_type_29" -> ImageTextSnippetType29().type
            "image_text_snippet_type_30" -> ImageTextSnippetType30().type
            "image_text_snippet_type_31" -> ImageTextSnippetType31().type
            "image_text_snippet_type_32" -> ImageTextSnippetType32().type
            "image_text_snippet_type_33" -> ImageTextSnippetType33().type
            "image_text_snippet_type_35" -> ImageTextSnippetType35().type
            "image_text_snippet_type_36" -> ImageTextSnippetType36().type
            "image_text_snippet_type_37" -> ImageTextSnippetType37().type
            "image_text_snippet_type_38" -> ImageTextSnippetType38().type
            "image_text_snippet_type_39" -> ImageTextSnippetType39().type
            "image_text_snippet_type_40" -> ImageTextSnippetType40().type
            "image_text_snippet_type_41" -> ImageTextSnippetType41().type
            "image_text_snippet_type_42" -> ImageTextSnippetType42().type
            "image_text_snippet_type_43" -> ImageTextSnippetType43().type
            "image_text_snippet_type_45" -> ImageTextSnippetType45().type
            "image_text_snippet_type_48" -> ImageTextSnippetType48().type

            // snippet starts with expandable_form_snippet_type_
            "expandable_form_snippet_type_1" -> ExpandableFormSnippetType1().type

            // snippet starts with v2_text_snippet_*
            "v2_text_snippet_type_83" -> V2TextSnippetType83().type

            // snippet starts with connecting_snippet_type_*
            "connecting_snippet_type_1" -> ConnectingLinkSnippetType1Data::class.java

            "rider_tip_snippet" -> RiderTipSnippet().type

            "snippet_header_type_2" -> SnippetHeaderType2Data::class.java
            "snippet_header_type_3" -> SnippetHeaderType3Data::class.java
            "snippet_header_type_4" -> SnippetHeaderType4DataV2::class.java
            "snippet_header_type_5" -> SnippetHeaderType5DataV2::class.java

            // snippet starts with input_text_type*
            "input_text_type_3" -> InputTextType3().type
            "input_text_type_4" -> InputTextType4().type
            "input_text_type_5" -> InputTextType5().type

            // snippet starts with info_rail_*
            "info_rail_type_1" -> InfoRailSnippetDataType1::class.java
            "info_rail_type_2" -> InfoRailType2().type
            "info_rail_type_3" -> InfoRailType3().type
            "info_rail_type_4" -> InfoRailType4().type
            "info_rail_type_5" -> InfoRailType5().type
            "info_rail_type_6" -> InfoRailSnippetDataType6::class.java
            "info_rail_type_7" -> InfoRailType7().type
            "info_rail_type_8" -> InfoRailType8().type
            "info_rail_type_9" -> InfoRailType9().type

            "checkout_button_snippet_type_1" -> CheckoutButtonSnippetType1().type

            // snippet starts with v2_title_subtitle_snippet*
            "v2_title_subtitle_snippet_type_84" -> V2TitleSubtitleSnippetType84().type

            "empty_snippet" -> EmptySnippet().type

            "radio_button_snippet_type_10" -> RadioButtonSnippetType10().type

            "location_instruction_snippet_type_1" -> LocationInstructionSnippetType1().type

            // snippet start with dish_rating_snippet
            "dish_rating_snippet" -> DishRatingSnippet().type

            "res_unrated_orders_snippet" -> {
                // Logged on every occurrence and then skipped.
                a_2.T?.logUnsupportedSnippet("v2_image_text_snippet_type_4")
                null
            }

            "map_snippet_type_1" -> MapSnippetType1().type
            "map_snippet_type_3" -> MapSnippetType3().type

            // snippet starts with cart_timed_offer_snippet_*
            "cart_timed_offer_snippet_type_1" -> CartTimedOfferSnippetType1().type

            // snippet starts with footer_snippet_*
            "footer_snippet_type_1" -> FooterSnippetType1().type
            "footer_snippet_type_2" -> FooterSnippetType2().type

            // snippet start with tab_snippet_*
            "tab_snippet_type_1" -> TabsResponseData::class.java
            "tab_snippet_type_3" -> TabSnippetType3().type
            "tab_snippet_type_4" -> TabSnippetDataType4::class.java
            "tab_snippet_type_5" -> TabSnippetType5().type
            "tab_snippet_type_6" -> TabSnippetType6().type
            "tab_snippet_type_7" -> TabSnippetType7Data::class.java
            "tab_snippet_type_8" -> TabSnippetType8().type

            // snippet start with error_card_*
            "error_card_type_1" -> ErrorType1Data::class.java

            // snippet starts with share_snippet_*
            "share_snippet_type_1" -> ShareSnippetType1().type
            "toggle_snippet_type_1" -> ToggleSnippetType1().type

            "rest_card_type_1" -> SimpleRestaurantCardType1::class.java

            "rest_card_type_2" -> SimpleRestaurantCardType1::class.java

            "v2_image_text_snippet_type_22" -> V2ImageTextSnippetType22().type
            "v2_image_text_snippet_type_23" -> V2ImageTextSnippetType23().type
            "v2_image_text_snippet_type_24" -> V2ImageTextSnippetType24().type
            "v2_image_text_snippet_type_26" -> V2ImageTextSnippetType26().type
            "v2_image_text_snippet_type_27" -> V2ImageTextSnippetType27().type
            "v2_image_text_snippet_type_28" -> V2ImageTextSnippetType28().type
            "v2_image_text_snippet_type_29" -> V2ImageTextSnippetType29().type
            "v2_image_text_snippet_type_32" -> V2ImageTextSnippetType32().type
            "v2_image_text_snippet_type_33" -> V2ImageTextSnippetType33().type
            "v2_image_text_snippet_type_34" -> V2ImageTextSnippetType34().type
            "v2_image_text_snippet_type_37" -> V2ImageTextSnippetType37().type
            "v2_image_text_snippet_type_38" -> V2ImageTextSnippetType38().type
            "v2_image_text_snippet_type_39" -> V2ImageTextSnippetType39().type
            "v2_image_text_snippet_type_40" -> V2ImageTextSnippetType40().type
            "v2_image_text_snippet_type_41" -> V2ImageTextSnippetType41().type
            "v2_image_text_snippet_type_43" -> V2ImageTextSnippetType43().type
            "v2_image_text_snippet_type_44" -> V2ImageTextSnippetType44().type
            "v2_image_text_snippet_type_45" -> V2ImageTextSnippetType45().type
            "v2_image_text_snippet_type_46" -> V2ImageTextSnippetType46().type
            "v2_image_text_snippet_type_47" -> V2ImageTextSnippetType47().type
            "v2_image_text_snippet_type_48" -> V2ImageTextSnippetType48().type
            "v2_image_text_snippet_type_51" -> V2ImageTextSnippetType51().type
            "v2_image_text_snippet_type_52" -> V2ImageTextSnippetType52().type
            "v2_image_text_snippet_type_53" -> V2ImageTextSnippetType53().type
            "v2_image_text_snippet_type_54" -> V2ImageTextSnippetType54().type
            "v2_image_text_snippet_type_55" -> V2ImageTextSnippetType55().type
            "v2_image_text_snippet_type_56" -> V2ImageTextSnippetType56().type
            "v2_image_text_snippet_type_57" -> V2ImageTextSnippetType57().type
            "v2_image_text_snippet_type_58" -> V2ImageTextSnippetType58().type
            "v2_image_text_snippet_type_59" -> V2ImageTextSnippetType59().type
            "v2_image_text_snippet_type_62" -> V2ImageTextSnippetType62().type
            "v2_image_text_snippet_type_63" -> V2ImageTextSnippetType63().type
            "v2_image_text_snippet_type_64" -> V2ImageTextSnippetType64().type
            "v2_image_text_snippet_type_65" -> V2ImageTextSnippetType65().type
            "v2_image_text_snippet_type_66" -> V2ImageTextSnippetType66().type
            "v2_image_text_snippet_type_67" -> V2ImageTextSnippetType67().type
            "v2_image_text_snippet_type_68" -> V2ImageTextSnippetType68().type
            "v2_image_text_snippet_type_69" -> V2ImageTextSnippetType69().type
            "v2_image_text_snippet_type_70" -> V2ImageTextSnippetType70Or75().type
            "v2_image_text_snippet_type_71" -> V2ImageTextSnippetType71().type
            "v2_image_text_snippet_type_72" -> V2ImageTextSnippetType72().type

            "v3_image_text_snippet_type_50" -> V3ImageTextSnippetType50().type
            "v3_image_text_snippet_type_51" -> V3ImageTextSnippetType51().type
            "v3_image_text_snippet_type_52" -> V3ImageTextSnippetType52().type
            "v3_image_text_snippet_type_53" -> V3ImageTextSnippetType53().type
            "v3_image_text_snippet_type_54" -> V3ImageTextSnippetType54().type
            "v3_image_text_snippet_type_57" -> V3ImageTextSnippetType57().type
            "v3_image_text_snippet_type_58" -> V3ImageTextSnippetType58().type
            "v3_image_text_snippet_type_59" -> V3ImageTextSnippetType59().type
            "v3_image_text_snippet_type_66" -> V3ImageTextSnippetType66().type
            "v3_image_text_snippet_type_67" -> V3ImageTextSnippetType67().type
            "v3_image_text_snippet_type_68" -> V3ImageTextSnippetType68().type
            "v3_image_text_snippet_type_71" -> V3ImageTextSnippetType71().type
            "v3_image_text_snippet_type_72" -> V3ImageTextSnippetType72().type
            "v3_image_text_snippet_type_73" -> V3ImageTextSnippetType73().type
            "v3_image_text_snippet_type_74" -> V3ImageTextSnippetType74().type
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

            "v2_image_text_snippet_type_10" -> V2ImageTextSnippetType10().type
            "v2_image_text_snippet_type_11" -> V2ImageTextSnippetType11().type
            "v2_image_text_snippet_type_13" -> V2ImageTextSnippetType13().type
            "v2_image_text_snippet_type_14" -> V2ImageTextSnippetType14().type
            "v2_image_text_snippet_type_15" -> V2ImageTextSnippetType15().type
            "v2_image_text_snippet_type_16" -> V2ImageTextSnippetType16().type
            "v2_image_text_snippet_type_17" -> V2ImageTextSnippetType17().type
            "v2_image_text_snippet_type_18" -> V2ImageTextSnippetType18().type
            "v2_image_text_snippet_type_19" -> V2ImageTextSnippetType19().type

            "action_snippet_type_1" -> ActionSnippetType1Data::class.java
            "action_snippet_type_2" -> com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data::class.java
            "action_snippet_type_3" -> ActionSnippetType3Data::class.java
            "action_snippet_type_4" -> ActionSnippetType4Data::class.java
            "header_snippet_type_11" -> HeaderSnippetDataType11::class.java
            "header_snippet_type_12" -> HeaderSnippetDataType12::class.java

            "v3_image_text_snippet_type_21" -> V3ImageTextSnippetType21().type
            "v3_image_text_snippet_type_22" -> V3ImageTextSnippetType22().type
            "v3_image_text_snippet_type_23" -> V3ImageTextSnippetType23().type
            "v3_image_text_snippet_type_24" -> V3ImageTextSnippetType24().type
            "v3_image_text_snippet_type_25" -> V3ImageTextSnippetType25().type
            "v3_image_text_snippet_type_26" -> V3ImageTextSnippetType26().type
            "v3_image_text_snippet_type_27" -> V3ImageTextSnippetType27().type
            "v3_image_text_snippet_type_28" -> V3ImageTextSnippetType28().type
            "v3_image_text_snippet_type_29" -> V3ImageTextSnippetType29().type
            "v3_image_text_snippet_type_30" -> V3ImageTextSnippetType30().type
            "v3_image_text_snippet_type_31" -> V3ImageTextSnippetType31().type
            "v3_image_text_snippet_type_32" -> V3ImageTextSnippetType32().type
            "v3_image_text_snippet_type_33" -> V3ImageTextSnippetType33().type
            "v3_image_text_snippet_type_34" -> V3ImageTextSnippetType34().type
            "v3_image_text_snippet_type_35" -> V3ImageTextSnippetType35().type
            "v3_image_text_snippet_type_36" -> V3ImageTextSnippetType36().type
            "v3_image_text_snippet_type_37" -> V3ImageTextSnippetType37().type
            "v3_image_text_snippet_type_38" -> V3ImageTextSnippetType38().type
            "v3_image_text_snippet_type_40" -> V3ImageTextSnippetType40().type
            "v3_image_text_snippet_type_41" -> V3ImageTextSnippetType41().type
            "v3_image_text_snippet_type_42" -> V3ImageTextSnippetType42().type
            "v3_image_text_snippet_type_43" -> V3ImageTextSnippetType43().type
            "v3_image_text_snippet_type_44" -> V3ImageTextSnippetType44().type
            "v3_image_text_snippet_type_45" -> V3ImageTextSnippetType45().type
            "v3_image_text_snippet_type_46" -> V3ImageTextSnippetType46().type
            "v3_image_text_snippet_type_47" -> V3ImageTextSnippetType47().type
            "v3_image_text_snippet_type_48" -> V3ImageTextSnippetType48().type
            "v3_image_text_snippet_type_49" -> V3ImageTextSnippetType49().type

            else -> null
        }
        // Stops on unknown or unparsed types. Those types are never added to the tracking set, and
        // a null is returned without touching the JSON.
        classType ?: return null
        // Tracking runs before parsing, so a type is counted as used even if the payload is
        // missing, no Gson is available, or parsing fails. The raw, non-lowercased string is
        // recorded, so "A" and "a" count as two entries.
        sendSnippetUsedTracking(type)
        // "data" takes precedence over the type-named field. If "data" is present, even as an
        // explicit JSON null, the fallback is not consulted. The fallback key uses the type
        // exactly as given, without lowercasing, so case must match the JSON. A null jsonObject
        // leaves data null.
        val data = jsonObject?.get("data") ?: jsonObject?.get(type)

        // Returns null when there is no provider or it has no Gson. With a null element, Gson
        // returns null rather than throwing. Malformed content can still throw from fromJson, and
        // this method does not catch it.
        return AtomicLibInitializer.provider?.getGson()?.fromJson(data, classType)
    }
}
