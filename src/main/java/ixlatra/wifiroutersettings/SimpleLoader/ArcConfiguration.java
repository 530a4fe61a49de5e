/*
 * Built once from a Context; SimpleArcDialog's ArcView then reads its package-private fields
 * directly on every frame.
 */
package ixlatra.wifiroutersettings.SimpleLoader;

import android.content.Context;
import android.content.res.Resources;

import ixlatra.wifiroutersettings.R;

/**
 * How SimpleArcDialog draws its arc: the colours it takes in turn, one a full turn, and the
 * stroke width in pixels.
 */
public class ArcConfiguration {

    final int[] colors;
    final float strokeWidth;

    public ArcConfiguration(Context context) {
        Resources resources = context.getResources();
        colors = new int[]{resources.getColor(R.color.button), resources.getColor(R.color.green),
                resources.getColor(R.color.red)};
        // Six density-independent pixels turned into real pixels: on a density of 2.0 the stroke
        // is 12 px.
        strokeWidth = 6 * resources.getDisplayMetrics().density;
    }
}
