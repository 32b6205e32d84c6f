// Stand-in for the crash-report kit's work queue (the kit is a service not rebuilt here).
package a.a.a.a.a.c;

public class w {
    public static w a() {
        return new w();
    }
}
