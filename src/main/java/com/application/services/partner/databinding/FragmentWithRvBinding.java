package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the fragment_with_rv layout (a toolbar over a list, with a progress bar and
 * the no-content view); a view the inflated layout lacks stays null.
 */
public final class FragmentWithRvBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final Toolbar toolbar;

    public final RecyclerView listView;

    public final ProgressBar messageText;

    public final NoContentView contentView;

    public final SushiButton submitButton;

    public FragmentWithRvBinding(@NonNull FrameLayout rootView, Toolbar toolbar, RecyclerView listView, ProgressBar messageText, NoContentView contentView, SushiButton submitButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.listView = listView;
        this.messageText = messageText;
        this.contentView = contentView;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWithRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_with_rv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWithRvBinding bind(@NonNull View rootView) {
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        RecyclerView listView = rootView.findViewById(R.id.rv);
        ProgressBar messageText = rootView.findViewById(R.id.progress_bar);
        NoContentView contentView = rootView.findViewById(R.id.ncv);
        SushiButton submitButton = rootView.findViewById(R.id.submitButton);
        return new FragmentWithRvBinding((FrameLayout) rootView, toolbar, listView, messageText, contentView, submitButton);
    }
}
