/*
 * Holds the parsed data for a type-7 tab snippet. It carries a list of type-7 tab items, plus the
 * id, tab config, border and background colour, which are read from JSON keys. Alongside these sit
 * unannotated values such as the right button, title and layout config, which have no serialized
 * name.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData

/**
 * Every constructor parameter has a default, so the class has a no-arg constructor and Gson keeps
 * these defaults for absent keys. removeDelay is the only parameter that defaults to false rather
 * than null.
 */
data class TabSnippetType7Data(
    @Expose
    @SerializedName("items")
    override val items: List<TabSnippetItemDataType7>? = null,

    @Expose
    @SerializedName("id")
    override var tabId: Int? = null,

    @Expose
    @SerializedName("tab_config")
    override val tabConfig: TabConfig? = null,

    @Expose
    @SerializedName("border")
    override var border: Border? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    override val rightButton: ButtonData? = null,

    override val titleData: TextData2? = null,

    override var areChildViewsAlreadyCreated: Boolean? = null,

    val layoutConfigData: LayoutConfigData? = null,

    val removeDelay: Boolean? = false

) : BaseSnippetData(),
    TabSnippetData,
    SnippetItem,
    BackgroundColorProvider {

        /**
         * This property is declared in the class body, as is isStandalone, so both are left out of
         * the generated equals, hashCode, copy and toString. It starts as true for every new
         * instance.
         */
        var isNewlyCreated = true

        /**
         * False when the tabs sit inside another card (drawn with their own rounded, bordered
         * background); null or true draws them standalone.
         */
        @Expose
        @SerializedName("is_standalone")
        var isStandalone: Boolean? = null

        override fun onTabIdUpdated(
            tabId: Int?,
        ) {
            // Nothing to do for this snippet type.
        }
    }
