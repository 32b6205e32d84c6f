// Stand-in for the crash-report kit's logger setting (the kit is a service not rebuilt here).
package a.a.a.a;

public class e {
    public e() {
    }

    public e(byte unused) {
    }
}
