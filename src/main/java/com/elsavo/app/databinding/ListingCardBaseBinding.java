/*
 * Abstract base that keeps twelve views of a listing card as final fields, filled once by a
 * subclass through the constructor: containers, a separator, icons, avatars, texts, a group and a
 * list. It binds no variables, and it tells the superclass there are no observable fields.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public abstract class ListingCardBaseBinding extends ViewDataBinding {

    public ListingCardBaseBinding(Object obj, View view,
                                  LinearLayoutCompat linearLayoutCompat, View view2,
                                  HPIconTextView hPIconTextView, HPImageView hPImageView,
                                  LinearLayoutCompat linearLayoutCompat2, Group group,
                                  ZTextView zTextView2, SushiRoundedImageView sushiRoundedImageView, RecyclerView recyclerView,
                                  StaticTextView staticTextView, SushiRoundedImageView sushiRoundedImageView2,
                                  StaticTextView staticTextView2) {
        // Zero observable local fields, so subclasses have no field changes to react to.
        super(obj, view, 0);
        // Parameters are positional and several share a type (two LinearLayoutCompat, two
        // SushiRoundedImageView, two StaticTextView), so a caller that swaps them still compiles
        // but wires the wrong views to these fields.
        this.listingContainer = linearLayoutCompat;
        this.separatorView = view2;
        this.iconText = hPIconTextView;
        this.iconImage = hPImageView;
        this.listLayout = linearLayoutCompat2;
        this.group = group;
        this.titleText = zTextView2;
        this.avatarImage = sushiRoundedImageView;
        this.itemList = recyclerView;
        this.subtitleText = staticTextView;
        this.secondAvatarImage = sushiRoundedImageView2;
        this.secondSubtitle = staticTextView2;
    }

    public final LinearLayoutCompat listingContainer;
    public final View separatorView;
    public final HPIconTextView iconText;
    public final HPImageView iconImage;
    public final LinearLayoutCompat listLayout;
    /**
     * A ConstraintLayout Group, which sets visibility for all the views it references at once.
     */
    public final Group group;
    public final ZTextView titleText;
    public final SushiRoundedImageView avatarImage;
    public final RecyclerView itemList;
    public final StaticTextView subtitleText;
    public final SushiRoundedImageView secondAvatarImage;
    public final StaticTextView secondSubtitle;

    public static final int defaultIndex = 0;
}
