package fetch;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the builder of a Remote Config value set. */
public final class ConfigContainerBuilder {
    public JSONObject configs = new JSONObject();

    public ConfigContainer build() throws JSONException {
        return new ConfigContainer(new JSONObject(configs.toString()));
    }
}
