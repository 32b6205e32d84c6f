// Stands in for material-dialogs' ListCallbackSingleChoice (obfuscated name s).
package com.afollestad.materialdialogs;

public interface s {
    boolean a(h dialog, int which);
}
