/*
 * Bundles the actual, compiler, language and expected versions, all of one type T, with a file
 * path and a class id.
 */
package reflect.metadata

import names.ClassId

data class IncompatibleVersionErrorData<out T>(
        val actualVersion: T,
        val compilerVersion: T,
        val languageVersion: T,
        val expectedVersion: T,
        val filePath: String,
        val classId: ClassId
)
