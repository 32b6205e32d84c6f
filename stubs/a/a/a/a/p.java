// Stand-in for the crash-report kit's base class of a kit (the kit is a service not rebuilt here).
package a.a.a.a;

public abstract class p {
}
