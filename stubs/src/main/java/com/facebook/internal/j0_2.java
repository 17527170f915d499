// Stand-in for an internal of Facebook's SDK (a dialog it shows), named as the obfuscated code calls
// it; only the members this project calls (cancel() is the Dialog's own).
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

public class j0_2 extends Dialog {
    public static final b_2 o = new b_2();

    public j0_2(Context context) {
        super(context);
    }

    public static final class b_2 {
    }
}
