// Stand-in for a date helper that the app's minifier placed in this Compose package (Compose has no
// such function): the month a day falls in.
package androidx.compose.animation.core

import org.joda.time.LocalDate
import org.joda.time.YearMonth

/** The year and month of this day. */
fun LocalDate.c(): YearMonth = YearMonth(year, monthOfYear)
