// Stand-in for the obfuscated cancel listener of Play services Tasks: hands on to the real
// com.google.android.gms.tasks.OnCanceledListener, calling b() when the task is cancelled.
package ea;

import com.google.android.gms.tasks.OnCanceledListener;

public interface c_2 extends OnCanceledListener {
    void b();

    @Override
    default void onCanceled() {
        b();
    }
}
