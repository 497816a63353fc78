package e

// Stand-in for the minified name of androidx.activity's RequestPermission contract (a launcher of a
// permission name that answers whether it was granted), as the settings screen asks for notifications.
typealias d_2 = androidx.activity.result.contract.ActivityResultContracts.RequestPermission
