// Stands in for KProgressHUD (com.kaopiz:kprogresshud, not served): a plain progress dialog with only the
// members C_Pre_MatchLive_ScoreActivity uses.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE }

    public Dialog mProgressDialog;
    public float mDimAmount;
    public int mWindowColor;
    public int mAnimateSpeed;

    public KProgressHUD(Context context) {
        mProgressDialog = new Dialog(context);
        mProgressDialog.setContentView(new ProgressBar(context));
    }

    public void dismiss() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /** The spinner is this dialog's only style. */
    public KProgressHUD setStyle(Style style) {
        return this;
    }
}
