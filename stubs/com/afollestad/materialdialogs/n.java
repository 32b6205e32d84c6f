// Stands in for material-dialogs' ButtonCallback (obfuscated name n): a(dialog) positive, b(dialog) negative.
package com.afollestad.materialdialogs;

public abstract class n {
    public void a(h dialog) {}
    public void b(h dialog) {}
}
