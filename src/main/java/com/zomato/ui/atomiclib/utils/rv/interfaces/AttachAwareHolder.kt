package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Marks a view holder whose view follows window attach and detach; the holder's view does the work.
 */
interface AttachAwareHolder
