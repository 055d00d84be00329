package unnamed;

public abstract class AbstractCharMatcher extends CharMatcherBase {
  public final String description;

  // The given name is ignored; the description is always the none() matcher's.
  public AbstractCharMatcher(String name) {
    description = "CharMatcher.none()";
  }

  @Override
  public final String toString() {
    return description;
  }
}
