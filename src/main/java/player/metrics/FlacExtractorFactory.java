/*
 * Combines three unrelated roles: a listener event whose invoke only casts the listener, and a
 * transformer that encodes ReportData as UTF-8 JSON bytes. It is also a constructor supplier that
 * reaches the FLAC extension by reflection.
 */
package player.metrics;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;

import extractor.Extractor;
import extractor.ExtractorsFactory;
import player.metrics.AnalyticsListener.EventTime;
import report.ReportData;
import serialization.JsonParser;
import transport.Transformer;
import util.ListenerSet;

public final class FlacExtractorFactory implements ExtractorsFactory.ExtensionLoader.ConstructorSupplier, Transformer, ListenerSet.Event {

    public FlacExtractorFactory(EventTime eventTime, boolean suppressPlaybackOriginatedExceptions) {
    }

    public static void throwUnsupported(Object listener, int playbackState, int from, int to) {
        throw null;
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override
    public Object apply(Object dataModelList) {
        ReportData dataModels = (ReportData) dataModelList;
        // Uses the shared JsonParser encoder, and the argument must be a ReportData.
        String json = JsonParser.encoder.encode(dataModels);
        return json.getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Reflection lets this code build and run without the FLAC extension present. An absent
        // class reaches the caller as ClassNotFoundException.
        Class clazz = Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary");
        Object result = clazz
                .getMethod("isAvailable")
                .invoke(null);

        // Returns null instead of a constructor whenever isAvailable yields anything other than
        // Boolean.TRUE, so callers must handle null.
        if (!Boolean.TRUE.equals(result)) {
            return null;
        }

        clazz = Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor");
        // asSubclass throws ClassCastException if the loaded class isn't an Extractor. The
        // constructor looked up takes a single int.
        return clazz
                .asSubclass(Extractor.class)
                .getConstructor(int.class);
    }
}
