/*
 * Turns a list of renewal sections into Epoxy models in display order. Each section adds its
 * optional header, then each of its subsections in turn. A subsection adds its optional subtitle,
 * its key-value rows, an optional summary followed by a spacer, and an optional caption footer.
 * Each model id comes from the hashCode of the string or row it shows, so equal headers or equal
 * rows in one list produce the same id.
 */
package nl.fennotec.app.renewal.view

import app.ui.epoxy.CaptionViewModel
import epoxy.Headline6ViewModel_
import app.ui.epoxy.SpaceViewModel
import app.ui.epoxy.SubtitleViewModel
import nl.fennotec.app.KeyValueBindingModel_
import nl.fennotec.app.KeyValueSummaryBindingModel_
import nl.fennotec.app.generic.widget.UIStateTypedEpoxyController
import renewal.RenewalRow
import renewal.RenewalSection
import renewal.RenewalSubsection

open class RenewalSectionsController : UIStateTypedEpoxyController<List<RenewalSection?>?>(
    {}
) {

    // A null list adds no models at all, but every entry in a non-null list must be non-null,
    // since the !! destructuring throws on a null section.
    override fun bindData(data: List<RenewalSection?>?) {

        data ?: return

        data.forEach { section ->
            val (sectionHeader, subsections) = section!!

            if (sectionHeader != null) bindSectionHeader(sectionHeader)

            subsections.forEach { subsection -> bindSubsection(subsection) }
        }
    }

    private fun bindSubsection(subsection: RenewalSubsection) {
        val (subsectionHeader, rows, summary, footer) = subsection

        if (subsectionHeader != null) bindSubsectionHeader(subsectionHeader)
        // Only the last row of a subsection hides its divider: with three rows, indexes 0 and 1
        // show one and index 2, equal to lastIndex, does not.
        rows.forEachIndexed { index, row -> bindRow(row, rows.lastIndex == index) }
        // The summary comes after all rows and before the footer, and it brings its own spacer, so
        // a subsection without a summary gets no extra space.
        if (summary != null) bindSummary(summary)
        if (footer != null) bindFooter(footer)
    }

    private fun bindSectionHeader(sectionHeader: String) {
        add(
            Headline6ViewModel_().apply {
                id(sectionHeader.hashCode().toLong())
                title(sectionHeader)
            }
        )
    }

    private fun bindSubsectionHeader(subsectionHeader: String) {
        add(
                SubtitleViewModel().apply {
                    id(subsectionHeader.hashCode().toLong())
                    subtitle(subsectionHeader)
                }
        )
    }

    private fun bindRow(row: RenewalRow, lastRow: Boolean) {
        add(
            KeyValueBindingModel_().apply {
                id(row.hashCode().toLong())
                key(row.key)
                keyCaption(row.keyCaption)
                value(row.value)
                showDivider(!lastRow)
            }
        )
    }

    private fun bindSummary(summary: RenewalRow) {
        add(
            KeyValueSummaryBindingModel_().apply {
                id(summary.hashCode().toLong())
                key(summary.key)
                value(summary.value)
            }
        )
        add(
            SpaceViewModel().apply {
                // The summary's hash under its own key, so the spacer's id differs from the
                // summary model's.
                id("space", summary.hashCode().toLong())
                useSpacing16()
            }
        )
    }

    private fun bindFooter(footer: String) {
        add(
                CaptionViewModel().apply {
                    id(footer.hashCode().toLong())
                    title(footer)
                }
        )
    }
}
