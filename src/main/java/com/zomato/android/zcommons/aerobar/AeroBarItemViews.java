/*
 * Looks up and keeps the child views of one inflated aerobar page, so that AeroBarPagerAdapter can
 * set visibility, text and listeners on them through one object. The constructor does the lookups
 * in a single pass. It then rounds the image container's outline and gives the rating bar its
 * starting data, so each page built by the adapter starts from the same look. The static
 * applyTextStyle helper styles a ZTextView, and the adapter uses it for the right action's label.
 */
package com.zomato.android.zcommons.aerobar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.application.services.partner.R;
import com.zomato.android.zcommons.legacyViews.ZTextButton;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.text.TextData2;
import com.zomato.ui.atomiclib.data.text.TextData3;
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar;
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBarData;
import com.zomato.ui.atomiclib.utils.ViewUtils2;
import com.zomato.ui.lib.utils.ViewModelBindings;

public final class AeroBarItemViews {
    public final View actionContainer;
    public final ZTextButton leftAction;
    public final ZLottieAnimationView animatedImage;
    public final View leftActionContainer;
    public final ProgressBar progressBar;
    public final TextView subtext;
    public final ZTextButton rightAction;
    public final ZCircularImageView image;
    public final IconFont leftIcon;
    public final IconFont rightIcon;
    public final TextView title;

    public final FeedbackRatingBar ratingBar;
    public final LinearLayout compoundActionContainer;
    /**
     * The view passed to the constructor; the adapter returns it from instantiateItem as the page
     * object.
     */
    public final View root;
    public final ZIconFontTextView titleSuffixIcon;
    /**
     * Gets a rounded outline in the constructor, so the image inside it is clipped to that shape.
     */
    public final FrameLayout imageContainer;

    /**
     * All lookups search the given view's tree; a field is null if the layout lacks that id, and
     * the unconditional calls on imageContainer and ratingBar below then throw.
     */
    public AeroBarItemViews(View view, boolean microInteractionsEnabled) {
        root = view;
        progressBar = view.findViewById(R.id.pb_aerobar);
        title = view.findViewById(R.id.tv_title_aerobar);
        subtext = view.findViewById(R.id.tv_subtext_aerobar);
        actionContainer = view.findViewById(R.id.container_action_aerobar);
        image = view.findViewById(R.id.iv_aerobar);
        leftIcon = view.findViewById(R.id.icon_left_action_aerobar);
        rightIcon = view.findViewById(R.id.icon_right_action_aerobar);
        leftAction = view.findViewById(R.id.tv_left_action_aerobar);
        ZButton leftActionSolid = view.findViewById(R.id.tv_left_action_aerobar_solid);
        leftActionContainer = view.findViewById(R.id.tv_left_action_aerobar_container);
        rightAction = view.findViewById(R.id.tv_right_action_aerobar);
        View textContainer = view.findViewById(R.id.container_tv_aerobar);
        animatedImage = view.findViewById(R.id.animatedImage);

        ratingBar = view.findViewById(R.id.ratingBar);
        compoundActionContainer = view.findViewById(R.id.compound_action_container);
        ZTextView compoundActionTitle = view.findViewById(R.id.compound_action_title);
        ZTextView compoundActionSubtitle = view.findViewById(R.id.compound_action_subtitle);
        View aeroShineBackgroundView = view.findViewById(R.id.aeroShine);
        titleSuffixIcon = view.findViewById(R.id.title_suffix_icon);
        imageContainer = view.findViewById(R.id.imageRadiusContainer);
        {
            // The radius is read in pixels and halved before use; for example, a dimension that
            // resolves to 24 px gives the outline a 12 px radius.
            int radius = ResourceUtils.getDimensionPixelSize(R.dimen.aerobar_imageview_radius_dimentation);
            ViewModelBindings.applyRoundedOutline(imageContainer, radius / 2);
        }
        // Data is set once at construction, so a page built by the adapter already has rating bar
        // data even though the adapter hides the bar.
        ratingBar.setData(new FeedbackRatingBarData(0, R.dimen.size_21, R.dimen.sushi_spacing_base, R.color.sushi_grey_600));
    }

    // Builds text data of the given type with default styling and sets it on the view.
    public static void applyTextStyle(ZTextView view,
                                      TextData2 textData,
                                      Integer data) {
        // Calling getClass() dereferences the factory, so a null factory fails here with a
        // NullPointerException before any text is built.
        TextData3.TextDataFactory.getClass();
        // Only the view, the type in data and textData vary between calls; every other argument to
        // fromTextModelOn and setTextData is fixed, so all callers get the same styling apart from
        // those two.
        ViewUtils2
                .setTextData(view, TextData3.fromTextModelOn(
                        TextData3.TextDataFactory,
                        data,
                        textData,
                        null,
                        null,
                        null, null, null, Integer.MIN_VALUE, Integer.MIN_VALUE, "", Integer.MIN_VALUE, Integer.MIN_VALUE, null, "", Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, 1, Integer.MIN_VALUE, null, null, null, null, 65011712),
                        8,
                        false,
                        1,
                        null);
    }
}
