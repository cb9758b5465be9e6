// Stand-in for AndroidX AppCompat, which no registry here serves: the app calls only
// Activity's own members on it, so a plain Activity does that work.
package androidx.appcompat.app;

public class AppCompatActivity extends android.app.Activity {
}
