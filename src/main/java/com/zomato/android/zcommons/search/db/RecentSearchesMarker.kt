/*
 * Declares an empty interface with no members, usable only as a type marker.
 */
package com.zomato.android.zcommons.search.db

interface RecentSearchesMarker
