/*
 * Appends a FieldMeta built from id, name and SQLite type, then returns a new builder already
 * holding nextId.
 */
package nl.fennotec.app.data.contentful.model;

import com.contentful.vault.FieldMeta;

import java.util.List;

public final class FieldMetaFactory {
  public static FieldMeta.Builder addField(String id, String name, String sqliteType, List<FieldMeta> fields, String nextId) {
    fields.add(FieldMeta.builder().setId(id).setName(name).setSqliteType(sqliteType).build());
    return FieldMeta.builder().setId(nextId);
  }
}
