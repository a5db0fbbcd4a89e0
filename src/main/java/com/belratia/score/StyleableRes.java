/*
 * Pairs a one-element attribute array with the index, 0, at which galleryItemBackground sits in
 * it.
 */
package com.belratia.score;

public final class StyleableRes {
    public static final int GalleryTheme_android_galleryItemBackground=0;
    public static final int[] GalleryTheme={
            android.R.attr.galleryItemBackground,
    };
  }
