/*
 * Storage contract for sample records: query one, insert into a table class, delete by threshold.
 */
package ad.interstitial;

import com.huawei.openalliance.ad.ppskit.db.bean.AdSampleRecord;

public interface SampleRecordStore {
    AdSampleRecord queryRecord();

    long insertRecord(Class<? extends AdSampleRecord> tableClass, AdSampleRecord record);

    void deleteExpired(Class<? extends AdSampleRecord> tableClass, long threshold);
}
