package com.zomato.ui.lib.organisms.snippets.imagetext.type16;

/**
 * Click callback of the image text type 16 snippet. It is declared in Java so that its
 * implementers may take the snippet data either as nullable (the snippet hubs) or as non-null
 * (the carousel gallery and payments handlers).
 */
public interface ImageTextType16ClickCallback {
    void onImageTextType16Click(ImageTextSnippetDataType16 data);
}
