// Stand-in for the support library's Fragment, which arouter-compiler 1.5.2 looks up to tell fragment routes
// from others (an Android build's Jetifier points it at androidx): androidx's Fragment under the old name.
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
