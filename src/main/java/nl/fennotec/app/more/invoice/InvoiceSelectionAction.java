/*
 * Binds one invoice to a selection callback: each no-argument invoke passes that same stored
 * invoice to the callback, then returns Unit.
 */
package nl.fennotec.app.more.invoice;

import app.invoice.list.InvoiceUIModel;

public final class InvoiceSelectionAction implements oi.a_2<kotlin.Unit> {
    public final kotlin.jvm.functions.Function1<InvoiceUIModel, kotlin.Unit> $onSelected;
    public final InvoiceUIModel $item;

    public InvoiceSelectionAction(kotlin.jvm.functions.Function1<? super InvoiceUIModel, kotlin.Unit> onSelected, InvoiceUIModel item) {
        // The cast only narrows the wildcard type; the callback object itself is stored.
        this.$onSelected = (kotlin.jvm.functions.Function1<InvoiceUIModel, kotlin.Unit>) onSelected;
        this.$item = item;
    }

    @Override
    public final kotlin.Unit invoke() {
        this.$onSelected.invoke(this.$item);
        return kotlin.Unit.INSTANCE;
    }
}
