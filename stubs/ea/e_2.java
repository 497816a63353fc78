// Stand-in for the obfuscated failure listener of Play services Tasks: hands on to the real
// com.google.android.gms.tasks.OnFailureListener, calling d(exception) when the task fails.
package ea;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

public interface e_2 extends OnFailureListener {
    void d(@NonNull Exception exception);

    @Override
    default void onFailure(@NonNull Exception exception) {
        d(exception);
    }
}
