package com.facebook;

import com.facebook.internal.instrument.InstrumentUtility;

import java.util.List;

import errorreport.ErrorReportData;
import shieldreport.ShieldReport;

/**
 * Stand-in for the Facebook SDK's report-upload callbacks: once the upload succeeded, kind 1
 * deletes the sent crash-shield report and kind 2 the sent error reports.
 */
public final class ReportUploadCallback implements GraphRequest.Callback {
    public final Object data;
    public final int kind;

    public ReportUploadCallback(Object data, int kind) {
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        if (response.getError() != null) {
            return;
        }
        if (kind == 1) {
            ((ShieldReport) data).clear();
            return;
        }
        for (Object report : (List<?>) data) {
            InstrumentUtility.deleteFile(((ErrorReportData) report).fileName);
        }
    }
}
