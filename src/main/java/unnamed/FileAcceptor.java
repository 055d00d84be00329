/*
 * Single-method test deciding whether a given file is accepted.
 */
package unnamed;

import java.io.File;

public interface FileAcceptor {
    boolean accept(File file);
}
