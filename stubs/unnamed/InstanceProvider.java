// Stand-in for the dependency-injection instance provider.
package unnamed;

public interface InstanceProvider {
    Object get();
}
