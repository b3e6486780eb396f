package com.zomato.ui.atomiclib.data.interfaces

/**
 * Tag interface for items whose quantity the user can change.
 */
interface YProvider
