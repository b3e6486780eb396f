/*
 * Gson TypeToken subclass that captures ViewPagerSnippetType1Data as a runtime Type for Gson
 * deserialization.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1Data

class ViewPagerSnippetType1TypeToken : TypeToken<ViewPagerSnippetType1Data>()
