package com.airbnb.epoxy;

// Stand-in for the R8-renamed EpoxyController as the app's models receive it in addTo (Epoxy
// 4.6.2), where addInternal had been made public: it carries the real controller and hands
// addInternal on to it.
public final class p_2 {
    final EpoxyController controller;

    p_2(EpoxyController controller) {
        this.controller = controller;
    }

    public void addInternal(EpoxyModel<?> model) {
        controller.addInternal(model);
    }
}
