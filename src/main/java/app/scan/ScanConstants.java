/*
 * Holds two fixed lookup tables for the scanner: 40-character hexadecimal signature digests and
 * Android permission names treated as dangerous.
 */
package app.scan;

public final class ScanConstants {
    /**
     * Entries are lowercase hex strings of the same length as the sha1 digests the scanner
     * computes for signatures.
     */
    public static final String[] KNOWN_SIGNATURE_HASHES = new String[]{
            "e5ff4a07f3cd08b1ef0859bbf81d2a842ec1f837",
            "383cefe35fcb0a18322f98812f47932ad9fa8768",
            "de34a2770c4c61a162691043314b5b1856432b4f",
            "72586609d557a12b9188c2eba617022344d65739",
            "7b0140e20535acc7edb511e66cfd2419e6691c6a",
            "be61dcbab963627852c0792e51013748ec53d2c1",
            "3d85bbde10db03203b36a6b9f1cafe51751355df",
            "dc9bbe155bb21b78f55cb3395ae9736ee80fe373",
            "ef1b6edbe4dac64e59ca8298cad500b3d541f128",
            "bab732cc517bcaa54ab79390e565aebbcd71c86f",
            "0b9d836e06930d3899cf36969a06db3152ad226a"
    };
    /**
     * Entries are full permission names with the android.permission prefix, the form PackageInfo
     * reports.
     */
    public static final String[] DANGEROUS_PERMISSIONS = new String[]{
            "android.permission.SEND_SMS",
            "android.permission.CALL_PRIVILEGED",
            "android.permission.READ_PHONE_STATE",
            "android.permission.RECORD_AUDIO",
            "android.permission.CALL_PHONE"
    };
}
