/*
 * A title-less dialog whose whole content is one ArcView that redraws itself every animation
 * frame. setConfiguration has to be called before the dialog is shown, because onDraw reads the
 * configuration's colours and stroke width each frame. Each frame draws a 270-degree arc, moves it
 * on 8 degrees and asks for the next frame, so the arc spins while the view is attached.
 */
package ixlatra.wifiroutersettings.SimpleLoader;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * Loader dialog: a spinning arc in the colours of its ArcConfiguration.
 */
public class SimpleArcDialog extends Dialog {

    private ArcConfiguration configuration;

    public SimpleArcDialog(Context context) {
        super(context);
    }

    public void setConfiguration(ArcConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; a window feature requested after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ArcView(getContext()));
    }

    class ArcView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int angle;

        ArcView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            // 64 dp in pixels, so the spinner has the same physical size on every screen.
            int size = (int) (64 * getResources().getDisplayMetrics().density);
            setMinimumWidth(size);
            setMinimumHeight(size);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The stroke is centred on the arc's box, so insetting the box by its width on every
            // side keeps it inside the view.
            float inset = configuration.strokeWidth;
            paint.setStrokeWidth(inset);
            // angle / 360 counts whole turns, so the colour changes once a turn: with three
            // colours, frame 45 (360 degrees) uses index 1 and frame 135 (1080) index 0 again.
            paint.setColor(configuration.colors[angle / 360 % configuration.colors.length]);
            canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, angle % 360, 270, false, paint);
            angle += 8;
            postInvalidateOnAnimation();
        }
    }
}
