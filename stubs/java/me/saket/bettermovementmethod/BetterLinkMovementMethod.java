// Stand-in for me.saket.bettermovementmethod.BetterLinkMovementMethod (better-link-movementmethod):
// not served on these machines. A LinkMovementMethod that first offers a tapped
// URLSpan's URL to the click listener; when the listener returns false (or there is none) the link
// gets the default handling.
package me.saket.bettermovementmethod;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class BetterLinkMovementMethod extends LinkMovementMethod {

    public interface OnLinkClickListener {
        boolean onClick(TextView textView, String url);
    }

    private OnLinkClickListener onLinkClickListener;

    public static BetterLinkMovementMethod newInstance() {
        return new BetterLinkMovementMethod();
    }

    public BetterLinkMovementMethod setOnLinkClickListener(OnLinkClickListener listener) {
        this.onLinkClickListener = listener;
        return this;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // This stub has no long-click listener and no pressed-link highlight, both of which the
        // library offers.
        if (event.getAction() == MotionEvent.ACTION_UP && onLinkClickListener != null) {
            URLSpan span = spanAt(widget, buffer, event);
            if (span != null && onLinkClickListener.onClick(widget, span.getURL())) {
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    private static URLSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) return null;
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        // Only URLSpan is looked up; the library also reports taps on other ClickableSpans,
        // passing their text.
        URLSpan[] spans = buffer.getSpans(offset, offset, URLSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
