/*
 * Reads one JSON object into a BuildId whose three string properties, arch, libraryName and
 * buildId, are all required. Unknown keys are skipped, and any property that is absent ends
 * parsing with an exception that names it.
 */
package player.metrics;

import android.util.JsonReader;

import java.io.IOException;

import report.BuildId;
import serialization.JsonParser;
import util.FlagSet;
import util.ListenerSet;

public final class BuildIdJsonAdapter implements ListenerSet.IterationFinishedEvent, JsonParser.Adapter {

  @Override
  public void invoke(Object object, FlagSet flags) {
    AnalyticsListener analyticsListener = (AnalyticsListener) object;
  }

  @Override
  public Object parse(JsonReader reader) throws IOException {
    String arch = null;
    String libraryName = null;
    String buildId = null;
    // beginObject must come first. The loop then reads name and value pairs until the object
    // closes, and endObject consumes the closing brace so the caller's reader sits just after this
    // object.
    reader.beginObject();

    while (reader.hasNext()) {
      String name = reader.nextName();
      switch (name) {
        case "libraryName":
          libraryName = reader.nextString();
          if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
          }
          continue;
        case "arch":
          arch = reader.nextString();
          if (arch == null) {
            throw new NullPointerException("Null arch");
          }
          continue;
        case "buildId":
          buildId = reader.nextString();
          if (buildId == null) {
            throw new NullPointerException("Null buildId");
          }
          continue;
        // Any other key has its whole value skipped, nested objects or arrays included, so extra
        // fields don't break parsing.
        default:
          reader.skipValue();
      }
    }

    reader.endObject();
    // A key that appears twice keeps its last value.
    if (arch != null && libraryName != null && buildId != null) {
      return new BuildId(arch, libraryName, buildId);
    }

    // The message lists the absent names in the order arch, libraryName, buildId, each with a
    // leading space. For example, an object holding only arch yields " libraryName buildId".
    StringBuilder missing = new StringBuilder();
    if (arch == null) {
      missing.append(" arch");
    }

    if (libraryName == null) {
      missing.append(" libraryName");
    }

    if (buildId == null) {
      missing.append(" buildId");
    }

    throw new IllegalStateException(Strings.format("Missing required properties:", missing));
  }
}
