// Stand-in for the char matcher base class.
package unnamed;

public abstract class CharMatcherBase {
}
