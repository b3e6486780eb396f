// Stand-in for android-simple-tooltip, which is not served here: the tooltip under the short name
// that part of the code uses, with its builder h_2.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;

public final class d_2 {
    private d_2() {
    }

    public static class h_2 extends SimpleTooltip.Builder {
        /**
         * This builder's v: the text's maximum width in pixels, 0 for none (it hides the base
         * builder's background colour v; an h_2 tooltip takes its background from B).
         */
        public int v;

        public h_2(Context context) {
            super(context);
        }
    }
}
