package app.util.maps

// Maps of equal size are equal when every entry of otherMap is found in thisMap;
// a null value only matches a key that thisMap actually contains.
fun equalMaps(thisMap: Map<*, *>, otherMap: Map<*, *>): Boolean {
    require(thisMap.size == otherMap.size)

    return otherMap.all { (key, value) ->
        val thisValue = thisMap[key]
        // A null lookup means either an absent key or a stored null, and containsKey tells them
        // apart.
        if (thisValue != null)
            thisValue == value
        else value == null && thisMap.containsKey(key)
    }
}
