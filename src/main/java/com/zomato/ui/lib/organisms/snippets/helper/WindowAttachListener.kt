package com.zomato.ui.lib.organisms.snippets.helper

/**
 * The window attach/detach callbacks of the snippet view holders, under the name the snippets use.
 */
typealias WindowAttachListener = com.application.services.uikit.utils.recyclerview.helper.WindowAttachListener
