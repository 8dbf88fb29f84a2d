/*
 * Names Roboto variants as pairs of a system family name and a Typeface style, and builds a
 * Typeface for each on its first request, caching it in a shared map keyed by descriptor. Pair
 * equality compares both parts, so two descriptors with the same family and style hit the same
 * cached Typeface.
 */
package com.talvabex.appcore.utils;

import android.graphics.Typeface;

import androidx.collection.ArrayMap;
import androidx.core.util.Pair;

import java.util.Map;

/**
 * A set of {@link android.content.res.Resources system font} descriptors.
 */
@SuppressWarnings("unused")
public final class SystemFonts {
	public static final FontDescriptor ROBOTO_REGULAR = new FontDescriptor("sans-serif", Typeface.NORMAL);
	public static final FontDescriptor ROBOTO_ITALIC = new FontDescriptor("sans-serif", Typeface.ITALIC);

	public static final FontDescriptor ROBOTO_BOLD = new FontDescriptor("sans-serif", Typeface.BOLD);
	public static final FontDescriptor ROBOTO_BOLD_ITALIC = new FontDescriptor("sans-serif", Typeface.BOLD_ITALIC);

	public static final FontDescriptor ROBOTO_LIGHT = new FontDescriptor("sans-serif-light", Typeface.NORMAL);
	public static final FontDescriptor ROBOTO_LIGHT_ITALIC = new FontDescriptor("sans-serif-light", Typeface.ITALIC);

	public static final FontDescriptor ROBOTO_CONDENSED = new FontDescriptor("sans-serif-condensed", Typeface.NORMAL);
	public static final FontDescriptor ROBOTO_CONDENSED_ITALIC = new FontDescriptor("sans-serif-condensed", Typeface.ITALIC);
	public static final FontDescriptor ROBOTO_CONDENSED_BOLD = new FontDescriptor("sans-serif-condensed", Typeface.BOLD);
	public static final FontDescriptor ROBOTO_CONDENSED_BOLD_ITALIC = new FontDescriptor("sans-serif-condensed", Typeface.BOLD_ITALIC);

	public static final FontDescriptor ROBOTO_BLACK = new FontDescriptor("sans-serif-black", Typeface.NORMAL);
	public static final FontDescriptor ROBOTO_BLACK_ITALIC = new FontDescriptor("sans-serif-black", Typeface.ITALIC);

	public static final FontDescriptor ROBOTO_THIN = new FontDescriptor("sans-serif-thin", Typeface.NORMAL);
	public static final FontDescriptor ROBOTO_THIN_ITALIC = new FontDescriptor("sans-serif-thin", Typeface.ITALIC);

	public static final FontDescriptor ROBOTO_MEDIUM = new FontDescriptor("sans-serif-medium", Typeface.NORMAL);
	public static final FontDescriptor ROBOTO_MEDIUM_ITALIC = new FontDescriptor("sans-serif-medium", Typeface.ITALIC);

	/**
	 * Grows by one entry for each distinct descriptor passed to getTypeface, and entries are never
	 * removed.
	 */
	private static final Map<FontDescriptor, Typeface> typefaceMap = new ArrayMap<>();

	private SystemFonts() {
		super();

		// Throws on any invocation, including a reflective one, so no instance can exist.
		throw new AssertionError();
	}

	public static Typeface getTypeface(FontDescriptor fontDescriptor) {
		Typeface typeface = typefaceMap.get(fontDescriptor);

		if (typeface == null) {
			// For example, ROBOTO_LIGHT_ITALIC leads to Typeface.create("sans-serif-light",
			// Typeface.ITALIC), whose result is stored for later calls.
			typeface = Typeface.create(fontDescriptor.first, fontDescriptor.second);
			typefaceMap.put(fontDescriptor, typeface);
		}

		return typeface;
	}

	@SuppressWarnings("ClassExtendsConcreteCollection")
	public static final class FontDescriptor extends Pair<String, Integer> {
		/**
		 * Package-private, so descriptors can be created only inside this package, such as the
		 * constants above.
		 */
		FontDescriptor(String t, Integer integer) {
			super(t, integer);
		}
	}
}
