/*
 * Value type wrapping a name that must not be null; two Encodings are equal exactly when their
 * names are equal.
 */
package encoding;

import java.util.Objects;

public final class Encoding {
  public final String name;

  public Encoding(String name) {
    this.name = Objects.requireNonNull(name, "name is null");
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof Encoding)) {
      return false;
    }

    Encoding that = (Encoding) obj;
    return name.equals(that.name);
  }

  @Override
  public int hashCode() {
    int h = name.hashCode();
    // XOR with a fixed constant keeps hashCode consistent with equals, because the result still
    // depends only on the name.
    h ^= 0xf4243;
    return h;
  }

  @Override
  public String toString() {
    return "Encoding{" +
        "name=\"" + name + '\"' +
        '}';
  }
}
