package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * The window attach/detach callbacks of view holders, under the name the rv helpers use.
 */
typealias WindowAttachListener = com.application.services.uikit.utils.recyclerview.helper.WindowAttachListener
