package com.zomato.ui.atomiclib.data.interfaces

/**
 * Marks a snippet listener that handles the snippet's click actions.
 */
interface ActionInteraction
