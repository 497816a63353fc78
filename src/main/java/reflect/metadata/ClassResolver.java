/*
 * Maps a ClassId to the FileStorage for that class, as implementers supply it.
 */
package reflect.metadata;

import reflect.name.ClassId;

public interface ClassResolver {
    FileStorage resolveClass(ClassId classId);
}
