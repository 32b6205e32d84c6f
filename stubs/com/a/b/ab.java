// Stand-in for the obfuscated Volley name of VolleyError: carries the error as its cause.
package com.a.b;

public class ab extends Exception {
    public ab(Throwable cause) {
        super(cause);
    }
}
