// Stand-in for AndroidX's ViewModelProvider.Factory.
package androidx.lifecycle;

import viewmodel.CreationArgs;

public interface K {
    H_2 b(Class modelClass);

    H_2 e(Class modelClass, CreationArgs args);
}
