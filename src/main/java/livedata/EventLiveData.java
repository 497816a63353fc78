/*
 * Wraps every observer so that delivery hangs on one shared pending flag: setValue raises it, and
 * the first wrapper to run clears it and passes the value on. The map keeps one wrapper per
 * observer, so observing with the same observer again reuses its wrapper, and removal finds it.
 */
package livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData for one-off events: each value set is delivered to one observer once, so an observer
 * that subscribes again (after a configuration change) does not get the old event again.
 */
public class EventLiveData<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);
    /**
     * Keyed by the caller's observer, because LiveData holds only the wrapper, while
     * removeObserver is given the caller's observer.
     */
    private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    /** Removes the wrapper that was registered for {@code observer}. */
    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.remove(observer);
        // An observer with no wrapper in the map is passed on as it is, so LiveData's own removal
        // handles it.
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    @Override
    public void setValue(T value) {
        // The flag is raised before dispatch, because super.setValue calls the active observers
        // right away.
        pending.set(true);
        super.setValue(value);
    }

    private Observer<T> wrap(Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.get(observer);
        if (wrapper == null) {
            // Only the first observer to see a newly set value gets it; the flag is then cleared.
            wrapper = value -> {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            };
            wrappers.put(observer, wrapper);
        }
        return wrapper;
    }
}
