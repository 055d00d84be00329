/*
 * Fixes a matcher's string form to the name given at construction.
 */
package unnamed;

public abstract class AbstractCharMatcher extends CharMatcherBase {
  public final String description;

  public AbstractCharMatcher(String name) {
    description = name;
  }

  @Override
  public final String toString() {
    return description;
  }
}
