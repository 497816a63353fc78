/*
 * Drops impressions of dismissed campaigns from a stored impression list and builds an operation
 * that writes the reduced list back. apply expects an ImpressionStore, a HashSet of campaign IDs
 * and the current ImpressionList. The listener callback only casts its argument.
 */
package player.metrics;

import com.google.protobuf.GeneratedMessageLite;

import functions.Mapper;
import helpers.Functions;
import inappmessaging.ClearAction;
import inappmessaging.ClearCallback;
import inappmessaging.ImpressionStore;
import inappmessaging.StoreClient;
import proto.Impression;
import proto.ImpressionList;
import util.ListenerSet;

import java.util.HashSet;

public final class ImpressionFilter implements ListenerSet.Event, Mapper {

    /**
     * Untyped; apply casts it to ImpressionStore and reads its storage client.
     */
    public final Object impressionStore;
    /**
     * A HashSet of campaign IDs to remove; apply casts it, so another collection type throws
     * ClassCastException.
     */
    public final Object dismissedIds;

    public ImpressionFilter(Object impressionStore, Object dismissedIds) {
        this.impressionStore = impressionStore;
        this.dismissedIds = dismissedIds;
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override
    public Object apply(Object existingImpressions) {
        ImpressionStore client = (ImpressionStore) impressionStore;
        HashSet dismissedIdList = (HashSet) dismissedIds;
        ImpressionList existingImpressionList = (ImpressionList) existingImpressions;
        androidx.compose.foundation.text.z_2.e("Existing impressions: " + existingImpressionList.toString());
        GeneratedMessageLite.Builder builder = ImpressionList.newBuilder();

        // Keeps the original order: an impression stays unless its campaign ID is in the dismissed
        // set. An empty set therefore copies the whole list.
        for (Impression impression : existingImpressionList.getImpressionsList()) {
            if (!dismissedIdList.contains(impression.getCampaignId())) {
                builder.x();
                ImpressionList.addImpression(impression, (ImpressionList) builder.b);
            }
        }

        ImpressionList updatedImpressionList = (ImpressionList) builder.v();
        androidx.compose.foundation.text.z_2.e("New cleared impression list: " + updatedImpressionList.toString());
        // ClearAction and ClearCallback both receive the same updated list, so what is stored
        // matches what the callback is given.
        StoreClient storeClient = client.storageClient;
        io.reactivex.internal.operators.completable.c_2 clearCompletable =
                new io.reactivex.internal.operators.completable.c_2(new ClearAction(storeClient, updatedImpressionList));
        ClearCallback onComplete = new ClearCallback(client, updatedImpressionList);
        Functions.EmptyConsumer onError = Functions.EMPTY_CONSUMER;
        return new io.reactivex.internal.operators.completable.e_2(clearCompletable, onError, onComplete);
    }
}
