// Stand-in for the builder's support library: a plain android.app.Activity (no registry serves it).
package android.support.v7.app;

public class AppCompatActivity extends android.app.Activity {
}
