/*
 * Immutable record of one media load: its track category, chosen format and selection reason,
 * fixed at construction and read through public fields.
 */
package app.dispatch;

import media.common.TrackFormat;

/**
 * What one media load carried: its track category, its format and the reason that format was
 * selected.
 */
public final class LoadData {
    public final int category;
    public final TrackFormat format;
    public final int reason;

    public LoadData(int category, TrackFormat format, int reason) {
        this.category = category;
        this.format = format;
        this.reason = reason;
    }
}
