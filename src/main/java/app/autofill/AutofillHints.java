/*
 * Wraps one autofill hint name in a single-element set, and names a fixed list of hint strings in
 * the static initializer. The set is built with Kotlin's setOf, so each instance holds exactly the
 * hint passed to its constructor.
 */
package app.autofill;

import java.util.Set;

public final class AutofillHints {
    /**
     * Holds exactly one element, the hint string given to the constructor; a null hint is stored
     * as the set's single element.
     */
    public final Set<String> hints;

    static {
        // Runs once when the class is first loaded, building an instance for each hint name below,
        // grouped by credentials, card, address, personal and phone data.
        new AutofillHints("username");
        new AutofillHints("password");
        new AutofillHints("emailAddress");
        new AutofillHints("newUsername");
        new AutofillHints("newPassword");
        new AutofillHints("postalAddress");
        new AutofillHints("postalCode");

        // Credit Card Information

        new AutofillHints("creditCardNumber");
        new AutofillHints("creditCardSecurityCode");
        new AutofillHints("creditCardExpirationDate");
        new AutofillHints("creditCardExpirationMonth");
        new AutofillHints("creditCardExpirationYear");
        new AutofillHints("creditCardExpirationDay");

        // Address Information

        new AutofillHints("addressCountry");
        new AutofillHints("addressRegion");
        new AutofillHints("addressLocality");
        new AutofillHints("streetAddress");
        new AutofillHints("extendedAddress");
        new AutofillHints("extendedPostalCode");

        // Personal Information

        new AutofillHints("personName");
        new AutofillHints("personGivenName");
        new AutofillHints("personFamilyName");
        new AutofillHints("personMiddleName");
        new AutofillHints("personMiddleInitial");
        new AutofillHints("personNamePrefix");
        new AutofillHints("personNameSuffix");

        // Phone and Contact Information

        new AutofillHints("phoneNumber");
        new AutofillHints("phoneNumberDevice");
        new AutofillHints("phoneCountryCode");
        new AutofillHints("phoneNational");

        // Additional Information

        new AutofillHints("gender");
        new AutofillHints("birthDateFull");
        new AutofillHints("birthDateDay");
        new AutofillHints("birthDateMonth");
        new AutofillHints("birthDateYear");
        new AutofillHints("smsOTPCode");
    }

    /**
     * Builds the one-element set from the given hint; two instances with the same hint hold equal
     * sets, because set equality compares elements.
     */
    public AutofillHints(String hint) {
        // Kotlin's single-argument setOf returns a read-only set, so the hints field cannot be
        // changed through the normal Set mutators.
        Set set = kotlin.collections.SetsKt.setOf(hint);
        hints = set;
    }

    /**
     * The no-argument form never returns an instance, because throw null raises a
     * NullPointerException.
     */
    public AutofillHints() {
        throw null;
    }

}
