package functional

/** A function of one value, implemented by Java classes that map or act on one argument. */
interface Action1 : (Any?) -> Any?
