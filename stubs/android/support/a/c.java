// Stands in for the support library's MultiDexApplication (obfuscated name c).
package android.support.a;

/**
 * Unlike MultiDexApplication, nothing here installs the secondary dex files in attachBaseContext.
 */
public class c extends android.app.Application {
}
