/*
 * Events from the cross-sell view model; OpenUrl carries a url to open.
 */
package nl.fennotec.app.presentation.crosssell

public sealed class CrossSellEvent {
    public data class OpenUrl(val url: String) : CrossSellEvent()
}
