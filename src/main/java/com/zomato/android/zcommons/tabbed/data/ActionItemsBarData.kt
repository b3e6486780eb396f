/*
 * Carries an action items bar's untyped item list, layout config, mutable corner radii that
 * override interface properties, and a nullable separator flag that defaults to true.
 */
package com.zomato.android.zcommons.tabbed.data

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable

data class ActionItemsBarData(
    val actionItemsData: List<Any>? = null,
    val layoutConfigData: LayoutConfigData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    val shouldShowSeparator: Boolean? = true
) : SnippetItem, Measurable
