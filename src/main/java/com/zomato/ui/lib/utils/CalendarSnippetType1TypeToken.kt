/*
 * Gson TypeToken subclass that captures CalendarSnippetDataType1 as a runtime Type for Gson
 * deserialization.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.calendar.type1.CalendarSnippetDataType1

class CalendarSnippetType1TypeToken : TypeToken<CalendarSnippetDataType1>()
