package model;

import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;

// The analytics event of one route query.
public class EventData extends HianalyticsBaseData {
}
