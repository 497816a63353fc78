/*
 * Filter tied to one client, which the casts require to be both a CursorBaseAdapter and an f1_2.
 * convertResultToString turns a result cursor into the text of its suggest_intent_query column.
 * publishResults hands a new result cursor to the client's swapCursor only when it differs from
 * the cursor the adapter already holds.
 */
package cursor.adapter;

import android.database.Cursor;
import android.widget.Filter;

import androidx.appcompat.widget.f1_2;

/**
 * Filter that delegates to the cursor adapter it belongs to.
 */
public final class CursorFilter extends Filter {
    public CursorFilter(FilterClient client) {
        this.filterClient = client;
    }

    public final FilterClient filterClient;

    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        Cursor cursor = (Cursor) resultValue;
        if (cursor == null) {
            return null;
        }

        String result;
        // getColumnIndex returns -1 when the column is missing, and that index is passed on to
        // f1_2.e unchanged.
        int columnIndex = cursor.getColumnIndex("suggest_intent_query");
        result = f1_2.e(cursor, columnIndex);
        return result;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        f1_2 suggestions = (f1_2) filterClient;
        if (constraint != null) {
            constraint.toString();
        }
        throw null;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        // The client must be a CursorBaseAdapter, or this cast throws ClassCastException.
        Cursor oldCursor = ((CursorBaseAdapter) filterClient).cursor;
        // Null results and the cursor already held are both skipped, so the adapter is never asked
        // to swap in the same cursor.
        if (results.values != null && results.values != oldCursor) {
            f1_2 adapter = (f1_2) filterClient;
            adapter.swapCursor((Cursor) results.values);
        }
    }

    public static interface FilterClient {
    }
}
