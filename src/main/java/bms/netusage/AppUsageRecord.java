package bms.netusage;

/**
 * Network use of one app (by uid): the traffic counters read last time (prevTx, prevRx), the bytes
 * counted so far on mobile data and on Wi-Fi, and the warning level it has reached (0 none,
 * 1 10 MB, 2 100 MB, 3 1 GB).
 */
public class AppUsageRecord {
	public int uid;
	public long prevTx;
	public long prevRx;
	public long now3GTx;
	public long now3GRx;
	public long nowWifiTx;
	public long nowWifiRx;
	public String packageName;
	public int level;

	public AppUsageRecord(int uid, long prevTx, long prevRx, long now3GTx, long now3GRx, long nowWifiTx,
			long nowWifiRx, String packageName, int level) {
		this.uid = uid;
		this.prevTx = prevTx;
		this.prevRx = prevRx;
		this.now3GTx = now3GTx;
		this.now3GRx = now3GRx;
		this.nowWifiTx = nowWifiTx;
		this.nowWifiRx = nowWifiRx;
		this.packageName = packageName;
		this.level = level;
	}
}
