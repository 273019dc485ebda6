// Stands in for the speed-test library's SizeUtils: KB/s figures scaled and formatted for display.
package speedtest.library.network.speed.tester;

import java.util.Locale;

public class SizeUtils {
    public static class SizeEntry {
        public double value;
        public String unit;
    }

    public static SizeEntry formatKbSize(int kbPerSecond) {
        SizeEntry entry = new SizeEntry();
        if (kbPerSecond < 1024) {
            entry.value = kbPerSecond;
            entry.unit = "KB/s";
        } else {
            entry.value = kbPerSecond / 1024.0;
            entry.unit = "MB/s";
        }
        return entry;
    }

    public static String formatDouble(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
