/*
 * Holds the parsed data for a calendar snippet. It carries the initial selection, start and end
 * dates and first weekday as raw strings, a separator, and a bottom section. It also holds the id,
 * click actions and background color that its interfaces require.
 */
package com.zomato.ui.lib.organisms.snippets.calendar.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor. Only
 * bottomContainer has no Gson annotations, so it is not mapped from a JSON key and stays null
 * unless passed in. bgColor is a var, so the background can be changed after creation.
 */
data class CalendarSnippetDataType1(
    @SerializedName("initial_selected_date") @Expose val initialSelectedDate: String? = null,
    @SerializedName("calendar_start_date") @Expose val startDate: String? = null,
    @SerializedName("calendar_end_date") @Expose val endDate: String? = null,
    @SerializedName("first_day_of_week") @Expose val firstDayOfWeek: String? = null,
    @SerializedName("separator") @Expose val separator: SnippetConfigSeparator? = null,
    @SerializedName("bottom_container") @Expose val bottomContainerResponse: SnippetResponseData? = null,
    @JvmField val bottomContainer: List<SnippetItem>? = null,
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
) : InteractiveBaseSnippetData(), SnippetItem, Identifiable, BackgroundColorProvider
