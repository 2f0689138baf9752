package core;

import result.TaskResult;

/** Stand-in for a library's settings editor (renamed class in core): keeps what it was handed. */
public class SettingsEditor {
    public FaceEditBinding binding;
    public TaskResult result;

    public void applyBinding(FaceEditBinding binding) {
        this.binding = binding;
    }

    public void deliverResult(TaskResult result) {
        this.result = result;
    }
}
