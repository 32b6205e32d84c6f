// Stands in for material-dialogs' MaterialDialog (obfuscated name h): wraps a platform AlertDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.view.View;

public class h {
    AlertDialog dialog;
    View view;

    public void show() { dialog.show(); }
    public void dismiss() { dialog.dismiss(); }
    public View g() { return view; }
}
