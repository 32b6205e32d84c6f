// Stand-in for the obfuscated Volley name of Cache.Entry: its data.
package com.a.b;

public class c {
    public final byte[] a;

    public c(byte[] data) {
        a = data;
    }
}
