// Stand-in for Gson's TypeToken under the obfuscated name FennoTec's code uses: hands on to the real
// com.google.gson.reflect.TypeToken (subclasses capture their generic type argument).
package if_

typealias a_2<T> = com.google.gson.reflect.TypeToken<T>
