/*
 * Holds the JSON-parsed model for one image-text snippet of type 77: an optional top container, a
 * bottom container that nests its own right-side container, a background image or colour, and a
 * tap action, all nullable with null defaults. The interfaces it implements let list code treat it
 * as a snippet item that has an id, a span layout, a background colour and a gradient.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type77

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.GradientColorHolder

data class V3ImageTextSnippetDataType77(
    @SerializedName("top_container")
    @Expose
    val topContainer: V3Type77TopContainerData? = null,
        
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: V3Type77BottomContainerData? = null,
        
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
        
    @SerializedName("bg_image")
    @Expose
    val bgImageData: ImageData2? = null,
        
    @SerializedName("post_body")
    @Expose
    private val postBody: String? = null,
        
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
        
    override val id: String? = null,
        
    override val secondaryClickActions: List<ActionItemData>? = null,
        
    override var spanLayoutConfig: SpanLayoutConfig? = null,
        
    override var gradientColorData: GradientColorData? = null,
    
    val loaderSourceId: String? = null,
    var isLoading: Boolean = false
    ) : InteractiveBaseSnippetData(), SnippetItem, Identifiable, AnimatableItem, BackgroundColorProvider, SpanConfigAware, GradientColorHolder
