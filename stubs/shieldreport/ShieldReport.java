package shieldreport;

import com.facebook.internal.instrument.InstrumentData;

/** Stand-in for one stored Facebook SDK crash-shield report: its text, and its file to delete. */
public final class ShieldReport {
    private final InstrumentData data;

    public ShieldReport(InstrumentData data) {
        this.data = data;
    }

    public boolean isValid() {
        return data.isValid();
    }

    public void clear() {
        data.clear();
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
