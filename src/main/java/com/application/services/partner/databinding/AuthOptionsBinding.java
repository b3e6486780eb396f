/*
 * Bundles the views of an authentication options screen: a FrameLayout root plus three buttons, an
 * input field, three groups, an image, an animation, two constraint layouts, a progress bar, a
 * list, a button row, a flow layout and seven text views. The constructor assigns each one once,
 * and getRoot returns the frame root as ViewBinding requires.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.application.services.uikit.customviews.FlowLayout;
import com.application.services.uikit.customviews.ZButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class AuthOptionsBinding implements ViewBinding {
    public final FrameLayout root;

    public final ZButton primaryButton;

    public final ZButton secondaryButton;

    public final ZButton tertiaryButton;

    public final EditText inputField;

    public final Group firstGroup;

    public final Group secondGroup;

    public final Group thirdGroup;

    public final ImageView iconImage;
    public final LottieAnimationView animationView;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout footerLayout;
    public final ProgressBar progressBar;

    public final RecyclerView optionsList;

    public final LinearLayout buttonRow;
    public final FlowLayout tagFlow;

    public final SushiTextView headingText;

    public final SushiTextView bodyText;
    public final SushiTextView captionText;

    public final SushiTextView footnoteText;

    public final SushiTextView linkText;

    public final SushiTextView hintText;

    public final SushiTextView errorText;

    /**
     * Returns the FrameLayout given first to the constructor; nothing checks it for null, so a
     * null root passed in comes back as null.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Parameters are positional and named only by type, so their order decides which field each
     * view fills. The three ZButtons go to primary, secondary and tertiary in turn, the three
     * Groups to first, second and third, the two ConstraintLayouts to header and then footer, and
     * the seven SushiTextViews to heading, body, caption, footnote, link, hint and error. Swapping
     * two arguments of the same type still compiles but binds the wrong view.
     */
    public AuthOptionsBinding(FrameLayout frameLayout, ZButton zButton, ZButton zButton2, ZButton zButton3, EditText editText, Group group, Group group2, Group group3, ImageView imageView, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ProgressBar progressBar, RecyclerView recyclerView, LinearLayout linearLayout, FlowLayout flowLayout, SushiTextView sushiTextView, SushiTextView sushiTextView2, SushiTextView sushiTextView3, SushiTextView sushiTextView4, SushiTextView sushiTextView5, SushiTextView sushiTextView6, SushiTextView sushiTextView7) {
        this.root = frameLayout;
        this.primaryButton = zButton;
        this.secondaryButton = zButton2;
        this.tertiaryButton = zButton3;
        this.inputField = editText;
        this.firstGroup = group;
        this.secondGroup = group2;
        this.thirdGroup = group3;
        this.iconImage = imageView;
        this.animationView = lottieAnimationView;
        this.headerLayout = constraintLayout;
        this.footerLayout = constraintLayout2;
        this.progressBar = progressBar;
        this.optionsList = recyclerView;
        this.buttonRow = linearLayout;
        this.tagFlow = flowLayout;
        this.headingText = sushiTextView;
        this.bodyText = sushiTextView2;
        this.captionText = sushiTextView3;
        this.footnoteText = sushiTextView4;
        this.linkText = sushiTextView5;
        this.hintText = sushiTextView6;
        this.errorText = sushiTextView7;
    }
}
