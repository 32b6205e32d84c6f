// Stands in for material-dialogs' MaterialDialog, its Builder and callbacks: wraps a platform AlertDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class MaterialDialog {
    AlertDialog dialog;
    View view;

    public void show() { dialog.show(); }
    public void dismiss() { dialog.dismiss(); }
    public View getCustomView() { return view; }

    public abstract static class ButtonCallback {
        public void onPositive(MaterialDialog dialog) {}
        public void onNegative(MaterialDialog dialog) {}
    }

    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, content, positiveText, negativeText;
        private CharSequence[] items;
        private int selectedIndex, layoutRes;
        private Theme theme;
        private ButtonCallback callback = new ButtonCallback() {};
        private ListCallbackSingleChoice choiceCallback;
        private boolean cancelable = true;

        public Builder(Context context) { this.context = context; }

        public Builder title(int titleRes) { return title(context.getText(titleRes)); }
        public Builder title(CharSequence title) { this.title = title; return this; }
        public Builder content(CharSequence content) { this.content = content; return this; }
        public Builder positiveText(int positiveRes) { positiveText = context.getText(positiveRes); return this; }
        public Builder negativeText(CharSequence negativeText) { this.negativeText = negativeText; return this; }
        public Builder negativeText(int negativeRes) { return negativeText(context.getText(negativeRes)); }
        /**
         * wrapInScrollView is ignored here; the library wraps the view in a ScrollView when it is
         * true.
         */
        public Builder customView(int layoutRes, boolean wrapInScrollView) { this.layoutRes = layoutRes; return this; }
        public Builder callback(ButtonCallback callback) { this.callback = callback; return this; }
        public Builder cancelable(boolean cancelable) { this.cancelable = cancelable; return this; }
        public Builder theme(Theme theme) { this.theme = theme; return this; }
        public Builder items(CharSequence... items) { this.items = items; return this; }

        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            choiceCallback = callback;
            return this;
        }

        public MaterialDialog build() {
            MaterialDialog dialog = new MaterialDialog();
            // Without a theme the context's alert dialog theme applies.
            AlertDialog.Builder b = new AlertDialog.Builder(context, theme == null ? 0 : theme.style)
                    .setTitle(title).setMessage(content).setCancelable(cancelable);
            if (layoutRes != 0)
                b.setView(dialog.view = LayoutInflater.from(b.getContext()).inflate(layoutRes, null));
            if (positiveText != null)
                b.setPositiveButton(positiveText, (d, w) -> callback.onPositive(dialog));
            if (negativeText != null)
                b.setNegativeButton(negativeText, (d, w) -> callback.onNegative(dialog));
            // Each click calls the callback with a null itemView and ignores what it returns. The
            // library passes the row's view and uses the result to accept the selection.
            if (items != null)
                b.setSingleChoiceItems(items, selectedIndex,
                        (d, w) -> choiceCallback.onSelection(dialog, null, w, items[w]));
            dialog.dialog = b.create();
            return dialog;
        }
    }
}
