package com.zomato.ui.atomiclib.utils.rv.data

/**
 * A partial update handed to a bound view instead of a full rebind.
 */
interface PayloadData
