package bms.antitheft;

/**
 * Collects one location fix (locationType 1 position, 2 cell) for the client that asked
 * (clientType) and builds the LocationResult that is broadcast.
 */
final class LocationInfo {
	final int locationType;
	final int clientType;
	String latitude = "";
	String longitude = "";
	String accuracy = "";
	int mcc;
	int mnc;
	int lac;
	int cid;

	LocationInfo(int locationType, int clientType) {
		this.locationType = locationType;
		this.clientType = clientType;
	}

	LocationResult buildResult() {
		LocationResult result = new LocationResult();
		result.clientType = clientType;
		result.locationType = locationType;
		result.latitude = latitude;
		result.longitude = longitude;
		result.accuracy = accuracy;
		result.mcc = mcc;
		result.mnc = mnc;
		result.lac = lac;
		result.cid = cid;
		return result;
	}
}
