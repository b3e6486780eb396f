/*
 * Subclasses VideoSnippet4VideoVM without adding or overriding any members.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.organisms.snippets.imagetext.type5.VideoSnippet4VideoVM

class DefaultVideoSnippet4VM : VideoSnippet4VideoVM()
