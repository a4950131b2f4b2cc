// Stands in for KProgressHUD (com.kaopiz:kprogresshud, not served) under its shrunk names: a plain progress dialog
// with only the members C_Pre_MatchLive_ScoreActivity uses.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class a {
    /** mProgressDialog */
    public Dialog a;
    /** mDimAmount */
    public float b;
    /** mWindowColor */
    public int c;
    /** mAnimateSpeed */
    public int f;

    public a(Context context) {
        a = new Dialog(context);
        a.setContentView(new ProgressBar(context));
    }

    /** dismiss() */
    public void a() {
        if (a != null && a.isShowing()) {
            a.dismiss();
        }
    }

    /** setStyle(SPIN_INDETERMINATE): the spinner is this dialog's only style. */
    public a b() {
        return this;
    }
}
