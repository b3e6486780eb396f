package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * The window attach/detach callbacks of view holders, under the name the video card holders use.
 */
typealias AttachDetachListener = com.application.services.uikit.utils.recyclerview.helper.WindowAttachListener
