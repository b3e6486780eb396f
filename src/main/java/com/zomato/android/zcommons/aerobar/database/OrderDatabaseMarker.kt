package com.zomato.android.zcommons.aerobar.database

/**
 * Empty marker interface, with no members for implementers to provide.
 */
interface OrderDatabaseMarker
