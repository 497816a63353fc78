// Stand-in for Firebase In-App Messaging's listener manager (obfuscated `zd.o_2`; Firebase In-App
// Messaging is not served by any registry): e_2 is the entry kept per registered listener, holding
// the listener (and in Firebase the executor it is called on).
package zd

class o_2 {
    class e_2(
        @JvmField val a: Any,
    )
}
