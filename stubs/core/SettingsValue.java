package core;

/** Stand-in for a settings value handed to an editor (renamed class in core). */
public class SettingsValue {
    public final Object value;

    public SettingsValue(Object value) {
        this.value = value;
    }
}
