// Stand-in for android.arch.lifecycle, which no registry here serves: support-fragment's
// FragmentActivity names it, and nothing in this app calls it.
package android.arch.lifecycle;

/**
 * Declares no method, unlike the library's LifecycleOwner, which has getLifecycle().
 */
public interface LifecycleOwner {
}
