package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * Tag interface for list items that the list sets apart with dividers.
 */
interface Highlightable
