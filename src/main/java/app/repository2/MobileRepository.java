/*
 * Repository contract for mobile account data: authentication, orders, rates, profile, stored
 * values and credentials. Most methods take a Continuation as their last parameter and return
 * Object, the form Kotlin suspend functions take when called from Java, so the typed result
 * arrives through that continuation. clear and observeKey take no continuation and return at once.
 */
package app.repository2;

import app.credit.MobileExtraCredit;

import mobile.MobileOrder;
import mobile.MobileSimCardDetails;

import mobile2.MobileUsages;

import ei.Unit;

import java.io.Serializable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.u_2;

public interface MobileRepository {
    Object authenticate(String username, boolean b, Continuation<? super MobileUsages> cont);

    Object createOrder(int cardId, String taskName, String paymentDueAt, Continuation<? super MobileOrder> cont);

    void clear();

    Object getRates(String extraCredit, Continuation<? super MobileSimCardDetails> cont);

    Object getProfile(Continuation<? super MobileExtraCredit> cont);

    Serializable getValue(String key, Continuation cont);

    Object updateOrder(int saleOrderId, String paymentId, String userId, Continuation<? super MobileOrder> cont);

    u_2 observeKey(String amount);

    Object saveCredentials(String key, String exp, Continuation<? super Unit> cont);

}
