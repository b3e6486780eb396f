// Stand-in for BlurView, which is not served here: the blur asked for on newer Android versions.
package eightbitlab.com.blurview;

public class RenderEffectBlur implements BlurAlgorithm {
    public RenderEffectBlur() {
    }
}
