/*
 * Holds the top container in the form the snippet data uses, with TextData3 texts, an icon and a
 * TimerContainer, none serialized-name annotated.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData3
import java.io.Serializable

class ZTopContainer(
    val titleData: TextData3? = null,
    val subtitleData: TextData3? = null,
    val iconData: IconData? = null,
    val timer: TimerContainer? = null

) : Serializable
