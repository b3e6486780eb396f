package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Marks a list view holder whose item the user may drag to reorder.
 */
interface Draggable
