package unnamed;

/**
 * Base class whose toString() comes from describe().
 */
public abstract class DescribableValue
{
  /**
   * Returns the object whose toString() is used as this object's string form.
   */
  public abstract Object describe();

  @Override
  public final String toString()
  {
    return describe().toString();
  }
}
