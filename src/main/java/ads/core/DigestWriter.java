package ads.core;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestWriter {
    void writeDigests(MessageDigest[] messageDigests,
                      long from, int bytes)
            throws IOException;

    long getLength();
}
