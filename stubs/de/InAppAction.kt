// Stand-in for another obfuscated name of Firebase In-App Messaging's Action model: the same
// class as inapp.InAppAction.
package de

typealias InAppAction = inapp.InAppAction
