package network

/**
 * Something that follows the device's connectivity, as [app.connectivity.ConnectivityReceiver] does
 * from the system's connectivity broadcasts.
 */
interface ConnectivityListener
