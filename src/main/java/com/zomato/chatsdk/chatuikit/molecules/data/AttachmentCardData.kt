/*
 * Holds an attachment card's optional image, title, subtitle, two buttons, label and IconColorData
 * style. All seven fields are nullable, and serializing an instance needs each non-null value to
 * be Serializable too.
 */
package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2

import java.io.Serializable

class AttachmentCardData (val image: ImageData2?, val title: TextData2?, val subtitle:TextData2?, val primaryButton: ButtonData?,
                          val secondaryButton: ButtonData?, val label: String?, val style: IconColorData?): Serializable{
}
