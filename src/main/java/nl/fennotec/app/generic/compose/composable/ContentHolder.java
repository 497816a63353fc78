package nl.fennotec.app.generic.compose.composable;

/**
 * Holds a single value so that it can be passed around as one object.
 */
public final class ContentHolder {
    public final g.d_2 value;

    public ContentHolder(g.d_2 value) {
        this.value = value;
    }
}
