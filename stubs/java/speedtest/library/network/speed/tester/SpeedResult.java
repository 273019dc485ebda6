// Stands in for the speed-test library's SpeedResult: one measurement (type 3 ping ms, 5 current KB/s, 6 final KB/s).
package speedtest.library.network.speed.tester;

public class SpeedResult {
    private final int type;
    private final int value;

    public SpeedResult(int type, int value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
