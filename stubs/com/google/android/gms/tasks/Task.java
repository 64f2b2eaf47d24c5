// Stand-in for Play services' Task: the same machinery as tasks.TaskHandle, implemented by tasks.TaskRecord.
package com.google.android.gms.tasks;

import tasks.TaskHandle;

public abstract class Task<T> extends TaskHandle<T> {
}
