/*
 * A named Gson TypeToken for parsing JSON into ImageData2.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.image.ImageData2

class ImageDataTypeToken: TypeToken<ImageData2>()
