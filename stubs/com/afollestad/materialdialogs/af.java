// Stands in for material-dialogs' Theme (obfuscated name af): a light, b dark, as platform dialog themes.
package com.afollestad.materialdialogs;

public final class af {
    public static final int a = android.R.style.Theme_Material_Light_Dialog_Alert;
    public static final int b = android.R.style.Theme_Material_Dialog_Alert;
}
