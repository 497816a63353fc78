package order

/** Same order states as [dashboard2.OrderState]. */
typealias OrderStatus = dashboard2.OrderState
