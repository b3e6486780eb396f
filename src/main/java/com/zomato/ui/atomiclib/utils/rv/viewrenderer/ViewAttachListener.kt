package com.zomato.ui.atomiclib.utils.rv.viewrenderer

/**
 * A view told when it is attached to and detached from the window, under the name the pill views
 * implement it by.
 */
typealias ViewAttachListener = AttachAwareViewRenderer
