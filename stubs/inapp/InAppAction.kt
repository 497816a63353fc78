// Stand-in for Firebase In-App Messaging's Action model (obfuscated `inapp.InAppAction`; not served
// by any registry): where a click on a message leads, and the button that shows it.
package inapp

import com.google.firebase.inappmessaging.model.Button

class InAppAction(val actionUrl: String?, val button: Button?)
