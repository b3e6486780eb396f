/*
 * Captures the TextData2 type so Gson can deserialize it through a TypeToken subclass.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.text.TextData2

class AccordionType1TextTypeToken : TypeToken<TextData2>()
