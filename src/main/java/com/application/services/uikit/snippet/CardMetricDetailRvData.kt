/*
 * Holds the data for one list card: title, subtitle, an optional tag, and progress from
 * completedSteps toward targetSteps, plus footer, button and colour settings. The colour and tag
 * background defaults are read from AppContextHolder.mContext when each instance is built. That
 * context therefore has to be set before any construction that leaves those arguments out. The
 * secondary constructor maps menu score arguments onto the primary fields and leaves the rest at
 * their defaults. Layout and background configs live in holder objects, and trackImpression sets a
 * flag that makes shouldTrack false before it runs sendEvent.
 */
package com.application.services.uikit.snippet

import android.graphics.drawable.GradientDrawable
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.PosterStringModel
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Only the primary constructor parameters take part in equals, hashCode, toString and copy,
 * sendEvent included. The holders and impressionTracked declared in the body start fresh in every
 * copy and have no effect on equality.
 */
data class CardMetricDetailRvData(
    val id : Int?,
    val title: TextData?,
    val subtitle: TextData?,
    val buttonTextData: TextData? = null,
    val topMessage: TextData? = null,
    val tagTextData: TextData? = null,
    val tagBgConfigData: BgConfigData = BgConfigData(
        bckColor = AppContextHolder.mContext.resources.getColor(R.color.sushi_orange_500, AppContextHolder.mContext.theme),
        cornerRadius = R.dimen.sushi_spacing_base
    ),
    val targetSteps: Float,
    val completedSteps: Float,
    val bgGradientDrawable: GradientDrawable? = null,
    val progressColor: Int = AppContextHolder.mContext.resources.getColor(R.color.sushi_green_500, AppContextHolder.mContext.theme),
    val enableCross: Boolean = true,
    val sendEvent: () -> Any?,
    val progressTitleText: TextData? = null,
    val footerList: List<PosterStringModel>? = null,
    val progressBarBgColor: Int = AppContextHolder.mContext.resources.getColor(R.color.sushi_white, AppContextHolder.mContext.theme),
    val progressBarCountTextColor: Int = AppContextHolder.mContext.resources.getColor(R.color.sushi_white, AppContextHolder.mContext.theme),
    val addInfoActionBtnData: ButtonData? = null,
    val extraData: Any? = null,
    var shouldShowProgressAnim: Boolean = true,
    val cardLayoutDimensionRatio: String? = null,
    val scoreProgressViewUIData: MenuScoreProgressViewUIData? = null,
) : ListItem, LayoutConfigurable, BackgroundConfigurable, TrackableItem {

    /**
     * Empty, but it still gives the type a companion object that companion extension functions can
     * target.
     */
    companion object {}

    /**
     * A menu score action card: the title, description and top message texts, the target and the
     * current count, the progress texts and colours, the action button and the action it shows
     * ([model], read back as actionData). The tag, the bar flag and the strength/completed colours
     * are carried by the texts and the view themselves.
     */
    constructor(
        tag: Any?,
        titleVrModel: TextData?,
        descVrModel: TextData?,
        snippetHeaderTextVR: TextData?,
        progress: Float,
        currProgress: Float,
        strengthTextColor: Int,
        showAsProgressBar: Boolean,
        onActionImpression: () -> Any?,
        strengthTextModel: TextData?,
        progressColor: Int,
        completedTextTextColor: Int,
        actionButtonModel: ButtonData?,
        model: Any?,
    ) : this(
        id = null,
        title = titleVrModel,
        subtitle = descVrModel,
        topMessage = snippetHeaderTextVR,
        targetSteps = progress,
        completedSteps = currProgress,
        progressColor = progressColor,
        sendEvent = onActionImpression,
        progressTitleText = strengthTextModel,
        addInfoActionBtnData = actionButtonModel,
        extraData = model,
    )

    /** The card's action button, under the name the menu score screen reads. */
    val buttonData: ButtonData?
        get() = addInfoActionBtnData

    /** The action the card shows, under the name the menu score screen reads. */
    val actionData: Any?
        get() = extraData

    fun getUniqueKey(): String{
        // Picks the first available of id, title text, subtitle text and the data class hashCode.
        // For example, id = null, title = null and a non-null subtitle gives subtitle.toString().
        return if (id != null) id.toString() else title?.toString() ?: subtitle?.toString() ?: hashCode().toString()
    }

    /**
     * Not a constructor parameter, so copy() creates a new holder and does not carry over any
     * layout config set on the original.
     */
    val layoutConfigHolder = ConfigHolder()
    override var layoutConfigData: LayoutConfigData
        get() = layoutConfigHolder.layoutConfig
        set(config) {
            layoutConfigHolder.layoutConfig = config
        }

    /**
     * Backs bgConfigData the same way, and like the layout holder it is outside equals and copy.
     */
    val bgConfigHolder = BgConfigHolder()
    override var bgConfigData: BgConfigData
        get() = bgConfigHolder.config
        set(config) {
            bgConfigHolder.config = config
        }


    /**
     * Starts false and is set by trackImpression; because it is a body property, a copied item
     * starts untracked again.
     */
    var impressionTracked : Boolean = false
    override fun shouldTrack(): Boolean {
        return impressionTracked.not()
    }

    /**
     * The position is unused. Callers must check shouldTrack themselves, because a second call
     * runs sendEvent again. The flag is set first, so shouldTrack already returns false even if
     * sendEvent throws.
     */
    override fun trackImpression(position: Int) {
        impressionTracked = true
        sendEvent.invoke()
    }
}
