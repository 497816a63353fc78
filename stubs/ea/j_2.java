// Stand-in for the obfuscated executors holder of Play services Tasks: hands on to the real
// com.google.android.gms.tasks.TaskExecutors (a = the main thread executor).
package ea;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class j_2 {
    public static final Executor a = TaskExecutors.MAIN_THREAD;

    private j_2() {
    }
}
