/*
 * Completes a builder that already carries an id, appends the built FieldMeta, and returns a fresh
 * builder seeded with nextId for chaining.
 */
package nl.fennotec.app.data.contentful.model;

import com.contentful.vault.FieldMeta;

import java.util.List;

public final class FieldMetaBuilderHelper {
  public static FieldMeta.Builder addFieldFromBuilder(FieldMeta.Builder builder, String name, String sqliteType, List<FieldMeta> fields, String nextId) {
    fields.add(builder.setName(name).setSqliteType(sqliteType).build());
    return FieldMeta.builder().setId(nextId);
  }
}
