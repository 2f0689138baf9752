package core;

import result.TaskResult;

/** Stand-in for a library's settings editor (renamed class in core): keeps what it was handed. */
public class SettingsEditor {
    public SettingsValue value;
    public TaskResult result;

    public void applyValue(SettingsValue value) {
        this.value = value;
    }

    public void deliverResult(TaskResult result) {
        this.result = result;
    }
}
