package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Base of the smart list loader page (activity_hp_parchi_loader): the back button, the list of
 * items read so far, the title, the animation group with its media and the progress bar.
 */
public abstract class FragmentLottieErrorBaseBinding extends ViewDataBinding {

    public final HPImageView backButton;
    public final RecyclerView rvParchi;
    public final ZTextView title;
    public final Group rvLottie;
    public final HPMediaView lottieMv;
    public final LinearProgressIndicator progressBar;

    public FragmentLottieErrorBaseBinding(Object _bindingComponent, View _root, HPImageView backButton,
            RecyclerView rvParchi, ZTextView title, Group rvLottie, HPMediaView lottieMv,
            LinearProgressIndicator progressBar) {
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.rvParchi = rvParchi;
        this.title = title;
        this.rvLottie = rvLottie;
        this.lottieMv = lottieMv;
        this.progressBar = progressBar;
    }
}
