// Stand-in for BlurView, which is not served here: the kind of blur asked for. The stand-in
// blurs nothing, so the kinds differ only in name.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
