package com.huawei.hianalytics.mn.op.no;

// The identifier and operator provider under the name the report builders use.
public class mn extends com.huawei.hianalytics.mn.no.uv2.mn {
}
