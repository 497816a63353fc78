package graph

import app.dashboard.graph.GraphBarItem

/** A bar (x tick) of the tariffs graph as the tariffs details screen hands on a tap: null for none. */
typealias UsageTariffGraphXTickUIModel = GraphBarItem?
