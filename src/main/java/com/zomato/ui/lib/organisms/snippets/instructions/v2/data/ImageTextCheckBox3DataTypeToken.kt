package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

/**
 * Gson type token for [ImageTextCheckBox3Data].
 */
class ImageTextCheckBox3DataTypeToken: TypeToken<ImageTextCheckBox3Data>()
