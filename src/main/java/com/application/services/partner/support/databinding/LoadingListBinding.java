/*
 * Holds a LinearLayout screen's root, content layout, progress bar, action button and one more
 * view, in one of two shapes chosen by the constructor. listView is declared as View because the
 * first constructor stores a RecyclerView there and the second an EditText; getRoot returns the
 * root in both shapes.
 */
package com.application.services.partner.support.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class LoadingListBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;
    public final SushiButton actionButton;
    public final View listView;

    /**
     * List shape: listView holds the RecyclerView, so a cast to RecyclerView holds only for
     * bindings built here.
     */
    public LoadingListBinding(
            LinearLayout root,
            LinearLayout contentLayout,
            ProgressBar progressBar,
            RecyclerView listView,
            SushiButton actionButton,
            SushiTextView headerText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.listView = listView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Input shape: the EditText goes into listView, so a caller that reads listView as a list must
     * check its type first.
     */
    public LoadingListBinding(
            LinearLayout root,
            SushiButton actionButton,
            LinearLayout contentLayout,
            SushiTextView headerText,
            EditText inputText,
            ProgressBar progressBar) {
        this.root = root;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.listView = inputText;
        this.progressBar = progressBar;
    }
}
