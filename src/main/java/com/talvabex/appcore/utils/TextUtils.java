package com.talvabex.appcore.utils;

import android.content.res.Resources;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;

import com.talvabex.core.utils.Preconditions;
import com.talvabex.core.utils.fn.Consumer;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Various {@link CharSequence} based utilities.
 */
public final class TextUtils {
    private static final int INDEX_NOT_FOUND = -1;

    private TextUtils() {
        throw new AssertionError("Cannot instantiate TextUtils");
    }

    public static boolean isEmpty(@Nullable CharSequence string) {
        return string == null || string.length() == 0;
    }

    public static boolean isNotEmpty(@Nullable CharSequence string) {
        return !isEmpty(string);
    }

    public static String stringOrEmpty(@Nullable final String string) {
        return isEmpty(string) ? "" : string;
    }

    public static CharSequence textOrEmpty(@Nullable final CharSequence text) {
        return isEmpty(text) ? "" : text;
    }

    /**
     * Evaluates if {@code sequence} contains {@code subSequence} by using simple underlying
     * {@link String#contains(CharSequence)} method.
     *
     * @param sequence    The CharSequence to be tested if it contains the subSequence.
     * @param subSequence The CharSequence to be tested if it is contained by sequence.
     * @return {@code true} if sequence contains provided subSequence, otherwise {@code false}.
     */
    public static boolean contains(final CharSequence sequence, final CharSequence subSequence) {
        // Null on either side gives false rather than an exception.
        return sequence != null && subSequence != null && sequence.toString().contains(subSequence);
    }

    /**
     * Evaluates if {@code sequence} does not contain {@code subSequence} by calling
     * {@link #contains(CharSequence, CharSequence)}.
     *
     * @param sequence    The CharSequence to be tested if it does not contain the subSequence.
     * @param subSequence The CharSequence to be tested if it is not contained by sequence.
     * @return {@code true} if sequence does not contain provided subSequence, otherwise
     * {@code false}.
     */
    public static boolean containsNot(final CharSequence sequence,
                                      final CharSequence subSequence) {
        // Unlike contains, a null sequence throws here.
        Preconditions.checkNotNull(sequence, "Provided text parameter cannot be null - containsNot cannot work");
        Preconditions.checkNotNull(sequence, "Provided subSequence parameter cannot be null - containsNot cannot work");

        return !contains(sequence, subSequence);
    }

