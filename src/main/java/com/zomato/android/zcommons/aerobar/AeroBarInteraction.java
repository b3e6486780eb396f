package com.zomato.android.zcommons.aerobar;

/**
 * What an aerobar card's swipe handling asks of the bar holding it: which swipes the bar allows
 * (a left swipe while expanded, a right swipe while scrollable), how far a revealed card rests
 * and how far a full swipe travels, and the bar's callbacks for swipes, cart clearing and card
 * events. The getters are read as properties by Kotlin callers.
 */
public interface AeroBarInteraction {

    boolean onSwipedRight();

    boolean onSwipedLeft();

    void onClearCart(AeroBarItem item);

    void onCardEvent(AeroBarItem item, String eventName);

    /** A full swipe finished; the item is null when the swipe was not tied to one. */
    void onItemSelected(AeroBarItem item);

    /** Left swipes are allowed only while this is true. */
    boolean isExpanded();

    /** Right swipes are allowed only while this is true. */
    boolean isScrollable();

    /** Touches are handled only while this is true. */
    boolean isAnimating();

    boolean isSwipeLocked();

    boolean isSwipeEnabled();

    /** The translation at which a revealed card rests. */
    float getScrollOffset();

    /** The distance a full swipe travels; half of it triggers the swipe. */
    int getPosition();

    /** Whether a card dragged to this offset should stay revealed when released. */
    boolean canSwipe(float offset);

    void collapse();

    float getSwipeThreshold();

    boolean isSwipeThresholdReached(float velocity);

    int getDefaultState();

    void resetSwipedCards();
}
