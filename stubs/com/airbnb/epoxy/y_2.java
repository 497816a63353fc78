/*
 * Bind hooks reach the short names without Epoxy's view holder.
 */
package com.airbnb.epoxy;

// Stand-in for the R8-renamed GeneratedModel (Epoxy 4.6.2): the app's models implement
// handlePreBind as a(view, position) and handlePostBind as b(position, view).
public interface y_2<T> extends GeneratedModel<T> {

    void a(Object view, int position);

    void b(int position, Object view);

    @Override
    default void handlePreBind(EpoxyViewHolder holder, T objectToBind, int position) {
        a(objectToBind, position);
    }

    @Override
    default void handlePostBind(T objectToBind, int position) {
        b(position, objectToBind);
    }
}
