package objects;

import json.InstanceFactory;

/** Stand-in for Gson's object constructor (the same type as json.InstanceFactory). */
public interface ObjectFactory extends InstanceFactory {
}
