package service;

import deps.Dependency;

/** Stand-in for a Firebase service built on one dependency. */
public class DependentService {
    public final Dependency dependency;

    public DependentService(Dependency dependency) {
        this.dependency = dependency;
    }
}
