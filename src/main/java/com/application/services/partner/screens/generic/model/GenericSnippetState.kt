/*
 * Holds everything a generic snippet screen renders at one moment: the list items, a loading flag,
 * an error message wrapped in OneShotValue, and optional title, toolbar, button, header, footer,
 * background and status bar settings. Every field has a default, so the state can start empty and
 * be changed one field at a time with copy.
 */
package com.application.services.partner.screens.generic.model

import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.StatusBarConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.genericFooter.SectionRenderer
import com.application.services.uikit.utils.genericHeader.GenericHeaderData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Because it is a data class, two states with equal fields compare equal. GenericSnippetState()
 * gives an empty list, isLoading false and every optional field null.
 */
data class GenericSnippetState(val uiList: List<ListItem> = emptyList(),
                        val isLoading: Boolean = false,
                        val errorMessage: OneShotValue<String?>? = null,
                        val pageTitle: CharSequence? = null,
                        val collapsingToolbarImage: ZMImageConfig? = null,
                        val isToolbarCollapsible: Boolean = false,
                        val primaryButton : ButtonData? = null,
                        val secondaryButton : ButtonData? = null,
                        val footerTitle:TextData? = null,
                        val genericHeader:GenericHeaderData<*>? = null,
                        val genericFooter:SectionRenderer<*>? = null,
                        val background: ColorConfig? = null,
                                   val statusBarConfig: StatusBarConfig? = null,
                                   val toolbarBgColorConfig: ColorConfig? = null,
                                    val toolbarTitleColorConfig: ColorConfig? = null,
                                    val toolBarRightIcon: IconConfig? = null)
