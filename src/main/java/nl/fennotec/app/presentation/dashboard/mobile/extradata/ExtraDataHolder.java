/*
 * Keeps one ExtraDataSource, set once at construction and never replaced.
 */
package nl.fennotec.app.presentation.dashboard.mobile.extradata;

public final class ExtraDataHolder {

	public final ExtraDataSource source;

	public ExtraDataHolder(ExtraDataSource source) {
		this.source = source;
	}
}
