package deps;

/** Stand-in for a Firebase component's dependency. */
public class Dependency {
}
