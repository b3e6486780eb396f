/*
 * Holds styling values for the multiple-selection sheet, read from the context held by
 * AppContextHolder. The secondary colour and pico spacing are resolved once at construction, so
 * that context must already be set when an instance is created. createBackgroundConfig resolves
 * the primary colour on each call and combines it with those cached values.
 */
package com.application.services.partner.menu.itemselection.multiple

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData

class MultipleSelectionStyle(val snippetCuratorHelper: SnippetCuratorHelper) {

    val secondaryColor:Int
    val spacingPico:Int
    /**
     * A dimen resource id, not a pixel size, like the stroke width passed in
     * createBackgroundConfig.
     */
    val cornerRadius = R.dimen.corner_radius

    init{
        val context = AppContextHolder.mContext
        secondaryColor = context.resources.getColor(
            R.color.colorSecondaryVariant, context.theme
        )
        spacingPico = context.resources.getDimensionPixelSize(
            R.dimen.sushi_spacing_pico
        )
    }

    /** The separators' colour between entities (the secondary colour). */
    val separatorColor: Int
        get() = secondaryColor

    fun createBackgroundConfig(): BgConfigData {
        val context = AppContextHolder.mContext
        val resources = context.resources
        val primaryColor = resources.getColor(R.color.colorPrimary,context.theme)
        return BgConfigData(
            bckColor = secondaryColor,
            strokeColor = primaryColor,
            strokeWidth = R.dimen.sushi_spacing_femto,
            insets = mutableListOf(0, -spacingPico, 0, -spacingPico),
        )
    }

    companion object{
        const val NO_POSITION = 0
    }

}
