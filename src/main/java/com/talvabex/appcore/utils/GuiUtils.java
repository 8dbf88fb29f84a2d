package com.talvabex.appcore.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.talvabex.appcore.R;
import com.talvabex.core.utils.Preconditions;
import com.talvabex.core.utils.fn.Consumer;

public final class GuiUtils {

    /**
     * Converts density independent pixel unit to pixels.
     */
    public static int dpToPx(int dp) {
        // Uses the system display density rather than a given context's density, and truncates
        // toward zero. 3 dp at density 2.625 gives 7 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Converts pixel value to density independent pixel unit.
     */
    public static int pxToDp(int px) {
        // Also truncates: 7 px at density 2.625 gives 2 dp, so a round trip can lose a unit.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Creates time as minutes to a week/day/h/m format, i.e. 12320 gets converted to 1 w 1 d 13 h 20 min
     *
     * @param minutesOrNull time in minutes
     * @return {@link String} time value in a nicely formatted week/day/h/m format
     */
    public static String createTimeString(int minutesOrNull) {
        // Without this, zero would give an empty string, because every part is skipped.
        if (minutesOrNull == 0) {
            return "0 min";
        }

        // Example: 12320 min is 205 h 20 min, 205 h is 8 d 13 h, and 8 d is 1 w 1 d, giving "1 w 1
        // d 13 h 20 min". Negative input makes every part zero or negative, so the result is
        // empty.
        int min = minutesOrNull;
        int h = min / 60;
        min = min % 60;

        int d = h / 24;
        if (d > 0) {
            h = h % 24;
        }

        int w = d / 7;
        if (w > 0) {
            d = d % 7;
        }

        StringBuilder builder = new StringBuilder();
        if (w > 0) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(w).append(" w");
        }
        if (d > 0) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(d).append(" d");
        }
        if (h > 0) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(h).append(" h");
        }
        if (min > 0) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(min).append(" min");
        }

        return builder.toString();
    }

    /**
     * Use with caution as this can really become unexpected and dangerous method. It is strongly advised to check
     * current focus of the activity and hide the keyboard only if correct element has focus.
     *
     * @param activity activity.
     */
    @Deprecated
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        // Does nothing when no view has focus. The focus is looked up again to get the window
        // token.
        if (activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Intended to hide the soft keyboard for a give view in a controlled way. If the view does not have focus,
     * its child view groups are recursively checked until a view with focus is found and the keyboard is hidden
     * for this view. This method will drop-out the moment a view with focus is found, thus not trying to hide
     * keyboard for any other views.
     *
     * @param view         view with focus to hide the keyboard for.
     * @return true if the keyboard was hidden, false if there was no view with focus, thus no keyboard was hidden.
     */
    public static boolean hideSoftKeyboard(View view) {
        // hasFocus also counts a focused descendant, so a container holding focus is handled here
        // with its own window token. The search is depth-first and stops at the first match.
        if (view.hasFocus()) {
            final InputMethodManager imm = (InputMethodManager)
                    view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            return true;
        } else if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            final ViewGroup container = (ViewGroup) view;

            // Recursive approach to find the first view in hierarchy with focus (if any) and hide the keyboard.
            final int numOfChildren = container.getChildCount();
            for (int i = 0; i < numOfChildren; i++) {
                boolean hasHiddenKeyboard = hideSoftKeyboard(container.getChildAt(i));
                if (hasHiddenKeyboard) {
                    return true;
                }
            }
            return false;
        }

        return false;
    }

    public static void showSoftKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static ViewPager.OnPageChangeListener onPageSelected(final Consumer<Integer> function) {
        Preconditions.checkNotNull(function, "The function cannot be null");
        // Only page selection is forwarded. The scroll and scroll-state callbacks keep their empty
        // defaults.
        return new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                function.invoke(position);
            }
        };
    }

    /**
     * dimensions needs at least two slots: width goes to [0] and height to [1]. UNSPECIFIED keeps
     * the default, and AT_MOST caps it, so default 300 with AT_MOST 200 gives 200.
     */
    public static void resolveMeasureSpec(int widthMeasureSpec, int heightMeasureSpec,
                                          int defaultWidth, int defaultHeight, int[] dimensions) {

        final int horizontalMode = View.MeasureSpec.getMode(widthMeasureSpec);
        final int horizontalSize = View.MeasureSpec.getSize(widthMeasureSpec);
        final int verticalMode = View.MeasureSpec.getMode(heightMeasureSpec);
        final int verticalSize = View.MeasureSpec.getSize(heightMeasureSpec);

        int parentWidth = defaultWidth;
        int parentHeight = defaultHeight;

        if (View.MeasureSpec.EXACTLY == horizontalMode) {
            parentWidth = horizontalSize;
        } else if (View.MeasureSpec.AT_MOST == horizontalMode) {
            parentWidth = Math.min(defaultWidth, horizontalSize);
        }

        if (verticalMode == View.MeasureSpec.EXACTLY) {
            parentHeight = verticalSize;
        } else if (verticalMode == View.MeasureSpec.AT_MOST) {
            parentHeight = Math.min(defaultHeight, verticalSize);
        }

        dimensions[0] = parentWidth;
        dimensions[1] = parentHeight;
    }

    private GuiUtils() {
        throw new AssertionError("GuiUtils cannot be instantiated.");
    }

    public static void setDismissibleSnackbar(View view, String text, int duration) {
        Snackbar snackbar = Snackbar.make(view, text, duration);

        View snackbarView = snackbar.getView();

        snackbarView.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.primary));
        // Tapping anywhere on the snackbar dismisses it. The close icon below is only drawn at the
        // end of the text.
        snackbarView.setOnClickListener(v -> snackbar.dismiss());

        // The message view is found through the Material library's snackbar_text id.
        TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_navigation_close, 0);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);

        snackbar.show();
    }

    public static void oneShotVibration(Activity activity, long duration) {
        Vibrator v = (Vibrator) activity.getSystemService(Activity.VIBRATOR_SERVICE);

        // Without a vibrator service the method does nothing.
        if (v == null) {
            return;
        }

        // VibrationEffect exists from API 26 (O) on. Older versions fall back to vibrate(long).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            //deprecated in API 26
            v.vibrate(duration);
        }
    }
}
