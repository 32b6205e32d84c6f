// Stand-in for the obfuscated Volley name of Response.Listener.
package com.a.b;

public interface w {
    void a(Object response);
}
