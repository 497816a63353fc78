/*
 * Appends one SQL string per call to a list the caller owns, made by joining three parts.
 */
package util;

import java.util.List;

/**
 * Builds the per-locale CREATE TABLE statements of the Vault model helpers: each locale's table is
 * the base table name, "$" and the locale.
 */
public final class CreateTableStatements {
    private CreateTableStatements() {
    }

    /**
     * Adds one statement made of prefix, locale and suffix to statements.
     */
    public static void addForLocale(String prefix, String locale, String suffix, List<String> statements) {
        // The parts are joined as given; statements must be a mutable list.
        statements.add(prefix + locale + suffix);
    }
}
