/*
 * Click handler object that casts its owner to UpdateBouncerSheet, throwing if it is anything
 * else, and then runs that sheet's button logic.
 */
package nl.fennotec.app.generic.bouncer

public class BouncerSheetAction(
    public val owner: Any
) : () -> Unit {
    public override operator fun invoke() {
        val handler: UpdateBouncerSheet = this.owner as UpdateBouncerSheet
        val result: Unit = handler.onButtonClick()

        return result
    }
}
