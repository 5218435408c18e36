// Stand-in for the in-house ad SDK's native-ad listener of the second unit: logs the load failure as the first unit's does.
package com.pesonal.adsdk;

public class AppManage$48 extends AppManage$46 {
    public AppManage$48(AppManage appManage) {
        super(appManage);
    }
}
