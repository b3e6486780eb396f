/*
 * Captures the TagSnippetData type so Gson can deserialize it reflectively.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.TagSnippetData

class AccordionType1DataTypeToken : TypeToken<TagSnippetData>()
