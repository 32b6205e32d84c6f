// Stands in for material-dialogs' MaterialDialog.Builder (obfuscated name m): builds an h on AlertDialog.Builder.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

public class m {
    private final Context context;
    private CharSequence title, content, positiveText, negativeText;
    private CharSequence[] items;
    private int selectedIndex, layoutRes, themeRes;
    private n callback = new n() {};
    private s choiceCallback;
    private boolean cancelable = true;

    public m(Context context) { this.context = context; }

    public m a(int titleRes) { return a(context.getText(titleRes)); }
    public m a(CharSequence title) { this.title = title; return this; }
    public m b(CharSequence content) { this.content = content; return this; }
    public m c(int positiveTextRes) { positiveText = context.getText(positiveTextRes); return this; }
    public m d(CharSequence negativeText) { this.negativeText = negativeText; return this; }
    public m e(int negativeTextRes) { return d(context.getText(negativeTextRes)); }
    public m f(int customLayoutRes) { layoutRes = customLayoutRes; return this; }
    public m a(n callback) { this.callback = callback; return this; }
    public m c() { cancelable = false; return this; }
    public m g(int themeRes) { this.themeRes = themeRes; return this; }

    public m a(CharSequence[] items, int selectedIndex, s callback) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        choiceCallback = callback;
        return this;
    }

    public h d() {
        h dialog = new h();
        AlertDialog.Builder b = new AlertDialog.Builder(context, themeRes)
                .setTitle(title).setMessage(content).setCancelable(cancelable);
        if (layoutRes != 0)
            b.setView(dialog.view = LayoutInflater.from(b.getContext()).inflate(layoutRes, null));
        if (positiveText != null)
            b.setPositiveButton(positiveText, (d, w) -> callback.a(dialog));
        if (negativeText != null)
            b.setNegativeButton(negativeText, (d, w) -> callback.b(dialog));
        if (items != null)
            b.setSingleChoiceItems(items, selectedIndex, (d, w) -> choiceCallback.a(dialog, w));
        dialog.dialog = b.create();
        return dialog;
    }
}
