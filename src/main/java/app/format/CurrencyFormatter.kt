package app.format

import androidx.compose.foundation.text.input.internal.m_2
import app.locale.LocaleUtil
import app.measurement.UnitFormatter
import nl.fennotec.app.domain.generic.MoneyConverter
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency

object CurrencyFormatter : UnitFormatter {
    fun formatPrice(decimal: BigDecimal): String {
        // The amount is rounded to whole minor units first, so formatPrice never shows more than
        // two decimals even though up to six are allowed.
        val cents = BigDecimal.valueOf(MoneyConverter.roundToMinorUnits(decimal))
        return formatAmount(cents, keepDecimalZeros = true, disableCurrency = false, withPositiveSign = false, replaceEUR = true, minimumFractionDigits = 2, maximumFractionDigits = 6)
    }

    private fun removeDecimalZeros(s: String): String {
        val formatSymbols = (NumberFormat.getInstance(LocaleUtil.locale) as DecimalFormat).decimalFormatSymbols
        val separator = formatSymbols.decimalSeparator
        // Strips a separator-plus-"00" only where no further digit follows, so "€ 12,00" becomes
        // "€ 12"; a value like "12,05" is left as is.
        return s.replace(Regex(Regex.escape(separator + "00") + "(?!\\d)"), "")
    }

    fun formatAmount(
        decimal: BigDecimal,
        keepDecimalZeros: Boolean = true,
        disableCurrency: Boolean = false,
        withPositiveSign: Boolean,
        replaceEUR: Boolean = true,
        minimumFractionDigits: Int = 2,
        maximumFractionDigits: Int = 6,
    ): String {
        val sign =
            if (withPositiveSign && decimal > BigDecimal.ZERO) {
                "+"
            } else {
                ""
            }
        val format =
            if (replaceEUR) {
                // Forces the euro symbol regardless of the currency tied to the locale.
                NumberFormat.getCurrencyInstance(LocaleUtil.locale).also { it.currency = Currency.getInstance("EUR") }
            } else {
                NumberFormat.getInstance(LocaleUtil.locale)
            }
        format.minimumFractionDigits = minimumFractionDigits
        format.maximumFractionDigits = maximumFractionDigits
        // The input is in cents; convert it to the full currency amount before formatting.
        val amount = MoneyConverter.formatCentsToAmount(decimal)
        var formatAmount = format.format(amount)
        if (!keepDecimalZeros) {
            formatAmount = removeDecimalZeros(formatAmount)
        }
        if (disableCurrency) {
            // Characters matching m_2.m are dropped, so the currency symbol is removed from the
            // formatted text.
            formatAmount = formatAmount.filterNot { m_2.m(it) }
        }
        // A minus sign from the locale format is moved to the front with a space, so "€ -1,50"
        // becomes "- € 1,50"; the plus sign is only added for positive amounts, so the two never
        // combine.
        return if (formatAmount.contains("-")) {
            sign + "- " + formatAmount.replace("-", "")
        } else {
            sign + formatAmount
        }
    }

    /**
     * [formatCents] as the renewal tariffs formatter (Java) calls it: the flags it sets, the other
     * arguments' defaults ([defaultsMask] names which ones it leaves at their default).
     */
    @JvmStatic
    fun formatCents(cents: Long, keepDecimalZeros: Boolean, disableCurrency: Boolean, withPositiveSign: Boolean, defaultsMask: Int): String =
        formatCents(cents, keepDecimalZeros = keepDecimalZeros, disableCurrency = disableCurrency, withPositiveSign = withPositiveSign)

    /** [amount] (in cents when [isMinorUnit]) as an amount in euros with the currency sign. */
    fun formatDecimal(amount: BigDecimal, isMinorUnit: Boolean): String =
        formatCurrency(if (isMinorUnit) amount.movePointLeft(2) else amount, replaceEUR = true, keepDecimalZeros = true)

    /** A tariff in cents (a fraction of a cent allowed) as an amount in euros without the currency sign. */
    @JvmStatic
    fun formatDecimal(tariffCents: BigDecimal, keepDecimalZeros: Boolean, defaultsMask: Int): String =
        formatCurrency(tariffCents.movePointLeft(2), replaceEUR = false, keepDecimalZeros = keepDecimalZeros)

    fun formatCents(
        cents: Long,
        keepDecimalZeros: Boolean = true,
        disableCurrency: Boolean = false,
        withPositiveSign: Boolean = false,
        replaceEUR: Boolean = true,
        minimumFractionDigits: Int = 2,
        maximumFractionDigits: Int = 6,
    ): String {
        // The Long is treated as cents, exactly as in formatAmount.
        val value = BigDecimal.valueOf(cents)
        return formatAmount(
            value,
            keepDecimalZeros = keepDecimalZeros,
            disableCurrency = disableCurrency,
            withPositiveSign = withPositiveSign,
            replaceEUR = replaceEUR,
            minimumFractionDigits = minimumFractionDigits,
            maximumFractionDigits = maximumFractionDigits,
        )
    }

    /**
     * [formatCurrency] as the tariffs mapper (Java) calls it: the digits and flags it sets, the
     * other arguments' defaults ([defaultsMask] names which ones it leaves at their default).
     */
    @JvmStatic
    fun formatCurrency(
        decimal: BigDecimal,
        minimumFractionDigits: Int,
        maximumFractionDigits: Int,
        replaceEUR: Boolean,
        disableCurrency: Boolean,
        defaultsMask: Int,
    ): String = formatCurrency(decimal, minimumFractionDigits, maximumFractionDigits, replaceEUR, disableCurrency)

    fun formatCurrency(
        decimal: BigDecimal,
        minimumFractionDigits: Int = 2,
        maximumFractionDigits: Int = 6,
        replaceEUR: Boolean = true,
        disableCurrency: Boolean = false,
        keepDecimalZeros: Boolean = true,
    ): String {
        val format =
            if (replaceEUR) {
                NumberFormat.getCurrencyInstance(LocaleUtil.locale).also { it.currency = Currency.getInstance("EUR") }
            } else {
                NumberFormat.getInstance(LocaleUtil.locale)
            }
        format.minimumFractionDigits = minimumFractionDigits
        format.maximumFractionDigits = maximumFractionDigits
        // Unlike formatAmount, the value here is formatted as a full amount, not as cents.
        var formatAmount = format.format(decimal)
        if (!keepDecimalZeros) {
            formatAmount = removeDecimalZeros(formatAmount)
        }
        if (disableCurrency) {
            formatAmount = formatAmount.filterNot { m_2.m(it) }
        }

        // Same minus handling as formatAmount, without the optional plus sign.
        return if (formatAmount.contains("-")) {
            "- " + formatAmount.replace("-", "")
        } else {
            formatAmount
        }
    }

    // This formatter provides no result here and always returns null.
    override fun format(
        value: String?,
        unit: String?,
    ): String? = null
}

/** These cents as a euro amount, as [CurrencyFormatter.formatCents] writes it. */
fun Long.formatCents(): String = CurrencyFormatter.formatCents(this)
