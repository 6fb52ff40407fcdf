/*
 * Formats byte counts as megabytes for a download progress label. For example,
 * formatProgress(1572864, 10485760) gives "1.50Mb/10.00Mb".
 */
package com.QuaneTra.NguPhapTiengAnhTHPT.data;

import androidx.annotation.NonNull;

import java.util.Locale;

public final class  SizeFormatter {

    @NonNull
    private static String formatMegabytes(long bytes) {
        // 1_048_576 is 1024 × 1024; Locale.ENGLISH keeps the decimal point a dot on any device.
        return String.format(Locale.ENGLISH,"%.2fMb", bytes / 1_048_576d);
    }

    @NonNull
    public static String formatProgress(long downloadedInBytes, long totalInBytes) {
        return formatMegabytes(downloadedInBytes) + "/" + formatMegabytes(totalInBytes);
    }
}
