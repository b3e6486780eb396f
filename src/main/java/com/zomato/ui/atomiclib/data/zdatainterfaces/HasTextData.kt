/*
 * Lets a model expose its text data, which may be null.
 */
package com.zomato.ui.atomiclib.data.zdatainterfaces

import com.zomato.ui.atomiclib.data.text.TextData3

interface HasTextData {
    val textData : TextData3?
}
