package factory;

import container.DependencyContainer;

/** Stand-in for Firebase's component factory: builds one component from its dependencies. */
public interface InstanceFactory {
    Object create(DependencyContainer container);
}
