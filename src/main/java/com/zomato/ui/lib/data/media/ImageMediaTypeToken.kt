/*
 * Gives Gson the runtime Type ImageData2, which Media uses when it parses an image payload.
 */
package com.zomato.ui.lib.data.media

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.image.ImageData2

class ImageMediaTypeToken : TypeToken<ImageData2>()
