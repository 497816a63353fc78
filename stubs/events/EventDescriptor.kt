// Stand-in for the Lorrovia SDK's event descriptor (not served by any registry): an event that
// happened in the app, which the SDK's evaluators are handed; the tree's SDK classes only pass it on,
// so it has no members of its own here.
package events

class EventDescriptor