    /**
     * Colors each case-insensitive match of the {@code pattern} within the {@code text}.
     */
    @Deprecated
    public static SpannableStringBuilder colorPartOfTheText(String text, String pattern, @ColorInt int color) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);

        // The pattern is a regular expression, so characters like "." or "(" are interpreted, not
        // matched literally. With SPAN_INCLUSIVE_INCLUSIVE, text typed later at either edge of a
        // match also takes the colour.
        Matcher matcher = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE).matcher(text);

        while (matcher.find()) {
            spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return spannable;
    }

    /**
     * Removes leading characters found in stripChars, or leading whitespace when stripChars is
     * null. An empty stripChars returns str unchanged. Example: ("xxab", "x") gives "ab".
     */
    public static CharSequence stripStart(final CharSequence str, final String stripChars) {
        int strLen;

        if ((strLen = str.length()) == 0) {
            return str;
        }

        int start = 0;

        if (stripChars == null) {
            while ((start != strLen) && Character.isWhitespace(str.charAt(start))) {
                start += 1;
            }
        } else if (stripChars.isEmpty()) {
            return str;
        } else {
            while ((start != strLen) && (stripChars.indexOf(str.charAt(start)) != TextUtils.INDEX_NOT_FOUND)) {
                start += 1;
            }
        }

        return str.subSequence(start, strLen);
    }

    /**
     * Replaces each substring of the provided {@link String} by an empty {@link String}.
     * This method does a plain replacement and is not using any native RegEx.
     *
     * @param input  The {@link String} to be stripped from its {@code target}.
     * @param target The {@link String} to be removed.
     * @return input - target
     * @see String#replace(CharSequence, CharSequence)
     */
    @NonNull
    public static String remove(@NonNull final String input, @NonNull final String target) {
        Preconditions.checkNotNull(input);
        Preconditions.checkNotNull(target);

        return input.replace(target, "");
    }

    /**
     * Example: the quantity string "%d items" becomes "items". Only the literal "%d" is removed;
     * other placeholder forms stay in the text.
     */
    public static String getPluralString(@PluralsRes int pluralResource, Resources resources, int pluralizer) {
        Preconditions.checkNotNull(resources);

        // The pluralizer only selects the plural form; nothing is formatted into the string.
        final String output = resources.getQuantityString(pluralResource, pluralizer);

        // Drop the number placeholder, keeping only the words
        if (output.contains("%d")) {
            return remove(output, "%d").trim();
        } else {
            return output;
        }
    }

    /**
     * Adds the passed text changed listener to the given {@code view} and returns
     * the instance of {@link TextWatcher}.
     *
     * @param view     The view to attach the listener to.
     * @param listener Used as {@link TextWatcher#afterTextChanged(Editable)} argument.
     * @param <V>      The type of text view.
     * @return The TextWatcher. Useful for removing.
     * @see TextWatcher#afterTextChanged(Editable)
     */
    public static <V extends TextView> TextWatcher afterTextChanged(final V view, final Consumer<Editable> listener) {
        Preconditions.checkNotNull(view, "The view provided must not be null");
        Preconditions.checkNotNull(listener, "The function cannot be null");

        final TextWatcher watcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(final Editable editable) {
                listener.invoke(editable);
            }
        };

        // Returned so the caller can later pass it to removeTextChangedListener.
        view.addTextChangedListener(watcher);

        return watcher;
    }

    /**
     * Runs the provided {@link InputFilter} on top of the {@code text}.
     * <p>
     * Will return {@code text} if the source is unchanged, otherwise returns a newly
     * created {@link CharSequence}.
     *
     * @param filter The input filter to be run on top of.
     * @param text   The text to be filtered.
     * @return The filtered text.
     */
    @NonNull
    public static CharSequence runFilter(final InputFilter filter, final CharSequence text) {
        Preconditions.checkNotNull(filter, "Input filter is required in `runFilter`");
        Preconditions.checkNotNull(text, "The text is required in `runFilter`");

        // Runs the filter as if the whole text were inserted into an empty field. A null result
        // means the filter accepted the text unchanged.
        final CharSequence result = filter.filter(text, 0, text.length(), new SpannedString(""), 0, 0);

        if (result != null) {
            return result;
        } else {
            return text;
        }
    }

    /**
     * Helper for appending mixed {@code CharSequence}s and spans into a single text.
     */
    public static final class Truss {
        /**
         * Spans are opened with pushSpan and closed in reverse order with popSpan. Each span
         * covers the text appended in between.
         */
        private final SpannableStringBuilder builder;
        private final Deque<Span> stack;

        public Truss() {
            builder = new SpannableStringBuilder();
            stack = new ArrayDeque<>();
        }

        public Truss append(String string) {
            builder.append(string);

            return this;
        }

        public Truss append(CharSequence charSequence) {
            builder.append(charSequence);

            return this;
        }

        public Truss append(char character) {
            builder.append(character);

            return this;
        }

        public Truss append(int integer) {
            builder.append(String.valueOf(integer));

            return this;
        }

        public Truss pushSpan(Object span) {
            // Records the current end as the span's start; its end is fixed when it is popped.
            stack.addLast(new Span(builder.length(), span));

            return this;
        }

        public Truss popSpan() {
            // Throws NoSuchElementException if no span is open. With SPAN_INCLUSIVE_EXCLUSIVE,
            // text inserted later at the start joins the span, but text at the end does not.
            final Span span = stack.removeLast();

            builder.setSpan(span.span, span.start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            return this;
        }

        public CharSequence build() {
            // Closes any spans still open, innermost first, so each one runs to the end of the
            // text.
            while (!stack.isEmpty()) {
                popSpan();
            }

            // Returns the builder itself, not a copy, so appending to this Truss afterwards
            // changes the returned text.
            return builder;
        }

        private static final class Span {
            final int start;
            final Object span;

            Span(int start, Object span) {
                this.start = start;
                this.span = span;
            }
        }
    }
}
