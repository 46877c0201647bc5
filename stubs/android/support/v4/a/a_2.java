package android.support.v4.a;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/** Stand-in for the shrunk name of the support library's ContextCompat: hands on to it. */
public class a_2 {

    /** ContextCompat.getColor. */
    public static int c(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
