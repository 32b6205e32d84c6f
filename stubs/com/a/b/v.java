// Stand-in for the obfuscated Volley name of Response.ErrorListener.
package com.a.b;

public interface v {
    void a(ab error);
}
