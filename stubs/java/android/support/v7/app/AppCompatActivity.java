// Stand-in for the app builder's runtime and libraries: written here from its callers.
package android.support.v7.app;

public class AppCompatActivity extends android.app.Activity {

}
