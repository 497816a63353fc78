// Stand-in for the Lorrovia SDK's event descriptor (not served by any registry): an event that
// happened in the app (by its name, with its value), which the SDK's default events are evaluated
// against.
package events

data class EventDescriptor(val name: String, val value: Any? = null)
