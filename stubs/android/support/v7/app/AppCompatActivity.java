// Stands in for appcompat's AppCompatActivity: a plain platform Activity.
package android.support.v7.app;

public class AppCompatActivity extends android.app.Activity {
}
