// Stand-in for BlurView, which is not served here: the settings of a BlurView once set up.
package eightbitlab.com.blurview;

public class BlurViewFacade {
    /** The blur radius asked for; the plain drawing does not blur, so it is only kept. */
    public float blurRadius = 16f;
    private final BlurView view;

    BlurViewFacade(BlurView view) {
        this.view = view;
    }

    public BlurViewFacade setBlurRadius(float radius) {
        blurRadius = radius;
        return this;
    }

    /** The colour drawn over the view's background, under its children. */
    public BlurViewFacade setOverlayColor(int color) {
        view.setOverlayColor(color);
        return this;
    }
}
