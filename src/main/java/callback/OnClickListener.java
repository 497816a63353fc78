/*
 * Adapts Android view clicks into id-tagged callbacks for a shared listener.
 */
package callback;

import android.view.View;

/**
 * Click listener of the data-binding layouts: hands each click to its binding with the source id
 * it was made with, so one binding tells its clickable views apart.
 */
public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // Only the id is passed, not the view, so the listener tells clicks apart by id alone.
        mListener.onClick(mSourceId);
    }

    public interface Listener {
        void onClick(int sourceId);
    }
}
