package cc;

import java.util.Date;

/** Stand-in for a library's back-off record (renamed class in cc): no request before retryAfter. */
public final class PaymentInfo {
    public final Date retryAfter;

    public PaymentInfo(Date retryAfter) {
        this.retryAfter = retryAfter;
    }
}
