/*
 * Immutable descriptor pairing a field name with a map of extra properties keyed by class,
 * compared and hashed on both.
 */
package encoding2;

import java.util.Collections;
import java.util.Map;

/**
 * Describes a field by its name and a map of additional properties.
 */
public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Builds a descriptor with an empty properties map, so two such descriptors with the same name
     * are equal.
     */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FieldDescriptor)) return false;
        FieldDescriptor that = (FieldDescriptor) o;
        // Calls equals on name and properties directly, so neither may be null.
        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + properties.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints only the property values, not their class keys.
        return "FieldDescriptor{" +
                "name=" + name +
                ", properties=" + properties.values() +
                '}';
    }
}
