/*
 * Writes named field values; each method returns a FieldValueWriter so calls can be chained, and
 * each may throw IOException.
 */
package encoding2;

import java.io.IOException;

public interface FieldValueWriter {

    FieldValueWriter encode(FieldDescriptor fieldDescriptor, Object value) throws IOException;

    FieldValueWriter encodeBoolean(FieldDescriptor fieldDescriptor, boolean value) throws IOException;

    FieldValueWriter encodeLong(FieldDescriptor fieldDescriptor, long value) throws IOException;

    FieldValueWriter encodeInt(FieldDescriptor fieldDescriptor, int value) throws IOException;
}
