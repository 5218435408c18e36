// Stand-in for the in-house ad SDK's AESSUtils: decodes nothing; the server address is the GetServices.baseUrl setting.
package com.pesonal.adsdk;

public class AESSUtils {
    /** Always throws: no string hidden in the code is decoded here. */
    public static String decrypt(String cipherHex) throws Exception {
        throw new Exception("AESSUtils stand-in decodes nothing");
    }
}
