/*
 * Holds one AppCompatActivity reference in a final public field, set only by the constructor.
 */
package nl.fennotec.app.generic.compose.composable;

public final class ContentHolder {
    public final androidx.appcompat.app.AppCompatActivity value;

    public ContentHolder(androidx.appcompat.app.AppCompatActivity value) {
        this.value = value;
    }
}
