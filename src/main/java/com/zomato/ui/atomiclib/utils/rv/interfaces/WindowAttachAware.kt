package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * The window attach/detach callbacks of view holders, under the name the carousel holders use.
 */
typealias WindowAttachAware = com.application.services.uikit.utils.recyclerview.helper.WindowAttachListener
