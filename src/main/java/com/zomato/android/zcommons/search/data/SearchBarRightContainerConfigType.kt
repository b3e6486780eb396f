/*
 * Subclasses Gson's TypeToken so SearchBarRightContainerConfig's full type is kept for
 * deserialization.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.reflect.TypeToken

class SearchBarRightContainerConfigType : TypeToken<SearchBarRightContainerConfig>()
