package cursor.adapter;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.p1_2;

/**
 * Adapter that exposes data from a {@link android.database.Cursor Cursor}
 * to a {@link android.widget.ListView ListView} widget.
 * The Cursor must include a column named "_id" or this class will not work.
 *
 * Subclasses must implement {@link #bindView(android.view.View, android.database.Cursor)}
 * to bind views to the rows in the cursor.
 */
public abstract class CursorBaseAdapter extends BaseAdapter implements Filterable, CursorFilter.FilterClient  {
    public boolean dataValid;
    public Cursor cursor;
    public int rowIDColumn;
    public CursorFilter filter;

    /**
     * Bind an existing view to the data pointed to by cursor
     * @param view Existing view
     * @param cursor The cursor from which to get the data. The cursor is already
     * moved to the correct position.
     */
    public abstract void bindView(View view, Cursor cursor);

    public void swapCursor(Cursor cursor) {
        // Swapping in the current cursor does nothing; otherwise the cursor in use would be closed
        // below.
        if (cursor == this.cursor) {
            return;
        }

        Cursor old = this.cursor;
        this.cursor = cursor;

        if (cursor != null) {
            // Throws IllegalArgumentException if there is no "_id" column. By then this.cursor has
            // already been replaced.
            rowIDColumn = this.cursor.getColumnIndexOrThrow("_id");
            dataValid = true;
            //trigger redraw
            notifyDataSetChanged();
        } else {
            // -1 marks that there is no id column while no cursor is set.
            rowIDColumn = -1;
            dataValid = false;
            //trigger redraw (invalidate)
            notifyDataSetInvalidated();
        }

        // The old cursor is closed only after the new one is installed and observers are notified.
        if (old != null) {
            old.close();
        }
    }

    @Override
    public final int getCount() {
        // With no valid cursor the adapter reports 0 rows.
        if (dataValid && cursor != null) {
            return this.cursor.getCount();
        } else {
            return 0;
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Returns null, not an empty view, when there is no valid data.
        if (!dataValid) {
            return null;
        }

        cursor.moveToPosition(position);
        View view = convertView;

        // New views are never created here: a null convertView throws.
        if (view == null) {
            throw new NullPointerException();
        }

        bindView(view, cursor);
        return view;
    }

    @Override
    public final Filter getFilter() {
        // Created on first request; later calls return the same filter.
        if(filter == null) {
            filter = new CursorFilter(this);
        }
        return filter;
    }

    @Override
    public final Object getItem(int position) {
        if (dataValid && cursor != null) {
            // Returns the shared cursor moved to position, so the next positioning call changes
            // what an earlier result reads.
            cursor.moveToPosition(position);
            return cursor;
        } else {
            return null;
        }
    }

    @Override
    public final long getItemId(int position) {
        if (dataValid && cursor != null) {
            // Out-of-range positions give id 0, the same as when there is no data.
            if (cursor.moveToPosition(position)) {
                return cursor.getLong(rowIDColumn);
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!dataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }

        // Unlike getDropDownView, a position the cursor cannot reach throws here.
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException(p1_2.a("couldn't move cursor to position ", position));
        }

        View view = convertView;

        if (view == null) {
            throw new NullPointerException();
        }

        bindView(view, cursor);
        return view;
    }
}
