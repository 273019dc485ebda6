// Stands in for the speed-test library's SizeUtils: KB/s figures in MB/s, formatted for display.
package speedtest.library.network.speed.tester;

import java.util.Locale;

public class SizeUtils {
    public static class SizeEntry {
        public double value;
    }

    public static SizeEntry formatKbSize(int kbPerSecond) {
        SizeEntry entry = new SizeEntry();
        entry.value = kbPerSecond / 1024.0;
        return entry;
    }

    public static String formatDouble(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
