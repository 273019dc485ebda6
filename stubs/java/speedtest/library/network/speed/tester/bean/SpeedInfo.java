// Stands in for the speed-test library's SpeedInfo: the figures of one test run.
package speedtest.library.network.speed.tester.bean;

public class SpeedInfo {
    private int pingValue;
    private int maxSpeed;
    private int downloadSpeed;

    public int getPingValue() {
        return pingValue;
    }

    public void setPingValue(int pingValue) {
        this.pingValue = pingValue;
    }

    public int getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public int getDownloadSpeed() {
        return downloadSpeed;
    }

    public void setDownloadSpeed(int downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }
}
