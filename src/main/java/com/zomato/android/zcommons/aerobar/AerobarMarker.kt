/*
 * Empty marker interface, with no members for implementers to provide.
 */
package com.zomato.android.zcommons.aerobar

interface AerobarMarker
