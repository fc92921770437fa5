// Stand-in for the ads service's component type, handed to its initialization.
package base;

public interface Component {
}
