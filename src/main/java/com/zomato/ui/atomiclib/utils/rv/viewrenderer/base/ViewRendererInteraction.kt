package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

/**
 * Interaction callback handed from a renderer down to the view holders of its nested list, typed
 * by the data that list is built from.
 */
interface ViewRendererInteraction<out T>
