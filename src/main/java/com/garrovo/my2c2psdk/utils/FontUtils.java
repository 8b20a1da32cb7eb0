/*
 * Walks a view tree and sets one typeface on every TextView, which includes buttons and edit
 * fields. Until init runs, the typeface is Typeface.DEFAULT, and init does not use its Context.
 */
package com.garrovo.my2c2psdk.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Gives every text of a screen the SDK's typeface (the platform sans-serif). */
public class FontUtils {
    private static Typeface typeface = Typeface.DEFAULT;

    public static void init(Context context) {
        typeface = Typeface.create("sans-serif", Typeface.NORMAL);
    }

    public static void overrideFonts(Context context, View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children are visited recursively, so nested layouts at any depth are covered.
                overrideFonts(context, group.getChildAt(i));
            }
        } else if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        }
    }
}
