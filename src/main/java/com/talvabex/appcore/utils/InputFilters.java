package com.talvabex.appcore.utils;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.annotation.NonNull;

import com.talvabex.core.utils.Preconditions;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Factory for InputFilter instances. Each factory method returns a new filter; only ALL_CAPS is
 * one shared instance.
 */
public final class InputFilters {
    /**
     * A filter that capitalizes all the incoming characters.
     */
    public static final InputFilter ALL_CAPS = new InputFilter.AllCaps();

    private InputFilters() {
        throw new AssertionError("Not instantiable");
    }

    /**
     * A filter that removes any input, that is not alphanumeric (letters and digits).
     *
     * @return The filter.
     */
    @NonNull
    public static InputFilter alphanumerics() {
        return new AlphanumericInputFilter();
    }

    /**
     * A filter that removes any input, that is not alphanumeric (letters and digits) or is not in
     * the provided array.
     *
     * @param characters The extended characters array.
     * @return The filter.
     * @see #alphanumerics()
     */
    @NonNull
    public static InputFilter extendedAlphanumerics(@NonNull char... characters) {
        return new ExtendedAlphanumericInputFilter(characters);
    }

    /**
     * @param maxLength The maximum length.
     * @return The filter that simply limits the length of each text change to the provided length.
     * @see InputFilter.LengthFilter
     */
    @NonNull
    public static InputFilter maxLength(int maxLength) {
        return new InputFilter.LengthFilter(maxLength);
    }

    /**
     * A filter that removes any input, that is not alphanumeric (letters and digits) and limits the
     * length of the each text change.
     *
     * @param maxLength The max text length.
     * @return The filter.
     * @see #alphanumerics()
     * @see #maxLength(int)
     */
    @NonNull
    public static InputFilter maxLengthAlphanumerics(int maxLength) {
        return new MaxLengthAlphanumericsInputFilter(maxLength);
    }

    /**
     * A filter that uses the pattern to filter incoming text.
     *
     * @param textPattern The regular expression pattern string. Cannot be {@code null}.
     * @return The filter.
     * @see Pattern
     */
    @NonNull
    public static InputFilter regex(@NonNull String textPattern) {
        return new RegexInputFilter(textPattern);
    }

    /**
     * Alphanumeric filter, that checks if incoming characters are letters or digits.
     *
     * @see Character#isLetterOrDigit(char)
     */
    private static class AlphanumericInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Characters are copied one at a time, so spans on the source are not carried into a
            // filtered result.
            final SpannableStringBuilder builder = new SpannableStringBuilder();

            for (int i = start; i < end; i++) {
                final char character = source.charAt(i);

                if (predicate(character)) {
                    builder.append(character);
                }
            }

            // True when every character passed. Returning null then tells the framework to keep
            // the source as it is, spans included.
            final boolean hasSourceBeenModified = builder.length() == end - start;

            return hasSourceBeenModified ? null : builder;
        }

        /**
         * @param character The character to test.
         * @return {@code true} if the character can be filtered through, else {@code false}.
         */
        protected boolean predicate(char character) {
            // This takes a single UTF-16 char, so each half of a surrogate pair fails the test.
            // Characters outside the Basic Multilingual Plane are therefore always dropped.
            return Character.isLetterOrDigit(character);
        }
    }

    /**
     * @see AlphanumericInputFilter
     */
    private static class ExtendedAlphanumericInputFilter extends AlphanumericInputFilter {
        @NonNull
        private final char[] extendedChars;

        /**
         * @param extendedChars Additional set of characters, can be empty.
         */
        private ExtendedAlphanumericInputFilter(@NonNull char... extendedChars) {
            // The array is kept as given, so if the caller later changes it, this filter accepts
            // different characters. An empty array behaves like alphanumerics().
            this.extendedChars = extendedChars;
        }

        @Override
        protected boolean predicate(char character) {
            boolean found = false;

            for (char c : extendedChars) {
                if (c == character) {
                    found = true;

                    break;
                }
            }

            return super.predicate(character) || found;
        }
    }

    /**
     * @see AlphanumericInputFilter
     */
    private static class RegexInputFilter implements InputFilter {
        private final Pattern pattern;

        private RegexInputFilter(@NonNull String pattern) {
            this(Pattern.compile(pattern));
        }

        private RegexInputFilter(@NonNull Pattern pattern) {
            this.pattern = Preconditions.checkNotNull(pattern, "Provided REGEX pattern cannot be null");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            final StringBuilder builder = new StringBuilder();

            for (int i = start; i < end; i++) {
                final char character = source.charAt(i);

                // Each character is matched on its own against the whole pattern, so the pattern
                // must describe one character, such as "[a-z0-9]".
                if (pattern.matcher(String.valueOf(character)).matches()) {
                    builder.append(character);
                }
            }

            final boolean hasSourceBeenModified = builder.length() == end - start;

            return hasSourceBeenModified ? null : builder.toString();
        }
    }

    /**
     * A filter that removes any input, that is not alphanumeric (letters and digits) and limits the
     * length of the each text change.
     *
     * @see #maxLengthAlphanumerics(int)
     */
    private static class MaxLengthAlphanumericsInputFilter implements InputFilter {
        private final int max;

        private MaxLengthAlphanumericsInputFilter(int max) {
            this.max = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            final char[] sourceChars = source.toString().toCharArray();
            final char[] destChars = dest.toString().toCharArray();
            // Builds the text as it would read after the edit: the destination before dstart, then
            // the source, then the destination after dend.
            final char[] newChars = addArrays(Arrays.copyOfRange(destChars, 0, dstart), sourceChars, Arrays.copyOfRange(destChars, dend, destChars.length));

            // Count how many not alphanumerics
            int nonAlphanumericCount = 0;

            for (char c : newChars) {
                if (!Character.isLetterOrDigit(c)) {
                    nonAlphanumericCount += 1;
                }
            }

            // Only letters and digits count toward max. Example: with max 5, dest "ab-c" and "def"
            // inserted at the end, newChars "ab-cdef" has 1 other character. So keep = 5 + 1 - (4
            // - 0) = 2, and only "de" is inserted.
            final int keep = max + nonAlphanumericCount - (dest.length() - (dend - dstart));

            // A keep of 0 or less rejects the whole change. A keep that covers the whole source
            // accepts it unchanged.
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null; // keep original
            }

            int endToKeep = start + keep;

            // The kept part never ends on a high surrogate, which would split a pair. If stepping
            // back leaves nothing, nothing is inserted.
            if (Character.isHighSurrogate(source.charAt(endToKeep - 1)) && --endToKeep == start) {
                return "";
            }

            return source.subSequence(start, endToKeep);
        }

        /**
         * Merges all of the provided arrays, in their order, into a single new array.
         *
         * @param arrays The arrays to merge.
         * @return The merged array.
         */
        private char[] addArrays(char[]... arrays) {
            int mergedArrayLength = 0;

            for (char[] array : arrays) {
                mergedArrayLength += array.length;
            }

            char[] mergedArray = new char[mergedArrayLength];

            int mergedPos = 0;

            for (char[] array : arrays) {
                for (char c : array) {
                    mergedArray[mergedPos] = c;

                    mergedPos += 1;
                }
            }

            return mergedArray;
        }
    }
}
