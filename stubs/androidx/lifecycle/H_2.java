// Stand-in for AndroidX's ViewModel base class.
package androidx.lifecycle;

public abstract class H_2 {
}
