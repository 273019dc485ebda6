// Stand-in for the ad SDK's AdSampleRecord database record.
package com.huawei.openalliance.ad.ppskit.db.bean;

public class AdSampleRecord {
}
