package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Marks a RecyclerView holder whose view runs work tied to its window attachment.
 */
interface CollectWithLifecycle
