package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Marks a view holder that keeps state of its own (a selection); spacing helpers offset such rows.
 */
interface StatefulViewHolder
