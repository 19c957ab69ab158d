// Replacement for MTA stats (com.tencent.stat): how events are sent.
package com.tencent.stat;

/**
 * Only PERIOD here; MTA has other strategies too.
 */
public enum StatReportStrategy {
    PERIOD
}
