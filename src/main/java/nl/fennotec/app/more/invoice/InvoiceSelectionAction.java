package nl.fennotec.app.more.invoice;

import app.invoice.list.InvoiceUiModel;

/**
 * A no-argument action that passes the captured invoice item to the selection callback. Each call
 * invokes the callback once with the same item.
 */
public final class InvoiceSelectionAction implements oi.a_2 {
    public final oi.l_2<InvoiceUiModel, ei.q_2> $onSelected;
    public final InvoiceUiModel $item;

    public InvoiceSelectionAction(oi.l_2<? super InvoiceUiModel, ei.q_2> onSelected, InvoiceUiModel item) {
        this.$onSelected = (oi.l_2<InvoiceUiModel, ei.q_2>) onSelected;
        this.$item = item;
    }

    @Override
    public final Object invoke() {
        this.$onSelected.invoke(this.$item);
        return ei.q_2.a;
    }
}
