// Stand-in for a crash-report kit setting with its default d (the kit is a service not rebuilt here).
package a.a.a.a;

public class l {
    public static final l d = new l();
}
