package graph

/** Sizes shared by the app's graphs. */
object GraphDimens {
    /** Height of a graph's bar area, in dp. */
    const val lineArea: Float = 200f
}
