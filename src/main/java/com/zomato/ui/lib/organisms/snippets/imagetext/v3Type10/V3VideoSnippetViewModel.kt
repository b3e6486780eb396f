/*
 * Video view model that reuses VideoSnippet4VideoVM without changes.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10

import com.zomato.ui.lib.organisms.snippets.imagetext.type5.VideoSnippet4VideoVM

class V3VideoSnippetViewModel: VideoSnippet4VideoVM() {
}
